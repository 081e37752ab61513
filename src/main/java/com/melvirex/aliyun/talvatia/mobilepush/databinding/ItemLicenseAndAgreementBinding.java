/*
 * Holds typed references to the views of the item_license_and_agreement layout, so callers can
 * reach them without their own id lookups. The inflate overloads build the view tree from that
 * layout and pass its root to bind. bind looks up each required child by id, fails with the name
 * of the first one it cannot find, and otherwise passes every found view to the private
 * constructor. The resulting object stores only these references and keeps no other state. Its
 * root, returned by getRoot, is the layout's top-level LinearLayout, which is also exposed as
 * rootLl.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

/**
 * Exposes the views as public final fields set once in the constructor. They are all non-null
 * because bind reaches the constructor only after every lookup has succeeded.
 */
public final class ItemLicenseAndAgreementBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field refers to a view found by its own id, so the fields say nothing about which
   * container holds which view; only the layout resource decides that.
   */
  @NonNull
  public final ConstraintLayout agreementCenterCtl;

  @NonNull
  public final ImageView agreementCenterIv;

  @NonNull
  public final TextView agreementCenterTv;

  @NonNull
  public final ConstraintLayout agreementLeftCtl;

  @NonNull
  public final ImageView agreementLeftIv;

  @NonNull
  public final TextView agreementLeftTv;

  @NonNull
  public final LinearLayout agreementLl;

  @NonNull
  public final ConstraintLayout agreementRightCtl;

  @NonNull
  public final ImageView agreementRightIv;

  @NonNull
  public final TextView agreementRightTv;

  @NonNull
  public final ImageView centerAgreeBigIv;

  @NonNull
  public final ImageView leftAgreeBigIv;

  @NonNull
  public final ImageView leftChangeBigIv;

  @NonNull
  public final ConstraintLayout licenseLeftCtl;

  @NonNull
  public final ImageView licenseLeftIv;

  @NonNull
  public final TextView licenseLeftTipsTv;

  @NonNull
  public final TextView licenseLeftTv;

  @NonNull
  public final LinearLayout licenseLl;

  @NonNull
  public final ImageView licenseRightIv;

  @NonNull
  public final TextView licenseRightTipsTv;

  @NonNull
  public final TextView licenseRightTv;

  @NonNull
  public final ConstraintLayout licenserightCtl;

  @NonNull
  public final ImageView rightAgreeBigIv;

  @NonNull
  public final ImageView rightChangeBigIv;

  /**
   * Same object as rootView: bind takes it from a cast of the root, not from an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final LinearLayout warnLl;

  @NonNull
  public final TextView warnTv;

  /**
   * Private, so instances come only from bind; it stores each argument as given without checks and
   * relies on bind to have verified them.
   */
  private ItemLicenseAndAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout agreementCenterCtl, @NonNull ImageView agreementCenterIv,
      @NonNull TextView agreementCenterTv, @NonNull ConstraintLayout agreementLeftCtl,
      @NonNull ImageView agreementLeftIv, @NonNull TextView agreementLeftTv,
      @NonNull LinearLayout agreementLl, @NonNull ConstraintLayout agreementRightCtl,
      @NonNull ImageView agreementRightIv, @NonNull TextView agreementRightTv,
      @NonNull ImageView centerAgreeBigIv, @NonNull ImageView leftAgreeBigIv,
      @NonNull ImageView leftChangeBigIv, @NonNull ConstraintLayout licenseLeftCtl,
      @NonNull ImageView licenseLeftIv, @NonNull TextView licenseLeftTipsTv,
      @NonNull TextView licenseLeftTv, @NonNull LinearLayout licenseLl,
      @NonNull ImageView licenseRightIv, @NonNull TextView licenseRightTipsTv,
      @NonNull TextView licenseRightTv, @NonNull ConstraintLayout licenserightCtl,
      @NonNull ImageView rightAgreeBigIv, @NonNull ImageView rightChangeBigIv,
      @NonNull LinearLayout rootLl, @NonNull LinearLayout warnLl, @NonNull TextView warnTv) {
    this.rootView = rootView;
    this.agreementCenterCtl = agreementCenterCtl;
    this.agreementCenterIv = agreementCenterIv;
    this.agreementCenterTv = agreementCenterTv;
    this.agreementLeftCtl = agreementLeftCtl;
    this.agreementLeftIv = agreementLeftIv;
    this.agreementLeftTv = agreementLeftTv;
    this.agreementLl = agreementLl;
    this.agreementRightCtl = agreementRightCtl;
    this.agreementRightIv = agreementRightIv;
    this.agreementRightTv = agreementRightTv;
    this.centerAgreeBigIv = centerAgreeBigIv;
    this.leftAgreeBigIv = leftAgreeBigIv;
    this.leftChangeBigIv = leftChangeBigIv;
    this.licenseLeftCtl = licenseLeftCtl;
    this.licenseLeftIv = licenseLeftIv;
    this.licenseLeftTipsTv = licenseLeftTipsTv;
    this.licenseLeftTv = licenseLeftTv;
    this.licenseLl = licenseLl;
    this.licenseRightIv = licenseRightIv;
    this.licenseRightTipsTv = licenseRightTipsTv;
    this.licenseRightTv = licenseRightTv;
    this.licenserightCtl = licenserightCtl;
    this.rightAgreeBigIv = rightAgreeBigIv;
    this.rightChangeBigIv = rightChangeBigIv;
    this.rootLl = rootLl;
    this.warnLl = warnLl;
    this.warnTv = warnTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLicenseAndAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLicenseAndAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns this layout's own
    // root rather than the parent; a parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_license_and_agreement, parent, false);
    // Attaching here, after inflation, keeps root as the layout's top view; attachToParent true
    // requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so when a view is missing the exception is thrown with root
    // already added to the parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the casts below throw ClassCastException, and it must
   * contain every id checked below.
   */
  @NonNull
  public static ItemLicenseAndAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and each one sets id before its check, so on exit id names the
    // first absent view. For example, if agreementCenterCtl and agreementCenterIv are found but
    // agreementCenterTv is not, id is R.id.agreementCenterTv and the later views are never
    // searched.
    missingId: {
      id = R.id.agreementCenterCtl;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // id. The declared type decides what class the result is cast to, so a view of another class
      // under this id fails with ClassCastException.
      ConstraintLayout agreementCenterCtl = ViewBindings.findChildViewById(rootView, id);
      if (agreementCenterCtl == null) {
        break missingId;
      }

      id = R.id.agreementCenterIv;
      ImageView agreementCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (agreementCenterIv == null) {
        break missingId;
      }

      id = R.id.agreementCenterTv;
      TextView agreementCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementCenterTv == null) {
        break missingId;
      }

      id = R.id.agreementLeftCtl;
      ConstraintLayout agreementLeftCtl = ViewBindings.findChildViewById(rootView, id);
      if (agreementLeftCtl == null) {
        break missingId;
      }

      id = R.id.agreementLeftIv;
      ImageView agreementLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (agreementLeftIv == null) {
        break missingId;
      }

      id = R.id.agreementLeftTv;
      TextView agreementLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementLeftTv == null) {
        break missingId;
      }

      id = R.id.agreementLl;
      LinearLayout agreementLl = ViewBindings.findChildViewById(rootView, id);
      if (agreementLl == null) {
        break missingId;
      }

      id = R.id.agreementRightCtl;
      ConstraintLayout agreementRightCtl = ViewBindings.findChildViewById(rootView, id);
      if (agreementRightCtl == null) {
        break missingId;
      }

      id = R.id.agreementRightIv;
      ImageView agreementRightIv = ViewBindings.findChildViewById(rootView, id);
      if (agreementRightIv == null) {
        break missingId;
      }

      id = R.id.agreementRightTv;
      TextView agreementRightTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementRightTv == null) {
        break missingId;
      }

      id = R.id.centerAgreeBigIv;
      ImageView centerAgreeBigIv = ViewBindings.findChildViewById(rootView, id);
      if (centerAgreeBigIv == null) {
        break missingId;
      }

      id = R.id.leftAgreeBigIv;
      ImageView leftAgreeBigIv = ViewBindings.findChildViewById(rootView, id);
      if (leftAgreeBigIv == null) {
        break missingId;
      }

      id = R.id.leftChangeBigIv;
      ImageView leftChangeBigIv = ViewBindings.findChildViewById(rootView, id);
      if (leftChangeBigIv == null) {
        break missingId;
      }

      id = R.id.licenseLeftCtl;
      ConstraintLayout licenseLeftCtl = ViewBindings.findChildViewById(rootView, id);
      if (licenseLeftCtl == null) {
        break missingId;
      }

      id = R.id.licenseLeftIv;
      ImageView licenseLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (licenseLeftIv == null) {
        break missingId;
      }

      id = R.id.licenseLeftTipsTv;
      TextView licenseLeftTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseLeftTipsTv == null) {
        break missingId;
      }

      id = R.id.licenseLeftTv;
      TextView licenseLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseLeftTv == null) {
        break missingId;
      }

      id = R.id.licenseLl;
      LinearLayout licenseLl = ViewBindings.findChildViewById(rootView, id);
      if (licenseLl == null) {
        break missingId;
      }

      id = R.id.licenseRightIv;
      ImageView licenseRightIv = ViewBindings.findChildViewById(rootView, id);
      if (licenseRightIv == null) {
        break missingId;
      }

      id = R.id.licenseRightTipsTv;
      TextView licenseRightTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseRightTipsTv == null) {
        break missingId;
      }

      id = R.id.licenseRightTv;
      TextView licenseRightTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseRightTv == null) {
        break missingId;
      }

      id = R.id.licenserightCtl;
      ConstraintLayout licenserightCtl = ViewBindings.findChildViewById(rootView, id);
      if (licenserightCtl == null) {
        break missingId;
      }

      id = R.id.rightAgreeBigIv;
      ImageView rightAgreeBigIv = ViewBindings.findChildViewById(rootView, id);
      if (rightAgreeBigIv == null) {
        break missingId;
      }

      id = R.id.rightChangeBigIv;
      ImageView rightChangeBigIv = ViewBindings.findChildViewById(rootView, id);
      if (rightChangeBigIv == null) {
        break missingId;
      }

      // rootLl needs no lookup or null check because it is the root itself, so this step can never
      // send control to the missing-id exit.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.warnLl;
      LinearLayout warnLl = ViewBindings.findChildViewById(rootView, id);
      if (warnLl == null) {
        break missingId;
      }

      id = R.id.warnTv;
      TextView warnTv = ViewBindings.findChildViewById(rootView, id);
      if (warnTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as rootLl.
      return new ItemLicenseAndAgreementBinding((LinearLayout) rootView, agreementCenterCtl,
          agreementCenterIv, agreementCenterTv, agreementLeftCtl, agreementLeftIv, agreementLeftTv,
          agreementLl, agreementRightCtl, agreementRightIv, agreementRightTv, centerAgreeBigIv,
          leftAgreeBigIv, leftChangeBigIv, licenseLeftCtl, licenseLeftIv, licenseLeftTipsTv,
          licenseLeftTv, licenseLl, licenseRightIv, licenseRightTipsTv, licenseRightTv,
          licenserightCtl, rightAgreeBigIv, rightChangeBigIv, rootLl, warnLl, warnTv);
    }
    // Reached only by a break. getResourceName turns the numeric id into a package:type/entry
    // name, for example one ending in id/warnTv, so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception carries the resource name, a layout that lacks one of these views
    // fails here at bind time instead of on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
