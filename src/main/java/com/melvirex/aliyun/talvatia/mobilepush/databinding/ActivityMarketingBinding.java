/*
 * Holds typed references to the nine children of the activity_marketing layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind. bind finds each
 * child by id, stops at the first one absent, and calls the private constructor only after all are
 * found. getRoot then returns the root that bind was given.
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
import com.melvirex.aliyun.talvatia.mobilepush.views.LoadingListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMarketingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed LinearLayout because bind casts the given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Two of the fields below use the view classes SmartRefreshLayout and LoadingListView. Like the
   * rest, every field is non-null once an instance is constructed.
   */
  @NonNull
  public final LinearLayout addSkdLl;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView rightTV;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  @NonNull
  public final LoadingListView skdLv;

  private ActivityMarketingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addSkdLl,
      @NonNull SmartRefreshLayout refreshView, @NonNull TextView rightTV,
      @NonNull EditText searchEt, @NonNull ImageView searchIv, @NonNull ImageView skBackIv,
      @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv, @NonNull LoadingListView skdLv) {
    this.rootView = rootView;
    this.addSkdLl = addSkdLl;
    this.refreshView = refreshView;
    this.rightTV = rightTV;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
    this.skdLv = skdLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, not parent. Attaching, when
    // asked, happens through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id as soon as a required view is missing.
    int id;
    // Lookups follow this order and report the first miss. If both skMoreIv and skdLv are absent,
    // the break fires at skMoreIv and skdLv is never searched.
    missingId: {
      id = R.id.addSkdLl;
      LinearLayout addSkdLl = ViewBindings.findChildViewById(rootView, id);
      if (addSkdLl == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but a different class throws ClassCastException rather than taking the
      // missing-id path.
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rightTV;
      TextView rightTV = ViewBindings.findChildViewById(rootView, id);
      if (rightTV == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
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

      id = R.id.skdLv;
      LoadingListView skdLv = ViewBindings.findChildViewById(rootView, id);
      if (skdLv == null) {
        break missingId;
      }

      return new ActivityMarketingBinding((LinearLayout) rootView, addSkdLl, refreshView, rightTV,
          searchEt, searchIv, skBackIv, skMoreIv, skTitleTv, skdLv);
    }
    // Only the break path gets here. The id's resource name makes the NullPointerException message
    // point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
