/*
 * Binds the web view screen: a ConstraintLayout root with an ImageView and a WebView below it.
 * bind finds both children by id in order and throws an exception naming the first one it cannot
 * find.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.slideshow.photovideo.R;

public final class LayoutActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btBackWebview;

  @NonNull
  public final WebView webView;

  private LayoutActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btBackWebview, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btBackWebview = btBackWebview;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the view is
    // attached in the next step when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityWebViewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still names the missing view.
    int id;
    missingId: {
      id = R.id.bt_back_webview;
      ImageView btBackWebview = ViewBindings.findChildViewById(rootView, id);
      if (btBackWebview == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new LayoutActivityWebViewBinding((ConstraintLayout) rootView, btBackWebview, webView);
    }
    // Resolves the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
