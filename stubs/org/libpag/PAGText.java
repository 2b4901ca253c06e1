// Stand-in for libpag (native renderer): its classes load the native "pag" library, which cannot
// load on the JVM. Only the members the project calls; nothing is rendered. The text of one text
// layer.
package org.libpag;

public class PAGText {
  public String text;
}
