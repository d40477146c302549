/*
 * View binding for layout_activity_choose_image, with a ConstraintLayout root, a fragment
 * container, an apply button, an apply container and a selected-items RecyclerView. Both inflate
 * overloads end in bind, which looks up each child by ID and builds the binding. bind throws with
 * the resource name of the first view it cannot find.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutActivityChooseImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatImageButton ibApply;

  @NonNull
  public final ConstraintLayout layoutApply;

  @NonNull
  public final RecyclerView rvListSelected;

  /**
   * Private, so instances come only from bind after every view lookup has succeeded.
   */
  private LayoutActivityChooseImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull AppCompatImageButton ibApply,
      @NonNull ConstraintLayout layoutApply, @NonNull RecyclerView rvListSelected) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ibApply = ibApply;
    this.layoutApply = layoutApply;
    this.rvListSelected = rvListSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false and added by hand afterwards. The parent still
    // supplies layout params while this method controls the add.
    View root = inflater.inflate(R.layout.layout_activity_choose_image, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityChooseImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ib_apply;
      AppCompatImageButton ibApply = ViewBindings.findChildViewById(rootView, id);
      if (ibApply == null) {
        break missingId;
      }

      id = R.id.layout_apply;
      ConstraintLayout layoutApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutApply == null) {
        break missingId;
      }

      id = R.id.rv_list_selected;
      RecyclerView rvListSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvListSelected == null) {
        break missingId;
      }

      // The cast holds only when the layout's top element is a ConstraintLayout.
      return new LayoutActivityChooseImageBinding((ConstraintLayout) rootView, fragmentContainer,
          ibApply, layoutApply, rvListSelected);
    }
    // For example, if rv_list_selected is absent, id still holds that value when the block is
    // left, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
