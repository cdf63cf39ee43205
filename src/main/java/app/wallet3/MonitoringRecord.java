/*
 * Immutable record pairing an owner string with a conditional request and a JSON order. As a
 * Labeled item it shows the owner as its text. Equality, hashing and toString cover all three
 * fields.
 */
package app.wallet3;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONObject;

public final class MonitoringRecord implements Labeled {
    public final String owner;
    public final NativeConditionalRequest request;
    public final JSONObject order;

    /**
     * Owner and request are checked for null here, but order is not.
     */
    public MonitoringRecord(String owner, NativeConditionalRequest request, JSONObject order) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(request, "request");

        this.owner = owner;
        this.request = request;
        this.order = order;
    }

    @Override
    public final String getText() {
        return this.owner;
    }

    
    public final JSONObject getOrder() {
        return this.order;
    }

    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MonitoringRecord)) {
            return false;
        }
        MonitoringRecord that = (MonitoringRecord) o;
        String thisOwner = this.owner;
        String thatOwner = that.owner;
        // Intrinsics.areEqual compares by equals and also treats two nulls as equal. JSONObject
        // does not override equals, so orders only match when they are the same instance.
        if (!Intrinsics.areEqual(thisOwner, thatOwner)) {
            return false;
        }
        NativeConditionalRequest thisRequest = this.request;
        NativeConditionalRequest thatRequest = that.request;
        if (!Intrinsics.areEqual(thisRequest, thatRequest)) {
            return false;
        }
        JSONObject thisOrder = this.order;
        JSONObject thatOrder = that.order;
        if (!Intrinsics.areEqual(thisOrder, thatOrder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination. For example, field hashes of 1, 2 and 3 give 31 *
        // (31 * 1 + 2) + 3 = 1026.
        return 31 * (31 * this.owner.hashCode() + this.request.hashCode()) + this.order.hashCode();
    }

    @Override
    public final String toString() {
        return "Monitoring(owner=" + this.owner + ", request=" + this.request + ", order=" + this.order + ")";
    }
}
