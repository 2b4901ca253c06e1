// Stand-in for libpag (native renderer): its classes load the native "pag" library, which cannot
// load on the JVM. Only the members the project calls; nothing is rendered. A surface to render
// into.
package org.libpag;

import android.view.Surface;

public class PAGSurface {
  private PAGSurface() {}

  public static PAGSurface FromSurface(Surface surface) {
    return surface == null ? null : new PAGSurface();
  }
}
