/*
 * Exposes the four child views of the dialog_menu_tips layout, whose root is a RelativeLayout, as
 * typed fields. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * closeImageView, iKnowTv, waTipsTv and walContTv in that order. It either returns a binding
 * holding all four or throws, naming the first id that is absent.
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

public final class DialogMenuTipsBinding implements ViewBinding {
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

  private DialogMenuTipsBinding(@NonNull RelativeLayout rootView,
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
  public static DialogMenuTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout parameters; attaching happens through addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogMenuTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_menu_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked case: if closeImageView and iKnowTv are found but waTipsTv is not, the block breaks
   * with id equal to R.id.waTipsTv and walContTv is never searched, so the exception names
   * waTipsTv.
   */
  @NonNull
  public static DialogMenuTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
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

      id = R.id.walContTv;
      TextView walContTv = ViewBindings.findChildViewById(rootView, id);
      if (walContTv == null) {
        break missingId;
      }

      // Because of this cast, a root of any other layout type passes all four lookups and then
      // fails with ClassCastException.
      return new DialogMenuTipsBinding((RelativeLayout) rootView, closeImageView, iKnowTv, waTipsTv,
          walContTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
