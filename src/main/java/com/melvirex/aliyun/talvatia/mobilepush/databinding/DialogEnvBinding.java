/*
 * Wraps the dialog_env layout, whose RelativeLayout root holds ten required views: three
 * CheckBoxes, three TextViews, one ImageView and three LinearLayouts, each exposed as a final
 * field. Both inflate overloads inflate the layout and pass its root to bind, which finds the ten
 * views by ID in a fixed order and builds the binding only when all of them exist. The first
 * missing ID stops binding with a NullPointerException that carries its resource name. Callers
 * read and change the views through these fields and show getRoot as the dialog content.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogEnvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * agreementCb1, agreementCb2 and agreementCb3 are separate fields with no grouping, so code that
   * needs all three checked must test each one.
   */
  @NonNull
  public final CheckBox agreementCb1;

  @NonNull
  public final CheckBox agreementCb2;

  @NonNull
  public final CheckBox agreementCb3;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout csLl;

  @NonNull
  public final LinearLayout hdLl;

  @NonNull
  public final LinearLayout scLl;

  /**
   * The field is typed TextView, so the view with ID warnIv must be a TextView in the layout for
   * bind to succeed.
   */
  @NonNull
  public final TextView warnIv;

  private DialogEnvBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox agreementCb1,
      @NonNull CheckBox agreementCb2, @NonNull CheckBox agreementCb3, @NonNull TextView cancelTv,
      @NonNull ImageView closeImageView, @NonNull TextView confirmTv, @NonNull LinearLayout csLl,
      @NonNull LinearLayout hdLl, @NonNull LinearLayout scLl, @NonNull TextView warnIv) {
    this.rootView = rootView;
    this.agreementCb1 = agreementCb1;
    this.agreementCb2 = agreementCb2;
    this.agreementCb3 = agreementCb3;
    this.cancelTv = cancelTv;
    this.closeImageView = closeImageView;
    this.confirmTv = confirmTv;
    this.csLl = csLl;
    this.hdLl = hdLl;
    this.scLl = scLl;
    this.warnIv = warnIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so nothing is added to the view tree here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call; when attachToParent is true, addView runs on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_env, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order and stop at the first null. If the three checkboxes and
    // cancelTv resolve but closeImageView does not, id is R.id.closeImageView at the break, so
    // that ID is reported and the five later views are never searched.
    missingId: {
      id = R.id.agreementCb1;
      CheckBox agreementCb1 = ViewBindings.findChildViewById(rootView, id);
      if (agreementCb1 == null) {
        break missingId;
      }

      id = R.id.agreementCb2;
      CheckBox agreementCb2 = ViewBindings.findChildViewById(rootView, id);
      if (agreementCb2 == null) {
        break missingId;
      }

      id = R.id.agreementCb3;
      CheckBox agreementCb3 = ViewBindings.findChildViewById(rootView, id);
      if (agreementCb3 == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.csLl;
      LinearLayout csLl = ViewBindings.findChildViewById(rootView, id);
      if (csLl == null) {
        break missingId;
      }

      id = R.id.hdLl;
      LinearLayout hdLl = ViewBindings.findChildViewById(rootView, id);
      if (hdLl == null) {
        break missingId;
      }

      id = R.id.scLl;
      LinearLayout scLl = ViewBindings.findChildViewById(rootView, id);
      if (scLl == null) {
        break missingId;
      }

      id = R.id.warnIv;
      TextView warnIv = ViewBindings.findChildViewById(rootView, id);
      if (warnIv == null) {
        break missingId;
      }

      // All ten views were found when control gets here; the root cast requires a RelativeLayout
      // and otherwise throws ClassCastException.
      return new DialogEnvBinding((RelativeLayout) rootView, agreementCb1, agreementCb2,
          agreementCb3, cancelTv, closeImageView, confirmTv, csLl, hdLl, scLl, warnIv);
    }
    // Turns the ID left by the failed step into its resource name, so the message tells which
    // layout element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
