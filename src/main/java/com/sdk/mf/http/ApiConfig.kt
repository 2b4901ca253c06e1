/*
 * Holds the DES key that HttpTool passes to DesDecryptor, plus a path string.
 */
package com.sdk.mf.http

object ApiConfig {
     val secret = "DES_KEY_PLACEHOLDER";
     val configPath = "/cfg";
}
