// Stand-in for the Kuaishou (kwad) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for position id 0;
// callbacks come on the main thread, as the SDK sends them.
package com.kwad.sdk.api;

public class KsScene {
  final long posId;
  final int adNum;

  private KsScene(long posId, int adNum) {
    this.posId = posId;
    this.adNum = adNum;
  }

  public static class Builder {
    private final long posId;
    private int adNum = 1;

    public Builder(long posId) {
      this.posId = posId;
    }

    public Builder adNum(int num) {
      adNum = Math.max(1, num);
      return this;
    }

    public Builder width(int width) { return this; }
    public Builder height(int height) { return this; }

    public KsScene build() {
      return new KsScene(posId, adNum);
    }
  }
}
