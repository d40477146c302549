/*
 * Gives typed access to the card, square thumbnail and selection image of the layout_item_image
 * layout, built through the data binding library. Overloads without a component argument supply
 * DataBindingUtil's default component and delegate, so inflation always reaches inflateInternal
 * and binding always reaches ViewDataBinding.bind with R.layout.layout_item_image. The references
 * are fixed at construction and shared by every caller holding the binding.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.slideshow.photovideo.R;
import com.bramerel.slideshow.photovideo.ui.components.ImageSquare;

/**
 * Abstract, so instances come only from inflate or bind, where the library picks the
 * implementation that matches the layout id.
 */
public abstract class LayoutItemImageBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageSquare imgThumb;

    @NonNull
    public final AppCompatImageView ivSelected;

    /**
     * The views are looked up before this runs and arrive already typed, so the fields can be
     * final.
     */
    protected LayoutItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardView, ImageSquare imgThumb, AppCompatImageView ivSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imgThumb = imgThumb;
        this.ivSelected = ivSelected;
    }

    @NonNull
    public static LayoutItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, root receives the view and so must not be null; with false it is
        // used only for layout parameters.
        return ViewDataBinding.<LayoutItemImageBinding>inflateInternal(inflater, R.layout.layout_item_image, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent means no parent-derived layout parameters until the caller adds the view
        // somewhere.
        return ViewDataBinding.<LayoutItemImageBinding>inflateInternal(inflater, R.layout.layout_item_image, null, false, component);
    }

    public static LayoutItemImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Casting is correct only if view was inflated from layout_item_image, since that id
        // selects the binding type returned.
        return (LayoutItemImageBinding)bind(component, view, R.layout.layout_item_image);
    }
}
