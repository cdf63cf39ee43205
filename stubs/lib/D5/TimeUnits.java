// Stand-in for kotlin.time.DurationKt under another name: toDuration returns the Duration's raw long value.
package D5;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class TimeUnits {
    private TimeUnits() {
    }

    public static long toDuration(long value, DurationUnit unit) {
        return DurationKt.toDuration(value, unit);
    }
}
