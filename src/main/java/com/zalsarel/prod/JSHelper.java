package com.zalsarel.prod;

import android.app.Activity;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.pay.paytypelibrary.PayUtil;

public class JSHelper {

   private static final String TAG = "JSHelper";

    /**
     * Copies a fixed set of fields from the caller's JSON into a new request and hands it to the
     * cashier. Keys missing from the input are copied as null. An order that can't be read is
     * logged and not sent.
     */
    public static void cashierPay(String orderInfo){
        JSONObject orderJsonObject = JSONObject.parseObject(orderInfo);
        JSONObject orderJson = new JSONObject();
       try {
           orderJson.put("version", orderJsonObject.getString("version"));                  // 版本号
           orderJson.put("sign_type", orderJsonObject.getString("sign_type"));               // 签名类型
           orderJson.put("mer_no", orderJsonObject.getString("mer_no"));                   // 商户号
           orderJson.put("mer_key", orderJsonObject.getString("mer_key"));                  // 商户key
           orderJson.put("mer_order_no", orderJsonObject.getString("mer_order_no"));             // 订单号
           orderJson.put("create_time", orderJsonObject.getString("create_time"));             // 订单创建时间
           orderJson.put("expire_time", orderJsonObject.getString("expire_time"));            // 订单过期时间
           orderJson.put("order_amt", orderJsonObject.getString("order_amt"));               // 订单金额
           orderJson.put("notify_url", orderJsonObject.getString("notify_url"));              // 异步通知地址
           orderJson.put("return_url", orderJsonObject.getString("return_url"));              // 网页跳转通知地址
           orderJson.put("create_ip", orderJsonObject.getString("create_ip"));               // 发起交易ip
           orderJson.put("goods_name", orderJsonObject.getString("goods_name"));              // 商品名称
           orderJson.put("store_id", orderJsonObject.getString("store_id"));                // 门店号
           orderJson.put("product_code", orderJsonObject.getString("product_code"));           // 产品编号
           orderJson.put("clear_cycle", orderJsonObject.getString("clear_cycle"));            // 清算模式
           orderJson.put("sign", orderJsonObject.getString("sign"));                    // 交易签名
           orderJson.put("pay_extra", orderJsonObject.getString("pay_extra"));
           orderJson.put("accsplit_flag",orderJsonObject.getString("accsplit_flag"));
           // These three values are fixed here and never taken from orderInfo.
           orderJson.put("jump_scheme", "sandcash://scpay");
           orderJson.put("activity_no", "");
           orderJson.put("benefit_amount", "");
           // 日志中不输出商户key
           JSONObject logJson = orderJson.clone();
           logJson.remove("mer_key");
           Log.e("=====orderJson====",logJson.toString());
       }catch (Exception e){
           Log.e(TAG, "cashierPay: order not sent", e);
           return;
       }
        // The cast needs the context stored by MyPandoraEntryActivity.onCreate. Before that runs
        // the context is null.
        PayUtil.CashierPay((Activity) MyPandoraEntryActivity.getCustomApplicationContext(), orderJson.toString());
    }


}
