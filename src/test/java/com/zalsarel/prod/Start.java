package com.zalsarel.prod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the app in its host, Robolectric, and does what a web page does, passing
 * JSHelper.cashierPay the order given as -Dorder='{...}'. Not part of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = StartTest.launch();
        System.out.println("activity: " + activity + " in " + activity.getApplication());
        JSHelper.cashierPay(System.getProperty("order", "{}"));
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        System.out.println("reached the cashier: "
                + (started == null ? "nothing" : started.intent.getStringExtra("request")));
    }
}
