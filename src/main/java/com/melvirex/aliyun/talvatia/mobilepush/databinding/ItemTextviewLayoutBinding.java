/*
 * Wraps the item_textview_layout layout, whose root is itself a TextView, so the holder's root and
 * its text1 field are the same view object. Both inflate overloads pass the inflated root to bind,
 * which needs no child lookups.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ItemTextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemTextviewLayoutBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  public static @NonNull ItemTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ItemTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_textview_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemTextviewLayoutBinding bind(@NonNull View rootView) {
    // bind rejects null with a NullPointerException naming rootView, because no child lookup runs
    // that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root cast to TextView, not a child found by ID; a root of any other type throws
    // ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new ItemTextviewLayoutBinding((TextView) rootView, text1);
  }
}
