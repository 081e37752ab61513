/*
 * Builds and shows the app's prompts: confirm/cancel popups, cancel-reason and warning
 * AlertDialogs, map-navigation and notification option sheets, and single- or multi-select account
 * pickers. Each static method either inflates a layout into a CustomPopWindow anchored to a
 * caller-supplied view, or creates one of the package's dialog classes, and shows it at once.
 * Button clicks are routed to the caller's listener, which may be null and is then skipped. Most
 * handlers dismiss the popup before calling back. The map-provider and delete handlers instead
 * pass the open popup, so the caller decides when to close it. The account pickers keep their
 * selection in the isChecked fields of the caller's own list, changing it on each tap and reading
 * it back on confirm.
 */
package com.talvatia.pay.busiorder.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.adapter.QuickAdapter;
import com.talvatia.pay.busiorder.listener.MapNavListener;
import com.talvatia.pay.busiorder.listener.NotifyOptionListener;
import com.talvatia.pay.busiorder.listener.SelectAccountListener;
import com.talvatia.pay.busiorder.listener.TipsListener;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.model.PreLoginRes;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.views.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

public class DialogUtils {
    /**
     * 弹出提示框
     */
    public static void showTipsWindow(Context context, View view, String content, final TipsListener tipsListener) {
        // Inflated with a null parent, so the layout root's own layout params are not applied; the
        // popup's size comes from the builder's size() call below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_notify_clear, null);
        TextView contentTv = (TextView) contentView.findViewById(R.id.contentTv);
        View cancelTv = contentView.findViewById(R.id.cancelTv);
        View confirmTv = contentView.findViewById(R.id.confirmTv);
        // Outside touches are disabled and the background is dimmed with alpha 0.4, so the user
        // has to answer through one of the two buttons. showAtLocation returns the popup itself,
        // so popWindow is the window already on screen.
        final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);
        // The message is set after the popup is shown; the view is already attached, so the new
        // text is simply drawn on the next layout pass.
        contentTv.setText(content);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
                if (null != tipsListener) {
                    tipsListener.onCancel();
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
                if (null != tipsListener) {
                    // The listener receives a popup that has already been dismissed, so it does
                    // not need to close it again.
                    tipsListener.onConfirm(popWindow);
                }
            }
        });
    }

    /**
     * The spinner's last entry works as the "other" choice: selecting it reveals a free-text field
     * whose content then replaces the spinner label as the reason.
     */
    public static void showCancelReasonDialog(Activity activity, final OnCancelReasonListener onConfirmListener) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("请选择取消的原因");
        View contentView = activity.getLayoutInflater().inflate(R.layout.od_view_cancel_reason_layout, null);
        builder.setView(contentView);
        final Spinner typeSp = (Spinner) contentView.findViewById(R.id.typeSp);
        final EditText otherEt = (EditText) contentView.findViewById(R.id.otherEt);
        typeSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // With four reasons, getCount() is 4, so only index 3 shows otherEt; picking any
                // other index hides it again and its text is ignored.
                if (position == parent.getCount() - 1) {
                    otherEt.setVisibility(View.VISIBLE);
                } else {
                    otherEt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The positive button gets a null listener here only so that AlertDialog creates it; its
        // real click handler is attached in onShow below.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", null);
        final AlertDialog alertDialog = builder.create();
        // getButton only returns the button once the dialog is shown, hence the wiring in onShow.
        // Replacing the button's View listener bypasses AlertDialog's automatic dismiss, so the
        // dialog stays open after confirm, and the callback is handed alertDialog and must dismiss
        // it itself.
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                ((AlertDialog) alertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // By default the reason is the toString() of the selected spinner item.
                        String reason = typeSp.getAdapter().getItem(typeSp.getSelectedItemPosition()).toString();
                        if (otherEt.getVisibility() == View.VISIBLE) {
                            // An empty "other" text shows the field's hint as an inline error and
                            // returns without calling back, leaving the dialog open for
                            // correction.
                            if (otherEt.getText().length() < 1) {
                                otherEt.setError(otherEt.getHint());
                                return;
                            } else {
                                // When the free-text field is visible and not empty, the typed
                                // text fully replaces the spinner label.
                                reason = otherEt.getText().toString();
                            }
                        }
                        if (onConfirmListener != null) {
                            onConfirmListener.onDialogClick(reason, alertDialog);
                        }
                    }
                });
            }
        });
        alertDialog.show();
    }

    /**
     * A null cancelListener is replaced by a plain dismiss. A null confirmListener still gives a
     * button that just closes the dialog, because AlertDialog dismisses after any button press.
     */
    public static AlertDialog showWarnDialog(Activity activity, String title, String message,
                                             DialogInterface.OnClickListener cancelListener,
                                             DialogInterface.OnClickListener confirmListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        if (cancelListener != null) {
            builder.setNegativeButton("取消", cancelListener);
        } else {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }
        builder.setPositiveButton("确定", confirmListener);
        // If showing throws, the exception is printed and null is returned, so callers must allow
        // for a null dialog.
        try {
            return builder.show();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static AlertDialog showWarnDialog(Activity activity, String message,
                                             DialogInterface.OnClickListener confirmListener) {
        // Shorthand with a fixed title and the default dismiss-only cancel button.
        return showWarnDialog(activity, "温馨提示", message, null, confirmListener);
    }

    /**
     * Single-button alert; the button is put in the negative slot, and its click dismisses the
     * dialog whether or not a listener is given.
     */
    public static AlertDialog showAlert(Activity activity, String message, DialogInterface.OnClickListener confirmListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage(message);
        if (confirmListener != null) {
            builder.setNegativeButton("确定", confirmListener);
        } else {
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        try {
            return builder.show();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Any exception while building or showing the refund dialog is printed and swallowed, and
     * nothing is returned, so the caller cannot tell whether it appeared.
     */
    public static void showRefundReasonDialog(Activity activity, OrderModel orderModel, OrderRefundDialog.OnRefundDialogListener listener) {
        try {
            OrderRefundDialog orderRefundDialog = new OrderRefundDialog(activity);
            orderRefundDialog.setOrderModel(orderModel);
            orderRefundDialog.setOnConfirmListener(listener);
            orderRefundDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full-width, non-focusable sheet pinned to the bottom of the window holding the anchor view.
     */
    public static void showMapNavPopWindow(Context context, View view, final MapNavListener mapNavListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.od_view_map_nav_pop, null);
        Button baiduBtn = (Button) contentView.findViewById(R.id.bdBtn);
        Button gaodeBtn = (Button) contentView.findViewById(R.id.gdBtn);
        Button cancelBtn = (Button) contentView.findViewById(R.id.cancelBtn);
        final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(false)
                .create()
                .showAtLocation(view, Gravity.BOTTOM, 0, 0);


        // The two provider buttons do not dismiss the sheet; their listener methods get the popup
        // and must close it when done.
        baiduBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mapNavListener) {
                    mapNavListener.onClickBaidu(popWindow);
                }
            }
        });
        gaodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mapNavListener) {
                    mapNavListener.onClickGaode(popWindow);
                }
            }
        });
        // Only cancel closes the sheet here, and it does so before notifying the listener.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
                if (null != mapNavListener) {
                    mapNavListener.onClickCancel();
                }
            }
        });

    }

    /**
     * Same popup and button behaviour as showTipsWindow, shown over parentView.
     */
    public static void showNotifyClearWindow(Context context, View parentView, String content, final TipsListener tipsListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_notify_clear, null);
        TextView contentTv = (TextView) contentView.findViewById(R.id.contentTv);
        View cancelTv = contentView.findViewById(R.id.cancelTv);
        View confirmTv = contentView.findViewById(R.id.confirmTv);
        final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .create()
                .showAtLocation(parentView, Gravity.CENTER, 0, 0);
        contentTv.setText(content);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
                if (null != tipsListener) {
                    tipsListener.onCancel();
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
                if (null != tipsListener) {
                    tipsListener.onConfirm(popWindow);
                }
            }
        });

    }

    /**
     * 选择商户号弹窗
     */
    public static void showSelectAccountWindow(Context context, String title, View view, final List<PreLoginRes.LoginIdListBean> dataList, boolean isCmcc, final SelectAccountListener selectAccountListener) {
        // isCmcc only chooses the layout; both layouts are searched for the same ids, so each must
        // contain contentRv, titleTv, cancelTv and confirmTv.
        int layoutId = R.layout.view_select_account;
        if (isCmcc) {
            layoutId = R.layout.view_select_account_cmcc;
        }
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        RecyclerView contentRv = (RecyclerView) contentView.findViewById(R.id.contentRv);
        TextView titleTv = (TextView) contentView.findViewById(R.id.titleTv);
        View cancelTv = contentView.findViewById(R.id.cancelTv);
        View confirmTv = contentView.findViewById(R.id.confirmTv);
        titleTv.setText(title);
        // Unlike the tips popup this one is non-focusable, with outside touches disabled and a
        // dimmed background.
        final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(false)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);
        contentRv.setLayoutManager(new LinearLayoutManager(context));
        // Each row draws from the bean's isChecked flag, which the row click handler writes
        // straight into dataList before a full refresh.
        contentRv.setAdapter(new QuickAdapter<PreLoginRes.LoginIdListBean>(dataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_select_account;
            }

            @Override
            public void convert(VH holder, final PreLoginRes.LoginIdListBean bean, int position) {
                ImageView checkIv = (ImageView) holder.getView(R.id.checkIv);
                View rootLl = holder.getView(R.id.rootLl);
                holder.setText(R.id.accountIv, bean.loginId);
                holder.setText(R.id.accountNameIv, bean.mchntNmJc);
                // Check icon and row background both follow isChecked, so the two always change
                // together.
                checkIv.setImageResource(bean.isChecked ? R.mipmap.iv_cb_checked : R.mipmap.iv_cb_uncheck);
                rootLl.setBackgroundResource(bean.isChecked ? R.drawable.bg_item_select_account : R.drawable.bg_item_not_select_account);
                rootLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XLog.i(" onClick()-bean: " + bean);
                        // Single select: every bean that isSame() matches becomes checked and all
                        // others are cleared. With A checked among A, B and C, tapping C leaves A
                        // false, B false and C true.
                        for (PreLoginRes.LoginIdListBean loginIdListBean : dataList) {
                            if (loginIdListBean.isSame(bean)) {
                                loginIdListBean.isChecked = true;
                            } else {
                                loginIdListBean.isChecked = false;
                            }
                        }
                        // A full data-set refresh rebinds every row, so the previously checked row
                        // also loses its highlight.
                        notifyDataSetChanged();
                    }
                });
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
                if (null != selectAccountListener) {
                    selectAccountListener.onCancel();
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
                if (null != selectAccountListener) {
                    // The first checked bean in list order is passed on; when none is checked,
                    // onSelect receives null.
                    PreLoginRes.LoginIdListBean bean = null;
                    for (PreLoginRes.LoginIdListBean loginIdListBean : dataList) {
                        if (loginIdListBean.isChecked) {
                            bean = loginIdListBean;
                            break;
                        }
                    }
                    selectAccountListener.onSelect(bean);
                }
            }
        });
    }

    /**
     * Multi-select variant of the account picker, always with the default layout.
     */
    public static void showMultSelectAccountWindow(Context context, String title, View view, final List<PreLoginRes.LoginIdListBean> dataList, final SelectAccountListener selectAccountListener) {
        int layoutId = R.layout.view_select_account;

        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        RecyclerView contentRv = (RecyclerView) contentView.findViewById(R.id.contentRv);
        TextView titleTv = (TextView) contentView.findViewById(R.id.titleTv);
        View cancelTv = contentView.findViewById(R.id.cancelTv);
        View confirmTv = contentView.findViewById(R.id.confirmTv);
        titleTv.setText(title);
        final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(false)
                .setTouchable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.4f)
                .create()
                .showAtLocation(view, Gravity.CENTER, 0, 0);
        contentRv.setLayoutManager(new LinearLayoutManager(context));
        contentRv.setAdapter(new QuickAdapter<PreLoginRes.LoginIdListBean>(dataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_select_account;
            }

            @Override
            public void convert(VH holder, final PreLoginRes.LoginIdListBean bean, int position) {
                ImageView checkIv = (ImageView) holder.getView(R.id.checkIv);
                View rootLl = holder.getView(R.id.rootLl);
                holder.setText(R.id.accountIv, bean.loginId);
                holder.setText(R.id.accountNameIv, bean.mchntNmJc);
                checkIv.setImageResource(bean.isChecked ? R.mipmap.iv_cb_checked : R.mipmap.iv_cb_uncheck);
                rootLl.setBackgroundResource(bean.isChecked ? R.drawable.bg_item_select_account : R.drawable.bg_item_not_select_account);
                rootLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XLog.i(" onClick()-bean: " + bean);
                        // Toggles each bean matching the tapped one and leaves the rest unchanged.
                        // With A checked, tapping B checks both; tapping A again leaves only B.
                        for (PreLoginRes.LoginIdListBean loginIdListBean : dataList) {
                            if (loginIdListBean.isSame(bean)) {
                                loginIdListBean.isChecked = !loginIdListBean.isChecked;
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
                if (null != selectAccountListener) {
                    selectAccountListener.onCancel();
                }
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
                if (null != selectAccountListener) {
                    // Collects the checked beans in dataList order; the list passed on is empty,
                    // never null, when nothing is checked.
                    List<PreLoginRes.LoginIdListBean> list = new ArrayList<>();
                    for (PreLoginRes.LoginIdListBean loginIdListBean : dataList) {
                        if (loginIdListBean.isChecked) {
                            list.add(loginIdListBean);
                        }
                    }
                    selectAccountListener.onSelectList(list);
                }
            }
        });
    }


    /**
     * 选择商户号弹窗
     */
    public static void showSelectAccountDialog(Context context, String title, final List<PreLoginRes.LoginIdListBean> dataList, boolean isCMCC, final SelectAccountListener selectAccountListener) {
        // A null context returns silently; otherwise CmccDialog gets the title, list and listener,
        // and any failure to show it is printed and swallowed.
        if (context == null) {
            return;
        }
        try {
            CmccDialog dialog = new CmccDialog(context, title, dataList, selectAccountListener);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 警告提示弹窗
     */
    public static void showWarnTipsDialog(Context context, String title, String message, WarnTipsDialog.OnOkListener okListener) {
        // Same guard as above: a null context does nothing, and show failures are printed rather
        // than thrown.
        if (context == null) {
            return;
        }
        try {
            WarnTipsDialog dialog = new WarnTipsDialog(context, title, message);
            dialog.setOkListener(okListener);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 通知交易弹窗
     */
    public static void showNotifyPopWindow(Context context, View view, final NotifyOptionListener notifyOptionListener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_notify_option, null);
        View cancelTv = contentView.findViewById(R.id.cancelTv);
        final View deleteTv = contentView.findViewById(R.id.deleteTv);
        // The popup is placed from the anchor's absolute screen position rather than through
        // gravity.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // x is the anchor's horizontal centre minus 100dp. For an anchor at screen x 300 with
        // width 200, and dipToPx(100) returning 300, x is 300 + 100 - 300 = 100.
        final int x = location[0] + (view.getWidth() / 2) - AppInfoUtils.dipToPx(100);
        // y is one anchor height above the anchor's top. For a top of 900 and a height of 120, y
        // is 780.
        final int y = location[1] - view.getHeight() - 0;
        // With Gravity.NO_GRAVITY, x and y are offsets from the top-left of the screen, so the
        // values computed above are used as they stand.
        final CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(false)
                .create()
                .showAtLocation(view, Gravity.NO_GRAVITY, x, y);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dissmiss();
                if (null != notifyOptionListener) {
                    notifyOptionListener.onClickCancel();
                }
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete leaves the popup open and hands it to the listener, which decides whether
                // to dismiss it.
                if (null != notifyOptionListener) {
                    notifyOptionListener.onClickDelete(popWindow);
                }
            }
        });
    }

    /**
     * The shown dialog is returned so the caller can keep it; null means the context was null or
     * showing failed.
     */
    public static AgreementDialog showAgreementDialog(Context context, AgreementDialog.OnClickListener listener) {
        if (context == null) {
            return null;
        }
        try {
            AgreementDialog dialog = new AgreementDialog(context);
            dialog.setListener(listener);
            dialog.show();
            return dialog;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Guarded like the other wrappers: a null context is ignored and show failures are printed,
     * not thrown.
     */
    public static void showPermissionDialog(Context context, String title, String message, PermissionDialog.OnOkComfirmListener listener) {
        if (context == null) {
            return;
        }
        try {
            PermissionDialog dialog = new PermissionDialog(context, title, message);
            dialog.setListener(listener);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void showPermissionDialog(Context context,  String title, PermissionDialog.OnOkComfirmListener listener) {
        // Passes a null message to PermissionDialog, leaving it to handle the missing text.
        showPermissionDialog(context, title, null, listener);
    }
}
