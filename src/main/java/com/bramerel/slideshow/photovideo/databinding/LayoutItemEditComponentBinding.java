/*
 * Holds typed references to the card, thumbnail, frame and name text of the
 * layout_item_edit_component layout, and creates them through the data binding library. Each
 * inflate or bind overload that takes no component fills in DataBindingUtil's default component
 * and forwards to the overload that does, so every route ends in inflateInternal or
 * ViewDataBinding.bind with R.layout.layout_item_edit_component. The four view fields are set once
 * in the constructor and never reassigned.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.slideshow.photovideo.R;

/**
 * Abstract, so callers get instances only from the static inflate and bind methods, which let the
 * library choose the concrete class registered for this layout id.
 */
public abstract class LayoutItemEditComponentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cvFrame;

    @NonNull
    public final AppCompatImageView imgThumb;

    @NonNull
    public final FrameLayout item;

    @NonNull
    public final TextView txtName;

    /**
     * _localFieldCount is handed to ViewDataBinding for its tracking of bound variables, and the
     * four views must already have been found under _root.
     */
    protected LayoutItemEditComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cvFrame, AppCompatImageView imgThumb, FrameLayout item, TextView txtName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvFrame = cvFrame;
        this.imgThumb = imgThumb;
        this.item = item;
        this.txtName = txtName;
    }

    @NonNull
    public static LayoutItemEditComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemEditComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root, so root must then be non-null;
        // when false, root only supplies layout parameters.
        return ViewDataBinding.<LayoutItemEditComponentBinding>inflateInternal(inflater, R.layout.layout_item_edit_component, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutItemEditComponentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutItemEditComponentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing a null parent and false gives a view with no parent layout parameters, which the
        // caller must attach.
        return ViewDataBinding.<LayoutItemEditComponentBinding>inflateInternal(inflater, R.layout.layout_item_edit_component, null, false, component);
    }

    public static LayoutItemEditComponentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutItemEditComponentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build, so this cast holds only when
        // view is the root of layout_item_edit_component.
        return (LayoutItemEditComponentBinding)bind(component, view, R.layout.layout_item_edit_component);
    }
}
