package com.melvirex.aliyun.talvatia.mobilepush.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.views.CustomPopWindow;
import com.luck.picture.lib.dialog.PermissionReadDialog;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GoodsBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.PictureBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.SkdBean;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.BankProvAndCityDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.BigPicDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.EnvDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.GoodsAmtDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.InputEnvPwdDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.InputNameDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.JdPopDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.JoinTipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.LogoffDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.ManagerDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.MarketManagerDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.MenuTipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.PayPwdDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.PickCityDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.PickDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.PickMerchntTypeDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.PickTextDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.PwdInputDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.SpecDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.StopTipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.TermSelectDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.TipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.VoiceDownDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.WalletTipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.WarnTipsDialog;
import com.melvirex.aliyun.talvatia.mobilepush.listener.OnPositionSelectListener;
import com.melvirex.aliyun.talvatia.mobilepush.model.OrderInfoBean;
import com.melvirex.aliyun.talvatia.mobilepush.model.VoiceModel;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.MarketTerminalRes;
import com.melvirex.aliyun.talvatia.mobilepush.model.res.PopJdRes;
import com.melvirex.aliyun.talvatia.mobilepush.pictureselector.OptionModel;
import com.melvirex.aliyun.talvatia.mobilepush.pictureselector.PicSelectorListener;
import com.melvirex.aliyun.talvatia.mobilepush.pictureselector.PictureSelectorManager;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.CardTypeModel;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.GetSelectListRes;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.MechntCategoryModel;
import com.melvirex.aliyun.talvatia.mobilepush.views.itemview.PassportTypeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * dialog工具类
 */
public class DialogUtils {


  public static void showPickMerchntTypeDialog(Context context, PickMerchntTypeDialog.OnMerchntTypeSelectListener listener) {
    new PickMerchntTypeDialog(context, listener).show();
  }

  public static void showPickPassportDialog(Context context, List<PassportTypeModel> list, OnPositionSelectListener listener) {
    new PickDialog<PassportTypeModel>().initCustomOptionPicker(context,
            "护照类型", 1, list, null, null, listener);
  }

  public static void showMerchntCategoryDialog(Context context, List<MechntCategoryModel> list, OnPositionSelectListener listener) {
    new PickDialog<MechntCategoryModel>().initCustomOptionPicker(context,
            "商户类别", 1, list, null, null, listener);
  }
  public static void showMarketTerminalDialog(Context context, List<MarketTerminalRes> list, OnPositionSelectListener listener) {
    new PickDialog<MarketTerminalRes>().initCustomOptionPicker(context,
            "选择终端", 1, list, null, null, listener);
  }
  public static void showPickCertificateDialog(Context context, List<CardTypeModel> list, OnPositionSelectListener listener) {
    new PickDialog<CardTypeModel>().initCustomOptionPicker(context,
            "证件类型", 1, list, null, null, listener);
  }

  public static void showGamtDialog(Context ctx, String amt,String amtName,int length,GoodsAmtDialog.OnNextComfirmListener listener){
    GoodsAmtDialog dialog = new GoodsAmtDialog(ctx,amt,amtName,length);
    dialog.setListener(listener);
    dialog.show();
  }

  public static void showGamtDialog(Context ctx, String amt, String amtName, int length,
                                    String marketNo, String siteId, String cateCode, GoodsAmtDialog.OnNextComfirmListener listener){
    GoodsAmtDialog dialog = new GoodsAmtDialog(ctx,amt,amtName,length,marketNo,siteId,cateCode);
    dialog.setListener(listener);
    dialog.show();
  }

  public static void showBankProvAndCityDialog(Context mContext, BankProvAndCityDialog.OnCitySelectListener listener) {
    new BankProvAndCityDialog(mContext,listener).show();
  }

  public static void showSelectDialog(Context mContext, String title, List<GetSelectListRes.DataBean> list, OnPositionSelectListener listener) {
    new PickDialog<GetSelectListRes.DataBean>().initCustomOptionPicker(mContext, title,
            1, list, null, null, listener);
  }


  /**
   * 相册选照
   *
   * @param context
   * @param anchorView
   * @param optionModel
   */
  public static void showPicSelectorWindow(Context context, View anchorView,
                                           OptionModel optionModel) {
    showPicSelectorWindow(context, anchorView, optionModel, null);
  }

  /**
   * 相册选照
   *
   * @param context
   * @param anchorView
   * @param optionModel
   */
  public static void showPicSelectorWindow(Context context, View anchorView,
                                           OptionModel optionModel, PicSelectorListener picSelectorListener) {

    if (!(context instanceof Activity)) {
      AppInfoUtils.toast("请在activity界面调用");
      return;
    }
    View rootView = LayoutInflater.from(context).inflate(R.layout.view_pic_selector, null);
    View takePicTv = rootView.findViewById(R.id.takePicTv);
    View galleryTv = rootView.findViewById(R.id.galleryTv);
    View cancelTv = rootView.findViewById(R.id.cancelTv);
    CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
            .setView(rootView)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .setFocusable(true)
            .setTouchable(true)
            .setOutsideTouchable(false)
            .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
            .setBgDarkAlpha(0.4f)
            .setAnimationStyle(R.style.keyboard_pop_anim_style)
            .create()
            .showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);

    takePicTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popWindow.dissmiss();
        PictureSelectorManager.getIntance().doCamera((Activity) context, optionModel);
        if (picSelectorListener != null) {
          picSelectorListener.onTakePic(popWindow);
        }
      }
    });

    galleryTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popWindow.dissmiss();
        PictureSelectorManager.getIntance().doGallery((Activity) context, optionModel);
        if (picSelectorListener != null) {
          picSelectorListener.onGallery(popWindow);
        }
      }
    });

    cancelTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        popWindow.dissmiss();
        if (picSelectorListener != null) {
          picSelectorListener.onCancel();
        }
      }
    });
  }

  public static void showBigPicDialog(Context ctx, PictureBean pictureBean) {
    if (pictureBean == null) return;
    new BigPicDialog(ctx,pictureBean).show();
  }


  /**
   * 年月日时分秒 的显示
   *
   * @param context
   * @param type
   */
  public static void showTimeDialog(Context context, int type, OnTimeSelectListener timeSelectListener) {
    new PickDialog<String>().initCustomTimePicker(context, "日期",
            type, false, timeSelectListener);
  }


  public static void showPickCityDialog(Context mContext, PickCityDialog.OnCitySelectListener listener){
    PickCityDialog dialog = new PickCityDialog(mContext,listener);
    dialog.show();
  }

  public static void showTimeDialog(Context context, String title, int type, boolean current, OnTimeSelectListener timeSelectListener) {
    new PickDialog<String>().initCustomTimePicker(context, title,
            type, current, timeSelectListener);
  }

  /**
   * 微信提示dialog
   *
   * @param context
   */
  public static void showWxTipsDialog(Context context, String notice, boolean showButton, JoinTipsDialog.OnNextComfirmListener listener) {
    JoinTipsDialog dialog = new JoinTipsDialog(context, notice, showButton);
    dialog.setListener(listener);
    dialog.show();
  }

  public static void showWalletTipsDialog(Context context, String type, WalletTipsDialog.OnNextComfirmListener listener) {
    WalletTipsDialog dialog = new WalletTipsDialog(context, type);
    dialog.setListener(listener);
    dialog.show();
  }

  public static void showMenuTipsDialog(Context context, String title, String msg) {
    MenuTipsDialog dialog = new MenuTipsDialog(context, title, msg);
    dialog.show();
  }

  /**
   * 需要输入密码弹框
   *
   * @param context
   * @param clear
   * @param listener
   */
  public static void showInputPwdDialog(Context context, boolean clear, PwdInputDialog.OnInputListener listener) {
    PwdInputDialog dialog = new PwdInputDialog(context, clear);
    dialog.setListener(listener);
    dialog.show();
  }

  /**
   * 需要输入支付密码弹框
   *
   * @param context
   * @param listener
   */
  public static void showPayPwdDialog(Context context, OrderInfoBean bean, String returnUrl,
                                      PayPwdDialog.OnInputListener listener) {
    PayPwdDialog dialog = new PayPwdDialog(context, bean, returnUrl);
    dialog.setListener(listener);
    dialog.show();
  }

  /**
   * 注销申请
   *
   * @param context
   */
  public static void showLogoffDialog(Context context) {
    new LogoffDialog(context).show();
  }

  /**
   * 类型选择弹框
   *
   * @param context
   */
  public static void showTextDialog(Context context, PickTextDialog.OnTypeSelectListener listener) {
    try {
      new PickTextDialog(context, listener).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 经办人类型
   *
   * @param context
   * @param title
   * @param listener
   */
  public static void showManagerDialog(Context context, String title, ManagerDialog.OnTypeSelectListener listener) {
    try {
      new ManagerDialog(context, title, listener).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 业务经办人类型
   *
   * @param context
   * @param title
   * @param listener
   */
  public static void showMarketManagerDialog(Context context, String title, MarketManagerDialog.OnTypeSelectListener listener) {
    try {
      new MarketManagerDialog(context, title, listener).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 输入签名
   *
   * @param context
   * @param data
   */
  public static void showInputNameDialog(Context context, SkdBean.DataBean data) {
    try {
      new InputNameDialog(context, data).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 停止提示弹框
   *
   * @param context
   * @param listener
   */
  public static void showStopDialog(Context context, StopTipsDialog.OnButtonSelectListener listener) {
    try {
      new StopTipsDialog(context, listener).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 温馨提示
   *
   * @param context
   * @param listener
   */
  public static void showNewTipsDialog(Context context, TipsDialog.OnButtonSelectListener listener) {
    try {
      new TipsDialog(context, listener).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * warn弹框
   *
   * @param context
   * @param msg
   * @param listener
   */
  public static void showWarnTipsDialog(Context context, String msg, WarnTipsDialog.OnButtonSelectListener listener) {
    try {
      new WarnTipsDialog(context, msg, listener).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 期数弹框展示
   *
   * @param context
   * @param money
   * @param list
   * @param title
   * @param listener
   */
  public static void showTermSelectDialog(Context context, float money, ArrayList<String> list, String title, TermSelectDialog.OnSelectListener listener) {
    try {
      new TermSelectDialog(context, money, list, title, listener).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 商品规格列表的弹框展示
   *
   * @param context
   * @param list
   * @param listener
   */
  public static void showSpecSelectDialog(Context context, List<GoodsBean.SpecBean> list, SpecDialog.OnSelectListener listener) {
    try {
      new SpecDialog(context, list, listener).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 展示本地语音包下载
   *
   * @param context
   * @param list
   */
  public static void showVoiceDialog(Context context, List<VoiceModel> list) {
    try {
      new VoiceDownDialog(context, list).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 京东弹框展示
   *
   * @param context
   * @param popJdRes
   * @param listener
   */
  public static void showJdDialog(Context context, PopJdRes popJdRes, JdPopDialog.OnNextComfirmListener listener) {
    try {
      JdPopDialog dialog = new JdPopDialog(context, popJdRes);
      dialog.setListener(listener);
      dialog.show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static PermissionReadDialog showPermissionReadDialog(Context ctx,String title,String msg){
    if (ctx == null) return null;
    try {
      PermissionReadDialog dialog = new PermissionReadDialog(ctx,title,msg);
      dialog.show();
      return dialog;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
  public static void showInputEnvPwdDialog(Context context, InputEnvPwdDialog.OnInputListener listener) {
    InputEnvPwdDialog dialog = new InputEnvPwdDialog(context);
    dialog.setListener(listener);
    dialog.show();
  }
  public static void showEnvDialog(Context context) {
    try {
      new EnvDialog(context).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
