/*
 * Binds the views of the activity_add_blank layout to typed final fields held under a
 * RelativeLayout root. inflate builds the layout and passes its root to bind. bind resolves 15
 * child ids in a fixed order and constructs the object only after all of them resolve. The first
 * missing id raises a NullPointerException carrying that id's resource name, so the order of
 * lookups decides which id is reported when several are missing.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvatia.pay.busiorder.views.ListViewForScrollView;
import com.melvirex.aliyun.talvatia.mobilepush.R;

/**
 * The private constructor leaves bind as the only way to get an instance, and bind checks every
 * field for null first.
 */
public final class ActivityAddBlankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ListViewForScrollView, so the lookup in bind casts the found view to that class
   * and fails if the layout uses a different class.
   */
  @NonNull
  public final ListViewForScrollView addSkdLv;

  @NonNull
  public final LinearLayout addTextLl;

  @NonNull
  public final ImageView dateIv;

  /**
   * Held as a plain View, so only View methods are available without a further cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView rightTV;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  /**
   * Bound as a TextView, while skdNameEt is an EditText, so only TextView methods are reachable
   * through this field.
   */
  @NonNull
  public final TextView skdDateEt;

  @NonNull
  public final TextView skdDateTitleTv;

  @NonNull
  public final TextView skdNTitleTv;

  @NonNull
  public final EditText skdNameEt;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final RelativeLayout toppRl;

  /**
   * Assigns the views found by bind without any checks.
   */
  private ActivityAddBlankBinding(@NonNull RelativeLayout rootView,
      @NonNull ListViewForScrollView addSkdLv, @NonNull LinearLayout addTextLl,
      @NonNull ImageView dateIv, @NonNull View lineView, @NonNull TextView nextTv,
      @NonNull TextView rightTV, @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv,
      @NonNull TextView skTitleTv, @NonNull TextView skdDateEt, @NonNull TextView skdDateTitleTv,
      @NonNull TextView skdNTitleTv, @NonNull EditText skdNameEt, @NonNull RelativeLayout topRl,
      @NonNull RelativeLayout toppRl) {
    this.rootView = rootView;
    this.addSkdLv = addSkdLv;
    this.addTextLl = addTextLl;
    this.dateIv = dateIv;
    this.lineView = lineView;
    this.nextTv = nextTv;
    this.rightTV = rightTV;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
    this.skdDateEt = skdDateEt;
    this.skdDateTitleTv = skdDateTitleTv;
    this.skdNTitleTv = skdNTitleTv;
    this.skdNameEt = skdNameEt;
    this.topRl = topRl;
    this.toppRl = toppRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies LayoutParams to the inflated root. Attachment happens separately through
   * addView, and a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityAddBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind then casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_add_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBlankBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check skips the constructor call and lands on the error path, with id
    // left at the failing value.
    missingId: {
      id = R.id.addSkdLv;
      ListViewForScrollView addSkdLv = ViewBindings.findChildViewById(rootView, id);
      if (addSkdLv == null) {
        break missingId;
      }

      id = R.id.addTextLl;
      LinearLayout addTextLl = ViewBindings.findChildViewById(rootView, id);
      if (addTextLl == null) {
        break missingId;
      }

      id = R.id.dateIv;
      ImageView dateIv = ViewBindings.findChildViewById(rootView, id);
      if (dateIv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.rightTV;
      TextView rightTV = ViewBindings.findChildViewById(rootView, id);
      if (rightTV == null) {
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

      id = R.id.skdDateEt;
      TextView skdDateEt = ViewBindings.findChildViewById(rootView, id);
      if (skdDateEt == null) {
        break missingId;
      }

      id = R.id.skdDateTitleTv;
      TextView skdDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (skdDateTitleTv == null) {
        break missingId;
      }

      id = R.id.skdNTitleTv;
      TextView skdNTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (skdNTitleTv == null) {
        break missingId;
      }

      id = R.id.skdNameEt;
      EditText skdNameEt = ViewBindings.findChildViewById(rootView, id);
      if (skdNameEt == null) {
        break missingId;
      }

      id = R.id.topRl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.toppRl;
      RelativeLayout toppRl = ViewBindings.findChildViewById(rootView, id);
      if (toppRl == null) {
        break missingId;
      }

      // Requires the layout's top element to be a RelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityAddBlankBinding((RelativeLayout) rootView, addSkdLv, addTextLl, dateIv,
          lineView, nextTv, rightTV, skBackIv, skMoreIv, skTitleTv, skdDateEt, skdDateTitleTv,
          skdNTitleTv, skdNameEt, topRl, toppRl);
    }
    // Example: with every view present except toppRl, all 14 earlier lookups succeed and id holds
    // R.id.toppRl when the block is left, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
