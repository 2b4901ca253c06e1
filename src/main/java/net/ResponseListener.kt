/*
 * A pair of callbacks for one request: the body on success, or the exception otherwise.
 */
package net

interface ResponseListener {
    interface Callback {
        fun onResponse(response: ResponseData)
        fun onException(e: Exception)
    }
}
