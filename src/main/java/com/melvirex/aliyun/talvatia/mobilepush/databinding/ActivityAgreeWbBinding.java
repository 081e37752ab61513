/*
 * Gives typed access to the views of the activity_agree_wb layout, whose root is a RelativeLayout
 * holding a WebView, its container and several text and image views. Both inflate methods hand the
 * inflated root to bind. bind resolves all seven required children by id, stops at the first
 * missing one, and otherwise builds the binding through the private constructor.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityAgreeWbBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; bind's cast means the layout must start with a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView titleTextV;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView userConfirmTv;

  @NonNull
  public final TextView userTipsTv;

  /**
   * Held as a platform WebView, so the layout element for this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewLl;

  /**
   * Called only from bind, once all seven views have been found.
   */
  private ActivityAgreeWbBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView titleTextV,
      @NonNull RelativeLayout topRl, @NonNull TextView userConfirmTv,
      @NonNull TextView userTipsTv, @NonNull WebView webView, @NonNull LinearLayout webViewLl) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.titleTextV = titleTextV;
    this.topRl = topRl;
    this.userConfirmTv = userConfirmTv;
    this.userTipsTv = userTipsTv;
    this.webView = webView;
    this.webViewLl = webViewLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreeWbBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreeWbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself. Attaching is then
    // done by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_agree_wb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreeWbBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Order matters for the error: with closeImageView and webView both missing, the message
      // names closeImageView, since the search stops there.
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.titleTextV;
      TextView titleTextV = ViewBindings.findChildViewById(rootView, id);
      if (titleTextV == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.userConfirmTv;
      TextView userConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (userConfirmTv == null) {
        break missingId;
      }

      id = R.id.userTipsTv;
      TextView userTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (userTipsTv == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewLl;
      LinearLayout webViewLl = ViewBindings.findChildViewById(rootView, id);
      if (webViewLl == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityAgreeWbBinding((RelativeLayout) rootView, closeImageView, titleTextV,
          topRl, userConfirmTv, userTipsTv, webView, webViewLl);
    }
    // Converts the last assigned id into its full resource name, for example ending in
    // id/webViewLl, and raises a NullPointerException that carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
