/*
 * Wraps the activity_login layout, exposing 36 views below its RelativeLayout root as public final
 * fields: text inputs, a checkbox, a button, a WebView, and the labels, icons and containers
 * around them. Either inflate overload produces the root and passes it to bind, which looks every
 * id up in a fixed order and stops at the first one that is absent. bind calls the private
 * constructor only when all lookups succeed, so every field of an instance holds a view. Callers
 * then read the fields directly; the class keeps no other state.
 */
package com.melvirex.aliyun.talvatia.mobilepush.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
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

/**
 * Each field is final and set once, so a binding stays tied to the one hierarchy it was bound to;
 * binding the same root again gives a new instance over the same views.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Private so callers reach it through getRoot, and typed as the RelativeLayout that bind casts
   * the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountLl;

  /**
   * Bound as a CheckBox, so its checked state is read straight from this field; the binding keeps
   * no copy of it.
   */
  @NonNull
  public final CheckBox agreementCb;

  @NonNull
  public final LinearLayout agreementLl;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final ImageView baIv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final ImageView closeImageView;

  /**
   * Looked up under R.id.code_edit. identifyCode, identifyCodeButton, loginBtn, pwdEdit and
   * usernameEdit likewise come from snake_case ids, so search for those id forms when editing the
   * layout.
   */
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView envInfoTv;

  @NonNull
  public final TextView forgetNameAndPwdTv;

  @NonNull
  public final LinearLayout forgetPwdLl;

  @NonNull
  public final TextView forgetPwdTv;

  @NonNull
  public final ImageView identifyCode;

  @NonNull
  public final LinearLayout identifyCodeButton;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout loginTypeLl;

  /**
   * Typed as plain View, so the layout may use any view type under this id; pwdLoginLineView works
   * the same way.
   */
  @NonNull
  public final View phoneLoginLineView;

  @NonNull
  public final LinearLayout phoneLoginLl;

  @NonNull
  public final TextView phoneLoginTv;

  @NonNull
  public final LinearLayout picCodeLl;

  @NonNull
  public final EditText pwdEdit;

  @NonNull
  public final LinearLayout pwdLl;

  @NonNull
  public final View pwdLoginLineView;

  @NonNull
  public final LinearLayout pwdLoginLl;

  @NonNull
  public final TextView pwdLoginTv;

  @NonNull
  public final TextView sendSmsTv;

  @NonNull
  public final EditText smsEt;

  @NonNull
  public final ImageView smsIv;

  @NonNull
  public final LinearLayout smsLl;

  @NonNull
  public final TextView userPhoneLoginTv;

  @NonNull
  public final EditText usernameEdit;

  @NonNull
  public final WebView verifyWebview;

  @NonNull
  public final TextView versionInfoTv;

  /**
   * Typed TextView, so the view under R.id.warnIv must be a TextView or its assignment in bind
   * throws ClassCastException; warnTipsIv follows the same rule.
   */
  @NonNull
  public final TextView warnIv;

  @NonNull
  public final TextView warnTipsIv;

  @NonNull
  public final LinearLayout webViewRl;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which keeps the
   * non-null annotations true. Many parameters share a type, so arguments swapped between the call
   * in bind and this list would still compile and bind the wrong views.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout accountLl,
      @NonNull CheckBox agreementCb, @NonNull LinearLayout agreementLl,
      @NonNull TextView agreementTv, @NonNull ImageView baIv, @NonNull TextView changeTv,
      @NonNull ImageView closeImageView, @NonNull EditText codeEdit, @NonNull TextView envInfoTv,
      @NonNull TextView forgetNameAndPwdTv, @NonNull LinearLayout forgetPwdLl,
      @NonNull TextView forgetPwdTv, @NonNull ImageView identifyCode,
      @NonNull LinearLayout identifyCodeButton, @NonNull Button loginBtn,
      @NonNull LinearLayout loginTypeLl, @NonNull View phoneLoginLineView,
      @NonNull LinearLayout phoneLoginLl, @NonNull TextView phoneLoginTv,
      @NonNull LinearLayout picCodeLl, @NonNull EditText pwdEdit, @NonNull LinearLayout pwdLl,
      @NonNull View pwdLoginLineView, @NonNull LinearLayout pwdLoginLl,
      @NonNull TextView pwdLoginTv, @NonNull TextView sendSmsTv, @NonNull EditText smsEt,
      @NonNull ImageView smsIv, @NonNull LinearLayout smsLl, @NonNull TextView userPhoneLoginTv,
      @NonNull EditText usernameEdit, @NonNull WebView verifyWebview,
      @NonNull TextView versionInfoTv, @NonNull TextView warnIv, @NonNull TextView warnTipsIv,
      @NonNull LinearLayout webViewRl) {
    // Plain reference assignments with no checks of their own, since bind has already checked
    // every view before calling.
    this.rootView = rootView;
    this.accountLl = accountLl;
    this.agreementCb = agreementCb;
    this.agreementLl = agreementLl;
    this.agreementTv = agreementTv;
    this.baIv = baIv;
    this.changeTv = changeTv;
    this.closeImageView = closeImageView;
    this.codeEdit = codeEdit;
    this.envInfoTv = envInfoTv;
    this.forgetNameAndPwdTv = forgetNameAndPwdTv;
    this.forgetPwdLl = forgetPwdLl;
    this.forgetPwdTv = forgetPwdTv;
    this.identifyCode = identifyCode;
    this.identifyCodeButton = identifyCodeButton;
    this.loginBtn = loginBtn;
    this.loginTypeLl = loginTypeLl;
    this.phoneLoginLineView = phoneLoginLineView;
    this.phoneLoginLl = phoneLoginLl;
    this.phoneLoginTv = phoneLoginTv;
    this.picCodeLl = picCodeLl;
    this.pwdEdit = pwdEdit;
    this.pwdLl = pwdLl;
    this.pwdLoginLineView = pwdLoginLineView;
    this.pwdLoginLl = pwdLoginLl;
    this.pwdLoginTv = pwdLoginTv;
    this.sendSmsTv = sendSmsTv;
    this.smsEt = smsEt;
    this.smsIv = smsIv;
    this.smsLl = smsLl;
    this.userPhoneLoginTv = userPhoneLoginTv;
    this.usernameEdit = usernameEdit;
    this.verifyWebview = verifyWebview;
    this.versionInfoTv = versionInfoTv;
    this.warnIv = warnIv;
    this.warnTipsIv = warnTipsIv;
    this.webViewRl = webViewRl;
  }

  /**
   * Returns the view bind was given; after the inflate overloads, that is the layout's root
   * whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters from, so the root's
   * layout_ attributes are ignored; pass a parent to the three-argument form to keep them.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root; with true, it would
    // return parent, and bind would be handed parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent must be non-null when attachToParent is true; a null parent makes addView throw
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing, so it can also wrap a hierarchy inflated elsewhere, as long as its root is a
   * RelativeLayout and every id below it is present.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and the first null leaves the block, so if both accountLl and
      // webViewRl are absent, the message names only accountLl.
      id = R.id.accountLl;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      LinearLayout accountLl = ViewBindings.findChildViewById(rootView, id);
      if (accountLl == null) {
        break missingId;
      }

      id = R.id.agreementCb;
      CheckBox agreementCb = ViewBindings.findChildViewById(rootView, id);
      if (agreementCb == null) {
        break missingId;
      }

      id = R.id.agreementLl;
      LinearLayout agreementLl = ViewBindings.findChildViewById(rootView, id);
      if (agreementLl == null) {
        break missingId;
      }

      id = R.id.agreementTv;
      TextView agreementTv = ViewBindings.findChildViewById(rootView, id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.baIv;
      ImageView baIv = ViewBindings.findChildViewById(rootView, id);
      if (baIv == null) {
        break missingId;
      }

      id = R.id.changeTv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.envInfoTv;
      TextView envInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (envInfoTv == null) {
        break missingId;
      }

      id = R.id.forgetNameAndPwdTv;
      TextView forgetNameAndPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetNameAndPwdTv == null) {
        break missingId;
      }

      id = R.id.forgetPwdLl;
      LinearLayout forgetPwdLl = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdLl == null) {
        break missingId;
      }

      id = R.id.forgetPwdTv;
      TextView forgetPwdTv = ViewBindings.findChildViewById(rootView, id);
      if (forgetPwdTv == null) {
        break missingId;
      }

      // identifyCode is an ImageView and identifyCodeButton a LinearLayout; each assignment checks
      // the found view against that type, so changing a view's class in the layout needs the field
      // type changed too.
      id = R.id.identify_code;
      ImageView identifyCode = ViewBindings.findChildViewById(rootView, id);
      if (identifyCode == null) {
        break missingId;
      }

      id = R.id.identify_code_button;
      LinearLayout identifyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (identifyCodeButton == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.loginTypeLl;
      LinearLayout loginTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (loginTypeLl == null) {
        break missingId;
      }

      // Any view matches here because the target type is View; only absence can make this step
      // fail.
      id = R.id.phoneLoginLineView;
      View phoneLoginLineView = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginLineView == null) {
        break missingId;
      }

      id = R.id.phoneLoginLl;
      LinearLayout phoneLoginLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginLl == null) {
        break missingId;
      }

      id = R.id.phoneLoginTv;
      TextView phoneLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginTv == null) {
        break missingId;
      }

      id = R.id.picCodeLl;
      LinearLayout picCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (picCodeLl == null) {
        break missingId;
      }

      id = R.id.pwd_edit;
      EditText pwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (pwdEdit == null) {
        break missingId;
      }

      id = R.id.pwdLl;
      LinearLayout pwdLl = ViewBindings.findChildViewById(rootView, id);
      if (pwdLl == null) {
        break missingId;
      }

      id = R.id.pwdLoginLineView;
      View pwdLoginLineView = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginLineView == null) {
        break missingId;
      }

      id = R.id.pwdLoginLl;
      LinearLayout pwdLoginLl = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginLl == null) {
        break missingId;
      }

      id = R.id.pwdLoginTv;
      TextView pwdLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (pwdLoginTv == null) {
        break missingId;
      }

      id = R.id.sendSmsTv;
      TextView sendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsTv == null) {
        break missingId;
      }

      id = R.id.smsEt;
      EditText smsEt = ViewBindings.findChildViewById(rootView, id);
      if (smsEt == null) {
        break missingId;
      }

      id = R.id.smsIv;
      ImageView smsIv = ViewBindings.findChildViewById(rootView, id);
      if (smsIv == null) {
        break missingId;
      }

      id = R.id.smsLl;
      LinearLayout smsLl = ViewBindings.findChildViewById(rootView, id);
      if (smsLl == null) {
        break missingId;
      }

      id = R.id.userPhoneLoginTv;
      TextView userPhoneLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneLoginTv == null) {
        break missingId;
      }

      id = R.id.username_edit;
      EditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdit == null) {
        break missingId;
      }

      // The WebView is only located here; this class loads no page and changes no setting.
      id = R.id.verifyWebview;
      WebView verifyWebview = ViewBindings.findChildViewById(rootView, id);
      if (verifyWebview == null) {
        break missingId;
      }

      id = R.id.versionInfoTv;
      TextView versionInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (versionInfoTv == null) {
        break missingId;
      }

      id = R.id.warnIv;
      TextView warnIv = ViewBindings.findChildViewById(rootView, id);
      if (warnIv == null) {
        break missingId;
      }

      id = R.id.warnTipsIv;
      TextView warnTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (warnTipsIv == null) {
        break missingId;
      }

      id = R.id.webViewRl;
      LinearLayout webViewRl = ViewBindings.findChildViewById(rootView, id);
      if (webViewRl == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only when every id was found.
      return new ActivityLoginBinding((RelativeLayout) rootView, accountLl, agreementCb,
          agreementLl, agreementTv, baIv, changeTv, closeImageView, codeEdit, envInfoTv,
          forgetNameAndPwdTv, forgetPwdLl, forgetPwdTv, identifyCode, identifyCodeButton, loginBtn,
          loginTypeLl, phoneLoginLineView, phoneLoginLl, phoneLoginTv, picCodeLl, pwdEdit, pwdLl,
          pwdLoginLineView, pwdLoginLl, pwdLoginTv, sendSmsTv, smsEt, smsIv, smsLl, userPhoneLoginTv,
          usernameEdit, verifyWebview, versionInfoTv, warnIv, warnTipsIv, webViewRl);
    }
    // The id is turned into a name only on this failure path, so a successful bind never consults
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException naming the id, for example
    // "com.melvirex.aliyun.talvatia.mobilepush:id/smsEt".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
