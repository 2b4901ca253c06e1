// Stand-in for Google Mobile Ads (play-services-ads, whose served versions lack these classes):
// only the members the project calls.
package com.google.android.gms.ads;

/** Told when a full-screen ad goes away. */
public abstract class FullScreenContentCallback {
  public void onAdDismissedFullScreenContent() {}
}
