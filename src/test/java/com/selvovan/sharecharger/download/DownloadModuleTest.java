/*
 * Drives the download native module through reflection the way the bridge would, then inspects the
 * requests Robolectric's shadow DownloadManager recorded. The apk test checks destination, MIME
 * type and notification visibility, and that the id stored under "refernece" in the
 * downloadComplete preferences follows the newest request. The image test checks that each file
 * takes its name from the URL's last path segment.
 */
package com.selvovan.sharecharger.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest;

@RunWith(RobolectricTestRunner.class)
public class DownloadModuleTest {

  private final ReactApplicationContext context =
      new ReactApplicationContext(RuntimeEnvironment.getApplication());
  private final DownloadManager manager =
      (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

  /** Calls a @ReactMethod of the module named "DownloadModule", as React Native's bridge does. */
  private void call(String methodName, String url) throws Exception {
    // Each call builds a new module from the package; index 0 relies on the package listing the
    // download module first.
    NativeModule module = new DownloadPackage().createNativeModules(context).get(0);
    assertEquals("DownloadModule", module.getName());
    // Every declared @ReactMethod with a matching name gets the URL; if none matches, nothing runs
    // and the later assertions fail instead.
    for (Method method : module.getClass().getDeclaredMethods()) {
      if (method.isAnnotationPresent(ReactMethod.class) && method.getName().equals(methodName)) {
        method.setAccessible(true);
        method.invoke(module, url);
      }
    }
  }

  /**
   * The tests treat the first enqueue as id 0 and the second as id 1, matching the ids the module
   * saves to preferences.
   */
  private ShadowRequest request(long id) {
    return shadowOf(shadowOf(manager).getRequest(id));
  }

  @Test
  public void downloadApkQueuesItAndKeepsTheLatestId() throws Exception {
    call("downLoadApk", "http://example.com/app-1.apk");

    ShadowRequest apk = request(0);
    assertTrue(apk.getDestination().toString().endsWith("Download/zdzm/zdzm.apk"));
    assertEquals("application/vnd.android.package-archive", apk.getMimeType());
    assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED,
        apk.getNotificationVisibility());
    // The default of -1 tells a missing preference apart from a stored id of 0.
    assertEquals(0, context.getSharedPreferences("downloadComplete", 0).getLong("refernece", -1));

    call("downLoadApk", "http://example.com/app-2.apk");
    assertEquals(1, context.getSharedPreferences("downloadComplete", 0).getLong("refernece", -1));
  }

  @Test
  public void downloadImageIsNamedAfterTheUrlsLastSegment() throws Exception {
    call("downLoadImage", "http://example.com/img/a.png");
    call("downLoadImage", "http://example.com/b.jpg");

    assertEquals(2, shadowOf(manager).getRequestCount());
    assertTrue(request(0).getDestination().toString().endsWith("zdzm/a.png"));
    assertTrue(request(1).getDestination().toString().endsWith("zdzm/b.jpg"));
  }
}
