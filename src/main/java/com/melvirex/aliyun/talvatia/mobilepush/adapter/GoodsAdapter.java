/*
 * Shows course goods as selectable cards in a ListView, and at most one of them is marked selected
 * at a time. getView reuses each row through a holder kept in the view's tag, and the holder's
 * update binds the picture, the text, the price and the selection look. Tapping a card selects it
 * either directly or after a spec is picked in a dialog. Every selection path clears isClick on
 * all items, marks one item, stores its chosen spec in clickSpec, tells the OnSelectGoodsListener
 * and then refreshes the list. selectFirst does the same for the item at index 0. The detail link
 * opens AddGoodsActivity.toThree, using data already on the item or data fetched by courseCd.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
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
import com.melvirex.aliyun.talvatia.mobilepush.R;
import com.melvirex.aliyun.talvatia.mobilepush.activity.AddGoodsActivity;
import com.melvirex.aliyun.talvatia.mobilepush.bean.GoodsBean;
import com.melvirex.aliyun.talvatia.mobilepush.bean.SaveCourseBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemGoodsBinding;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.SpecDialog;
import com.melvirex.aliyun.talvatia.mobilepush.httpdata.DataManager;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * This list belongs to the adapter and is never reassigned. getItemList hands out this same
     * list, so changes a caller makes to it only show on screen after the next
     * notifyDataSetChanged.
     */
    private List<GoodsBean.GataBean> itemList = new ArrayList<>();
    private LayoutInflater inflater;
    private OnSelectGoodsListener listener;

    private String selectGuigeRowId;
    public GoodsAdapter(Context context, String selectGuigeRowId, OnSelectGoodsListener listener) {
        this.context = context;
        this.listener = listener;
        this.selectGuigeRowId = selectGuigeRowId;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * The entries are copied into the adapter's own list, so the caller's list is not kept.
     * Passing null throws from addAll.
     */
    public void setList(List<GoodsBean.GataBean> list) {
        itemList.clear();
        itemList.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * New entries go on the end, so rows already shown keep their positions.
     */
    public void addList(List<GoodsBean.GataBean> list) {
        itemList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Inserting at 0 moves every existing item down by one position. The index each holder stored
     * is then out of date until the refresh binds the rows again.
     */
    public void addFirst(GoodsBean.GataBean t) {
        itemList.add(0,t);
        notifyDataSetChanged();
    }

    /**
     * Needs a non-empty list, because itemList.get(0) throws on an empty one. It selects the first
     * item the same way a tap does and calls the listener synchronously.
     */
    public void selectFirst(String  selectGuigeRowId) {
        if("1".equals(itemList.get(0).courseTp)
                && itemList.get(0).courseTimeDataList!=null
                && itemList.get(0).courseTimeDataList.size()>0){  //多规格课程
            // The first spec is the default. The loop below only replaces it when the given id
            // matches a spec.
            GoodsBean.SpecBean spec = itemList.get(0).courseTimeDataList.get(0);
            if(!TextUtils.isEmpty(selectGuigeRowId)){
                // Example: specs with guigeRowId "A" and "B" and an argument of "B" select the
                // second spec. An id that matches nothing leaves the first spec.
                for(GoodsBean.SpecBean specBean : itemList.get(0).courseTimeDataList){
                    if(selectGuigeRowId.equals(specBean.guigeRowId)){
                        spec  = specBean;
                        break;
                    }
                }
            }
            itemList.get(0).clickSpec = spec ;
            if (itemList != null) {
                for (GoodsBean.GataBean option : itemList) {
                    option.isClick = false;
                }
                itemList.get( 0).isClick = true;

                if (listener != null) {
                    listener.onSelect(itemList.get( 0));
                }

            }
            notifyDataSetChanged();
        }else{
            // Reached for other course types, and for type "1" with no specs. Here the first spec
            // is taken if there is one, and otherwise clickSpec is left unchanged.
            if(itemList.get(0).courseTimeDataList!=null&&itemList.get(0).courseTimeDataList.size()>0){
                itemList.get(0).clickSpec = itemList.get(0).courseTimeDataList.get(0) ;
            }
            for(GoodsBean.GataBean gataBean :  itemList){
                gataBean.isClick = false;
            }
            itemList.get(0).isClick = true;
            if (listener != null) {
                listener.onSelect(itemList.get(0));
            }
            notifyDataSetChanged();
          }
    }

    public List<GoodsBean.GataBean> getItemList() {
        return itemList;
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not follow an item after addFirst or setList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        MyHoder mHoder = null;
        // A new row is inflated only when the ListView has no recycled view to give. Otherwise the
        // holder already stored in the tag is reused.
        if (rowView == null) {
            ItemGoodsBinding vb2 = ItemGoodsBinding.inflate(inflater);
            rowView = vb2.getRoot();
            mHoder = new MyHoder(vb2,rowView);
            rowView.setTag(mHoder);
        } else {
            mHoder = (MyHoder) rowView.getTag();
        }
        // Each bind points the holder at the current item. The click handlers read option and
        // index when the tap happens, so they act on the item this row shows now.
        mHoder.option = itemList.get(position);
        mHoder.index = position;
        mHoder.update();
        return rowView;
    }

    /**
     * The RecyclerView.ViewHolder base is only used to keep the binding and the row's item
     * together. This adapter is a plain BaseAdapter.
     */
    private class MyHoder  extends RecyclerView.ViewHolder {
        private ItemGoodsBinding vb;
        private GoodsBean.GataBean option;
        private int index ;

        public MyHoder(ItemGoodsBinding vb, View itemView) {
            super(itemView);
            this.vb = vb;
        }
        public MyHoder(View itemView) {
            super(itemView);


        }

        public void update(){
            XLog.d("GoodsBean MyHoder update");
            // The loading image is used both while loading and when the load fails. dontAnimate
            // stops a fade when a recycled row gets a new image, and the ALL disk strategy caches
            // both the source image and the resized image.
            GlideHelp.requestManager().load(option.courseImage1UrlDesc)
                    .placeholder(R.mipmap.pic_icon_loading)
                    .error(R.mipmap.pic_icon_loading)
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(vb.goodIv);

            vb.goodNameTv.setText(""+option.courseName);
            vb.goodDescTv.setText(TextUtils.isEmpty(option.courseDesc)?"":(""+option.courseDesc));

            // Type "1" courses show the price of their chosen spec, and other courses show
            // amtDesc. An empty amount shows nothing; for example "12.00" is shown as "￥ 12.00".
            if("1".equals(option.courseTp)){  //多规格课程
                if(option.clickSpec!=null) {
                    vb.goodPriceTv.setText(TextUtils.isEmpty(option.clickSpec.guigeAmtDesc) ? "" : ("￥ " +  option.clickSpec.guigeAmtDesc +""));
                }else{
                    vb.goodPriceTv.setText("");
                }
            }else{
                vb.goodPriceTv.setText(TextUtils.isEmpty(option.amtDesc)?"":("￥ "+option.amtDesc+""));
            }
            // The selected card gets the check mark and the blue border, and every other card gets
            // the white background. Both are set on every bind so a recycled row keeps no old
            // state.
            vb.selectIv.setVisibility(option.isClick?View.VISIBLE:View.GONE);
            vb.goodRl.setBackgroundResource(option.isClick?R.drawable.bg_blue_line_6:R.drawable.bg_white_6);
            // A new listener is set on each bind, which replaces the one from the item this row
            // showed before.
            vb.goodRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if("1".equals(option.courseTp)
                            && option.courseTimeDataList!=null
                            && option.courseTimeDataList.size()>0){
                         //选择规格
                        DialogUtils.showSpecSelectDialog(context, option.courseTimeDataList, new SpecDialog.OnSelectListener() {
                            @Override
                            public void onSelect(GoodsBean.SpecBean clickSpec) {
                                // A null spec from the dialog leaves both the selection and
                                // clickSpec as they were.
                                if(clickSpec!=null){
                                    itemList.get(index).clickSpec = clickSpec;
                                    if (itemList != null) {
                                        // Clearing every item before marking this one keeps the
                                        // rule that only one card is selected.
                                        for (GoodsBean.GataBean option : itemList) {
                                            option.isClick = false;
                                        }
                                        itemList.get(index).isClick = true;

                                        if (listener != null) {
                                            listener.onSelect(itemList.get(index));
                                        }

                                    }
                                    notifyDataSetChanged();
                                }
                            }
                        });


                    }else{
                        if (itemList != null) {
                            // Without the dialog, a course that has specs takes its first spec as
                            // the chosen one.
                            if(option.courseTimeDataList!=null&&option.courseTimeDataList.size()>0){
                                itemList.get( index).clickSpec = option.courseTimeDataList.get(0) ;
                            }
                            for (GoodsBean.GataBean option : itemList) {
                                option.isClick = false;
                            }
                            itemList.get( index).isClick = true;

                            if (listener != null) {
                                listener.onSelect(itemList.get( index));
                            }
                        }
                        notifyDataSetChanged();
                    }

                }
            });


            // The spec row appears only when there are specs to pick from. It shows the chosen
            // spec's name, or a prompt while none is chosen yet.
            if("1".equals(option.courseTp)
                    && option.courseTimeDataList!=null
                    && option.courseTimeDataList.size()>0){
                vb.selectSpecLl.setVisibility(View.VISIBLE);
                if(option.clickSpec!=null){
                    vb.specTv.setText("规格："+option.clickSpec.guigeName);
                }else{
                    vb.specTv.setText("选择规格");
                }
            }else{
                vb.selectSpecLl.setVisibility(View.GONE);
            }


            vb.detailTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is dropped when ClickUtils.isFastDoubleClick() returns true, so
                    // repeated taps do not open the page several times.
                    if(ClickUtils.isFastDoubleClick()){
                        return;
                    }
                    // Course data already held on the item opens the detail page at once.
                    // Otherwise a request by courseCd runs first.
                    if(option.apiCourseData!=null){
                        AddGoodsActivity.toThree(context,option.apiCourseData);
                    }else{
                        //根据courseCd
                        DataManager.getInstance().queryCourse(
                                option.courseCd, new OnDataListener() {
                                    @Override
                                    public void callBack(HttpStatus data) {
                                        // On success, data.obj is cast to SaveCourseBean and the
                                        // page opens only when it is non-null. On failure the
                                        // server message is shown as a toast.
                                        if(data.success){
                                            SaveCourseBean saveCourseBean = (SaveCourseBean) data.obj;
                                            if(saveCourseBean!=null){
                                                AddGoodsActivity.toThree(context,saveCourseBean);
                                            }
                                        }else{
                                            AppInfoUtils.toast(data.msg);
                                        }
                                    }
                                });
                    }

                }
            });


        }

    }

    public interface OnSelectGoodsListener  {
        void onSelect(GoodsBean.GataBean task);
    }

}
