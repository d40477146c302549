/*
 * Holds the two buttons, the comment field and the five star images of the rate dialog layout, all
 * found under a LinearLayout root. inflate makes the view tree and hands it to bind. bind fills
 * every field or throws, so a returned binding never holds a null view.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

/**
 * Binding for the five-star rate dialog.
 */
public final class LayoutDialogRateStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btMaybeLater;

  @NonNull
  public final TextView btRate;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final AppCompatImageView rate1;

  @NonNull
  public final AppCompatImageView rate2;

  @NonNull
  public final AppCompatImageView rate3;

  @NonNull
  public final AppCompatImageView rate4;

  @NonNull
  public final AppCompatImageView rate5;

  private LayoutDialogRateStarBinding(@NonNull LinearLayout rootView, @NonNull TextView btMaybeLater, @NonNull TextView btRate, @NonNull EditText etComment, @NonNull AppCompatImageView rate1, @NonNull AppCompatImageView rate2, @NonNull AppCompatImageView rate3, @NonNull AppCompatImageView rate4, @NonNull AppCompatImageView rate5) {
    this.rootView = rootView;
    this.btMaybeLater = btMaybeLater;
    this.btRate = btRate;
    this.etComment = etComment;
    this.rate1 = rate1;
    this.rate2 = rate2;
    this.rate3 = rate3;
    this.rate4 = rate4;
    this.rate5 = rate5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRateStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() wherever the dialog needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRateStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned root is this layout's
    // own. It is added to parent only when asked, and that throws if parent is null.
    View root = inflater.inflate(R.layout.layout_dialog_rate_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRateStarBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in a fixed order, and the first null breaks out with id still naming that
    // view. If rate_3 and rate_5 are both missing, only rate_3 is reported, because rate_4 and
    // rate_5 are never looked up.
    missingId: {
      id = R.id.bt_maybe_later;
      TextView btMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (btMaybeLater == null) {
        break missingId;
      }

      id = R.id.bt_rate;
      TextView btRate = ViewBindings.findChildViewById(rootView, id);
      if (btRate == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      // The star ids carry underscores while the fields drop them, so rate_1 is held in rate1.
      id = R.id.rate_1;
      AppCompatImageView rate1 = ViewBindings.findChildViewById(rootView, id);
      if (rate1 == null) {
        break missingId;
      }

      id = R.id.rate_2;
      AppCompatImageView rate2 = ViewBindings.findChildViewById(rootView, id);
      if (rate2 == null) {
        break missingId;
      }

      id = R.id.rate_3;
      AppCompatImageView rate3 = ViewBindings.findChildViewById(rootView, id);
      if (rate3 == null) {
        break missingId;
      }

      id = R.id.rate_4;
      AppCompatImageView rate4 = ViewBindings.findChildViewById(rootView, id);
      if (rate4 == null) {
        break missingId;
      }

      id = R.id.rate_5;
      AppCompatImageView rate5 = ViewBindings.findChildViewById(rootView, id);
      if (rate5 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutDialogRateStarBinding((LinearLayout) rootView, btMaybeLater, btRate, etComment, rate1, rate2, rate3, rate4, rate5);
    }
    // The message ends with the full resource name of the missing id, looked up through the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
