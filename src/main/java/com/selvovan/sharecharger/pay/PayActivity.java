package com.selvovan.sharecharger.pay;

import android.app.Activity;

/**
 * The pay screen, opened from JavaScript by PayModule.startActivityFromJS().
 */
public class PayActivity extends Activity {
}
