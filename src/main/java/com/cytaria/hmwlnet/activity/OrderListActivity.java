/*
 * Shows a paged, pull-to-refresh list of the logged-in user's orders under one filter, chosen by
 * the status number, and opens order details when a row is tapped. Each get* method fetches one
 * page on executorService and reports back to handler with message 97, 98 or 96. The handler
 * appends pages to allData, which backs the adapter. A pull-down clears allData and sets p back to
 * 1, a pull-up raises p, and a pick in the title popup sets a new status and starts again at page
 * 1.
 */
package com.cytaria.hmwlnet.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.adapter.OrdersAdapter;
import com.cytaria.hmwlnet.basic.BaseActivity;
import com.cytaria.hmwlnet.bean.OrderInfo;
import com.cytaria.hmwlnet.controller.HttpManagerByHongYe;
import com.cytaria.hmwlnet.ioc.ContentView;
import com.cytaria.hmwlnet.ioc.HMWLNetObject;
import com.cytaria.hmwlnet.util.HttpTools;
import com.cytaria.hmwlnet.util.T;
import com.cytaria.hmwlnet.weight.HeadDialog;
import com.cytaria.hmwlnet.weight.MyDialogs;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.aty_list_order)
public class OrderListActivity extends BaseActivity implements View.OnClickListener {
	SharedPreferences sp;
	/**
	 * Filter code: 0 all, 1 loading, 2 receiving, 3 void (作废), 4 has no title or popup entry, 5
	 * unhandled, 6 confirmed. It decides which get* method every refresh calls.
	 */
	private int status;
	private int st;
	private String sid;
	private OrdersAdapter adapter;
	/**
	 * Passed to the details screen with each tapped order; set from arg1 of each 97 message and
	 * reset again in onResume.
	 */
	int mstatus = 0;
	/**
	 * Rebuilt by ShowWindow each time the popup opens, and null until the title is first tapped.
	 */
	private PopupWindow popupWindow = null;
	@HMWLNetObject(R.id.order_all)
	private PullToRefreshListView mList;
	private TextView mTitle,mTitleName;
	private HeadDialog mDialog;
	/**
	 * Number of the last requested page, starting at 1; a pull-up raises it before asking, and 96
	 * or 98 lowers it again so a failed or empty page can be asked for again.
	 */
	int p = 1;
	/**
	 * Holds only the most recent page: the worker thread replaces it and the handler reads it on
	 * message 97, so the page travels through this field rather than in the message.
	 */
	List<OrderInfo> dataList = new ArrayList<OrderInfo>();
	/**
	 * Cleared in place and never reassigned.
	 */
	List<OrderInfo> allData = new ArrayList<OrderInfo>();
	@Override
	public void initViewStatic(Bundle savedInstanceState) {
		// Session id saved at login, or an empty string if none is stored; it is passed unchanged
		// to every request.
		sp = getSharedPreferences("login_info", MODE_PRIVATE);
		sid = sp.getString("sid", "");

		initView();
	}

	/**
	 * Runs on the main thread and is where allData, the adapter and the loading dialog are updated
	 * after each request.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 97:
				// Closes the loading dialog that the get* method opened before sending this
				// message.
				mDialog.dismiss();
				// 1 for loading orders, 2 for receiving orders, 0 for the other filters.
				mstatus = msg.arg1;
				// allData collects every page loaded since the last reset. Each non-empty page is
				// appended and the adapter, set over allData on the first page, is notified, so
				// after page 3 the list shows pages 1 to 3 and keeps its scroll position.
				allData.addAll(dataList);
				if (adapter == null) {
					adapter = new OrdersAdapter(OrderListActivity.this, allData, R.layout.item_index_order);
					mList.setAdapter(adapter);
				}
				adapter.notifyDataSetChanged();
				// Ends the pull spinner; on the first load, where no pull started one, the call is
				// still made.
				mList.onRefreshComplete();
				break;
			// An empty page leaves allData as it was, shows the "no more orders" toast, gives a
			// pull-up's page number back and ends the pull-to-refresh spinner.
			case 98:
				mDialog.dismiss();
				T.showShort(OrderListActivity.this, "没有更多订单~~");
				if (p > 1) {
					p--;
				}
				mList.onRefreshComplete();
				break;
			// No network: a pull-up's page number is given back and the spinner ends.
			case 96:
				if (p > 1) {
					p--;
				}
				mList.onRefreshComplete();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Toggles the filter popup: tapping the title while the popup is showing closes it, otherwise
	 * a fresh popup is built and anchored below the title.
	 */
	private void popuwindowInfo() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			ShowWindow();
			popupWindow.showAsDropDown(mTitle);
		}
	}

	/**
	 * Builds a new popup from list_item on each call and replaces the previous reference. The
	 * background drawable is set together with outside-touchable so that a touch outside the popup
	 * closes it. All six entries route their clicks to this activity's onClick.
	 */
	public void ShowWindow() {
		View view = LayoutInflater.from(this).inflate(R.layout.list_item, null);
		popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.AnimationFade);
		TextView tv_all = (TextView) view.findViewById(R.id.tv_all);
		TextView mUntreated = (TextView) view.findViewById(R.id.tv_Untreated);
		TextView tv_Confirm = (TextView) view.findViewById(R.id.tv_Confirm);
		TextView tv_Transport = (TextView) view.findViewById(R.id.tv_Transport);
		TextView tv_Receive = (TextView) view.findViewById(R.id.tv_Receive);
		TextView tv_backmoney = (TextView) view.findViewById(R.id.tv_backmoney);
		tv_all.setOnClickListener(this);
		mUntreated.setOnClickListener(this);
		tv_Confirm.setOnClickListener(this);
		tv_Transport.setOnClickListener(this);
		tv_Receive.setOnClickListener(this);
		tv_backmoney.setOnClickListener(this);
	}

	private void initView() {

		mTitleName = (TextView) findViewById(R.id.title);
		mTitle = (TextView) findViewById(R.id.title_right);

		// Requires a status extra, since getExtras() returns null when the intent carries no
		// extras. Only statuses 0 to 4 start a load here; 5 and 6 are reached only from the popup.
		status = this.getIntent().getExtras().getInt("status");
		if (status == 0) {
			getOrders(sid, p);
		} else if (status == 1) {
			getZHOrders(sid, p);
			mTitle.setText("装货订单");
		} else if (status == 2) {
			getJSOrders(sid, p);
			mTitle.setText("接收订单");
		} else if (status == 3) {
			getTKOrders(sid, p);
		} else if (status == 4) {
			getDSOrders(sid, p);
		}
		mTitle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				popuwindowInfo();

			}
		});

		// BOTH allows a pull-down at the top and a pull-up at the bottom, which drive the two
		// callbacks below.
		mList.setMode(PullToRefreshBase.Mode.BOTH);
		mList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {

				// Earlier pages are dropped before reloading page 1, so they are not appended a
				// second time; the list is told at once, as the reload may fail or come back empty.
				allData.clear();
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				p = 1;
				if (status == 0) {
					
					getOrders(sid, p);

				} else if (status == 1) {
					
					getZHOrders(sid, p);

				} else if (status == 2) {
					
					getJSOrders(sid, p);

				} else if (status == 3) {
					
					getTKOrders(sid, p);
				} else if (status == 4) {
					
					getDSOrders(sid, p);
				} else if (status == 5) {
					
					getWCLOrders(sid, p);
				} else if (status == 6) {
					
					getQROrders(sid, p);
				}
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// From p = 2 a pull-up asks for page 3; if page 3 comes back empty, 98 sets p back
				// to 2, so the next pull-up asks for page 3 again.
				p++;
				if (status == 0) {
					
					getOrders(sid, p);

				} else if (status == 1) {
					
					getZHOrders(sid, p);

				} else if (status == 2) {
					
					getJSOrders(sid, p);

				} else if (status == 3) {
					
					getTKOrders(sid, p);
				} else if (status == 4) {
					
					getDSOrders(sid, p);
				} else if (status == 5) {
					
					getWCLOrders(sid, p);
				} else if (status == 6) {
					
					getQROrders(sid, p);
				}
			}
		});
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				Intent intent = new Intent(OrderListActivity.this,
						OrderDetailsActivity.class);
				// position - 1 skips the header row that the pull-to-refresh list places before
				// the adapter's items, so the first order arrives at position 1.
				intent.putExtra("oid", adapter.getItem(position - 1)
						.getOid());
				intent.putExtra("status", adapter.getItem(position - 1)
						.getOrder_type());
				intent.putExtra("mstatus", mstatus);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Returning to this screen keeps the details mode of the filter shown: 1 for loading
		// orders, 2 for receiving orders, 0 otherwise.
		mstatus = status == 1 || status == 2 ? status : 0;
	}

	/**
	 * Each popup entry sets its filter, clears the shown orders, retitles, closes the popup and
	 * loads page 1. The adapter is notified afterwards, so the emptied list shows before the reply
	 * arrives.
	 */
	@Override
	public void onClick(View v) {
		
		// Reset before the switch, so it happens even for an id that matches no case.
		p = 1;
		switch (v.getId()) {
	
		case R.id.tv_all:
			status =0;
			allData.clear();
			mTitle.setText("全部订单");
			popupWindow.dismiss();
			getOrders(sid, p);
			break;
	
		case R.id.tv_Untreated:
			status =5;
			allData.clear();
			mTitle.setText("未处理订单");
			popupWindow.dismiss();
			getWCLOrders(sid, p);
			break;
		case R.id.tv_Confirm:
			status =6;
			allData.clear();
			mTitle.setText("确认订单");
			popupWindow.dismiss();
			getQROrders(sid, p);
			break;
		case R.id.tv_Transport:
			status =1;
			allData.clear();
			mTitle.setText("装货订单");
			popupWindow.dismiss();
			getZHOrders(sid, p);
			break;
		case R.id.tv_Receive:
			status =2;
			allData.clear();
			mTitle.setText("接收订单");
			popupWindow.dismiss();
			getJSOrders(sid, p);
			break;
		case R.id.tv_backmoney:
			status =3;
			allData.clear();
			mTitle.setText("作废订单");
			popupWindow.dismiss();
			getTKOrders(sid, p);
			break;
		default:
			break;
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void getOrders(final String sid,final int pageNow) {

		// All get* methods share this pattern. With no network they show a toast and send 96
		// without a dialog. Otherwise the query runs on executorService, and the handler receives
		// 97 for a non-empty page or 98 for an empty one.
		if (!HttpTools.checkNetWork(this)) {
			T.showShort(this, "网络出现问题");
			handler.sendEmptyMessage(96);
		} else {
			// The dialog is kept in mDialog, which the handler closes on 97 or 98; 96 never opens
			// one.
			mDialog = MyDialogs.showDialog(OrderListActivity.this,"正在加载数据...");
			executorService.submit(new Runnable(){

				@Override
				public void run() {
					// Runs off the main thread and writes the shared dataList before signalling
					// the handler.
					dataList = HttpManagerByHongYe.getOrders(sid, pageNow);
					if (dataList.size() > 0) {
						handler.sendEmptyMessage(97);
					} else {
						handler.sendEmptyMessage(98);
					}
				}
			});
			
		}
	}

	public void getZHOrders(final String sid,final int pageNow) {

		if (!HttpTools.checkNetWork(this)) {
			T.showShort(this, "网络出现问题");
			handler.sendEmptyMessage(96);
		} else {
			mDialog = MyDialogs.showDialog(OrderListActivity.this,"正在加载数据...");
			executorService.submit(new Runnable(){

				@Override
				public void run() {
					dataList = HttpManagerByHongYe.getZHOrders(sid, pageNow);
					if (dataList.size() > 0) {
						// Set by the handler, and only when this filter returned at least one
						// order.
						handler.sendMessage(handler.obtainMessage(97, 1, 0));
					} else {
						handler.sendEmptyMessage(98);
					}
				}
			});
		}
	}

	public void getJSOrders(final String sid,final int pageNow) {

		if (!HttpTools.checkNetWork(this)) {
			T.showShort(this, "网络出现问题");
			handler.sendEmptyMessage(96);
		} else {
			mDialog = MyDialogs.showDialog(OrderListActivity.this,"正在加载数据...");
			executorService.submit(new Runnable(){

				@Override
				public void run() {
					dataList = HttpManagerByHongYe.getJSOrders(sid, pageNow);
					if (dataList.size() > 0) {
						// arg1 2 makes the handler set mstatus to 2 for the receiving filter; the
						// other get* methods that send 97 leave arg1 at 0, apart from the loading
						// filter.
						handler.sendMessage(handler.obtainMessage(97, 2, 0));
					} else {
						handler.sendEmptyMessage(98);
					}
				}
			});
		}
	}

	/**
	 * Filter 3, the popup's 作废 entry; sends arg1 0, so mstatus becomes 0.
	 */
	public void getTKOrders(final String sid,final int pageNow) {

		if (!HttpTools.checkNetWork(this)) {
			T.showShort(this, "网络出现问题");
			handler.sendEmptyMessage(96);
		} else {
			mDialog = MyDialogs.showDialog(OrderListActivity.this,"正在加载数据...");
			executorService.submit(new Runnable(){

				@Override
				public void run() {
					dataList = HttpManagerByHongYe.getTKOrders(sid, pageNow);
					if (dataList.size() > 0) {
						handler.sendEmptyMessage(97);
					} else {
						handler.sendEmptyMessage(98);
					}
				}
			});
		}
	}

	/**
	 * Filter 4, reached only from the starting intent, because no popup entry sets it.
	 */
	public void getDSOrders(final String sid,final int pageNow) {
		if (!HttpTools.checkNetWork(this)) {
			T.showShort(this, "网络出现问题");
			handler.sendEmptyMessage(96);
		} else {
			mDialog = MyDialogs.showDialog(OrderListActivity.this,"正在加载数据...");
			executorService.submit(new Runnable(){

				@Override
				public void run() {
					dataList = HttpManagerByHongYe.getDSOrders(sid, pageNow);
					if (dataList.size() > 0) {
						handler.sendEmptyMessage(97);
					} else {
						handler.sendEmptyMessage(98);
					}
				}
			});
		}
	}
	/**
	 * Filter 5, reached only from the popup's 未处理 entry.
	 */
	public void getWCLOrders(final String sid,final int pageNow) {
		if (!HttpTools.checkNetWork(this)) {
			T.showShort(this, "网络出现问题");
			handler.sendEmptyMessage(96);
		} else {
			mDialog = MyDialogs.showDialog(OrderListActivity.this,"正在加载数据...");
			executorService.submit(new Runnable(){

				@Override
				public void run() {
					dataList = HttpManagerByHongYe.getWCLOrders(sid, pageNow);
					if (dataList.size() > 0) {
						handler.sendEmptyMessage(97);
					} else {
						handler.sendEmptyMessage(98);
					}
				}
			});
		}
	}
	/**
	 * Filter 6, reached only from the popup's 确认 entry; like filters 0, 3, 4 and 5 it sends arg1
	 * 0.
	 */
	public void getQROrders(final String sid,final int pageNow) {
		if (!HttpTools.checkNetWork(this)) {
			T.showShort(this, "网络出现问题");
			handler.sendEmptyMessage(96);
		} else {
			mDialog = MyDialogs.showDialog(OrderListActivity.this,"正在加载数据...");
			executorService.submit(new Runnable(){

				@Override
				public void run() {
					dataList = HttpManagerByHongYe.getQROrders(sid, pageNow);
					if (dataList.size() > 0) {
						handler.sendEmptyMessage(97);
					} else {
						handler.sendEmptyMessage(98);
					}
				}
			});
			
			
		}
	}
}
