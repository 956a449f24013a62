/*
 * Base for screens: onCreate registers the activity with MyActivityManager, sets the layout named
 * by @ContentView, writes views into @HMWLNetObject fields and wires @OnClick methods to their
 * views, and only then calls initViewStatic. It also offers shared helpers: saving login fields to
 * preferences, a cascading three-level picker built from region.json that records the current pick
 * in CITY, a month picker and a single-choice list dialog.
 */
package com.cytaria.hmwlnet.basic;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.bean.UserInfo;
import com.cytaria.hmwlnet.ioc.ContentView;
import com.cytaria.hmwlnet.ioc.HMWLNetObject;
import com.cytaria.hmwlnet.ioc.OnClick;
import com.cytaria.hmwlnet.util.MyActivityManager;
import com.cytaria.hmwlnet.util.MyDialogListener;
import com.cytaria.hmwlnet.weight.MyAlertDialog;
import com.cytaria.hmwlnet.weight.MyDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 界面基类：按 @ContentView 设置布局，按 @HMWLNetObject 绑定控件，按 @OnClick 设置点击事件，
 * 然后调用 initViewStatic
 */
public abstract class BaseActivity extends Activity {

	/** 网络请求线程 */
	public ExecutorService executorService = Executors.newCachedThreadPool();

	/** 省市县选择器当前显示的选择，"省 市 县" */
	public String CITY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registering first lets MyActivityManager.popAllActivityExceptOne finish this screen
		// later.
		MyActivityManager.getInstance().pushActivity(this);
		// Every subclass must carry @ContentView; without it getAnnotation returns null and this
		// line throws NullPointerException.
		setContentView(getClass().getAnnotation(ContentView.class).value());
		try {
			// getDeclaredFields sees only fields declared on the concrete class, not inherited
			// ones. Binding must follow setContentView or findViewById finds nothing, and an id
			// missing from the layout stores null in the field.
			for (Field field : getClass().getDeclaredFields()) {
				HMWLNetObject object = field.getAnnotation(HMWLNetObject.class);
				if (object != null) {
					// Needed so that private fields can be set.
					field.setAccessible(true);
					field.set(this, findViewById(object.value()));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		// Each annotated method must take exactly one View, because it is invoked with the clicked
		// view; one method may serve several ids, and any exception it throws comes back wrapped
		// in IllegalStateException.
		for (final Method method : getClass().getDeclaredMethods()) {
			OnClick click = method.getAnnotation(OnClick.class);
			if (click != null) {
				method.setAccessible(true);
				for (int id : click.value()) {
					// An id that is not in the layout makes findViewById return null and this call
					// throw.
					findViewById(id).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								method.invoke(BaseActivity.this, v);
							} catch (Exception e) {
								throw new IllegalStateException(e);
							}
						}
					});
				}
			}
		}
		// Runs last so the subclass can use every bound field and listener.
		initViewStatic(savedInstanceState);
	}

	public abstract void initViewStatic(Bundle savedInstanceState);

	/** 保存登录信息 */
	public void saveBaseInfo(UserInfo info, String username, String pwd) {
		// Values go to the private "login_info" preferences, and commit writes them synchronously
		// before returning.
		SharedPreferences.Editor editor = getSharedPreferences("login_info", MODE_PRIVATE).edit();
		editor.putString("username", username);
		editor.putString("pwd", pwd);
		editor.putString("sid", info.getSid());
		editor.putString("id", info.getId());
		editor.commit();
	}

	/** 省市县选择器，数据来自 assets/region.json；选择上一级时刷新下一级 */
	public View dialogm() {
		View view = LayoutInflater.from(this).inflate(R.layout.wheelcity_cities_layout, null);
		final NumberPicker country = (NumberPicker) view.findViewById(R.id.wheelcity_country);
		final NumberPicker city = (NumberPicker) view.findViewById(R.id.wheelcity_city);
		final NumberPicker ccity = (NumberPicker) view.findViewById(R.id.wheelcity_ccity);
		final JSONObject regions;
		try {
			// region.json must be an object of first-level names, each holding an object of
			// second-level names, each holding an array of third-level names; OrderedField keeps
			// file order so keySet lists them as written.
			regions = JSON.parseObject(getAssets().open("region.json"), JSONObject.class,
					Feature.OrderedField);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// The second-level object for the shown first-level entry is looked up first
				// because both refill branches need it.
				JSONObject cities = regions.getJSONObject(value(country));
				// Changing the first picker refills the second and then, through the next branch,
				// the third; changing the second refills only the third; changing the third only
				// updates CITY.
				if (picker == country) {
					fill(city, cities.keySet());
				}
				if (picker != ccity) {
					fill(ccity, cities.getJSONArray(value(city)));
				}
				// Joined with single spaces, three values in picker order.
				CITY = value(country) + " " + value(city) + " " + value(ccity);
			}
		};
		country.setOnValueChangedListener(listener);
		city.setOnValueChangedListener(listener);
		ccity.setOnValueChangedListener(listener);
		fill(country, regions.keySet());
		// setValue inside fill fires no listener, so this call runs the cascade once to fill the
		// lower pickers for the first entry and set CITY.
		listener.onValueChange(country, 0, 0);
		return view;
	}

	private static void fill(NumberPicker picker, Collection<?> values) {
		// Clearing the displayed values first lets the range change whether the new list is
		// shorter or longer, since setDisplayedValues rejects an array shorter than the range.
		picker.setDisplayedValues(null);
		// values must not be empty: an empty list gives -1, which setMaxValue rejects.
		picker.setMaxValue(values.size() - 1);
		picker.setDisplayedValues(values.toArray(new String[0]));
		picker.setValue(0);
	}

	private static String value(NumberPicker picker) {
		// Indexing by getValue relies on minValue staying 0.
		return picker.getDisplayedValues()[picker.getValue()];
	}

	/** 月份选择，确定后 textView 显示 "yyyy年MM月" */
	public void TimeDialogShow(final TextView textView) {
		View view = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
		final NumberPicker year = (NumberPicker) view.findViewById(R.id.year);
		final NumberPicker month = (NumberPicker) view.findViewById(R.id.month);
		Calendar now = Calendar.getInstance();
		// Years run from ten before the current year up to the current year.
		year.setMinValue(now.get(Calendar.YEAR) - 10);
		year.setMaxValue(now.get(Calendar.YEAR));
		year.setValue(now.get(Calendar.YEAR));
		month.setMinValue(1);
		month.setMaxValue(12);
		// Calendar.MONTH counts from 0, so 1 is added to match the 1 to 12 picker.
		month.setValue(now.get(Calendar.MONTH) + 1);
		new MyAlertDialog(this).builder().setTitle("选择月份").setView(view)
				.setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
					}
				}).setPositiveButton("确定", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The month is padded to two digits, so month 3 shows as 03, and Locale.US
						// keeps the digits ASCII.
						textView.setText(String.format(Locale.US, "%d年%02d月", year.getValue(),
								month.getValue()));
					}
				}).show();
	}

	/** 从数组中选择一项，选中项成为 v 的文字 */
	public void dialogItem(final View v, int arrayRes) {
		// v must be a TextView; its current text makes the matching item show as checked, and
		// View.VISIBLE shows the radio buttons.
		new MyDialog(this, getResources().getStringArray(arrayRes), ((TextView) v).getText()
				.toString(), new MyDialogListener() {
			@Override
			public void backValue(String value) {
				((TextView) v).setText(value);
			}
		}, View.VISIBLE);
	}
}
