/*
 * Binds the activity_code_define layout to typed references for its child views, so callers reach
 * each view through a final field instead of repeated lookups. Both inflate overloads end in bind,
 * which looks up each required id under the root. Only when every id is found does bind pass the
 * views to the private constructor; the first missing one ends in an exception that names it. An
 * instance holds nothing but these view references, and getRoot returns the root LinearLayout for
 * the caller to place on screen.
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

public final class ActivityCodeDefineBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout rather
   * than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field refers to one child view found by bind. The constructor is private and bind
   * checks every lookup for null before calling it, so no field is null on a built instance.
   */
  @NonNull
  public final ImageView backBgIv;

  @NonNull
  public final RelativeLayout backgLl;

  /**
   * bg1Ll through bg5Ll are five separate LinearLayout children, each looked up by its own id;
   * this class treats them alike and does not relate them to one another.
   */
  @NonNull
  public final LinearLayout bg1Ll;

  @NonNull
  public final LinearLayout bg2Ll;

  @NonNull
  public final LinearLayout bg3Ll;

  @NonNull
  public final LinearLayout bg4Ll;

  @NonNull
  public final LinearLayout bg5Ll;

  @NonNull
  public final LinearLayout bottLl;

  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final TextView idNameTv;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final ImageView logIv;

  @NonNull
  public final ImageView qrIv;

  @NonNull
  public final TextView rightTV;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final LinearLayout setBgLl;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  @NonNull
  public final TextView swTv;

  /**
   * Private so that bind is the only way to build an instance; it stores each argument as given
   * and makes no checks of its own, relying on bind to have rejected nulls.
   */
  private ActivityCodeDefineBinding(@NonNull LinearLayout rootView, @NonNull ImageView backBgIv,
      @NonNull RelativeLayout backgLl, @NonNull LinearLayout bg1Ll, @NonNull LinearLayout bg2Ll,
      @NonNull LinearLayout bg3Ll, @NonNull LinearLayout bg4Ll, @NonNull LinearLayout bg5Ll,
      @NonNull LinearLayout bottLl, @NonNull ImageView bottomIv, @NonNull TextView idNameTv,
      @NonNull TextView idTv, @NonNull ImageView logIv, @NonNull ImageView qrIv,
      @NonNull TextView rightTV, @NonNull TextView saveTv, @NonNull LinearLayout setBgLl,
      @NonNull TextView shareTv, @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv,
      @NonNull TextView skTitleTv, @NonNull TextView swTv) {
    this.rootView = rootView;
    this.backBgIv = backBgIv;
    this.backgLl = backgLl;
    this.bg1Ll = bg1Ll;
    this.bg2Ll = bg2Ll;
    this.bg3Ll = bg3Ll;
    this.bg4Ll = bg4Ll;
    this.bg5Ll = bg5Ll;
    this.bottLl = bottLl;
    this.bottomIv = bottomIv;
    this.idNameTv = idNameTv;
    this.idTv = idTv;
    this.logIv = logIv;
    this.qrIv = qrIv;
    this.rightTV = rightTV;
    this.saveTv = saveTv;
    this.setBgLl = setBgLl;
    this.shareTv = shareTv;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
    this.swTv = swTv;
  }

  /**
   * Meets the ViewBinding contract with a narrower return type, so callers get the LinearLayout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so no parent supplies layout parameters for the root
   * view.
   */
  @NonNull
  public static ActivityCodeDefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so parent still shapes the
   * root's layout parameters, then adds the view by hand. bind runs after the add, so a missing id
   * throws only once the view is already inside parent.
   */
  @NonNull
  public static ActivityCodeDefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_code_define, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, whether it came from inflate or from
   * elsewhere. Ids are checked in a fixed order, and the first one not found is the one reported.
   */
  @NonNull
  public static ActivityCodeDefineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so on a break id still holds the one that
      // failed. For example, if every view up to bottLl is present but bottomIv is not, id equals
      // the bottomIv id when control leaves the block.
      id = R.id.backBgIv;
      // findChildViewById returns null rather than throwing when nothing matches. Its generic
      // result is inferred as ImageView here, so a view of another type under this id fails with a
      // ClassCastException at this assignment.
      ImageView backBgIv = ViewBindings.findChildViewById(rootView, id);
      if (backBgIv == null) {
        break missingId;
      }

      id = R.id.backgLl;
      RelativeLayout backgLl = ViewBindings.findChildViewById(rootView, id);
      if (backgLl == null) {
        break missingId;
      }

      id = R.id.bg1Ll;
      LinearLayout bg1Ll = ViewBindings.findChildViewById(rootView, id);
      if (bg1Ll == null) {
        break missingId;
      }

      id = R.id.bg2Ll;
      LinearLayout bg2Ll = ViewBindings.findChildViewById(rootView, id);
      if (bg2Ll == null) {
        break missingId;
      }

      id = R.id.bg3Ll;
      LinearLayout bg3Ll = ViewBindings.findChildViewById(rootView, id);
      if (bg3Ll == null) {
        break missingId;
      }

      id = R.id.bg4Ll;
      LinearLayout bg4Ll = ViewBindings.findChildViewById(rootView, id);
      if (bg4Ll == null) {
        break missingId;
      }

      id = R.id.bg5Ll;
      LinearLayout bg5Ll = ViewBindings.findChildViewById(rootView, id);
      if (bg5Ll == null) {
        break missingId;
      }

      id = R.id.bottLl;
      LinearLayout bottLl = ViewBindings.findChildViewById(rootView, id);
      if (bottLl == null) {
        break missingId;
      }

      id = R.id.bottomIv;
      ImageView bottomIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomIv == null) {
        break missingId;
      }

      id = R.id.idNameTv;
      TextView idNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idNameTv == null) {
        break missingId;
      }

      id = R.id.idTv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.logIv;
      ImageView logIv = ViewBindings.findChildViewById(rootView, id);
      if (logIv == null) {
        break missingId;
      }

      id = R.id.qrIv;
      ImageView qrIv = ViewBindings.findChildViewById(rootView, id);
      if (qrIv == null) {
        break missingId;
      }

      // Later lookups run only when every earlier one succeeded, so reordering these steps changes
      // which id is reported when several are missing, not whether bind fails.
      id = R.id.rightTV;
      TextView rightTV = ViewBindings.findChildViewById(rootView, id);
      if (rightTV == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.setBgLl;
      LinearLayout setBgLl = ViewBindings.findChildViewById(rootView, id);
      if (setBgLl == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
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

      // Last lookup; getting past it means every required child view was found.
      id = R.id.swTv;
      TextView swTv = ViewBindings.findChildViewById(rootView, id);
      if (swTv == null) {
        break missingId;
      }

      // rootView is cast only after all lookups pass, so a layout whose top element is not a
      // LinearLayout fails here with a ClassCastException rather than the missing-view error.
      return new ActivityCodeDefineBinding((LinearLayout) rootView, backBgIv, backgLl, bg1Ll, bg2Ll,
          bg3Ll, bg4Ll, bg5Ll, bottLl, bottomIv, idNameTv, idTv, logIv, qrIv, rightTV, saveTv,
          setBgLl, shareTv, skBackIv, skMoreIv, skTitleTv, swTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example ending in id/swTv when swTv is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that name; this path returns nothing, so a caller
    // never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
