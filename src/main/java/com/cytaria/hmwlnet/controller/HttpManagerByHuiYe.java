/*
 * Order-detail, order-placing and phone-verification requests to the same parcel server, using the
 * same two-layer reply parsing as the HongYe helpers. Each method builds its request, posts it and
 * parses the HttpBean envelope into the static bean field. Status calls also reset the static
 * message field to null, then fill it from the json part. They return that HttpMessage, or a
 * boolean that is true only for code "1", and they catch and print their exceptions.
 */
package com.cytaria.hmwlnet.controller;

import com.alibaba.fastjson.JSONObject;
import com.cytaria.hmwlnet.bean.HttpBean;
import com.cytaria.hmwlnet.bean.HttpMessage;
import com.cytaria.hmwlnet.bean.OrderDetail;
import com.cytaria.hmwlnet.util.HttpTools;
import com.cytaria.hmwlnet.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpManagerByHuiYe {
	
	/**
	 * Envelope of the latest reply, overwritten by every call.
	 */
	private static HttpBean bean;

	private static HttpMessage message;
	    
	   
    /**
	 * 获取订单数据
	 * */
	public static OrderDetail getOrderData(String oid) {
		// Starts as an empty OrderDetail, so an empty reply still returns an object. There is no
		// try block here, so parse errors reach the caller.
		OrderDetail data = new OrderDetail();
		// The oid goes into the URL path rather than a form field, appended as given with no
		// encoding here.
		String result = HttpTools.toString(
				"http://www.parcelnet.example/index.php/Net/Order/orderDetail/oid/"
						+ oid, null, 1);
		if(!StringUtils.isEmpty(result)){
			bean = JSONObject.parseObject(result, HttpBean.class);
			data = JSONObject.parseObject(bean.getData(), OrderDetail.class);
		}
		return data;
	}
	
	   
	   /**
	 * 下单
	 * */
	public static HttpMessage getAddOrder(String fname, String ftel, String fpcc, String faddress,String sname,
			 String stel, String spcc, String saddress,String gname, String gnums, String gweight, String gvolum,
			 String insured, String gtype, String delivery, String pay_type) {
		// Values are sent under the server's parameter names exactly as given, with no checks
		// here.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fname",fname);
		map.put("ftel",ftel);
			map.put("fpcc",fpcc);
			map.put("faddress",faddress);
			map.put("sname",sname);
			map.put("stel",stel);
			map.put("spcc",spcc);
			map.put("saddress",saddress);
			map.put("gname",gname);
			map.put("gnums",gnums);
			map.put("gweight",gweight);
			map.put("gvolum",gvolum);
			map.put("insured",insured);
			map.put("gtype",gtype);
			map.put("delivery",delivery);
			map.put("pay_type", pay_type);
		// Cleared first so an empty reply or an exception returns null rather than the previous
		// call's message.
		message = null;
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Order/addOrder", map);
			if(!StringUtils.isEmpty(result)){
				bean = JSONObject.parseObject(result, HttpBean.class);
				message = JSONObject.parseObject(bean.getJson(), HttpMessage.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return message;
	}

	public static boolean getVerify(String net_tel) {
		// An empty reply or any exception leaves message null and gives false.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("net_tel", net_tel);
		message = null;
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Index/verifyNetTel", map);
			if(!StringUtils.isEmpty(result)){
				bean = JSONObject.parseObject(result, HttpBean.class);
				message = JSONObject.parseObject(bean.getJson(), HttpMessage.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return message != null && message.getCode().equals("1");
	}
	
	public static boolean getUpdatePwd(String net_tel, String new_pwd) {
		// Sends net_tel with the new password, using the same "1" success rule as getVerify.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("net_tel", net_tel);
		map.put("new_pwd", new_pwd);
		message = null;
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Index/resestPwd", map);
			if(!StringUtils.isEmpty(result)){
				bean = JSONObject.parseObject(result, HttpBean.class);
				message = JSONObject.parseObject(bean.getJson(), HttpMessage.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return message != null && message.getCode().equals("1");
	}
	//确认未接单
	public static HttpMessage getUntreated(String sid, String oid, String fname, String ftel,
			 String fpcc, String faddress, String sname, String stel,String spcc, 
			 String saddress, String gname, String gnums, String gweight,String gvolum, 
			 String gtype, String insured, String pay_type, String delivery,String collection,
			 String collection_money, String money, String remarks) {
		// Builds the same fields as getAddOrder plus sid, oid, collection, collection_money, money
		// and remarks, posted to the order confirm endpoint. Returns null on an empty reply or
		// failure.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("sid",sid);
		map.put("oid",oid);
			map.put("fname",fname);
			map.put("ftel",ftel);
			map.put("fpcc",fpcc);
			map.put("faddress",faddress);
			map.put("sname",sname);
			map.put("stel",stel);
			map.put("spcc",spcc);
			map.put("saddress",saddress);
			map.put("gname",gname);
			map.put("gnums",gnums);
			map.put("gweight",gweight);
			map.put("gvolum",gvolum);
			map.put("gtype",gtype);
			map.put("insured",insured);
			map.put("pay_type",pay_type);
			map.put("delivery", delivery);
			map.put("collection",collection);
			map.put("collection_money", collection_money);
			map.put("money", money);
			map.put("remarks", remarks);
		message = null;
		try {
			String result = HttpTools.post("http://www.parcelnet.example/index.php/Net/Order/orderConfirm", map);
			if(!StringUtils.isEmpty(result)){
				bean = JSONObject.parseObject(result, HttpBean.class);
				message = JSONObject.parseObject(bean.getJson(), HttpMessage.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return message;
	}

}
