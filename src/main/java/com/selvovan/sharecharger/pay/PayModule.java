/*
 * Gives JavaScript one method, under the name "payModule", that opens the activity class
 * com.selvovan.sharecharger.pay.PayActivity on top of the current foreground activity. The class
 * is looked up by name at run time, so a missing class becomes an exception.
 */
package com.selvovan.sharecharger.pay;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.JSApplicationIllegalArgumentException;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class PayModule extends ReactContextBaseJavaModule {

    public PayModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "payModule";
    }

    @ReactMethod
    public void startActivityFromJS() {
        try {
            Activity currentActivity = getCurrentActivity();

            // With no foreground activity the call silently does nothing and JavaScript receives
            // no error.
            if (null != currentActivity) {
                Class toActivity = Class.forName("com.selvovan.sharecharger.pay.PayActivity");
                Intent intent = new Intent(currentActivity, toActivity);
                currentActivity.startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure, such as the class not being found or startActivity throwing, is
            // rethrown as this bridge exception carrying the original message.
            throw new JSApplicationIllegalArgumentException(
                    "不能打开Activity : " + e.getMessage());
        }
    }

}
