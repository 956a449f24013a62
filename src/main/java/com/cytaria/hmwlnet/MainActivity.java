/*
 * Hosts the main screen shown after login. A left sliding menu wraps the content, two radio
 * buttons swap an order fragment and a finance fragment in one container, and menu entries open
 * order lists, finance, settings or log out. onCreate must build the sliding menu in initTitle()
 * before initStatic(), because the menu's views are looked up through it. It then fills the menu
 * header from the UserInfo passed in the launching Intent. The Back key closes an open menu first,
 * and otherwise exits only on a second press within two seconds.
 */
package com.cytaria.hmwlnet;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cytaria.hmwlnet.activity.AddOrderActivity;
import com.cytaria.hmwlnet.activity.FinanceCenterActivity;
import com.cytaria.hmwlnet.activity.LoginActivity;
import com.cytaria.hmwlnet.activity.OrderListActivity;
import com.cytaria.hmwlnet.activity.SettingActivity;
import com.cytaria.hmwlnet.bean.UserInfo;
import com.cytaria.hmwlnet.fragment.FinanceFragment;
import com.cytaria.hmwlnet.fragment.OrderMessageFragment;
import com.cytaria.hmwlnet.util.DeviceUtils;
import com.cytaria.hmwlnet.util.MyActivityManager;
import com.cytaria.hmwlnet.util.StringUtils;
import com.cytaria.hmwlnet.util.T;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.message.PushAgent;

public class MainActivity extends FragmentActivity implements View.OnClickListener
{

	// 按两次返回键退出
	private long						exitTime	= 0;

	private RadioButton					orderMessage;
	private RadioButton					finance;
	private ImageView					mAdd_order;
	private ImageView					index_back;

	private TextView					mFinance;
	private TextView					mSet_Up;
	private ImageView					head_info;
	private Button						mBackLogin;

	private TextView					mOrderlist;
	private TextView					mOrderlist_zh;
	private TextView					mOrderlist_js;
	private TextView					mOrderlist_tk;
	private TextView					orderlist_ds;

	// 侧拉菜单内容
	private TextView					tv_username;
	private TextView					tv_user_address;

	/**
	 * Created in initTitle(); initStatic(), onKeyDown and onResume all use it, so it must exist
	 * before any of them run.
	 */
	public SlidingMenu					menu;

	// fragment的管理器manager

	private FragmentManager				manager;

	private OrderMessageFragment		orderFragment;
	private FinanceFragment				financeFragment;

	/**
	 * Shared by the navigation branches of onClick, each of which assigns a new Intent before
	 * starting it.
	 */
	Intent								intent;

	/**
	 * The same loader fills both the menu avatar and the index_back button.
	 */
	public ImageLoader					imageLoader	= ImageLoader
															.getInstance();
	/**
	 * Set from the launching Intent's "info" extra in onCreate and passed on to SettingActivity
	 * under the same key.
	 */
	UserInfo							info;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Registered with MyActivityManager, which logout and exit later call to pop activities.
		MyActivityManager.getInstance().pushActivity(this);
		manager = getSupportFragmentManager();

		PushAgent.getInstance(this).onAppStart();
		initTitle();// 初始化title
		// initStatic() also selects the order tab, so the first fragment is added before the user
		// info is read.
		initStatic();

		// getExtras() is null when the Intent has no extras, and a missing "info" extra leaves
		// info null; either case throws here or on the next line, so the launcher must always pass
		// a UserInfo.
		info = (UserInfo) getIntent().getExtras().getSerializable("info");
		tv_username.setText(info.getName());
		// Province, city, county and street are joined with no separators, and any null part shows
		// as the text "null".
		tv_user_address.setText(info.getProvince() + info.getCity()
				+ info.getCounty() + info.getAddress());

		// 设置头像
		if (!StringUtils.isEmpty(info.getUser_photo()))
		{
			// The photo value is appended as a relative path to a fixed server base, and the same
			// image goes to the menu avatar and the top-left button.
			String url = "http://www.logistics-app.example/index.php/Net/"
					+ info.getUser_photo();
			imageLoader.displayImage(url, head_info);
			imageLoader.displayImage(url, index_back);
		}

	}

	/** 初始化控件 */

	private void initStatic()
	{
		mAdd_order = (ImageView) findViewById(R.id.add_order);
		index_back = (ImageView) findViewById(R.id.index_back);

		orderMessage = (RadioButton) findViewById(R.id.rb_orderm);
		finance = (RadioButton) findViewById(R.id.rb_finance);

		// 侧拉菜单控件
		tv_username = (TextView) menu.findViewById(R.id.tv_username);
		tv_user_address = (TextView) menu.findViewById(R.id.tv_user_address);

		head_info = (ImageView) menu.findViewById(R.id.head_info);
		mOrderlist = (TextView) menu.findViewById(R.id.tv_to_orderlist);
		mOrderlist_zh = (TextView) menu.findViewById(R.id.tv_to_orderlist_zh);
		mOrderlist_js = (TextView) menu.findViewById(R.id.tv_to_orderlist_js);
		mOrderlist_tk = (TextView) menu.findViewById(R.id.tv_to_orderlist_tk);
		orderlist_ds = (TextView) menu.findViewById(R.id.tv_to_orderlist_ds);
		mFinance = (TextView) menu.findViewById(R.id.tv_to_finance);
		mSet_Up = (TextView) menu.findViewById(R.id.tv_to_setting);

		mBackLogin = (Button) menu.findViewById(R.id.btn_quit_login);
		setListeners();
		// Shows the order fragment first and checks its radio button so the tab state matches.
		setTabSelection(0);
		orderMessage.setChecked(true);

	}

	/** 设置监听 */

	private void setListeners()
	{

		// head_info is made non-clickable and gets no listener; every other view below uses this
		// activity as its listener, dispatched by view id in onClick.
		head_info.setClickable(false);
		orderMessage.setOnClickListener(this);
		mBackLogin.setOnClickListener(this);
		mAdd_order.setOnClickListener(this);
		finance.setOnClickListener(this);
		index_back.setOnClickListener(this);
		mOrderlist.setOnClickListener(this);
		mOrderlist_zh.setOnClickListener(this);
		mOrderlist_js.setOnClickListener(this);
		mOrderlist_tk.setOnClickListener(this);
		orderlist_ds.setOnClickListener(this);
		mFinance.setOnClickListener(this);
		mSet_Up.setOnClickListener(this);
	}

	/** 根据设备宽度,初始化侧拉菜单 */

	private void initTitle()
	{
		menu = new SlidingMenu(this);
		menu.setMode(SlidingMenu.LEFT);
		// With margin touch mode, a swipe opens the menu only from the screen edge, leaving the
		// content free for its own touches.
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
		menu.setShadowWidthRes(R.dimen.main_padding);
		menu.setShadowDrawable(R.drawable.slidingmenu_shadow);

		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
		menu.setMenu(R.layout.main_menu);

		// Menu width is 80% of the screen, truncated to int; for example, a 1080 px screen gives
		// 864.
		menu.setBehindWidth((int) (DeviceUtils.getScreenWidth(this) * 0.8));

	}

	@Override
	public void onClick(View v)
	{

		switch (v.getId())
		{
		case R.id.index_back:
			menu.showMenu();
			break;

		case R.id.rb_orderm:
			setTabSelection(0);
			break;
		case R.id.rb_finance:
			setTabSelection(1);
			break;

		case R.id.add_order:
			intent = new Intent(MainActivity.this, AddOrderActivity.class);

			startActivity(intent);
			break;
		case R.id.tv_to_orderlist:
			intent = new Intent(MainActivity.this, OrderListActivity.class);
			// The five order-list branches differ only in the "status" extra, 0 to 4, one per menu
			// entry.
			intent.putExtra("status", 0);
			startActivity(intent);

			break;
		case R.id.tv_to_orderlist_zh:
			intent = new Intent(MainActivity.this, OrderListActivity.class);
			intent.putExtra("status", 1);
			startActivity(intent);
			break;
		case R.id.tv_to_orderlist_js:
			intent = new Intent(MainActivity.this, OrderListActivity.class);
			intent.putExtra("status", 2);
			startActivity(intent);
			break;
		case R.id.tv_to_orderlist_tk:
			intent = new Intent(MainActivity.this, OrderListActivity.class);
			intent.putExtra("status", 3);
			startActivity(intent);
			break;
		case R.id.tv_to_orderlist_ds:
			intent = new Intent(MainActivity.this, OrderListActivity.class);
			intent.putExtra("status", 4);
			startActivity(intent);
			break;

		case R.id.tv_to_finance:
			// Starts FinanceCenterActivity without extras and without touching the intent field.
			startActivity(new Intent(MainActivity.this,
					FinanceCenterActivity.class));
			break;
		case R.id.tv_to_setting:
			intent = new Intent(MainActivity.this, SettingActivity.class);
			intent.putExtra("info", info);
			startActivity(intent);
			break;

		case R.id.btn_quit_login:
			// commit() writes synchronously, so the saved login is gone before the other screens
			// close.
			SharedPreferences sp = getSharedPreferences("login_info", MODE_PRIVATE);
			SharedPreferences.Editor e = sp.edit();
			e.clear();
			e.commit();
			// Passes LoginActivity as the class to keep.
			MyActivityManager.getInstance().popAllActivityExceptOne(
					LoginActivity.class);
			break;

		}

	}

	private void setTabSelection(int i)
	{

		// One transaction hides whichever fragments exist and then adds or shows the chosen one,
		// so only one is visible after commit.
		FragmentTransaction transaction = manager.beginTransaction();
		// 先隐藏所有fragment,防止有多个fragment显示
		hideFragments(transaction);
		// Any index other than 0 or 1 leaves both fragments hidden.
		switch (i)
		{
		case 0:
			if (orderFragment == null)
			{
				orderFragment = new OrderMessageFragment();
				// add runs only on the first selection and later selections use show, so each
				// fragment instance lasts as long as the activity.
				transaction.add(R.id.content, orderFragment);
			} else
			{
				// 如果不为空，就直接将它显示出来
				transaction.show(orderFragment);
			}
			break;
		case 1:
			if (financeFragment == null)
			{
				financeFragment = new FinanceFragment();
				transaction.add(R.id.content, financeFragment);
			} else
			{
				// 如果不为空，就直接将它显示出来
				transaction.show(financeFragment);
			}
			break;

		}
		transaction.commit();
	}

	private void hideFragments(FragmentTransaction transaction)
	{
		if (orderFragment != null)
		{
			transaction.hide(orderFragment);
		}

		if (financeFragment != null)
		{
			transaction.hide(financeFragment);
		}

	}

	/** 重写退出方法 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true consumes Back and Menu, so the platform neither finishes the activity nor
		// opens an options menu.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (menu.isMenuShowing() || menu.isSecondaryMenuShowing())
			{
				menu.showContent();
			} else
			{
				exitApp();
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU)
		{
			return true;
		} else
		{
			return super.onKeyDown(keyCode, event);
		}

	}

	/** 程序退出 */
	public void exitApp()
	{
		// Example: with exitTime at 0, a press at t=10000 shows the hint and sets exitTime to
		// 10000. A press at 11500 (gap 1500) exits, while one at 12500 (gap 2500) only shows the
		// hint again.
		if (System.currentTimeMillis() - exitTime > 2000)
		{
			T.showShort(MainActivity.this, "再按一次退出程序");
			exitTime = System.currentTimeMillis();
		} else
		{
			MyActivityManager.getInstance().popAllActivityExceptOne(null);
		}
	}

	@Override
	protected void onResume()
	{
		// Closes the menu without animation whenever the activity returns to the foreground, such
		// as after coming back from a screen opened from the menu.
		menu.showContent(false);
		super.onResume();
	}

}
