/*
 * Binds the delete button, square thumbnail and card of the layout_item_image_selected layout
 * through the data binding library. The short inflate and bind overloads add DataBindingUtil's
 * default component and forward to the longer ones, which pass R.layout.layout_item_image_selected
 * to inflateInternal or to ViewDataBinding.bind. Views are captured once in the constructor, so a
 * binding always refers to the same three views.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.slideshow.photovideo.R;
import com.bramerel.slideshow.photovideo.ui.components.ImageSquare;

/**
 * Abstract; inflate and bind are the ways to obtain an instance, with the library choosing the
 * subclass for this layout.
 */
public abstract class LayoutItemImageSelectedBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton imgDelete;

    @NonNull
    public final ImageSquare imgThumb;

    @NonNull
    public final CardView item;

    /**
     * Receives views already located under _root; _localFieldCount goes to the superclass for its
     * variable tracking.
     */
    protected LayoutItemImageSelectedBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageButton imgDelete, ImageSquare imgThumb,
            CardView item) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDelete = imgDelete;
        this.imgThumb = imgThumb;
        this.item = item;
    }

    @NonNull
    public static LayoutItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated view is added to root, which therefore has to be
        // non-null; otherwise root only shapes the layout parameters.
        return ViewDataBinding.<LayoutItemImageSelectedBinding>inflateInternal(inflater, R.layout.layout_item_image_selected, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, leaving placement to the caller.
        return ViewDataBinding.<LayoutItemImageSelectedBinding>inflateInternal(inflater, R.layout.layout_item_image_selected, null, false, component);
    }

    public static LayoutItemImageSelectedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemImageSelectedBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Only a view inflated from layout_item_image_selected makes this cast valid, because the
        // layout id decides which binding is produced.
        return (LayoutItemImageSelectedBinding)bind(component, view, R.layout.layout_item_image_selected);
    }
}
