/*
 * Binds the dialog_pick_merchnt_type layout, rooted in a LinearLayout, to seven typed fields: one
 * ListView and six TextViews. inflate builds the tree and forwards the root to bind. bind resolves
 * the children by id, one after another, and builds the binding only when all of them are found.
 * The first absent id ends the search and is reported in a NullPointerException.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class DialogPickMerchntTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView finishTextView;

  /**
   * The only ListView here; a view of another type under this id fails in bind with
   * ClassCastException at its assignment.
   */
  @NonNull
  public final ListView pickListView;

  @NonNull
  public final TextView pickOneTextView;

  @NonNull
  public final TextView pickSecTextView;

  @NonNull
  public final TextView pickThreeTextView;

  @NonNull
  public final TextView pickTitleTv;

  private DialogPickMerchntTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextView, @NonNull TextView finishTextView,
      @NonNull ListView pickListView, @NonNull TextView pickOneTextView,
      @NonNull TextView pickSecTextView, @NonNull TextView pickThreeTextView,
      @NonNull TextView pickTitleTv) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.finishTextView = finishTextView;
    this.pickListView = pickListView;
    this.pickOneTextView = pickOneTextView;
    this.pickSecTextView = pickSecTextView;
    this.pickThreeTextView = pickThreeTextView;
    this.pickTitleTv = pickTitleTv;
  }

  /**
   * Returns the root that was passed to bind; through the inflate overloads this is the view they
   * created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent there are no layout parameters and no
   * attachment.
   */
  @NonNull
  public static DialogPickMerchntTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides only whether addView runs afterwards; inflation itself never attaches,
   * so the view cannot be added twice.
   */
  @NonNull
  public static DialogPickMerchntTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pick_merchnt_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById looks below rootView, so a root that carries one of these ids itself,
   * without the id appearing among its descendants, is still reported as missing it.
   */
  @NonNull
  public static DialogPickMerchntTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.finishTextView;
      TextView finishTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishTextView == null) {
        break missingId;
      }

      id = R.id.pickListView;
      ListView pickListView = ViewBindings.findChildViewById(rootView, id);
      if (pickListView == null) {
        break missingId;
      }

      id = R.id.pickOneTextView;
      TextView pickOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickOneTextView == null) {
        break missingId;
      }

      id = R.id.pickSecTextView;
      TextView pickSecTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickSecTextView == null) {
        break missingId;
      }

      id = R.id.pickThreeTextView;
      TextView pickThreeTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickThreeTextView == null) {
        break missingId;
      }

      id = R.id.pickTitleTv;
      TextView pickTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pickTitleTv == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast then requires the root to be a
      // LinearLayout.
      return new DialogPickMerchntTypeBinding((LinearLayout) rootView, cancelTextView,
          finishTextView, pickListView, pickOneTextView, pickSecTextView, pickThreeTextView,
          pickTitleTv);
    }
    // Worked case: if pickThreeTextView is absent, the first five lookups pass, id is
    // R.id.pickThreeTextView and pickTitleTv is never searched, so getResourceName gives
    // pickThreeTextView's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
