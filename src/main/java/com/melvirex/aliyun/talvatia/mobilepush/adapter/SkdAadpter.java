/*
 * Backs a list view whose rows show either marketing activities (constructor type 1) or pages (any
 * other type). getView reuses row views through a holder kept in each view's tag, binds the row's
 * bean to it and calls update, which sets texts, status colours and click handlers for the chosen
 * mode. The manage, share, preview and terminal buttons open dialogs or activities, or call
 * DataManager. After a successful change request the adapter only posts an UPDATE_SKD message on
 * EventBus and leaves its own list as it was, so fresh data has to come back through setList.
 * Sharing in type 1 first checks storage permissions and reports a missing grant through the
 * listener given to setPermissionsListener.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.StringUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.AddBlankActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.BindPageActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.BlankMarketActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.CodeDefineActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ReadPageActivity;
import com.melvirex.aliyun.talvatia.mobilepush.bean.SkdBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.SubmitCourseBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemShoukdBinding;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.ManagerDialog;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.MarketManagerDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.ShareUtil;
import com.melvirex.aliyun.talvatia.mobilepush.utils.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class SkdAadpter extends BaseAdapter {

    /**
     * The adapter owns this list: setList and addList copy the caller's elements into it rather
     * than keeping the caller's list. getItemList returns this same instance, so changes made
     * through it skip notifyDataSetChanged.
     */
    private List<SkdBean.DataBean> itemList = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Display mode, fixed at construction and read in MyHoder.update: 1 renders activity rows, and
     * every other value renders page rows.
     */
    private int type = 0;

    /**
     * checkPermission needs every entry here to be granted, so both storage permissions must be
     * held before a type 1 share can go ahead.
     */
    private String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * May stay null; a share click without permission then just returns without any prompt.
     */
    private PermissionListener listener;

    public void setPermissionsListener(PermissionListener listener) {
        this.listener = listener;
    }

    /**
     * EasyPermissions returns true only when all listed permissions are granted.
     */
    private boolean checkPermission() {
        return EasyPermissions.hasPermissions(context, permissions);
    }

    /**
     * The inflater is fetched once from the context's system services and reused for every new row
     * in getView.
     */
    public SkdAadpter(Context context, int type) {
        this.context = context;
        this.type = type;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    public int getCount() {
        if (itemList == null) return 0;
        return itemList.size();
    }

    /**
     * Replaces the contents and redraws; passing null makes ArrayList.addAll throw after the old
     * items are already cleared.
     */
    public void setList(List<SkdBean.DataBean> itemList) {
        this.itemList.clear();
        this.itemList.addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows, for example for a further page of results; duplicates are
     * not filtered.
     */
    public void addList(List<SkdBean.DataBean> itemList) {

        this.itemList.addAll(itemList);
        notifyDataSetChanged();
    }

    public List<SkdBean.DataBean> getItemList() {
        return itemList;
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so the same id can belong to a different bean after setList or
        // addList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        MyHoder hoder = null;
        if (convertView == null) {
            // The binding is inflated without a parent; the holder is stored as the root's tag so
            // that later calls can recover it from convertView.
            ItemShoukdBinding vb = ItemShoukdBinding.inflate(inflater);
            view = vb.getRoot();
            hoder = new MyHoder(vb, vb.getRoot());
            vb.getRoot().setTag(hoder);
        } else {
            view = convertView;
            hoder = (MyHoder) view.getTag();
        }
        hoder.option = itemList.get(position);
        hoder.index = position;
        hoder.update();
        return view;
    }

    /**
     * Extends RecyclerView.ViewHolder only to carry the root view; the ListView never uses it as a
     * RecyclerView holder. Being an inner class, it reads the adapter's type, context and listener
     * directly.
     */
    private class MyHoder extends RecyclerView.ViewHolder {

        private SkdBean.DataBean option;
        private ItemShoukdBinding vb;
        private int index;

        public MyHoder(@NonNull ItemShoukdBinding vb, View inflate) {
            super(inflate);
            this.vb = vb;

        }

        /**
         * Leaves vb unset; getView only builds holders with the binding constructor above, and
         * update depends on vb.
         */
        public MyHoder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Every click handler is set again on each bind. The anonymous listeners read the holder's
         * option field when they are clicked, so they act on whichever bean the recycled holder
         * holds at that moment.
         */
        public void update() {
            XLog.d("SkdBean MyHoder update");

            // Activity rows have no terminal or preview action; the page branch makes both visible
            // again at its end.
            if (type == 1) {
                vb.termTv.setVisibility(View.GONE);
                vb.yulanTv.setVisibility(View.GONE);

                vb.titleTv.setText(option.activityTitle);
                vb.statusTv.setText(option.rowStDesc);
                vb.bishuTv.setText(option.txnCount);
                vb.yuanTv.setText(option.txnAmt);
                // Only rowSt "1" gets the green style; every other value, null included, gets the
                // red one.
                if ("1".equals(option.rowSt)) {
                    vb.statusTv.setBackgroundResource(R.drawable.bg_skd_green);
                    vb.statusTv.setTextColor(context.getResources().getColor(R.color.text_green_250));
                } else {
                    vb.statusTv.setBackgroundResource(R.drawable.bg_close_page);
                    vb.statusTv.setTextColor(context.getResources().getColor(R.color.text_red_645));
                }
                //分享 发送小程序消息
                vb.shareTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checks run in a fixed order: permission first, then the fast-click
                        // guard, then the offline test. A missing permission therefore returns
                        // before the click throttle is touched.
                        if (!checkPermission()) {
                            if (listener != null) listener.needPermission();
                            return;
                        }
                        if (ClickUtils.isFastDoubleClick()) return;
                        // Activities with rowSt "0" cannot be shared, and a toast says so.
                        if ("0".equals(option.rowSt)) {
                            AppInfoUtils.toast("下线状态的活动不能分享");
                            return;
                        }

                        // Any exception while building or sending the share is only printed; the
                        // user sees no message.
                        try {
                            ShareUtil shareUtil = new ShareUtil(context);
                            SkdBean.AppletData appletData = option.appletInfoData;
                            if (appletData != null) {
                                // The query string is built by plain concatenation of the applet
                                // fields, and a null field becomes the text "null". For example,
                                // url "p/a" with mchntCd "M1" starts "p/a?mchntCd=M1&huoldCd=...".
                                String dataBackPath = appletData.url + "?mchntCd=" + appletData.mchntCd
                                        + "&huoldCd=" + appletData.huoldCd + "&groupCd=" + appletData.groupCd + "&shareFrom=" + appletData.shareFrom;

                                // The arguments are passed in this order: the activity title, an
                                // empty second text, the image URL, the applet app id, the path
                                // built above and 0.
                                shareUtil.shareApplet(option.activityTitle, "",
                                        option.activityImageUrlDesc, appletData.orgiAppId, dataBackPath, 0);
                            } else {
                                AppInfoUtils.toast("分享数据为空");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                vb.createTv.setText("创建时间：" + option.rowCrtTsDesc);
                vb.valiateTv.setText("有效期：" + option.startTime + "-" + option.endTime);
                // The manage dialog receives rowSt. Inside onSelect, the parameter named type
                // hides the adapter's type field and means the action picked in the dialog: 1
                // toggles online state, 2 edits and 3 deletes.
                vb.mangerTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ClickUtils.isFastDoubleClick()) return;
                        DialogUtils.showMarketManagerDialog(context, option.rowSt, new MarketManagerDialog.OnTypeSelectListener() {
                            @Override
                            public void onSelect(int type) {
                                if (type == 1) {
                                    // Action 1 sends the opposite state, so "1" sends "0" and "0"
                                    // sends "1"; any other rowSt sends no request.
                                    if ("1".equals(option.rowSt)) {//正常上线状态去下线
                                        DataManager.getInstance().setMarketActivityState("0", option.huoldCd, new OnDataListener() {
                                            @Override
                                            public void callBack(HttpStatus status) {
                                                if (status.success) {
                                                    // The local list is not edited; the posted
                                                    // UPDATE_SKD message is how the screen learns that
                                                    // it must reload.
                                                    EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_SKD));
                                                    AppInfoUtils.toast("下线成功");
                                                } else {
                                                    AppInfoUtils.toast(status.msg);
                                                }
                                            }
                                        });
                                    } else if ("0".equals(option.rowSt)) {
                                        DataManager.getInstance().setMarketActivityState("1", option.huoldCd, new OnDataListener() {
                                            @Override
                                            public void callBack(HttpStatus status) {
                                                if (status.success) {
                                                    EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_SKD));
                                                    AppInfoUtils.toast("上线成功");
                                                } else {
                                                    AppInfoUtils.toast(status.msg);
                                                }
                                            }
                                        });
                                    }
                                } else if (type == 2) {

                                    //查询活动信息

                                    DataManager.getInstance().queryActivityDetail(option.huoldCd, new OnDataListener() {
                                        @Override
                                        public void callBack(HttpStatus status) {
                                            if (status.success) {
                                                // The response object is cast to SubmitCourseBean.
                                                // When it is null, nothing opens and no toast
                                                // appears.
                                                SubmitCourseBean bean = (SubmitCourseBean) status.obj;
                                                if (bean != null) {
                                                    BlankMarketActivity.toThree(context, bean);
                                                }
                                            } else {
                                                AppInfoUtils.toast(status.msg);
                                            }
                                        }
                                    });


                                } else if (type == 3) {//删除
                                    // Deletion is keyed by huoldCd, and on success the rows are
                                    // refreshed through the same UPDATE_SKD message.
                                    DataManager.getInstance().deleteMarketActivity(option.huoldCd, new OnDataListener() {
                                        @Override
                                        public void callBack(HttpStatus status) {
                                            if (status.success) {
                                                EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_SKD));
                                                AppInfoUtils.toast("删除成功");
                                            } else {
                                                AppInfoUtils.toast(status.msg);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    }
                });

            } else {

                // Page rows take their status label from getRowStr; only rowSt "2" gets the green
                // style.
                vb.titleTv.setText(option.pageName);
                vb.statusTv.setText(getRowStr(option.rowSt));
                if ("2".equals(option.rowSt)) {
                    vb.statusTv.setBackgroundResource(R.drawable.bg_skd_green);
                    vb.statusTv.setTextColor(context.getResources().getColor(R.color.text_green_250));
                } else {
                    vb.statusTv.setBackgroundResource(R.drawable.bg_close_page);
                    vb.statusTv.setTextColor(context.getResources().getColor(R.color.text_red_645));
                }
                try{
                    // rowCrtTs is used as epoch milliseconds. Any exception while converting or
                    // formatting leaves only the label prefix shown.
                    Date sDate=new Date();
                    sDate.setTime(option.rowCrtTs);
                    vb.createTv.setText("创建时间：" + StringUtils.date_yyyyMMdd.format(sDate));
                } catch (Exception e) {
                    e.printStackTrace();
                    vb.createTv.setText("创建时间：");
                }
                // A null or empty expirationDate is shown as a permanent validity.
                if (!TextUtils.isEmpty(option.expirationDate)) {
                    vb.valiateTv.setText("有效期：" + option.expirationDate);
                } else {
                    vb.valiateTv.setText("有效期：永久");
                }
                vb.bishuTv.setText(option.txnCount);
                vb.yuanTv.setText(option.txnAmt);
                // Both branches set the enabled state and the background of both buttons, because
                // a recycled view may still carry the previous row's state. Disabled views do not
                // fire the click listeners set below.
                if ("3".equals(option.rowSt)) {//停用状态不能点预览和生成收款码
                    vb.yulanTv.setBackgroundResource(R.drawable.bg_new_but_gray);
                    vb.yulanTv.setEnabled(false);
                    vb.shareTv.setBackgroundResource(R.drawable.bg_new_but_gray);
                    vb.shareTv.setEnabled(false);
                } else {
                    vb.yulanTv.setBackgroundResource(R.drawable.bg_blue_skd);
                    vb.yulanTv.setEnabled(true);
                    vb.shareTv.setBackgroundResource(R.drawable.bg_blue_skd);
                    vb.shareTv.setEnabled(true);
                }


                vb.mangerTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) return;


                        // Page actions from the dialog: 1 updates validity, 2 edits content, 3
                        // renames, 4 deletes and 5 toggles closed or enabled.
                        DialogUtils.showManagerDialog(context, option.rowSt, new ManagerDialog.OnTypeSelectListener() {
                            @Override
                            public void onSelect(int type) {
                                if (type == 1) {//更新有效期
                                    // The picked date is formatted by TimeUtils.getTime and sent
                                    // together with pageId; the list refreshes through UPDATE_SKD
                                    // on success.
                                    DialogUtils.showTimeDialog(context, "有效期", 100, true, new OnTimeSelectListener() {
                                        @Override
                                        public void onTimeSelect(Date date, View v) {
                                            String sDate = TimeUtils.getTime(date);
                                            DataManager.getInstance().updatePageValiate(option.pageId, sDate, new OnDataListener() {
                                                @Override
                                                public void callBack(HttpStatus status) {
                                                    if (status.success) {
                                                        EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_SKD));
                                                        AppInfoUtils.toast("更新有效期成功");
                                                    } else {
                                                        AppInfoUtils.toast(status.msg);
                                                    }
                                                }
                                            });

                                        }
                                    });
                                } else if (type == 2) {
                                    //编辑内容
                                    AddBlankActivity.toThree(context, "3", option.pageId);

                                } else if (type == 3) {
                                    //重命名
                                    DialogUtils.showInputNameDialog(context, option);

                                } else if (type == 4) {//删除
                                    // handlePage's first argument selects the operation; this
                                    // class uses 1 for delete, 2 for close and 3 for re-enable.
                                    DataManager.getInstance().handlePage(1, option.pageId, new OnDataListener() {
                                        @Override
                                        public void callBack(HttpStatus status) {
                                            if (status.success) {
                                                EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_SKD));
                                                AppInfoUtils.toast("删除成功");
                                            } else {
                                                AppInfoUtils.toast(status.msg);
                                            }
                                        }
                                    });

                                } else if (type == 5) {
                                    // Pages in any other state, such as initialised "1", get no
                                    // request for action 5.
                                    if ("2".equals(option.rowSt)) {//使用 去关闭
                                        DataManager.getInstance().handlePage(2, option.pageId, new OnDataListener() {
                                            @Override
                                            public void callBack(HttpStatus status) {
                                                if (status.success) {
                                                    EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_SKD));
                                                    AppInfoUtils.toast("关闭成功");
                                                } else {
                                                    AppInfoUtils.toast(status.msg);
                                                }
                                            }
                                        });
                                    } else if ("3".equals(option.rowSt)) {//关闭 去启用
                                        DataManager.getInstance().handlePage(3, option.pageId, new OnDataListener() {
                                            @Override
                                            public void callBack(HttpStatus status) {
                                                if (status.success) {
                                                    EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_SKD));
                                                    AppInfoUtils.toast("启用成功");
                                                } else {
                                                    AppInfoUtils.toast(status.msg);
                                                }
                                            }
                                        });

                                    }
                                }
                            }
                        });

                    }
                });

                vb.termTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) return;
                        // Opens the screen for binding terminals to this page.
                        BindPageActivity.toThree(context, option.pageId);
                    }
                });
                vb.yulanTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) return;
                        ReadPageActivity.toThree(context, option.pageId);
                    }
                });

                vb.shareTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastDoubleClick()) return;
                        //点动态码去请求绑定的 终端列表
                        DataManager.getInstance().getCfgBindTermList(option.pageId, new OnDataListener() {
                            @Override
                            public void callBack(HttpStatus status) {
                                // A non-empty terminal list opens CodeDefineActivity with that
                                // list. A null or empty list shows a toast and sends the user to
                                // BindPageActivity to bind a terminal first.
                                if (status.success) {
                                    ArrayList list = (ArrayList) status.obj;
                                    if (list != null && list.size() > 0) {
                                        CodeDefineActivity.toThree(context, option.pageId, list);
                                    } else {
                                        AppInfoUtils.toast("请先绑定终端");
                                        BindPageActivity.toThree(context, option.pageId);
                                    }
                                } else {
                                    AppInfoUtils.toast(status.msg);
                                }
                            }
                        });


                    }
                });
                // Undoes the hiding done by the type 1 branch, so page rows always show the
                // terminal and preview buttons.
                vb.termTv.setVisibility(View.VISIBLE);
                vb.yulanTv.setVisibility(View.VISIBLE);
            }
        }


        /**
         * Maps status codes "1", "2" and "3" to their labels; null or any other value gives an
         * empty string, which leaves the status text blank.
         */
        private String getRowStr(String rowSt) {
            if ("1".equals(rowSt)) {
                return "初始化";
            } else if ("2".equals(rowSt)) {
                return "使用中";
            } else if ("3".equals(rowSt)) {
                return "停用";
            }
            return "";
        }

    }


    /**
     * Lets the host screen ask for the storage permissions; the adapter never requests them
     * itself.
     */
    public interface PermissionListener {
        void needPermission();
    }

}
