/*
 * Checks the WeChat mini-program handoff that follows a cashier answer. Before each test a fake
 * WeChat package, signed with the value the SDK itself holds, is installed along with a content
 * provider that records a mini-program launch's arguments in the static launched field. answer
 * feeds an OrderInfo straight into the entry activity's onActivityResult and returns the
 * broadcasts the application sent, so each test reads both the broadcasts and launched.
 */
package com.zalsarel.prod;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;

import com.pay.paytypelibrary.OrderInfo;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WxPayTest {

    /**
     * Stays null unless the fake provider receives a launch query; reset before each test so a
     * value from one test cannot satisfy another.
     */
    private static String[] launched;

    /** Plays WeChat's provider: records what a mini-program launch hands it. */
    public static class WeChat extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] args, String o) {
            // Only the launch path is recorded; other queries leave launched unchanged.
            if (u.getPath().equals("/launchWXMiniprogram")) launched = args;
            return null;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Installs WeChat, with the signature that the SDK checks for. */
    @Before
    public void installWeChat() throws Exception {
        launched = null;
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[] {new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        // Registers the provider under the authority the SDK queries, so its launch calls land in
        // query above.
        Robolectric.setupContentProvider(WeChat.class, "com.tencent.mm.sdk.comm.provider");
    }

    private static List<Intent> answer(String tokenId) {
        OrderInfo order = new OrderInfo();
        order.setTokenId(tokenId);
        order.setWxAppId("wx42");
        order.setGhOriId("gh_7");
        order.setPathUrl("pages/pay?");
        order.setMiniProgramType("2");
        Activity activity = StartTest.launch();
        ((MyPandoraEntryActivity) activity).onActivityResult(100, RESULT_OK, new Intent().putExtra("orderInfo", order));
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void tokenLaunchesTheMiniProgramInWeChat() {
        List<Intent> sent = answer("abc");
        assertEquals("weixin://registerapp?appid=wx42", sent.get(0).getStringExtra("_mmessage_content"));
        // The path is pathUrl with token_id=abc appended; copyOf compares only the first four
        // arguments, padding with null if fewer came.
        assertArrayEquals(new String[] {"wx42", "gh_7", "pages/pay?token_id=abc", "2"}, Arrays.copyOf(launched, 4));
    }

    @Test
    public void emptyTokenReachesNothing() {
        assertTrue(answer("").isEmpty());
        assertNull(launched);
    }
}
