/*
 * Gives typed, non-null references to the views of the activity_bill layout so callers can reach
 * them without repeated ID lookups. Either inflate overload inflates R.layout.activity_bill and
 * hands the root to bind. Callers can also call bind directly on a hierarchy that is already
 * inflated. bind looks up all sixteen child IDs in a fixed order and builds the object only after
 * every one is found. Every field is final, so an instance carries no mutable state of its own.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityBillBinding implements ViewBinding {
  /**
   * The top-level view of the layout, the same object that was passed to bind, narrowed to
   * LinearLayout by the cast in bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, this is final and never null, because bind refuses to
   * construct the object if any lookup fails, so callers need no null checks.
   */
  @NonNull
  public final ImageView addFaPicIv;

  @NonNull
  public final LinearLayout addPic4Ll;

  @NonNull
  public final EditText billNoEt;

  @NonNull
  public final LinearLayout billQyLl;

  @NonNull
  public final TextView billQyTv;

  @NonNull
  public final TextView picTipFaTv;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  @NonNull
  public final TextView subimtTv;

  @NonNull
  public final EditText taxEt;

  @NonNull
  public final LinearLayout timeLl;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tip2Tv;

  @NonNull
  public final TextView tjTipTv;

  @NonNull
  public final TextView upTv;

  /**
   * Private so that instances come only from bind, which guarantees each argument has already been
   * found and checked for null.
   */
  private ActivityBillBinding(@NonNull LinearLayout rootView, @NonNull ImageView addFaPicIv,
      @NonNull LinearLayout addPic4Ll, @NonNull EditText billNoEt, @NonNull LinearLayout billQyLl,
      @NonNull TextView billQyTv, @NonNull TextView picTipFaTv, @NonNull ImageView skBackIv,
      @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv, @NonNull TextView subimtTv,
      @NonNull EditText taxEt, @NonNull LinearLayout timeLl, @NonNull TextView timeTv,
      @NonNull TextView tip2Tv, @NonNull TextView tjTipTv, @NonNull TextView upTv) {
    this.rootView = rootView;
    this.addFaPicIv = addFaPicIv;
    this.addPic4Ll = addPic4Ll;
    this.billNoEt = billNoEt;
    this.billQyLl = billQyLl;
    this.billQyTv = billQyTv;
    this.picTipFaTv = picTipFaTv;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
    this.subimtTv = subimtTv;
    this.taxEt = taxEt;
    this.timeLl = timeLl;
    this.timeTv = timeTv;
    this.tip2Tv = tip2Tv;
    this.tjTipTv = tjTipTv;
    this.upTv = upTv;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the concrete
   * root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the layout_*
   * attributes on the layout's root element are not turned into LayoutParams.
   */
  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called
   * directly.
   */
  @NonNull
  public static ActivityBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create LayoutParams that match the
    // parent's type, while attaching, if requested, is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks a required ID, the exception from bind propagates out of inflate, and by
    // then the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID, and ClassCastException if rootView is
   * not a LinearLayout or if a found view has a different class than its field.
   */
  @NonNull
  public static ActivityBillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block sends every failed lookup to the single throw after it, and id always
    // holds the last ID tried, which is the one that failed.
    missingId: {
      // Lookups run in this order: if addFaPicIv and addPic4Ll are found but billNoEt is absent,
      // the third check breaks out with id equal to R.id.billNoEt, and the remaining thirteen IDs
      // are never looked up.
      id = R.id.addFaPicIv;
      // The generic result type is inferred from the assignment, so a view of another class under
      // this ID fails here with ClassCastException rather than taking the null branch.
      ImageView addFaPicIv = ViewBindings.findChildViewById(rootView, id);
      if (addFaPicIv == null) {
        break missingId;
      }

      id = R.id.addPic4Ll;
      LinearLayout addPic4Ll = ViewBindings.findChildViewById(rootView, id);
      if (addPic4Ll == null) {
        break missingId;
      }

      id = R.id.billNoEt;
      EditText billNoEt = ViewBindings.findChildViewById(rootView, id);
      if (billNoEt == null) {
        break missingId;
      }

      id = R.id.billQyLl;
      LinearLayout billQyLl = ViewBindings.findChildViewById(rootView, id);
      if (billQyLl == null) {
        break missingId;
      }

      id = R.id.billQyTv;
      TextView billQyTv = ViewBindings.findChildViewById(rootView, id);
      if (billQyTv == null) {
        break missingId;
      }

      id = R.id.picTipFaTv;
      TextView picTipFaTv = ViewBindings.findChildViewById(rootView, id);
      if (picTipFaTv == null) {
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

      id = R.id.subimtTv;
      TextView subimtTv = ViewBindings.findChildViewById(rootView, id);
      if (subimtTv == null) {
        break missingId;
      }

      id = R.id.taxEt;
      EditText taxEt = ViewBindings.findChildViewById(rootView, id);
      if (taxEt == null) {
        break missingId;
      }

      id = R.id.timeLl;
      LinearLayout timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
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

      id = R.id.upTv;
      TextView upTv = ViewBindings.findChildViewById(rootView, id);
      if (upTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ActivityBillBinding((LinearLayout) rootView, addFaPicIv, addPic4Ll, billNoEt,
          billQyLl, billQyTv, picTipFaTv, skBackIv, skMoreIv, skTitleTv, subimtTv, taxEt, timeLl,
          timeTv, tip2Tv, tjTipTv, upTv);
    }
    // Converts the numeric ID back to its package:type/entry resource name, so the message names
    // the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
