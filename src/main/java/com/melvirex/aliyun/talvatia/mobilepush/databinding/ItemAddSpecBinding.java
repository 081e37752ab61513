/*
 * Gives typed access to the views of the item_add_spec layout, a LinearLayout row with three
 * EditText fields and the deletIv image. inflate builds the row and passes it to bind. Bind
 * requires deletIv, specAmtEt, specNameEt and specTxmEt in that order and builds the binding only
 * when all four exist. The first missing one ends bind with a NullPointerException naming its id.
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

public final class ItemAddSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deletIv;

  @NonNull
  public final EditText specAmtEt;

  @NonNull
  public final EditText specNameEt;

  @NonNull
  public final EditText specTxmEt;

  /**
   * Only bind calls this, after checking each view, so none of the public fields is ever null.
   */
  private ItemAddSpecBinding(@NonNull LinearLayout rootView, @NonNull ImageView deletIv,
      @NonNull EditText specAmtEt, @NonNull EditText specNameEt, @NonNull EditText specTxmEt) {
    this.rootView = rootView;
    this.deletIv = deletIv;
    this.specAmtEt = specAmtEt;
    this.specNameEt = specNameEt;
    this.specTxmEt = specTxmEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ItemAddSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, since addView below is called on it.
    View root = inflater.inflate(R.layout.item_add_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddSpecBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the id being checked. For example, a break carries R.id.specNameEt out of
    // the block when deletIv and specAmtEt were found but specNameEt was not.
    missingId: {
      id = R.id.deletIv;
      ImageView deletIv = ViewBindings.findChildViewById(rootView, id);
      if (deletIv == null) {
        break missingId;
      }

      id = R.id.specAmtEt;
      EditText specAmtEt = ViewBindings.findChildViewById(rootView, id);
      if (specAmtEt == null) {
        break missingId;
      }

      id = R.id.specNameEt;
      EditText specNameEt = ViewBindings.findChildViewById(rootView, id);
      if (specNameEt == null) {
        break missingId;
      }

      id = R.id.specTxmEt;
      EditText specTxmEt = ViewBindings.findChildViewById(rootView, id);
      if (specTxmEt == null) {
        break missingId;
      }

      return new ItemAddSpecBinding((LinearLayout) rootView, deletIv, specAmtEt, specNameEt,
          specTxmEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
