// Replacement for SwipeToLoadLayout (com.github.Aspsine:SwipeToLoadLayout, served only by JitPack):
// only the members the project calls. The steps SwipeToLoadLayout drives its header and footer through:
// prepare when a pull starts, move with it, release when it is held out, complete when the refresh
// or load ends, reset once back in place.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
  void onPrepare();

  void onMove(int yScrolled, boolean isComplete, boolean automatic);

  void onRelease();

  void onComplete();

  void onReset();
}
