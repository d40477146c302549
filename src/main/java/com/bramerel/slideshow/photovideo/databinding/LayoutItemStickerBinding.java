/*
 * Binds the one image child of layout_item_sticker, imgSticker, to a typed field using view
 * binding. inflate builds the view without attaching, adds it to parent when asked, and hands it
 * to bind, which finds the child by id or throws naming it. The root RelativeLayout is held
 * privately and returned by getRoot.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

/**
 * Only bind can build an instance, because the constructor is private.
 */
public final class LayoutItemStickerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgSticker;

    private LayoutItemStickerBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgSticker) {
        this.rootView = rootView;
        this.imgSticker = imgSticker;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root has no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return this layout's root rather than parent; parent still
        // shapes the layout parameters.
        View root = inflater.inflate(R.layout.layout_item_sticker, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemStickerBinding bind(@NonNull View rootView) {
        // Look up the required child; if it is missing, break out with its id.
        int id;
        // Only one lookup can fail, so after a break id is R.id.img_sticker.
        missingId: {
            id = R.id.img_sticker;
            ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
            if (imgSticker == null) {
                break missingId;
            }

            // The cast needs the root to be a RelativeLayout, otherwise ClassCastException is
            // thrown.
            return new LayoutItemStickerBinding((RelativeLayout) rootView, imgSticker);
        }
        // The id is expanded to its full resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
