/*
 * Exercises the payment round trip through the launched entry activity: pay feeds an order to
 * JSHelper.cashierPay and captures the cashier intent it starts, answer feeds a result back for
 * that intent, and message reads the dialog text that result produces.
 */
package com.zalsarel.prod;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CashierTest {

    /** Pays the order from the activity, as a page does; gives what the cashier was started with. */
    private static IntentForResult pay(Activity activity, String order) {
        JSHelper.cashierPay(order);
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Plays the cashier answering with data; gives the dialog that the activity shows. */
    private static AlertDialog answer(int resultCode, Intent data) {
        Activity activity = StartTest.launch();
        // receiveResult needs an intent the activity actually started, so an empty order is paid
        // first to get one.
        IntentForResult started = pay(activity, "{}");
        // Clearing recorded dialogs lets getLatestAlertDialog return null when the result shows
        // none, instead of an older dialog.
        ShadowAlertDialog.reset();
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(String payResult) {
        return shadowOf(answer(RESULT_OK, new Intent().putExtra("pay_result", payResult)))
                .getMessage().toString();
    }

    @Test
    public void cashierGetsTheRequestAndTheLogLeavesOutTheKey() {
        IntentForResult started = pay(StartTest.launch(), "{\"mer_no\":\"6888\",\"mer_key\":\"k\",\"order_amt\":\"0.01\"}");
        assertEquals(MyPandoraEntryActivity.UNION_CODE, started.requestCode);
        JSONObject request = JSONObject.parseObject(started.intent.getStringExtra("request"));
        assertEquals("6888", request.getString("mer_no"));
        assertEquals("0.01", request.getString("order_amt"));
        assertEquals("k", request.getString("mer_key"));
        // No sign field is sent, while activity_no and benefit_amount are present as empty strings
        // rather than absent.
        assertNull(request.getString("sign"));
        assertEquals("sandcash://scpay", request.getString("jump_scheme"));
        assertEquals("", request.getString("activity_no"));
        assertEquals("", request.getString("benefit_amount"));
        // With mer_key removed the request must equal the first log entry under this tag, so the
        // log holds every other field but not the key; parsed objects compare regardless of key
        // order.
        request.remove("mer_key");
        assertEquals(request, JSONObject.parseObject(ShadowLog.getLogsForTag("=====orderJson====").get(0).msg));
    }

    @Test
    public void answerShowsItsMessageUntilConfirmed() {
        assertEquals("支付成功", message("success"));
        assertEquals("支付失败", message("fail"));
        assertEquals("用户取消支付", message("CANCEL"));
        // Any other pay_result, such as paid here or null below, gets the same fallback message.
        assertEquals("支付异常", message("paid"));
        AlertDialog dialog = answer(RESULT_OK, new Intent().putExtra("pay_result", (String) null));
        assertEquals("支付异常", shadowOf(dialog).getMessage().toString());
        Button ok = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        // Idling the main looper runs whatever the click posted before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noDialogWithoutExtrasOrOnCancel() {
        // No dialog for a null Intent, an Intent without extras, or a cancelled result even when
        // it reports success.
        assertNull(answer(RESULT_OK, null));
        assertNull(answer(RESULT_OK, new Intent()));
        assertNull(answer(RESULT_CANCELED, new Intent().putExtra("pay_result", "success")));
    }
}
