/*
 * Renders an order's price breakdown as a mixed list of title, product and offer rows, choosing a
 * layout from each PriceModel's type. The caller sets the list and then calls setShowAll, which
 * alone sets the row count: collapsed shows at most the first entry, expanded shows all. Each row
 * type has its own holder class, stored in the recycled view's tag.
 */
package com.talvatia.pay.busiorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.model.OfferPriceModel;
import com.talvatia.pay.busiorder.model.OrderProductModel;
import com.talvatia.pay.busiorder.model.PriceModel;
import com.talvatia.pay.busiorder.model.PriceTitleModel;
import com.talvatia.pay.busiorder.util.StringHelp;

import java.util.List;

public class OrderProductAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<PriceModel> mList;
    /**
     * Rows exposed to the list view; stays 0 until setShowAll runs and is not changed by setList.
     */
    private int count;

    public OrderProductAdapter(Context context) {
        this.mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setList(List<PriceModel> mList) {
        this.mList = mList;
    }

    public void setShowAll(boolean showAll) {
        // Requires setList to have run first. With 5 entries, collapsed gives min(1, 5) = 1 row
        // and expanded gives 5; an empty list gives 0 either way.
        count = showAll ? mList.size() : Math.min(1, mList.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        PriceModel model = getItem(position);
        // The list view uses this value to hand getView only a convertView of the same type, which
        // keeps the holder casts in getView matched; each value must be below getViewTypeCount.
        return model.getType();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public PriceModel getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return PriceModel.MAX_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PriceModel model = mList.get(position);
        // view types: 0 = title, 1 = product, 2 = offer
        switch (model.getType()) {
            case PriceModel.TYPE_PRICE: {
                ProductHolderView holder = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.od_item_price_product_layout, null);
                    holder = new ProductHolderView();
                    holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                    holder.countTv = (TextView) convertView.findViewById(R.id.countTv);
                    holder.priceTv = (TextView) convertView.findViewById(R.id.priceTv);

                    convertView.setTag(holder);
                } else {
                    holder = (ProductHolderView) convertView.getTag();
                }
                OrderProductModel productModel = (OrderProductModel) model;
                // When isPckProduct is true the name is prefixed with "-"; otherwise a deleted
                // product gets "(退)", so a deleted item whose spec name is Cola reads "(退)Cola".
                // Because the ternary is nested, the isPckProduct check wins when both are true.
                String priceStr = new StringBuilder().append(productModel.isPckProduct() ? "-" : productModel.isDelete() ? "(退)" : "").append(productModel.getProductSpecName()).toString();
                holder.nameTv.setText(priceStr);
                // The goods number is parsed into a Double, formatted by formatDoubleCount and
                // shown after a "*".
                holder.countTv.setText("*" + StringHelp.formatDoubleCount(Double.valueOf(productModel.getGoodsNumber())));
                // Rows with isPckProduct true show no price; the empty string also clears a price
                // left in a recycled row.
                if (productModel.isPckProduct()){
                    holder.priceTv.setText("");
                }else {
                    if (productModel.isTotalDiscount()){
                        // With a total discount, the amount formatted by formatSymbolMoneyFen is
                        // followed by the discount, formatted by formatOneCount, in parentheses.
                        holder.priceTv.setText(StringHelp.formatSymbolMoneyFen(productModel.getTotalAmt())+ "("+StringHelp.formatOneCount(productModel.getTotalDiscount())+ ")");
                    }else {
                        holder.priceTv.setText(StringHelp.formatSymbolMoneyFen(productModel.getTotalAmt()));
                    }
                }


            }
            break;
            case PriceModel.TYPE_OFFER: {
                // The cast needs TYPE_OFFER entries to be OfferPriceModel instances, just as
                // TYPE_PRICE entries must be OrderProductModel and TYPE_TITLE entries
                // PriceTitleModel.
                OfferPriceModel offerModel = (OfferPriceModel) model;
                OfferHolderView holder = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.od_item_price_offer_layout, null);
                    holder = new OfferHolderView();
                    holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
                    holder.priceTv = (TextView) convertView.findViewById(R.id.priceTv);

                    convertView.setTag(holder);
                } else {
                    holder = (OfferHolderView) convertView.getTag();
                }
                holder.nameTv.setText(offerModel.getName());
                holder.priceTv.setText(StringHelp.formatSymbolMoneyFen(offerModel.getPrice()));
            }
            break;
            case PriceModel.TYPE_TITLE: {
                TitleHolderView holder = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.od_item_price_title_layout, null);
                    holder = new TitleHolderView();
                    holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);

                    convertView.setTag(holder);
                } else {
                    holder = (TitleHolderView) convertView.getTag();
                }
                PriceTitleModel titleModel = (PriceTitleModel) model;
                holder.nameTv.setText(titleModel.getTitle());

            }
            break;
        }
        return convertView;
    }

    /**
     * The holders keep each row type's child views, so findViewById runs only when a row is first
     * inflated.
     */
    private static class TitleHolderView {
        public TextView nameTv;

    }

    private static class OfferHolderView {
        public TextView nameTv;
        public TextView priceTv;
    }

    private static class ProductHolderView {
        public TextView nameTv;
        public TextView countTv;
        public TextView priceTv;
    }

}
