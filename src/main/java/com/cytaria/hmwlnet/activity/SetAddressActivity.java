/*
 * Changes the branch's address. The current address arrives through the intent, a dialog fills the
 * province, city and county label, and a text field holds the street detail. Saving sends sid, the
 * region text without spaces and the detail on executorService. The handler closes the screen on
 * result 1 and otherwise shows a failure toast.
 */
package com.cytaria.hmwlnet.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cytaria.hmwlnet.R;
import com.cytaria.hmwlnet.basic.BaseActivity;
import com.cytaria.hmwlnet.controller.HttpManagerByHongYe;
import com.cytaria.hmwlnet.ioc.ContentView;
import com.cytaria.hmwlnet.ioc.HMWLNetObject;
import com.cytaria.hmwlnet.ioc.OnClick;
import com.cytaria.hmwlnet.util.HttpTools;
import com.cytaria.hmwlnet.util.StringUtils;
import com.cytaria.hmwlnet.util.T;
import com.cytaria.hmwlnet.weight.HeadDialog;
import com.cytaria.hmwlnet.weight.MyAlertDialog;
import com.cytaria.hmwlnet.weight.MyDialogs;

/*
 * 修改地址
 */
@ContentView(R.layout.aty_address_change_net)
public class SetAddressActivity extends BaseActivity {

	private View view;
	@HMWLNetObject(R.id.tv_oldadress)
	private TextView tv_oldadress;
	@HMWLNetObject(R.id.btn_changeaddress)
	private Button btn_changeaddress;
	@HMWLNetObject(R.id.et_adressinfo)
	private EditText et_adressinfo;
	@HMWLNetObject(R.id.tv_change_address)
	private TextView tv_change_address;
	private MyAlertDialog addressDialog;
	private HeadDialog pressDialog;
	String sid = "";
	/**
	 * Server result code, written by the worker thread and read by the handler.
	 */
	String status = "";

	@OnClick({ R.id.tv_change_address, R.id.btn_changeaddress })
	public void click(View v) {
		switch (v.getId()) {
		case R.id.tv_change_address:
			// A new dialog and picker view are built on every tap; Cancel only closes it, and Save
			// copies CITY into the label.
			view = dialogm();
			addressDialog = new MyAlertDialog(SetAddressActivity.this)
					.builder().setTitle("立即发货")
					.setView(view)
					.setNegativeButton("取消", new View.OnClickListener() {

						public void onClick(View v) {
						}
					});
			addressDialog.setPositiveButton("保存",
					new View.OnClickListener() {
						public void onClick(View v) {
							tv_change_address.setText(CITY);
						}
					});
			addressDialog.show();
			break;
		case R.id.btn_changeaddress:
			// The label still holding the literal 修改 means no region has been picked, so the
			// request is refused with a toast.
			if(tv_change_address.getText().toString().equals("修改")) {
				T.showShort(SetAddressActivity.this, "请选择省市县地址！");
			} else if(StringUtils.isEmpty(et_adressinfo.getText().toString())) {
				T.showShort(SetAddressActivity.this, "请输入具体地址！");
			}else {
				// Spaces are stripped from the region text, so a label reading "A B C" is sent as
				// "ABC"; the detail text is sent as typed.
				changeAddress(sid, tv_change_address.getText().toString().replace(" ", ""), et_adressinfo.getText().toString()); 
			}
			break;
		default:
			break;
		}
	}
	
	// 修改网点地址
	private void changeAddress(final String sid, final String net_pcc, final String address) {
		// With no network only a toast is shown: no dialog opens and the handler gets no message.
		if (!HttpTools.checkNetWork(SetAddressActivity.this)) {
			T.showShort(SetAddressActivity.this, "网络出现问题");
		} else {
			pressDialog = MyDialogs.showDialog(SetAddressActivity.this,"正在修改网点地址...");
			executorService.submit(new Runnable() {
				@Override
				public void run() {
					status = HttpManagerByHongYe.ChangeAdress(sid, net_pcc, address);
					// Only the exact string 1 counts as success; any other value, including 0 and
					// 2, is sent as 98.
					if(status.equals("1"))
						handler.sendEmptyMessage(97);
					else {
						handler.sendEmptyMessage(98);
					}
				}
			});
		}
	}
	
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 97:
				pressDialog.dismiss();
				T.showShort(SetAddressActivity.this, "修改成功");
				// Closes this screen once the change is saved.
				finish();
				break;
			case 98:
				pressDialog.dismiss();
				// Only codes 0 (failure) and 2 (no effect) get a toast; any other code just closes
				// the dialog and leaves the screen open.
				if("0".equals(status)) {
					T.showShort(SetAddressActivity.this, "修改失败！");
				}
				if("2".equals(status)) {
					T.showShort(SetAddressActivity.this, "修改无效");
				}
				
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void initViewStatic(Bundle savedInstanceState) {
		// sid comes from the login preferences and is an empty string if none is stored.
		SharedPreferences sp = this.getSharedPreferences("login_info",
				MODE_PRIVATE);
		sid = sp.getString("sid", "");
		// Requires an address extra; the old address is only displayed and is not sent with the
		// change.
		String address = getIntent().getExtras().getString("address");
		tv_oldadress.setText(address);
	}

}
