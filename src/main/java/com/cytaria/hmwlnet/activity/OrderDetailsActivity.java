/*
 * Shows one order loaded by its id, and lets the user either confirm a state change or edit and
 * resubmit a pending order. initViewStatic reads the oid, status and mstatus extras, locks the
 * form for non-pending orders, then calls getData. Every network call runs on executorService and
 * reports back through handler with a message code between 97 and 105, so views are only touched
 * on the main thread. The handler fills the views and records numeric codes in good_type,
 * goods_pay, good_delivery and mcollect, which the pickers in onClick may change and getUntreated
 * later sends.
 */
package com.cytaria.hmwlnet.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.basic.BaseActivity;
import com.cytaria.hmwlnet.bean.HttpMessage;
import com.cytaria.hmwlnet.bean.OrderDetail;
import com.cytaria.hmwlnet.controller.HttpManagerByHongYe;
import com.cytaria.hmwlnet.controller.HttpManagerByHuiYe;
import com.cytaria.hmwlnet.ioc.ContentView;
import com.cytaria.hmwlnet.ioc.HMWLNetObject;
import com.cytaria.hmwlnet.ioc.OnClick;
import com.cytaria.hmwlnet.util.HttpTools;
import com.cytaria.hmwlnet.util.MyDialogListener;
import com.cytaria.hmwlnet.util.StringUtils;
import com.cytaria.hmwlnet.util.T;
import com.cytaria.hmwlnet.weight.Dialogs;
import com.cytaria.hmwlnet.weight.HeadDialog;
import com.cytaria.hmwlnet.weight.MyAlertDialog;
import com.cytaria.hmwlnet.weight.MyDialog;
import com.cytaria.hmwlnet.weight.MyDialogs;

/**
 * 订单详情
 */
@ContentView(R.layout.aty_details_order)
public class OrderDetailsActivity extends BaseActivity {

	/**
	 * Order id from the launching intent; getData uses it to load the order, and every submit
	 * method sends it.
	 */
	private String oid;
	@HMWLNetObject(R.id.tv_order_num)
	private TextView mOrder_num;
	@HMWLNetObject(R.id.order_state)
	private TextView mOrder_state;
	@HMWLNetObject(R.id.btn_getDate)
	private Button mGetDate;
	@HMWLNetObject(R.id.Consignor_name)
	private TextView mSignorName;
	@HMWLNetObject(R.id.Consignor_phone)
	private TextView mSignorPhone;
	@HMWLNetObject(R.id.Consignor_time)
	private TextView mSignorTime;
	@HMWLNetObject(R.id.Consignor_address)
	private TextView mSignorAddress;
	@HMWLNetObject(R.id.tv_Settlement_type)
	private TextView mSettle_type;
	@HMWLNetObject(R.id.tv_money)
	private EditText mMoney;
	@HMWLNetObject(R.id.Consignee_name)
	private EditText mSigneeName;
	@HMWLNetObject(R.id.Consignee_phone)
	private EditText mSigneePhone;
	@HMWLNetObject(R.id.tv_rec_address)
	private TextView mRec_ress;
	@HMWLNetObject(R.id.Consignee_address)
	private TextView mSigneeAddress;
	@HMWLNetObject(R.id.Consignee_detail)
	private EditText mSigneedetail;
	@HMWLNetObject(R.id.goods_name)
	private EditText mGoodsName;
	@HMWLNetObject(R.id.goodvolum)
	private TextView mGoodvolum;
	@HMWLNetObject(R.id.et_length)
	private EditText mLength;
	@HMWLNetObject(R.id.et_with)
	private EditText mWith;
	@HMWLNetObject(R.id.et_height)
	private EditText mHeight;
	@HMWLNetObject(R.id.goods_num)
	private EditText mGoods_num;
	@HMWLNetObject(R.id.goods_weight)
	private EditText mGoods_weight;
	@HMWLNetObject(R.id.et_Insured)
	private EditText mInsured;
	@HMWLNetObject(R.id.tv_Delivery)
	private TextView mDelivery;
	@HMWLNetObject(R.id.tv_goods_type)
	private TextView mGoods_type;
	@HMWLNetObject(R.id.et_trans_explain)
	private EditText mTrans_example;
	@HMWLNetObject(R.id.car_type)
	private EditText mCar_type;
	@HMWLNetObject(R.id.et_carWeight)
	private EditText mCar_weight;
	@HMWLNetObject(R.id.et_Dot_goods)
	private EditText mDotGoods;
	@HMWLNetObject(R.id.tv_Collecting_money)
	private TextView mCollecting;
	@HMWLNetObject(R.id.tv_Collection)
	private EditText mCollect;
	
	/**
	 * Order state code from the intent; it decides both which fields initViewStatic locks and what
	 * the confirm button does.
	 */
	private String status;
	private String sid;
	/**
	 * Collection flag "1" or "0", set by the handler and by the collection picker; it enables
	 * mCollect and makes the collection amount required in getUntreated.
	 */
	private String mcollect;
	private View view;
	/**
	 * Confirmation dialog created anew on each btn_getDate click; its buttons are looked up from
	 * its layout every time.
	 */
	public HeadDialog dig;

	private HttpMessage mHmess;
	/**
	 * Replaced as a whole on the worker thread in getData; the handler reads it only after message
	 * 97 arrives.
	 */
	OrderDetail mData = new OrderDetail();// 接収到的數據
	SharedPreferences sp;
	private MyAlertDialog addressDialog;
	private MyDialog dialog;
	/**
	 * Edit right from the intent (default 0): value 1 unlocks actions on status "3", value 2 on
	 * status "2".
	 */
	private int mstatus;
	private boolean check;
	/**
	 * Set by every network method before it submits work; each handler case dismisses it, so a
	 * message must only follow a call that showed it.
	 */
	private HeadDialog pressDialog;
	private String collect_money;
	/**
	 * good_type, goods_pay and good_delivery hold the numeric codes behind the displayed labels;
	 * getUntreated sends these codes, not the label text.
	 */
	private String good_type;
	private String goods_pay;
	private String good_delivery;
	/**
	 * Created with the activity on the main thread, so messages sent from executorService workers
	 * run here, where views may be changed.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 97:// 获取订单信息成功
				pressDialog.dismiss();
				mOrder_num.setText(mData.getOid());
				mSignorName.setText(mData.getOrder_name());
				mSignorPhone.setText(mData.getOrder_tel());
				mSignorTime.setText(mData.getOrder_time());
				// Province/city/district parts arrive joined by "|"; removing the separators gives
				// the display text, e.g. "A|B|C" becomes "ABC", followed by the detail address.
				String address = mData.getOrder_pcc().replace("|", "");
				mSignorAddress.setText(address + mData.getOrder_address());//发货人地址
				if (!StringUtils.isEmpty(mData.getMoney())) {
					mMoney.setText(mData.getMoney());
				}
				// Maps order_type codes 1 to 5 to state labels; any other code leaves the label
				// from the layout.
				if (mData.getOrder_type().equals("1")) {
					mOrder_state.setText("已签收");
				} else if (mData.getOrder_type().equals("2")) {
					mOrder_state.setText("已发货");
				} else if (mData.getOrder_type().equals("3")) {
					mOrder_state.setText("网店已确认");
				} else if (mData.getOrder_type().equals("4")) {
					mOrder_state.setText("未处理");
				} else if (mData.getOrder_type().equals("5")) {
					mOrder_state.setText("已作废");
				}
				// An empty pay type or "0" is shown and coded as "1"; a code outside 1 to 4
				// changes neither the label nor goods_pay.
				if (StringUtils.isEmpty(mData.getPay_type()) || mData.getPay_type().equals("0")) {
					mSettle_type.setText("现付");
					goods_pay="1";
				}else{
					if (mData.getPay_type().equals("1")) {
						mSettle_type.setText("现付");
						goods_pay="1";
					}else if (mData.getPay_type().equals("2")) {
						mSettle_type.setText("到付");
						goods_pay="2";
					}else if (mData.getPay_type().equals("3")) {
						mSettle_type.setText("在线支付");
						goods_pay="3";
					}else if (mData.getPay_type().equals("4")) {
						mSettle_type.setText("月结");
						goods_pay="4";
					}
				}
				mSigneeName.setText(mData.getRec_name());
				mSigneePhone.setText(mData.getRec_tel());
				String mPcc = mData.getRec_pcc().replace("|", "");
				mSigneeAddress.setText(mPcc);
				mSigneedetail.setText(mData.getRec_address());
				mGoodsName.setText(mData.getGoods_name());
				String orderVolum = mData.getGoods_volum();
				// The volume is stored as "L|W|H", split at the first and last "|". For example,
				// "12|3|4" fills 12, 3 and 4 and shows "144.0立方".
				if (!StringUtils.isEmpty(orderVolum)) {
					String Length = orderVolum
							.substring(0, orderVolum.indexOf("|"));
					String Width = orderVolum.substring(
							orderVolum.indexOf("|") + 1,
							orderVolum.lastIndexOf("|"));
					String height = orderVolum.substring(orderVolum
							.lastIndexOf("|") + 1);
					mLength.setText(Length);
					mWith.setText(Width);
					mHeight.setText(height);
					double Lengths = Double.parseDouble(Length);
					double Widths = Double.parseDouble(Width);
					double heights = Double.parseDouble(height);
					String volum = Double.toString(Lengths * Widths * heights);
					if (!StringUtils.isEmpty(volum)) {
						mGoodvolum.setText(volum + "立方");
					}
				}
				// An empty goods type defaults to code "1"; an unknown code leaves the label and
				// good_type unchanged.
				String gtype = mData.getGtype();
				if (StringUtils.isEmpty(gtype)) {
					mGoods_type.setText("普通货物");
					good_type = "1";
				} else if (gtype.equals("1")) {
					mGoods_type.setText("普通货物");
					good_type = "1";
				} else if (gtype.equals("2")) {
					mGoods_type.setText("饮料食品");
					good_type = "2";
				} else if (gtype.equals("3")) {
					mGoods_type.setText("化工品类");
					good_type = "3";
				} else if (gtype.equals("4")) {
					mGoods_type.setText("药品类");
					good_type = "4";
				} else if (gtype.equals("5")) {
					mGoods_type.setText("其他");
					good_type = "5";
				}
				// Only "1" counts as delivery; an empty value or any other value is shown as no
				// and coded "0".
				String delivery = mData.getDelivery();
				if (StringUtils.isEmpty(delivery)) {
					mDelivery.setText("否");
					good_delivery="0";
				} else if (delivery.equals("1")) {
					mDelivery.setText("是");
					good_delivery="1";
				} else {
					mDelivery.setText("否");
					good_delivery="0";
				}
				String mSure = mData.getInsured();
				if (!StringUtils.isEmpty(mSure)) {
					mInsured.setText(mData.getInsured());
				}
				String mTrans = mData.getRemarks();
				if (!StringUtils.isEmpty(mTrans)) {
					mTrans_example.setText(mTrans);
				}
				// Same rule as delivery: only "1" enables the collection amount field, and any
				// other value disables it.
				String collect = mData.getCollection();
				if (StringUtils.isEmpty(collect)) {
					mCollecting.setText("否");
					mcollect="0";
					mCollect.setEnabled(false);
				} else if (collect.equals("1")) {
					mCollecting.setText("是");
					mcollect="1";
					mCollect.setEnabled(true);
				} else {
					mCollecting.setText("否");
					mcollect="0";
					mCollect.setEnabled(false);
				}
				// When not collecting, the amount is forced to "0", so getUntreated sends "0"
				// instead of a stale value.
				if (mcollect.equals("0")) {
					mCollect.setText("0");
				}else {
					mCollect.setText(mData.getCollection_money());
				}
				String nums = mData.getGoods_nums();
				if(!StringUtils.isEmpty(nums)){
					mGoods_num.setText(nums);
				}
				String weight = mData.getGoods_weight();
				if(!StringUtils.isEmpty(weight)){
					mGoods_weight.setText(weight);
				}
				break;
			// Sent by getData when the reply carries an empty oid.
			case 98:// 获取订单信息失败
				pressDialog.dismiss();
				T.showShort(OrderDetailsActivity.this, "暂无数据");
				break;
			// Success returns to the previous screen by finishing this activity.
			case 99: //提交待处理订单成功
				pressDialog.dismiss();
				T.showShort(OrderDetailsActivity.this, "添加成功");
				OrderDetailsActivity.this.finish();	
				break;
			case 100://提交待处理订单失败
				pressDialog.dismiss();
				// No reply or code "0" shows a failure and "-1" no outlet nearby. Other failure codes
				// just close the progress dialog.
				if (mHmess == null || mHmess.getCode().equals("0")) {
					T.showShort(OrderDetailsActivity.this, "添加失败");		
				}else if (mHmess.getCode().equals("-1")) {
					T.showShort(OrderDetailsActivity.this, "附近10公里以内没有网点(提示用户联系客服处理)");		
				}
				break;
			// Messages 102 and 103 come from getSure(status, oid), and 104 and 105 from
			// getSure(oid); the user sees the same result for both.
			case 102:
				pressDialog.dismiss();
				T.showShort(OrderDetailsActivity.this, "修改成功");
				OrderDetailsActivity.this.finish();	
				break;
			case 103:
				pressDialog.dismiss();
				T.showShort(OrderDetailsActivity.this, "修改失败");
				break;
			case 104:
				pressDialog.dismiss();
				T.showShort(OrderDetailsActivity.this, "修改成功");
				OrderDetailsActivity.this.finish();	
				break;
			case 105:
				pressDialog.dismiss();
				T.showShort(OrderDetailsActivity.this, "修改失败");
				break;
			}
		};
	};
	/**
	 * One handler serves all the listed view ids and switches on the clicked id. The final v is
	 * captured by the picker callbacks, which write the chosen label back into it.
	 */
	@OnClick({ R.id.tv_rec_address, R.id.order_state,
		R.id.tv_goods_type, R.id.tv_Settlement_type, R.id.tv_Delivery, R.id.tv_Collecting_money,R.id.btn_getDate })
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.tv_rec_address:
			// The address picker view comes from dialogm(). Save copies CITY into the consignee
			// address view, and cancel does nothing beyond closing.
			view = dialogm();
			addressDialog = new MyAlertDialog(OrderDetailsActivity.this)
					.builder().setTitle("发货人地址").setView(view)
					.setNegativeButton("取消", new OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					});
			addressDialog.setPositiveButton("保存", new OnClickListener() {
				public void onClick(View v) {
					mSigneeAddress.setText(CITY);
				}
			});
			addressDialog.show();
			break;
		case R.id.order_state:
			// Status "4" and "3" open choice lists from different arrays. Status "2" opens its
			// list once, then makes the state view unclickable. Any other status only locks the
			// view.
			if (status.equals("4")) {// 待处理
				dialogItem(v, R.array.statu_one);
			} else if (status.equals("3")) {// 已确认
				dialogItem(v, R.array.statu_two);
			} else if (status.equals("2")) {
				dialogItem(v, R.array.statu_three);
				mOrder_state.setClickable(false);
			}else{
				mOrder_state.setClickable(false);
			}
			break;
		case R.id.tv_goods_type:
			// A null or empty choice is ignored. Otherwise the label is shown and mapped back to
			// its code, and a label outside the five leaves good_type unchanged.
			new MyDialog(this, getResources().getStringArray(
					R.array.Goods_type), ((TextView) v).getText().toString(),
					new MyDialogListener() {
						@Override
						public void backValue(String value) {
							if (!StringUtils.isNullOrEmpty(value)) {
								((TextView) v).setText(value);
								if (value.equals("普通货物")) {
									good_type = "1";
								}else if (value.equals("饮料食品")) {
									good_type = "2";
								}else if (value.equals("化工品类")) {
									good_type = "3";
								}else if (value.equals("药品类")) {
									good_type = "4";
								}else if (value.equals("其他")) {
									good_type = "5";
								}
							}
						}
					}, View.GONE);
			break;
		case R.id.tv_Settlement_type:
			// Pay labels map back to codes 1 to 4, the same codes the handler derived from the
			// loaded pay type.
			new MyDialog(this, getResources().getStringArray(
					R.array.pay_type), ((TextView) v).getText().toString(),
					new MyDialogListener() {
						@Override
						public void backValue(String value) {
							if (!StringUtils.isNullOrEmpty(value)) {
								((TextView) v).setText(value);
								if (value.equals("现付")) {
									goods_pay = "1";
								}else if (value.equals("到付")) {
									goods_pay = "2";
								}else if (value.equals("在线支付")) {
									goods_pay = "3";
								}else if (value.equals("月结")) {
									goods_pay = "4";
								}
							}
						}
					}, View.GONE);
			break;
		case R.id.tv_Delivery:
			// Uses the shared yes/no array; the reply must be exactly one of the two labels to
			// change good_delivery.
			new MyDialog(this, getResources().getStringArray(
					R.array.check), ((TextView) v).getText().toString(),
					new MyDialogListener() {
						@Override
						public void backValue(String value) {
							if (!StringUtils.isNullOrEmpty(value)) {
								((TextView) v).setText(value);
								if (value.equals("是")) {
									good_delivery = "1";
								}else if (value.equals("否")) {
									good_delivery = "0";
								}
							}
						}
					}, View.GONE);
			break;
		// Mirrors the handler: choosing no also disables the amount field and resets it to "0".
		case R.id.tv_Collecting_money:
			new MyDialog(this, getResources().getStringArray(
					R.array.check), ((TextView) v).getText().toString(),
					new MyDialogListener() {
						@Override
						public void backValue(String value) {
							if (!StringUtils.isNullOrEmpty(value)) {
								((TextView) v).setText(value);
								if (value.equals("是")) {
									mcollect = "1";
									mCollect.setEnabled(true);
								}else if (value.equals("否")) {
									mcollect = "0";
									mCollect.setEnabled(false);
									mCollect.setText("0");
								}
							}
						}
					}, View.GONE);
			break;
		case R.id.btn_getDate:
			// The dialog layout supplies btn_sure and btn_canel; both dismiss it.
			dig = Dialogs.showDialog(this, "您是否确认？");
			Button btn_sure = (Button) dig.findViewById(R.id.btn_sure);
			btn_sure.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The confirm action depends on status and mstatus. "4" resubmits the whole
					// form. "3" with mstatus 1 sends status "2" if the user picked "已发货",
					// otherwise a plain confirmation. "2" with mstatus 2 sends status "1". Any
					// other combination does nothing. The dialog closes in every case.
					dig.dismiss();
					if (status.equals("4")) {// 待处理
						getUntreated();//提交待处理订单
					} else if (status.equals("3")) {// 已确认
						if (mstatus==1) {
							if (mOrder_state.getText().toString().equals("已发货")) {
								getSure("2", oid);
							}else {
								getSure(oid);
							}
						}
					} else if (status.equals("2")) {
						if (mstatus == 2) {
							getSure("1", oid);
						}
					}
					}
			});
			 Button btn_cannel = (Button) dig.findViewById(R.id.btn_canel);
			 btn_cannel.setOnClickListener(new OnClickListener() {
			 
			 @Override
			 public void onClick(View v) {
			 dig.dismiss();
			 }
			 });
			break;
		}
	}

	/**
	 * Runs before any data is loaded, so view locking is decided only from the intent extras.
	 * getData is called whatever the status.
	 */
	@Override
	public void initViewStatic(Bundle savedInstanceState) {
		Intent intent = getIntent();
		oid = intent.getStringExtra("oid");
		status = intent.getStringExtra("status");
		// Missing extra gives 0, which grants no edit right on any status.
		mstatus = intent.getIntExtra("mstatus", 0);// 有无修改权限
		// The session id comes from the "login_info" preferences, with "" when absent, and is sent
		// only with a pending-order submit.
		sp = this.getSharedPreferences("login_info", MODE_PRIVATE);
		sid = sp.getString("sid", "");
		// For "2", "1", "3" and "5", setStatus locks the form. Only "4" leaves it editable. Status
		// "5" does not change mGetDate, and an unknown status leaves every view as the layout
		// defines it.
		if (status.equals("2")) {
			if (mstatus == 2) {
				setStatus();
				mGetDate.setClickable(true);
				mOrder_state.setClickable(true);
			}else{
				setStatus();
				mGetDate.setClickable(false);
				mOrder_state.setClickable(false);
			}
		} else if (status.equals("1")) {
			setStatus();
			mGetDate.setClickable(false);
			mOrder_state.setClickable(false);
		}
		else if (status.equals("3")) {// 网店确认
			if (mstatus == 1) {
				setStatus();
				mGetDate.setClickable(true);
				mOrder_state.setClickable(true);
			}else{
				setStatus();
				mGetDate.setClickable(false);
				mOrder_state.setClickable(false);
			}
		} else if (status.equals("5")) {
			setStatus();
			mOrder_state.setClickable(false);
		} else if (status.equals("4")) {// 待处理
			mGetDate.setClickable(true);
			mOrder_state.setClickable(true);
		}
		getData(oid);
	}

	/**
	 * 获取订单详情
	 */
	public void getData(final String oid) {
		// Without a network no progress dialog is shown and no message is sent, so the form stays
		// empty.
		if (!HttpTools.checkNetWork(this)) {
			T.showShort(this, "网络出现问题");
		} else {
			pressDialog = MyDialogs.showDialog(this, "正在加载数据...");
			executorService.submit(new Runnable() {

				@Override
				public void run() {
					// mData is replaced on the worker thread and only read by the handler after
					// the message arrives. An empty oid in the reply is the failure signal.
					mData = HttpManagerByHuiYe.getOrderData(oid);
					if (!StringUtils.isEmpty(mData.getOid())) {
						handler.sendEmptyMessage(97);
					} else {
						handler.sendEmptyMessage(98);
					}
				}
			});
		}
	}
	/**
	 * 提交订单状态修改
	 */
	public void getSure(final String status,final String oid) {
		// Sends the new state code given by the caller: "2" for shipped from status "3", and "1"
		// from status "2". A true result becomes message 102, and false becomes 103.
		if (!HttpTools.checkNetWork(this)) {
			T.showShort(this, "网络出现问题");
		} else {
			pressDialog = MyDialogs.showDialog(this, "正在提交...");
			executorService.submit(new Runnable() {

				@Override
				public void run() {
					check = HttpManagerByHongYe.CheckGone(status,oid);
					if (check) {
						handler.sendEmptyMessage(102);
					} else {
						handler.sendEmptyMessage(103);
					}
				}
			});
		}
	}
	/**
	 * 提交订单确认
	 */
	public void getSure(final String oid) {
		// Confirms the order without naming a new state; the boolean result becomes message 104 or
		// 105.
		if (!HttpTools.checkNetWork(this)) {
			T.showShort(this, "网络出现问题");
		} else {
			pressDialog = MyDialogs.showDialog(this, "正在提交...");
			executorService.submit(new Runnable() {

				@Override
				public void run() {
					check = HttpManagerByHongYe.CheckNoGone(oid);
					if (check) {
						handler.sendEmptyMessage(104);
					} else {
						handler.sendEmptyMessage(105);
					}
				}
			});
		}
	}

	/**
	 * 提交待处理订单
	 */
	public void untreatedOrder(final String sid, final String oid, final String fname,
			final String ftel, final String fpcc, final String faddress, final String sname,
			final String stel, final String spcc, final String saddress, final String gname,
			final String gnums, final String gweight, final String gvolum, final String gtype,
			final String insured, final String pay_type, final String good_delivery,
			final String delivery, final String collection_money, final String money,
			final String remarks) {
		// The 22 arguments are positional and passed on in the same order. At the only call site,
		// the delivery slot carries the collection flag mcollect.
		if (!HttpTools.checkNetWork(this)) {
			T.showShort(this, "网络出现问题");
		} else {
			pressDialog = MyDialogs.showDialog(this, "正在提交...");
			executorService.submit(new Runnable() {

				@Override
				public void run() {
					mHmess = HttpManagerByHuiYe.getUntreated(sid,oid,fname,ftel,fpcc,faddress
							,sname,stel,spcc,saddress,gname,gnums,gweight,gvolum,gtype,insured,
							pay_type,good_delivery,delivery,collection_money,money,remarks);
					// Only a non-null reply with code "1" counts as success; every other case
					// becomes message 100, which reads mHmess to choose the toast.
					if (mHmess != null && mHmess.getCode().equals("1")) {
						handler.sendEmptyMessage(99);
					} else {
						handler.sendEmptyMessage(100);
					}
				}
			});
		}
	}
	/**
	 * 设置不可编辑
	 */
	public void setStatus() {
		// Disables the text inputs and makes the picker views unclickable. mOrder_state and
		// mGetDate are left alone, so callers set those themselves.
		mSigneeName.setEnabled(false);
		mSigneePhone.setEnabled(false);
		mRec_ress.setClickable(false);
		mGoodsName.setEnabled(false);
		mInsured.setEnabled(false);
		mSigneedetail.setEnabled(false);
		mGoods_num.setEnabled(false);
		mGoods_weight.setEnabled(false);
		mGoodvolum.setEnabled(false);
		mGoods_type.setClickable(false);
		mSettle_type.setClickable(false);
		mDelivery.setClickable(false);
		mCollecting.setClickable(false);
		mCollect.setEnabled(false);
		mMoney.setEnabled(false);
		mCar_type.setEnabled(false);
		mCar_weight.setEnabled(false);
		mDotGoods.setEnabled(false);
		mTrans_example.setEnabled(false);
		mWith.setEnabled(false);
		mHeight.setEnabled(false);
		mLength.setEnabled(false);
	}
	/**
	 * 提交待处理
	 */
	public void getUntreated(){
		// Reads the form, checks fields in a fixed order and shows only the first failing message.
		// It submits through untreatedOrder only when every check passes.
		String sName = mSigneeName.getText().toString();
		String stel = mSigneePhone.getText().toString();
		String spcc = mSigneeAddress.getText().toString();
		// Spaces are removed from the consignee region text before it is sent.
		String spcc_s = spcc.replace(" ","");
		String sadress = mSigneedetail.getText().toString();
		String type = mOrder_state.getText().toString();
		String gname = mGoodsName.getText().toString();
		String insured = mInsured.getText().toString();
		String Goodsnum = mGoods_num.getText().toString();
		String Goodsweight = mGoods_weight.getText().toString();
		String width = mWith.getText().toString();
		String height = mHeight.getText().toString();
		String length = mLength.getText().toString();
		// Built in the same "L|W|H" form the handler parses, e.g. "12|3|4".
		String volum = length+"|"+width+"|"+height;
		String collect = mCollecting.getText().toString();
		collect_money = mCollect.getText().toString();
		String order_m = mMoney.getText().toString();
		String Ctype = mCar_type.getText().toString();
		String place =mDotGoods.getText().toString();
		String Texample = mTrans_example.getText().toString();
		
		if (StringUtils.isEmpty(sName)) {
			T.showShort(this, "收货人不能为空");
		}else if (StringUtils.isEmpty(stel)) {
			T.showShort(this, "收货人联系电话不能为空");
		}else if (!StringUtils.checkPhone(stel)) {
			T.showShort(this, "收货人联系电话格式不正确");
		}else if (StringUtils.isEmpty(spcc)) {
			T.showShort(this, "收货人地址不能为空");
		}else if (StringUtils.isEmpty(sadress)) {
			T.showShort(this, "收货人详细地址不能为空");
		}else if (StringUtils.isEmpty(gname)) {
			T.showShort(this, "货物名称不能为空");
		}else if (StringUtils.isEmpty(insured)) {
			T.showShort(this, "保价金额不能为空");
		}else if (StringUtils.isEmpty(Goodsnum)) {
			T.showShort(this, "货物件数不能为空");
		}else if (StringUtils.isEmpty(Goodsweight)) {
			T.showShort(this, "货物重量不能为空");
		}else if (StringUtils.isEmpty(length)) {
			T.showShort(this, "货物长度不能为空");
		}else if (StringUtils.isEmpty(width)) {
			T.showShort(this, "货物宽度不能为空");
		}else if (StringUtils.isEmpty(height)) {
			T.showShort(this, "货物高度不能为空");
		}else if (mcollect.equals("1") && StringUtils.isEmpty(collect_money)) {
			T.showShort(this, "代收金额不能为空");
		}else if (StringUtils.isEmpty(order_m)) {
			T.showShort(OrderDetailsActivity.this, "订单金额不能为空");
		}else if (StringUtils.isEmpty(Texample)) {
			// Remarks are required; an empty value stops the submit with this prompt.
			T.showShort(this, "货物说明");
		}else {
			// Sender fields come from the loaded mData, not the form. The sender pcc is passed
			// with its "|" separators intact.
			untreatedOrder(sid, oid, mData.getOrder_name(),mData.getOrder_tel(), mData.getOrder_pcc(),
					mData.getOrder_address(), sName,stel, spcc_s, sadress,gname,Goodsnum, Goodsweight,
					volum, good_type, insured, goods_pay, good_delivery, mcollect, collect_money,
					order_m, Texample);
		}
		
	}
}
