/*
 * Gives typed access to the views of the item_home_notify layout. The inflate overloads build the
 * view tree and pass it to bind, which looks up twenty-four required children by id, takes the
 * root itself as itemRootLl, and passes everything to the private constructor. Ten of the fields
 * come in pairs of a LinearLayout and a TextView sharing a prefix; the other four looked-up views
 * are titleLl, titleNotifyIv, titleNotifyTv and txnAmtTv. Every field is final, so one binding
 * stays tied to the single tree it was built from.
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

public final class ItemHomeNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout busiCdLl;

  @NonNull
  public final TextView busiCdTv;

  @NonNull
  public final LinearLayout cardNoLl;

  @NonNull
  public final TextView cardNoTv;

  @NonNull
  public final LinearLayout itemRootLl;

  @NonNull
  public final LinearLayout mchntNameLl;

  @NonNull
  public final TextView mchntNameTv;

  @NonNull
  public final LinearLayout orderNoLl;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final LinearLayout remarkLl;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final LinearLayout shopNameLl;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final LinearLayout termIdLl;

  @NonNull
  public final TextView termIdTv;

  @NonNull
  public final LinearLayout termNameLl;

  @NonNull
  public final TextView termNameTv;

  @NonNull
  public final LinearLayout titleLl;

  @NonNull
  public final ImageView titleNotifyIv;

  @NonNull
  public final TextView titleNotifyTv;

  @NonNull
  public final LinearLayout traceNoLl;

  @NonNull
  public final TextView traceNoTv;

  @NonNull
  public final TextView txnAmtTv;

  @NonNull
  public final LinearLayout txnTimeLl;

  @NonNull
  public final TextView txnTimeTv;

  /**
   * Argument order must match the call at the end of bind: many neighbouring parameters share a
   * type, so a swap would still compile but wire the wrong view into a field.
   */
  private ItemHomeNotifyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout busiCdLl,
      @NonNull TextView busiCdTv, @NonNull LinearLayout cardNoLl, @NonNull TextView cardNoTv,
      @NonNull LinearLayout itemRootLl, @NonNull LinearLayout mchntNameLl,
      @NonNull TextView mchntNameTv, @NonNull LinearLayout orderNoLl, @NonNull TextView orderNoTv,
      @NonNull LinearLayout remarkLl, @NonNull TextView remarkTv, @NonNull LinearLayout shopNameLl,
      @NonNull TextView shopNameTv, @NonNull LinearLayout termIdLl, @NonNull TextView termIdTv,
      @NonNull LinearLayout termNameLl, @NonNull TextView termNameTv, @NonNull LinearLayout titleLl,
      @NonNull ImageView titleNotifyIv, @NonNull TextView titleNotifyTv,
      @NonNull LinearLayout traceNoLl, @NonNull TextView traceNoTv, @NonNull TextView txnAmtTv,
      @NonNull LinearLayout txnTimeLl, @NonNull TextView txnTimeTv) {
    this.rootView = rootView;
    this.busiCdLl = busiCdLl;
    this.busiCdTv = busiCdTv;
    this.cardNoLl = cardNoLl;
    this.cardNoTv = cardNoTv;
    this.itemRootLl = itemRootLl;
    this.mchntNameLl = mchntNameLl;
    this.mchntNameTv = mchntNameTv;
    this.orderNoLl = orderNoLl;
    this.orderNoTv = orderNoTv;
    this.remarkLl = remarkLl;
    this.remarkTv = remarkTv;
    this.shopNameLl = shopNameLl;
    this.shopNameTv = shopNameTv;
    this.termIdLl = termIdLl;
    this.termIdTv = termIdTv;
    this.termNameLl = termNameLl;
    this.termNameTv = termNameTv;
    this.titleLl = titleLl;
    this.titleNotifyIv = titleNotifyIv;
    this.titleNotifyTv = titleNotifyTv;
    this.traceNoLl = traceNoLl;
    this.traceNoTv = traceNoTv;
    this.txnAmtTv = txnAmtTv;
    this.txnTimeLl = txnTimeLl;
    this.txnTimeTv = txnTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that itemRootLl holds.
    return rootView;
  }

  @NonNull
  public static ItemHomeNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's root even when parent is given; parent
    // only supplies layout params, and attaching is handled below.
    View root = inflater.inflate(R.layout.item_home_notify, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeNotifyBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Each child is checked in this fixed order and the first absent one stops the search, so
      // with remarkTv and txnTimeTv both missing the exception names remarkTv.
      id = R.id.busiCdLl;
      // findChildViewById returns whatever type the variable declares; a view with this id but of
      // another class throws ClassCastException instead of being reported as missing.
      LinearLayout busiCdLl = ViewBindings.findChildViewById(rootView, id);
      if (busiCdLl == null) {
        break missingId;
      }

      id = R.id.busiCdTv;
      TextView busiCdTv = ViewBindings.findChildViewById(rootView, id);
      if (busiCdTv == null) {
        break missingId;
      }

      id = R.id.cardNoLl;
      LinearLayout cardNoLl = ViewBindings.findChildViewById(rootView, id);
      if (cardNoLl == null) {
        break missingId;
      }

      id = R.id.cardNoTv;
      TextView cardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (cardNoTv == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, because findChildViewById searches only
      // the root's descendants; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout itemRootLl = (LinearLayout) rootView;

      id = R.id.mchntNameLl;
      LinearLayout mchntNameLl = ViewBindings.findChildViewById(rootView, id);
      if (mchntNameLl == null) {
        break missingId;
      }

      id = R.id.mchntNameTv;
      TextView mchntNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mchntNameTv == null) {
        break missingId;
      }

      id = R.id.orderNoLl;
      LinearLayout orderNoLl = ViewBindings.findChildViewById(rootView, id);
      if (orderNoLl == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.remarkLl;
      LinearLayout remarkLl = ViewBindings.findChildViewById(rootView, id);
      if (remarkLl == null) {
        break missingId;
      }

      id = R.id.remarkTv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.shopNameLl;
      LinearLayout shopNameLl = ViewBindings.findChildViewById(rootView, id);
      if (shopNameLl == null) {
        break missingId;
      }

      id = R.id.shopNameTv;
      TextView shopNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shopNameTv == null) {
        break missingId;
      }

      id = R.id.termIdLl;
      LinearLayout termIdLl = ViewBindings.findChildViewById(rootView, id);
      if (termIdLl == null) {
        break missingId;
      }

      id = R.id.termIdTv;
      TextView termIdTv = ViewBindings.findChildViewById(rootView, id);
      if (termIdTv == null) {
        break missingId;
      }

      id = R.id.termNameLl;
      LinearLayout termNameLl = ViewBindings.findChildViewById(rootView, id);
      if (termNameLl == null) {
        break missingId;
      }

      id = R.id.termNameTv;
      TextView termNameTv = ViewBindings.findChildViewById(rootView, id);
      if (termNameTv == null) {
        break missingId;
      }

      id = R.id.titleLl;
      LinearLayout titleLl = ViewBindings.findChildViewById(rootView, id);
      if (titleLl == null) {
        break missingId;
      }

      id = R.id.titleNotifyIv;
      ImageView titleNotifyIv = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifyIv == null) {
        break missingId;
      }

      id = R.id.titleNotifyTv;
      TextView titleNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifyTv == null) {
        break missingId;
      }

      id = R.id.traceNoLl;
      LinearLayout traceNoLl = ViewBindings.findChildViewById(rootView, id);
      if (traceNoLl == null) {
        break missingId;
      }

      id = R.id.traceNoTv;
      TextView traceNoTv = ViewBindings.findChildViewById(rootView, id);
      if (traceNoTv == null) {
        break missingId;
      }

      id = R.id.txnAmtTv;
      TextView txnAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (txnAmtTv == null) {
        break missingId;
      }

      id = R.id.txnTimeLl;
      LinearLayout txnTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (txnTimeLl == null) {
        break missingId;
      }

      id = R.id.txnTimeTv;
      TextView txnTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (txnTimeTv == null) {
        break missingId;
      }

      // rootView is cast again here, so the first two arguments are the same view object as
      // itemRootLl.
      return new ItemHomeNotifyBinding((LinearLayout) rootView, busiCdLl, busiCdTv, cardNoLl,
          cardNoTv, itemRootLl, mchntNameLl, mchntNameTv, orderNoLl, orderNoTv, remarkLl, remarkTv,
          shopNameLl, shopNameTv, termIdLl, termIdTv, termNameLl, termNameTv, titleLl, titleNotifyIv,
          titleNotifyTv, traceNoLl, traceNoTv, txnAmtTv, txnTimeLl, txnTimeTv);
    }
    // getResourceName maps the id kept from the failed lookup to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
