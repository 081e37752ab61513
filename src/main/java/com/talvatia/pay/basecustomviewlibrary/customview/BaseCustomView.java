/*
 * Base for compound views that inflate their own ViewBinding, picked from the subclass's first
 * generic type argument, and add its root to this LinearLayout. Every constructor runs init(),
 * which inflates only when setViewLayoutId() is non-zero and sends root clicks first to the action
 * listener, then to onRootClick. setData stores the view model before calling setDataToView and
 * onDataUpdated, so both hooks can read it through getViewModel().
 */
package com.talvatia.pay.basecustomviewlibrary.customview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elvishew.xlog.XLog;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

/**
 * 自定义view基类，主要完成 自定义视图的增加更新，视图响应，视图布局配置
 * @see ICustomView
 * @param <VB> viewBinding Class
 */
public abstract class BaseCustomView<VB extends ViewBinding,VM extends BaseCustomViewModel>
		extends LinearLayout
		implements ICustomView<VM>, View.OnClickListener
{
	protected VB mVB;
	private VM mVM;
	static public final String TAG = BaseCustomView.class.getName();
	// 当前View持有的context
	public Context curContext;
	public boolean isHaveFocus;
	
	public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}
	
	public BaseCustomView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}
	
	public BaseCustomView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}
	
	public BaseCustomView(Context context)
	{
		super(context);
		// Only this constructor sets curContext; the other constructors leave it null, so
		// getContext() is the dependable context.
		curContext = context;
		init();
	}

	/**
	 * Returns the inflated binding root instead of the top of the view hierarchy, and so needs a
	 * non-zero setViewLayoutId(), because mVB is set only then.
	 */
	@Override
	public View getRootView() {
		return mVB.getRoot();
	}
	
	public void init()
	{
		XLog.i(TAG + " init()");
		// 如果有绑定的视图，再显示
		if (setViewLayoutId() != 0)
		{
			try
			{
				// 使用反射获取 ViewBinding
				Class<?> cls = (Class<?>)((ParameterizedType) getClass().getGenericSuperclass())
						.getActualTypeArguments()[0];
				// getActualTypeArguments()[0] works only when the subclass directly extends
				// BaseCustomView with a concrete binding class; the generated static
				// inflate(LayoutInflater) is invoked with a null receiver.
				Method method = cls.getMethod("inflate",LayoutInflater.class);
				mVB = (VB) method.invoke(null, LayoutInflater.from(getContext()));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// 自定义视图的根View处理点击事件
			mVB.getRoot().setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (mListener != null)
					{
						// mVM is null here until setData has been called.
						mListener.onAction("action_root_view_clicked", v, mVM);
					}
					onRootClick(v);
				}
			});
			
			// LinearLayout
			addView(mVB.getRoot());
		}

	}

	protected abstract void onRootClick(View rootView);

	/**
	 * 数据更新回调，子类根据需要重写
	 */
	protected void onDataUpdated()
	{

	}

	@Override
	public void onClick(View view)
	{
		
	}

	@Override
	public void setData(VM data)
	{
		// Stored first so that getViewModel() already returns the new data inside setDataToView
		// and onDataUpdated.
		this.mVM = data;
		setDataToView(data);
		onDataUpdated();
	}

	protected abstract void setDataToView(VM viewModel);

	private ICustomViewActionListener mListener;
	
	/**
	 * 页面跳转
	 * @param cls
	 */
	protected void startActivity(Class cls)
	{
		Intent intent = new Intent(getContext(), cls);
		getContext().startActivity(intent);
	}
	
	protected VB getViewBinding()
	{
		return mVB;
	}
	
	protected VM getViewModel()
	{
		return mVM;
	}

	protected String getTime(String time){
		// Null, empty or the literal text "null" give ""; eight characters with no dash are split
		// 4-2-2, e.g. "12345678" becomes "1234-56-78"; anything else comes back unchanged.
		if (TextUtils.isEmpty(time) || "null".equals(time)){
			return "";
		}
		if (time.length() == 8 && !time.contains("-")){
			StringBuilder sb = new StringBuilder();
			sb.append(time.substring(0,4));
			sb.append("-");
			sb.append(time.substring(4,6));
			sb.append("-");
			sb.append(time.substring(6));
			time = sb.toString();
		}
		return time;
	}
}
