// Stand-in for kotlinx.datetime.Instant under another name: made from a java.time.Instant, read as epoch milliseconds.
package c5;

import kotlinx.datetime.ConvertersKt;
import kotlinx.datetime.Instant;

public final class Timestamp {
    private final Instant instant;

    public Timestamp(java.time.Instant instant) {
        this.instant = ConvertersKt.toKotlinInstant(instant);
    }

    public long epochMillis() {
        return instant.toEpochMilliseconds();
    }
}
