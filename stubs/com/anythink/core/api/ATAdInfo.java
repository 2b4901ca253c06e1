// Stand-in for the TopOn (AnyThink) ad SDK, not served by any registry here: only the members the
// project calls. An ad request fills with a plain view, or answers no fill for an empty or "0"
// placement id; callbacks come on the main thread, as the SDK sends them.
package com.anythink.core.api;

/** The shown ad's info; eCPM in yuan per thousand shows. */
public class ATAdInfo {
  private final double ecpm;

  public ATAdInfo(double ecpm) {
    this.ecpm = ecpm;
  }

  public double getEcpm() {
    return ecpm;
  }
}
