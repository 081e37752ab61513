/*
 * Binds the views of the activity_add_goods layout, including custom view classes from outside the
 * platform, to typed final fields under a LinearLayout root. inflate builds the layout and passes
 * its root to bind, and bind can also be called on an existing root. bind resolves 25 child ids
 * one at a time in a fixed order. It constructs the binding only after all of them resolve;
 * otherwise it throws a NullPointerException naming the first id that was absent. getRoot returns
 * the LinearLayout root.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chinalwb.are.AREditor;
import com.talvatia.pay.busiorder.views.ListViewForScrollView;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.views.imageload.ImagePickView;

/**
 * bind is the only creator, because the constructor is private, so each public field is non-null
 * on any instance a caller holds.
 */
public final class ActivityAddGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addDeleteIv;

  @NonNull
  public final ImageView addNameIv;

  @NonNull
  public final LinearLayout addSpecLl;

  /**
   * Typed as AREditor from the com.chinalwb.are package, so the lookup in bind casts the found
   * view to that class.
   */
  @NonNull
  public final AREditor areditor;

  @NonNull
  public final TextView ckxqTv;

  @NonNull
  public final EditText inputCkxqTvEt;

  @NonNull
  public final EditText inputPtrEt;

  @NonNull
  public final EditText inputSpNameEt;

  /**
   * Declared as a TextView, not an EditText, so callers get only TextView methods on this field.
   */
  @NonNull
  public final TextView inputSpTypeEt;

  @NonNull
  public final EditText inputSpjgEt;

  @NonNull
  public final EditText inputSpkcEt;

  @NonNull
  public final LinearLayout inputspTypeLl;

  @NonNull
  public final TextView kecTipsTv;

  @NonNull
  public final TextView orderTv;

  /**
   * Filled from the id picker_view. The field's name is the camel-case form of that id.
   */
  @NonNull
  public final ImagePickView pickerView;

  @NonNull
  public final TextView rightTV;

  @NonNull
  public final TextView saveTextV;

  @NonNull
  public final ImageView skBackIv;

  @NonNull
  public final ImageView skMoreIv;

  @NonNull
  public final TextView skTitleTv;

  /**
   * Declared as ListViewForScrollView, so the layout must use that class at this id or the
   * lookup's cast fails.
   */
  @NonNull
  public final ListViewForScrollView specListView;

  @NonNull
  public final LinearLayout spjgLl;

  @NonNull
  public final LinearLayout spkcLl;

  @NonNull
  public final TextView sptpTipsTv;

  @NonNull
  public final TextView tsTv;

  /**
   * Copies the 25 resolved views and the root into final fields. No null checks happen here; bind
   * performs them beforehand.
   */
  private ActivityAddGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addDeleteIv,
      @NonNull ImageView addNameIv, @NonNull LinearLayout addSpecLl, @NonNull AREditor areditor,
      @NonNull TextView ckxqTv, @NonNull EditText inputCkxqTvEt, @NonNull EditText inputPtrEt,
      @NonNull EditText inputSpNameEt, @NonNull TextView inputSpTypeEt, @NonNull EditText inputSpjgEt,
      @NonNull EditText inputSpkcEt, @NonNull LinearLayout inputspTypeLl, @NonNull TextView kecTipsTv,
      @NonNull TextView orderTv, @NonNull ImagePickView pickerView, @NonNull TextView rightTV,
      @NonNull TextView saveTextV, @NonNull ImageView skBackIv, @NonNull ImageView skMoreIv,
      @NonNull TextView skTitleTv, @NonNull ListViewForScrollView specListView,
      @NonNull LinearLayout spjgLl, @NonNull LinearLayout spkcLl, @NonNull TextView sptpTipsTv,
      @NonNull TextView tsTv) {
    this.rootView = rootView;
    this.addDeleteIv = addDeleteIv;
    this.addNameIv = addNameIv;
    this.addSpecLl = addSpecLl;
    this.areditor = areditor;
    this.ckxqTv = ckxqTv;
    this.inputCkxqTvEt = inputCkxqTvEt;
    this.inputPtrEt = inputPtrEt;
    this.inputSpNameEt = inputSpNameEt;
    this.inputSpTypeEt = inputSpTypeEt;
    this.inputSpjgEt = inputSpjgEt;
    this.inputSpkcEt = inputSpkcEt;
    this.inputspTypeLl = inputspTypeLl;
    this.kecTipsTv = kecTipsTv;
    this.orderTv = orderTv;
    this.pickerView = pickerView;
    this.rightTV = rightTV;
    this.saveTextV = saveTextV;
    this.skBackIv = skBackIv;
    this.skMoreIv = skMoreIv;
    this.skTitleTv = skTitleTv;
    this.specListView = specListView;
    this.spjgLl = spjgLl;
    this.spkcLl = spkcLl;
    this.sptpTipsTv = sptpTipsTv;
    this.tsTv = tsTv;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing the ViewBinding signature.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container, so the root is left detached and without parent-supplied
   * LayoutParams.
   */
  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent calls addView on parent, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent. The
    // parent argument is still used to give root LayoutParams suited to that container.
    View root = inflater.inflate(R.layout.activity_add_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGoodsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that its last value, the id whose lookup failed, survives
    // a break and feeds the error message.
    int id;
    // Each null check breaks out of this block. Only a run where all 25 lookups succeed reaches
    // the return statement inside it.
    missingId: {
      id = R.id.addDeleteIv;
      // findChildViewById returns null when rootView has no descendant with this id. The result is
      // cast to the local's declared type, so a view of another class fails here with
      // ClassCastException rather than at a later use.
      ImageView addDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (addDeleteIv == null) {
        break missingId;
      }

      id = R.id.addNameIv;
      ImageView addNameIv = ViewBindings.findChildViewById(rootView, id);
      if (addNameIv == null) {
        break missingId;
      }

      id = R.id.addSpecLl;
      LinearLayout addSpecLl = ViewBindings.findChildViewById(rootView, id);
      if (addSpecLl == null) {
        break missingId;
      }

      id = R.id.areditor;
      AREditor areditor = ViewBindings.findChildViewById(rootView, id);
      if (areditor == null) {
        break missingId;
      }

      id = R.id.ckxqTv;
      TextView ckxqTv = ViewBindings.findChildViewById(rootView, id);
      if (ckxqTv == null) {
        break missingId;
      }

      id = R.id.inputCkxqTvEt;
      EditText inputCkxqTvEt = ViewBindings.findChildViewById(rootView, id);
      if (inputCkxqTvEt == null) {
        break missingId;
      }

      id = R.id.inputPtrEt;
      EditText inputPtrEt = ViewBindings.findChildViewById(rootView, id);
      if (inputPtrEt == null) {
        break missingId;
      }

      id = R.id.inputSpNameEt;
      EditText inputSpNameEt = ViewBindings.findChildViewById(rootView, id);
      if (inputSpNameEt == null) {
        break missingId;
      }

      id = R.id.inputSpTypeEt;
      TextView inputSpTypeEt = ViewBindings.findChildViewById(rootView, id);
      if (inputSpTypeEt == null) {
        break missingId;
      }

      id = R.id.inputSpjgEt;
      EditText inputSpjgEt = ViewBindings.findChildViewById(rootView, id);
      if (inputSpjgEt == null) {
        break missingId;
      }

      id = R.id.inputSpkcEt;
      EditText inputSpkcEt = ViewBindings.findChildViewById(rootView, id);
      if (inputSpkcEt == null) {
        break missingId;
      }

      id = R.id.inputspTypeLl;
      LinearLayout inputspTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (inputspTypeLl == null) {
        break missingId;
      }

      id = R.id.kecTipsTv;
      TextView kecTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (kecTipsTv == null) {
        break missingId;
      }

      id = R.id.orderTv;
      TextView orderTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTv == null) {
        break missingId;
      }

      // This is the only lookup in this class whose resource id differs from its field name.
      // Renaming the id in the layout means changing this reference, while the field can keep its
      // name.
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

      id = R.id.specListView;
      ListViewForScrollView specListView = ViewBindings.findChildViewById(rootView, id);
      if (specListView == null) {
        break missingId;
      }

      id = R.id.spjgLl;
      LinearLayout spjgLl = ViewBindings.findChildViewById(rootView, id);
      if (spjgLl == null) {
        break missingId;
      }

      id = R.id.spkcLl;
      LinearLayout spkcLl = ViewBindings.findChildViewById(rootView, id);
      if (spkcLl == null) {
        break missingId;
      }

      id = R.id.sptpTipsTv;
      TextView sptpTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (sptpTipsTv == null) {
        break missingId;
      }

      id = R.id.tsTv;
      TextView tsTv = ViewBindings.findChildViewById(rootView, id);
      if (tsTv == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException at this cast.
      return new ActivityAddGoodsBinding((LinearLayout) rootView, addDeleteIv, addNameIv, addSpecLl,
          areditor, ckxqTv, inputCkxqTvEt, inputPtrEt, inputSpNameEt, inputSpTypeEt, inputSpjgEt,
          inputSpkcEt, inputspTypeLl, kecTipsTv, orderTv, pickerView, rightTV, saveTextV, skBackIv,
          skMoreIv, skTitleTv, specListView, spjgLl, spkcLl, sptpTipsTv, tsTv);
    }
    // Example: if the layout lacks picker_view, lookups 1 to 14 pass and the fifteenth returns
    // null. The message then names picker_view, not pickerView, because getResourceName reports
    // the resource entry name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null return means a layout missing any required id fails at bind
    // time, not at the first later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
