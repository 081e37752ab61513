/*
 * Lets the user choose which terminals to bind to a page identified by the pageId that toThree
 * puts in the intent. On open, and again on each search, it asks DataManager for the terminal list
 * and shows it in TermAdapter. The server's rowSt decides the action button's label and what
 * happens after saving. With rowSt "1" the flow is a chain of calls: save the checked terminals,
 * mark the page, fetch its bound terminals, and move on to CodeDefineActivity. With any other
 * value it saves and closes.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.message.MessageType;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.ActivityManager;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.adapter.TermAdapter;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.model.TermPageModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述:页面绑定终端
 */
public class BindPageActivity extends ActionBarActivity {


    /**
     * Intent extra key shared by toThree, which writes it, and initView, which reads it.
     */
    private static final String FLAG_PAGEID = "FLAG_PAGEID";
    private EditText searchEt;
    private ImageView searchIv;
    private TextView nextTv;
    private ListView termLv;

    private TermAdapter termAdapter;

    private String pageId;
    /**
     * Flag from the last query response; "1" selects the "next step" flow and anything else
     * selects plain save.
     */
    private String rowSt;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_page);
        initBar();
        initView();
        setListener();
    }

    private void initView() {
        // pageId must be read before qureyTerm runs, because every request below uses it.
        pageId = getIntent().getStringExtra(FLAG_PAGEID);
        nextTv = findViewById(R.id.nextTv);
        searchIv = findViewById(R.id.searchIv);
        searchEt = findViewById(R.id.searchEt);
        termLv = findViewById(R.id.termLv);
        termAdapter = new TermAdapter(this);
        termLv.setAdapter(termAdapter);
        // Loads terminals with an empty keyword as soon as the screen opens.
        qureyTerm("");
    }

    /**
     * 查询可绑定的终端
     */
    private void qureyTerm(String string) {

        DataManager.getInstance().getTermCfgList(pageId, string, new OnDataListener() {
            @Override
            public void callBack(HttpStatus status) {
                if (status.success) {
                    termLv.setVisibility(View.VISIBLE);
                    TermPageModel termPageModel = (TermPageModel) status.obj;
                    // A null terminal list hides the ListView without clearing the adapter, so
                    // earlier items stay in it.
                    if (termPageModel.termDataList != null) {
                        termAdapter.setList(termPageModel.termDataList);
                    }else{
                        termLv.setVisibility(View.INVISIBLE);
                    }
                    rowSt = termPageModel.rowSt;
                    nextTv.setVisibility(View.VISIBLE);
                    // Same rowSt rule as the save handler: "1" labels the button "下一步" and any
                    // other value labels it "保存".
                    if ("1".equals(rowSt)) {
                        nextTv.setText("下一步");
                    } else {
                        nextTv.setText("保存");
                    }
                } else {
                    termLv.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void setListener() {
        //搜索终端
        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                String key = searchEt.getText().toString();
                qureyTerm(key);
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs a query, and it skips the double-click
                // guard used by the search icon; returning false lets the editor keep its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = searchEt.getText().toString();
                    qureyTerm(key);
                }
                return false;
            }
        });
        //下一步
        nextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Sends the serialNo of every checked item, so the list may be empty when nothing
                // is checked.
                List<TermPageModel.TermBean> list = termAdapter.getItemList();
                List<String> termIdList = new ArrayList<>();
                for (TermPageModel.TermBean tb : list) {
                    XLog.d("tb:" + tb.toString());
                    if (tb.checked) {
                        termIdList.add(tb.serialNo);
                    }
                }
                //保存绑定页面
                DataManager.getInstance().savePageTerm(pageId, termIdList, new OnDataListener() {
                    @Override
                    public void callBack(HttpStatus status) {
                        if (status.success) {
                            // rowSt is read from the most recent query, so a search that changes
                            // it also changes what this save does.
                            if ("1".equals(rowSt)) {
                                //对模板装态状态处理
                                DataManager.getInstance().handlePage(4, pageId, null);
                                // 跳转到下一页面
                                DataManager.getInstance().getCfgBindTermList(pageId, new OnDataListener() {
                                    @Override
                                    public void callBack(HttpStatus status) {
                                        if (status.success) {
                                            //事件总线队列刷新模板列表
                                            EventBus.getDefault().post(new BaseMessage(MessageType.UPDATE_SKD));

                                            ArrayList bindTerms = (ArrayList) status.obj;
                                            // The page goes to CodeDefineActivity only when at
                                            // least one terminal is bound; before that,
                                            // AddTempleteActivity is removed from ActivityManager.
                                            if (bindTerms != null && bindTerms.size() > 0) {
                                                //已绑定终端
                                                ActivityManager.getInstance().removeActivity(AddTempleteActivity.class);
                                                CodeDefineActivity.toThree(BindPageActivity.this, pageId, bindTerms);
                                                finish();
                                            } else {
                                                AppInfoUtils.toast("请先绑定终端");
                                            }

                                        } else {
                                            toast(status.msg);
                                        }
                                    }
                                });
                            } else {
                                toast("保存成功");
                                finish();
                            }
                        } else {
                            toast(status.msg);
                        }
                    }
                });
            }
        });
    }

    private void initBar() {
        setActionBarTitle("绑定终端");
        addBackButton(this,"",R.mipmap.icon_arrowback,new View.OnClickListener() {
            @Override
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
     * Entry point for opening this screen; it is the only code shown that sets FLAG_PAGEID.
     */
    public static void toThree(Context context, String pageId) {
        Intent intent = new Intent(context, BindPageActivity.class);
        intent.putExtra(FLAG_PAGEID, pageId);
        context.startActivity(intent);
    }
}
