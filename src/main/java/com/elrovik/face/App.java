package com.elrovik.face;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Process;
import com.elrovik.face.lib.LibInit;

/**
 * The application. Callers reach it through statics, both as fields and as methods, so each
 * member stands in both forms where they use both.
 */
public class App extends Application {
  public static Application application;
  public static Context context;
  public static App instance;
  public static Resources resources;
  public static ContentResolver contentResolver;
  public static AssetManager assets;
  public static AssetManager assetManager;
  public static boolean isDebug;

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    application = this;
    context = this;
    resources = getResources();
    contentResolver = getContentResolver();
    assets = getAssets();
    assetManager = assets;
    isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    LibInit.Companion.initStatistics(this);
  }

  public static Application getApplication() {
    return application;
  }

  public static App instance() {
    return instance;
  }

  /** The app's shared Coil image loader. */
  public static coil.ImageLoader newImageLoader() {
    return coil.Coil.imageLoader(context);
  }

  public static boolean isDebug() {
    return isDebug;
  }

  public static String getPkgName() {
    return application.getPackageName();
  }

  public static String getAppPackageName() {
    return application.getPackageName();
  }

  /** True in the app's own process, false in a helper process an SDK may start. */
  public static boolean isMainProcess() {
    ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
    if (am == null || am.getRunningAppProcesses() == null) {
      return true;
    }
    for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
      if (info.pid == Process.myPid()) {
        return application.getPackageName().equals(info.processName);
      }
    }
    return true;
  }
}
