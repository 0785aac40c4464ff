/*
 * An Application subclass that adds nothing to the platform's Application behaviour.
 */
package com.zalsarel.prod;

import android.app.Application;

public class MyApplication extends Application {
}
