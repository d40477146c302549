/*
 * Binds the transition/filter fragment layout, a LinearLayout root holding two lists, to final
 * fields. Every construction path runs through bind, which finds rc_image first and rc_top second.
 * It builds the binding only when both exist; otherwise it throws naming the first absent id.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutFragmentTransitionFilterBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind, returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rcImage;

    @NonNull
    public final RecyclerView rcTop;

    private LayoutFragmentTransitionFilterBinding(@NonNull LinearLayout rootView,
                                                  @NonNull RecyclerView rcImage, @NonNull RecyclerView rcTop) {
        this.rootView = rootView;
        this.rcImage = rcImage;
        this.rcTop = rcTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentTransitionFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no layout params from a container and no
        // attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentTransitionFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // The third argument stays false so the inflater returns the new root; attaching to
        // parent, which then must be non-null, is done just after.
        View root = inflater.inflate(R.layout.layout_fragment_transition_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentTransitionFilterBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search so the break path can name the failed view, e.g. rc_top
        // when rc_image was found.
        missingId:
        {
            id = R.id.rc_image;
            RecyclerView rcImage = ViewBindings.findChildViewById(rootView, id);
            if (rcImage == null) {
                break missingId;
            }

            id = R.id.rc_top;
            RecyclerView rcTop = ViewBindings.findChildViewById(rootView, id);
            if (rcTop == null) {
                break missingId;
            }

            return new LayoutFragmentTransitionFilterBinding((LinearLayout) rootView, rcImage, rcTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
