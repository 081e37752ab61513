/*
 * Holds typed references to the views of the activity_blank_market layout, so callers reach each
 * widget through a final field instead of repeated findViewById calls. Construction is private,
 * and instances come only from bind, either directly on an existing view tree or through the
 * inflate overloads, which inflate the layout and then delegate to bind. bind looks up every
 * required child by its resource id in a fixed order. It either passes all of them to the
 * constructor or, at the first one that is absent, throws a NullPointerException naming that id.
 * After construction the object is immutable: it shares the view instances with the hierarchy and
 * holds no other state.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.views.imageload.ImagePickView;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. Every public field
 * is final and annotated NonNull because bind refuses to construct an instance when any lookup
 * returns null.
 */
public final class ActivityBlankMarketBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the inflated layout, kept private and exposed only through
   * getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addHaibIv;

  @NonNull
  public final ImageView addPicIv;

  @NonNull
  public final TextView btCountTv;

  @NonNull
  public final ImageView ctIv;

  @NonNull
  public final LinearLayout ctLl;

  @NonNull
  public final ImageView deleteHbIv;

  @NonNull
  public final ImageView endTIv;

  @NonNull
  public final TextView endTTipsTv;

  @NonNull
  public final ImageView haiBShowIv;

  @NonNull
  public final TextView haiTiTextV;

  @NonNull
  public final RelativeLayout haibShowRl;

  @NonNull
  public final TextView haibTipsTv;

  @NonNull
  public final TextView hdTipsTv;

  @NonNull
  public final TextView hdbTipsTv;

  @NonNull
  public final TextView hdlbTipsTv;

  /**
   * Declared as EditText, so its editable text and input methods are reachable without a cast; a
   * layout that gives this id to a plain TextView makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final EditText inputBtEt;

  @NonNull
  public final RelativeLayout inputBtRl;

  /**
   * Typed as TextView even though its name ends like the EditText fields; only TextView methods
   * are available here, so code that needs editing behaviour must not assume an EditText.
   */
  @NonNull
  public final TextView inputEndTEt;

  @NonNull
  public final RelativeLayout inputEndTRl;

  @NonNull
  public final RelativeLayout inputJJRl;

  @NonNull
  public final EditText inputLimitNumEt;

  @NonNull
  public final LinearLayout inputLimitNumLl;

  @NonNull
  public final EditText inputPtjgEt;

  @NonNull
  public final EditText inputPtrEt;

  @NonNull
  public final EditText inputPtsEt;

  /**
   * Also a TextView despite the Et suffix, like inputEndTEt; callers get no EditText API from this
   * field.
   */
  @NonNull
  public final TextView inputPtspEt;

  @NonNull
  public final LinearLayout inputPtspLl;

  @NonNull
  public final LinearLayout inputPtsxLl;

  @NonNull
  public final TextView inputPtsxTv;

  /**
   * Another TextView with an Et suffix; treat it as display text unless the declared type is
   * changed here, in the constructor and in bind together.
   */
  @NonNull
  public final TextView inputSerialEt;

  @NonNull
  public final RelativeLayout inputSerialRl;

  /**
   * TextView as well, matching inputEndTEt; the start and end fields share the same shape of
   * container, icon and tips views.
   */
  @NonNull
  public final TextView inputStartTEt;

  @NonNull
  public final RelativeLayout inputStartTRl;

  @NonNull
  public final EditText inputTzjEt;

  @NonNull
  public final EditText inputjjEt;

  @NonNull
  public final TextView jjCountTv;

  @NonNull
  public final TextView jjTipsTv;

  /**
   * Five separately named TextViews, leftTitleNameTipsTv1 through leftTitleNameTipsTv5, each with
   * its own id and null check in bind; they are not held in an array or list, so code touching all
   * of them must name each one.
   */
  @NonNull
  public final TextView leftTitleNameTipsTv1;

  @NonNull
  public final TextView leftTitleNameTipsTv2;

  @NonNull
  public final TextView leftTitleNameTipsTv3;

  @NonNull
  public final TextView leftTitleNameTipsTv4;

  @NonNull
  public final TextView leftTitleNameTipsTv5;

  @NonNull
  public final ImageView mnIv;

  @NonNull
  public final LinearLayout mnctLl;

  @NonNull
  public final ImageView noXzIv;

  @NonNull
  public final TextView noXzTv;

  @NonNull
  public final TextView picTipsTv;

  /**
   * Custom ImagePickView from the app's imageload package; its id in the layout is picker_view,
   * the only lookup in bind whose id is not spelled the same as the field.
   */
  @NonNull
  public final ImagePickView pickerView;

  @NonNull
  public final TextView rightTV;

  @NonNull
  public final TextView saveTextV;

  @NonNull
  public final ImageView serialIv;

  @NonNull
  public final TextView serialTipsTv;

  @NonNull
  public final ImageView showNextIv;

  @NonNull
  public final ImageView singBuyIv;

  @NonNull
  public final LinearLayout singBuyLl;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  @NonNull
  public final TextView spjsTipsTv;

  @NonNull
  public final ImageView startTIv;

  @NonNull
  public final TextView startTTipsTv;

  @NonNull
  public final ImageView tdisIv;

  @NonNull
  public final LinearLayout tdisLl;

  @NonNull
  public final ImageView xzIv;

  @NonNull
  public final TextView xzTv;

  /**
   * Private, so the only path to an instance is bind, which guarantees every argument is non-null.
   * The parameter order must match the argument list in bind exactly, because many neighbouring
   * parameters share a type and a swap would compile yet wire the wrong view to a field.
   */
  private ActivityBlankMarketBinding(@NonNull LinearLayout rootView, @NonNull ImageView addHaibIv,
      @NonNull ImageView addPicIv, @NonNull TextView btCountTv, @NonNull ImageView ctIv,
      @NonNull LinearLayout ctLl, @NonNull ImageView deleteHbIv, @NonNull ImageView endTIv,
      @NonNull TextView endTTipsTv, @NonNull ImageView haiBShowIv, @NonNull TextView haiTiTextV,
      @NonNull RelativeLayout haibShowRl, @NonNull TextView haibTipsTv, @NonNull TextView hdTipsTv,
      @NonNull TextView hdbTipsTv, @NonNull TextView hdlbTipsTv, @NonNull EditText inputBtEt,
      @NonNull RelativeLayout inputBtRl, @NonNull TextView inputEndTEt,
      @NonNull RelativeLayout inputEndTRl, @NonNull RelativeLayout inputJJRl,
      @NonNull EditText inputLimitNumEt, @NonNull LinearLayout inputLimitNumLl,
      @NonNull EditText inputPtjgEt, @NonNull EditText inputPtrEt, @NonNull EditText inputPtsEt,
      @NonNull TextView inputPtspEt, @NonNull LinearLayout inputPtspLl,
      @NonNull LinearLayout inputPtsxLl, @NonNull TextView inputPtsxTv,
      @NonNull TextView inputSerialEt, @NonNull RelativeLayout inputSerialRl,
      @NonNull TextView inputStartTEt, @NonNull RelativeLayout inputStartTRl,
      @NonNull EditText inputTzjEt, @NonNull EditText inputjjEt, @NonNull TextView jjCountTv,
      @NonNull TextView jjTipsTv, @NonNull TextView leftTitleNameTipsTv1,
      @NonNull TextView leftTitleNameTipsTv2, @NonNull TextView leftTitleNameTipsTv3,
      @NonNull TextView leftTitleNameTipsTv4, @NonNull TextView leftTitleNameTipsTv5,
      @NonNull ImageView mnIv, @NonNull LinearLayout mnctLl, @NonNull ImageView noXzIv,
      @NonNull TextView noXzTv, @NonNull TextView picTipsTv, @NonNull ImagePickView pickerView,
      @NonNull TextView rightTV, @NonNull TextView saveTextV, @NonNull ImageView serialIv,
      @NonNull TextView serialTipsTv, @NonNull ImageView showNextIv, @NonNull ImageView singBuyIv,
      @NonNull LinearLayout singBuyLl, @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv,
      @NonNull TextView skTitleTv, @NonNull TextView spjsTipsTv, @NonNull ImageView startTIv,
      @NonNull TextView startTTipsTv, @NonNull ImageView tdisIv, @NonNull LinearLayout tdisLl,
      @NonNull ImageView xzIv, @NonNull TextView xzTv) {
    // Plain field assignments with no copying or validation; the fields point at the live widgets
    // under rootView and reflect whatever state the hierarchy holds later.
    this.rootView = rootView;
    this.addHaibIv = addHaibIv;
    this.addPicIv = addPicIv;
    this.btCountTv = btCountTv;
    this.ctIv = ctIv;
    this.ctLl = ctLl;
    this.deleteHbIv = deleteHbIv;
    this.endTIv = endTIv;
    this.endTTipsTv = endTTipsTv;
    this.haiBShowIv = haiBShowIv;
    this.haiTiTextV = haiTiTextV;
    this.haibShowRl = haibShowRl;
    this.haibTipsTv = haibTipsTv;
    this.hdTipsTv = hdTipsTv;
    this.hdbTipsTv = hdbTipsTv;
    this.hdlbTipsTv = hdlbTipsTv;
    this.inputBtEt = inputBtEt;
    this.inputBtRl = inputBtRl;
    this.inputEndTEt = inputEndTEt;
    this.inputEndTRl = inputEndTRl;
    this.inputJJRl = inputJJRl;
    this.inputLimitNumEt = inputLimitNumEt;
    this.inputLimitNumLl = inputLimitNumLl;
    this.inputPtjgEt = inputPtjgEt;
    this.inputPtrEt = inputPtrEt;
    this.inputPtsEt = inputPtsEt;
    this.inputPtspEt = inputPtspEt;
    this.inputPtspLl = inputPtspLl;
    this.inputPtsxLl = inputPtsxLl;
    this.inputPtsxTv = inputPtsxTv;
    this.inputSerialEt = inputSerialEt;
    this.inputSerialRl = inputSerialRl;
    this.inputStartTEt = inputStartTEt;
    this.inputStartTRl = inputStartTRl;
    this.inputTzjEt = inputTzjEt;
    this.inputjjEt = inputjjEt;
    this.jjCountTv = jjCountTv;
    this.jjTipsTv = jjTipsTv;
    this.leftTitleNameTipsTv1 = leftTitleNameTipsTv1;
    this.leftTitleNameTipsTv2 = leftTitleNameTipsTv2;
    this.leftTitleNameTipsTv3 = leftTitleNameTipsTv3;
    this.leftTitleNameTipsTv4 = leftTitleNameTipsTv4;
    this.leftTitleNameTipsTv5 = leftTitleNameTipsTv5;
    this.mnIv = mnIv;
    this.mnctLl = mnctLl;
    this.noXzIv = noXzIv;
    this.noXzTv = noXzTv;
    this.picTipsTv = picTipsTv;
    this.pickerView = pickerView;
    this.rightTV = rightTV;
    this.saveTextV = saveTextV;
    this.serialIv = serialIv;
    this.serialTipsTv = serialTipsTv;
    this.showNextIv = showNextIv;
    this.singBuyIv = singBuyIv;
    this.singBuyLl = singBuyLl;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
    this.spjsTipsTv = spjsTipsTv;
    this.startTIv = startTIv;
    this.startTTipsTv = startTTipsTv;
    this.tdisIv = tdisIv;
    this.tdisLl = tdisLl;
    this.xzIv = xzIv;
    this.xzTv = xzTv;
  }

  /**
   * Returns the LinearLayout that bind was given, the single view a caller places on screen or
   * attaches to a parent to show the whole layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers with no parent: it passes null and false, so the root is
   * inflated detached and without parent-derived layout params, and bind then resolves the
   * children.
   */
  @NonNull
  public static ActivityBlankMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since it is dereferenced
   * for addView; with false, parent may be null and, if present, is used only while inflating.
   */
  @NonNull
  public static ActivityBlankMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot so that inflate returns the layout's own root rather
    // than the parent; with a non-null parent, LayoutInflater still uses it to build matching
    // layout params for that root.
    View root = inflater.inflate(R.layout.activity_blank_market, parent, false);
    // Attaching here, after inflation, keeps root pointing at the layout's LinearLayout, which
    // bind requires; had inflate attached it, the returned view would have been parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout holding all of the ids below, whether
   * inflated here or elsewhere; a different root type fails the cast at construction with
   * ClassCastException.
   */
  @NonNull
  public static ActivityBlankMarketBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labelled block so that
    // after a break it still names the view that was not found.
    int id;
    // Labelled block used as a single exit for failed lookups: each null check breaks out of it,
    // skipping the return and falling through to the throw below, while success returns from
    // inside.
    missingId: {
      id = R.id.addHaibIv;
      // findChildViewById looks for a view with this id beneath rootView and returns null when
      // none matches. Lookups run in this order, so when several views are absent the exception
      // reports only the first, here addHaibIv before any other.
      ImageView addHaibIv = ViewBindings.findChildViewById(rootView, id);
      if (addHaibIv == null) {
        break missingId;
      }

      // Each step repeats the pattern of setting id before the lookup, so id is already correct
      // whenever the following break fires.
      id = R.id.addPicIv;
      ImageView addPicIv = ViewBindings.findChildViewById(rootView, id);
      if (addPicIv == null) {
        break missingId;
      }

      id = R.id.btCountTv;
      TextView btCountTv = ViewBindings.findChildViewById(rootView, id);
      if (btCountTv == null) {
        break missingId;
      }

      id = R.id.ctIv;
      ImageView ctIv = ViewBindings.findChildViewById(rootView, id);
      if (ctIv == null) {
        break missingId;
      }

      id = R.id.ctLl;
      LinearLayout ctLl = ViewBindings.findChildViewById(rootView, id);
      if (ctLl == null) {
        break missingId;
      }

      id = R.id.deleteHbIv;
      ImageView deleteHbIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteHbIv == null) {
        break missingId;
      }

      id = R.id.endTIv;
      ImageView endTIv = ViewBindings.findChildViewById(rootView, id);
      if (endTIv == null) {
        break missingId;
      }

      id = R.id.endTTipsTv;
      TextView endTTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (endTTipsTv == null) {
        break missingId;
      }

      id = R.id.haiBShowIv;
      ImageView haiBShowIv = ViewBindings.findChildViewById(rootView, id);
      if (haiBShowIv == null) {
        break missingId;
      }

      id = R.id.haiTiTextV;
      TextView haiTiTextV = ViewBindings.findChildViewById(rootView, id);
      if (haiTiTextV == null) {
        break missingId;
      }

      id = R.id.haibShowRl;
      RelativeLayout haibShowRl = ViewBindings.findChildViewById(rootView, id);
      if (haibShowRl == null) {
        break missingId;
      }

      id = R.id.haibTipsTv;
      TextView haibTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (haibTipsTv == null) {
        break missingId;
      }

      id = R.id.hdTipsTv;
      TextView hdTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (hdTipsTv == null) {
        break missingId;
      }

      id = R.id.hdbTipsTv;
      TextView hdbTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (hdbTipsTv == null) {
        break missingId;
      }

      id = R.id.hdlbTipsTv;
      TextView hdlbTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (hdlbTipsTv == null) {
        break missingId;
      }

      // First EditText lookup: the generic result is cast at this assignment, so a view of an
      // unrelated class under this id throws ClassCastException rather than taking the missing-id
      // path.
      id = R.id.inputBtEt;
      EditText inputBtEt = ViewBindings.findChildViewById(rootView, id);
      if (inputBtEt == null) {
        break missingId;
      }

      id = R.id.inputBtRl;
      RelativeLayout inputBtRl = ViewBindings.findChildViewById(rootView, id);
      if (inputBtRl == null) {
        break missingId;
      }

      // Bound as a TextView, so any TextView subclass under this id, an EditText included, is
      // accepted.
      id = R.id.inputEndTEt;
      TextView inputEndTEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEndTEt == null) {
        break missingId;
      }

      id = R.id.inputEndTRl;
      RelativeLayout inputEndTRl = ViewBindings.findChildViewById(rootView, id);
      if (inputEndTRl == null) {
        break missingId;
      }

      id = R.id.inputJJRl;
      RelativeLayout inputJJRl = ViewBindings.findChildViewById(rootView, id);
      if (inputJJRl == null) {
        break missingId;
      }

      id = R.id.inputLimitNumEt;
      EditText inputLimitNumEt = ViewBindings.findChildViewById(rootView, id);
      if (inputLimitNumEt == null) {
        break missingId;
      }

      id = R.id.inputLimitNumLl;
      LinearLayout inputLimitNumLl = ViewBindings.findChildViewById(rootView, id);
      if (inputLimitNumLl == null) {
        break missingId;
      }

      id = R.id.inputPtjgEt;
      EditText inputPtjgEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPtjgEt == null) {
        break missingId;
      }

      id = R.id.inputPtrEt;
      EditText inputPtrEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPtrEt == null) {
        break missingId;
      }

      id = R.id.inputPtsEt;
      EditText inputPtsEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPtsEt == null) {
        break missingId;
      }

      id = R.id.inputPtspEt;
      TextView inputPtspEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPtspEt == null) {
        break missingId;
      }

      id = R.id.inputPtspLl;
      LinearLayout inputPtspLl = ViewBindings.findChildViewById(rootView, id);
      if (inputPtspLl == null) {
        break missingId;
      }

      id = R.id.inputPtsxLl;
      LinearLayout inputPtsxLl = ViewBindings.findChildViewById(rootView, id);
      if (inputPtsxLl == null) {
        break missingId;
      }

      id = R.id.inputPtsxTv;
      TextView inputPtsxTv = ViewBindings.findChildViewById(rootView, id);
      if (inputPtsxTv == null) {
        break missingId;
      }

      id = R.id.inputSerialEt;
      TextView inputSerialEt = ViewBindings.findChildViewById(rootView, id);
      if (inputSerialEt == null) {
        break missingId;
      }

      id = R.id.inputSerialRl;
      RelativeLayout inputSerialRl = ViewBindings.findChildViewById(rootView, id);
      if (inputSerialRl == null) {
        break missingId;
      }

      id = R.id.inputStartTEt;
      TextView inputStartTEt = ViewBindings.findChildViewById(rootView, id);
      if (inputStartTEt == null) {
        break missingId;
      }

      id = R.id.inputStartTRl;
      RelativeLayout inputStartTRl = ViewBindings.findChildViewById(rootView, id);
      if (inputStartTRl == null) {
        break missingId;
      }

      id = R.id.inputTzjEt;
      EditText inputTzjEt = ViewBindings.findChildViewById(rootView, id);
      if (inputTzjEt == null) {
        break missingId;
      }

      id = R.id.inputjjEt;
      EditText inputjjEt = ViewBindings.findChildViewById(rootView, id);
      if (inputjjEt == null) {
        break missingId;
      }

      id = R.id.jjCountTv;
      TextView jjCountTv = ViewBindings.findChildViewById(rootView, id);
      if (jjCountTv == null) {
        break missingId;
      }

      id = R.id.jjTipsTv;
      TextView jjTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (jjTipsTv == null) {
        break missingId;
      }

      id = R.id.leftTitleNameTipsTv1;
      TextView leftTitleNameTipsTv1 = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleNameTipsTv1 == null) {
        break missingId;
      }

      id = R.id.leftTitleNameTipsTv2;
      TextView leftTitleNameTipsTv2 = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleNameTipsTv2 == null) {
        break missingId;
      }

      id = R.id.leftTitleNameTipsTv3;
      TextView leftTitleNameTipsTv3 = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleNameTipsTv3 == null) {
        break missingId;
      }

      id = R.id.leftTitleNameTipsTv4;
      TextView leftTitleNameTipsTv4 = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleNameTipsTv4 == null) {
        break missingId;
      }

      id = R.id.leftTitleNameTipsTv5;
      TextView leftTitleNameTipsTv5 = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleNameTipsTv5 == null) {
        break missingId;
      }

      id = R.id.mnIv;
      ImageView mnIv = ViewBindings.findChildViewById(rootView, id);
      if (mnIv == null) {
        break missingId;
      }

      id = R.id.mnctLl;
      LinearLayout mnctLl = ViewBindings.findChildViewById(rootView, id);
      if (mnctLl == null) {
        break missingId;
      }

      id = R.id.noXzIv;
      ImageView noXzIv = ViewBindings.findChildViewById(rootView, id);
      if (noXzIv == null) {
        break missingId;
      }

      id = R.id.noXzTv;
      TextView noXzTv = ViewBindings.findChildViewById(rootView, id);
      if (noXzTv == null) {
        break missingId;
      }

      id = R.id.picTipsTv;
      TextView picTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (picTipsTv == null) {
        break missingId;
      }

      // Lookup uses picker_view while the field and constructor parameter use pickerView; the view
      // found must be an ImagePickView or the assignment throws ClassCastException.
      id = R.id.picker_view;
      ImagePickView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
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

      id = R.id.serialIv;
      ImageView serialIv = ViewBindings.findChildViewById(rootView, id);
      if (serialIv == null) {
        break missingId;
      }

      id = R.id.serialTipsTv;
      TextView serialTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (serialTipsTv == null) {
        break missingId;
      }

      id = R.id.showNextIv;
      ImageView showNextIv = ViewBindings.findChildViewById(rootView, id);
      if (showNextIv == null) {
        break missingId;
      }

      id = R.id.singBuyIv;
      ImageView singBuyIv = ViewBindings.findChildViewById(rootView, id);
      if (singBuyIv == null) {
        break missingId;
      }

      id = R.id.singBuyLl;
      LinearLayout singBuyLl = ViewBindings.findChildViewById(rootView, id);
      if (singBuyLl == null) {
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

      id = R.id.spjsTipsTv;
      TextView spjsTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (spjsTipsTv == null) {
        break missingId;
      }

      id = R.id.startTIv;
      ImageView startTIv = ViewBindings.findChildViewById(rootView, id);
      if (startTIv == null) {
        break missingId;
      }

      id = R.id.startTTipsTv;
      TextView startTTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (startTTipsTv == null) {
        break missingId;
      }

      id = R.id.tdisIv;
      ImageView tdisIv = ViewBindings.findChildViewById(rootView, id);
      if (tdisIv == null) {
        break missingId;
      }

      id = R.id.tdisLl;
      LinearLayout tdisLl = ViewBindings.findChildViewById(rootView, id);
      if (tdisLl == null) {
        break missingId;
      }

      id = R.id.xzIv;
      ImageView xzIv = ViewBindings.findChildViewById(rootView, id);
      if (xzIv == null) {
        break missingId;
      }

      // Last lookup; passing this check means every view was found, so the constructor below
      // receives only non-null arguments.
      id = R.id.xzTv;
      TextView xzTv = ViewBindings.findChildViewById(rootView, id);
      if (xzTv == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view error; the arguments
      // follow the constructor's parameter order.
      return new ActivityBlankMarketBinding((LinearLayout) rootView, addHaibIv, addPicIv, btCountTv,
          ctIv, ctLl, deleteHbIv, endTIv, endTTipsTv, haiBShowIv, haiTiTextV, haibShowRl, haibTipsTv,
          hdTipsTv, hdbTipsTv, hdlbTipsTv, inputBtEt, inputBtRl, inputEndTEt, inputEndTRl, inputJJRl,
          inputLimitNumEt, inputLimitNumLl, inputPtjgEt, inputPtrEt, inputPtsEt, inputPtspEt,
          inputPtspLl, inputPtsxLl, inputPtsxTv, inputSerialEt, inputSerialRl, inputStartTEt,
          inputStartTRl, inputTzjEt, inputjjEt, jjCountTv, jjTipsTv, leftTitleNameTipsTv1,
          leftTitleNameTipsTv2, leftTitleNameTipsTv3, leftTitleNameTipsTv4, leftTitleNameTipsTv5,
          mnIv, mnctLl, noXzIv, noXzTv, picTipsTv, pickerView, rightTV, saveTextV, serialIv,
          serialTipsTv, showNextIv, singBuyIv, singBuyLl, skBackIv, skMoreIv, skTitleTv, spjsTipsTv,
          startTIv, startTTipsTv, tdisIv, tdisLl, xzIv, xzTv);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into the full package:type/entry name, so a missing xzTv reports a name ending in
    // id/xzTv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the NonNull promise on bind's return value;
    // a caller that does not catch it stops with a message naming the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
