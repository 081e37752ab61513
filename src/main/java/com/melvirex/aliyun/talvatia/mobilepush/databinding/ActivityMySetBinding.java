/*
 * Holds typed references to the twenty children of the activity_my_set layout and to its
 * LinearLayout root, so callers reach each widget through a field instead of repeated lookups.
 * Either inflate overload builds the view tree from R.layout.activity_my_set and hands the root to
 * bind. bind resolves every child by ID and passes them all to the private constructor, and it can
 * also be called directly on a tree inflated elsewhere. All fields are final and set once, so a
 * binding always reflects the tree it was built from. A missing child stops binding with an
 * exception that names that child's resource ID.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityMySetBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind casts the view it
   * receives to LinearLayout, so a layout whose root is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsTv;

  /**
   * Typed only as View, like line001 and line002, so the layout may use any widget class for this
   * ID.
   */
  @NonNull
  public final View kpLineView;

  @NonNull
  public final LinearLayout layoutKpSet;

  @NonNull
  public final LinearLayout layoutLogoff;

  @NonNull
  public final LinearLayout layoutPlaySet;

  @NonNull
  public final View line001;

  @NonNull
  public final View line002;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final LinearLayout modifyPwdLl;

  @NonNull
  public final LinearLayout msgManagerLl;

  @NonNull
  public final TextView setBindPhoneDescTv;

  @NonNull
  public final LinearLayout setBindPhoneLl;

  @NonNull
  public final TextView setBindPhoneTv;

  @NonNull
  public final LinearLayout setChangeAccountLl;

  @NonNull
  public final TextView setManagerPwdDescTv;

  @NonNull
  public final LinearLayout setManagerPwdLl;

  @NonNull
  public final TextView setManagerPwdTv;

  @NonNull
  public final TextView tvPlaySet;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final LinearLayout unbindAccountLl;

  /**
   * Private, so instances come only from bind, which passes every argument only after finding it
   * as a non-null child under the root.
   */
  private ActivityMySetBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsTv,
      @NonNull View kpLineView, @NonNull LinearLayout layoutKpSet,
      @NonNull LinearLayout layoutLogoff, @NonNull LinearLayout layoutPlaySet,
      @NonNull View line001, @NonNull View line002, @NonNull Button logoutBtn,
      @NonNull LinearLayout modifyPwdLl, @NonNull LinearLayout msgManagerLl,
      @NonNull TextView setBindPhoneDescTv, @NonNull LinearLayout setBindPhoneLl,
      @NonNull TextView setBindPhoneTv, @NonNull LinearLayout setChangeAccountLl,
      @NonNull TextView setManagerPwdDescTv, @NonNull LinearLayout setManagerPwdLl,
      @NonNull TextView setManagerPwdTv, @NonNull TextView tvPlaySet, @NonNull TextView tvTest,
      @NonNull LinearLayout unbindAccountLl) {
    this.rootView = rootView;
    this.aboutUsTv = aboutUsTv;
    this.kpLineView = kpLineView;
    this.layoutKpSet = layoutKpSet;
    this.layoutLogoff = layoutLogoff;
    this.layoutPlaySet = layoutPlaySet;
    this.line001 = line001;
    this.line002 = line002;
    this.logoutBtn = logoutBtn;
    this.modifyPwdLl = modifyPwdLl;
    this.msgManagerLl = msgManagerLl;
    this.setBindPhoneDescTv = setBindPhoneDescTv;
    this.setBindPhoneLl = setBindPhoneLl;
    this.setBindPhoneTv = setBindPhoneTv;
    this.setChangeAccountLl = setChangeAccountLl;
    this.setManagerPwdDescTv = setManagerPwdDescTv;
    this.setManagerPwdLl = setManagerPwdLl;
    this.setManagerPwdTv = setManagerPwdTv;
    this.tvPlaySet = tvPlaySet;
    this.tvTest = tvTest;
    this.unbindAccountLl = unbindAccountLl;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attachment, so the root's layout_*
   * attributes are not turned into LayoutParams by a parent.
   */
  @NonNull
  public static ActivityMySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build LayoutParams for the root, but always inflates
    // detached; attaching is done separately below so that bind receives the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_my_set, parent, false);
    // When attachToParent is true, parent must be non-null, or this call fails on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMySetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so when a break leaves this block it still holds the
    // ID that failed; for example, if aboutUsTv is found but kpLineView is not, the exception
    // names R.id.kpLineView.
    missingId: {
      id = R.id.aboutUsTv;
      // findChildViewById is generic, so a child that exists under this ID but has an incompatible
      // class throws ClassCastException at this assignment instead of reaching the missing-ID
      // report.
      TextView aboutUsTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsTv == null) {
        break missingId;
      }

      id = R.id.kpLineView;
      View kpLineView = ViewBindings.findChildViewById(rootView, id);
      if (kpLineView == null) {
        break missingId;
      }

      id = R.id.layoutKpSet;
      LinearLayout layoutKpSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutKpSet == null) {
        break missingId;
      }

      id = R.id.layoutLogoff;
      LinearLayout layoutLogoff = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoff == null) {
        break missingId;
      }

      id = R.id.layoutPlaySet;
      LinearLayout layoutPlaySet = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlaySet == null) {
        break missingId;
      }

      id = R.id.line001;
      View line001 = ViewBindings.findChildViewById(rootView, id);
      if (line001 == null) {
        break missingId;
      }

      id = R.id.line002;
      View line002 = ViewBindings.findChildViewById(rootView, id);
      if (line002 == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.modifyPwdLl;
      LinearLayout modifyPwdLl = ViewBindings.findChildViewById(rootView, id);
      if (modifyPwdLl == null) {
        break missingId;
      }

      id = R.id.msgManagerLl;
      LinearLayout msgManagerLl = ViewBindings.findChildViewById(rootView, id);
      if (msgManagerLl == null) {
        break missingId;
      }

      id = R.id.setBindPhoneDescTv;
      TextView setBindPhoneDescTv = ViewBindings.findChildViewById(rootView, id);
      if (setBindPhoneDescTv == null) {
        break missingId;
      }

      id = R.id.setBindPhoneLl;
      LinearLayout setBindPhoneLl = ViewBindings.findChildViewById(rootView, id);
      if (setBindPhoneLl == null) {
        break missingId;
      }

      id = R.id.setBindPhoneTv;
      TextView setBindPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (setBindPhoneTv == null) {
        break missingId;
      }

      id = R.id.setChangeAccountLl;
      LinearLayout setChangeAccountLl = ViewBindings.findChildViewById(rootView, id);
      if (setChangeAccountLl == null) {
        break missingId;
      }

      id = R.id.setManagerPwdDescTv;
      TextView setManagerPwdDescTv = ViewBindings.findChildViewById(rootView, id);
      if (setManagerPwdDescTv == null) {
        break missingId;
      }

      id = R.id.setManagerPwdLl;
      LinearLayout setManagerPwdLl = ViewBindings.findChildViewById(rootView, id);
      if (setManagerPwdLl == null) {
        break missingId;
      }

      id = R.id.setManagerPwdTv;
      TextView setManagerPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (setManagerPwdTv == null) {
        break missingId;
      }

      id = R.id.tvPlaySet;
      TextView tvPlaySet = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySet == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.unbindAccountLl;
      LinearLayout unbindAccountLl = ViewBindings.findChildViewById(rootView, id);
      if (unbindAccountLl == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the argument order must match the
      // constructor's parameter list exactly, because many neighbours share a type and a swap
      // would still compile.
      return new ActivityMySetBinding((LinearLayout) rootView, aboutUsTv, kpLineView, layoutKpSet,
          layoutLogoff, layoutPlaySet, line001, line002, logoutBtn, modifyPwdLl, msgManagerLl,
          setBindPhoneDescTv, setBindPhoneLl, setBindPhoneTv, setChangeAccountLl,
          setManagerPwdDescTv, setManagerPwdLl, setManagerPwdTv, tvPlaySet, tvTest, unbindAccountLl);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; this
    // line runs only after a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
