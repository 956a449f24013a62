/*
 * Shows the logged-in user's income total and entries for one month, starting with the current
 * month. initViewStatic formats the month label, reads sid from the "login_info" preferences and
 * calls getData. Later month changes come from TimeDialogShow rewriting the label, which the
 * TextWatcher turns into a new getData call. getData fetches on executorService into the shared
 * field bean, then posts 0 or 1 to handler, whose initData fills the total and the list on the
 * main thread.
 */
package com.cytaria.hmwlnet.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.adapter.FinanceAdapter;
import com.cytaria.hmwlnet.basic.BaseActivity;
import com.cytaria.hmwlnet.bean.FinanceBean;
import com.cytaria.hmwlnet.controller.HttpManagerByHongYe;
import com.cytaria.hmwlnet.ioc.ContentView;
import com.cytaria.hmwlnet.ioc.HMWLNetObject;
import com.cytaria.hmwlnet.ioc.OnClick;
import com.cytaria.hmwlnet.util.HttpTools;
import com.cytaria.hmwlnet.util.T;
import com.cytaria.hmwlnet.weight.HeadDialog;
import com.cytaria.hmwlnet.weight.MyDialogs;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@ContentView(R.layout.aty_finance_center)
public class FinanceCenterActivity extends BaseActivity {

	// 账单
	@HMWLNetObject(R.id.tv_choose_time)
	private TextView tv_choose_time;
	// 收入
	@HMWLNetObject(R.id.tv_money_sr)
	private TextView tv_money_sr;
	// 收支信息详情展示
	@HMWLNetObject(R.id.lv_finance_center)
	private ListView lv_finance_center;

	private HeadDialog pressDialog;

	/**
	 * Display format yyyy年MM月 for the month label; it is also used to parse the label back into a
	 * date.
	 */
	SimpleDateFormat sdf1;

	/**
	 * Request format yyyy-MM passed to getData; converting the label from sdf1 to sdf2 turns
	 * "yyyy年03月" into "yyyy-03".
	 */
	SimpleDateFormat sdf2;
	List<FinanceBean> list = new ArrayList<FinanceBean>();
	/**
	 * Last reply from getFinanceToTal, written by the worker thread and read by handler.
	 */
	FinanceBean bean;

	String sid;
	long time;
/**
 * Opens the month picker; the data reloads through the label's TextWatcher, not here.
 */
@OnClick({R.id.tv_choose_time })
public void click(View v){
	switch(v.getId()){
	case R.id.tv_choose_time:
		TimeDialogShow(tv_choose_time);
		break;
	}
}
	@Override
	public void initViewStatic(Bundle savedInstanceState) {
		// 当前月份
		time = System.currentTimeMillis();
		sdf1 = new SimpleDateFormat("yyyy年MM月");
		String month = sdf1.format(time);
		tv_choose_time.setText(month);

		// sid falls back to "" when no login has been saved.
		SharedPreferences sp = getSharedPreferences("login_info",
				Context.MODE_PRIVATE);
		sid = sp.getString("sid", "");
		sdf2 = new SimpleDateFormat("yyyy-MM");

		String monthNow = sdf2.format(time);

		getData(sid, monthNow);
	
		// Every change to the label's text, including each one the picker makes, reloads that
		// month.
		tv_choose_time.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				

			}

			@Override
			public void afterTextChanged(Editable s) {
				
				try {
					String shownMonth = tv_choose_time.getText().toString();
					// The label is parsed with sdf1 and rewritten with sdf2, so the server
					// receives the yyyy-MM form.
					Date time = sdf1.parse(shownMonth);
					chosenMonth = sdf2.format(time);
					
				} catch (ParseException e) {
					
					// Shown when the label text does not match the sdf1 pattern.
					T.showShort(FinanceCenterActivity.this, "获取账单出错，稍后重试！");
				}
				
				getData(sid, chosenMonth);
				
				
			}
		});

	}
	String chosenMonth;

	/**
	 * Shows a progress dialog and fetches the month's totals off the main thread; a null result
	 * posts 1 and any other result posts 0. Without a network connection only a toast appears and
	 * the screen keeps its current data.
	 */
	private void getData(final String sid, final String monthNow) {
		if (HttpTools.checkNetWork(FinanceCenterActivity.this)) {
			pressDialog = MyDialogs.showDialog(FinanceCenterActivity.this,
					"正在获取财务信息...");
			executorService.submit(new Runnable() {
				public void run() {
					bean = HttpManagerByHongYe.getFinanceToTal(sid,monthNow);
					if (bean != null) {
						handler.sendEmptyMessage(0);

					} else {

						handler.sendEmptyMessage(1);
					}
				}

			});

		} else {
			T.showShort(FinanceCenterActivity.this, "网络出现问题");
		}

	}

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				pressDialog.dismiss();
				initData();
				break;

			case 1:
				pressDialog.dismiss();
				// With no bill for the month, the total is reset to 0.00 and a toast explains why.
				tv_money_sr.setText("0.00");
				T.showShort(FinanceCenterActivity.this,"本月没有产生账单！");
				break;
			
			}
		};

		// Runs on the main thread: shows the total, replaces list with the orders JSON parsed as
		// FinanceBean items, then sets a new adapter so the ListView shows the new list.
		private void initData() {

			tv_money_sr.setText(bean.getTotal());
			list.clear();
			list = JSONArray.parseArray(bean.getOrders(), FinanceBean.class);
			FinanceAdapter adapter = new FinanceAdapter(
					FinanceCenterActivity.this, list,
					R.layout.item_income_details);
			lv_finance_center.setAdapter(adapter);

		}
	};

}
