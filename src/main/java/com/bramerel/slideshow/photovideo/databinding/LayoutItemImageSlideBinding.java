/*
 * Binds the image, duration text and card of layout_item_image_slide to typed fields using view
 * binding. inflate creates the view without attaching, optionally adds it to parent, and hands it
 * to bind, which resolves the children by id and throws with the resource name of the first
 * missing one. The card is the layout root itself, so item and getRoot return the same
 * MaterialCardView.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.slideshow.photovideo.R;

/**
 * Only bind can build an instance, because the constructor is private.
 */
public final class LayoutItemImageSlideBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView imgImage;

    /**
     * Same object as rootView; kept as a field so the card can be used by its own name.
     */
    @NonNull
    public final MaterialCardView item;

    @NonNull
    public final TextView txtTimeDuration;

    private LayoutItemImageSlideBinding(@NonNull MaterialCardView rootView,
            @NonNull AppCompatImageView imgImage, @NonNull MaterialCardView item,
            @NonNull TextView txtTimeDuration) {
        this.rootView = rootView;
        this.imgImage = imgImage;
        this.item = item;
        this.txtTimeDuration = txtTimeDuration;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemImageSlideBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemImageSlideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns this layout's root, which bind needs;
        // parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_item_image_slide, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemImageSlideBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, break out with its id.
        int id;
        missingId: {
            // Each id is stored before its lookup so a break leaves id pointing at the view that
            // was not found.
            id = R.id.img_image;
            AppCompatImageView imgImage = ViewBindings.findChildViewById(rootView, id);
            if (imgImage == null) {
                break missingId;
            }

            // The item view is the root, and findChildViewById searches only below rootView, so
            // the root is cast rather than searched.
            MaterialCardView item = (MaterialCardView) rootView;

            id = R.id.txt_time_duration;
            TextView txtTimeDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtTimeDuration == null) {
                break missingId;
            }

            return new LayoutItemImageSlideBinding((MaterialCardView) rootView, imgImage, item,
                    txtTimeDuration);
        }
        // Converts the missing id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
