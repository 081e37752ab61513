/*
 * Binds the item_tips_title_select layout to typed fields, among them an EditText, a RadioGroup
 * and two RadioButtons. inflate builds the view tree and passes its root to bind. bind resolves
 * each child by ID in a fixed order and either returns a fully populated binding or throws a
 * NullPointerException naming the first ID it could not find. The root must be a LinearLayout and
 * doubles as rootLl.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ItemTipsTitleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final RadioButton leftRb;

  @NonNull
  public final TextView leftTitleNameTipsTv;

  /**
   * The view under this ID must be a RadioGroup; otherwise the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RadioGroup rightNormalSelectLl;

  @NonNull
  public final RadioButton rightRb;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final LinearLayout topLl;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemTipsTitleSelectBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEt,
      @NonNull RadioButton leftRb, @NonNull TextView leftTitleNameTipsTv,
      @NonNull RadioGroup rightNormalSelectLl, @NonNull RadioButton rightRb,
      @NonNull LinearLayout rootLl, @NonNull TextView titleNameTv, @NonNull LinearLayout topLl) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.leftRb = leftRb;
    this.leftTitleNameTipsTv = leftTitleNameTipsTv;
    this.rightNormalSelectLl = rightNormalSelectLl;
    this.rightRb = rightRb;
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
  public static ItemTipsTitleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsTitleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching here would make the inflater return
    // the parent, so attach stays false and addView follows when requested.
    View root = inflater.inflate(R.layout.item_tips_title_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsTitleSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null; id always holds the ID of the lookup
    // that failed.
    missingId: {
      id = R.id.contentEt;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.leftRb;
      RadioButton leftRb = ViewBindings.findChildViewById(rootView, id);
      if (leftRb == null) {
        break missingId;
      }

      id = R.id.leftTitleNameTipsTv;
      TextView leftTitleNameTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleNameTipsTv == null) {
        break missingId;
      }

      id = R.id.rightNormalSelectLl;
      RadioGroup rightNormalSelectLl = ViewBindings.findChildViewById(rootView, id);
      if (rightNormalSelectLl == null) {
        break missingId;
      }

      id = R.id.rightRb;
      RadioButton rightRb = ViewBindings.findChildViewById(rootView, id);
      if (rightRb == null) {
        break missingId;
      }

      // This is a cast of the root, not a search, so it cannot be missing, only the wrong type.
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

      return new ItemTipsTitleSelectBinding((LinearLayout) rootView, contentEt, leftRb,
          leftTitleNameTipsTv, rightNormalSelectLl, rightRb, rootLl, titleNameTv, topLl);
    }
    // Example: a layout lacking rightRb gets through contentEt, leftRb, leftTitleNameTipsTv and
    // rightNormalSelectLl, then reports rightRb's resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
