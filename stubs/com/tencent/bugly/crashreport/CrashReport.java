// Stand-in for Bugly's CrashReport (com.tencent.bugly:crashreport): the real SDK loads native
// crash handlers and reports to Bugly's servers, neither of which exists here. Only the call the
// splash makes; it records nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
  public static void initCrashReport(Context context, String appId, boolean isDebug) {}
}
