/*
 * Collects a shipping order's sender, receiver, goods and payment details from a form and submits
 * them to the server. Onclick routes every tap. The two city icons open an address dialog whose
 * save button copies CITY into a label. The three option labels open pick lists whose choices
 * become numeric codes kept in fields. The commit button runs commitOrder, which reads and checks
 * the form; addOrder then sends the request on executorService and stores the reply in mHmess. The
 * worker thread never touches views: it posts 97 or 98 to handler, which closes the progress
 * dialog on the main thread and reports the result.
 */
package com.cytaria.hmwlnet.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.basic.BaseActivity;
import com.cytaria.hmwlnet.bean.HttpMessage;
import com.cytaria.hmwlnet.controller.HttpManagerByHuiYe;
import com.cytaria.hmwlnet.ioc.ContentView;
import com.cytaria.hmwlnet.ioc.HMWLNetObject;
import com.cytaria.hmwlnet.ioc.OnClick;
import com.cytaria.hmwlnet.util.HttpTools;
import com.cytaria.hmwlnet.util.MyDialogListener;
import com.cytaria.hmwlnet.util.StringUtils;
import com.cytaria.hmwlnet.util.T;
import com.cytaria.hmwlnet.weight.HeadDialog;
import com.cytaria.hmwlnet.weight.MyAlertDialog;
import com.cytaria.hmwlnet.weight.MyDialog;
import com.cytaria.hmwlnet.weight.MyDialogs;

@ContentView(R.layout.aty_add_order)
public class AddOrderActivity extends BaseActivity {
	@HMWLNetObject(R.id.et_Consignor_name)
	private EditText mConsignorName;
	@HMWLNetObject(R.id.et_Consignor_phone)
	private EditText mConsignorPhone;
	@HMWLNetObject(R.id.et_Consignor_address)
	private EditText etConsignor_ress;
	@HMWLNetObject(R.id.et_Consignee_name)
	private EditText etConsigneeName;
	@HMWLNetObject(R.id.et_Consignee_phone)
	private EditText mConsigneePhone;
	@HMWLNetObject(R.id.et_Consignee_address)
	private TextView mConsignee_ress;
	@HMWLNetObject(R.id.et_goods_name)
	private EditText mGoodName;
	@HMWLNetObject(R.id.et_goods_number)
	private EditText mGood_Number;
	@HMWLNetObject(R.id.et_goods_weight)
	private EditText mGood_weight;
	@HMWLNetObject(R.id.et_length)
	private EditText mLength;
	@HMWLNetObject(R.id.et_with)
	private EditText mWith;
	@HMWLNetObject(R.id.et_height)
	private EditText mHeight;
	@HMWLNetObject(R.id.et_money)
	private EditText mMoney;
	@HMWLNetObject(R.id.iv_signor_city)
	private ImageView mSignor_city;
	@HMWLNetObject(R.id.iv_signee_city)
	private ImageView mSignee_city;
	@HMWLNetObject(R.id.btn_Commit)
	private Button mCommit;
	@HMWLNetObject(R.id.tv_gtype)
	private TextView tv_gtype;
	@HMWLNetObject(R.id.tv_delivery)
	private TextView tv_delivery;
	@HMWLNetObject(R.id.tv_pay_type)
	private TextView tvpay;

	@HMWLNetObject(R.id.tv_address)
	private TextView mSignor_Address;// 发货人地址
	@HMWLNetObject(R.id.tv_address_x)
	private TextView mSignee_Address;// 收货人地址

	// 下单进度对话框
	private HeadDialog pressDialog;
	/**
	 * Reply of the last add-order request, written by the worker thread in addOrder and read by
	 * handler in case 98 to choose the error text.
	 */
	private HttpMessage mHmess;
	/**
	 * Content view of the most recently opened address dialog, built by dialogm().
	 */
	private View view;
	private MyAlertDialog addressDialog;
	/**
	 * Server code for the goods type, "1" to "5" in the order of the pick list cases below; stays
	 * null until a listed value is chosen.
	 */
	private String good_type;// 货物类型
	/**
	 * "1" for 是 and "0" for 否; null until a choice is made.
	 */
	private String good_delivery;// 是否代收货款
	/**
	 * "1" to "4" for 现付, 到付, 在线支付 and 月结; null until a choice is made.
	 */
	private String goods_pay;// 付款方式

	/**
	 * Handles results on the thread that created the activity, so dismissing the dialog, toasting
	 * and finishing are done here rather than on the worker thread; 97 means success and 98
	 * failure, both posted by addOrder.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 97:
				pressDialog.dismiss();
				T.showShort(AddOrderActivity.this, "添加成功");
				finish();
				break;

			case 98:
				pressDialog.dismiss();
				// A reply code of "-1" gets its own toast saying no service point lies within 10
				// km; a null reply or any other code falls through to the generic failure text.
				if (mHmess != null && mHmess.getCode().equals("-1")) {
					T.showShort(AddOrderActivity.this,
							"附近10公里没有网点,请联系客服");
				} else {
					T.showShort(AddOrderActivity.this, "添加失败");
				}
				break;
			}
		};
	};

	@OnClick({ R.id.iv_signor_city, R.id.iv_signee_city, R.id.tv_gtype,
			R.id.tv_delivery, R.id.tv_pay_type, R.id.btn_Commit })
	public void Onclick(View v) {
		switch (v.getId()) {
		case R.id.iv_signor_city:
			// A fresh picker view is built for each tap, so each dialog starts from its own view.
			view = dialogm();
			addressDialog = new MyAlertDialog(AddOrderActivity.this).builder()
					.setTitle("发货人地址").setView(view)
					.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
			// Saving copies CITY into the sender label, which commitOrder later reads as the
			// sender province-city-county; cancelling leaves the label unchanged.
			addressDialog.setPositiveButton("保存", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mSignor_Address.setText(CITY);
				}
			});
			addressDialog.show();
			break;
		case R.id.iv_signee_city:
			view = dialogm();
			addressDialog = new MyAlertDialog(AddOrderActivity.this).builder()
					.setTitle("收货人地址").setView(view)
					.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					});
			// Same as the sender case, but the saved value fills the receiver label.
			addressDialog.setPositiveButton("保存", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mSignee_Address.setText(CITY);
				}
			});
			addressDialog.show();
			break;
		case R.id.tv_gtype:
			// The pick list comes from R.array.Goods_type, with the label's current text passed
			// in. The callback writes the choice back to the label and maps it to a code; for
			// example, 化工品类 gives good_type "3". A value outside the five cases changes the label
			// but keeps the previous code.
			new MyDialog(this, getResources().getStringArray(R.array.Goods_type),
					((TextView) v).getText().toString(), new MyDialogListener() {
						@Override
						public void backValue(String value) {
							if (!StringUtils.isNullOrEmpty(value)) {
								((TextView) v).setText(value);
								if (value.equals("普通货物")) {
									good_type = "1";
								} else if (value.equals("饮料食品")) {
									good_type = "2";
								} else if (value.equals("化工品类")) {
									good_type = "3";
								} else if (value.equals("药品类")) {
									good_type = "4";
								} else if (value.equals("其他")) {
									good_type = "5";
								}
							}
						}
					}, LinearLayout.GONE);
			break;
		case R.id.tv_delivery:
			// Collect-on-delivery choice: 是 maps to "1" and 否 maps to "0"; an empty value leaves
			// both the label and the code untouched.
			new MyDialog(this, getResources().getStringArray(R.array.check),
					((TextView) v).getText().toString(), new MyDialogListener() {
						@Override
						public void backValue(String value) {
							if (!StringUtils.isNullOrEmpty(value)) {
								((TextView) v).setText(value);
								if (value.equals("是")) {
									good_delivery = "1";
								} else if (value.equals("否")) {
									good_delivery = "0";
								}

							}
						}
					}, LinearLayout.GONE);
			break;
		case R.id.tv_pay_type:
			// Payment choice maps to "1" to "4"; for example, 到付 gives goods_pay "2".
			new MyDialog(this, getResources().getStringArray(R.array.pay_type),
					((TextView) v).getText().toString(), new MyDialogListener() {
						@Override
						public void backValue(String value) {
							if (!StringUtils.isNullOrEmpty(value)) {
								((TextView) v).setText(value);
								if (value.equals("现付")) {
									goods_pay = "1";
								} else if (value.equals("到付")) {
									goods_pay = "2";
								} else if (value.equals("在线支付")) {
									goods_pay = "3";
								} else if (value.equals("月结")) {
									goods_pay = "4";
								}
							}
						}
					}, LinearLayout.GONE);
			break;

		case R.id.btn_Commit:
			commitOrder();
			break;
		}

	}

	@Override
	public void initViewStatic(Bundle savedInstanceState) {

	}

	/**
	 * Reads every form field, checks the sender fields in order, and stops at the first failure
	 * with a toast before calling addOrder. Receiver name, receiver address and goods fields are
	 * not checked; the receiver phone may be empty, but if it is filled it must pass checkPhone.
	 */
	public void commitOrder() {
		// 发货人姓名
		String fname = mConsignorName.getText().toString();
		// 发货人电话
		String ftel = mConsignorPhone.getText().toString();
		// 发货人省-市-县
		String fpcc = mSignor_Address.getText().toString();
		// Spaces are removed before sending, so label text "A B C" is sent as "ABC"; the empty
		// check below still uses the unstripped text.
		String fp = fpcc.replace(" ", "");
		// 发货人地址
		String faddress = etConsignor_ress.getText().toString();
		// 收货人姓名
		String sname = etConsigneeName.getText().toString();
		// 收货人电话
		String stel = mConsigneePhone.getText().toString();
		// 收货人省-市-县
		String spcc = mSignee_Address.getText().toString();
		String sp = spcc.replace(" ", "");
		// 收货人地址
		String saddress = mConsignee_ress.getText().toString();
		// 货物名称
		String gname = mGoodName.getText().toString();
		// 货物数量
		String gnums = mGood_Number.getText().toString();
		// 重量
		String gweight = mGood_weight.getText().toString();
		// 长
		String length = mLength.getText().toString();
		// 宽
		String with = mWith.getText().toString();
		// 高
		String height = mHeight.getText().toString();
		// 体积
		String gvolum = length + "|" + with + "|" + height;
		// 保险金额/货款金额
		String insured = mMoney.getText().toString();
		if (StringUtils.isEmpty(fname)) {
			T.showShort(this, "发货人姓名不能为空!");
		} else if (StringUtils.isEmpty(ftel)) {
			T.showShort(this, "发货人联系电话不能为空!");
		} else if (!StringUtils.checkPhone(ftel)) {
			T.showShort(this, "发货人联系电话格式不正确");
		} else if (StringUtils.isEmpty(fpcc)) {
			T.showShort(this, "发货地址不能为空!");
		} else if (StringUtils.isEmpty(faddress)) {
			T.showShort(this, "发货人详细地址不能为空!");
		} else if (!StringUtils.isEmpty(stel)) {
			if (!StringUtils.checkPhone(stel)) {
				T.showShort(this, "收货人联系电话格式不正确");
				return;
			}
			// An empty amount field is sent as "0" rather than blank.
			if (StringUtils.isEmpty(insured)) {
				insured = "0";
			}
			// Volume is sent as the three sizes joined by '|', so 10, 20 and 30 give "10|20|30";
			// empty sizes leave nothing between the bars, as in "||".
			addOrder(fname, ftel, fp, faddress, sname, stel, sp, saddress,
					gname, gnums, gweight, gvolum, insured, good_type,
					good_delivery, goods_pay);
		} else {
			// Same defaulting as above; this branch is reached when the receiver phone is empty.
			if (StringUtils.isEmpty(insured)) {
				insured = "0";
			}
			addOrder(fname, ftel, fp, faddress, sname, stel, sp, saddress,
					gname, gnums, gweight, gvolum, insured, good_type,
					good_delivery, goods_pay);
		}
	}

	/**
	 * Submits only when HttpTools reports a network connection. The progress dialog appears before
	 * the worker starts and stays until handler receives 97 or 98.
	 */
	public void addOrder(final String fname, final String ftel,
			final String fpcc, final String faddress, final String sname,
			final String stel, final String spcc, final String saddress,
			final String gname, final String gnums, final String gweight,
			final String gvolum, final String insured, final String gtype,
			final String delivery, final String pay_type) {

		if (HttpTools.checkNetWork(AddOrderActivity.this)) {
			pressDialog = MyDialogs.showDialog(AddOrderActivity.this, "正在下单...");
			executorService.submit(new Runnable() {
				public void run() {
					mHmess = HttpManagerByHuiYe.getAddOrder(fname, ftel, fpcc,
							faddress, sname, stel, spcc, saddress, gname,
							gnums, gweight, gvolum, insured, gtype, delivery,
							pay_type);
					// Success needs a non-null reply with code "1"; anything else, including a
					// null reply, posts 98.
					if (mHmess != null && mHmess.getCode().equals("1")) {
						handler.sendEmptyMessage(97);
					} else {
						handler.sendEmptyMessage(98);
					}
				}
			});
		} else {
			T.showShort(this, "网络出现问题");
		}
	}
}
