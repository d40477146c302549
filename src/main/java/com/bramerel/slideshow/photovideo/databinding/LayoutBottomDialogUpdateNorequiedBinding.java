/*
 * Declares the typed view fields for the update bottom-dialog layout as a data-binding base class.
 * The views come in through a subclass constructor, and callers get an instance through the static
 * inflate and bind methods. Every entry point ends in a ViewDataBinding library call keyed by
 * R.layout.layout_bottom_dialog_update_norequied, which builds the concrete binding for that
 * layout. The non-deprecated overloads pass DataBindingUtil's default component, and the
 * deprecated ones let the caller supply one.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.bramerel.slideshow.photovideo.R;

public abstract class LayoutBottomDialogUpdateNorequiedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llDesUpdate1;

  @NonNull
  public final LinearLayout llDesUpdate2;

  @NonNull
  public final TextView tvDesUpdate1;

  @NonNull
  public final TextView tvDesUpdate2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Protected, so only a subclass can build it. _localFieldCount is forwarded to ViewDataBinding
   * as the number of observed local fields.
   */
  protected LayoutBottomDialogUpdateNorequiedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnUpdate, MaterialCardView cvImage,
      AppCompatImageView ivClose, LinearLayoutCompat llDesUpdate1, LinearLayout llDesUpdate2,
      TextView tvDesUpdate1, TextView tvDesUpdate2, TextView tvTitle, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.cvImage = cvImage;
    this.ivClose = ivClose;
    this.llDesUpdate1 = llDesUpdate1;
    this.llDesUpdate2 = llDesUpdate2;
    this.tvDesUpdate1 = tvDesUpdate1;
    this.tvDesUpdate2 = tvDesUpdate2;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static LayoutBottomDialogUpdateNorequiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomDialogUpdateNorequiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomDialogUpdateNorequiedBinding>inflateInternal(inflater, R.layout.layout_bottom_dialog_update_norequied, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent and no attachment, using the default component.
   */
  @NonNull
  public static LayoutBottomDialogUpdateNorequiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBottomDialogUpdateNorequiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBottomDialogUpdateNorequiedBinding>inflateInternal(inflater, R.layout.layout_bottom_dialog_update_norequied, null, false, component);
  }

  public static LayoutBottomDialogUpdateNorequiedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBottomDialogUpdateNorequiedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library bind returns the base ViewDataBinding type, so the result is cast to this class.
    return (LayoutBottomDialogUpdateNorequiedBinding)bind(component, view, R.layout.layout_bottom_dialog_update_norequied);
  }
}
