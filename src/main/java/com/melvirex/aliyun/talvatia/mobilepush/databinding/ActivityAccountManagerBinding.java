/*
 * Binds the activity_account_manager layout by holding a typed reference to each of the 26 views
 * the code needs under the root LinearLayout, so callers reach them as fields. inflate builds the
 * view tree and passes it to bind. bind looks up every ID in turn and constructs the binding only
 * when all are found; otherwise it throws a NullPointerException naming the first missing ID. The
 * constructor is private, so bind is the only place instances come from.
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

public final class ActivityAccountManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below is final and non-null once the binding exists, because bind
   * refuses to construct it while any lookup returns null.
   */
  @NonNull
  public final ImageView adminPwdTipsIv;

  @NonNull
  public final TextView bbTv;

  @NonNull
  public final RelativeLayout cancelAccountRl;

  @NonNull
  public final ImageView changeAccoutIv;

  @NonNull
  public final TextView changeAccoutTv;

  @NonNull
  public final RelativeLayout changeAdminPwdRl;

  @NonNull
  public final RelativeLayout changePasswordRl;

  @NonNull
  public final RelativeLayout changePhoneRl;

  @NonNull
  public final ImageView deleteTvIv;

  @NonNull
  public final TextView loginIdTv;

  @NonNull
  public final TextView logoutTv;

  @NonNull
  public final TextView mchntJcTv;

  @NonNull
  public final TextView passwordHintTv;

  /**
   * Each field matches the R.id constant of the same name that bind uses to look it up, as rightTV
   * comes from R.id.rightTV.
   */
  @NonNull
  public final TextView rightTV;

  @NonNull
  public final TextView roleTagTv;

  @NonNull
  public final TextView setBindPhoneDescTv;

  @NonNull
  public final TextView setManagerPwdDescTv;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  @NonNull
  public final RelativeLayout toppRl;

  @NonNull
  public final RelativeLayout unbindAccountLl;

  @NonNull
  public final ImageView userIv;

  @NonNull
  public final TextView userNmTv;

  @NonNull
  public final RelativeLayout userRl;

  @NonNull
  public final LinearLayout yhLl;

  /**
   * Takes the root plus the 26 views in the same order as the fields, and bind passes them by
   * position. Many share a type, so swapping two TextViews would compile and silently bind the
   * wrong view.
   */
  private ActivityAccountManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adminPwdTipsIv, @NonNull TextView bbTv,
      @NonNull RelativeLayout cancelAccountRl, @NonNull ImageView changeAccoutIv,
      @NonNull TextView changeAccoutTv, @NonNull RelativeLayout changeAdminPwdRl,
      @NonNull RelativeLayout changePasswordRl, @NonNull RelativeLayout changePhoneRl,
      @NonNull ImageView deleteTvIv, @NonNull TextView loginIdTv, @NonNull TextView logoutTv,
      @NonNull TextView mchntJcTv, @NonNull TextView passwordHintTv, @NonNull TextView rightTV,
      @NonNull TextView roleTagTv, @NonNull TextView setBindPhoneDescTv,
      @NonNull TextView setManagerPwdDescTv, @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv,
      @NonNull TextView skTitleTv, @NonNull RelativeLayout toppRl,
      @NonNull RelativeLayout unbindAccountLl, @NonNull ImageView userIv, @NonNull TextView userNmTv,
      @NonNull RelativeLayout userRl, @NonNull LinearLayout yhLl) {
    this.rootView = rootView;
    this.adminPwdTipsIv = adminPwdTipsIv;
    this.bbTv = bbTv;
    this.cancelAccountRl = cancelAccountRl;
    this.changeAccoutIv = changeAccoutIv;
    this.changeAccoutTv = changeAccoutTv;
    this.changeAdminPwdRl = changeAdminPwdRl;
    this.changePasswordRl = changePasswordRl;
    this.changePhoneRl = changePhoneRl;
    this.deleteTvIv = deleteTvIv;
    this.loginIdTv = loginIdTv;
    this.logoutTv = logoutTv;
    this.mchntJcTv = mchntJcTv;
    this.passwordHintTv = passwordHintTv;
    this.rightTV = rightTV;
    this.roleTagTv = roleTagTv;
    this.setBindPhoneDescTv = setBindPhoneDescTv;
    this.setManagerPwdDescTv = setManagerPwdDescTv;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
    this.toppRl = toppRl;
    this.unbindAccountLl = unbindAccountLl;
    this.userIv = userIv;
    this.userNmTv = userNmTv;
    this.userRl = userRl;
    this.yhLl = yhLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView adds the root
    // afterwards, so bind always gets the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    // parent is marked Nullable, but this branch calls it directly, so callers passing true must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up one at a time under rootView, in the same order as the constructor
   * parameters, and stops at the first one not found. findChildViewById searches the children of
   * rootView, not rootView itself, which is why the root is cast rather than looked up.
   */
  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Example of the failure path: if the layout lacked adminPwdTipsIv, the break here skips
      // every later lookup. The exception then names only this ID, even if other views are missing
      // too.
      id = R.id.adminPwdTipsIv;
      ImageView adminPwdTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (adminPwdTipsIv == null) {
        break missingId;
      }

      id = R.id.bbTv;
      TextView bbTv = ViewBindings.findChildViewById(rootView, id);
      if (bbTv == null) {
        break missingId;
      }

      id = R.id.cancelAccountRl;
      RelativeLayout cancelAccountRl = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountRl == null) {
        break missingId;
      }

      id = R.id.changeAccoutIv;
      ImageView changeAccoutIv = ViewBindings.findChildViewById(rootView, id);
      if (changeAccoutIv == null) {
        break missingId;
      }

      id = R.id.changeAccoutTv;
      TextView changeAccoutTv = ViewBindings.findChildViewById(rootView, id);
      if (changeAccoutTv == null) {
        break missingId;
      }

      id = R.id.changeAdminPwdRl;
      RelativeLayout changeAdminPwdRl = ViewBindings.findChildViewById(rootView, id);
      if (changeAdminPwdRl == null) {
        break missingId;
      }

      id = R.id.changePasswordRl;
      RelativeLayout changePasswordRl = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordRl == null) {
        break missingId;
      }

      id = R.id.changePhoneRl;
      RelativeLayout changePhoneRl = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneRl == null) {
        break missingId;
      }

      id = R.id.deleteTvIv;
      ImageView deleteTvIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTvIv == null) {
        break missingId;
      }

      id = R.id.loginIdTv;
      TextView loginIdTv = ViewBindings.findChildViewById(rootView, id);
      if (loginIdTv == null) {
        break missingId;
      }

      id = R.id.logoutTv;
      TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutTv == null) {
        break missingId;
      }

      id = R.id.mchntJcTv;
      TextView mchntJcTv = ViewBindings.findChildViewById(rootView, id);
      if (mchntJcTv == null) {
        break missingId;
      }

      id = R.id.passwordHintTv;
      TextView passwordHintTv = ViewBindings.findChildViewById(rootView, id);
      if (passwordHintTv == null) {
        break missingId;
      }

      id = R.id.rightTV;
      TextView rightTV = ViewBindings.findChildViewById(rootView, id);
      if (rightTV == null) {
        break missingId;
      }

      id = R.id.roleTagTv;
      TextView roleTagTv = ViewBindings.findChildViewById(rootView, id);
      if (roleTagTv == null) {
        break missingId;
      }

      id = R.id.setBindPhoneDescTv;
      TextView setBindPhoneDescTv = ViewBindings.findChildViewById(rootView, id);
      if (setBindPhoneDescTv == null) {
        break missingId;
      }

      id = R.id.setManagerPwdDescTv;
      TextView setManagerPwdDescTv = ViewBindings.findChildViewById(rootView, id);
      if (setManagerPwdDescTv == null) {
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
      RelativeLayout toppRl = ViewBindings.findChildViewById(rootView, id);
      if (toppRl == null) {
        break missingId;
      }

      id = R.id.unbindAccountLl;
      RelativeLayout unbindAccountLl = ViewBindings.findChildViewById(rootView, id);
      if (unbindAccountLl == null) {
        break missingId;
      }

      id = R.id.userIv;
      ImageView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.userNmTv;
      TextView userNmTv = ViewBindings.findChildViewById(rootView, id);
      if (userNmTv == null) {
        break missingId;
      }

      id = R.id.userRl;
      RelativeLayout userRl = ViewBindings.findChildViewById(rootView, id);
      if (userRl == null) {
        break missingId;
      }

      // yhLl is the last lookup, so reaching the return below means all 26 views were found.
      id = R.id.yhLl;
      LinearLayout yhLl = ViewBindings.findChildViewById(rootView, id);
      if (yhLl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so the layout's top element must be a
      // LinearLayout.
      return new ActivityAccountManagerBinding((LinearLayout) rootView, adminPwdTipsIv, bbTv,
          cancelAccountRl, changeAccoutIv, changeAccoutTv, changeAdminPwdRl, changePasswordRl,
          changePhoneRl, deleteTvIv, loginIdTv, logoutTv, mchntJcTv, passwordHintTv, rightTV,
          roleTagTv, setBindPhoneDescTv, setManagerPwdDescTv, skBackIv, skMoreIv, skTitleTv, toppRl,
          unbindAccountLl, userIv, userNmTv, userRl, yhLl);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
