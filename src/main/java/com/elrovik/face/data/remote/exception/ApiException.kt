/*
 * Exception whose message comes from the overriding property, with no cause attached.
 */
package com.elrovik.face.data.remote.exception

class ApiException(override val message: String): Exception() {

}
