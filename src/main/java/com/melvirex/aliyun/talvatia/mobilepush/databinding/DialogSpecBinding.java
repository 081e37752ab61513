/*
 * Binds the dialog_spec layout, a LinearLayout root holding a close ImageView, two TextViews and a
 * RecyclerView. Inflate overloads delegate to bind, which checks the children in the order
 * closeImageView, confirmTv, contentRv, tTv. It builds the binding only when all four are present;
 * otherwise it throws a NullPointerException naming the first missing one.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView tTv;

  /**
   * Private; every argument has already been checked for null by bind.
   */
  private DialogSpecBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImageView,
      @NonNull TextView confirmTv, @NonNull RecyclerView contentRv, @NonNull TextView tTv) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.confirmTv = confirmTv;
    this.contentRv = contentRv;
    this.tTv = tTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_spec, parent, false);
    // Needs a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      // Only the reference is stored; the caller still has to give this list an adapter before it
      // shows items.
      id = R.id.contentRv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.tTv;
      TextView tTv = ViewBindings.findChildViewById(rootView, id);
      if (tTv == null) {
        break missingId;
      }

      // Cast to LinearLayout; a different root type throws ClassCastException after the lookups
      // pass.
      return new DialogSpecBinding((LinearLayout) rootView, closeImageView, confirmTv, contentRv,
          tTv);
    }
    // id holds the first failed lookup, e.g. the tTv id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
