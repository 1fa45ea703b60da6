/*
 * Supplies the app's one React Native host, which runs without developer support and registers the
 * core React package plus the download and pay native packages, so JavaScript can call into those
 * modules.
 */
package com.selvovan.sharecharger;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.selvovan.sharecharger.download.DownloadPackage;
import com.selvovan.sharecharger.pay.PayPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  /**
   * Built once with the application and handed out by every getReactNativeHost call, so all
   * screens share this host and its package list.
   */
  private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      // No development server: the bundle is loaded from assets.
      return false;
    }

    @Override
    protected List<ReactPackage> getPackages() {
      return Arrays.<ReactPackage>asList(
          new MainReactPackage(),
          new DownloadPackage(),
          new PayPackage()
      );
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}
