/*
 * Binds the edit-clip fragment layout into one object with final public fields: a duration panel,
 * a clip list, the custom duration seek bar and three text views. Callers inflate through inflate
 * or wrap an existing root with bind. bind checks the six children in a fixed order and either
 * returns a fully populated binding or throws naming the first one absent.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;
import com.bramerel.slideshow.photovideo.customview.CustomSeekBar;

public final class LayoutFragmentEditClipBinding implements ViewBinding {
    /**
     * The inflated layout root handed back by getRoot; all six child fields are found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clEditDuration;

    @NonNull
    public final RecyclerView rcImageEditClip;

    @NonNull
    public final CustomSeekBar sbDuration;

    @NonNull
    public final TextView tvExplain;

    @NonNull
    public final TextView tvFast;

    @NonNull
    public final TextView tvSlow;

    /**
     * Only bind calls this, after every child is known to be non-null.
     */
    private LayoutFragmentEditClipBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ConstraintLayout clEditDuration,
                                          @NonNull RecyclerView rcImageEditClip, @NonNull CustomSeekBar sbDuration,
                                          @NonNull TextView tvExplain, @NonNull TextView tvFast, @NonNull TextView tvSlow) {
        this.rootView = rootView;
        this.clEditDuration = clEditDuration;
        this.rcImageEditClip = rcImageEditClip;
        this.sbDuration = sbDuration;
        this.tvExplain = tvExplain;
        this.tvFast = tvFast;
        this.tvSlow = tvSlow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentEditClipBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no container layout params and
        // sits in no hierarchy yet.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentEditClipBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from parent while still
        // returning the new root, which bind needs; attaching happens separately below.
        View root = inflater.inflate(R.layout.layout_fragment_edit_clip, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentEditClipBinding bind(@NonNull View rootView) {
        int id;
        // Checks run top to bottom and stop at the first miss: if the duration panel and list
        // exist but sb_duration does not, the exception names sb_duration and the three text views
        // are never looked up.
        missingId:
        {
            id = R.id.cl_edit_duration;
            ConstraintLayout clEditDuration = ViewBindings.findChildViewById(rootView, id);
            if (clEditDuration == null) {
                break missingId;
            }

            id = R.id.rc_image_editClip;
            RecyclerView rcImageEditClip = ViewBindings.findChildViewById(rootView, id);
            if (rcImageEditClip == null) {
                break missingId;
            }

            id = R.id.sb_duration;
            // The generic lookup is cast to CustomSeekBar by this assignment, so a view with this
            // id but of another type fails with ClassCastException rather than a missing-view
            // error.
            CustomSeekBar sbDuration = ViewBindings.findChildViewById(rootView, id);
            if (sbDuration == null) {
                break missingId;
            }

            id = R.id.tv_explain;
            TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
            if (tvExplain == null) {
                break missingId;
            }

            id = R.id.tv_fast;
            TextView tvFast = ViewBindings.findChildViewById(rootView, id);
            if (tvFast == null) {
                break missingId;
            }

            id = R.id.tv_slow;
            TextView tvSlow = ViewBindings.findChildViewById(rootView, id);
            if (tvSlow == null) {
                break missingId;
            }

            return new LayoutFragmentEditClipBinding((ConstraintLayout) rootView, clEditDuration,
                    rcImageEditClip, sbDuration, tvExplain, tvFast, tvSlow);
        }
        // Runs only after a break; getResourceName turns the failed id into a readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
