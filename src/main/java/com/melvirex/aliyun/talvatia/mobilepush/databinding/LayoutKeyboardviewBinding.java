/*
 * Wraps the layout_keyboardview layout, whose root view is itself a MyKeyBoardView, so the binding
 * needs no child lookups. Bind casts the given view and stores the same object twice, as rootView
 * and as keyboardView.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.views.keyborad.MyKeyBoardView;

/**
 * A view binding for {@link MyKeyBoardView} which perform binding to the root
 * view by {@link #bind(View)} or {@link #inflate(LayoutInflater)}.
 */
public final class LayoutKeyboardviewBinding implements ViewBinding {
  @NonNull
  private final MyKeyBoardView rootView;

  /**
   * Always the same object as rootView; both come from the one view passed to bind, so changes
   * through either reference affect one view.
   */
  @NonNull
  public final MyKeyBoardView keyboardView;

  private LayoutKeyboardviewBinding(@NonNull MyKeyBoardView rootView,
      @NonNull MyKeyBoardView keyboardView) {
    this.rootView = rootView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public MyKeyBoardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_keyboardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardviewBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs that would otherwise fail on a null root; a
    // view that is not a MyKeyBoardView instead fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MyKeyBoardView keyboardView = (MyKeyBoardView) rootView;

    return new LayoutKeyboardviewBinding((MyKeyBoardView) rootView, keyboardView);
  }
}
