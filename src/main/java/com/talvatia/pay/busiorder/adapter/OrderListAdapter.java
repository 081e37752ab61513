/*
 * Binds a list of OrderModel orders to the rows of an Android ListView. Each row's views are held
 * by a HolderView built on BaseHolder and reused as the list scrolls. getView stores the row index
 * in the holder, and update fills the common fields from mList, then picks a button set from the
 * order's channel and state. Cancel, refund and finish buttons send requests through DataManager
 * and then call the registered OnRefreshDataListener so the owner reloads the list, while the
 * accept action and the refresh icon call notifyDataSetChanged to rebind rows from the current
 * models. Courier-progress expansion and loaded package lists are kept on each OrderModel, so they
 * survive view recycling.
 */
package com.talvatia.pay.busiorder.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.ActivityManager;
import com.talvatia.pay.busiorder.LMAppConfig;
import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.activity.BaseActivity;
import com.talvatia.pay.busiorder.data.DataConstants;
import com.talvatia.pay.busiorder.data.DataManager;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.dialog.OnCancelReasonListener;
import com.talvatia.pay.busiorder.model.OrderModel;
import com.talvatia.pay.busiorder.posprint.PosDeviceManager;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.ConstHelps;
import com.talvatia.pay.busiorder.util.StringHelp;
import com.talvatia.pay.busiorder.util.StringUtils;
import com.talvatia.pay.http.HttpStatus;

import java.util.List;

public class OrderListAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    /**
     * Starts empty, which searchHigh treats as no search, so no row is highlighted until text is
     * set.
     */
    private String searchTxt = "";
    /**
     * May stay null. Every handler checks it before calling updateData, so the adapter works
     * without an owner that reloads.
     */
    private OnRefreshDataListener refreshDataListener;
    /**
     * The activity is used for dialogs, toasts and colour lookups, and it is also the source of
     * the inflater.
     */
    private BaseActivity mContext;
    /**
     * Null until setList is called. getCount reports 0 in that state, so the ListView asks for no
     * rows.
     */
    private List<OrderModel> mList;
    /**
     * Read only in the HolderView constructor, so its value fixes whether a row shows printBackTv
     * when that row's view is first inflated.
     */
    private boolean printBack = false;
    private DataConstants.OrderReceiveType orderType = null;

    public OrderListAdapter(BaseActivity context)
    {
        this.mContext = context;
        // The inflater is obtained once from the activity's system service and reused for every
        // new row in getView.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setOrderType(DataConstants.OrderReceiveType orderType)
    {
        this.orderType = orderType;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, then asks the ListView to rebind.
     * Later changes the caller makes to that list appear on the next bind.
     */
    public void setList(List<OrderModel> list)
    {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * Only stores the text and does not notify. Highlighting changes appear once something else
     * triggers a rebind, such as setList or notifyDataSetChanged.
     */
    public void setSearchTxt(String searchTxt)
    {
        this.searchTxt = searchTxt;
    }

    @Override
    public int getCount()
    {
        // A null list counts as empty, so an adapter with no list set yet shows zero rows instead
        // of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int i)
    {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so ids follow positions and do not stay with an order
        // when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent)
    {
        HolderView holder;

        // A recycled view is reused only when its tag is a HolderView. Anything else is replaced
        // by a freshly inflated row, so the cast below cannot fail.
        if (convertView == null || !(convertView.getTag() instanceof HolderView))
        {
            // Inflating with a null parent means the root layout params of od_item_order_layout
            // are not resolved against the ListView.
            convertView = this.inflater.inflate(R.layout.od_item_order_layout, null);
            holder = new HolderView(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (HolderView) convertView.getTag();
        }
        // sortIndex must be set before update, because update reads mList.get(sortIndex) to choose
        // the order this view now shows.
        holder.sortIndex = i;
        holder.update();

        return convertView;
    }


    /**
     * Implemented by the owner to reload orders after a server-side change such as a cancel,
     * refund or finish.
     */
    public interface OnRefreshDataListener
    {
        void updateData();
    }

    public void setRefreshDataListener(OnRefreshDataListener refreshDataListener)
    {
        this.refreshDataListener = refreshDataListener;
    }

    /**
     * Looks up the row-specific views once per inflated view and wires their listeners once in
     * initEvent. The listeners read the holder's current model field, so a click acts on whichever
     * order was most recently bound to this view.
     */
    private class HolderView extends BaseHolder
    {
        public TextView sortNoTv;
        public TextView orderIndexTagTv;
        public TextView userPhoneTv;
        public TextView orderErrorTv;
        public TextView userNameTv;
        public TextView addressTv;
        public TextView orderTypeTv;
        private TextView newTimeTv;
        private TextView cellStatusTv;
        private TextView cellUserTv;
        public TextView cellAmtTv;
        public TextView orderRefundTv;
        View cellContentLayout;
        View cellUserLayout;
        View customerLayout;
        ImageButton userAddressBtn;
        ImageButton userPhoneBtn;
        ImageButton cellPhoneBtn;
        Button showCellStatusBtn;
        ListView cellStatusListView;
        CellStatusAdapter cellStatusAdapter;

        public TextView actionPayTv;
        public TextView actionBuyTv;
        public TextView finishOrderTv;
        public TextView cancelOrderTv;
        public TextView cancelExpressTv;
        public TextView printOrderTv;
        public TextView printBackTv;
        public TextView actionOrderTv;
        public TextView printLabelTv;
        public TextView cancelAgreeTv;
        public TextView cancelRejectTv;
        Button orderInvoiceTv;
        public TextView antiCheckoutTv;
        ImageView customerVipIv;
        ImageView channelIv;
        ImageView invoiceStateIv;

        public HolderView(View convertView)
        {
            super(convertView);
            this.channelIv = (ImageView) convertView.findViewById(R.id.channelIv);
            this.invoiceStateIv = (ImageView) convertView.findViewById(R.id.invoiceStateIv);
            this.sortNoTv = (TextView) convertView.findViewById(R.id.sortNoTv);
            this.orderIndexTagTv = (TextView) convertView.findViewById(R.id.orderIndexTagTv);
            this.userPhoneTv = (TextView) convertView.findViewById(R.id.userPhoneTv);
            this.orderErrorTv = (TextView) convertView.findViewById(R.id.orderErrorTv);
            this.userNameTv = (TextView) convertView.findViewById(R.id.userNameTv);
            this.addressTv = (TextView) convertView.findViewById(R.id.addressTv);
            this.orderTypeTv = (TextView) convertView.findViewById(R.id.orderTypeTv);
            this.newTimeTv = (TextView) convertView.findViewById(R.id.newTimeTv);
            this.cellStatusTv = (TextView) convertView.findViewById(R.id.cellStatusTv);
            this.cellUserTv = (TextView) convertView.findViewById(R.id.cellUserTv);
            this.cellAmtTv = (TextView) convertView.findViewById(R.id.cellAmtTv);
            this.orderRefundTv = (TextView) convertView.findViewById(R.id.orderRefundTv);
            this.cellContentLayout = convertView.findViewById(R.id.cellContentLayout);
            this.cellUserLayout = convertView.findViewById(R.id.cellUserLayout);
            this.customerLayout = convertView.findViewById(R.id.customerLayout);
            this.userAddressBtn = (ImageButton) convertView.findViewById(R.id.userAddressBtn);
            this.userPhoneBtn = (ImageButton) convertView.findViewById(R.id.userPhoneBtn);
            this.cellPhoneBtn = (ImageButton) convertView.findViewById(R.id.cellPhoneBtn);
            this.showCellStatusBtn = (Button) convertView.findViewById(R.id.showCellStatusBtn);
            this.cellStatusListView = (ListView) convertView.findViewById(R.id.cellStatusListView);
            // Visible here only as a start. changeCellStatus sets the real visibility from the
            // model flag on every bind.
            this.cellStatusListView.setVisibility(View.VISIBLE);
            // Each row gets its own CellStatusAdapter, so one order's courier progress list cannot
            // appear under another row's view.
            this.cellStatusAdapter = new CellStatusAdapter(convertView.getContext());
            this.cellStatusListView.setAdapter(this.cellStatusAdapter);


            this.actionPayTv = (TextView) convertView.findViewById(R.id.actionPayTv);
            this.actionBuyTv = (TextView) convertView.findViewById(R.id.actionBuyTv);
            this.finishOrderTv = (TextView) convertView.findViewById(R.id.finishOrderTv);
            this.cancelOrderTv = (TextView) convertView.findViewById(R.id.cancelOrderTv);
            this.cancelExpressTv = (TextView) convertView.findViewById(R.id.cancelExpressTv);
            this.printOrderTv = (TextView) convertView.findViewById(R.id.printOrderTv);
            this.printBackTv = (TextView) convertView.findViewById(R.id.printBackTv);
            this.actionOrderTv = (TextView) convertView.findViewById(R.id.actionOrderTv);
            this.printLabelTv = (TextView) convertView.findViewById(R.id.printLabelTv);
            this.cancelAgreeTv = (TextView) convertView.findViewById(R.id.cancelAgreeTv);
            this.cancelRejectTv = (TextView) convertView.findViewById(R.id.cancelRejectTv);
            this.orderInvoiceTv = (Button) convertView.findViewById(R.id.orderInvoiceTv);
            // Decided at inflation from printBack. update does not touch this button again.
            this.printBackTv.setVisibility(!printBack ? View.GONE : View.VISIBLE);
            this.printLabelTv.setVisibility(View.GONE);

            this.antiCheckoutTv = (TextView) convertView.findViewById(R.id.antiCheckoutTv);
            this.customerVipIv = (ImageView) convertView.findViewById(R.id.customerVipIv);

            // Listeners are installed here rather than in update, because they look up model when
            // clicked; wiring them per bind would only replace identical listeners.
            initEvent();
        }

        public void initEvent()
        {
            // Expanding courier progress first loads the courier log through orderCourierLog and
            // flips the flag only after a successful reply; a failed reply is reported and the row
            // stays collapsed. Collapsing needs no request and flips the flag at once.
            this.showCellStatusBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!model.isShowCellStatus())
                    {
                        DataManager.getInstance().orderCourierLog(model, new OnDataListener()
                        {
                            @Override
                            public void callBack(HttpStatus data)
                            {
                                if (data.success)
                                {
                                    model.setShowCellStatus(!model.isShowCellStatus());
                                    changeCellStatus();
                                }
                                else
                                {
                                    ActivityManager.getInstance().handleHttpError(data);
                                }
                            }
                        });
                    }
                    else
                    {
                        model.setShowCellStatus(!model.isShowCellStatus());
                        changeCellStatus();
                    }
                }
            });
            this.printOrderTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Returns early when ClickUtils reports a fast repeat. This button passes
                    // 1000, while the other print buttons use the default overload.
                    if (ClickUtils.isFastDoubleClick(1000)) return;
                    // Tag 0 selects the receipt path in doOrderModel, after printOrderModel makes
                    // sure the order's package list is loaded.
                    printOrderModel(0);
                }
            });
            this.printBackTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (ClickUtils.isFastDoubleClick()) return;
                    printOrderModel(1);
                }
            });
            this.printLabelTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (ClickUtils.isFastDoubleClick()) return;
                    printOrderModel(2);
                }
            });
            this.cancelOrderTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The current order is copied to a local before the dialog opens. If the row
                    // is rebound to another order while the dialog is showing, the cancel still
                    // targets the order that was tapped.
                    OrderModel orderModel = model;
                    DialogUtils.showCancelReasonDialog(mContext, new OnCancelReasonListener()
                    {
                        @Override
                        public void onDialogClick(String reason, DialogInterface dialog)
                        {
                            dialog.dismiss();
                            // Sends an OrderCancel with the typed reason. A successful reply asks
                            // the owner to reload, and the reply is passed to handleHttpError
                            // whether or not it succeeded.
                            DataManager.getInstance().orderCancel(DataConstants.CancelType.OrderCancel, orderModel, reason, new OnDataListener()
                            {
                                @Override
                                public void callBack(HttpStatus data)
                                {
                                    if (data.success && refreshDataListener != null)
                                    {
                                        refreshDataListener.updateData();
                                    }
                                    ActivityManager.getInstance().handleHttpError(data);
                                }
                            });
                        }
                    });
                }
            });
            // The same reason-dialog flow as cancelOrderTv, but with CancelType.ExpressCancel, so
            // only the delivery is cancelled.
            this.cancelExpressTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    OrderModel orderModel = model;
                    DialogUtils.showCancelReasonDialog(mContext, new OnCancelReasonListener()
                    {
                        @Override
                        public void onDialogClick(String reason, DialogInterface dialog)
                        {
                            dialog.dismiss();
                            DataManager.getInstance().orderCancel(DataConstants.CancelType.ExpressCancel, orderModel, reason, new OnDataListener()
                            {
                                @Override
                                public void callBack(HttpStatus data)
                                {
                                    if (data.success && refreshDataListener != null)
                                    {
                                        refreshDataListener.updateData();
                                    }
                                    ActivityManager.getInstance().handleHttpError(data);
                                }
                            });
                        }
                    });
                }
            });
            // Asks for a reason, then requests a refund with orderRefundAmt. The server message is
            // toasted and the owner is asked to reload whatever the result.
            this.orderRefundTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    OrderModel orderModel = model;
                    DialogUtils.showCancelReasonDialog(mContext, new OnCancelReasonListener()
                    {
                        @Override
                        public void onDialogClick(String reason, DialogInterface dialog)
                        {
                            dialog.dismiss();

                            DataManager.getInstance().orderRefundAmt(orderModel, reason, new OnDataListener()
                            {
                                @Override
                                public void callBack(HttpStatus data)
                                {
                                    if (data.success)
                                    {
                                    }
                                    mContext.toast(data.msg);
                                    if (refreshDataListener != null)
                                    {
                                        refreshDataListener.updateData();
                                    }
                                }
                            });
                        }
                    });
                }
            });
            // Agreeing to a customer's cancel needs only a yes/no confirmation, so a null reason
            // is sent with CancelType.CancelAgree.
            this.cancelAgreeTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    OrderModel orderModel = model;
                    DialogUtils.showWarnDialog(mContext, "确认同意顾客取消当前订单？", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            DataManager.getInstance().orderCancel(DataConstants.CancelType.CancelAgree, orderModel, null, new OnDataListener()
                            {
                                @Override
                                public void callBack(HttpStatus data)
                                {
                                    if (data.success && refreshDataListener != null)
                                    {
                                        refreshDataListener.updateData();
                                    }
                                    ActivityManager.getInstance().handleHttpError(data);
                                }
                            });
                        }
                    });

                }
            });
            // Rejecting a customer's cancel needs a reason, unlike agreeing, so it uses the reason
            // dialog and CancelType.CancelReject.
            this.cancelRejectTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    OrderModel orderModel = model;
                    DialogUtils.showCancelReasonDialog(mContext, new OnCancelReasonListener()
                    {
                        @Override
                        public void onDialogClick(String reason, DialogInterface dialog)
                        {
                            dialog.dismiss();
                            DataManager.getInstance().orderCancel(DataConstants.CancelType.CancelReject, orderModel, reason, new OnDataListener()
                            {
                                @Override
                                public void callBack(HttpStatus data)
                                {
                                    if (data.success && refreshDataListener != null)
                                    {
                                        refreshDataListener.updateData();
                                    }
                                    ActivityManager.getInstance().handleHttpError(data);
                                }
                            });
                        }
                    });
                }
            });
            this.actionOrderTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Maps the order state to a command. For example, state "02" sends command
                    // "01" and state "03" sends "02". Any other state leaves cmd empty, so no
                    // request is made.
                    String cmd = "";
                    switch (model.getOrderState())
                    {
                        case "02":
                            cmd = "01";
                            break;
                        case "03":
                            cmd = "02";
                            break;
                    }
                    if (cmd.length() > 0)
                    {
                        DataManager.getInstance().orderHandle(model, cmd, new OnDataListener()
                        {
                            @Override
                            public void callBack(HttpStatus data)
                            {
                                if (data.success)
                                {
                                    // Rebinds all rows from the models as they stand. This handler
                                    // does not change the model's state itself.
                                    notifyDataSetChanged();
                                }
                                ActivityManager.getInstance().handleHttpError(data);
                            }
                        });
                    }
                }
            });
            this.finishOrderTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Captured before the confirmation dialog for the same rebinding reason as the
                    // cancel handlers.
                    OrderModel orderModel = model;
                    DialogUtils.showWarnDialog(mContext, "确认完成当前订单？", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            // Sends command "1001" through orderHandle. The owner reloads only
                            // after a successful reply, and the reply always goes to
                            // handleHttpError.
                            DataManager.getInstance().orderHandle(orderModel, "1001", new OnDataListener()
                            {
                                @Override
                                public void callBack(HttpStatus data)
                                {
                                    if (data.success)
                                    {
                                        if (!orderModel.isThirdOrder() && !orderModel.isCellOrder())
                                        {
                                        }
                                        if (refreshDataListener != null)
                                        {
                                            refreshDataListener.updateData();
                                        }
                                    }
                                    ActivityManager.getInstance().handleHttpError(data);
                                }
                            });
                        }
                    });

                }
            });
            this.actionPayTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                }
            });
            this.userAddressBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                }
            });
            this.userPhoneBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Delivery orders take the phone from the order's address info, while other
                    // orders use the contact mobile, matching the number update shows.
                    String phone = "";
                    if (model.isCellOrder())
                    {
                        phone = model.getOrderAddressInfo().getPhone();
                    }
                    else
                    {
                        phone = model.getContactMobile();
                    }
                    // When LMAppConfig.isMainOrderApp is set, the number is only shown in an
                    // alert. Otherwise the user confirms and the number is dialled through
                    // AppInfoUtils.callPhone.
                    if (LMAppConfig.isMainOrderApp)
                    {
                        DialogUtils.showAlert(mContext, "顾客电话：" + phone, null);
                    }
                    else
                    {
                        // phone is reassigned above, so it is not effectively final. The anonymous
                        // dialog listener needs this final copy to capture it.
                        String callPhone = phone;
                        DialogUtils.showWarnDialog(mContext, "确认拨打客户的电话？", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                                AppInfoUtils.callPhone(callPhone);
                            }
                        });
                    }
                }
            });
            this.cellPhoneBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Same display-or-dial choice as userPhoneBtn, here using the courier mobile
                    // from the order's courier info.
                    if (LMAppConfig.isMainOrderApp)
                    {
                        DialogUtils.showAlert(mContext, "快递员电话：" + model.getOrderCourierInfo().getCourierMobile(), null);
                    }
                    else
                    {
                        DialogUtils.showWarnDialog(mContext, "确认拨打快递员的电话？", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                                AppInfoUtils.callPhone(model.getOrderCourierInfo().getCourierMobile());
                            }
                        });
                    }
                }
            });
            this.cellUserTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Tapping the underlined courier name runs the phone button's own handler, so
                    // both share one display-or-dial path.
                    cellPhoneBtn.callOnClick();
                }
            });
            this.customerVipIv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Shows the member nickname and phone in one alert. The icon is only visible
                    // when a member phone exists.
                    DialogUtils.showAlert(mContext, "会员昵称：" + model.getMemberNickName() + "\n会员手机号：" + model.getMemberPhone(), null);
                }
            });
        }

        @Override
        protected void update()
        {
            // Loads the order at sortIndex and resets showProduct to false. Every bind, including
            // one caused by another row's notifyDataSetChanged, therefore collapses the product
            // list. super.update fills the common fields first so the steps below can override
            // them.
            model = mList.get(sortIndex);
            model.setShowProduct(false);
            super.update();
            // The meal-code tag is shown only when the order has a meal code string.
            if (TextUtils.isEmpty(model.getMealCodeStr()))
            {
                orderIndexTagTv.setVisibility(View.GONE);
            }
            else
            {
                orderIndexTagTv.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(model.getMemberPhone()))
            {
                this.customerVipIv.setVisibility(View.GONE);
            }
            else
            {
                this.customerVipIv.setVisibility(View.VISIBLE);
            }
            this.sortNoTv.setText(model.getMealCodeStr());
            // The time label depends on the order kind: "配送时间" for delivery orders and "自取时间"
            // otherwise. For example, a pickup order with mealTm "12:30" shows "自取时间:12:30". An
            // empty mealTm hides the line.
            String deliveryTx = "配送时间";
            if (model.isCellOrder())
            {
                orderTypeTv.setTextColor(mContext.getResources().getColor(R.color.od_style_color));
                orderTypeTv.setText("【外卖订单】");
                // The merchant delivery fee is shown only for express companies in
                // SUPPORT_MCHNT_EXPRESS_COST. Other companies show their name followed by "配送" and
                // no amount.
                if (DataConstants.ExpressCompany.SUPPORT_MCHNT_EXPRESS_COST.contains(model.getExpressCompany()))
                {
                    cellAmtTv.setText("【" + ConstHelps.getExpressCompanyStr(model.getExpressCompany()) + "】快递费：￥" + StringHelp.formatMoneyFen(model.getMchntExpressCost()));
                }
                else
                {
                    cellAmtTv.setText("【" + ConstHelps.getExpressCompanyStr(model.getExpressCompany()) + "】配送");
                }
                userAddressBtn.setVisibility(View.VISIBLE);
            }
            else
            {
                userAddressBtn.setVisibility(View.GONE);
                // Non-delivery orders clear cellAmtTv, so a recycled view does not keep the
                // previous order's delivery text.
                cellAmtTv.setText("");
                orderTypeTv.setTextColor(mContext.getResources().getColor(R.color.black));
                orderTypeTv.setText("【堂食订单】");
                deliveryTx = "自取时间";
            }
            if (!TextUtils.isEmpty(model.getMealTm()))
            {
                this.deliverTmTv.setVisibility(View.VISIBLE);
                this.deliverTmTv.setText(deliveryTx + ":" + model.getMealTm());
            }
            else
            {
                this.deliverTmTv.setVisibility(View.GONE);
            }
            // The paid amount is formatted with StringUtils.formatFen. The delivery fee above uses
            // StringHelp.formatMoneyFen instead.
            payAmtTv.setText("顾客实付：￥" + StringUtils.formatFen(model.getPayAmt()));
            this.orderStatusTv.setText(ConstHelps.getOrderStatusTx(model));
            // A non-empty cancel reason is wrapped in brackets. An empty one clears the text so a
            // recycled row does not keep an old reason.
            if (model.getOrderCancelReason().length() > 0)
            {
                this.orderErrorTv.setText("【" + model.getOrderCancelReason() + "】");
            }
            else
            {
                this.orderErrorTv.setText("");
            }
            // Delivery orders show the delivery block and customer block. Other orders hide the
            // delivery block and show the customer block only when there is a contact mobile.
            if (model.isCellOrder())
            {
                cellStatusTv.setText(ConstHelps.getCellStatusTx(model));
                this.cellContentLayout.setVisibility(View.VISIBLE);
                this.customerLayout.setVisibility(View.VISIBLE);
                // With courier info present, the courier name and mobile appear, underlined and
                // with a call button, only while isCellSending holds and the mobile is non-empty.
                // Otherwise the line stays blank. Without courier info the line is hidden
                // entirely.
                if (model.getOrderCourierInfo() != null)
                {
                    cellUserTv.setTextColor(mContext.getResources().getColor(R.color.od_style_color));
                    newTimeTv.setText("");
                    cellUserTv.setVisibility(View.VISIBLE);
                    if (model.isCellSending())
                    {
                        if (model.getOrderCourierInfo() != null && model.getOrderCourierInfo().getCourierMobile() != null && model.getOrderCourierInfo().getCourierMobile().length() > 0)
                        {
                            String text = model.getOrderCourierInfo().getCourier() + "(" + model.getOrderCourierInfo().getCourierMobile() + ")";
                            cellUserTv.setText(text);
                            // Paint.setFlags replaces the paint's whole flag set with the
                            // underline flag, so the courier name renders underlined.
                            cellUserTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            cellPhoneBtn.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            cellUserTv.setText("");
                            cellPhoneBtn.setVisibility(View.GONE);
                        }
                    }
                    else
                    {
                        cellUserTv.setText("");
                        cellPhoneBtn.setVisibility(View.GONE);
                    }
                }
                else
                {
                    newTimeTv.setText("");
                    cellUserTv.setText("");
                    cellUserTv.setVisibility(View.GONE);
                    cellPhoneBtn.setVisibility(View.GONE);
                }
                if (model.getOrderAddressInfo() != null)
                {
                    // The contact name and phone are joined with a space. The address is prefixed
                    // with the distance from StringHelp.getDistanceShop, giving text such as
                    // "[距离：<distance>]<address>".
                    userNameTv.setText(model.getOrderAddressInfo().getContacterName() + " " + model.getOrderAddressInfo().getPhone());
                    addressTv.setText("[距离：" + StringHelp.getDistanceShop(model.getOrderAddressInfo().getGitu(), model.getOrderAddressInfo().getTitu()) + "]" + model.getAddress());
                }
            }
            else
            {
                this.cellContentLayout.setVisibility(View.GONE);
                addressTv.setText("");
                String customerTxt = "";
                if (!TextUtils.isEmpty(model.getContactMobile()))
                {
                    // customerTxt stays empty when there is no contact mobile, which hides the
                    // customer block below.
                    customerTxt = "下单手机号:" + model.getContactMobile();
                }
                if (!TextUtils.isEmpty(customerTxt))
                {
                    customerLayout.setVisibility(View.VISIBLE);
                    userNameTv.setText(customerTxt);
                }
                else
                {
                    customerLayout.setVisibility(View.GONE);
                }
            }
            // userPhoneTv is shown only when the phone is non-empty and not already inside
            // userNameTv's text. For example, phone "5551234" with name text "Name 5551234" hides
            // it, so the number is not shown twice.
            String phone = "";
            if (model.isCellOrder())
            {
                // The address info can be null here, so an empty phone is used instead, which
                // hides userPhoneTv.
                phone = model.getOrderAddressInfo() != null ? model.getOrderAddressInfo().getPhone() : "";
            }
            else
            {
                phone = model.getContactMobile();
            }
            if (!TextUtils.isEmpty(phone) && !(userNameTv.getText().toString().trim() + "").contains(phone))
            {
                userPhoneTv.setVisibility(View.VISIBLE);
                userPhoneTv.setText(phone);
            }
            else
            {
                userPhoneTv.setVisibility(View.GONE);
            }
            // States "05" and "06" show the finish time. Every other state shows the record update
            // time instead. Both branches make the line visible.
            if (model.getOrderState().equals("05") || model.getOrderState().equals("06"))
            {
                finishTimeTv.setText("完成时间：" + model.getFinshTm());
                finishTimeTv.setVisibility(View.VISIBLE);
            }
            else
            {
                finishTimeTv.setText("更新时间：" + model.getRecUpdTm());
                finishTimeTv.setVisibility(View.VISIBLE);
            }
            cellStatusAdapter.setList(model.getCellStatusList());
            // The courier-progress toggle exists only for delivery orders.
            this.showCellStatusBtn.setVisibility(model.isCellOrder() ? View.VISIBLE : View.GONE);

            // Refundable orders show a red "申请退款" button. Other orders hide it and give it a grey
            // background.
            if (model.isCanRefund())
            {
                this.orderRefundTv.setText("申请退款");
                this.orderRefundTv.setVisibility(View.VISIBLE);
                this.orderRefundTv.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            }
            else
            {
                if ("99".equals(model.getOrderState()))
                {
                    this.orderRefundTv.setText("已退款");
                }
                else
                {
                    this.orderRefundTv.setText("不可退款");
                }
                this.orderRefundTv.setVisibility(View.GONE);
                this.orderRefundTv.setBackgroundColor(mContext.getResources().getColor(R.color.gray_40));
            }
            // INVISIBLE rather than GONE keeps the button's space in the layout. It appears only
            // with more than one package, so an order with exactly one package shows no toggle.
            this.showProductsBtn.setVisibility(model.getPricePckList().size() > 1 ? View.VISIBLE : View.INVISIBLE);
            // searchHigh runs after super.update so a highlighted order number replaces the plain
            // text set there. changeCellStatus then applies the model's saved expansion flag to
            // the progress list.
            searchHigh();
            changeCellStatus();
            // The package list is given to the adapter before changeProducts applies the collapsed
            // state set at the top of update. The adapter is then reattached to the ListView.
            productListAdapter.setList(model.getPricePckList());
            changeProducts();
            productListView.setAdapter(productListAdapter);
            orderInvoiceTv.setVisibility(View.GONE);
            // The invoice icon is shown only when the invoice state is "1". The invoice button is
            // always hidden.
            invoiceStateIv.setVisibility("1".equals(model.getInvoiceState()) ? View.VISIBLE : View.GONE);
            actionBuyTv.setVisibility(View.GONE);
            // 渠道：00 小程序   02 饿了么    03/04 美团
            String channelType = model.getChannelType();
            int channelTag = 0;
            // Maps the channel code to a button set. For example, "03" and "04" both give 2 and
            // use meituanBtn. An unknown code gives -1, which clears the icon with resource 0 and
            // falls back to saasBtn.
            switch (channelType)
            {
                case "00":
                    channelTag = 0;
                    break;
                case "02":
                    channelTag = 1;
                    break;
                case "03":
                    channelTag = 2;
                    break;
                case "04":
                    channelTag = 2;
                    break;
                default:
                    channelTag = -1;
                    break;
            }
            switch (channelTag)
            {
                case 0:
                    channelIv.setImageResource(R.mipmap.order_wx_app);
                    saasBtn();
                    break;
                case 1:
                    channelIv.setImageResource(R.mipmap.order_ele);
                    eleBtn();
                    break;
                case 2:
                    channelIv.setImageResource(R.mipmap.order_meituan);
                    meituanBtn();
                    break;
                default:
                    channelIv.setImageResource(0);
                    saasBtn();
                    break;
            }
            // Cancelled orders get a grey status colour, and all others get the style colour. Both
            // are set every bind because views are recycled.
            if (model.isCancelOrder())
            {
                this.orderStatusTv.setTextColor(itemView.getResources().getColor(R.color.gray_60));
            }
            else
            {
                this.orderStatusTv.setTextColor(itemView.getResources().getColor(R.color.od_style_color));
            }
        }

        /**
         * saas订单的操作按钮
         */
        private void saasBtn()
        {
            orderInvoiceTv.setVisibility(View.GONE);
            // True when the express company is "02". It picks the finish label for delivery orders
            // and changes the buttons for states "03" and "04" below.
            boolean isTalvatiaEx = "02".equals(model.getExpressCompany());
            if (isTalvatiaEx && model.isCellOrder())
            {
                finishOrderTv.setText("完成配送");
            }
            else
            {
                finishOrderTv.setText("完成订单");
            }
            // These buttons are hidden before the switch, so a recycled row starts clean and only
            // the state's case shows them again.
            this.antiCheckoutTv.setVisibility(View.GONE);
            cancelExpressTv.setVisibility(View.GONE);
            this.cancelAgreeTv.setVisibility(View.GONE);
            this.cancelRejectTv.setVisibility(View.GONE);
            // For example, state "02" shows only the accept button. State "03" shows finish and,
            // for delivery orders, an action labelled by isTalvatiaEx. State "04" shows express
            // cancel when allowed or when isTalvatiaEx holds, and shows finish only with
            // isTalvatiaEx.
            switch (model.getOrderState())
            {
                case "01":
                    actionOrderTv.setVisibility(View.GONE);
                    finishOrderTv.setVisibility(View.GONE);

                    cancelOrderTv.setVisibility(View.VISIBLE);
                    cancelOrderTv.setText("取消订单");
                    actionPayTv.setVisibility(View.VISIBLE);
                    break;
                case "02":
                    actionPayTv.setVisibility(View.GONE);
                    actionOrderTv.setVisibility(View.VISIBLE);
                    actionOrderTv.setText("立即接单");
                    cancelOrderTv.setVisibility(View.GONE);
                    finishOrderTv.setVisibility(View.GONE);
                    break;
                case "03":
                    if (model.isCellOrder())
                    {
                        if (isTalvatiaEx)
                        {
                            actionOrderTv.setText("去配送");
                        }
                        else
                        {
                            actionOrderTv.setText("呼叫配送");
                        }
                        actionOrderTv.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        actionOrderTv.setVisibility(View.GONE);
                    }
                    finishOrderTv.setVisibility(View.VISIBLE);
                    cancelOrderTv.setVisibility(View.GONE);

                    actionPayTv.setVisibility(View.GONE);

                    break;
                case "04":
                    if (model.isCanExpressCancel())
                    {
                        cancelExpressTv.setVisibility(View.VISIBLE);
                    }
                    cancelOrderTv.setVisibility(View.GONE);
                    actionOrderTv.setVisibility(View.GONE);
                    if (isTalvatiaEx)
                    {
                        finishOrderTv.setVisibility(View.VISIBLE);
                        cancelExpressTv.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        finishOrderTv.setVisibility(View.GONE);
                    }
                    actionPayTv.setVisibility(View.GONE);
                    break;
                case "88":
                    actionPayTv.setVisibility(View.VISIBLE);
                    actionOrderTv.setVisibility(View.GONE);
                    finishOrderTv.setVisibility(View.GONE);

                    cancelOrderTv.setVisibility(View.GONE);
                    cancelOrderTv.setText("取消订单");
                    break;
                default:
                    cancelOrderTv.setVisibility(View.GONE);
                    actionOrderTv.setVisibility(View.GONE);
                    finishOrderTv.setVisibility(View.GONE);
                    actionPayTv.setVisibility(View.GONE);
                    break;
            }
            actionPayTv.setVisibility(View.GONE);
            // Orders flagged as heavy lose the pay and cancel buttons whatever their state.
            if (model.isHeavyOrder())
            {
                actionPayTv.setVisibility(View.GONE);
                cancelOrderTv.setVisibility(View.GONE);
            }
        }

        /**
         * 饿了么订单的操作按钮
         */
        private void eleBtn()
        {
            // Defaults come first: finish hidden but labelled "确认送达", and cancel visible. The
            // state switch then adjusts them. Any unlisted state hides both cancel and the action
            // button.
            antiCheckoutTv.setVisibility(View.GONE);
            actionBuyTv.setVisibility(View.GONE);
            actionPayTv.setVisibility(View.GONE);
            finishOrderTv.setVisibility(View.GONE);

            finishOrderTv.setText("确认送达");
            cancelOrderTv.setVisibility(View.VISIBLE);
            cancelOrderTv.setText("取消订单");
            cancelExpressTv.setVisibility(View.GONE);
            cancelAgreeTv.setVisibility(View.GONE);
            cancelRejectTv.setVisibility(View.GONE);

            switch (model.getOrderState())
            {
                case "01":
                    break;
                case "02":
                    actionOrderTv.setVisibility(View.VISIBLE);
                    actionOrderTv.setText("立即接单");
                    break;
                case "03":
                    actionOrderTv.setText("呼叫配送");
                    actionOrderTv.setVisibility(View.VISIBLE);
                    break;
                case "04":
                    actionOrderTv.setVisibility(View.GONE);
                    finishOrderTv.setVisibility(View.VISIBLE);
                    break;
                default:
                    cancelOrderTv.setVisibility(View.GONE);
                    actionOrderTv.setVisibility(View.GONE);
                    break;
            }
            // A customer cancel request overrides the state buttons. Agree and reject are shown,
            // finish and the action are hidden, and cancel keeps whatever the switch left.
            if (model.isCustomerCancel())
            {
                this.cancelAgreeTv.setVisibility(View.VISIBLE);
                this.cancelRejectTv.setVisibility(View.VISIBLE);
                finishOrderTv.setVisibility(View.GONE);
                actionOrderTv.setVisibility(View.GONE);
            }
        }

        /**
         * 美团订单的操作按钮
         */
        private void meituanBtn()
        {
            // Same defaults and state handling as eleBtn, but with no customer-cancel override
            // afterwards.
            antiCheckoutTv.setVisibility(View.GONE);
            actionBuyTv.setVisibility(View.GONE);
            actionPayTv.setVisibility(View.GONE);
            finishOrderTv.setVisibility(View.GONE);

            finishOrderTv.setText("确认送达");
            cancelOrderTv.setVisibility(View.VISIBLE);
            cancelOrderTv.setText("取消订单");
            cancelExpressTv.setVisibility(View.GONE);
            cancelAgreeTv.setVisibility(View.GONE);
            cancelRejectTv.setVisibility(View.GONE);

            switch (model.getOrderState())
            {
                case "01":
                    break;
                case "02":
                    actionOrderTv.setVisibility(View.VISIBLE);
                    actionOrderTv.setText("立即接单");
                    break;
                case "03":
                    actionOrderTv.setText("呼叫配送");
                    actionOrderTv.setVisibility(View.VISIBLE);
                    break;
                case "04":
                    actionOrderTv.setVisibility(View.GONE);
                    finishOrderTv.setVisibility(View.VISIBLE);
                    break;
                default:
                    cancelOrderTv.setVisibility(View.GONE);
                    actionOrderTv.setVisibility(View.GONE);
                    break;
            }
        }

        private void searchHigh()
        {
            // An empty search highlights nothing, so the meal code and desk name get their normal
            // colours below.
            boolean searching = !TextUtils.isEmpty(searchTxt);
            // The meal code must equal the search text exactly to be highlighted. Non-matching
            // rows are reset to black on transparent because the view may be recycled.
            if (searching && model.getMealCodeStr().equals(searchTxt))
            {
                this.sortNoTv.setTextColor(mContext.getResources().getColor(R.color.white));
                this.sortNoTv.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            }
            else
            {
                this.sortNoTv.setTextColor(mContext.getResources().getColor(R.color.black));
                this.sortNoTv.setBackgroundColor(mContext.getResources().getColor(R.color.od_tran));
            }
            // The order number is highlighted only for searches longer than 3 characters that
            // prefix it. For example, "1234" against order 12345678 colours the first 4 characters
            // white on red. "123" adds no span and leaves the plain text from BaseHolder.update.
            if (searching && searchTxt.length() > 3 && (model.getOrderNo() + "").startsWith(searchTxt))
            {
                SpannableString spannableStr = new SpannableString(model.getOrderNo() + "");
                spannableStr.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white)), 0, searchTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStr.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.red)), 0, searchTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.orderNoTv.setText(spannableStr);
            }
            // The desk name must equal the search text exactly. Otherwise its colours are reset,
            // as with the meal code.
            if (searching && searchTxt.equals(model.getDeskName()))
            {
                this.termNameTv.setTextColor(mContext.getResources().getColor(R.color.white));
                this.termNameTv.setBackgroundColor(mContext.getResources().getColor(R.color.red));
            }
            else
            {
                this.termNameTv.setTextColor(mContext.getResources().getColor(R.color.black));
                this.termNameTv.setBackgroundColor(mContext.getResources().getColor(R.color.od_tran));
            }
        }

        /**
         * Shows or hides the progress list from the model flag, reloads the adapter from the
         * model's status list, and sets the button label and arrow to match. It is called on every
         * bind and after each toggle.
         */
        private void changeCellStatus()
        {
            cellStatusListView.setVisibility(model.isShowCellStatus() ? View.VISIBLE : View.GONE);
            cellStatusAdapter.setList(model.getCellStatusList());
            if (model.isShowCellStatus())
            {
                this.showCellStatusBtn.setText("收起进度");
                this.showCellStatusBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.od_arrow_up_black, 0);
            }
            else
            {
                this.showCellStatusBtn.setText("展开进度");
                this.showCellStatusBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.od_arrow_down_black, 0);
            }
        }

        private void printOrderModel(int tag)
        {
            // When the package list is already loaded, printing starts at once. Otherwise the full
            // order is fetched behind a progress dialog, and printing starts only after it
            // arrives.
            if (model.isHasPckList())
            {
                doOrderModel(tag);
            }
            else
            {
                ActivityManager.getInstance().showDialog();
                DataManager.getInstance().getOrderInfo(model.getOrderNo() + "", new OnDataListener<OrderModel>()
                {
                    @Override
                    public void callBack(HttpStatus<OrderModel> data)
                    {
                        ActivityManager.getInstance().dismissDialog();
                        if (data.success)
                        {
                            OrderModel order = data.obj;
                            // The holder may have been rebound to another order while the request
                            // was pending. A reply for a different order number is then dropped
                            // instead of being written into the wrong model.
                            if (order.getOrderNo() != model.getOrderNo()) return;
                            model.setHasPckList(true);
                            // Marks the package list as loaded and copies the fetched JSON into
                            // this model with setJson, so later prints and product expansion skip
                            // the request.
                            model.setJson(order.getJson());
                            doOrderModel(tag);
                        }
                        else
                        {
                            ActivityManager.getInstance().handleHttpError(data);
                        }
                    }
                });
            }
        }

        // 打印订单小票：支持的设备用pos打印机，否则用云打印
        private void doOrderModel(int tag)
        {
            XLog.e("doOrderModel 订单列表打印开始:" + model.getOrderNo());
            // Any exception from the print path is caught and its stack trace printed, so it does
            // not propagate out of the click handler.
            try
            {
                if (tag == 0)
                {
                    // A supported POS device prints locally. Otherwise the order number is sent
                    // for cloud printing and a failed reply is reported.
                    if (PosDeviceManager.getInstance().isSupportDevice())
                    {
                        XLog.e("doOrderModel 调用pos打印机:" + model.getOrderNo());
                        // The print task receives the activity and the model together with the
                        // argument 2.
                        PosDeviceManager.getInstance().getTicketTask().execute(mContext, model, 2);
                    }
                    else
                    {
                        XLog.e("doOrderModel 调用云打印机:" + model.getOrderNo());
                        DataManager.getInstance().orderCloudPrint(model.getOrderNo() + "", new OnDataListener()
                        {
                            @Override
                            public void callBack(HttpStatus data)
                            {
                                if (!data.success)
                                {
                                    ActivityManager.getInstance().handleHttpError(data);
                                }
                            }
                        });
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds the views common to every row together with the bound model and its sortIndex. It
     * creates one OrderProductAdapter per holder and wires the refresh icon, product toggle and
     * memo tap once in its constructor.
     */
    private abstract class BaseHolder extends RecyclerView.ViewHolder
    {
        protected OrderModel model;
        public int sortIndex;
        public TextView orderNoTv;
        public TextView createTimeTv;
        public TextView deliverTmTv;
        public TextView finishTimeTv;
        public TextView orderStatusTv;
        public TextView termNameTv;
        public TextView orderAmtTv;
        public TextView payAmtTv;
        public TextView countProductTv;
        public TextView userMemoTv;
        public Button showProductsBtn;
        ImageView refreshBtn;
        public TextView payStatusTv;
        public ListView productListView;
        OrderProductAdapter productListAdapter;

        public BaseHolder(View convertView)
        {
            super(convertView);
            this.orderNoTv = (TextView) convertView.findViewById(R.id.orderNoTv);
            this.createTimeTv = (TextView) convertView.findViewById(R.id.createTimeTv);
            this.deliverTmTv = (TextView) convertView.findViewById(R.id.deliverTmTv);
            this.finishTimeTv = (TextView) convertView.findViewById(R.id.finishTimeTv);
            this.orderStatusTv = (TextView) convertView.findViewById(R.id.orderStatusTv);
            this.termNameTv = (TextView) convertView.findViewById(R.id.termNameTv);
            this.orderAmtTv = (TextView) convertView.findViewById(R.id.orderAmtTv);
            this.payAmtTv = (TextView) convertView.findViewById(R.id.payAmtTv);
            this.countProductTv = (TextView) convertView.findViewById(R.id.countProductTv);
            this.userMemoTv = (TextView) convertView.findViewById(R.id.userMemoTv);
            this.showProductsBtn = (Button) convertView.findViewById(R.id.showProductsBtn);
            this.refreshBtn = (ImageView) convertView.findViewById(R.id.refreshBtn);
            this.payStatusTv = (TextView) convertView.findViewById(R.id.payStatusTv);
            this.productListView = (ListView) convertView.findViewById(R.id.productListView);
            this.productListView.setVisibility(View.VISIBLE);
            this.productListAdapter = new OrderProductAdapter(mContext);

            this.refreshBtn.setVisibility(View.VISIBLE);
            // Fetches the order by getOrderNoStr and copies only the order state and express state
            // into the bound model. It then toasts and rebinds every row. A failed reply only
            // closes the progress dialog.
            this.refreshBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ActivityManager.getInstance().showDialog();
                    DataManager.getInstance().getOrderInfo(model.getOrderNoStr(), new OnDataListener<OrderModel>()
                    {
                        @Override
                        public void callBack(HttpStatus<OrderModel> data)
                        {
                            ActivityManager.getInstance().dismissDialog();
                            if (data.success)
                            {
                                OrderModel order = data.obj;
                                model.setOrderState(order.getOrderState());
                                model.setExpressState(order.getExpressState());
                                AppInfoUtils.toast("订单状态已更新");
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            });
            this.showProductsBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (ClickUtils.isFastDoubleClick()) return;
                    // The flag is flipped before any request, so a successful fetch ends expanded.
                    // A failed fetch resets it to false before changeProducts redraws.
                    model.setShowProduct(!model.isShowProduct());
                    if (model.isShowProduct() && !model.isHasPckList())
                    {
                        ActivityManager.getInstance().showDialog();
                        DataManager.getInstance().getOrderInfo(model.getOrderNo() + "", new OnDataListener<OrderModel>()
                        {
                            @Override
                            public void callBack(HttpStatus<OrderModel> data)
                            {
                                ActivityManager.getInstance().dismissDialog();
                                if (data.success)
                                {
                                    OrderModel order = data.obj;
                                    // A mismatched reply returns before changeProducts, so the
                                    // button label keeps its old state until the next bind. A
                                    // failed reply is reported and the row collapses again.
                                    if (order.getOrderNo() != model.getOrderNo()) return;
                                    model.setHasPckList(true);
                                    model.setJson(order.getJson());
                                }
                                else
                                {
                                    model.setShowProduct(false);
                                    ActivityManager.getInstance().handleHttpError(data);
                                }
                                changeProducts();
                            }
                        });
                    }
                    else
                    {
                        // Collapsing, or expanding an order whose packages are already loaded,
                        // needs no request and redraws at once.
                        changeProducts();
                    }
                }
            });
            this.userMemoTv.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Opens an alert with the memo text exactly as this row currently shows it,
                    // including the guest-count prefix.
                    DialogUtils.showAlert(mContext, userMemoTv.getText().toString(), null);
                }
            });
        }

        protected void changeProducts()
        {
            // The adapter receives the flag through setShowAll, and the button label and arrow
            // follow the same flag, so list and button stay in step.
            productListAdapter.setShowAll(model.isShowProduct());
            if (model.isShowProduct())
            {
                this.showProductsBtn.setText("收起");
                this.showProductsBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.od_arrow_up_black, 0);
            }
            else
            {
                this.showProductsBtn.setText("展开");
                this.showProductsBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.od_arrow_down_black, 0);
            }
        }

        protected void update()
        {
            orderAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.getOrderInAmt()));
            this.termNameTv.setText(model.getDeskName());
            // The guest-count prefix appears only for a positive count. For example, 3 guests
            // gives " 用餐人数：3人" followed by the memo, while 0 guests leaves just the memo.
            String userMemoTxt = model.getGuestsCount() > 0 ? " 用餐人数：" + model.getGuestsCount() + "人" : "";
            this.userMemoTv.setText(userMemoTxt + model.showUserMemo());
            // The memo line is hidden when both the prefix and the memo are empty, so it takes no
            // space in the row.
            if (TextUtils.isEmpty(this.userMemoTv.getText()))
                this.userMemoTv.setVisibility(View.GONE);
            else
                this.userMemoTv.setVisibility(View.VISIBLE);
            this.countProductTv.setText(StringHelp.formatDoubleCount(model.getProductCount()) + "件商品");
            String payType = ConstHelps.getPayTypeStr(model.getPayType());
            String payTypeExtra = ConstHelps.getPayTypeStr(model.getPayTypeExtra());

            // Payment types are joined with "+". For example, a main type "A" with extra "B" shows
            // "A+B". An empty main type hides the line even when an extra type exists.
            if (payType.length() > 0)
            {
                this.payStatusTv.setText(payType + (payTypeExtra.length() > 0 ? "+" + payTypeExtra : ""));
                this.payStatusTv.setVisibility(View.VISIBLE);
            }
            else
            {
                this.payStatusTv.setVisibility(View.GONE);
            }
            // The plain order number is set here. HolderView.searchHigh runs afterwards and may
            // replace it with a highlighted version.
            this.orderNoTv.setText("订单号：" + model.getOrderNo());
            this.createTimeTv.setText("创建时间：" + model.getCrtTmStr());
        }
    }
}
