/*
 * Lists an order's products with checkboxes for choosing items to refund. setSelectIndex toggles a
 * position in indexSet, rebuilds the chosen detail numbers and the summed amount, and reports the
 * total to the listener. Holders read indexSet on each bind to tick their boxes. setList resets
 * all selection state, because stored positions refer to the old list.
 */
package com.talvatia.pay.busiorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvatia.pay.busiorder.R;
import com.talvatia.pay.busiorder.model.OrderProductModel;
import com.talvatia.pay.busiorder.util.StringHelp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RefundProductAdapter extends BaseAdapter {
	private List<OrderProductModel> mList;
	private Context mContext;
	private LayoutInflater inflater;
	/**
	 * Selected positions; being a HashSet, it makes detailNoList follow hash iteration order, not
	 * click order.
	 */
	private Set<Integer> indexSet = new HashSet<>();
	private List<Long> detailNoList = new ArrayList<>();
	/**
	 * Sum of getTotalDisAmt over the selected products, rebuilt on every toggle.
	 */
	private long totalAmt = 0;
	private SelectItemListener listener;

	public RefundProductAdapter(Context context) {
		this.mContext = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setList(List<OrderProductModel> mList) {
		this.mList = mList;
		indexSet.clear();
		detailNoList.clear();
		totalAmt = 0;
		notifyDataSetChanged();
	}

	public void setSelectIndex(int index) {
		// toggle the selection, then recompute the selected total
		if (!indexSet.add(index)) {
			indexSet.remove(index);
		}
		// Rebuilding from scratch keeps the total and ids in step with the set: selecting
		// positions 0 and 2 with amounts 300 and 500 gives 800, and toggling 0 off again leaves
		// 500.
		totalAmt = 0;
		detailNoList.clear();
		for (int position : indexSet) {
			OrderProductModel m = mList.get(position);
			detailNoList.add(Long.valueOf(m.getDetailNo()));
			// Called on each selected model before its getTotalDisAmt is added to the sum.
			m.caleTotalGoodsAmt();
			totalAmt = totalAmt + m.getTotalDisAmt();
		}
		if (listener!=null){
			listener.callBack(totalAmt);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public OrderProductModel getItem(int index) {
		return mList.get(index);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		OrderProductModel model = mList.get(index);
		MyHolderView view;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_seclect_product, null);
			// The holder's constructor stores itself as the view's tag, which the else branch
			// reads back.
			view = new MyHolderView(convertView);
		}
		else {
			view = (MyHolderView) convertView.getTag();
		}
		view.model = model;
		view.index = index;
		view.update();
		return convertView;
	}

	public interface SelectItemListener{
		void callBack(long totalAmt);
	}

	private class MyHolderView extends RecyclerView.ViewHolder {
		public View rlItem;
		public CheckBox checkBox;
		public ImageView noUseIv;
		public TextView productDisAmtTv;
		public TextView productNameTv;
		public TextView countTv;
		OrderProductModel model;
		int index = 0;

		public MyHolderView(View v) {
			super(v);
			v.setTag(this);
			checkBox = (CheckBox) v.findViewById(R.id.checkRb);
			productDisAmtTv = (TextView) v.findViewById(R.id.productDisAmtTv);
			productNameTv = (TextView) v.findViewById(R.id.productNameTv);
			countTv = (TextView) v.findViewById(R.id.countTv);
			rlItem = v.findViewById(R.id.rlCuspon);
		}

		public void update() {
			productNameTv.setText(model.getGoodsName());
			countTv.setText("x"+StringHelp.formatDoubleCount(Double.valueOf(model.getGoodsNumber())));
			productDisAmtTv.setText(StringHelp.formatSymbolMoneyFen(model.getCashierDisPrice()));
			// Recomputed from indexSet on every bind, so a recycled row does not keep another
			// row's tick.
			checkBox.setChecked(indexSet.contains(index));
		}

	}

	/**
	 * Returns the adapter's own list, which the next setSelectIndex or setList clears and refills.
	 */
	public List<Long> getDetailNoList() {
		return detailNoList;
	}

	public void setListener(SelectItemListener listener) {
		this.listener = listener;
	}
}
