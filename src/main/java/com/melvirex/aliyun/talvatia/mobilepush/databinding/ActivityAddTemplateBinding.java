/*
 * Gives typed access to the views of the activity_add_template layout, which include a ViewPager,
 * image views and several text views. Inflating through either inflate method, or passing an
 * already inflated view, leads to bind. bind checks that each of the twelve required children
 * exists before calling the private constructor. The result exposes the root LinearLayout through
 * getRoot and final fields for each found view.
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
import androidx.viewpager.widget.ViewPager;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityAddTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so the layout's top element
   * must be that type or bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addBlankRl;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final TextView changNameTv;

  @NonNull
  public final TextView cjTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final TextView rightTV;

  /**
   * The lookup is generic and the cast to ViewPager happens on assignment in bind, so an element
   * of another class under this id fails there with ClassCastException.
   */
  @NonNull
  public final ViewPager selectViewPager;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  /**
   * Only bind calls this, after every reference has been checked for null, so each field is set
   * once and never holds null.
   */
  private ActivityAddTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addBlankRl, @NonNull ImageView addIv, @NonNull TextView changNameTv,
      @NonNull TextView cjTv, @NonNull TextView descTv, @NonNull ImageView leftIv,
      @NonNull ImageView rightIv, @NonNull TextView rightTV, @NonNull ViewPager selectViewPager,
      @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv) {
    this.rootView = rootView;
    this.addBlankRl = addBlankRl;
    this.addIv = addIv;
    this.changNameTv = changNameTv;
    this.cjTv = cjTv;
    this.descTv = descTv;
    this.leftIv = leftIv;
    this.rightIv = rightIv;
    this.rightTV = rightTV;
    this.selectViewPager = selectViewPager;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's root, not the parent.
    // The optional attach happens afterwards, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_add_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Views are checked in this order, and the first one missing ends the search. For example,
      // with descTv and selectViewPager both absent, only descTv ends up in the error.
      id = R.id.addBlankRl;
      RelativeLayout addBlankRl = ViewBindings.findChildViewById(rootView, id);
      if (addBlankRl == null) {
        break missingId;
      }

      id = R.id.addIv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.changNameTv;
      TextView changNameTv = ViewBindings.findChildViewById(rootView, id);
      if (changNameTv == null) {
        break missingId;
      }

      id = R.id.cjTv;
      TextView cjTv = ViewBindings.findChildViewById(rootView, id);
      if (cjTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.leftIv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.rightIv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightTV;
      TextView rightTV = ViewBindings.findChildViewById(rootView, id);
      if (rightTV == null) {
        break missingId;
      }

      // selectViewPager comes from AndroidX, so the layout must declare that widget or a subclass
      // of it for this id.
      id = R.id.selectViewPager;
      ViewPager selectViewPager = ViewBindings.findChildViewById(rootView, id);
      if (selectViewPager == null) {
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

      // Reached only after all twelve lookups succeed, so no argument is null here.
      return new ActivityAddTemplateBinding((LinearLayout) rootView, addBlankRl, addIv, changNameTv,
          cjTv, descTv, leftIv, rightIv, rightTV, selectViewPager, skBackIv, skMoreIv, skTitleTv);
    }
    // The id left by the break is turned into a name such as package:id/leftIv, so the exception
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
