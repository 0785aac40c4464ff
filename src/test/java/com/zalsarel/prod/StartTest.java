/*
 * Launches the app as the home screen would, a helper the other tests share, and checks that the
 * launcher resolves to MyPandoraEntryActivity inside MyApplication, with
 * getCustomApplicationContext giving back that same activity.
 */
package com.zalsarel.prod;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the activity that the package manager resolves as the app's launcher. */
    static Activity launch() {
        // With no launcher activity declared this is null, and the next line throws
        // NullPointerException.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zalsarel.prod");
        try {
            // setup drives the activity through create, start and resume, so its onCreate work has
            // run.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void launcherStartsTheEntryActivityInsideMyApplication() {
        Activity activity = launch();
        assertTrue(activity instanceof MyPandoraEntryActivity);
        assertTrue(((MyPandoraEntryActivity) activity).application() instanceof MyApplication);
        assertSame(activity, MyPandoraEntryActivity.getCustomApplicationContext());
    }
}
