/*
 * Builds a payment form page: a name, an expiry date and an ordered list of field components,
 * either prefilled from a template picked by the FLAG_TYPE extra or, for type "3", loaded from the
 * server by page id for editing. mList is the working field list shared by the template code, the
 * adapter callbacks, the add-field dialog and the event handler, and each change to it is followed
 * by fieldAdapter.setList so the list view shows it. Submitting reads the adapter's item list,
 * checks it, and sends it as an add or an edit request. Both requests post UPDATE_SKD on success;
 * add then opens BindPageActivity with the returned page id. The activity registers with the event
 * bus in onCreate and unregisters in onDestroy.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.views.ListViewForScrollView;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.FieldAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.bean.ComponentBean;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.PickTextDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EmojiExcludeFilter;
import com.melvirex.aliyun.talvatia.mobilepush.utils.EventBusHelp;
import com.melvirex.aliyun.talvatia.mobilepush.utils.TimeUtils;
import com.melvirex.aliyun.talvatia.mobilepush.views.drag.ShouMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增空白
 */
public class AddBlankActivity extends ActionBarActivity {


    /**
     * Renders mList and reports reorder, delete and copy actions back to this activity. Submit
     * reads getItemList from it rather than mList, so values typed into the rows reach the request
     * through the adapter.
     */
    private FieldAdapter fieldAdapter;
    /**
     * Working field list. It is emptied and refilled in place rather than replaced, so the adapter
     * callbacks and event handler keep working on the same object.
     */
    private List<ComponentBean.FieldBean> mList = new ArrayList<>();
    private ListViewForScrollView addSkdLv;
    private EditText skdNameEt;
    private TextView skdDateEt;
    private TextView nextTv;
    /**
     * "0", "1" and "2" pick prefilled templates, and "3" edits the page named by pageId. Any other
     * value takes the last branch, which gives a single amount field; that includes null when the
     * extra is absent, since "0".equals(null) is false.
     */
    private String jumpType = "";
    private static final String FLAG_TYPE = "FLAG_TYPE";
    private static final String FLAG_PAGEID = "FLAG_PAGEID";
    /**
     * Read only in type "3": to load the page, and as componentBean.pageId on submit.
     */
    private String pageId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes onEventMainThread for UPDATE_ORDER events; paired with unregister in
        // onDestroy.
        EventBusHelp.register(this);
        setContentView(R.layout.activity_add_blank);
        // initView must run before setListener, because setListener attaches listeners to
        // skdNameEt and nextTv, which initView looks up.
        initBar();
        initView();
        setListener();
    }

    private void initView() {
        jumpType = getIntent().getStringExtra(FLAG_TYPE);
        pageId = getIntent().getStringExtra(FLAG_PAGEID);
        skdNameEt = findViewById(R.id.skdNameEt);
        nextTv = findViewById(R.id.nextTv);
        skdDateEt = findViewById(R.id.skdDateEt);
        // Caps the name at 16 characters and adds EmojiExcludeFilter to screen what is typed.
        // setFilters replaces whatever filters the layout declared.
        skdNameEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), getTypeFilter()});
        addSkdLv = findViewById(R.id.addSkdLv);
        // Template "0" has five fields: an amount field of type "stamt" with nullableFlag "1",
        // then four "text" fields with nullableFlag "0".
        if ("0".equals(jumpType)) {
            skdNameEt.setText("培训费收取");

            ComponentBean.FieldBean fb1 = new ComponentBean.FieldBean();
            fb1.pageType = PAGE_TYPE_STAMT;
            fb1.componentName = "缴费金额";
            fb1.componentPlaceholder = "请输入缴费金额";
            fb1.nullableFlag = "1";
            mList.add(fb1);

            ComponentBean.FieldBean fb2 = new ComponentBean.FieldBean();
            fb2.pageType = PAGE_TYPE_TEXT;
            fb2.componentName = "姓名";
            fb2.nullableFlag = "0";
            fb2.componentPlaceholder = "请输入姓名";
            mList.add(fb2);

            ComponentBean.FieldBean fb3 = new ComponentBean.FieldBean();
            fb3.pageType = PAGE_TYPE_TEXT;
            fb3.componentName = "手机号";
            fb3.componentPlaceholder = "请输入手机号";
            fb3.nullableFlag = "0";
            mList.add(fb3);

            ComponentBean.FieldBean fb4 = new ComponentBean.FieldBean();
            fb4.pageType = PAGE_TYPE_TEXT;
            fb4.componentName = "培训课程";
            fb4.componentPlaceholder = "请输入培训课程";
            fb4.nullableFlag = "0";
            mList.add(fb4);

            ComponentBean.FieldBean fb5 = new ComponentBean.FieldBean();
            fb5.pageType = PAGE_TYPE_TEXT;
            fb5.componentName = "备注";
            fb5.componentPlaceholder = "请输入备注";
            fb5.nullableFlag = "0";
            mList.add(fb5);
        } else if ("1".equals(jumpType)) {
            skdNameEt.setText("学费收取");
            ComponentBean.FieldBean fb1 = new ComponentBean.FieldBean();
            fb1.pageType = PAGE_TYPE_STAMT;
            fb1.componentName = "缴费金额";
            fb1.nullableFlag = "1";
            fb1.componentPlaceholder = "请输入缴费金额";
            mList.add(fb1);

            ComponentBean.FieldBean fb2 = new ComponentBean.FieldBean();
            fb2.pageType = PAGE_TYPE_TEXT;
            fb2.componentName = "姓名";
            fb2.nullableFlag = "0";
            fb2.componentPlaceholder = "请输入姓名";
            mList.add(fb2);

            ComponentBean.FieldBean fb3 = new ComponentBean.FieldBean();
            fb3.pageType = PAGE_TYPE_TEXT;
            fb3.componentName = "手机号";
            fb3.componentPlaceholder = "请输入手机号";
            fb3.nullableFlag = "0";
            mList.add(fb3);
        } else if ("2".equals(jumpType)) {
            skdNameEt.setText("货款收取");
            ComponentBean.FieldBean fb1 = new ComponentBean.FieldBean();
            fb1.pageType = PAGE_TYPE_STAMT;
            fb1.componentName = "缴费金额";
            fb1.nullableFlag = "1";
            fb1.componentPlaceholder = "请输入缴费金额";
            mList.add(fb1);

            ComponentBean.FieldBean fb2 = new ComponentBean.FieldBean();
            fb2.pageType = PAGE_TYPE_TEXT;
            fb2.componentName = "联系人";
            fb2.nullableFlag = "0";
            fb2.componentPlaceholder = "请输入联系人";
            mList.add(fb2);

            ComponentBean.FieldBean fb3 = new ComponentBean.FieldBean();
            fb3.pageType = PAGE_TYPE_TEXT;
            fb3.componentName = "联系方式";
            fb3.componentPlaceholder = "请输入联系方式";
            fb3.nullableFlag = "0";
            mList.add(fb3);

            ComponentBean.FieldBean fb4 = new ComponentBean.FieldBean();
            fb4.pageType = PAGE_TYPE_TEXT;
            fb4.componentName = "联系地址";
            fb4.componentPlaceholder = "请输入联系地址";
            fb4.nullableFlag = "0";
            mList.add(fb4);

            ComponentBean.FieldBean fb5 = new ComponentBean.FieldBean();
            fb5.pageType = PAGE_TYPE_TEXT;
            fb5.componentName = "备注";
            fb5.componentPlaceholder = "请输入备注";
            fb5.nullableFlag = "0";
            mList.add(fb5);
        } else if ("3".equals(jumpType)) {
            nextTv.setText("保存");
            DataManager.getInstance().getSingleCfg(pageId, new OnDataListener() {
                @Override
                public void callBack(HttpStatus hs) {
                    if (hs.success) {
                        ComponentBean cb = (ComponentBean) hs.obj;
                        if (cb != null) {
                            skdNameEt.setText(TextUtils.isEmpty(cb.pageName) ? "" : cb.pageName);
                            // A missing expiry date is shown as 2199-12-31, the same default that
                            // submit applies to an empty date.
                            skdDateEt.setText(TextUtils.isEmpty(cb.expirationDate) ? "2199-12-31" : cb.expirationDate);
                            List<ComponentBean.FieldBean> cList = cb.componentList;
                            if (cList != null) {
                                Iterator<ComponentBean.FieldBean> iterator = cList.iterator();

                                while (iterator.hasNext()) {
                                    ComponentBean.FieldBean fb = iterator.next();
                                    // Each loaded field gets oprateTp "2". Fields added or copied
                                    // on this screen leave oprateTp unset, so the submitted list
                                    // tells the two kinds apart.
                                    fb.oprateTp = "2";
                                }
                            }
                            // The page name cannot be changed while editing an existing page.
                            skdNameEt.setEnabled(false);
                            // Clear then addAll keeps mList as the same list object. A null
                            // componentList leaves the page with no fields.
                            mList.clear();
                            if (cList != null) {
                                mList.addAll(cList);
                            }
                            fieldAdapter.setList(mList);
                        }
                    } else {
                        toast(hs.msg);
                    }
                }
            });
        } else {
            // Default branch: only the amount field, so the user adds the rest through the
            // add-field dialog.
            ComponentBean.FieldBean fb2 = new ComponentBean.FieldBean();
            fb2.pageType = PAGE_TYPE_STAMT;
            fb2.componentName = "缴费金额";
            fb2.nullableFlag = "1";
            fb2.componentPlaceholder = "请输入缴费金额";
            mList.add(fb2);
        }

        fieldAdapter = new FieldAdapter(this, new FieldAdapter.OnHandlerListener() {
            @Override
            public void updateData() {

            }

            // The parameter mList shadows the field here, so the list handed to SlideActivity is
            // the one the adapter passes in. A reordered list comes back through an UPDATE_ORDER
            // event handled in onEventMainThread.
            @Override
            public void order(List<ComponentBean.FieldBean> mList) {
                ComponentBean c = new ComponentBean();
                c.componentList = mList;
                SlideActivity.toThree(AddBlankActivity.this, c);

            }

            @Override
            public void delete(int position, final ComponentBean.FieldBean mbean) {
                // The row is removed locally first. The server delete below runs only for a field
                // that already exists there, and if it fails the user gets a toast but the row is
                // not restored.
                mList.remove(position);
                fieldAdapter.setList(mList);
                // Fields with no rowId, and any field outside edit mode, exist only in this
                // screen, so removing them from the list is enough.
                if ("3".equals(jumpType) && mbean != null && !TextUtils.isEmpty(mbean.rowId)) {
                    DataManager.getInstance().deletePageAndComponent(mbean.rowId, mbean.pageType, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus hs) {
                            if (hs.success) {
                                toast("删除组件成功");
                            } else {
                                toast(hs.msg);
                            }
                        }
                    });
                }
            }

            @Override
            public void copy(ComponentBean.FieldBean bean) {
                // The copy has no rowId or oprateTp, so it counts as a new field. Its optionList
                // is a separate list holding copies of the source's options.
                ComponentBean.FieldBean fb = new ComponentBean.FieldBean();
                fb.componentName = bean.componentName;
                fb.pageType = bean.pageType;
                fb.componentPlaceholder = bean.componentPlaceholder;
                fb.nullableFlag = bean.nullableFlag;
                if (bean.optionList != null) {
                    fb.optionList = new ArrayList<>();
                    for (ComponentBean.OptionBean ob : bean.optionList) {
                        ComponentBean.OptionBean nob = new ComponentBean.OptionBean();
                        nob.optionName = ob.optionName;
                        nob.optionValue = ob.optionValue;
                        fb.optionList.add(nob);
                    }
                }
                // The copy goes to the end of the list, not next to the field it was copied from.
                mList.add(fb);
                fieldAdapter.setList(mList);
            }
        });
        // First fill with the template fields. In type "3" this is the still-empty list, which the
        // load callback replaces.
        fieldAdapter.setList(mList);
        addSkdLv.setAdapter(fieldAdapter);
    }

    private static final String PAGE_TYPE_STAMT = "stamt";
    private static final String PAGE_TYPE_TEXT = "text";

    /**
     * Only UPDATE_ORDER is handled, and that message is cast to ShouMessage to get its list. The
     * list replaces mList's contents in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseMessage message) {
        int code = message.what;
        switch (code) {
            // sort order changed
            case MessageType.UPDATE_ORDER:
                XLog.d("更新排序");
                ShouMessage myMessage = (ShouMessage) message;
                List<ComponentBean.FieldBean> bean = myMessage.list;
                mList.clear();
                mList.addAll(bean);
                fieldAdapter.setList(mList);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelp.unregister(this);
    }

    private void setListener() {
        // The new field carries only the type chosen in the dialog. Its name and placeholder are
        // empty, so submit rejects it until the user fills them in.
        findViewById(R.id.addTextLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }

                DialogUtils.showTextDialog(AddBlankActivity.this, new PickTextDialog.OnTypeSelectListener() {
                    @Override
                    public void onSelect(String type) {
                        ComponentBean.FieldBean fb = new ComponentBean.FieldBean();
                        fb.pageType = type;
                        mList.add(fb);
                        fieldAdapter.setList(mList);

                    }
                });

            }
        });

        // The calendar icon and the date text share one listener, so tapping either one opens the
        // same picker.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickTime();
            }
        };
        findViewById(R.id.dateIv).setOnClickListener(onClickListener);
        findViewById(R.id.skdDateEt).setOnClickListener(onClickListener);

        skdNameEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSystemSofeKeyboard(AddBlankActivity.this, skdNameEt);
            }
        });

        nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // The checks run in order: page name, then date, then each field and its options.
                // The first failure shows a toast and stops, so only one problem is reported per
                // tap.
                String pageName = skdNameEt.getText().toString();
                if (TextUtils.isEmpty(pageName)) {
                    toast("收款单名称不能为空");
                    return;
                }
                String date = skdDateEt.getText().toString();
                if (TextUtils.isEmpty(date)) {
                    // No date chosen means the page is sent with the far-future expiry 2199-12-31.
                    date = "2199-12-31";
                }


                // Taken from the adapter, so rows edited on screen are validated and sent as they
                // currently are.
                final List<ComponentBean.FieldBean> plist = fieldAdapter.getItemList();
                if (plist == null || plist.size() <= 0) {
                    toast("请先添加字段");
                    return;
                }
                for (ComponentBean.FieldBean fb : plist) {

                    XLog.d("fb:" + fb.toString());
                    if (TextUtils.isEmpty(fb.componentName)) {
                        toast("字段名称不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(fb.componentPlaceholder)) {
                        toast("提示语句不能为空");
                        return;
                    }
                    // For option types, at least one option is required, and every option needs
                    // both a name and a value. One option with an empty value fails with the
                    // option-value toast.
                    if (isShowAdd(fb.pageType)) {
                        if (fb.optionList != null && fb.optionList.size() > 0) {
                            for (ComponentBean.OptionBean ob : fb.optionList) {
                                if (TextUtils.isEmpty(ob.optionName)) {
                                    toast("选项名称不能为空");
                                    return;
                                }
                                if (TextUtils.isEmpty(ob.optionValue)) {
                                    toast("选项金额值不能为空");
                                    return;
                                }
                            }
                        } else {
                            toast("新增选项不能为空");
                            return;
                        }
                    }

                }
                ComponentBean componentBean = new ComponentBean();
                componentBean.componentList = plist;
                // The merchant code comes from the logged-in user model, so a user must already be
                // logged in when submit runs.
                componentBean.mchntCd = LoginCtrl.getInstance().getUserModel().getMchntCd();
                componentBean.pageName = pageName;
                componentBean.expirationDate = date;
                // Type "3" sends an edit that carries pageId; every other type sends an add.
                if ("3".equals(jumpType)) {
                    componentBean.pageId = pageId;
                    DataManager.getInstance().editPageAndComponent(componentBean, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus hs) {
                            if (hs.success) {
                                // UPDATE_SKD is posted before finishing, so other subscribers can
                                // refresh their page lists.
                                EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_SKD));
                                toast("编辑成功");
                                AddBlankActivity.this.finish();
                            } else {
                                toast(hs.msg);
                            }
                        }
                    });

                } else {
                    DataManager.getInstance().addPageAndComponent(componentBean, new OnDataListener() {
                        @Override
                        public void callBack(HttpStatus hs) {
                            if (hs.success) {
                                EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_SKD));

                                // The new page's id comes from the response. Without it the
                                // activity shows a toast and stays open instead of moving on to
                                // the binding screen.
                                ComponentBean c = (ComponentBean) hs.obj;
                                if (c != null && !TextUtils.isEmpty(c.pageId)) {
                                    BindPageActivity.toThree(AddBlankActivity.this, c.pageId);
                                    AddBlankActivity.this.finish();

                                } else {
                                    toast("返回pageId为空");
                                }
                            } else {
                                toast(hs.msg);
                            }
                        }
                    });

                }


            }
        });
    }

    public InputFilter getTypeFilter() {
        return new EmojiExcludeFilter();
    }

    /**
     * True for the five option-bearing types listed; any other type string returns false.
     */
    private boolean isShowAdd(String pageType) {
        switch (pageType) {
            case "select":
            case "checkbox":
            case "selectamt":
            case "fixedamt":
            case "optboxamt":
                return true;

        }
        return false;
    }

    /**
     * Focus is cleared and the keyboard hidden before the double-click check, so the keyboard goes
     * away even when the dialog is suppressed.
     */
    private void pickTime() {
        skdNameEt.clearFocus();
        hideSystemSofeKeyboard(this, skdNameEt);
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        DialogUtils.showTimeDialog(this, "有效期", 100, true, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is shown in whatever format TimeUtils.getTime produces, and submit
                // sends that text as expirationDate.
                String time = TimeUtils.getTime(date);
                skdDateEt.setText(time);
                time.replaceAll("-", "");
            }
        });
    }


    /**
     * A back button is added to the action bar and the bar is then hidden; on screen, the layout's
     * own skBackIv closes the activity.
     */
    private void initBar() {
        setActionBarTitle("收款单");
        addBackButton(this, "", R.mipmap.icon_arrowback, new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });
        hideActionBar();

        findViewById(R.id.skBackIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Opens the screen without a page id. This suits the template types, not type "3", which needs
     * one.
     */
    public static void toThree(Context context, String type) {
        Intent intent = new Intent(context, AddBlankActivity.class);
        intent.putExtra(FLAG_TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with a page id, as type "3" needs in order to load and edit an existing
     * page.
     */
    public static void toThree(Context context, String type, String pageId) {
        Intent intent = new Intent(context, AddBlankActivity.class);
        intent.putExtra(FLAG_TYPE, type);
        intent.putExtra(FLAG_PAGEID, pageId);
        context.startActivity(intent);
    }
}
