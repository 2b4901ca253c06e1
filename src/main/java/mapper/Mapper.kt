/*
 * Single-method contract that converts one value type to another, given Coil request options.
 */
package mapper

import coil.request.Options

fun interface Mapper<T, V> {

    fun map(data: T, options: Options): V
}
