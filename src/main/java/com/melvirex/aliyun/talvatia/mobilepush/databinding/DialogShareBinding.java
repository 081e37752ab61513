/*
 * Wraps the dialog_share layout, whose ConstraintLayout root holds three TextViews that bind finds
 * by id and keeps as final fields. Both inflate overloads delegate to bind, and construction fails
 * with a NullPointerException naming the first absent child in the order shapePyq, shapeWx,
 * tvShareCancel.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shapePyq;

  @NonNull
  public final TextView shapeWx;

  @NonNull
  public final TextView tvShareCancel;

  /**
   * Private, so bind is the only way to get an instance, and each field is non-null once built.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull TextView shapePyq,
      @NonNull TextView shapeWx, @NonNull TextView tvShareCancel) {
    this.rootView = rootView;
    this.shapePyq = shapePyq;
    this.shapeWx = shapeWx;
    this.tvShareCancel = tvShareCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.shapePyq;
      TextView shapePyq = ViewBindings.findChildViewById(rootView, id);
      if (shapePyq == null) {
        break missingId;
      }

      id = R.id.shapeWx;
      TextView shapeWx = ViewBindings.findChildViewById(rootView, id);
      if (shapeWx == null) {
        break missingId;
      }

      id = R.id.tvShareCancel;
      TextView tvShareCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCancel == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogShareBinding((ConstraintLayout) rootView, shapePyq, shapeWx, tvShareCancel);
    }
    // id still holds the lookup that failed, so the message names that view, e.g. the
    // tvShareCancel id if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
