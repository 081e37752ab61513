/*
 * Binds the views of the activity_activity_about_us layout to typed final fields, so callers reach
 * them without their own id lookups. Callers either go through inflate, which builds the layout
 * and passes its root to bind, or call bind directly on a root they already hold. bind looks up 17
 * child ids in a fixed order and builds the object only when every lookup succeeds. The first
 * absent id stops the lookup with a NullPointerException naming that id. getRoot hands back the
 * LinearLayout root.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null on any instance a caller receives.
 */
public final class ActivityActivityAboutUsBinding implements ViewBinding {
  /**
   * Top view of the layout. It is private and reached through getRoot, which satisfies the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cacheSizeTv;

  @NonNull
  public final LinearLayout checkUpdateLl;

  @NonNull
  public final TextView checkUpdateTv;

  @NonNull
  public final LinearLayout clearCacheLl;

  @NonNull
  public final TextView clearCacheTv;

  @NonNull
  public final LinearLayout fytLl;

  @NonNull
  public final LinearLayout layoutPersonalInformation;

  @NonNull
  public final LinearLayout layoutUserUseInformation;

  @NonNull
  public final TextView snTv;

  @NonNull
  public final TextView tvPersonalInformation;

  @NonNull
  public final TextView tvSpecial;

  @NonNull
  public final LinearLayout userSpecial;

  @NonNull
  public final LinearLayout userXyLl;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final TextView xieyiTv;

  @NonNull
  public final LinearLayout yinsiLl;

  @NonNull
  public final TextView yinsiTv;

  /**
   * Stores what bind found and does no checks of its own, so the non-null guarantee rests entirely
   * on the checks in bind.
   */
  private ActivityActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cacheSizeTv, @NonNull LinearLayout checkUpdateLl,
      @NonNull TextView checkUpdateTv, @NonNull LinearLayout clearCacheLl,
      @NonNull TextView clearCacheTv, @NonNull LinearLayout fytLl,
      @NonNull LinearLayout layoutPersonalInformation,
      @NonNull LinearLayout layoutUserUseInformation, @NonNull TextView snTv,
      @NonNull TextView tvPersonalInformation, @NonNull TextView tvSpecial,
      @NonNull LinearLayout userSpecial, @NonNull LinearLayout userXyLl,
      @NonNull TextView versionTv, @NonNull TextView xieyiTv, @NonNull LinearLayout yinsiLl,
      @NonNull TextView yinsiTv) {
    this.rootView = rootView;
    this.cacheSizeTv = cacheSizeTv;
    this.checkUpdateLl = checkUpdateLl;
    this.checkUpdateTv = checkUpdateTv;
    this.clearCacheLl = clearCacheLl;
    this.clearCacheTv = clearCacheTv;
    this.fytLl = fytLl;
    this.layoutPersonalInformation = layoutPersonalInformation;
    this.layoutUserUseInformation = layoutUserUseInformation;
    this.snTv = snTv;
    this.tvPersonalInformation = tvPersonalInformation;
    this.tvSpecial = tvSpecial;
    this.userSpecial = userSpecial;
    this.userXyLl = userXyLl;
    this.versionTv = versionTv;
    this.xieyiTv = xieyiTv;
    this.yinsiLl = yinsiLl;
    this.yinsiTv = yinsiTv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container, so the root gets no LayoutParams from a parent and stays
   * detached for the caller to place.
   */
  @NonNull
  public static ActivityActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. Passing the parent still lets the inflater build
    // matching LayoutParams for root, and inflating with true would return the parent rather than
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_activity_about_us, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityAboutUsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, for the error message below.
    int id;
    // Any break jumps past the return to the error path. Falling through every check reaches the
    // return inside the block.
    missingId: {
      id = R.id.cacheSizeTv;
      // findChildViewById yields null when no view with this id is found under rootView. The
      // assignment casts to the local's type, so a view of another class fails here with
      // ClassCastException.
      TextView cacheSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeTv == null) {
        break missingId;
      }

      id = R.id.checkUpdateLl;
      LinearLayout checkUpdateLl = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateLl == null) {
        break missingId;
      }

      id = R.id.checkUpdateTv;
      TextView checkUpdateTv = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateTv == null) {
        break missingId;
      }

      id = R.id.clearCacheLl;
      LinearLayout clearCacheLl = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLl == null) {
        break missingId;
      }

      id = R.id.clearCacheTv;
      TextView clearCacheTv = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheTv == null) {
        break missingId;
      }

      id = R.id.fytLl;
      LinearLayout fytLl = ViewBindings.findChildViewById(rootView, id);
      if (fytLl == null) {
        break missingId;
      }

      id = R.id.layoutPersonalInformation;
      LinearLayout layoutPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPersonalInformation == null) {
        break missingId;
      }

      id = R.id.layoutUserUseInformation;
      LinearLayout layoutUserUseInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserUseInformation == null) {
        break missingId;
      }

      id = R.id.snTv;
      TextView snTv = ViewBindings.findChildViewById(rootView, id);
      if (snTv == null) {
        break missingId;
      }

      id = R.id.tvPersonalInformation;
      TextView tvPersonalInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInformation == null) {
        break missingId;
      }

      id = R.id.tvSpecial;
      TextView tvSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecial == null) {
        break missingId;
      }

      id = R.id.userSpecial;
      LinearLayout userSpecial = ViewBindings.findChildViewById(rootView, id);
      if (userSpecial == null) {
        break missingId;
      }

      id = R.id.userXyLl;
      LinearLayout userXyLl = ViewBindings.findChildViewById(rootView, id);
      if (userXyLl == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.xieyiTv;
      TextView xieyiTv = ViewBindings.findChildViewById(rootView, id);
      if (xieyiTv == null) {
        break missingId;
      }

      id = R.id.yinsiLl;
      LinearLayout yinsiLl = ViewBindings.findChildViewById(rootView, id);
      if (yinsiLl == null) {
        break missingId;
      }

      id = R.id.yinsiTv;
      TextView yinsiTv = ViewBindings.findChildViewById(rootView, id);
      if (yinsiTv == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. A root of another type throws
      // ClassCastException.
      return new ActivityActivityAboutUsBinding((LinearLayout) rootView, cacheSizeTv, checkUpdateLl,
          checkUpdateTv, clearCacheLl, clearCacheTv, fytLl, layoutPersonalInformation,
          layoutUserUseInformation, snTv, tvPersonalInformation, tvSpecial, userSpecial, userXyLl,
          versionTv, xieyiTv, yinsiLl, yinsiTv);
    }
    // Example: if only versionTv is absent, the 13 earlier lookups pass and id still equals
    // R.id.versionTv, so getResourceName yields the full package:id/versionTv name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
