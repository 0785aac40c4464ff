package com.pay.paytypelibrary;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the payment cashier SDK (a billing service, not rebuilt here). It opens the cashier
 * for a result and pays nothing; the answer reaches the activity's onActivityResult.
 */
public class PayUtil {

    public static void CashierPay(Activity activity, String request) {
        activity.startActivityForResult(
                new Intent("com.pay.paytypelibrary.CASHIER").putExtra("request", request), 10);
    }
}
