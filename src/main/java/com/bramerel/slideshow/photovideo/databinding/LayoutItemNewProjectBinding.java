/*
 * Wraps the layout_item_new_project layout, whose root MaterialCardView is the only view it
 * references. inflate creates the view, attaches it to parent when asked, and passes it to bind,
 * which rejects null and casts the root.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.slideshow.photovideo.R;

/**
 * Has no child fields, so binding never searches below the root.
 */
public final class LayoutItemNewProjectBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    private LayoutItemNewProjectBinding(@NonNull MaterialCardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemNewProjectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemNewProjectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return this layout's root; parent only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.layout_item_new_project, parent, false);
        // A non-null parent is needed when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemNewProjectBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, a null view is rejected here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a MaterialCardView.
        return new LayoutItemNewProjectBinding((MaterialCardView) rootView);
    }
}
