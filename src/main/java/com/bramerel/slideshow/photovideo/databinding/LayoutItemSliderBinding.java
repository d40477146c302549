/*
 * Binds the single image child of layout_item_slider, imSlider, to a typed field using view
 * binding. inflate creates the view without attaching, adds it to parent on request, and passes it
 * to bind, which finds the child by id or throws naming it. The root ConstraintLayout is held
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
 * Instances come only from bind, since the constructor is private.
 */
public final class LayoutItemSliderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imSlider;

    private LayoutItemSliderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imSlider) {
        this.rootView = rootView;
        this.imSlider = imSlider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater's result as this layout's root instead of parent, while parent
        // still sets the layout parameter type.
        View root = inflater.inflate(R.layout.layout_item_slider, parent, false);
        // attachToParent true requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemSliderBinding bind(@NonNull View rootView) {
        // Look up the required child; if it is missing, break out with its id.
        int id;
        // With one child there is one possible failure, so after a break id is always
        // R.id.imSlider.
        missingId: {
            id = R.id.imSlider;
            AppCompatImageView imSlider = ViewBindings.findChildViewById(rootView, id);
            if (imSlider == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout, otherwise ClassCastException is
            // thrown.
            return new LayoutItemSliderBinding((ConstraintLayout) rootView, imSlider);
        }
        // The numeric id is expanded to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
