// Stand-in for the Pangle (CSJ / GroMore) ad SDK, not served by any registry here: only the members
// the project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// code id; callbacks come on the main thread, as the SDK sends them.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

public class MediationConfig {
  public static class Builder {
    public Builder setPublisherDid(String did) { return this; }
    public Builder setOpensdkVer(String version) { return this; }
    public Builder setWxInstalled(boolean installed) { return this; }
    public Builder setWxAppId(String appId) { return this; }
    public Builder setCustomLocalConfig(JSONObject config) { return this; }

    public MediationConfig build() {
      return new MediationConfig();
    }
  }
}
