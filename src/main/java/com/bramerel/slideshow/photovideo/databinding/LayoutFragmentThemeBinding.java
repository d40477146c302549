/*
 * Binds the theme fragment layout, whose only required child is the theme list, to a final field
 * under a RelativeLayout root. inflate creates the root detached, attaches it only on request, and
 * hands it to bind, which finds the list or throws naming its resource.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutFragmentThemeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView rcTheme;

    private LayoutFragmentThemeBinding(@NonNull RelativeLayout rootView,
                                       @NonNull RecyclerView rcTheme) {
        this.rootView = rootView;
        this.rcTheme = rcTheme;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Not attaching in the inflater keeps the returned view the layout root; with
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_fragment_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFragmentThemeBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the break path can only ever report rc_theme.
        missingId:
        {
            id = R.id.rc_theme;
            RecyclerView rcTheme = ViewBindings.findChildViewById(rootView, id);
            if (rcTheme == null) {
                break missingId;
            }

            // The root cast happens after the list is found, so a wrong root type shows up as
            // ClassCastException rather than as a missing view.
            return new LayoutFragmentThemeBinding((RelativeLayout) rootView, rcTheme);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
