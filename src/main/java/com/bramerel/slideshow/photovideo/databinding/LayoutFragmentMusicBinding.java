/*
 * Holds typed references to the music fragment layout: the selected-music panel, its close button,
 * wave image and name text, plus the music list. bind resolves the five children in declaration
 * order and fails fast on the first absent one. Both inflate methods only create the root view and
 * then defer to bind, so every instance passes the same checks.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutFragmentMusicBinding implements ViewBinding {
    /**
     * Same view that was passed to bind; getRoot exposes it as the top of the bound hierarchy.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMusicSelected;

    @NonNull
    public final AppCompatImageButton ibClose;

    @NonNull
    public final ImageView icWaveMusic;

    @NonNull
    public final RecyclerView rcMusic;

    @NonNull
    public final TextView tvMusicName;

    private LayoutFragmentMusicBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout clMusicSelected,
                                       @NonNull AppCompatImageButton ibClose, @NonNull ImageView icWaveMusic,
                                       @NonNull RecyclerView rcMusic, @NonNull TextView tvMusicName) {
        this.rootView = rootView;
        this.clMusicSelected = clMusicSelected;
        this.ibClose = ibClose;
        this.icWaveMusic = icWaveMusic;
        this.rcMusic = rcMusic;
        this.tvMusicName = tvMusicName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for an unattached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, so the result is always the layout
        // root that bind expects rather than parent.
        View root = inflater.inflate(R.layout.layout_fragment_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentMusicBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried; on a null lookup the break skips the return and
        // leaves that id for the error, e.g. a layout without ic_wave_music fails naming it even
        // though cl_music_selected and ib_close were found.
        missingId:
        {
            id = R.id.cl_music_selected;
            ConstraintLayout clMusicSelected = ViewBindings.findChildViewById(rootView, id);
            if (clMusicSelected == null) {
                break missingId;
            }

            id = R.id.ib_close;
            AppCompatImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.ic_wave_music;
            // The value is assigned to ImageView, so any view under this id whose class extends
            // ImageView is accepted.
            ImageView icWaveMusic = ViewBindings.findChildViewById(rootView, id);
            if (icWaveMusic == null) {
                break missingId;
            }

            id = R.id.rc_music;
            RecyclerView rcMusic = ViewBindings.findChildViewById(rootView, id);
            if (rcMusic == null) {
                break missingId;
            }

            id = R.id.tv_music_name;
            TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicName == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a root of another type raises ClassCastException
            // here, after all children were found.
            return new LayoutFragmentMusicBinding((ConstraintLayout) rootView, clMusicSelected, ibClose,
                    icWaveMusic, rcMusic, tvMusicName);
        }
        // Resolves the failing id to its resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
