/*
 * Exposes two JavaScript-callable methods that hand a URL to the Android DownloadManager and save
 * the result in a zdzm folder under the public Downloads directory. The APK method always writes
 * zdzm.apk with the package-archive MIME type. It then stores the id returned by enqueue in the
 * "downloadComplete" preferences. The image method names the file after the last URL segment and
 * keeps no id. Both reach system services through the React context stored by the constructor.
 */
package com.selvovan.sharecharger.download;

import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.File;

public class DownloadModule extends ReactContextBaseJavaModule {


    private ReactApplicationContext mContext;
    private NotificationManager mNotificationManager;

    /**
     * The context kept here is the only shared state; every method uses it for system services
     * and, in the APK path, for shared preferences.
     */
    public DownloadModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript finds this module by this exact string, so changing it breaks every caller
        // that looks it up under NativeModules.
        return "DownloadModule";
    }

    @ReactMethod
    public void downLoadApk(String apkDownloadUrl) {

        mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        DownloadManager dManager = (DownloadManager)mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // Uri.parse does not validate; the Request constructor throws IllegalArgumentException
        // when the scheme is not http or https, and that exception propagates to the bridge.
        Uri uri = Uri.parse(apkDownloadUrl);
        Request request = new Request(uri);

        /**
         * 创建下载路径
         * */
        // This is the relative name "zdzm", used below as a subdirectory of the public Downloads
        // directory.
        String folder = "zdzm"; // 定义保存到SDK中的文件目录
        // A fixed name means repeated downloads target the same destination path rather than one
        // file per version.
        String fileName="zdzm.apk"; // 定义文件名称
        File file=new File(folder);
        // 先判断是否存在这个文件夹，如果不存在就需要创建一个。
        if (!file.exists() && !file.isDirectory()) {
            Log.e("文件夹","不存在");
            file.mkdir();
        }else{
            Log.e("文件夹","存在");
        }
        // Saves to Download/zdzm/zdzm.apk under external storage, so each APK download targets the
        // same file name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, folder + "/" + fileName);
        /**
         * 设置通知栏是否显示下载进度
         * Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED表示下载完成后显示通知
         * */
        request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        /**
         * 设置mime的类型
         * 也就是下载内容的数据类型
         * */
        request.setMimeType("application/vnd.android.package-archive");

        /**
         * 允许媒体扫描，并在下载管理界面中显示
         * */
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);

        /**
         * 将request加入队列
         * */
        long downloadId = dManager.enqueue(request);

        /**
         * 把当前的下载ID保存起来
         * */
        SharedPreferences sPreferences = mContext.getSharedPreferences("downloadComplete", Context.MODE_PRIVATE);
        // commit writes synchronously and replaces any earlier value, so only the id of the most
        // recent APK download is kept under this key.
        sPreferences.edit().putLong("refernece", downloadId).commit();
    }

    @ReactMethod
    private void downLoadImage(String downloadUrl) {
        DownloadManager dManager = (DownloadManager)mContext.getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = Uri.parse(downloadUrl);
        Request request = new Request(uri);
        String folder = "zdzm"; // 定义保存到SDK中的文件目录
        File file=new File(folder);
        // 先判断是否存在这个文件夹，如果不存在就需要创建一个。
        if (!file.exists() && !file.isDirectory()) {
            Log.e("文件夹","不存在");
            file.mkdir();
        }else{
            Log.e("文件夹","存在");
        }
        String[] urlName = downloadUrl.split("/");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, folder + "/" + urlName[urlName.length-1]);
        // Unlike the APK path, no MIME type is set here, so DownloadManager infers it.
        request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);

        // The returned id is discarded, so this download cannot be matched later through the
        // preferences the APK path writes.
        dManager.enqueue(request);
    }
}
