/*
 * Wraps an inflated ratio-chooser dialog layout whose root is a FrameLayout, holding direct
 * references to fifteen child views so callers skip repeated lookups. Callers get an instance
 * through inflate, which creates the view tree and hands it to bind, or call bind directly on an
 * existing tree. bind resolves every required id in a fixed order and builds the object only when
 * all are found; the first absent id aborts with an exception naming that id. All fields are final
 * and set once in the constructor, so the binding reflects the tree as it was at bind time.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutDialogChoseRatioBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bt11;

  @NonNull
  public final LinearLayout bt169;

  @NonNull
  public final LinearLayout bt43;

  @NonNull
  public final LinearLayout bt916;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView iv169;

  @NonNull
  public final ImageView iv43;

  @NonNull
  public final ImageView iv916;

  @NonNull
  public final LinearLayout layoutRatio;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv169;

  @NonNull
  public final TextView tv43;

  @NonNull
  public final TextView tv916;

  /**
   * Declared as AppCompatButton, not TextView: the field type has to match the widget class in the
   * layout, because findChildViewById returns through a generic cast that is checked at the
   * assignment, so a mismatch surfaces as a ClassCastException in bind.
   */
  @NonNull
  public final AppCompatButton tvOk;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogChoseRatioBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bt11,
      @NonNull LinearLayout bt169, @NonNull LinearLayout bt43, @NonNull LinearLayout bt916,
      @NonNull ImageView iv11, @NonNull ImageView iv169, @NonNull ImageView iv43,
      @NonNull ImageView iv916, @NonNull LinearLayout layoutRatio, @NonNull TextView tv11,
      @NonNull TextView tv169, @NonNull TextView tv43, @NonNull TextView tv916,
      @NonNull AppCompatButton tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bt11 = bt11;
    this.bt169 = bt169;
    this.bt43 = bt43;
    this.bt916 = bt916;
    this.iv11 = iv11;
    this.iv169 = iv169;
    this.iv43 = iv43;
    this.iv916 = iv916;
    this.layoutRatio = layoutRatio;
    this.tv11 = tv11;
    this.tv169 = tv169;
    this.tv43 = tv43;
    this.tv916 = tv916;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogChoseRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams for the root, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogChoseRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so LayoutInflater returns the layout's own root
    // rather than parent, which bind needs; attaching is then done by hand. A true attachToParent
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_dialog_chose_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogChoseRatioBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a view is absent the break leaves
    // id holding exactly the id that failed, e.g. a missing bt_169 skips all later lookups and
    // reports bt_169.
    missingId: {
      id = R.id.bt_11;
      LinearLayout bt11 = ViewBindings.findChildViewById(rootView, id);
      if (bt11 == null) {
        break missingId;
      }

      id = R.id.bt_169;
      LinearLayout bt169 = ViewBindings.findChildViewById(rootView, id);
      if (bt169 == null) {
        break missingId;
      }

      id = R.id.bt_43;
      LinearLayout bt43 = ViewBindings.findChildViewById(rootView, id);
      if (bt43 == null) {
        break missingId;
      }

      id = R.id.bt_916;
      LinearLayout bt916 = ViewBindings.findChildViewById(rootView, id);
      if (bt916 == null) {
        break missingId;
      }

      id = R.id.iv_11;
      ImageView iv11 = ViewBindings.findChildViewById(rootView, id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.iv_169;
      ImageView iv169 = ViewBindings.findChildViewById(rootView, id);
      if (iv169 == null) {
        break missingId;
      }

      id = R.id.iv_43;
      ImageView iv43 = ViewBindings.findChildViewById(rootView, id);
      if (iv43 == null) {
        break missingId;
      }

      id = R.id.iv_916;
      ImageView iv916 = ViewBindings.findChildViewById(rootView, id);
      if (iv916 == null) {
        break missingId;
      }

      id = R.id.layout_ratio;
      LinearLayout layoutRatio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatio == null) {
        break missingId;
      }

      id = R.id.tv_11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_169;
      TextView tv169 = ViewBindings.findChildViewById(rootView, id);
      if (tv169 == null) {
        break missingId;
      }

      id = R.id.tv_43;
      TextView tv43 = ViewBindings.findChildViewById(rootView, id);
      if (tv43 == null) {
        break missingId;
      }

      id = R.id.tv_916;
      TextView tv916 = ViewBindings.findChildViewById(rootView, id);
      if (tv916 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; a different root class throws
      // ClassCastException here after all children were found.
      return new LayoutDialogChoseRatioBinding((FrameLayout) rootView, bt11, bt169, bt43, bt916,
          iv11, iv169, iv43, iv916, layoutRatio, tv11, tv169, tv43, tv916, tvOk, tvTitle);
    }
    // Turns the numeric id into its full resource name, e.g. "Missing required view with ID:
    // com.bramerel.slideshow.photovideo:id/bt_11".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException even though the cause is a layout that lacks a required
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
