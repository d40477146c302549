/*
 * Binds the sticker fragment layout, a RelativeLayout root with two lists, to final fields. Unlike
 * the other child fields, layoutFragment is not looked up: bind takes it from the root view
 * itself, so layoutFragment and getRoot return the same object. Only the two lists are checked,
 * and a missing one throws with its resource name.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutFragmentStickerBinding implements ViewBinding {
    /**
     * Same object as layoutFragment; both come from casting the one rootView.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout layoutFragment;

    @NonNull
    public final RecyclerView rvSticker;

    @NonNull
    public final RecyclerView rvStickerThumb;

    private LayoutFragmentStickerBinding(@NonNull RelativeLayout rootView,
                                         @NonNull RelativeLayout layoutFragment, @NonNull RecyclerView rvSticker,
                                         @NonNull RecyclerView rvStickerThumb) {
        this.rootView = rootView;
        this.layoutFragment = layoutFragment;
        this.rvSticker = rvSticker;
        this.rvStickerThumb = rvStickerThumb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflated detached so that bind receives the layout root; parent, if given, only shapes
        // layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_fragment_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentStickerBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Taken from the root itself rather than searched for, so no missing-view check
            // applies and a root that is not a RelativeLayout throws ClassCastException here.
            RelativeLayout layoutFragment = (RelativeLayout) rootView;

            // If rv_sticker is absent the method throws before rv_sticker_thumb is examined, so
            // only the first missing id is reported.
            id = R.id.rv_sticker;
            RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
            if (rvSticker == null) {
                break missingId;
            }

            id = R.id.rv_sticker_thumb;
            RecyclerView rvStickerThumb = ViewBindings.findChildViewById(rootView, id);
            if (rvStickerThumb == null) {
                break missingId;
            }

            return new LayoutFragmentStickerBinding((RelativeLayout) rootView, layoutFragment, rvSticker,
                    rvStickerThumb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
