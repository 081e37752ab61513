/*
 * Wraps the item_option layout: a LinearLayout root holding delIv and the two EditText views
 * optionAmtEt and optionNameEt. The inflate overloads build the view and pass it to bind. bind
 * looks the three children up in that order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delIv;

  /**
   * Typed EditText, so the generic lookup result is cast on assignment in bind. A view of another
   * type under this id fails there with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final EditText optionAmtEt;

  @NonNull
  public final EditText optionNameEt;

  private ItemOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView delIv,
      @NonNull EditText optionAmtEt, @NonNull EditText optionNameEt) {
    this.rootView = rootView;
    this.delIv = delIv;
    this.optionAmtEt = optionAmtEt;
    this.optionNameEt = optionNameEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent only supplies layout params. Attaching is done below
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error: if delIv and optionNameEt were both absent, the message
    // names delIv.
    missingId: {
      id = R.id.delIv;
      ImageView delIv = ViewBindings.findChildViewById(rootView, id);
      if (delIv == null) {
        break missingId;
      }

      id = R.id.optionAmtEt;
      EditText optionAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (optionAmtEt == null) {
        break missingId;
      }

      id = R.id.optionNameEt;
      EditText optionNameEt = ViewBindings.findChildViewById(rootView, id);
      if (optionNameEt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of item_option is not a LinearLayout.
      return new ItemOptionBinding((LinearLayout) rootView, delIv, optionAmtEt, optionNameEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
