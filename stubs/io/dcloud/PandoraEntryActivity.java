package io.dcloud;

import android.app.Activity;

/** Stand-in for the hybrid web-app runtime's base activity (a host program, not rebuilt here). */
public class PandoraEntryActivity extends Activity {
}
