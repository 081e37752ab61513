/*
 * Binds the activity_shouhuo layout to ten views under a LinearLayout root: three EditTexts
 * (detailEt, logicsNoEt, phoneEt), a LinearLayout, four TextViews and two ImageViews. The inflate
 * overloads create the tree and pass its root to bind. bind resolves each id in field order and
 * constructs the binding only after all ten are found. skBackIv, skMoreIv and skTitleTv use the
 * same R.id constants as ActivitySamplePicBinding and ActivityShoukdBinding, so a change to those
 * ids affects all three bindings.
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

public final class ActivityShouhuoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText detailEt;

  @NonNull
  public final EditText logicsNoEt;

  /**
   * Uses R.id.phoneEt, the same id as ActivityResetPwdBinding.phoneEt; each binding searches only
   * below its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout shLl;

  @NonNull
  public final TextView shTv;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  /**
   * Found by R.id.subimtTv with that exact spelling, so the layout id must match it.
   */
  @NonNull
  public final TextView subimtTv;

  @NonNull
  public final TextView upTv;

  private ActivityShouhuoBinding(@NonNull LinearLayout rootView, @NonNull EditText detailEt,
      @NonNull EditText logicsNoEt, @NonNull EditText phoneEt, @NonNull LinearLayout shLl,
      @NonNull TextView shTv, @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv,
      @NonNull TextView skTitleTv, @NonNull TextView subimtTv, @NonNull TextView upTv) {
    this.rootView = rootView;
    this.detailEt = detailEt;
    this.logicsNoEt = logicsNoEt;
    this.phoneEt = phoneEt;
    this.shLl = shLl;
    this.shTv = shTv;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
    this.subimtTv = subimtTv;
    this.upTv = upTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShouhuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShouhuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching happens through addView,
    // so a true attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.activity_shouhuo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShouhuoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because phoneEt is the third lookup, a layout missing both phoneEt and upTv reports only
    // phoneEt; the message always names the earliest missing id in field order.
    missingId: {
      id = R.id.detailEt;
      EditText detailEt = ViewBindings.findChildViewById(rootView, id);
      if (detailEt == null) {
        break missingId;
      }

      id = R.id.logicsNoEt;
      EditText logicsNoEt = ViewBindings.findChildViewById(rootView, id);
      if (logicsNoEt == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.shLl;
      LinearLayout shLl = ViewBindings.findChildViewById(rootView, id);
      if (shLl == null) {
        break missingId;
      }

      id = R.id.shTv;
      TextView shTv = ViewBindings.findChildViewById(rootView, id);
      if (shTv == null) {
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

      id = R.id.upTv;
      TextView upTv = ViewBindings.findChildViewById(rootView, id);
      if (upTv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityShouhuoBinding((LinearLayout) rootView, detailEt, logicsNoEt, phoneEt,
          shLl, shTv, skBackIv, skMoreIv, skTitleTv, subimtTv, upTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
