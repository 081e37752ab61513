/*
 * Gives typed, non-null references to the eight named views of the activity_bind_page layout. Both
 * inflate overloads inflate R.layout.activity_bind_page and then delegate to bind, which can also
 * be called directly on an existing hierarchy. bind resolves each ID in turn and stops at the
 * first that is missing, so a binding exists only when the whole layout matches.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityBindPageBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to LinearLayout by bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView rightTV;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  @NonNull
  public final ListView termLv;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityBindPageBinding(@NonNull LinearLayout rootView, @NonNull TextView nextTv,
      @NonNull TextView rightTV, @NonNull EditText searchEt, @NonNull ImageView searchIv,
      @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv,
      @NonNull ListView termLv) {
    this.rootView = rootView;
    this.nextTv = nextTv;
    this.rightTV = rightTV;
    this.searchEt = searchEt;
    this.searchIv = searchIv;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
    this.termLv = termLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView, so attaching requires a real
   * container.
   */
  @NonNull
  public static ActivityBindPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is left to the explicit addView so that it
    // happens only on request.
    View root = inflater.inflate(R.layout.activity_bind_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out to the throw below, with id still set to the ID that could not
    // be found.
    missingId: {
      // Order matters for the error text: if nextTv and rightTV exist but searchEt does not, the
      // message names searchEt, and searchIv through termLv are not checked.
      id = R.id.nextTv;
      TextView nextTv = ViewBindings.findChildViewById(rootView, id);
      if (nextTv == null) {
        break missingId;
      }

      id = R.id.rightTV;
      TextView rightTV = ViewBindings.findChildViewById(rootView, id);
      if (rightTV == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchIv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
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

      // Resolved last; the ListView cast is implied by the assignment, so a view of another type
      // under this ID throws ClassCastException instead of reporting it as missing.
      id = R.id.termLv;
      ListView termLv = ViewBindings.findChildViewById(rootView, id);
      if (termLv == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityBindPageBinding((LinearLayout) rootView, nextTv, rightTV, searchEt,
          searchIv, skBackIv, skMoreIv, skTitleTv, termLv);
    }
    // getResourceName turns the integer ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
