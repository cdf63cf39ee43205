// Stand-in for kotlin.time.Duration's statics under another name, called from Java with the Duration's raw long value.
package R4

import kotlin.time.DurationUnit

object Duration {
    /** The raw value of Duration.ZERO. */
    @JvmField val defaultValue: Int = 0

    @JvmStatic @JvmName("isInfinite")
    fun isInfinite(duration: kotlin.time.Duration): Boolean = duration.isInfinite()

    @JvmStatic @JvmName("toLong")
    fun toLong(duration: kotlin.time.Duration, unit: DurationUnit): Long = duration.toLong(unit)
}
