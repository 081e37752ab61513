/*
 * Binds the activity_scan_amt layout, whose root is a RelativeLayout, to twelve typed fields: one
 * EditText, six TextViews, two ImageViews, two LinearLayouts and a ListView. The inflate overloads
 * build the view tree and delegate to bind. bind is the only path to the private constructor and
 * stops at the first id it cannot find. getRoot returns the RelativeLayout itself, narrowing the
 * ViewBinding return type so callers can use it without a cast.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityScanAmtBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * amtTv is an EditText despite its suffix; bind assigns the view found under amtTv to this type,
   * so the layout must declare an EditText (or subclass) there.
   */
  @NonNull
  public final EditText amtTv;

  @NonNull
  public final TextView calculateTv;

  @NonNull
  public final ImageView clearIv;

  /**
   * descInputTv is a LinearLayout container rather than a TextView, so text methods such as
   * setText are not available on it.
   */
  @NonNull
  public final LinearLayout descInputTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView goodsValueTv;

  @NonNull
  public final LinearLayout inputLl;

  /**
   * Only the ListView itself is bound; bind attaches no adapter, so its rows are up to the caller
   * after binding.
   */
  @NonNull
  public final ListView labelList;

  @NonNull
  public final TextView shoukTv;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final TextView topTipTv;

  private ActivityScanAmtBinding(@NonNull RelativeLayout rootView, @NonNull EditText amtTv,
      @NonNull TextView calculateTv, @NonNull ImageView clearIv,
      @NonNull LinearLayout descInputTv, @NonNull TextView descTv,
      @NonNull TextView goodsNameTv, @NonNull TextView goodsValueTv,
      @NonNull LinearLayout inputLl, @NonNull ListView labelList, @NonNull TextView shoukTv,
      @NonNull ImageView topIv, @NonNull TextView topTipTv) {
    this.rootView = rootView;
    this.amtTv = amtTv;
    this.calculateTv = calculateTv;
    this.clearIv = clearIv;
    this.descInputTv = descInputTv;
    this.descTv = descTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsValueTv = goodsValueTv;
    this.inputLl = inputLl;
    this.labelList = labelList;
    this.shoukTv = shoukTv;
    this.topIv = topIv;
    this.topTipTv = topTipTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanAmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanAmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent yields matching layout parameters, and false defers attaching
    // to the addView call below, which needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_scan_amt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanAmtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If every lookup before labelList succeeds and labelList is absent, the break leaves id equal
    // to R.id.labelList, so the exception names labelList; later views such as shoukTv are never
    // searched.
    missingId: {
      id = R.id.amtTv;
      EditText amtTv = ViewBindings.findChildViewById(rootView, id);
      if (amtTv == null) {
        break missingId;
      }

      id = R.id.calculateTv;
      TextView calculateTv = ViewBindings.findChildViewById(rootView, id);
      if (calculateTv == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.descInputTv;
      LinearLayout descInputTv = ViewBindings.findChildViewById(rootView, id);
      if (descInputTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.goodsValueTv;
      TextView goodsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsValueTv == null) {
        break missingId;
      }

      id = R.id.inputLl;
      LinearLayout inputLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLl == null) {
        break missingId;
      }

      id = R.id.labelList;
      ListView labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      id = R.id.shoukTv;
      TextView shoukTv = ViewBindings.findChildViewById(rootView, id);
      if (shoukTv == null) {
        break missingId;
      }

      id = R.id.topIv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.topTipTv;
      TextView topTipTv = ViewBindings.findChildViewById(rootView, id);
      if (topTipTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a layout with a different top element throws
      // ClassCastException here after all twelve lookups succeed.
      return new ActivityScanAmtBinding((RelativeLayout) rootView, amtTv, calculateTv, clearIv,
          descInputTv, descTv, goodsNameTv, goodsValueTv, inputLl, labelList, shoukTv, topIv,
          topTipTv);
    }
    // At this point id always holds one of the R.id values assigned above, so getResourceName
    // receives a real resource id to name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
