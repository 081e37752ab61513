/*
 * Binds the activity_change_account layout to nine typed, non-null view fields. The inflate
 * overloads build the view tree from R.layout.activity_change_account and pass its root to bind.
 * bind can also be called directly on an existing hierarchy. bind looks up each ID in a fixed
 * sequence and throws at the first one it cannot find, so a partly built binding never escapes.
 * After construction nothing is reassigned, because all fields are final.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

/**
 * 切换账户
 */
public final class ActivityChangeAccountBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept as LinearLayout because bind casts it so; getRoot returns
   * this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountRv;

  @NonNull
  public final LinearLayout addAccountLl;

  @NonNull
  public final TextView confirmTextView;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView rightTV;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  @NonNull
  public final RelativeLayout toppRl;

  /**
   * Private so that every instance comes from bind, which has already confirmed that each of the
   * nine views is present.
   */
  private ActivityChangeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountRv, @NonNull LinearLayout addAccountLl,
      @NonNull TextView confirmTextView, @NonNull TextView phoneTv, @NonNull TextView rightTV,
      @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv,
      @NonNull RelativeLayout toppRl) {
    this.rootView = rootView;
    this.accountRv = accountRv;
    this.addAccountLl = addAccountLl;
    this.confirmTextView = confirmTextView;
    this.phoneTv = phoneTv;
    this.rightTV = rightTV;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
    this.toppRl = toppRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; layout_* attributes on the layout's root element
   * then produce no LayoutParams.
   */
  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive matching LayoutParams; the attach flag is forced to false
    // and attaching is handled by addView below, only when attachToParent is true and parent is
    // non-null.
    View root = inflater.inflate(R.layout.activity_change_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw, skipping
    // construction, and id keeps the value of the failing ID.
    missingId: {
      // Checks run top to bottom: if accountRv is found but addAccountLl is missing, id becomes
      // R.id.addAccountLl, the break fires, and the remaining seven lookups never run.
      id = R.id.accountRv;
      RecyclerView accountRv = ViewBindings.findChildViewById(rootView, id);
      if (accountRv == null) {
        break missingId;
      }

      id = R.id.addAccountLl;
      LinearLayout addAccountLl = ViewBindings.findChildViewById(rootView, id);
      if (addAccountLl == null) {
        break missingId;
      }

      id = R.id.confirmTextView;
      TextView confirmTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmTextView == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.rightTV;
      TextView rightTV = ViewBindings.findChildViewById(rootView, id);
      if (rightTV == null) {
        break missingId;
      }

      id = R.id.skBackIv;
      ImageView skBackIv = ViewBindings.findChildViewById(rootView, id);
      if (skBackIv == null) {
        break missingId;
      }

      id = R.id.skMoreIv;
      ImageView skMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (skMoreIv == null) {
        break missingId;
      }

      id = R.id.skTitleTv;
      TextView skTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (skTitleTv == null) {
        break missingId;
      }

      // Last lookup; as with the others, the assignment implies a cast, so a view of the wrong
      // class under this ID raises ClassCastException rather than the missing-view error.
      id = R.id.toppRl;
      RelativeLayout toppRl = ViewBindings.findChildViewById(rootView, id);
      if (toppRl == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast requires the layout's top element to
      // be a LinearLayout.
      return new ActivityChangeAccountBinding((LinearLayout) rootView, accountRv, addAccountLl,
          confirmTextView, phoneTv, rightTV, skBackIv, skMoreIv, skTitleTv, toppRl);
    }
    // The resource name, not the raw integer, goes into the message so the failure points to a
    // specific view ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
