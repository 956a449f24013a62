/*
 * Shows one row per order: id, from and to places, collection money, and a status text and icon
 * chosen by order_type. A recycled convertView is reused when one is given.
 */
package com.cytaria.hmwlnet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.bean.OrderInfo;

import java.util.Arrays;
import java.util.List;

/**
 * 订单列表
 */
public class OrdersAdapter extends ArrayAdapter<OrderInfo> {

	/** order_type 1 到 5 的状态和图标 */
	private static final List<String> TYPES = Arrays.asList("1", "2", "3", "4", "5");
	/**
	 * STATUS and ICONS run parallel to TYPES, with index i serving order_type i + 1, so the three
	 * must keep the same length and order.
	 */
	private static final String[] STATUS = { "已签收", "已发货", "网店已确认", "未处理", "已作废" };
	private static final int[] ICONS = { R.drawable.order_status_wc, R.drawable.order_status_ysz,
			R.drawable.order_status_dzh, R.drawable.order_status_wcl, R.drawable.order_status_zf };

	private int layout;

	public OrdersAdapter(Context context, List<OrderInfo> list, int layout) {
		super(context, layout, list);
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when none is recycled; every text field below is set on each call
		// so a reused row shows this position's order.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
		}
		OrderInfo info = getItem(position);
		((TextView) convertView.findViewById(R.id.tv_oid_index)).setText(info.getOid());
		((TextView) convertView.findViewById(R.id.tv_from_index)).setText(info.getOrder_pcc());
		((TextView) convertView.findViewById(R.id.tv_to_index)).setText(info.getRec_pcc());
		((TextView) convertView.findViewById(R.id.tv_dsj)).setText(info.getCollection_money());
		// Example: order_type "3" gives index 2, so the row shows "网店已确认" with order_status_dzh; a
		// code outside "1" to "5", or null, gives -1 and leaves the status text and icon as they
		// already are.
		int type = TYPES.indexOf(info.getOrder_type());
		if (type >= 0) {
			((TextView) convertView.findViewById(R.id.tv_status_index)).setText(STATUS[type]);
			((ImageView) convertView.findViewById(R.id.img_status)).setImageResource(ICONS[type]);
		}
		return convertView;
	}
}
