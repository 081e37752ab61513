/*
 * Binds the views of the dialog_market_manager layout to typed fields, so callers reach them
 * without doing their own lookups. A caller either calls inflate, which builds the layout and
 * hands its root to bind, or calls bind directly on a view tree that is already inflated. bind
 * resolves the ten child views by id in a fixed order. It builds the object only when every one of
 * them is present; otherwise it throws, naming the first id it could not find. The field
 * references never change after construction.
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

/**
 * Each public field holds a view found beneath the root; the root itself is kept private and is
 * reached through getRoot.
 */
public final class DialogMarketManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bjLine;

  @NonNull
  public final TextView bjTv;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView closeLine;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final TextView onLine;

  @NonNull
  public final TextView onTv;

  @NonNull
  public final LinearLayout selectLl;

  @NonNull
  public final TextView titleTV;

  private DialogMarketManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView bjLine,
      @NonNull TextView bjTv, @NonNull ImageView closeImageView, @NonNull TextView closeLine,
      @NonNull TextView closeTv, @NonNull TextView deleteTv, @NonNull TextView onLine,
      @NonNull TextView onTv, @NonNull LinearLayout selectLl, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bjLine = bjLine;
    this.bjTv = bjTv;
    this.closeImageView = closeImageView;
    this.closeLine = closeLine;
    this.closeTv = closeTv;
    this.deleteTv = deleteTv;
    this.onLine = onLine;
    this.onTv = onTv;
    this.selectLl = selectLl;
    this.titleTV = titleTV;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false, so it uses parent only for layout parameters and attaching
   * is left to the explicit addView below, which means the view is added at most once; with
   * attachToParent true and a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static DialogMarketManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_market_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when a search returns null the break leaves id
   * holding that view's id for the code after the block; findChildViewById searches the root's
   * children, so the root's own id does not count, and a view found under the right id but of
   * another type fails its assignment with ClassCastException.
   */
  @NonNull
  public static DialogMarketManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.bjLine;
      TextView bjLine = ViewBindings.findChildViewById(rootView, id);
      if (bjLine == null) {
        break missingId;
      }

      id = R.id.bjTv;
      TextView bjTv = ViewBindings.findChildViewById(rootView, id);
      if (bjTv == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.closeLine;
      TextView closeLine = ViewBindings.findChildViewById(rootView, id);
      if (closeLine == null) {
        break missingId;
      }

      id = R.id.closeTv;
      TextView closeTv = ViewBindings.findChildViewById(rootView, id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.onLine;
      TextView onLine = ViewBindings.findChildViewById(rootView, id);
      if (onLine == null) {
        break missingId;
      }

      id = R.id.onTv;
      TextView onTv = ViewBindings.findChildViewById(rootView, id);
      if (onTv == null) {
        break missingId;
      }

      id = R.id.selectLl;
      LinearLayout selectLl = ViewBindings.findChildViewById(rootView, id);
      if (selectLl == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogMarketManagerBinding((LinearLayout) rootView, bjLine, bjTv, closeImageView,
          closeLine, closeTv, deleteTv, onLine, onTv, selectLl, titleTV);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name, so a missing onTv is reported by its full resource name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
