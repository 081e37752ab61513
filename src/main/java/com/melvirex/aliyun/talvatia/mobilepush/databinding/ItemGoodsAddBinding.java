/*
 * Gives typed access to the views of the item_goods_add layout, whose root is a LinearLayout. The
 * inflate methods build the tree and pass its root to bind. Bind looks up seven children, from
 * addIv to titleTv, in a fixed order and calls the private constructor only if all are found.
 * Otherwise bind throws a NullPointerException naming the first missing id.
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

public final class ItemGoodsAddBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts the given view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView brandTv;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final TextView prdBcTv;

  @NonNull
  public final RelativeLayout termRl;

  @NonNull
  public final TextView titleTv;

  /**
   * Only bind calls this, so every argument is known to be non-null.
   */
  private ItemGoodsAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIv,
      @NonNull TextView amountTv, @NonNull TextView brandTv, @NonNull LinearLayout editLl,
      @NonNull TextView prdBcTv, @NonNull RelativeLayout termRl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.amountTv = amountTv;
    this.brandTv = brandTv;
    this.editLl = editLl;
    this.prdBcTv = prdBcTv;
    this.termRl = termRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout params are not derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed over with false so it only shapes the root's layout params. A non-null
    // parent is needed only when attachToParent is true, for addView below.
    View root = inflater.inflate(R.layout.item_goods_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsAddBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Each id is stored before its lookup is tested. So if addIv, amountTv and brandTv are found
    // but editLl is not, the break leaves id at R.id.editLl.
    missingId: {
      id = R.id.addIv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.amountTv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.brandTv;
      TextView brandTv = ViewBindings.findChildViewById(rootView, id);
      if (brandTv == null) {
        break missingId;
      }

      id = R.id.editLl;
      LinearLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.prdBcTv;
      TextView prdBcTv = ViewBindings.findChildViewById(rootView, id);
      if (prdBcTv == null) {
        break missingId;
      }

      id = R.id.termRl;
      RelativeLayout termRl = ViewBindings.findChildViewById(rootView, id);
      if (termRl == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemGoodsAddBinding((LinearLayout) rootView, addIv, amountTv, brandTv, editLl,
          prdBcTv, termRl, titleTv);
    }
    // Resolves the failing id to its full resource name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
