/*
 * Binds the four ID-bearing views of activity_webview_jsbridge, including a BridgeWebView from the
 * jsbridge library, under a LinearLayout root. inflate builds the tree and then calls bind, which
 * resolves each ID in order and throws naming the first absent one before any instance exists.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.smallbuer.jsbridge.core.BridgeWebView;

public final class ActivityWebviewJsbridgeBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final BridgeWebView webView;

  private ActivityWebviewJsbridgeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView closeBtn, @NonNull TextView titleTv,
      @NonNull BridgeWebView webView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityWebviewJsbridgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewJsbridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done below if requested.
    View root = inflater.inflate(R.layout.activity_webview_jsbridge, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewJsbridgeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported by name.
    int id;
    // Any break skips the return and leaves id holding the ID that was not found.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.webView;
      // The assignment casts to BridgeWebView, so a plain WebView or another view under this ID
      // throws ClassCastException rather than the missing-view message.
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityWebviewJsbridgeBinding((LinearLayout) rootView, backBtn, closeBtn, titleTv,
          webView);
    }
    // Resolves the failing ID to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
