/*
 * Robolectric test that launches MainActivity through its full lifecycle and checks two things:
 * the root view placed in the content frame runs the JS component registered as zdzm_sharecharger,
 * and the application's host lists both the download and pay packages.
 */
package com.selvovan.sharecharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.soloader.SoLoader;
import com.selvovan.sharecharger.download.DownloadPackage;
import com.selvovan.sharecharger.pay.PayPackage;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void launchShowsTheReactComponentWithBothPackages() throws Exception {
    // Test mode makes SoLoader skip loading native libraries, which a JVM test run cannot provide
    // while the React host starts.
    SoLoader.setInTestMode();
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    ViewGroup content = activity.findViewById(android.R.id.content);
    ReactRootView root = (ReactRootView) content.getChildAt(0);
    // getJSModuleName and getPackages are not public, so both are read through reflection with
    // setAccessible.
    Method name = ReactRootView.class.getDeclaredMethod("getJSModuleName");
    name.setAccessible(true);
    assertEquals("zdzm_sharecharger", name.invoke(root));

    ReactNativeHost host = ((MainApplication) activity.getApplication()).getReactNativeHost();
    Method packages = ReactNativeHost.class.getDeclaredMethod("getPackages");
    packages.setAccessible(true);
    List<?> listed = (List<?>) packages.invoke(host);
    assertTrue(listed.stream().anyMatch(p -> p instanceof DownloadPackage));
    assertTrue(listed.stream().anyMatch(p -> p instanceof PayPackage));
  }
}
