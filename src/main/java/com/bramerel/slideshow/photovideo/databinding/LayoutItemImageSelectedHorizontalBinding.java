/*
 * Binds the delete button, square thumbnail and card of layout_item_image_selected_horizontal to
 * typed fields using view binding rather than data binding. inflate creates the view unattached,
 * attaches it by hand if asked, and passes it to bind; bind looks up each child by id and fails
 * fast, naming the first one missing. The root ConstraintLayout stays private and is reached
 * through getRoot.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;
import com.bramerel.slideshow.photovideo.ui.components.ImageSquare;

/**
 * The constructor is private, so bind, directly or through inflate, is the only way to obtain an
 * instance.
 */
public final class LayoutItemImageSelectedHorizontalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton imgDelete;

    @NonNull
    public final ImageSquare imgThumb;

    @NonNull
    public final CardView item;

    private LayoutItemImageSelectedHorizontalBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton imgDelete, @NonNull ImageSquare imgThumb,
            @NonNull CardView item) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.imgThumb = imgThumb;
        this.item = item;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemImageSelectedHorizontalBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemImageSelectedHorizontalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater returns the layout's own root for bind; with true
        // it would return parent instead. parent is still passed so the root's layout attributes
        // become parameters of the parent's type.
        View root = inflater.inflate(R.layout.layout_item_image_selected_horizontal, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemImageSelectedHorizontalBinding bind(@NonNull View rootView) {
        // Look up each required child; on the first missing one, break out with its id.
        int id;
        // id is updated before each lookup, so after a break it holds the failing id: if
        // img_delete and img_thumb are found but item is not, id equals R.id.item.
        missingId: {
            id = R.id.img_delete;
            AppCompatImageButton imgDelete = ViewBindings.findChildViewById(rootView, id);
            if (imgDelete == null) {
                break missingId;
            }

            id = R.id.img_thumb;
            ImageSquare imgThumb = ViewBindings.findChildViewById(rootView, id);
            if (imgThumb == null) {
                break missingId;
            }

            id = R.id.item;
            CardView item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, meaning the view
            // came from a different layout.
            return new LayoutItemImageSelectedHorizontalBinding((ConstraintLayout) rootView,
                    imgDelete, imgThumb, item);
        }
        // getResourceName expands the numeric id to its full package:type/entry name so the
        // message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
