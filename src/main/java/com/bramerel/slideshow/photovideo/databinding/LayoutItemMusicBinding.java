/*
 * Binds the play button, selection image and two text views of layout_item_music to typed fields
 * using view binding. inflate creates the view unattached, attaches it to parent on request, then
 * calls bind, which finds the four children by id in a fixed order and stops at the first one
 * absent. The root ConstraintLayout is held privately and returned by getRoot.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

/**
 * The private constructor leaves bind as the sole factory, so every instance has all four children
 * resolved.
 */
public final class LayoutItemMusicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton ibPlay;

    @NonNull
    public final AppCompatImageView ivSelected;

    @NonNull
    public final TextView tvMusicName;

    @NonNull
    public final TextView tvMusicStyle;

    /**
     * Every argument has already been checked for null by bind before this runs.
     */
    private LayoutItemMusicBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton ibPlay, @NonNull AppCompatImageView ivSelected,
            @NonNull TextView tvMusicName, @NonNull TextView tvMusicStyle) {
        this.rootView = rootView;
        this.ibPlay = ibPlay;
        this.ivSelected = ivSelected;
        this.tvMusicName = tvMusicName;
        this.tvMusicStyle = tvMusicStyle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root receives no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning this layout's root rather than parent; the parent
        // still decides the type of layout parameters created.
        View root = inflater.inflate(R.layout.layout_item_music, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemMusicBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, break out with its id.
        int id;
        // Lookups run in the order ib_play, iv_selected, tv_music_name, tv_music_style, and id is
        // set just before each. If both tv_music_name and tv_music_style are absent, only
        // tv_music_name is reported because the block breaks at the first failure.
        missingId: {
            id = R.id.ib_play;
            AppCompatImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
            if (ibPlay == null) {
                break missingId;
            }

            id = R.id.iv_selected;
            AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.tv_music_name;
            TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicName == null) {
                break missingId;
            }

            id = R.id.tv_music_style;
            TextView tvMusicStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicStyle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException unless the root is a ConstraintLayout, as it
            // is when inflated from layout_item_music.
            return new LayoutItemMusicBinding((ConstraintLayout) rootView, ibPlay, ivSelected,
                    tvMusicName, tvMusicStyle);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
