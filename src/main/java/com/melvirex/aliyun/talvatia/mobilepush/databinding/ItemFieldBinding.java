/*
 * Gives typed access to the views of the item_field layout: four LinearLayouts, two EditTexts, a
 * plain View, two ImageViews, a TextView and a ListViewForScrollView. The inflate methods build
 * the tree and hand its root to bind, which looks up eleven children by id in a fixed order. Bind
 * calls the private constructor only when every one is found. The first missing child makes bind
 * throw a NullPointerException naming its id, so a returned binding has no null fields. The root
 * must be a LinearLayout, because bind casts it.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.busiorder.views.ListViewForScrollView;
import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ItemFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addYLl;

  @NonNull
  public final LinearLayout biLl;

  @NonNull
  public final LinearLayout copyLl;

  @NonNull
  public final LinearLayout deleteLl;

  @NonNull
  public final EditText inputNameEt;

  @NonNull
  public final EditText inputTipsEt;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView mustIv;

  @NonNull
  public final ListViewForScrollView newZListView;

  @NonNull
  public final ImageView orderIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so instances come only from bind, after all eleven views have passed their null
   * checks.
   */
  private ItemFieldBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addYLl,
      @NonNull LinearLayout biLl, @NonNull LinearLayout copyLl, @NonNull LinearLayout deleteLl,
      @NonNull EditText inputNameEt, @NonNull EditText inputTipsEt, @NonNull View lineView,
      @NonNull ImageView mustIv, @NonNull ListViewForScrollView newZListView,
      @NonNull ImageView orderIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addYLl = addYLl;
    this.biLl = biLl;
    this.copyLl = copyLl;
    this.deleteLl = deleteLl;
    this.inputNameEt = inputNameEt;
    this.inputTipsEt = inputTipsEt;
    this.lineView = lineView;
    this.mustIv = mustIv;
    this.newZListView = newZListView;
    this.orderIv = orderIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params are not taken from any
   * parent.
   */
  @NonNull
  public static ItemFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on parent without a
   * check.
   */
  @NonNull
  public static ItemFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with false so layout params come from parent, while attaching stays
    // with addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run in the order listed, and each sets id first, so a break leaves id at the first
    // failure. For example, with addYLl through inputTipsEt present and lineView absent, id is
    // R.id.lineView and mustIv onward are never looked up.
    missingId: {
      id = R.id.addYLl;
      LinearLayout addYLl = ViewBindings.findChildViewById(rootView, id);
      if (addYLl == null) {
        break missingId;
      }

      id = R.id.biLl;
      LinearLayout biLl = ViewBindings.findChildViewById(rootView, id);
      if (biLl == null) {
        break missingId;
      }

      id = R.id.copyLl;
      LinearLayout copyLl = ViewBindings.findChildViewById(rootView, id);
      if (copyLl == null) {
        break missingId;
      }

      id = R.id.deleteLl;
      LinearLayout deleteLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLl == null) {
        break missingId;
      }

      id = R.id.inputNameEt;
      EditText inputNameEt = ViewBindings.findChildViewById(rootView, id);
      if (inputNameEt == null) {
        break missingId;
      }

      id = R.id.inputTipsEt;
      EditText inputTipsEt = ViewBindings.findChildViewById(rootView, id);
      if (inputTipsEt == null) {
        break missingId;
      }

      id = R.id.lineView;
      // lineView is bound as a plain View, so a view of any type with this id passes.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mustIv;
      ImageView mustIv = ViewBindings.findChildViewById(rootView, id);
      if (mustIv == null) {
        break missingId;
      }

      id = R.id.newZListView;
      // The lookup's type comes from the assignment, so a view with this id of another class
      // throws ClassCastException instead of breaking.
      ListViewForScrollView newZListView = ViewBindings.findChildViewById(rootView, id);
      if (newZListView == null) {
        break missingId;
      }

      id = R.id.orderIv;
      ImageView orderIv = ViewBindings.findChildViewById(rootView, id);
      if (orderIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemFieldBinding((LinearLayout) rootView, addYLl, biLl, copyLl, deleteLl,
          inputNameEt, inputTipsEt, lineView, mustIv, newZListView, orderIv, titleTv);
    }
    // The numeric id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
