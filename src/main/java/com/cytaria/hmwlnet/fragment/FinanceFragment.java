/*
 * Shows a finance total fetched for the logged-in user and the current month. On each view
 * creation it reads the sid from the "login_info" preferences, formats the current time as year
 * and month, and hands the request to a background pool. The worker stores the reply in bean and
 * posts message 0 or 1 to handler, which closes the progress dialog and, on 0, writes the total
 * into the AutoNumber view. Tapping the log text opens FinanceCenterActivity.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.activity.FinanceCenterActivity;
import com.cytaria.hmwlnet.bean.FinanceBean;
import com.cytaria.hmwlnet.controller.HttpManagerByHongYe;
import com.cytaria.hmwlnet.util.HttpTools;
import com.cytaria.hmwlnet.util.T;
import com.cytaria.hmwlnet.weight.AutoNumber;
import com.cytaria.hmwlnet.weight.HeadDialog;
import com.cytaria.hmwlnet.weight.MyDialogs;

import java.text.SimpleDateFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinanceFragment extends Fragment {

	/**
	 * Kept across onCreateView calls, so a returning fragment reuses the layout it inflated first.
	 */
	private View view;
	private TextView tv_finance_log;
	Context context;
	public ExecutorService executorService;
	private HeadDialog pressDialog;
	// 总额
	FinanceBean bean;
	private AutoNumber num;

	/**
	 * Built with the fragment, so it runs messages on that thread's looper; this lets the worker's
	 * result reach the views.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case 0:
				pressDialog.dismiss();
				initData();
				break;

			case 1:
				pressDialog.dismiss();
				break;

			default:
				break;
			}

		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = inflater
					.inflate(R.layout.fragment_finance, container, false);
		}
		// A new pool and a new request come with every view creation, even when the view is
		// reused.
		executorService = Executors.newCachedThreadPool();
		context = getActivity();
		tv_finance_log = (TextView) view.findViewById(R.id.tv_finance_log);
		tv_finance_log.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(),
						FinanceCenterActivity.class);
				startActivity(intent);
			}
		});
		SharedPreferences sp = context.getSharedPreferences("login_info",
				Activity.MODE_PRIVATE);
		String sid = sp.getString("sid", "");
		long time = System.currentTimeMillis();
		// The "yyyy-MM" pattern gives a four-digit year, a dash and a two-digit month, which is
		// passed to the server as the month.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		String month = sdf.format(time);
		getFinance(sid, month);
		return view;
	}

	private void getFinance(final String sid, final String monthNow) {

		// With no network only a toast is shown: no dialog opens and bean keeps any earlier value.
		if (HttpTools.checkNetWork(context) == false) {

			T.showShort(context, "网络出现问题");
		} else {
			pressDialog = MyDialogs.showDialog(context, "正在获取财务信息...");
			executorService.submit(new Runnable() {
				@Override
				public void run() {
					// Written on the worker thread and read by initData only after message 0
					// arrives, which is why the read goes through the handler.
					bean = HttpManagerByHongYe.getFinanceToTal(sid, monthNow);
					if (bean != null) {
						handler.sendEmptyMessage(0);
					} else {
						handler.sendEmptyMessage(1);
					}

				}
			});
		}
	}

	private void initData() {

		// Made here on the main thread, since initData runs from handleMessage, and handed to
		// AutoNumber for its display updates.
		Handler handler = new Handler();
		num = (AutoNumber) view.findViewById(R.id.tv_tasktime);
		num.setText(bean.getTotal(), BufferType.NORMAL, handler);
	}
}
