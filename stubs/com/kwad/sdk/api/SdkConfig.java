// Stand-in for the Kuaishou (kwad) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for position id 0;
// callbacks come on the main thread, as the SDK sends them.
package com.kwad.sdk.api;

public class SdkConfig {
  public static class Builder {
    public Builder appId(String appId) { return this; }
    public Builder appName(String appName) { return this; }
    public Builder showNotification(boolean show) { return this; }
    public Builder debug(boolean debug) { return this; }

    public SdkConfig build() {
      return new SdkConfig();
    }
  }
}
