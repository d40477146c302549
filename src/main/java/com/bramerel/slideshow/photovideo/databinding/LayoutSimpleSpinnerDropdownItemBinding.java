/*
 * View binding for the spinner dropdown item layout, whose root view is itself the single
 * TextView. Because of that, text1 and getRoot() return the same object.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutSimpleSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private LayoutSimpleSpinnerDropdownItemBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleSpinnerDropdownItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleSpinnerDropdownItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent directly, so bind always receives the inflated item
    // rather than the parent. A caller passing attachToParent as true must also pass a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_simple_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException even when a caller ignores the
    // @NonNull contract.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the root is cast to TextView, which throws ClassCastException if it
    // is any other view type.
    TextView text1 = (TextView) rootView;

    return new LayoutSimpleSpinnerDropdownItemBinding((TextView) rootView, text1);
  }
}
