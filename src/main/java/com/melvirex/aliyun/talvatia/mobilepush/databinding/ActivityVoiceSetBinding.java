/*
 * Holds typed references to the fifteen ID-bearing views of the activity_voice_set layout, whose
 * root is a LinearLayout. An instance comes either from inflate, which builds the view tree and
 * passes its root to bind, or from bind called directly on a tree that already exists. bind looks
 * up each ID in a fixed order and stops at the first one that is absent, throwing with that ID's
 * resource name. Only when every lookup succeeds does it call the private constructor, so every
 * field of a returned instance is set.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;

public final class ActivityVoiceSetBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after it is cast to LinearLayout; getRoot returns this same
   * object every time.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the descendant view with the same-named ID, assigned once by the
   * constructor and never changed.
   */
  @NonNull
  public final LinearLayout acessLl;

  @NonNull
  public final TextView acessTv;

  @NonNull
  public final View downLineV;

  @NonNull
  public final TextView downloadVoiceTv;

  @NonNull
  public final LinearLayout helpLl;

  @NonNull
  public final RadioButton leftRb;

  @NonNull
  public final CheckBox openNotifyCb;

  @NonNull
  public final TextView radioInfoTv;

  @NonNull
  public final RadioButton rightRb;

  @NonNull
  public final View speedLineV;

  @NonNull
  public final RadioGroup speedSelectLl;

  @NonNull
  public final LinearLayout systemSetLl;

  @NonNull
  public final LinearLayout voiceDownLl;

  @NonNull
  public final LinearLayout voiceSpeedLl;

  @NonNull
  public final LinearLayout whiteLl;

  /**
   * Reached only from bind, after every lookup has returned non-null, which is what backs the
   * NonNull annotations on these fields.
   */
  private ActivityVoiceSetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout acessLl,
      @NonNull TextView acessTv, @NonNull View downLineV, @NonNull TextView downloadVoiceTv,
      @NonNull LinearLayout helpLl, @NonNull RadioButton leftRb, @NonNull CheckBox openNotifyCb,
      @NonNull TextView radioInfoTv, @NonNull RadioButton rightRb, @NonNull View speedLineV,
      @NonNull RadioGroup speedSelectLl, @NonNull LinearLayout systemSetLl,
      @NonNull LinearLayout voiceDownLl, @NonNull LinearLayout voiceSpeedLl,
      @NonNull LinearLayout whiteLl) {
    this.rootView = rootView;
    this.acessLl = acessLl;
    this.acessTv = acessTv;
    this.downLineV = downLineV;
    this.downloadVoiceTv = downloadVoiceTv;
    this.helpLl = helpLl;
    this.leftRb = leftRb;
    this.openNotifyCb = openNotifyCb;
    this.radioInfoTv = radioInfoTv;
    this.rightRb = rightRb;
    this.speedLineV = speedLineV;
    this.speedSelectLl = speedSelectLl;
    this.systemSetLl = systemSetLl;
    this.voiceDownLl = voiceDownLl;
    this.voiceSpeedLl = voiceSpeedLl;
    this.whiteLl = whiteLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so the
   * root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityVoiceSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; attaching is left to
    // the step below so that it can be skipped.
    View root = inflater.inflate(R.layout.activity_voice_set, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceSetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the ID that failed.
    missingId: {
      // The order of these lookups decides which view is reported: if both helpLl and whiteLl are
      // absent, the message names helpLl, because it is checked first.
      id = R.id.acessLl;
      LinearLayout acessLl = ViewBindings.findChildViewById(rootView, id);
      if (acessLl == null) {
        break missingId;
      }

      id = R.id.acessTv;
      TextView acessTv = ViewBindings.findChildViewById(rootView, id);
      if (acessTv == null) {
        break missingId;
      }

      id = R.id.downLineV;
      View downLineV = ViewBindings.findChildViewById(rootView, id);
      if (downLineV == null) {
        break missingId;
      }

      id = R.id.downloadVoiceTv;
      TextView downloadVoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadVoiceTv == null) {
        break missingId;
      }

      id = R.id.helpLl;
      LinearLayout helpLl = ViewBindings.findChildViewById(rootView, id);
      if (helpLl == null) {
        break missingId;
      }

      id = R.id.leftRb;
      RadioButton leftRb = ViewBindings.findChildViewById(rootView, id);
      if (leftRb == null) {
        break missingId;
      }

      id = R.id.openNotifyCb;
      CheckBox openNotifyCb = ViewBindings.findChildViewById(rootView, id);
      if (openNotifyCb == null) {
        break missingId;
      }

      id = R.id.radioInfoTv;
      TextView radioInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (radioInfoTv == null) {
        break missingId;
      }

      id = R.id.rightRb;
      RadioButton rightRb = ViewBindings.findChildViewById(rootView, id);
      if (rightRb == null) {
        break missingId;
      }

      id = R.id.speedLineV;
      View speedLineV = ViewBindings.findChildViewById(rootView, id);
      if (speedLineV == null) {
        break missingId;
      }

      id = R.id.speedSelectLl;
      RadioGroup speedSelectLl = ViewBindings.findChildViewById(rootView, id);
      if (speedSelectLl == null) {
        break missingId;
      }

      id = R.id.systemSetLl;
      LinearLayout systemSetLl = ViewBindings.findChildViewById(rootView, id);
      if (systemSetLl == null) {
        break missingId;
      }

      id = R.id.voiceDownLl;
      LinearLayout voiceDownLl = ViewBindings.findChildViewById(rootView, id);
      if (voiceDownLl == null) {
        break missingId;
      }

      id = R.id.voiceSpeedLl;
      LinearLayout voiceSpeedLl = ViewBindings.findChildViewById(rootView, id);
      if (voiceSpeedLl == null) {
        break missingId;
      }

      id = R.id.whiteLl;
      LinearLayout whiteLl = ViewBindings.findChildViewById(rootView, id);
      if (whiteLl == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view class throws
      // ClassCastException here even when all child views were found.
      return new ActivityVoiceSetBinding((LinearLayout) rootView, acessLl, acessTv, downLineV,
          downloadVoiceTv, helpLl, leftRb, openNotifyCb, radioInfoTv, rightRb, speedLineV,
          speedSelectLl, systemSetLl, voiceDownLl, voiceSpeedLl, whiteLl);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
