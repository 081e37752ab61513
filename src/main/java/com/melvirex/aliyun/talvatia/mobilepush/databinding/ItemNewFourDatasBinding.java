/*
 * Binds the item_new_four_datas layout to typed fields so callers can reach its views without
 * repeated lookups. Both inflate overloads end in bind, which looks up each required child by id
 * in a fixed order and stops at the first one that is absent. On success it builds a holder whose
 * fields are set once and never change. The root must be a LinearLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ItemNewFourDatasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acountAmtTv;

  @NonNull
  public final TextView acountDateTv;

  @NonNull
  public final LinearLayout acountLl;

  @NonNull
  public final TextView payTypeDesTv;

  @NonNull
  public final ImageView payTypeIv;

  private ItemNewFourDatasBinding(@NonNull LinearLayout rootView, @NonNull TextView acountAmtTv,
      @NonNull TextView acountDateTv, @NonNull LinearLayout acountLl,
      @NonNull TextView payTypeDesTv, @NonNull ImageView payTypeIv) {
    this.rootView = rootView;
    this.acountAmtTv = acountAmtTv;
    this.acountDateTv = acountDateTv;
    this.acountLl = acountLl;
    this.payTypeDesTv = payTypeDesTv;
    this.payTypeIv = payTypeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewFourDatasBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewFourDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so a true attachToParent with a null parent
    // fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_new_four_datas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewFourDatasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds that child's id. For example, if acountAmtTv is found but acountDateTv is absent, the
    // message names acountDateTv.
    missingId: {
      id = R.id.acountAmtTv;
      TextView acountAmtTv = ViewBindings.findChildViewById(rootView, id);
      if (acountAmtTv == null) {
        break missingId;
      }

      id = R.id.acountDateTv;
      TextView acountDateTv = ViewBindings.findChildViewById(rootView, id);
      if (acountDateTv == null) {
        break missingId;
      }

      id = R.id.acountLl;
      LinearLayout acountLl = ViewBindings.findChildViewById(rootView, id);
      if (acountLl == null) {
        break missingId;
      }

      id = R.id.payTypeDesTv;
      TextView payTypeDesTv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeDesTv == null) {
        break missingId;
      }

      id = R.id.payTypeIv;
      ImageView payTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (payTypeIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemNewFourDatasBinding((LinearLayout) rootView, acountAmtTv, acountDateTv,
          acountLl, payTypeDesTv, payTypeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
