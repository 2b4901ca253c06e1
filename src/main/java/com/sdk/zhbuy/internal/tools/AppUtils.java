/*
 * Static helpers that read app, device, network and locale details from Android system services,
 * and can end a process. Most lookups catch their failures and return a fixed fallback (a constant
 * id, -1, an empty string, null or 0) instead of throwing. The current process name is resolved
 * once, from the running-process list or else from ps output, and kept in a static field for later
 * calls. The IMEI and country lookups each try one source first and fall back to a second one.
 */
package com.sdk.zhbuy.internal.tools;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sdk.zhbuy.LogCat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

/**
 * 提供和APP相关的基本信息
 */

public class AppUtils {

    /**
     * Log tag used by the two version lookups when a package is not installed.
     */
    private final static String TAG = "Buychannle";

    public static final String ACTION_SETTINGS = "android.settings.APPLICATION_DETAILS_SETTINGS";

    /**
     * 获取Android id
     * @param context Context
     * @return Android Id
     */
    public static String getAndroidId(Context context) {
        // Stays null when context is null, which then takes the fixed fallback below.
        String id = null;
        if (context != null) {
            id = Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // TextUtils.isEmpty covers both null and "", so callers never get a null or empty id; a
        // missing setting yields the same constant on every device.
        if (TextUtils.isEmpty(id)) {
            id = "A92SE9N29DN90B230VB23";
        }

        LogCat.d("android_id: " + id);
        return id;
    }

    /**
     * 根据包名获取应用的名字
     * @param context 上下文
     * @param packageName 包名
     * @return 应用名称
     */
    public static String getAppLabel(Context context, String packageName) {
        // A null package name returns null at once; an unknown package or any other failure also
        // leaves the label null because the exception is swallowed.
        if (packageName == null) {
            return null;
        }
        String label = null;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo pi = pm.getApplicationInfo(packageName, 0);
            if (pi != null) {
                label = pm.getApplicationLabel(pi).toString();
            }
        } catch (Exception e) {
        }
        return label;
    }

    /**
     * 获取当前版本号
     * @param context Context
     * @return 版本号，获取失败时为-1
     */
    public static int getAppVersionCode(Context context) {
        // Unlike the two-argument overload, this needs a non-null context, since getPackageName is
        // called on it before any null check.
        return getAppVersionCode(context, context.getPackageName());
    }

    /**
     * 获取当前APP版本
     */
    public static String getAppVersionName(Context context) {
        // A null context yields "" rather than null.
        String versionName = "";
        if (context != null) {
            versionName = getAppVersionName(context, context.getPackageName());
        }
        return versionName;
    }

    /**
     * 获取包名为packageName的APP版本号
     * @param context Context
     * @param packageName 包名
     * @return 版本号，获取失败时为-1
     */
    public static int getAppVersionCode(Context context, String packageName) {
        // Remains -1 when context or package is null, when the package is not installed (logged),
        // or on any other exception.
        int versionCode = -1;
        if (context != null && packageName != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 1024);
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                LogCat.e(TAG, "Error :"+packageName + " is not exist.");
            } catch (Exception e) {
                // Nothing
            }
        }
        return versionCode;
    }

    /**
     * 获取包名为packageName的APP版本名
     * @param context Context
     * @param packageName 包名
     * @return 由"."分割的字符串，如4.0.1.1
     */
    public static String getAppVersionName(Context context, String packageName) {
        // Remains "" for a null argument, an unknown package (logged) or any other exception.
        String versionName = "";
        if (context != null && packageName != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 1024);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                LogCat.e(TAG, "Error :"+packageName + " is not exist.");
            } catch (Exception e) {
                // Nothing
            }
        }
        return versionName;
    }

    /**
     * 判断当前网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        // False when context is null, the connectivity service is absent, there is no active
        // network, or that network is not connected.
        boolean isConnected = false;
        if (context != null) {
            try {
                ConnectivityManager mgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (mgr != null) {
                    NetworkInfo info = mgr.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        isConnected = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return isConnected;
    }
    /**
     * 关闭当前进程
     */
    public static void killProcess() {
        // Ends this app's own process by passing its pid to the overload below.
        killProcess(android.os.Process.myPid());
    }

    /**
     * Cache for getCurrProcessName; null means not yet resolved, so a lookup that returned null is
     * tried again on the next call.
     */
    private static String sCurrProcessName;

    /**
     * 获取当前进程名
     */
    public static String getCurrProcessName(Context context){
        if (sCurrProcessName == null) {
            sCurrProcessName = getCurrProcessNameSystem(context);
        }
        return sCurrProcessName;
    }

    /**
     * 获取当前进程名
     */
    private static String getCurrProcessNameSystem(final Context context) {
        // First looks for this pid in the system's running-process list and returns that entry's
        // name on a match.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();
        if (procList != null) {
            for (ActivityManager.RunningAppProcessInfo info : procList) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // 未在运行进程列表中找到时，通过ps命令的输出获取进程名
        Process process = null;
        BufferedReader reader = null;
        try {
            // Fallback: runs ps for this pid; the first line read is the column header and the
            // second is the process row.
            process = Runtime.getRuntime().exec("ps " + pid);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line = reader.readLine();
            if (line != null) {
                line = reader.readLine();
                if (line != null) {
                    // Splits the row on runs of whitespace and takes the last column as the name,
                    // e.g. "u0_a5 4321 300 ... com.example:remote" gives "com.example:remote".
                    final String[] procs = line.split("\\s+", Integer.MAX_VALUE);
                    if (procs != null) {
                        return procs[procs.length - 1];
                    }
                }
            }
            // Output with fewer than two lines gives null.
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Runs on every exit path, including the early returns, so the reader is closed and
            // the ps process destroyed.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return null;
    }

    /**
     * 关闭某个进程
     * @param pid 要关闭的进程Id
     */
    public static void killProcess(int pid) {
        // Prints the stack of a new exception so the log shows which caller asked for the kill
        // before the process ends.
        new Exception().printStackTrace();

        android.os.Process.killProcess(pid);
    }

    /**
     * Returns the pid of the first running process whose name equals processName, or 0 when none
     * matches.
     */
    public static int getPidByProcessName(Context context, String processName) {
        final ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        java.util.List<ActivityManager.RunningAppProcessInfo> procs = am
                .getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo inf : procs) {
            if (inf.processName.equals(processName))
                return inf.pid;
        }
        return 0;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getDeviceid(Context context) {
        // Any exception, such as a missing service or permission, leaves the result null.
        String deviceid = null;
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            deviceid = tm.getDeviceId();
        } catch (Exception e) {
        }
        return deviceid;
    }

    /**
     * 获取IMEI，双卡时取两个IMEI中较小的一个
     */
    @SuppressLint("MissingPermission")
    public static String getIMEI(Context context) {
        String IMEI = "";
        TelephonyManager tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));

        // 双卡手机用反射方法先获取两个imei，然后进行比较，谁最小，就作为标准的IMEI
        try {
            // Calls getImei(int) by reflection for slots 0 and 1.
            Method method = tm.getClass().getMethod("getImei", int.class);
            String imei1 = (String) method.invoke(tm, 0);
            String imei2 = (String) method.invoke(tm, 1);
            // If slot 1 is empty, slot 0's value is used as is; if both are set, the
            // lexicographically smaller wins, e.g. "861234" vs "358765" gives "358765"; otherwise
            // slot 1's value is used.
            if (TextUtils.isEmpty(imei2)) {
                IMEI = imei1;
            } else if (!TextUtils.isEmpty(imei1)) {
                IMEI = imei1.compareTo(imei2) > 0 ? imei2 : imei1;
            } else {
                IMEI = imei2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 反射失败时直接取deviceId
            IMEI = tm.getDeviceId();
        }
        return IMEI;
    }

    public static String getCountry(Context context) {
        String country = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // SIM country code, lower-cased; a null return throws here and is caught, leaving
                // "".
                country = tm.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable t) {
            country = "";
        }
        // Empty or missing SIM country falls back to the default locale's country, lower-cased,
        // e.g. Locale.US gives "us".
        if (country == null || country.equals("")) {
            country = Locale.getDefault().getCountry().toLowerCase();
        }
        return country;
    }

    public static String getLang(Context context) {
        String lang = context.getResources().getConfiguration().locale.getLanguage();
        // An empty language falls back to "zh"; the result is always lower-cased.
        if (lang == null || lang.isEmpty()) {
            lang = "zh";
        }

        return lang.toLowerCase();
    }
}
