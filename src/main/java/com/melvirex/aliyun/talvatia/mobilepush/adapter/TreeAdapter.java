/*
 * Shows TreeBean menu entries as list rows, each with a title, a subtitle and an icon loaded
 * through Glide, and opens a screen chosen from the entry's fields when a row is tapped. setList
 * replaces the adapter's own list and calls notifyDataSetChanged. getView reuses the holder stored
 * in a recycled row's tag, assigns it the entry and index for that position, then calls update()
 * to rebind the views. The click listener is attached once, when a row is inflated, and reads the
 * holder's current option at click time. For some native targets, an SSO login and then a
 * business-open request must both succeed before the activity starts; a failure at either step
 * shows the status message as a toast.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.data.OnDataListener;
import com.talvatia.pay.busiorder.util.AppInfoUtils;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.GlideHelp;
import com.talvatia.pay.http.HttpStatus;
import com.melvirex.aliyun.talvatia.mobilepush.LoginCtrl;
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.AlipayGbActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.CheckAccountsActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.MarketingActivity;
import com.melvirex.aliyun.talvatia.mobilepush.activity.ShoukdActivity;
import com.melvirex.aliyun.talvatia.mobilepush.bean.TreeBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemTreeBinding;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.utils.WebUtils;

import java.util.ArrayList;
import java.util.List;

public class TreeAdapter extends BaseAdapter {

    /**
     * Obtained from the system service in the constructor and used only to inflate new row
     * bindings.
     */
    private LayoutInflater inflater;
    /**
     * Owned by the adapter: setList copies entries into this list rather than keeping the caller's
     * list, and getItemList returns this same instance.
     */
    private List<TreeBean> itemList = new ArrayList<>();//显示
    /**
     * Used both to get the inflater and to start activities from row clicks, so it must be able to
     * start activities.
     */
    private Context context;

    public TreeAdapter(Context context) {
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * The argument must not be null, because addAll would throw. Passing the list returned by
     * getItemList empties the adapter: clear() empties that same list before addAll copies from
     * it.
     */
    public void setList(List<TreeBean> list) {
        itemList.clear();
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    public List<TreeBean> getItemList() {
        return itemList;
    }

    @Override
    public Object getItem(int position) {
        // Valid positions are 0 to getCount()-1; any other value throws IndexOutOfBoundsException.
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever setList reorders or replaces
        // entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyHoder hoder;
        if (convertView == null) {
            // A new row inflates its binding and builds a holder, which also installs the click
            // listener. The holder is stored in the view's tag so recycled rows skip both steps.
            ItemTreeBinding binding = ItemTreeBinding.inflate(inflater);
            convertView = binding.getRoot();
            hoder = new MyHoder(binding, convertView);
            convertView.setTag(hoder);

        } else {
            hoder = (MyHoder) convertView.getTag();
        }
        // The entry must be assigned before update(), because update() and the click listener both
        // read option.
        hoder.option = itemList.get(position);
        hoder.index = position;
        hoder.update();
        return convertView;
    }

    private class MyHoder extends RecyclerView.ViewHolder {

        private ItemTreeBinding vb;
        private TreeBean option;
        private int index;

        public MyHoder(ItemTreeBinding vb, View itemView) {
            super(itemView);
            this.vb = vb;
            // Registered once per holder, so it acts on whichever entry was most recently bound to
            // this row, not the entry the row had when it was created.
            vb.menuLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that arrive too soon after the previous one are dropped, so a double
                    // tap does not start two requests or two screens.
                    if (ClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    // dealWay "1" opens a native screen chosen by url. A non-empty url that
                    // matches none of the names below does nothing.
                    if("1".equals(option.dealWay)){
                        if("FzgMarketMainViewController".equals(option.url)){
                            // Chains two requests: the SSO login first, then openOrCloseBusi with
                            // "1" and the logged-in merchant code. MarketingActivity starts only
                            // when both succeed; otherwise the failing step's message is toasted.
                            DataManager.getInstance().appSsoLogin(new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus status) {
                                    if(status.success){
                                        DataManager.getInstance().openOrCloseBusi("1", LoginCtrl.getInstance().getUserModel().getMchntCd(), new OnDataListener() {
                                            @Override
                                            public void callBack(HttpStatus status) {
                                                if(status.success){
                                                    Intent intent = new Intent(context, MarketingActivity.class);
                                                    context.startActivity(intent);
                                                }else{
                                                    AppInfoUtils.toast(status.msg);
                                                }
                                            }
                                        });
                                    }else{
                                        AppInfoUtils.toast(status.msg);
                                    }
                                }
                            });
                        }else if("FzgReceiptMainViewController".equals(option.url)){
                            // Same two-step login and business-open chain as above, but
                            // ShoukdActivity is the screen started on success.
                            DataManager.getInstance().appSsoLogin(new OnDataListener() {
                                @Override
                                public void callBack(HttpStatus status) {
                                    if(status.success){
                                        DataManager.getInstance().openOrCloseBusi("1", LoginCtrl.getInstance().getUserModel().getMchntCd(), new OnDataListener() {
                                            @Override
                                            public void callBack(HttpStatus status) {
                                                if(status.success){
                                                    Intent intent = new Intent(context, ShoukdActivity.class);
                                                    context.startActivity(intent);
                                                }else{
                                                    AppInfoUtils.toast(status.msg);
                                                }
                                            }
                                        });
                                    }else{
                                        AppInfoUtils.toast(status.msg);
                                    }
                                }
                            });
                        }else if("FzgSSMainViewController".equals(option.url)){
                            // Opens directly, without the login and business-open calls.
                            Intent intent = new Intent(context, AlipayGbActivity.class);
                            context.startActivity(intent);
                        }else if(TextUtils.isEmpty(option.url)){
                            // A null or empty url opens the accounts screen and passes the whole
                            // entry under the "_model" extra.
                            Intent intent = new Intent(context, CheckAccountsActivity.class);
                            intent.putExtra("_model", option);
                            context.startActivity(intent);
                        }

                    }else if("2".equals(option.dealWay)){
                        // dealWay "2" acts only when menuType is "2"; fieldFlag then chooses the
                        // web action, and any other menuType does nothing.
                        if("2".equals(option.menuType)){
                            if("jump_blank".equals(option.fieldFlag)){
                                // "jump_blank" browses the entry's url with an empty title.
                                WebUtils.toBrowseUrl(context,"",option.url);
                            }else if("jump_addservice".equals(option.fieldFlag)){
                                // "jump_addservice" passes an empty title and an empty url.
                                WebUtils.toBrowseUrl(context,"","");
                            }else if("jump_loan".equals(option.fieldFlag)){
                                WebUtils.toCredit(context);
                            }else{
                                // Any other fieldFlag, including null, opens the entry's url
                                // titled with menuName.
                                WebUtils.toCustomUrl(context,option.menuName,option.url);
                            }
                        }

                    }
                }
            });

        }

        /**
         * Sets no binding and no click listener; getView only uses the two-argument constructor.
         */
        public MyHoder(View itemView) {
            super(itemView);
        }

        public void update() {
            XLog.d("spec MyHoder update");
            vb.menuTv.setText(option.menuName);
            vb.menuSubTitleTv.setText(option.subTitle);
            // The same mipmap is shown while the icon loads and when loading fails. Every cache
            // level is used, and the fade animation is disabled.
            GlideHelp.requestManager().load(option.icon)
                    .placeholder(R.mipmap.pic_icon_zzhead)
                    .error(R.mipmap.pic_icon_zzhead).dontAnimate().skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(vb.menuIv);
        }
    }
}
