// Stand-in for the Baidu (mobads) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// ad place id; callbacks come on the main thread, as the SDK sends them.
package com.baidu.mobads.sdk.api;

public class RequestParameters {
  public static class Builder {
    public Builder addExtra(String key, String value) { return this; }

    public RequestParameters build() {
      return new RequestParameters();
    }
  }
}
