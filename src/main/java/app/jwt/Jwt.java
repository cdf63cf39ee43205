/*
 * Holds a decoded JWT's header and claims maps and its raw signature, with value equality and
 * hashing over all three. isExpired reads the "exp" claim as seconds and compares it with the
 * current UTC time, keeping a 60-second margin before expiry.
 */
package app.jwt;

import auth.JsonBuilder;
import I4.Intrinsics;
import R4.Duration;
import c5.Timestamp;
import q5.Algorithm;
import r5.JsonConfig;
import kotlinx.serialization.json.JsonPrimitive;
import app.json.JsonException;
import app.json.JsonReader;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

import java.time.Clock;
import java.time.Instant;
import java.util.Map;

public final class Jwt {
    public final Object header;
    public final Object claims;
    public final String signature;

    public Jwt(final Map map, final Map map2, final String signature) {
        // Only the signature is checked for null; both maps are stored as given.
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.header = map;
        this.claims = map2;
        this.signature = signature;
    }

    /**
     * Returns true when "exp" is absent or its content cannot be read as a long. Otherwise the
     * token counts as expired once now passes exp minus 60 seconds: exp 1000 gives 940000 ms, so
     * 940000 is still valid and 940001 is expired.
     */
    public final boolean isExpired() {
        final JsonPrimitive jsonString = (JsonPrimitive)((Map)claims).get("exp");
        boolean expired = true;
        if (jsonString != null) {
            final Algorithm algorithm = JsonConfig.instance;
            Long expiry = null;
            // A JsonException leaves expiry null, which counts as expired.
            try {
                final String value = jsonString.getContent();
                expiry = new JsonReader(value).readLong();
            }
            catch (JsonException ex) {}
            if (expiry != null) {
                final int defaultValue = Duration.defaultValue;
                final long duration = DurationKt.toDuration(expiry, DurationUnit.SECONDS);
                // expiry in milliseconds, moved 60 seconds earlier
                final long expiryMillis = ((((int)duration & 1) == 1 && !Duration.isInfinite(duration)) ? duration >> 1 : Duration.toLong(duration, DurationUnit.MILLISECONDS)) - 60000L;
                // Now is taken in epoch milliseconds. If the shifted expiry equals it exactly, the
                // token is still valid.
                final Instant instant = Clock.systemUTC().instant();
                if (expiryMillis >= new Timestamp(instant).epochMillis()) {
                    expired = false;
                }
            }
        }
        return expired;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same instance matches at once. Any other object matches only if it is a Jwt with
        // equal header, claims and signature.
        if (this != o) {
            if (o instanceof Jwt) {
                final Jwt jwt = (Jwt)o;
                if (this.header.equals(jwt.header) && this.claims.equals(jwt.claims) && Intrinsics.areEqual(this.signature, jwt.signature)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the header, claims and signature hashes with factor 31, covering the same fields
        // that equals compares.
        return this.signature.hashCode() + (this.claims.hashCode() + (this.header.hashCode() + 0) * 31) * 31;
    }

    @Override
    public final String toString() {
        // Lists all three parts and ends with the signature and a closing parenthesis.
        final StringBuilder sb = new StringBuilder("Jwt(header=");
        sb.append(this.header);
        sb.append(", claims=");
        sb.append(this.claims);
        sb.append(", signature=");
        return JsonBuilder.closeWith(sb, this.signature, ")");
    }
}
