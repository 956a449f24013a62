/*
 * Static helpers that post form fields to the parcel server's Net endpoints and turn the JSON
 * replies into beans. Every reply is read in two layers: it is parsed into an HttpBean whose json
 * part is parsed again into an HttpMessage carrying the status code, and whose data part holds the
 * payload as JSON text. The parsed envelope and message are kept in two static fields that every
 * call overwrites, so they describe only the latest request. The map-based calls never throw;
 * failures come back as an empty list, null, a default code or a status text, so callers cannot
 * tell a network or parse error from an empty answer.
 */
package com.cytaria.hmwlnet.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cytaria.hmwlnet.bean.FinanceBean;
import com.cytaria.hmwlnet.bean.HttpBean;
import com.cytaria.hmwlnet.bean.HttpMessage;
import com.cytaria.hmwlnet.bean.OrderInfo;
import com.cytaria.hmwlnet.bean.UserInfo;
import com.cytaria.hmwlnet.util.HttpTools;
import com.cytaria.hmwlnet.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpManagerByHongYe {
    /**
     * Envelope of the most recent reply; every method replaces it, so it is shared state across
     * all calls.
     */
    private static HttpBean bean;

	/**
	 * Status part of the most recent reply. The boolean checks reset it to null before posting, so
	 * a failed request there can't reuse an earlier call's code.
	 */
	private static HttpMessage message;
	
	/*
	 * 
	 * 登录方法
	 * */
	public static Map<String, Object> ToLogin(String username, String userpwd, String token) {
		// On success, status holds the server code and userInfo and orders hold the parsed user
		// and its orders. On any failure only status is set, to an error text, so callers must
		// check it before reading the other keys.
		Map<String, Object> data = new HashMap<String, Object>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("username", username);
		map.put("userpwd", userpwd);
		map.put("p_token", token);
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Login/login", map);
			bean = JSONObject.parseObject(result, HttpBean.class);
			message = JSONObject.parseObject(bean.getJson(), HttpMessage.class);
			UserInfo userInfo = JSONObject.parseObject(bean.getData(), UserInfo.class);
			// The user's orders arrive as a JSON array string inside the user record and are
			// parsed a second time; with no user record the list is null rather than empty.
			List<OrderInfo> list = userInfo == null ? null : JSONArray.parseArray(userInfo.getOrders(), OrderInfo.class);
			// If the reply had no json part, message is null and this line throws, which lands in
			// the catch and reports the error text instead of a code.
			data.put("status", message.getCode());
			data.put("userInfo", userInfo);
			data.put("orders", list);
		} catch (Exception e) {
			data.put("status", "数据异常！");
		}
		return data;

	}

	/**
	 * 在途件
	 * */
	public static List<OrderInfo> getOrders(String sid, int pageNow) {
    	// Starts empty, so a failed post, a parse error or an empty data field all return an empty
    	// list; callers can't tell these apart from a page with no orders.
    	List<OrderInfo> list = new ArrayList<OrderInfo>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sid", sid);
		map.put("pageNow", pageNow);
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Order/orderList", map);
			bean = JSONObject.parseObject(result, HttpBean.class);
			// Only a non-empty data field is parsed; otherwise the empty list is returned.
			if(!StringUtils.isEmpty(bean.getData())){
				 list = JSONArray.parseArray(bean.getData(), OrderInfo.class);
			}
		} catch (Exception e) {
			
		}
		return list;
	}
	
	/**
	 * 装货
	 * */
	public static List<OrderInfo> getZHOrders(String sid, int pageNow) {
    	// Same request shape and empty-list fallback as getOrders, sent to the load list endpoint.
    	List<OrderInfo> list = new ArrayList<OrderInfo>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sid", sid);
		map.put("pageNow", pageNow);
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Order/loadList", map);
			bean = JSONObject.parseObject(result, HttpBean.class);
			if(!StringUtils.isEmpty(bean.getData())){
				 list = JSONArray.parseArray(bean.getData(), OrderInfo.class);
			}
		} catch (Exception e) {
			
		}
		return list;
	}
	
	/**
	 * 接收派件
	 * */
	public static List<OrderInfo> getJSOrders(String sid, int pageNow) {
    	// Same pattern as getOrders, against the accept list endpoint.
    	List<OrderInfo> list = new ArrayList<OrderInfo>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sid", sid);
		map.put("pageNow", pageNow);
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Order/acceptList", map);
			bean = JSONObject.parseObject(result, HttpBean.class);
			if(!StringUtils.isEmpty(bean.getData())){
				 list = JSONArray.parseArray(bean.getData(), OrderInfo.class);
			}
		} catch (Exception e) {
			
		}
		return list;
	}
	
	/**
	 * 退款
	 * */
	public static List<OrderInfo> getTKOrders(String sid, int pageNow) {
    	// Same pattern as getOrders, against the refund list endpoint.
    	List<OrderInfo> list = new ArrayList<OrderInfo>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sid", sid);
		map.put("pageNow", pageNow);
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Order/refundList", map);
			bean = JSONObject.parseObject(result, HttpBean.class);
			if(!StringUtils.isEmpty(bean.getData())){
				 list = JSONArray.parseArray(bean.getData(), OrderInfo.class);
			}
		} catch (Exception e) {
			
		}
		return list;
	}
	
	/**
	 * 未处理
	 * */
	public static List<OrderInfo> getWCLOrders(String sid, int pageNow) {
    	// Same pattern as getOrders, against the dispose list endpoint.
    	List<OrderInfo> list = new ArrayList<OrderInfo>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sid", sid);
		map.put("pageNow", pageNow);
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Order/disposeList", map);
			bean = JSONObject.parseObject(result, HttpBean.class);
			if(!StringUtils.isEmpty(bean.getData())){
				 list = JSONArray.parseArray(bean.getData(), OrderInfo.class);
			}
		} catch (Exception e) {
			
		}
		return list;
	}


	/**
	 * 已确认
	 * */
	public static List<OrderInfo> getQROrders(String sid, int pageNow) {
    	// Same pattern as getOrders, against the affirm list endpoint.
    	List<OrderInfo> list = new ArrayList<OrderInfo>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sid", sid);
		map.put("pageNow", pageNow);
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Order/affirmList", map);
			bean = JSONObject.parseObject(result, HttpBean.class);
			if(!StringUtils.isEmpty(bean.getData())){
				 list = JSONArray.parseArray(bean.getData(), OrderInfo.class);
			}
		} catch (Exception e) {
			
		}
		return list;
	}

	/**
	 * 代收款
	 * */
	public static List<OrderInfo> getDSOrders(String sid, int pageNow) {
    	// Same pattern as getOrders, against the collection list endpoint.
    	List<OrderInfo> list = new ArrayList<OrderInfo>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sid", sid);
		map.put("pageNow", pageNow);
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Order/collectionList", map);
			bean = JSONObject.parseObject(result, HttpBean.class);
			if(!StringUtils.isEmpty(bean.getData())){
				 list = JSONArray.parseArray(bean.getData(), OrderInfo.class);
			}
		} catch (Exception e) {
			
		}
		return list;
	}

	/**
	 * 根据oid搜索订单
	 * */
	public static List<OrderInfo> getOrderByOid(String oid) {
		// Searches by oid alone, with no sid or paging. The data is still parsed as an array, so
		// results come back as a list, which is empty when nothing matches or the call fails.
		List<OrderInfo> list = new ArrayList<OrderInfo>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("oid", oid);
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Order/getOrderByOid", map);
			bean = JSONObject.parseObject(result, HttpBean.class);
			if(!StringUtils.isEmpty(bean.getData())){
				list = JSONArray.parseArray(bean.getData(), OrderInfo.class);
			}
		} catch (Exception e) {
			
		}
		return list;
	}
	
	
	public static FinanceBean getFinanceToTal(String sid, String monthNow){
    	// Stays null when the post or parsing fails, so callers must null-check. monthNow is
    	// passed through unchanged as text.
    	FinanceBean finance = null;
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sid", sid);
		map.put("monthNow", monthNow);
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Finance/getHistoryTotal", map);
			bean = JSONObject.parseObject(result, HttpBean.class);
			finance = JSONObject.parseObject(bean.getData(), FinanceBean.class);
		} catch (Exception e) {
			
		}
		return finance;
	}
	
	
	public static String ChangePwd(String uid, String old_pwd, String new_pwd){
		// A failed request returns "0"; otherwise the server's own code string comes back, so
		// callers can't tell a failure from a reply whose code is also "0".
		String status = "0";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("uid", uid);
		map.put("old_pwd", old_pwd);
		map.put("new_pwd", new_pwd);
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Index/alertPassword", map);
			
			bean = JSONObject.parseObject(result, HttpBean.class);
			message = JSONObject.parseObject(bean.getJson(), HttpMessage.class);
			status = message.getCode();
		} catch (Exception e) {
			
		}
		return status;
	}
	
	public static String ChangeAdress(String sid, String net_pcc, String address){
		// Same "0" fallback as ChangePwd; sends net_pcc and address along with the sid.
		String status = "0";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sid", sid);
		map.put("net_pcc", net_pcc);
		map.put("address", address);
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Index/alterNetInfo", map);
			
			bean = JSONObject.parseObject(result, HttpBean.class);
			message = JSONObject.parseObject(bean.getJson(), HttpMessage.class);
			status = message.getCode();
		} catch (Exception e) {
			
		}
		return status;
	}
	
	
	public static String ChangePhone(String uid, String net_tel){
		// Same "0" fallback as ChangePwd; the user is identified by uid rather than sid.
		String status = "0";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("uid", uid);
		map.put("net_tel", net_tel);
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Index/alertNetTel", map);
			
			bean = JSONObject.parseObject(result, HttpBean.class);
			message = JSONObject.parseObject(bean.getJson(), HttpMessage.class);
			status = message.getCode();
		} catch (Exception e) {
			
		}
		return status;
	}
	public static boolean codeCheck(String phone, String code){
		// Unlike the map-based calls, this one builds Apache NameValuePair form fields and posts
		// them through getNetString_post. An empty result counts as failure, and the request goes
		// to a different host from the other endpoints.
		List<NameValuePair> nv = new ArrayList<NameValuePair>();
		nv.add(new BasicNameValuePair("code",code));
		nv.add(new BasicNameValuePair("mobile",phone));
		
		// Cleared first so that a failed request here returns false instead of reusing the
		// previous call's message.
		message = null;
		String result = HttpTools.getNetString_post(nv, "http://203.0.113.10/index.php/Api/Login/sms");
		if(!StringUtils.isEmpty(result)){
			try {
				bean = JSON.parseObject(result, HttpBean.class);
				message = JSON.parseObject(bean.getJson(), HttpMessage.class);
			} catch (Exception e) {
				
			}
		}
		// True only when a message was parsed and its code is exactly "1".
		return message != null && message.getCode().equals("1");
	}
	
	//揽件放货接口
	public static boolean CheckGone(String otype, String oid){
		// Same form-post pattern and "1" success rule as codeCheck, sending otype and oid.
		List<NameValuePair> nv = new ArrayList<NameValuePair>();
		nv.add(new BasicNameValuePair("otype",otype));
		nv.add(new BasicNameValuePair("oid",oid));
		
		message = null;
		String result = HttpTools.getNetString_post(nv, "http://www.parcelnet.example/index.php/Net/Order/drawGo");
		if(!StringUtils.isEmpty(result)){
			try {
				bean = JSON.parseObject(result, HttpBean.class);
				message = JSON.parseObject(bean.getJson(), HttpMessage.class);
			} catch (Exception e) {
				
			}
		}
		return message != null && message.getCode().equals("1");
	}
	
	//留件接口
		public static boolean CheckNoGone(String oid){
			// Same pattern as CheckGone, sending only the oid.
			List<NameValuePair> nv = new ArrayList<NameValuePair>();
			nv.add(new BasicNameValuePair("oid",oid));
			
			message = null;
			String result = HttpTools.getNetString_post(nv, "http://www.parcelnet.example/index.php/Net/Order/awayNo");
			if(!StringUtils.isEmpty(result)){
				try {
					bean = JSON.parseObject(result, HttpBean.class);
					message = JSON.parseObject(bean.getJson(), HttpMessage.class);
				} catch (Exception e) {
					
				}
			}
			return message != null && message.getCode().equals("1");
		}
		
	public static UserInfo SettingInfo(String uid){
		// Returns null when the result is empty or parsing fails. The user record comes from the
		// data part, and the message field is left untouched.
		List<NameValuePair> nv = new ArrayList<NameValuePair>();
		nv.add(new BasicNameValuePair("uid",uid));
		UserInfo info = null;
		String result = HttpTools.getNetString_post(nv, "http://www.parcelnet.example/index.php/Net/Index/getUserInfo");
		if(!StringUtils.isEmpty(result)){
			try {
				bean = JSON.parseObject(result, HttpBean.class);
				info = JSON.parseObject(bean.getData(), UserInfo.class);
			} catch (Exception e) {
				
			}
		}
		return info;
	}
}
