/*
 * Gives the choose-image fragment layout typed, final references to its app bar, back button and
 * list. Both inflate methods end in bind, and so does any caller that already holds an inflated
 * root. bind looks up each required child and builds the one immutable instance, or throws naming
 * the first child it could not find.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutFragmentChooseImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAppBar;

    @NonNull
    public final AppCompatImageButton ibBack;

    @NonNull
    public final RecyclerView rvImageSelected;

    /**
     * Private, so bind, after finding every child, is the only way to build an instance.
     */
    private LayoutFragmentChooseImageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAppBar,
                                             @NonNull AppCompatImageButton ibBack, @NonNull RecyclerView rvImageSelected) {
        this.rootView = rootView;
        this.clAppBar = clAppBar;
        this.ibBack = ibBack;
        this.rvImageSelected = rvImageSelected;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentChooseImageBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflates without attaching so the call returns the layout root, not the parent; parent
        // only supplies layout params. When attachToParent is true, parent must be non-null since
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.layout_fragment_choose_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentChooseImageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a null result breaks out with id naming the
        // failed view; e.g. if the app bar and back button are found but the list is not, id holds
        // R.id.rv_image_selected at the throw.
        missingId:
        {
            id = R.id.cl_app_bar;
            ConstraintLayout clAppBar = ViewBindings.findChildViewById(rootView, id);
            if (clAppBar == null) {
                break missingId;
            }

            id = R.id.ib_back;
            AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.rv_image_selected;
            RecyclerView rvImageSelected = ViewBindings.findChildViewById(rootView, id);
            if (rvImageSelected == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a ConstraintLayout, after
            // all three children were already found.
            return new LayoutFragmentChooseImageBinding((ConstraintLayout) rootView, clAppBar, ibBack,
                    rvImageSelected);
        }
        // Reached only by a break; turns the failed id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
