/*
 * Registers the download module with React Native. Each call to createNativeModules builds a fresh
 * DownloadModule bound to the given context, and the package adds no view managers.
 */
package com.selvovan.sharecharger.download;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DownloadPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(
            ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new DownloadModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // No native UI components are contributed, so an empty list is enough.
        return Collections.emptyList();
    }
}
