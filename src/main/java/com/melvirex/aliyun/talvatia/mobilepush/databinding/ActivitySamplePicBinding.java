/*
 * Gives typed access to the three views of the activity_sample_pic layout: two ImageViews and a
 * TextView under a LinearLayout root. inflate builds the layout and passes its root to bind. bind
 * finds skBackIv, skMoreIv and skTitleTv in that order and only then calls the private
 * constructor, so every field is non-null once a binding exists.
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

public final class ActivitySamplePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  private ActivitySamplePicBinding(@NonNull LinearLayout rootView, @NonNull ImageView skBackIv,
      @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv) {
    this.rootView = rootView;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySamplePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySamplePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while false keeps the inflater from attaching; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_sample_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySamplePicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a lookup fails, id still holds that lookup's id, so the message names the first missing
    // view; with skMoreIv absent, the error names skMoreIv even if skTitleTv is missing too.
    missingId: {
      id = R.id.skBackIv;
      ImageView skBackIv = ViewBindings.findChildViewById(rootView, id);
      if (skBackIv == null) {
        break missingId;
      }

      id = R.id.skMoreIv;
      ImageView skMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (skMoreIv == null) {
        break missingId;
      }

      id = R.id.skTitleTv;
      TextView skTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (skTitleTv == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout's top element is a LinearLayout.
      return new ActivitySamplePicBinding((LinearLayout) rootView, skBackIv, skMoreIv, skTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
