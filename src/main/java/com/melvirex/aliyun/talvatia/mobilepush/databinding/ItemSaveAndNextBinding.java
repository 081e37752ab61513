/*
 * Binds the item_save_and_next layout: a LinearLayout root holding nextBtn and saveBtn, with the
 * root also exposed as rootLl. inflate builds the tree and passes the root to bind. bind looks up
 * nextBtn and then saveBtn, and throws a NullPointerException naming the first one missing.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ItemSaveAndNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextBtn;

  /**
   * Same object as rootView, since bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final Button saveBtn;

  private ItemSaveAndNextBinding(@NonNull LinearLayout rootView, @NonNull Button nextBtn,
      @NonNull LinearLayout rootLl, @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
    this.rootLl = rootLl;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveAndNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveAndNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is attached below when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_save_and_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveAndNextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only nextBtn and saveBtn are searched for. If nextBtn is absent, saveBtn is never checked
    // and the message names nextBtn.
    missingId: {
      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is cast instead of searched for.
      // A root of another type throws ClassCastException here.
      LinearLayout rootLl = (LinearLayout) rootView;

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Repeats the cast, so rootView and rootLl are one object.
      return new ItemSaveAndNextBinding((LinearLayout) rootView, nextBtn, rootLl, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
