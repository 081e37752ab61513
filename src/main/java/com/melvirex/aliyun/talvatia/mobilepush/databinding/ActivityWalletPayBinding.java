/*
 * Exposes the fifteen ID-bearing views of the activity_wallet_pay layout as final typed fields on
 * top of a RelativeLayout root. inflate creates the tree and forwards its root to bind; bind can
 * also be called alone on a tree built elsewhere. bind resolves the IDs one by one and builds the
 * object only if all are present; otherwise it throws naming the first absent ID.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityWalletPayBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast to RelativeLayout; it is what getRoot hands back.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is the descendant with the matching ID, assigned once by the
   * constructor and never reassigned.
   */
  @NonNull
  public final ImageView barCodeIv;

  @NonNull
  public final LinearLayout butLl;

  @NonNull
  public final LinearLayout closeLl;

  @NonNull
  public final ImageView ddIv;

  @NonNull
  public final TextView fkButTv;

  @NonNull
  public final LinearLayout openLl;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final TextView rightOpenTv;

  @NonNull
  public final TextView rightTV;

  @NonNull
  public final TextView scanButTv;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  @NonNull
  public final RelativeLayout toppRl;

  @NonNull
  public final TextView walletNameTv;

  private ActivityWalletPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView barCodeIv,
      @NonNull LinearLayout butLl, @NonNull LinearLayout closeLl, @NonNull ImageView ddIv,
      @NonNull TextView fkButTv, @NonNull LinearLayout openLl, @NonNull ImageView qrCodeIv,
      @NonNull TextView rightOpenTv, @NonNull TextView rightTV, @NonNull TextView scanButTv,
      @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv,
      @NonNull RelativeLayout toppRl, @NonNull TextView walletNameTv) {
    this.rootView = rootView;
    this.barCodeIv = barCodeIv;
    this.butLl = butLl;
    this.closeLl = closeLl;
    this.ddIv = ddIv;
    this.fkButTv = fkButTv;
    this.openLl = openLl;
    this.qrCodeIv = qrCodeIv;
    this.rightOpenTv = rightOpenTv;
    this.rightTV = rightTV;
    this.scanButTv = scanButTv;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
    this.toppRl = toppRl;
    this.walletNameTv = walletNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater cannot build layout params for the root, so its layout_
   * attributes are dropped.
   */
  @NonNull
  public static ActivityWalletPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below, and only on request.
    View root = inflater.inflate(R.layout.activity_wallet_pay, parent, false);
    // When this is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletPayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported by name.
    int id;
    // Any break here jumps past the return to the throw, leaving id set to the lookup that came
    // back null.
    missingId: {
      // Lookups run top to bottom, so the first absent view wins: with both qrCodeIv and
      // walletNameTv absent, the exception names qrCodeIv.
      id = R.id.barCodeIv;
      ImageView barCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (barCodeIv == null) {
        break missingId;
      }

      id = R.id.butLl;
      LinearLayout butLl = ViewBindings.findChildViewById(rootView, id);
      if (butLl == null) {
        break missingId;
      }

      id = R.id.closeLl;
      LinearLayout closeLl = ViewBindings.findChildViewById(rootView, id);
      if (closeLl == null) {
        break missingId;
      }

      id = R.id.ddIv;
      ImageView ddIv = ViewBindings.findChildViewById(rootView, id);
      if (ddIv == null) {
        break missingId;
      }

      id = R.id.fkButTv;
      TextView fkButTv = ViewBindings.findChildViewById(rootView, id);
      if (fkButTv == null) {
        break missingId;
      }

      id = R.id.openLl;
      LinearLayout openLl = ViewBindings.findChildViewById(rootView, id);
      if (openLl == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.rightOpenTv;
      TextView rightOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (rightOpenTv == null) {
        break missingId;
      }

      id = R.id.rightTV;
      TextView rightTV = ViewBindings.findChildViewById(rootView, id);
      if (rightTV == null) {
        break missingId;
      }

      id = R.id.scanButTv;
      TextView scanButTv = ViewBindings.findChildViewById(rootView, id);
      if (scanButTv == null) {
        break missingId;
      }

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

      id = R.id.toppRl;
      // The assignment casts the result to RelativeLayout, so a view of another class under this
      // ID throws ClassCastException rather than the missing-view message.
      RelativeLayout toppRl = ViewBindings.findChildViewById(rootView, id);
      if (toppRl == null) {
        break missingId;
      }

      id = R.id.walletNameTv;
      TextView walletNameTv = ViewBindings.findChildViewById(rootView, id);
      if (walletNameTv == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityWalletPayBinding((RelativeLayout) rootView, barCodeIv, butLl, closeLl,
          ddIv, fkButTv, openLl, qrCodeIv, rightOpenTv, rightTV, scanButTv, skBackIv, skMoreIv,
          skTitleTv, toppRl, walletNameTv);
    }
    // Turns the failing numeric ID into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
