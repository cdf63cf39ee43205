// Stand-in for kotlin.time.DurationUnit under another name: the units the callers name.
package R4;

import kotlin.time.DurationUnit;

public final class TimeUnit {
    public static final DurationUnit SECONDS = DurationUnit.SECONDS;
    public static final DurationUnit MILLISECONDS = DurationUnit.MILLISECONDS;

    private TimeUnit() {
    }
}
