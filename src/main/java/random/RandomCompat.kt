/*
 * Chooses the Random source: a ThreadLocalRandomSource on SDK 34 and above, otherwise the parent
 * strategy's choice.
 */
package random

import app.random.ThreadLocalRandomSource
import app.suppress.SuppressingThrowableStrategy
import kotlin.random.Random

open class RandomCompat : SuppressingThrowableStrategy() {
    override fun getRandom(): Random =
        if (isSdkAtLeast(34)) ThreadLocalRandomSource() else super.getRandom()

    /**
     * An unknown SDK level counts as new enough, so runs off a device also get
     * ThreadLocalRandomSource.
     */
    private fun isSdkAtLeast(level: Int): Boolean = SdkVersion.current == null || SdkVersion.current >= level

    private object SdkVersion {
        @JvmField
        val current: Int? = try {
            Class.forName("android.os.Build\$VERSION").run {
                val field = getField("SDK_INT")
                val value = field.get(null)
                value as? Int
            }
        } catch (ignore: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
