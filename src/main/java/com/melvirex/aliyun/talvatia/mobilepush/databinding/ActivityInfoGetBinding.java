/*
 * Binds the activity_info_get layout to typed fields. The inflate methods build the view tree from
 * that layout and pass its root to bind. bind looks up each required descendant by resource ID and
 * hands them all to the private constructor. The lookups run in a fixed order inside one labeled
 * block. The first ID that finds no view leaves the block and ends in a NullPointerException
 * naming that ID, so a binding that is returned always has every field set.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

/**
 * Instances exist only through bind, since the constructor is private. With 44 child views plus
 * the root, either every field is filled or no object is made.
 */
public final class ActivityInfoGetBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot. It is the layout's
   * outermost LinearLayout, not one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the descendant whose resource ID has the same name. The fields are
   * final and set only in the constructor, so the references stay fixed for the life of the
   * binding even if the view tree later changes.
   */
  @NonNull
  public final LinearLayout addImgSlLl;

  @NonNull
  public final LinearLayout addPic2Ll;

  @NonNull
  public final LinearLayout addPic33Ll;

  @NonNull
  public final LinearLayout addPic4Ll;

  @NonNull
  public final ImageView addPicIv;

  @NonNull
  public final ImageView addPicIv2;

  @NonNull
  public final ImageView addPicIv3;

  @NonNull
  public final ImageView addPicIv33;

  @NonNull
  public final ImageView addPicIv4;

  @NonNull
  public final ImageView addPicIv5;

  @NonNull
  public final LinearLayout addPicNullLl;

  /**
   * Declared as plain View, so any view class under this ID passes the lookup; computTypeLine and
   * imei1Line are typed the same way.
   */
  @NonNull
  public final View botLine;

  @NonNull
  public final ImageView computTypeIv;

  @NonNull
  public final View computTypeLine;

  @NonNull
  public final LinearLayout computTypeLl;

  @NonNull
  public final View imei1Line;

  @NonNull
  public final LinearLayout imei1Ll;

  @NonNull
  public final LinearLayout imei2Ll;

  @NonNull
  public final ImageView noIv;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final LinearLayout picLl;

  @NonNull
  public final TextView picTipsTv;

  @NonNull
  public final TextView picTipsTv2;

  @NonNull
  public final TextView picTipsTv3;

  @NonNull
  public final TextView picTipsTv33;

  @NonNull
  public final TextView picTipsTv4;

  @NonNull
  public final TextView picTipsTv5;

  @NonNull
  public final TextView retTV;

  @NonNull
  public final ImageView scanImei2Iv;

  @NonNull
  public final ImageView scanImeiIv;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final EditText searchImei2Et;

  @NonNull
  public final EditText searchImeiEt;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  @NonNull
  public final TextView snRedTv;

  @NonNull
  public final TextView subimtTv;

  @NonNull
  public final TextView tip2Tv;

  @NonNull
  public final TextView tjTipTv;

  @NonNull
  public final Spinner typeSp;

  @NonNull
  public final ImageView yesIv;

  @NonNull
  public final TextView yesTv;

  private ActivityInfoGetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addImgSlLl,
      @NonNull LinearLayout addPic2Ll, @NonNull LinearLayout addPic33Ll,
      @NonNull LinearLayout addPic4Ll, @NonNull ImageView addPicIv, @NonNull ImageView addPicIv2,
      @NonNull ImageView addPicIv3, @NonNull ImageView addPicIv33, @NonNull ImageView addPicIv4,
      @NonNull ImageView addPicIv5, @NonNull LinearLayout addPicNullLl, @NonNull View botLine,
      @NonNull ImageView computTypeIv, @NonNull View computTypeLine,
      @NonNull LinearLayout computTypeLl, @NonNull View imei1Line, @NonNull LinearLayout imei1Ll,
      @NonNull LinearLayout imei2Ll, @NonNull ImageView noIv, @NonNull TextView noTv,
      @NonNull LinearLayout picLl, @NonNull TextView picTipsTv, @NonNull TextView picTipsTv2,
      @NonNull TextView picTipsTv3, @NonNull TextView picTipsTv33, @NonNull TextView picTipsTv4,
      @NonNull TextView picTipsTv5, @NonNull TextView retTV, @NonNull ImageView scanImei2Iv,
      @NonNull ImageView scanImeiIv, @NonNull ImageView scanIv, @NonNull EditText searchEt,
      @NonNull EditText searchImei2Et, @NonNull EditText searchImeiEt, @NonNull ImageView skBackIv,
      @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv, @NonNull TextView snRedTv,
      @NonNull TextView subimtTv, @NonNull TextView tip2Tv, @NonNull TextView tjTipTv,
      @NonNull Spinner typeSp, @NonNull ImageView yesIv, @NonNull TextView yesTv) {
    this.rootView = rootView;
    this.addImgSlLl = addImgSlLl;
    this.addPic2Ll = addPic2Ll;
    this.addPic33Ll = addPic33Ll;
    this.addPic4Ll = addPic4Ll;
    this.addPicIv = addPicIv;
    this.addPicIv2 = addPicIv2;
    this.addPicIv3 = addPicIv3;
    this.addPicIv33 = addPicIv33;
    this.addPicIv4 = addPicIv4;
    this.addPicIv5 = addPicIv5;
    this.addPicNullLl = addPicNullLl;
    this.botLine = botLine;
    this.computTypeIv = computTypeIv;
    this.computTypeLine = computTypeLine;
    this.computTypeLl = computTypeLl;
    this.imei1Line = imei1Line;
    this.imei1Ll = imei1Ll;
    this.imei2Ll = imei2Ll;
    this.noIv = noIv;
    this.noTv = noTv;
    this.picLl = picLl;
    this.picTipsTv = picTipsTv;
    this.picTipsTv2 = picTipsTv2;
    this.picTipsTv3 = picTipsTv3;
    this.picTipsTv33 = picTipsTv33;
    this.picTipsTv4 = picTipsTv4;
    this.picTipsTv5 = picTipsTv5;
    this.retTV = retTV;
    this.scanImei2Iv = scanImei2Iv;
    this.scanImeiIv = scanImeiIv;
    this.scanIv = scanIv;
    this.searchEt = searchEt;
    this.searchImei2Et = searchImei2Et;
    this.searchImeiEt = searchImeiEt;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
    this.snRedTv = snRedTv;
    this.subimtTv = subimtTv;
    this.tip2Tv = tip2Tv;
    this.tjTipTv = tjTipTv;
    this.typeSp = typeSp;
    this.yesIv = yesIv;
    this.yesTv = yesTv;
  }

  /**
   * Returns the same object given to bind, already typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so nothing is attached. Because the root is inflated without a
   * parent, layout attributes on the root element that need a parent's LayoutParams are not
   * applied.
   */
  @NonNull
  public static ActivityInfoGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_info_get and returns its binding. A non-null parent supplies LayoutParams
   * for the root, and attachToParent decides whether the root is added to that parent before
   * binding.
   */
  @NonNull
  public static ActivityInfoGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater returns the layout root itself rather than the
    // parent. Attaching is done separately below, which keeps root the right view to bind.
    View root = inflater.inflate(R.layout.activity_info_get, parent, false);
    // attachToParent true requires a non-null parent, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated tree; rootView must be a LinearLayout holding a view for each
   * required ID, or this throws.
   */
  @NonNull
  public static ActivityInfoGetBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when a lookup fails and the block is left, id still holds
    // the ID of the missing view.
    int id;
    // Labeled block used as a single exit for failures. Each break skips the remaining lookups and
    // the constructor call and lands on the error code after the block; the only normal exit is
    // the return at its end.
    missingId: {
      id = R.id.addImgSlLl;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // ID. A view of another class under that ID instead fails the cast at this assignment with
      // ClassCastException.
      LinearLayout addImgSlLl = ViewBindings.findChildViewById(rootView, id);
      if (addImgSlLl == null) {
        break missingId;
      }

      id = R.id.addPic2Ll;
      LinearLayout addPic2Ll = ViewBindings.findChildViewById(rootView, id);
      if (addPic2Ll == null) {
        break missingId;
      }

      id = R.id.addPic33Ll;
      LinearLayout addPic33Ll = ViewBindings.findChildViewById(rootView, id);
      if (addPic33Ll == null) {
        break missingId;
      }

      id = R.id.addPic4Ll;
      LinearLayout addPic4Ll = ViewBindings.findChildViewById(rootView, id);
      if (addPic4Ll == null) {
        break missingId;
      }

      id = R.id.addPicIv;
      ImageView addPicIv = ViewBindings.findChildViewById(rootView, id);
      if (addPicIv == null) {
        break missingId;
      }

      id = R.id.addPicIv2;
      ImageView addPicIv2 = ViewBindings.findChildViewById(rootView, id);
      if (addPicIv2 == null) {
        break missingId;
      }

      id = R.id.addPicIv3;
      ImageView addPicIv3 = ViewBindings.findChildViewById(rootView, id);
      if (addPicIv3 == null) {
        break missingId;
      }

      id = R.id.addPicIv33;
      ImageView addPicIv33 = ViewBindings.findChildViewById(rootView, id);
      if (addPicIv33 == null) {
        break missingId;
      }

      id = R.id.addPicIv4;
      ImageView addPicIv4 = ViewBindings.findChildViewById(rootView, id);
      if (addPicIv4 == null) {
        break missingId;
      }

      id = R.id.addPicIv5;
      ImageView addPicIv5 = ViewBindings.findChildViewById(rootView, id);
      if (addPicIv5 == null) {
        break missingId;
      }

      id = R.id.addPicNullLl;
      LinearLayout addPicNullLl = ViewBindings.findChildViewById(rootView, id);
      if (addPicNullLl == null) {
        break missingId;
      }

      id = R.id.botLine;
      View botLine = ViewBindings.findChildViewById(rootView, id);
      if (botLine == null) {
        break missingId;
      }

      id = R.id.computTypeIv;
      ImageView computTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (computTypeIv == null) {
        break missingId;
      }

      id = R.id.computTypeLine;
      View computTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (computTypeLine == null) {
        break missingId;
      }

      id = R.id.computTypeLl;
      LinearLayout computTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (computTypeLl == null) {
        break missingId;
      }

      id = R.id.imei1Line;
      View imei1Line = ViewBindings.findChildViewById(rootView, id);
      if (imei1Line == null) {
        break missingId;
      }

      id = R.id.imei1Ll;
      LinearLayout imei1Ll = ViewBindings.findChildViewById(rootView, id);
      if (imei1Ll == null) {
        break missingId;
      }

      id = R.id.imei2Ll;
      LinearLayout imei2Ll = ViewBindings.findChildViewById(rootView, id);
      if (imei2Ll == null) {
        break missingId;
      }

      id = R.id.noIv;
      ImageView noIv = ViewBindings.findChildViewById(rootView, id);
      if (noIv == null) {
        break missingId;
      }

      id = R.id.noTv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.picLl;
      LinearLayout picLl = ViewBindings.findChildViewById(rootView, id);
      if (picLl == null) {
        break missingId;
      }

      id = R.id.picTipsTv;
      TextView picTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (picTipsTv == null) {
        break missingId;
      }

      id = R.id.picTipsTv2;
      TextView picTipsTv2 = ViewBindings.findChildViewById(rootView, id);
      if (picTipsTv2 == null) {
        break missingId;
      }

      id = R.id.picTipsTv3;
      TextView picTipsTv3 = ViewBindings.findChildViewById(rootView, id);
      if (picTipsTv3 == null) {
        break missingId;
      }

      id = R.id.picTipsTv33;
      TextView picTipsTv33 = ViewBindings.findChildViewById(rootView, id);
      if (picTipsTv33 == null) {
        break missingId;
      }

      id = R.id.picTipsTv4;
      TextView picTipsTv4 = ViewBindings.findChildViewById(rootView, id);
      if (picTipsTv4 == null) {
        break missingId;
      }

      id = R.id.picTipsTv5;
      TextView picTipsTv5 = ViewBindings.findChildViewById(rootView, id);
      if (picTipsTv5 == null) {
        break missingId;
      }

      id = R.id.retTV;
      TextView retTV = ViewBindings.findChildViewById(rootView, id);
      if (retTV == null) {
        break missingId;
      }

      id = R.id.scanImei2Iv;
      ImageView scanImei2Iv = ViewBindings.findChildViewById(rootView, id);
      if (scanImei2Iv == null) {
        break missingId;
      }

      id = R.id.scanImeiIv;
      ImageView scanImeiIv = ViewBindings.findChildViewById(rootView, id);
      if (scanImeiIv == null) {
        break missingId;
      }

      id = R.id.scanIv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchImei2Et;
      EditText searchImei2Et = ViewBindings.findChildViewById(rootView, id);
      if (searchImei2Et == null) {
        break missingId;
      }

      id = R.id.searchImeiEt;
      EditText searchImeiEt = ViewBindings.findChildViewById(rootView, id);
      if (searchImeiEt == null) {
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

      id = R.id.snRedTv;
      TextView snRedTv = ViewBindings.findChildViewById(rootView, id);
      if (snRedTv == null) {
        break missingId;
      }

      id = R.id.subimtTv;
      TextView subimtTv = ViewBindings.findChildViewById(rootView, id);
      if (subimtTv == null) {
        break missingId;
      }

      id = R.id.tip2Tv;
      TextView tip2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tip2Tv == null) {
        break missingId;
      }

      id = R.id.tjTipTv;
      TextView tjTipTv = ViewBindings.findChildViewById(rootView, id);
      if (tjTipTv == null) {
        break missingId;
      }

      id = R.id.typeSp;
      Spinner typeSp = ViewBindings.findChildViewById(rootView, id);
      if (typeSp == null) {
        break missingId;
      }

      id = R.id.yesIv;
      ImageView yesIv = ViewBindings.findChildViewById(rootView, id);
      if (yesIv == null) {
        break missingId;
      }

      id = R.id.yesTv;
      TextView yesTv = ViewBindings.findChildViewById(rootView, id);
      if (yesTv == null) {
        break missingId;
      }

      // Reached only when all lookups found a view. The cast throws ClassCastException if the tree
      // passed to bind is rooted at anything other than a LinearLayout.
      return new ActivityInfoGetBinding((LinearLayout) rootView, addImgSlLl, addPic2Ll, addPic33Ll,
          addPic4Ll, addPicIv, addPicIv2, addPicIv3, addPicIv33, addPicIv4, addPicIv5,
          addPicNullLl, botLine, computTypeIv, computTypeLine, computTypeLl, imei1Line, imei1Ll,
          imei2Ll, noIv, noTv, picLl, picTipsTv, picTipsTv2, picTipsTv3, picTipsTv33, picTipsTv4,
          picTipsTv5, retTV, scanImei2Iv, scanImeiIv, scanIv, searchEt, searchImei2Et, searchImeiEt,
          skBackIv, skMoreIv, skTitleTv, snRedTv, subimtTv, tip2Tv, tjTipTv, typeSp, yesIv, yesTv);
    }
    // Converts the failing ID into its full resource name for the message. For example, if the
    // tree has every view up to scanIv but none with ID searchEt, the lookups stop there and the
    // message ends with the name for searchEt in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view surfaces at bind time rather than as a null
    // field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
