/*
 * Binds the item_tips_title_content_arrow layout, rooted in a LinearLayout, to a holder with three
 * TextViews, an ImageView and two LinearLayouts. Both inflate overloads end in bind, which finds
 * children by ID in a set order. The exception is rootLl, taken from the root itself. bind returns
 * a fully set holder or throws NullPointerException naming the first absent ID.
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

public final class ItemTipsTitleContentArrowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the view declared under contentEt may be a TextView or any subclass of
   * it, such as an EditText.
   */
  @NonNull
  public final TextView contentEt;

  @NonNull
  public final TextView leftTitleNameTipsTv;

  @NonNull
  public final ImageView rightPicIv;

  /**
   * Holds the same LinearLayout object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final LinearLayout topLl;

  private ItemTipsTitleContentArrowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentEt, @NonNull TextView leftTitleNameTipsTv,
      @NonNull ImageView rightPicIv, @NonNull LinearLayout rootLl, @NonNull TextView titleNameTv,
      @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.leftTitleNameTipsTv = leftTitleNameTipsTv;
    this.rightPicIv = rightPicIv;
    this.rootLl = rootLl;
    this.titleNameTv = titleNameTv;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsTitleContentArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsTitleContentArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_tips_title_content_arrow, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsTitleContentArrowBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, id holds its resource ID.
    int id;
    // Lookups run as contentEt, leftTitleNameTipsTv, rightPicIv, titleNameTv and topLl, with id
    // set before each. If rightPicIv is absent, the exception names it and the last two are never
    // searched.
    missingId: {
      id = R.id.contentEt;
      TextView contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.leftTitleNameTipsTv;
      TextView leftTitleNameTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleNameTipsTv == null) {
        break missingId;
      }

      id = R.id.rightPicIv;
      ImageView rightPicIv = ViewBindings.findChildViewById(rootView, id);
      if (rightPicIv == null) {
        break missingId;
      }

      // rootLl is the root cast to LinearLayout rather than a child lookup, so it cannot be absent
      // and id is not changed.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      id = R.id.topLl;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root cast requires a LinearLayout root.
      return new ItemTipsTitleContentArrowBinding((LinearLayout) rootView, contentEt,
          leftTitleNameTipsTv, rightPicIv, rootLl, titleNameTv, topLl);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
