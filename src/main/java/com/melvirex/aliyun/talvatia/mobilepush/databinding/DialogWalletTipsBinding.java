/*
 * Gives typed access to the dialog_wallet_tips layout: a RelativeLayout root with a close
 * ImageView and three TextViews. Both inflate overloads delegate to bind, which finds each child
 * by ID in declaration order. It builds the binding only when all four are present; otherwise it
 * throws, naming the first ID it could not find.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogWalletTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView iKnowTv;

  @NonNull
  public final TextView waTipsTv;

  @NonNull
  public final TextView walContTv;

  /**
   * Private, so each instance holds four non-null children checked by bind.
   */
  private DialogWalletTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView iKnowTv, @NonNull TextView waTipsTv,
      @NonNull TextView walContTv) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.iKnowTv = iKnowTv;
    this.waTipsTv = waTipsTv;
    this.walContTv = walContTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView gives the same tree as attaching during
    // inflation. It also keeps bind's input as the new layout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_wallet_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletTipsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.iKnowTv;
      TextView iKnowTv = ViewBindings.findChildViewById(rootView, id);
      if (iKnowTv == null) {
        break missingId;
      }

      id = R.id.waTipsTv;
      TextView waTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (waTipsTv == null) {
        break missingId;
      }

      // walContTv is checked last, so it is reported only when the three earlier views exist.
      id = R.id.walContTv;
      TextView walContTv = ViewBindings.findChildViewById(rootView, id);
      if (walContTv == null) {
        break missingId;
      }

      return new DialogWalletTipsBinding((RelativeLayout) rootView, closeImageView, iKnowTv,
          waTipsTv, walContTv);
    }
    // At this point id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
