// Stand-in for the GDT (Tencent YLH) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.qq.e.comm.util;

public class AdError {
  private final int code;
  private final String msg;

  public AdError(int code, String msg) {
    this.code = code;
    this.msg = msg;
  }

  public int getErrorCode() {
    return code;
  }

  public String getErrorMsg() {
    return msg;
  }
}
