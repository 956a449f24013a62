/*
 * Shows the user's orders page by page in a pull-to-refresh list and searches them by order
 * number. onResume, pull-down and emptying the search box reset page to 1 and empty allData.
 * Pull-up adds one to page. Each fetch runs on an executor, stores its result in dataList and
 * posts a message to handler, which appends dataList to allData, the list behind one adapter.
 * Typing 8 or 18 characters replaces the list with the search result. Tapping a row opens
 * OrderDetailsActivity with that order's oid and type.
 */
package com.cytaria.hmwlnet.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.activity.OrderDetailsActivity;
import com.cytaria.hmwlnet.adapter.OrdersAdapter;
import com.cytaria.hmwlnet.bean.OrderInfo;
import com.cytaria.hmwlnet.controller.HttpManagerByHongYe;
import com.cytaria.hmwlnet.util.HttpTools;
import com.cytaria.hmwlnet.util.StringUtils;
import com.cytaria.hmwlnet.util.T;
import com.cytaria.hmwlnet.weight.HeadDialog;
import com.cytaria.hmwlnet.weight.MyDialogs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OrderMessageFragment extends Fragment {
	private View view;

	private PullToRefreshListView lv_order_message;
	private TextView tv_search;
	private EditText et_search;
	Context context;
	private OrdersAdapter adapter;
	SharedPreferences sp;
	String sid;
	public ExecutorService executorService;
	private HeadDialog pressDialog;
	private Button btn_delete;
	/**
	 * Holds only the last fetched page or search result. It is replaced on a worker thread and
	 * read in handler case 0.
	 */
	List<OrderInfo> dataList = new ArrayList<OrderInfo>();
	/**
	 * The adapter keeps this same list, so it is only cleared or appended to and never reassigned.
	 */
	List<OrderInfo> allData = new ArrayList<OrderInfo>();
	List<OrderInfo> oldAllData = new ArrayList<OrderInfo>();
	/**
	 * The text last passed to onTextChanged, read by afterTextChanged to decide what to do.
	 */
	private CharSequence temp;

	/**
	 * 1-based number of the last page asked for.
	 */
	int page = 1;

	/**
	 * Runs on the main thread. What 0 appends the page in dataList to allData and notifies the
	 * adapter, set over allData on the first page. 1 means the page came back empty. 2 means the
	 * order number search found nothing. These close the progress dialog. 3 means there was no
	 * network. 1 and 3 give a pull-up's page number back.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0:
				pressDialog.dismiss();
				// 根据列表的滑动 每次都要刷新  因为数据的重新加载所造成的
				allData.addAll(dataList);
				// The adapter is created once over allData, and later pages only need a notify.
				if (adapter == null) {
					adapter = new OrdersAdapter(getActivity(), allData,
							R.layout.item_index_order);

					lv_order_message.setAdapter(adapter);
				}

				adapter.notifyDataSetChanged();
				lv_order_message.onRefreshComplete();

				break;

			case 1:
				pressDialog.dismiss();
				T.showShort(getActivity(), "没有更多订单咯！");
				// This undoes a pull-up's step and never goes below 1. For example, a pull-up from
				// 3 asks for page 4; if that comes back empty, page returns to 3, and the next
				// pull-up asks for 4 again.
				if (page > 1) {
					page--;
				}
				lv_order_message.onRefreshComplete();
				break;

			// getOrders opens no dialog on this path, so none is closed.
			case 3:
				if (page > 1) {
					page--;
				}
				lv_order_message.onRefreshComplete();
				break;

			case 2:
				pressDialog.dismiss();

				T.showShort(getActivity(), "搜索该订单号无订单！");
				break;
			default:
				break;
			}

		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// A reused view already has its search watcher.
		boolean inflated = view == null;
		if (inflated) {
			view = inflater.inflate(R.layout.fragment_order_message, container,
					false);
		}

		context = getActivity();
		btn_delete = (Button) view.findViewById(R.id.btn_delete);
		executorService = Executors.newCachedThreadPool();
		sp = context.getSharedPreferences("login_info", Activity.MODE_PRIVATE);
		sid = sp.getString("sid", "");
		// Runs on every view creation, so the refresh, focus and item listeners are set again each
		// time.
		initView();
		// 搜索订单
		if (inflated) {
			initSeach();
		}

		return view;
	}

	private void initSeach() {
		et_search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				temp = s;
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// 搜索短号 去查询
				if (temp.length() == 8) {

					getOrdersByOid(temp.toString());
					// 搜索完整的订单号
				} else if (temp.length() == 18) {
					getOrdersByOid(temp.toString());

				} else if (temp.length() > 18) {
					T.showShort(getActivity(), "订单号超出限制，请检查订单号！");

				} else if (temp.length() == 0) {
					allData.clear();
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
					page = 1;
					getOrders(sid, page);

				} else if (temp.length() > 0) {
					// The click listener is set again on every edit that lands here.
					btn_delete.setVisibility(View.VISIBLE);
					btn_delete.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							// Emptying the text fires the watcher with length 0, which reloads
							// page 1 of the normal list.
							et_search.setText("");
							et_search.clearFocus();
							btn_delete.setVisibility(View.GONE);
						}
					});
				}
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs after every resume, including the first one after creation, so the list always
		// restarts from page 1.
		allData.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		page = 1;
		// 初始化列表的展示效果
		getOrders(sid, page);

	}

	private void initView() {

		lv_order_message = (PullToRefreshListView) view
				.findViewById(R.id.lv_order_message);
		
		// Enables both gestures: pull-down reloads and pull-up loads the next page.
		lv_order_message.setMode(Mode.BOTH);
		lv_order_message
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						
						// Cleared before the request so that page 1, once appended, replaces the
						// old list; the list is told at once, as the reload may fail or come back
						// empty.
						allData.clear();
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
						page = 1;

						getOrders(sid, page);

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {

						// The page is raised before the request. Handler cases 1 and 3 lower it
						// again if nothing arrives.
						page++;
						getOrders(sid, page);
					}
				});

		tv_search = (TextView) view.findViewById(R.id.tv_search);
		et_search = (EditText) view.findViewById(R.id.et_search);
		et_search.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The search hint shows only while the box is unfocused and empty.
				if (hasFocus == false
						&& StringUtils.isEmpty(et_search.getText().toString())) {
					tv_search.setVisibility(View.VISIBLE);
				} else {
					tv_search.setVisibility(View.GONE);
				}
			}
		});

		lv_order_message
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(getActivity(),
								OrderDetailsActivity.class);

						// List positions run one ahead of the adapter, so row 1 reads adapter item
						// 0.
						intent.putExtra("oid", adapter.getItem(position - 1)
								.getOid());
						intent.putExtra("status", adapter.getItem(position - 1)
								.getOrder_type());
						startActivity(intent);

					}
				});

	}

	public void getOrders(final String sid, final int pageNow) {

		if (HttpTools.checkNetWork(context) == false) {
			T.showShort(context, "网络出现问题");
			// Message 3 gives back the page step of a pull-up and ends the refresh indicator.
			handler.sendEmptyMessage(3);
		} else {
			pressDialog = MyDialogs.showDialog(context, "正在加载数据...");
			executorService.submit(new Runnable() {

				@Override
				public void run() {

					dataList = HttpManagerByHongYe.getOrders(sid, pageNow);
					if (dataList.size() > 0) {

						handler.sendEmptyMessage(0);
					} else {
						handler.sendEmptyMessage(1);
					}
				}
			});
		}

	}

	public void getOrdersByOid(final String oid) {

		// Without a network the search only shows a toast, and the current list is left as it is.
		if (HttpTools.checkNetWork(context) == false) {
			T.showShort(context, "网络出现问题");
		} else {
			// Cleared here on the main thread, and the list told, so that message 0 shows only the
			// search result and not earlier pages.
			allData.clear();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
			pressDialog = MyDialogs.showDialog(context, "正在查询数据...");
			executorService.submit(new Runnable() {

				@Override
				public void run() {
					// A non-empty result goes through case 0 and is appended to the already
					// cleared allData. An empty result sends 2, which leaves the list empty.
					dataList = HttpManagerByHongYe.getOrderByOid(oid);
					if (dataList.size() > 0) {

						handler.sendEmptyMessage(0);
					} else {
						handler.sendEmptyMessage(2);
					}
				}
			});
		}

	}

}
