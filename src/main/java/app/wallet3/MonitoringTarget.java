/*
 * Pairs an owner string with a NativeConditionalRequest as an immutable value. getText returns the
 * owner, while equals, hashCode and toString all take both fields into account.
 */
package app.wallet3;

public final class MonitoringTarget implements TextProvider {
    public final String owner;
    public final NativeConditionalRequest request;

    public MonitoringTarget(String owner, NativeConditionalRequest request) {
        I4.k_2.e(owner, "owner");
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final String getText() {
        return this.owner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonitoringTarget)) {
            return false;
        }
        MonitoringTarget monitoringTarget = (MonitoringTarget) obj;
        if (!I4.k_2.a(this.owner, monitoringTarget.owner) || !I4.k_2.a(this.request, monitoringTarget.request)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as owner times 31 plus request, so an owner hash of 2 and a request
        // hash of 5 give 67.
        return this.request.hashCode() + (this.owner.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Monitoring(owner=" + this.owner + ", request=" + this.request + ")";
    }
}
