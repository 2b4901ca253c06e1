/*
 * Callback of one request: either an error message or a nullable response.
 */
package abclient

interface ResponseListener {
    fun onError(msg: String)
    fun onResponse(s: String?)
}
