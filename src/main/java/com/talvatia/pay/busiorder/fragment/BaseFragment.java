/*
 * Gives the app's fragments a shared lifecycle. onCreateView inflates the layout id that the
 * subclass returns from contentViewId. onViewCreated then looks up the optional title bar, hides
 * its back controls and calls the subclass's initView. Helpers set the title, show a back button
 * wired to onBackAction, and start activities with an optional extra. onResumeCommon,
 * onHandleActivityResult and the EventBus handler onEventMainThread are hooks for subclasses to
 * override; nothing in this class calls them itself.
 */
package com.talvatia.pay.busiorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.activity.MainActivity;
import com.talvatia.pay.busiorder.message.BaseMessage;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.siberiadante.titlelayoutlib.TitleBarLayout;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;

/**
 *  做用 :Fragement基类
 */

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Computed per instance, so it holds the concrete subclass's simple name.
     */
    public final String TAG = getClass().getSimpleName();

    /**
     * Holds the container passed to the latest onCreateView; Android may pass null when there is
     * no parent view.
     */
    protected ViewGroup viewGroup;//LayoutInflater中的一个参数

    /**
     * A value of 0 makes onCreateView fall back to the base Fragment implementation instead of
     * inflating.
     */
    protected abstract int contentViewId();

    /**
     * Runs from onViewCreated after titleBarLayout is resolved and the back controls are hidden,
     * so subclasses can use findViewById and the title helpers here.
     */
    protected abstract void initView();

    public TitleBarLayout titleBarLayout;

    //得到加载的Activity
    public MainActivity getMainActivity() {
        // The cast is unchecked, so it throws ClassCastException if another activity hosts the
        // fragment. It returns null once the fragment is detached.
        return (MainActivity) getActivity();
    }

    public <T extends View> T findViewById(int resId) {
        // The caller's target type decides the cast. getView() is null before a view is created or
        // after it is destroyed, which makes this throw.
        return (T) getView().findViewById(resId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        XLog.d("fragment " + getClass().getSimpleName() + " onCreateView LayoutInflater");
        this.viewGroup = container;
        mLayout = this.contentViewId();//初始化layout
        if (mLayout != 0) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            return inflater.inflate(mLayout, container, false);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private int mLayout;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Layouts without this id leave titleBarLayout null, and every title helper here checks
        // for that.
        titleBarLayout = (TitleBarLayout) findViewById(R.id.include_title_bar_layout);

        // Back controls start hidden. A subclass calling setBackShow inside initView wins because
        // initView runs after this line.
        this.setBackHidde();

        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onClick(View view) {
    }

    //吐司方法，用于各个子类的使用
    protected void toast(String text) {
        AppInfoUtils.toast(text);
    }

    public void setTitle(CharSequence str) {
        // str is dereferenced only when a title bar exists.
        if (titleBarLayout != null) titleBarLayout.setTitle(str.toString());
    }

    public void setTitle(int resid) {
        // The resid > 0 check skips 0, so passing no resource leaves the title unchanged.
        if (titleBarLayout != null && resid > 0)
            titleBarLayout.setTitle(getString(resid));
    }

    public void setBackHidde() {
        if (titleBarLayout != null) {
            titleBarLayout.setLeftBackViewVisible(View.GONE);
            titleBarLayout.setLeftTextViewVisible(View.GONE);
        }
    }

    public void setBackShow() {
        if (titleBarLayout != null) {
            titleBarLayout.setLeftBackViewVisible(View.VISIBLE);
            titleBarLayout.setLeftTextViewVisible(View.VISIBLE);
            titleBarLayout.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routing through onBackAction lets subclasses replace the default behaviour,
                    // which finishes MainActivity.
                    onBackAction();
                }
            });
        }
    }

    public void startActivity(Class activity) {
        Intent intent = new Intent(getActivity(), activity);
        startActivity(intent);
    }

    public void startActivity(Class activity, Serializable param) {
        Intent intent = new Intent(getActivity(), activity);
        if (param != null) {
            // The receiving activity must read the same "_model" key.
            intent.putExtra("_model", (Serializable) param);
        }
        startActivity(intent);
    }

    public void startActivity(Class activity, String param) {
        Intent intent = new Intent(getActivity(), activity);
        if (param != null) {
            // The string is stored under "_index", not "_model".
            intent.putExtra("_index", param);
        }
        startActivity(intent);
    }

    public void onResumeCommon() {
        XLog.d("fragment " + this.getClass().getSimpleName() + " onResumeCommon");
    }

    public void onHandleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onBackAction() {
        // Throws NullPointerException if the fragment is no longer attached.
        getMainActivity().finish();
    }

    /**
     * Subclasses override this and call super; it receives nothing unless the fragment is
     * registered with EventBus, which this class does not do.
     */
    @Subscribe
    public void onEventMainThread(BaseMessage baseMessage) {
    }

}
