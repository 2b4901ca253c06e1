// Stand-in for libpag (native renderer): its classes load the native "pag" library, which cannot
// load on the JVM. Only the members the project calls; nothing is rendered. The player keeps its
// surface and composition; flush renders nothing and answers whether it has both.
package org.libpag;

public class PAGPlayer {
  private PAGSurface surface;
  private PAGComposition composition;

  public void setSurface(PAGSurface surface) {
    this.surface = surface;
  }

  public void setComposition(PAGComposition composition) {
    this.composition = composition;
  }

  public void setProgress(double progress) {}

  public boolean flush() {
    return surface != null && composition != null;
  }
}
