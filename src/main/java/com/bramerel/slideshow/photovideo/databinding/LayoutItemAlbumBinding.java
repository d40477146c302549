/*
 * Binds the album item layout to final fields: a card, an album image, and name and size texts
 * under a ConstraintLayout root. inflate produces the root and attaches it to a parent only when
 * asked. bind then resolves the four children in order and builds the binding, or throws naming
 * the first child missing.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutItemAlbumBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout; all four child fields are found beneath
     * it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvImg;

    @NonNull
    public final AppCompatImageView ivAlbum;

    @NonNull
    public final TextView tvAlbumName;

    @NonNull
    public final TextView tvSize;

    private LayoutItemAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvImg,
                                   @NonNull AppCompatImageView ivAlbum, @NonNull TextView tvAlbumName,
                                   @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.cvImg = cvImg;
        this.ivAlbum = ivAlbum;
        this.tvAlbumName = tvAlbumName;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Kept unattached so bind gets the root, not parent; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_item_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemAlbumBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching, so the break leaves id at the failing view;
        // e.g. a layout with cv_img and iv_album but no tv_album_name reports tv_album_name and
        // never checks tv_size.
        missingId:
        {
            id = R.id.cv_img;
            CardView cvImg = ViewBindings.findChildViewById(rootView, id);
            if (cvImg == null) {
                break missingId;
            }

            id = R.id.iv_album;
            // Searched from the root, so iv_album is found at any depth below it, not only as a
            // direct child.
            AppCompatImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
            if (ivAlbum == null) {
                break missingId;
            }

            id = R.id.tv_album_name;
            TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumName == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            return new LayoutItemAlbumBinding((ConstraintLayout) rootView, cvImg, ivAlbum, tvAlbumName,
                    tvSize);
        }
        // Converts the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
