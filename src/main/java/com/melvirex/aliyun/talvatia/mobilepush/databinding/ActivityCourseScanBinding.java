/*
 * Binds the activity_course_scan layout to typed fields for its child views. Either inflate
 * overload inflates the layout and hands the root to bind, which looks up each required id in a
 * fixed order and builds the instance only when all are present. If any id is missing, bind throws
 * with that id's resource name. getRoot returns the root LinearLayout, and the instance keeps no
 * state beyond the view references.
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

public final class ActivityCourseScanBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot, which returns it as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set once in the constructor. Since only bind calls that constructor, and
   * only after a null check on every lookup, the fields are never null.
   */
  @NonNull
  public final ImageView courseIv;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final ImageView hbTopIv;

  @NonNull
  public final TextView rightTV;

  @NonNull
  public final TextView saveTextV;

  @NonNull
  public final ImageView shareTipsIv;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  /**
   * Private, so bind is the only place instances are created; it copies the arguments without
   * checking them.
   */
  private ActivityCourseScanBinding(@NonNull LinearLayout rootView, @NonNull ImageView courseIv,
      @NonNull TextView courseNameTv, @NonNull ImageView hbTopIv, @NonNull TextView rightTV,
      @NonNull TextView saveTextV, @NonNull ImageView shareTipsIv, @NonNull ImageView skBackIv,
      @NonNull ImageView skMoreIv, @NonNull TextView skTitleTv) {
    this.rootView = rootView;
    this.courseIv = courseIv;
    this.courseNameTv = courseNameTv;
    this.hbTopIv = hbTopIv;
    this.rightTV = rightTV;
    this.saveTextV = saveTextV;
    this.shareTipsIv = shareTipsIv;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached so that parent, if given, can still provide layout
   * parameters. Attaching then happens through addView, before bind checks the ids.
   */
  @NonNull
  public static ActivityCourseScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_scan, parent, false);
    // With attachToParent true, parent must not be null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains the required ids, not only one made by inflate.
   * Lookups stop at the first id that is absent.
   */
  @NonNull
  public static ActivityCourseScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it pointing at the view that was
      // not found. For example, if courseIv is absent, the block is left at once with id still
      // holding the courseIv id.
      id = R.id.courseIv;
      ImageView courseIv = ViewBindings.findChildViewById(rootView, id);
      if (courseIv == null) {
        break missingId;
      }

      id = R.id.courseNameTv;
      TextView courseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.hbTopIv;
      ImageView hbTopIv = ViewBindings.findChildViewById(rootView, id);
      if (hbTopIv == null) {
        break missingId;
      }

      id = R.id.rightTV;
      TextView rightTV = ViewBindings.findChildViewById(rootView, id);
      if (rightTV == null) {
        break missingId;
      }

      id = R.id.saveTextV;
      TextView saveTextV = ViewBindings.findChildViewById(rootView, id);
      if (saveTextV == null) {
        break missingId;
      }

      id = R.id.shareTipsIv;
      ImageView shareTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (shareTipsIv == null) {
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

      // The cast to LinearLayout comes last, so a root of another type throws a ClassCastException
      // only once every child lookup has passed.
      return new ActivityCourseScanBinding((LinearLayout) rootView, courseIv, courseNameTv, hbTopIv,
          rightTV, saveTextV, shareTipsIv, skBackIv, skMoreIv, skTitleTv);
    }
    // Only a break reaches this line; the numeric id is turned into its package:id/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
