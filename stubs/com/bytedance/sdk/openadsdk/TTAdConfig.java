// Stand-in for the Pangle (CSJ / GroMore) ad SDK, not served by any registry here: only the members
// the project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// code id; callbacks come on the main thread, as the SDK sends them.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public class TTAdConfig {
  private final String appId;

  private TTAdConfig(String appId) {
    this.appId = appId;
  }

  public String getAppId() {
    return appId;
  }

  public static class Builder {
    private String appId;

    public Builder appId(String appId) {
      this.appId = appId;
      return this;
    }

    public Builder appName(String name) { return this; }
    public Builder titleBarTheme(int theme) { return this; }
    public Builder allowShowNotify(boolean allow) { return this; }
    public Builder debug(boolean debug) { return this; }
    public Builder supportMultiProcess(boolean support) { return this; }
    public Builder customController(TTCustomController controller) { return this; }
    public Builder directDownloadNetworkType(int... types) { return this; }
    public Builder useMediation(boolean use) { return this; }
    public Builder setMediationConfig(MediationConfig config) { return this; }

    public TTAdConfig build() {
      return new TTAdConfig(appId);
    }
  }
}
