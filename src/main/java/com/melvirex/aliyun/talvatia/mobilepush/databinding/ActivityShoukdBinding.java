/*
 * Binds the activity_shoukd layout to nine views under a LinearLayout root, including a
 * SmartRefreshLayout from the SmartRefresh library and the app's own LoadingListView. inflate
 * builds the tree and hands it to bind. bind looks up each id in field order and constructs the
 * binding only when all nine resolve; otherwise it throws with the resource name of the first
 * missing id. Because these library and custom types appear as field types, the layout must
 * declare matching classes under refreshView and skdLv.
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

public final class ActivityShoukdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addSkdLl;

  /**
   * bind assigns the view found under refreshView to this type, so the layout element there must
   * be a SmartRefreshLayout or subclass, or a ClassCastException follows.
   */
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

  /**
   * bind does no setup on this custom list beyond finding it, so its content and any loading state
   * are left to the caller.
   */
  @NonNull
  public final LoadingListView skdLv;

  private ActivityShoukdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addSkdLl,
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
  public static ActivityShoukdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoukdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout parameters without attaching it; addView
    // below does the attaching and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_shoukd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoukdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If refreshView is missing, id equals R.id.refreshView at the break, and the lookups for
    // rightTV through skdLv never run, so only refreshView is reported.
    missingId: {
      id = R.id.addSkdLl;
      LinearLayout addSkdLl = ViewBindings.findChildViewById(rootView, id);
      if (addSkdLl == null) {
        break missingId;
      }

      id = R.id.refreshView;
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

      // Requires the layout's top element to be a LinearLayout; any other root type throws
      // ClassCastException here after all nine lookups succeed.
      return new ActivityShoukdBinding((LinearLayout) rootView, addSkdLl, refreshView, rightTV,
          searchEt, searchIv, skBackIv, skMoreIv, skTitleTv, skdLv);
    }
    // Reached only through a break, with id naming the missing view; getResourceName turns it into
    // a readable package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
