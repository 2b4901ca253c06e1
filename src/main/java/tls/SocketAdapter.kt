/*
 * Contract for TLS socket adapters: isSupported gates use, matchesSocket picks the adapter for a
 * socket, configureTls takes the hostname and protocols, and getSelectedProtocol reads the chosen
 * protocol.
 */
package tls

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

interface SocketAdapter {
   fun isSupported(): Boolean

   fun matchesSocket(sslSocket: SSLSocket): Boolean

   fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>)

   fun getSelectedProtocol(sslSocket: SSLSocket): String?

   fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean = false

   /**
    * Both optional members default to no match and no trust manager.
    */
   @Throws(IllegalAccessException::class)
   fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null
}
