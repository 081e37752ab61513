/*
 * Binds the item_select_spec layout, whose root must be a RelativeLayout, to a holder with typed
 * references to its two child views, noTv and noXzIv. Both inflate overloads end in bind, and
 * callers may also pass an already inflated view to bind directly. bind looks each child up by ID
 * and either returns a holder with every reference set or throws NullPointerException naming the
 * first absent ID.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ItemSelectSpecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final ImageView noXzIv;

  private ItemSelectSpecBinding(@NonNull RelativeLayout rootView, @NonNull TextView noTv,
      @NonNull ImageView noXzIv) {
    this.rootView = rootView;
    this.noTv = noTv;
    this.noXzIv = noXzIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters and the view
    // is added by hand below; bind then runs the same way whether or not the view is attached.
    View root = inflater.inflate(R.layout.item_select_spec, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSpecBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, id holds its resource ID.
    int id;
    missingId: {
      id = R.id.noTv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.noXzIv;
      ImageView noXzIv = ViewBindings.findChildViewById(rootView, id);
      if (noXzIv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires the layout root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ItemSelectSpecBinding((RelativeLayout) rootView, noTv, noXzIv);
    }
    // getResourceName turns the failing numeric ID into its resource name, so if noTv is absent
    // the message names noTv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
