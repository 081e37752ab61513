/*
 * Binds the activity_scan_query layout to six views under a LinearLayout root: three TextViews, an
 * ImageView and two LinearLayouts. inflate creates the tree and calls bind. bind checks each id in
 * order and builds the binding only when all six are present; otherwise it throws, naming the
 * first missing id.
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

public final class ActivityScanQueryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind finds this view by R.id.confimrTextView, so the id in the layout must keep that exact
   * spelling.
   */
  @NonNull
  public final TextView confimrTextView;

  @NonNull
  public final ImageView resultIv;

  @NonNull
  public final LinearLayout resultLl;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final TextView timeTv;

  private ActivityScanQueryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confimrTextView, @NonNull ImageView resultIv,
      @NonNull LinearLayout resultLl, @NonNull TextView resultTv, @NonNull LinearLayout timeLl,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.confimrTextView = confimrTextView;
    this.resultIv = resultIv;
    this.resultLl = resultLl;
    this.resultTv = resultTv;
    this.timeLl = timeLl;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout parameters; attaching is left
    // to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQueryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The resultLl/resultTv and timeLl/timeTv pairs are looked up separately, so each member must
    // exist on its own; a layout with timeLl but no timeTv fails at the last check and reports
    // timeTv.
    missingId: {
      id = R.id.confimrTextView;
      TextView confimrTextView = ViewBindings.findChildViewById(rootView, id);
      if (confimrTextView == null) {
        break missingId;
      }

      id = R.id.resultIv;
      ImageView resultIv = ViewBindings.findChildViewById(rootView, id);
      if (resultIv == null) {
        break missingId;
      }

      id = R.id.resultLl;
      LinearLayout resultLl = ViewBindings.findChildViewById(rootView, id);
      if (resultLl == null) {
        break missingId;
      }

      id = R.id.resultTv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.timeLl;
      LinearLayout timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's top element, otherwise ClassCastException
      // is thrown even though every child was found.
      return new ActivityScanQueryBinding((LinearLayout) rootView, confimrTextView, resultIv,
          resultLl, resultTv, timeLl, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
