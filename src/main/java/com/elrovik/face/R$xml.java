/*
 * XML resource IDs, readable through Resources.getXml(id) as an XmlResourceParser.
 */
package com.elrovik.face;

public final class R$xml {
    public static final int gdtad_file_paths = 0x7f160004;
    public static final int ttad_file_paths = 0x7f160007;
}
