/*
 * Binds the one thumbnail child of layout_item_sticker_thumb to a typed field using view binding.
 * inflate creates the view unattached, adds it to parent on request, and passes it to bind, which
 * looks up img_thumb by id and throws naming it if it is absent. The root ConstraintLayout is held
 * privately and returned by getRoot.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

/**
 * The private constructor leaves bind as the only way to get an instance.
 */
public final class LayoutItemStickerThumbBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgThumb;

    private LayoutItemStickerThumbBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgThumb) {
        this.rootView = rootView;
        this.imgThumb = imgThumb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemStickerThumbBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemStickerThumbBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning this layout's root instead of parent, which only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_item_sticker_thumb, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemStickerThumbBinding bind(@NonNull View rootView) {
        // Look up the required child; if it is missing, break out with its id.
        int id;
        // With a single child, a break always leaves id equal to R.id.img_thumb.
        missingId: {
            id = R.id.img_thumb;
            AppCompatImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
            if (imgThumb == null) {
                break missingId;
            }

            // ClassCastException follows if the root is not a ConstraintLayout.
            return new LayoutItemStickerThumbBinding((ConstraintLayout) rootView, imgThumb);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
