/*
 * Shows finance data with one row per day. Each row holds the day text plus a nested row for every
 * order in that day's JSON text, and each nested row shows the order's oid and money.
 */
package com.cytaria.hmwlnet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.bean.FinanceBean;

import java.util.List;

/**
 * 财务中心：每天一行，列出当天的订单和金额
 */
public class FinanceAdapter extends ArrayAdapter<FinanceBean> {

	private int layout;

	public FinanceAdapter(Context context, List<FinanceBean> list, int layout) {
		super(context, layout, list);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// A new row is inflated on every call, so the order container is empty before the loop and
		// orders from another position never pile up in it.
		View view = inflater.inflate(layout, parent, false);
		FinanceBean day = getItem(position);
		((TextView) view.findViewById(R.id.tv_day_of_month)).setText(day.getDay());
		LinearLayout orders = (LinearLayout) view.findViewById(R.id.lv_order_everyday);
		// The day's orders text must be a JSON array whose objects carry oid and money; each
		// object becomes a FinanceBean and adds one child row, so two objects give two rows.
		for (FinanceBean order : JSONArray.parseArray(day.getOrders(), FinanceBean.class)) {
			View row = inflater.inflate(R.layout.item_order_everyday, orders, false);
			((TextView) row.findViewById(R.id.tv_day_oid)).setText(order.getOid());
			((TextView) row.findViewById(R.id.tv_day_money)).setText(order.getMoney());
			orders.addView(row);
		}
		return view;
	}
}
