/*
 * Binds the add-item layout, a RelativeLayout root with one image, to final fields. bind finds the
 * image by id and throws naming it if absent. item is not searched for but is the root view
 * itself, so item and getRoot refer to the same object.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutItemAddBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView imgImage;

    @NonNull
    public final RelativeLayout item;

    private LayoutItemAddBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView imgImage,
                                 @NonNull RelativeLayout item) {
        this.rootView = rootView;
        this.imgImage = imgImage;
        this.item = item;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params only; when attachToParent is true it must be non-null, and the
     * root is added to it before bind runs.
     */
    @NonNull
    public static LayoutItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemAddBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The single lookup; a null here is the only way to reach the missing-view throw.
            id = R.id.img_image;
            AppCompatImageView imgImage = ViewBindings.findChildViewById(rootView, id);
            if (imgImage == null) {
                break missingId;
            }

            // Cast from the root after the image is found; a root that is not a RelativeLayout
            // throws ClassCastException here.
            RelativeLayout item = (RelativeLayout) rootView;

            return new LayoutItemAddBinding((RelativeLayout) rootView, imgImage, item);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
