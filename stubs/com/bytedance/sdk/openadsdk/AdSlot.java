// Stand-in for the Pangle (CSJ / GroMore) ad SDK, not served by any registry here: only the members
// the project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// code id; callbacks come on the main thread, as the SDK sends them.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
  private final String codeId;
  private final int adCount;

  private AdSlot(String codeId, int adCount) {
    this.codeId = codeId;
    this.adCount = adCount;
  }

  public String getCodeId() {
    return codeId;
  }

  public int getAdCount() {
    return adCount;
  }

  public static class Builder {
    private String codeId;
    private int adCount = 1;

    public Builder setCodeId(String codeId) {
      this.codeId = codeId;
      return this;
    }

    public Builder setAdCount(int count) {
      adCount = Math.max(1, count);
      return this;
    }

    public Builder setSupportDeepLink(boolean support) { return this; }
    public Builder setImageAcceptedSize(int width, int height) { return this; }
    public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
    public Builder setOrientation(int orientation) { return this; }
    public Builder setAdLoadType(TTAdLoadType type) { return this; }
    public Builder supportRenderControl() { return this; }

    public AdSlot build() {
      return new AdSlot(codeId, adCount);
    }
  }
}
