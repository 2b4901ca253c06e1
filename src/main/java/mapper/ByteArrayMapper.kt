/*
 * Wraps a byte array as a ByteBuffer that shares its storage.
 */
package mapper

import coil.request.Options
import java.nio.ByteBuffer

class ByteArrayMapper : Mapper<ByteArray, ByteBuffer> {

    override fun map(data: ByteArray, options: Options): ByteBuffer = ByteBuffer.wrap(data)
}
