/*
 * Binds the song image, three text views and the row container of layout_item_song to typed fields
 * using view binding. inflate creates the view unattached, optionally adds it to parent, and calls
 * bind, which finds the children by id in order and throws naming the first one missing. The row
 * container is the root RelativeLayout itself, so itemSong and getRoot return the same object.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

/**
 * The private constructor makes bind the only factory, so every instance has all children
 * resolved.
 */
public final class LayoutItemSongBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgSong;

    /**
     * Same object as rootView, exposed under its own name.
     */
    @NonNull
    public final RelativeLayout itemSong;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvSongArtist;

    @NonNull
    public final TextView tvSongName;

    private LayoutItemSongBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSong,
            @NonNull RelativeLayout itemSong, @NonNull TextView tvDuration,
            @NonNull TextView tvSongArtist, @NonNull TextView tvSongName) {
        this.rootView = rootView;
        this.imgSong = imgSong;
        this.itemSong = itemSong;
        this.tvDuration = tvDuration;
        this.tvSongArtist = tvSongArtist;
        this.tvSongName = tvSongName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemSongBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemSongBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as this layout's root; parent only determines the layout
        // parameters created.
        View root = inflater.inflate(R.layout.layout_item_song, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemSongBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, break out with its id.
        int id;
        // Lookups go img_song, tv_duration, tv_song_artist, tv_song_name, with id set before each.
        // If tv_duration is missing, the block breaks there and the later views are never
        // searched.
        missingId: {
            id = R.id.img_song;
            ImageView imgSong = ViewBindings.findChildViewById(rootView, id);
            if (imgSong == null) {
                break missingId;
            }

            // The row container is the root, and findChildViewById searches only below rootView,
            // so it is cast instead of searched.
            RelativeLayout itemSong = (RelativeLayout) rootView;

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_song_artist;
            TextView tvSongArtist = ViewBindings.findChildViewById(rootView, id);
            if (tvSongArtist == null) {
                break missingId;
            }

            id = R.id.tv_song_name;
            TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
            if (tvSongName == null) {
                break missingId;
            }

            // Both casts throw ClassCastException unless the root is a RelativeLayout.
            return new LayoutItemSongBinding((RelativeLayout) rootView, imgSong, itemSong,
                    tvDuration, tvSongArtist, tvSongName);
        }
        // getResourceName gives the full package:type/entry name of the missing view for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
