/*
 * Lists AddGoodsBean products in one of two modes chosen by the type given to the constructor.
 * Mode 0 shows only an add icon. Mode 1 shows the price and an edit area. Both the add and the
 * edit taps open the price dialog through DialogUtils.showGamtDialog. The edit call also passes
 * the row id, the merchant code and the current price, so the dialog can change an existing entry.
 */
package com.melvirex.aliyun.talvatia.mobilepush.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;
import com.talvatia.pay.busiorder.util.ClickUtils;
import com.talvatia.pay.busiorder.util.StringHelp;
import com.melvirex.aliyun.talvatia.mobilepush.bean.AddGoodsBean;
import com.melvirex.aliyun.talvatia.mobilepush.databinding.ItemGoodsAddBinding;
import com.melvirex.aliyun.talvatia.mobilepush.dialog.GoodsAmtDialog;
import com.melvirex.aliyun.talvatia.mobilepush.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsAddAdapter extends BaseAdapter {
    private Context context;
    /**
     * Owned by the adapter and replaced only by copying. getItemList returns this live list.
     */
    private List<AddGoodsBean> itemList = new ArrayList<>();
    private LayoutInflater inflater;
    //  0 查询的未添加的商品  1 已经添加完成的商品
    private int type ;


    public GoodsAddAdapter(Context context  , int type) {
        this.type = type ;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * The caller's entries are copied after clearing, and a null argument throws.
     */
    public void setList(List<AddGoodsBean> list) {
        itemList.clear();
        itemList.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Adds entries to the end without clearing the list.
     */
    public void addList(List<AddGoodsBean> list) {
        itemList.addAll(list);
        notifyDataSetChanged();
    }



    public List<AddGoodsBean> getItemList() {
        return itemList;
    }

    @Override
    public Object getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        MyHoder mHoder = null;
        // A new binding is inflated only for a new row. Recycled rows get their holder back from
        // the tag.
        if (rowView == null) {
            ItemGoodsAddBinding vb2 = ItemGoodsAddBinding.inflate(inflater);
            rowView = vb2.getRoot();
            mHoder = new MyHoder(vb2,rowView);
            rowView.setTag(mHoder);
        } else {
            mHoder = (MyHoder) rowView.getTag();
        }
        // The holder is pointed at the current item, and the click handlers read it when a tap
        // happens.
        mHoder.option = itemList.get(position);
        mHoder.index = position;
        mHoder.update();
        return rowView;
    }

    /**
     * Used only to hold the binding and the bound item for a row that is reused.
     */
    private class MyHoder  extends RecyclerView.ViewHolder {
        private ItemGoodsAddBinding vb;
        private AddGoodsBean option;
        private int index ;

        public MyHoder(ItemGoodsAddBinding vb, View itemView) {
            super(itemView);
            this.vb = vb;
        }
        public MyHoder(View itemView) {
            super(itemView);
        }

        public void update(){
            XLog.d("SkdBean MyHoder update");
            vb.titleTv.setText(""+option.prdNm);//商品名称
            vb.brandTv.setText(""+option.prdBrand);//品牌
            vb.prdBcTv.setText(""+option.prdBc);//商品编码

            // The price text is set in both modes, but mode 0 hides it below.
            vb.amountTv.setText(StringHelp.formatSymbolMoneyFen(option.oriPrice));
            // All three views have their visibility set on every bind, so each row matches the
            // adapter's mode.
            if(type==0){
                vb.amountTv.setVisibility(View.GONE);
                vb.editLl.setVisibility(View.GONE);
                vb.addIv.setVisibility(View.VISIBLE);
            }else{
                vb.amountTv.setVisibility(View.VISIBLE);
                vb.editLl.setVisibility(View.VISIBLE);
                vb.addIv.setVisibility(View.GONE);
            }


            //商品添加
            vb.addIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is ignored when ClickUtils reports a fast repeat, so one press opens
                    // only one dialog.
                    if(ClickUtils.isFastDoubleClick()){
                        return;
                    }
                   //商品添加
                    DialogUtils.showGamtDialog(context,"商品价格",option.prdId,type, new GoodsAmtDialog.OnNextComfirmListener() {
                        @Override
                        public void onNextNotify() {

                        }
                    });

                }
            });



            //商品编辑
            vb.editLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastDoubleClick()){
                        return;
                    }

                    // The edit dialog gets the rowId as a string, together with mchntCd and
                    // oriPrice formatted by StringHelp.formatMoneyFen, so it starts from the price
                    // this row holds.
                    DialogUtils.showGamtDialog(context,"修改商品价格",option.prdId,type, ""+option.rowId,option.mchntCd,StringHelp.formatMoneyFen(option.oriPrice),new GoodsAmtDialog.OnNextComfirmListener() {
                        @Override
                        public void onNextNotify() {

                        }
                    });

                }
            });
        }

    }

}
