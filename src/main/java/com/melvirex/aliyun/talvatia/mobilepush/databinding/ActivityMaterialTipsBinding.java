/*
 * Binds the twenty-three children of the activity_material_tips layout, mostly ImageView, TextView
 * and LinearLayout, to public final fields. inflate builds the tree from
 * R.layout.activity_material_tips and hands the root to bind. bind searches for each child by id
 * under that root and aborts with the first missing id. Otherwise it casts the root to
 * LinearLayout and passes root and children, in the same order, to the private constructor.
 * getRoot later returns that root, and the fields never change after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityMaterialTipsBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot. bind's cast guarantees it is
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All twenty-three public fields are non-null for the life of the binding, since bind throws
   * before constructing whenever any lookup comes back null.
   */
  @NonNull
  public final TextView amtTv;

  @NonNull
  public final ImageView c3Iv;

  @NonNull
  public final LinearLayout c3Ll;

  @NonNull
  public final ImageView computerIv;

  @NonNull
  public final LinearLayout computerLl;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final ImageView jdIv;

  @NonNull
  public final LinearLayout jdLl;

  @NonNull
  public final ImageView oneIv;

  @NonNull
  public final TextView orderTimeTv;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final ImageView phoneIv;

  @NonNull
  public final LinearLayout phoneLl;

  /**
   * skBackIv, skMoreIv and skTitleTv are looked up with the same ids as in
   * ActivityMarketingBinding. Both layouts must therefore carry views with these ids and types.
   */
  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView subimtTv;

  @NonNull
  public final ImageView threeIv;

  @NonNull
  public final TextView tip1Tv;

  @NonNull
  public final TextView tip2Tv;

  @NonNull
  public final LinearLayout tipLl;

  @NonNull
  public final ImageView twoIv;

  /**
   * The parameter order mirrors both the field order and the lookup order in bind, which is
   * alphabetical by id. Keep the three in step when a view is added.
   */
  private ActivityMaterialTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView amtTv,
      @NonNull ImageView c3Iv, @NonNull LinearLayout c3Ll, @NonNull ImageView computerIv,
      @NonNull LinearLayout computerLl, @NonNull TextView confirmTv, @NonNull ImageView jdIv,
      @NonNull LinearLayout jdLl, @NonNull ImageView oneIv, @NonNull TextView orderTimeTv,
      @NonNull TextView orderTv, @NonNull ImageView phoneIv, @NonNull LinearLayout phoneLl,
      @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv,
      @NonNull TextView statusTv, @NonNull TextView subimtTv, @NonNull ImageView threeIv,
      @NonNull TextView tip1Tv, @NonNull TextView tip2Tv, @NonNull LinearLayout tipLl,
      @NonNull ImageView twoIv) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.c3Iv = c3Iv;
    this.c3Ll = c3Ll;
    this.computerIv = computerIv;
    this.computerLl = computerLl;
    this.confirmTv = confirmTv;
    this.jdIv = jdIv;
    this.jdLl = jdLl;
    this.oneIv = oneIv;
    this.orderTimeTv = orderTimeTv;
    this.orderTv = orderTv;
    this.phoneIv = phoneIv;
    this.phoneLl = phoneLl;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
    this.statusTv = statusTv;
    this.subimtTv = subimtTv;
    this.threeIv = threeIv;
    this.tip1Tv = tip1Tv;
    this.tip2Tv = tip2Tv;
    this.tipLl = tipLl;
    this.twoIv = twoIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaterialTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent, so the root's layout attributes get no
    // parent params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaterialTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot fixed at false, inflate returns the activity_material_tips root itself,
    // which bind expects. The optional parent only shapes the root's layout params until addView
    // below attaches it, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_material_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaterialTipsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id as soon as a required view is missing.
    int id;
    // Twenty-three lookups share one id variable. If, say, tip1Tv is missing, id equals
    // R.id.tip1Tv at the break and the nineteen views before it were already found. tip2Tv, tipLl
    // and twoIv are skipped.
    missingId: {
      id = R.id.amtTv;
      // The generic lookup is cast to the declared type on assignment. A child with this id but a
      // different class therefore fails with ClassCastException instead of the missing-id message.
      TextView amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.c3Iv;
      ImageView c3Iv = ViewBindings.findChildViewById(rootView, id);
      if (c3Iv == null) {
        break missingId;
      }

      id = R.id.c3Ll;
      LinearLayout c3Ll = ViewBindings.findChildViewById(rootView, id);
      if (c3Ll == null) {
        break missingId;
      }

      id = R.id.computerIv;
      ImageView computerIv = ViewBindings.findChildViewById(rootView, id);
      if (computerIv == null) {
        break missingId;
      }

      id = R.id.computerLl;
      LinearLayout computerLl = ViewBindings.findChildViewById(rootView, id);
      if (computerLl == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.jdIv;
      ImageView jdIv = ViewBindings.findChildViewById(rootView, id);
      if (jdIv == null) {
        break missingId;
      }

      id = R.id.jdLl;
      LinearLayout jdLl = ViewBindings.findChildViewById(rootView, id);
      if (jdLl == null) {
        break missingId;
      }

      id = R.id.oneIv;
      ImageView oneIv = ViewBindings.findChildViewById(rootView, id);
      if (oneIv == null) {
        break missingId;
      }

      id = R.id.orderTimeTv;
      TextView orderTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTimeTv == null) {
        break missingId;
      }

      id = R.id.orderTv;
      TextView orderTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTv == null) {
        break missingId;
      }

      id = R.id.phoneIv;
      ImageView phoneIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneIv == null) {
        break missingId;
      }

      id = R.id.phoneLl;
      LinearLayout phoneLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLl == null) {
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

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.subimtTv;
      TextView subimtTv = ViewBindings.findChildViewById(rootView, id);
      if (subimtTv == null) {
        break missingId;
      }

      id = R.id.threeIv;
      ImageView threeIv = ViewBindings.findChildViewById(rootView, id);
      if (threeIv == null) {
        break missingId;
      }

      id = R.id.tip1Tv;
      TextView tip1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tip1Tv == null) {
        break missingId;
      }

      id = R.id.tip2Tv;
      TextView tip2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tip2Tv == null) {
        break missingId;
      }

      id = R.id.tipLl;
      LinearLayout tipLl = ViewBindings.findChildViewById(rootView, id);
      if (tipLl == null) {
        break missingId;
      }

      id = R.id.twoIv;
      ImageView twoIv = ViewBindings.findChildViewById(rootView, id);
      if (twoIv == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The LinearLayout cast throws
      // ClassCastException if the layout root has another type.
      return new ActivityMaterialTipsBinding((LinearLayout) rootView, amtTv, c3Iv, c3Ll, computerIv,
          computerLl, confirmTv, jdIv, jdLl, oneIv, orderTimeTv, orderTv, phoneIv, phoneLl,
          skBackIv, skMoreIv, skTitleTv, statusTv, subimtTv, threeIv, tip1Tv, tip2Tv, tipLl, twoIv);
    }
    // getResourceName converts the numeric id left in id into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
