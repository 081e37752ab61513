/*
 * Provides a base activity whose screens sit under a custom title bar: onCreate installs a fixed
 * outer layout, and the overridden setContentView methods put each subclass's content into its
 * view container instead of replacing the whole window. The title, left and right rows inside the
 * bar are created the first time a method needs them and then reused, so later calls append to the
 * same row. Helper methods handle the soft keyboard, the status bar colour and toasts. A runtime
 * permission flow shows an explanatory dialog, with text picked by the concrete subclass type,
 * before asking the system.
 */
package com.melvirex.aliyun.talvatia.mobilepush.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.dialog.DialogUtils;
import com.talvatia.pay.busiorder.dialog.PermissionDialog;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.webview.CreditWebviewActivity;
import com.melvirex.aliyun.talvatia.mobilepush.utils.Tools;
import com.melvirex.aliyun.talvatia.mobilepush.widget.ActionbarLeftRightButton;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 带有actionbar的Activity类。
 */
public class ActionBarActivity extends BaseActivity {
    /**
     * Outer root of the bar, toggled by hideActionBar and showActionBar; it is null until onCreate
     * runs, which is why those methods check it.
     */
    private LinearLayout mActionBarRoot;
    /**
     * RelativeLayout that holds the middle, left and right rows; the rules CENTER_IN_PARENT,
     * ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT place them.
     */
    private RelativeLayout mActionBar;
    private TextView mTitleText;
    /**
     * Shared by toPushListButton, addBackButton, addLeftText and both addBackActionButton methods;
     * whichever runs first fixes the row's left margin (0, 10dp or 5dp), and later calls keep it.
     */
    private LinearLayout mLeftActionLayout;
    /**
     * Created by the first addRightActionButton call and reused by later ones.
     */
    private LinearLayout mRightActionLayout;
    /**
     * Created by whichever of setActionBarTitle or setActionBg runs first; it holds only the title
     * TextView.
     */
    private LinearLayout mMiddleActionLayout;
    /**
     * Receives every view passed through the overridden setContentView methods.
     */
    private FrameLayout mViewContainer;

    /**
     * Subclasses must call super.onCreate before their own setContentView, or mViewContainer is
     * still null and adding content throws a NullPointerException.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass method directly because this class's override would try to add the
        // layout into mViewContainer, which does not exist yet.
        super.setContentView(R.layout.activity_action_bar);

        mActionBarRoot = findViewById(R.id.actionBar_root);
        mActionBar = findViewById(R.id.actionBar);
        mViewContainer = (FrameLayout)findViewById(R.id.viewContainer);

        // The colour argument is a colour resource id, resolved inside setWindowStatusBarColor.
        setWindowStatusBarColor(this,R.color.main_top_blue);

        // Keeps the screen on while this activity is shown; a failure is only printed and creation
        // continues.
        try {
            /*防止屏幕锁屏*/
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the keep-screen-on flag that onCreate set.
        try {
            /*防止屏幕锁屏*/
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setContentView(int layoutResId){
        // With a null parent, the layout_ attributes on the inflated root are ignored, so the view
        // gets FrameLayout's default params, which match the container's size.
        View view = getLayoutInflater().inflate(layoutResId,null);
        // Views are added rather than swapped, so a second call stacks the new content on top of
        // the first.
        mViewContainer.addView(view);
    }

    @Override
    public void setContentView(View view){
        // Same stacking behaviour as the resource-id overload; the view is added with no explicit
        // layout params.
        mViewContainer.addView(view);
    }

    /**
     * Builds the centred title on first use (white, 19sp, one line) and on later calls only
     * changes its text.
     */
    public void setActionBarTitle(String titile) {
        if (mMiddleActionLayout == null){
            mMiddleActionLayout = new LinearLayout(this);

            mMiddleActionLayout.setGravity(Gravity.CENTER_VERTICAL);
            mMiddleActionLayout.setOrientation(LinearLayout.HORIZONTAL);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mActionBar.addView(mMiddleActionLayout,params);
        }
        // The title view is shared with setActionBg, and its colour is set only here at creation,
        // so the first method to run decides the colour.
        if (mTitleText == null) {
            mTitleText = new TextView(this);
            mTitleText.setTextColor(getResources().getColor(R.color.bg_white));
            mTitleText.setTextSize(19);
            mTitleText.setSingleLine(true);
            mTitleText.setGravity(Gravity.CENTER);
            mMiddleActionLayout.addView(mTitleText);
        }
        mTitleText.setText(titile);
    }

    /**
     * idresource is a drawable or colour resource for the bar background; colorint is a colour
     * resource id passed to getColor, and it only takes effect if the title view has not been
     * created yet.
     */
    public void setActionBg(int idresource,String titile,int colorint) {
        if (mMiddleActionLayout == null){
            mMiddleActionLayout = new LinearLayout(this);

            mMiddleActionLayout.setGravity(Gravity.CENTER_VERTICAL);
            mMiddleActionLayout.setOrientation(LinearLayout.HORIZONTAL);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mActionBar.addView(mMiddleActionLayout,params);
        }

        if(mActionBar!=null) {
            // Replaces whatever background the bar's layout file gave it.
            mActionBar.setBackgroundResource(idresource);
        }

        if (mTitleText == null) {
            mTitleText = new TextView(this);
            mTitleText.setTextColor(getResources().getColor(colorint));
            mTitleText.setTextSize(19);
            mTitleText.setSingleLine(true);
            mTitleText.setGravity(Gravity.CENTER);
            mMiddleActionLayout.addView(mTitleText);
        }
        mTitleText.setText(titile);
    }

    /**
     * Appends an icon-and-text button to the left row; the layout is the same as in addBackButton,
     * and buttons appear in call order. A null listener leaves the button without a click handler.
     */
    public void toPushListButton(Context context,String title, int iconResId, View.OnClickListener listener){
        ActionbarLeftRightButton button = new ActionbarLeftRightButton(context);
        button.setText(title);
        button.setIco(iconResId);
        if(listener!=null) {
            button.setOnClickListener(listener);
        }

        // The left row is created with zero margin only if no earlier left-side call has created
        // it already.
        if(null == mLeftActionLayout) {
            mLeftActionLayout = new LinearLayout(this);
            mLeftActionLayout.setGravity(Gravity.CENTER_VERTICAL);
            mLeftActionLayout.setOrientation(LinearLayout.HORIZONTAL);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            params.setMargins(0,0,0,0);

            mActionBar.addView(mLeftActionLayout, params);
        }
        // MATCH_PARENT height makes the button as tall as the left row.
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT) );
        mLeftActionLayout.addView(button);
    }

    /**
     * Same as toPushListButton: appends a text-and-icon button to the shared left row.
     */
    public void addBackButton( Context context,String title, int iconResId, View.OnClickListener listener){
        ActionbarLeftRightButton button = new ActionbarLeftRightButton(context);
        button.setText(title);
        button.setIco(iconResId);
        if(listener!=null) {
            button.setOnClickListener(listener);
        }

        if(null == mLeftActionLayout) {
            mLeftActionLayout = new LinearLayout(this);
            mLeftActionLayout.setGravity(Gravity.CENTER_VERTICAL);
            mLeftActionLayout.setOrientation(LinearLayout.HORIZONTAL);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            params.setMargins(0,0,0,0);

            mActionBar.addView(mLeftActionLayout, params);
        }
        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT) );
        mLeftActionLayout.addView(button);
    }

    /**
     * Adds plain, non-clickable white text at 17sp to the left row.
     */
    public void addLeftText(Context context, String title){
        TextView leftText = new TextView(context);
        leftText.setText(title);
        leftText.setTextColor(getResources().getColor(R.color.bg_white));
        leftText.setTextSize(17);

        if(null == mLeftActionLayout) {
            mLeftActionLayout = new LinearLayout(this);
            mLeftActionLayout.setGravity(Gravity.CENTER_VERTICAL);
            mLeftActionLayout.setOrientation(LinearLayout.HORIZONTAL);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            // The 10dp left margin applies only when this call is the one that creates the row.
            params.setMargins(Tools.dipToPx(context,10),0,0,0);
            mActionBar.addView(mLeftActionLayout, params);
        }
        LinearLayout.LayoutParams linParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLeftActionLayout.addView(leftText,linParams);
    }

    /**
     * Back arrow that runs the caller's listener instead of finishing the activity; the listener
     * is set without a null check.
     */
    public void addBackActionButton(final Context context, View.OnClickListener listener){
        ImageView backImage = new ImageView(context);
        backImage.setImageResource(R.mipmap.icon_arrowback);
        backImage.setOnClickListener(listener);

        if(null == mLeftActionLayout) {
            mLeftActionLayout = new LinearLayout(this);
            mLeftActionLayout.setGravity(Gravity.CENTER_VERTICAL);
            mLeftActionLayout.setOrientation(LinearLayout.HORIZONTAL);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            // This overload gives the row a 5dp margin, unlike the 10dp of the other back-button
            // overload.
            params.setMargins(Tools.dipToPx(context,5),0,0,0);
            mActionBar.addView(mLeftActionLayout, params);
        }
        LinearLayout.LayoutParams buttonParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLeftActionLayout.addView(backImage,buttonParams);
    }

    /**
     * Back arrow whose click finishes the activity; context must be an Activity, or the cast
     * throws ClassCastException at click time.
     */
    public void addBackActionButton(final Context context){
        ImageView backImage = new ImageView(context);
        backImage.setImageResource(R.mipmap.icon_arrowback);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity)context).finish();
            }
        });

        if(null == mLeftActionLayout) {
            mLeftActionLayout = new LinearLayout(this);
            mLeftActionLayout.setGravity(Gravity.CENTER_VERTICAL);
            mLeftActionLayout.setOrientation(LinearLayout.HORIZONTAL);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            params.setMargins(Tools.dipToPx(context,10),0,0,0);
            mActionBar.addView(mLeftActionLayout, params);
        }
        LinearLayout.LayoutParams buttonParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mLeftActionLayout.addView(backImage,buttonParams);
    }


    /**
     * Appends a text-and-icon button to the right row, in call order.
     */
    public void addRightActionButton(Context context ,String title, int iconResId, View.OnClickListener listener){
        ActionbarLeftRightButton button = new ActionbarLeftRightButton(context);
        button.setText(title);
        button.setIco(iconResId);
        if(listener!=null) {
            button.setOnClickListener(listener);
        }

        if(null == mRightActionLayout) {
            mRightActionLayout = new LinearLayout(this);
            mRightActionLayout.setGravity(Gravity.CENTER_VERTICAL);
            mRightActionLayout.setOrientation(LinearLayout.HORIZONTAL);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            // This right margin of 10 is in raw pixels, while the left-row margins go through
            // Tools.dipToPx.
            params.setMargins(0,0,10,0);

            mActionBar.addView(mRightActionLayout, params);
        }

        button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT) );
        mRightActionLayout.addView(button);
    }

    public void hideActionBar() {
        if (mActionBarRoot != null) {
            mActionBarRoot.setVisibility(View.GONE);
        }
    }
    public void showActionBar() {
        if (mActionBarRoot != null) {
            mActionBarRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the input method manager's result. When no view has focus, getCurrentFocus returns
     * null; the resulting exception is caught and the method returns false.
     */
    public boolean hideKeyBroad(){
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception e){
            return false;
        }

    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as a soft request, so the system may decline to show it.
     */
    public static void showSystemSofeKeyboard( Context context,EditText editFilter) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editFilter, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hides the keyboard and stops it from reopening when editFilter gains focus. On API 11 and
     * above it calls setShowSoftInputOnFocus(false) by reflection; older versions get TYPE_NULL
     * input. Reflection failures are printed, and the hide step still runs.
     */
    public static void hideSystemSofeKeyboard(Context context,EditText editFilter) {
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Method method = EditText.class.getMethod(
                        "setShowSoftInputOnFocus", new Class<?>[] { boolean.class });
                method.setAccessible(true);
                method.invoke(editFilter, false);
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            editFilter.setInputType(EditorInfo.TYPE_NULL);
        }
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard with no restriction, unlike HIDE_NOT_ALWAYS in hideKeyBroad.
        imm.hideSoftInputFromWindow(editFilter.getWindowToken(), 0);
    }

    /**
     * 状态栏颜色修改
     */
    @Override
    public void setWindowStatusBarColor(Activity activity, int color) {

        // color is a resource id, not an ARGB value; below Lollipop nothing changes.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // The window must draw system bar backgrounds for setStatusBarColor to take
                // effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(color));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void toast(CharSequence text) {
        // A null text throws on toString and is caught, so nothing is shown.
        try {
            AppInfoUtils.toast(text.toString(),this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks for all the listed permissions. If all are already held, the grant hook runs at once;
     * otherwise an explanatory dialog comes first, and the system request is made from its OK
     * callback.
     */
    @Override
    public void appRequestPermissions(final String[] params, String rationale, final int requestCode ) {

                        // hasPermissions is true only when every permission in params is already
                        // granted.
                        if (EasyPermissions.hasPermissions(this,params)) {
                            // Granted.
                            onPermissionsGranted(requestCode,Arrays.asList(params));
                        } else {
                            // Default text, used by the main screens and replaced for the other
                            // subclass types below.
                            String promptMessage = "阿里云号码认证SDK需要请求获取手机信息，日志读取需要获取读写权限，" +
                                    "终端位置上报需要用到位置权限，请授权访问手机信息和读写权限";

                            // The first matching instanceof wins. The branch for Main2020Activity
                            // or MainNewActivity is empty, so those screens keep the default text,
                            // and any unlisted subclass gets the generic message.
                            if(this instanceof AboutUsActivity){
                                promptMessage = "为保证程序日志上传和应用更新功能，" +
                                        "请授权访问手机写入权限";
                            }else if(this instanceof LoginActivity){
                                promptMessage = "为保证一键登录功能正常使用，"+
                                        "请授权访问手机信息和读写权限";

                            }else  if(this instanceof Main2020Activity || this instanceof MainNewActivity){
                                // the main screens keep the default prompt
                            } else if(this instanceof CreditWebviewActivity){
                                promptMessage = "获取位置信息用于客户银行采集用户地理位置，反欺诈需求" +
                                        ",请授予权限";
                            } else if(this instanceof ScanAmtActivity){
                                promptMessage = "扫码需要摄像头权限,请授予权限";
                            }else if(this instanceof VoiceSetActivity){
                                promptMessage = "语音播报功能需要获取读写权限，请授权读写存储权限";
                            }else{
                                promptMessage = "为了程序的正常运行，我们可能会用到一些权限，但仅限于程序使用，" +
                                        "感谢您的配合";
                            }
                            XLog.d("start showPermissionDialog");
                            // The permission request is sent only from the dialog's onOk callback;
                            // params, rationale and requestCode are captured from this call.
                            DialogUtils.showPermissionDialog(ActionBarActivity.this,promptMessage,new PermissionDialog.OnOkComfirmListener(){

                                @Override
                                public void onOk() {
                                    EasyPermissions.requestPermissions(ActionBarActivity.this, rationale, requestCode, params);
                                }
                            });
                        }
    }


    /**
     * Only delegates to the superclass and adds no handling of its own.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Empty hook; appRequestPermissions calls it when everything is already granted, and
     * subclasses override it to act on the grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms){

    }
}
