/*
 * Binds the upload-images fragment layout into one immutable object: an app bar with a back
 * button, a middle container, a photo-type tab strip, the image list and a no-data text. bind
 * looks up the six children in a fixed order and returns the binding only when all are present.
 * Both inflate methods create the root view detached and end in bind, so the same checks guard
 * every instance.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.slideshow.photovideo.R;

public final class LayoutFragmentUploadImagesBinding implements ViewBinding {
    /**
     * The inflated root; getRoot returns it, and every child field lies beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAppBar;

    @NonNull
    public final AppCompatImageButton ibBack;

    @NonNull
    public final ConstraintLayout layoutMid;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TabLayout tlTypePhoto;

    @NonNull
    public final TextView tvNoData;

    /**
     * Reached only from bind, with all six children non-null.
     */
    private LayoutFragmentUploadImagesBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ConstraintLayout clAppBar, @NonNull AppCompatImageButton ibBack,
                                              @NonNull ConstraintLayout layoutMid, @NonNull RecyclerView rvImages,
                                              @NonNull TabLayout tlTypePhoto, @NonNull TextView tvNoData) {
        this.rootView = rootView;
        this.clAppBar = clAppBar;
        this.ibBack = ibBack;
        this.layoutMid = layoutMid;
        this.rvImages = rvImages;
        this.tlTypePhoto = tlTypePhoto;
        this.tvNoData = tvNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentUploadImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the root is returned outside any hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentUploadImagesBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Passing false keeps the return value the layout root rather than parent; layout params
        // still come from parent when it is given.
        View root = inflater.inflate(R.layout.layout_fragment_upload_images, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here, before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentUploadImagesBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and stop at the first null; a layout lacking both
        // tl_type_photo and tv_no_data reports only tl_type_photo, since tv_no_data is never
        // searched.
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

            id = R.id.layout_mid;
            ConstraintLayout layoutMid = ViewBindings.findChildViewById(rootView, id);
            if (layoutMid == null) {
                break missingId;
            }

            id = R.id.rv_images;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }

            id = R.id.tl_type_photo;
            // TabLayout comes from the Material Components library; a view with this id but of
            // another type fails the assignment cast with ClassCastException.
            TabLayout tlTypePhoto = ViewBindings.findChildViewById(rootView, id);
            if (tlTypePhoto == null) {
                break missingId;
            }

            id = R.id.tv_no_data;
            TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            return new LayoutFragmentUploadImagesBinding((ConstraintLayout) rootView, clAppBar, ibBack,
                    layoutMid, rvImages, tlTypePhoto, tvNoData);
        }
        // Only reached via break; the resource name of the last tried id goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
