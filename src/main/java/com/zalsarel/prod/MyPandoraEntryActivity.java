/*
 * Extends the host entry activity to keep a static reference to itself, which other code casts to
 * Activity to start the cashier. Payment results return through onActivityResult, and only OK
 * results that carry an Intent are handled. Request code 10 maps the "pay_result" extra to a
 * message shown in a dialog. Request code 100 reads an OrderInfo and passes it to startWxpay to
 * open a mini program.
 */
package com.zalsarel.prod;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pay.paytypelibrary.OrderInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;

import io.dcloud.PandoraEntryActivity;

public class MyPandoraEntryActivity extends PandoraEntryActivity {

    private static final String TAG = "MyPandoraEntryActivity";
    public static final int UNION_CODE = 10;
    /**
     * Holds the most recently created instance and is null until onCreate runs; callers cast it to
     * Activity.
     */
    private static Context mContext;

    public MyApplication application() {
        return(MyApplication) getApplication();
    }


    /**
     * Despite its name, returns the activity stored in onCreate, not the application context.
     */
    public static Context getCustomApplicationContext(){
        return mContext;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mContext = this;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        Log.i(TAG, "requestCode:" + requestCode);
        // Results that carry no Intent are ignored, so no dialog appears for them.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UNION_CODE:
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    String result = bundle.getString("pay_result");
                    Log.i(TAG, "result:" + result);
                    // The default message stays for a null result or any value other than success,
                    // fail or cancel; matching ignores case, so "SUCCESS" gives the success
                    // message.
                    String msg = "支付异常";
                    if (result != null) {
                        if (result.equalsIgnoreCase("success")) {

                            msg = "支付成功";
                        }
                        else if (result.equalsIgnoreCase("fail")) {
                            msg = "支付失败";
                        }
                        else if (result.equalsIgnoreCase("cancel")) {
                            msg = "用户取消支付";

                        }
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(msg);
                    builder.setInverseBackgroundForced(true);
                    builder.setNegativeButton("确定", new
                            DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                    break;
                case 100:
                    OrderInfo orderInfo = (OrderInfo) data.getSerializableExtra("orderInfo");
                    if (null != orderInfo) {
                        // A non-empty token id is checked first, so it wins over an H5 token id.
                        if (!TextUtils.isEmpty(orderInfo.getTokenId())) {
                            startWxpay(MyPandoraEntryActivity.this, orderInfo);
                        } else if (!TextUtils.isEmpty(orderInfo.getH5UrlTokenId())) {
                        }
                    }
                    break;
            }
        }
    }


    /**
     * 拉起微信小程序进行支付
     */
    public static void startWxpay(Context context, OrderInfo order) {
        String wxAppId = order.getWxAppId();
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wxAppId);
        // The app id comes from the order, so each payment registers the id that the order
        // carries.
        iwxapi.registerApp(wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = order.getGhOriId();
        // The token is appended directly, so the path must already end in ? or &; for example,
        // "pages/pay?" with token "abc" gives "pages/pay?token_id=abc".
        req.path = order.getPathUrl() + "token_id=" + order.getTokenId();
        // The mini program type must be a numeric string; null or non-numeric text throws
        // NumberFormatException before the request is sent.
        req.miniprogramType = Integer.parseInt(order.getMiniProgramType());
        iwxapi.sendReq(req);
    }

}
