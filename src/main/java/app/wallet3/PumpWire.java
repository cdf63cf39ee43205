/*
 * Immutable record of a byte array and four integer positions, with value-style equals, hashCode
 * and toString.
 */
package app.wallet3;

import java.util.Arrays;

import graphics.StringFunctions;
import kotlin.jvm.internal.Intrinsics;
import auth.JsonBuilder;

public final class PumpWire {

    public final byte[] bytes;

    public final int count;

    public final int signatureStart;

    public final int messageStart;

    public final int mintIndex;

    public PumpWire(byte[] bArr, int i, int i2, int i3, int i4) {
        this.bytes = bArr;
        this.count = i;
        this.signatureStart = i2;
        this.messageStart = i3;
        this.mintIndex = i4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PumpWire)) {
            return false;
        }
        PumpWire pumpWire = (PumpWire) obj;
        // Intrinsics.areEqual on arrays falls back to identity, so two PumpWires are equal only
        // when they share the same byte array and all four ints match.
        return Intrinsics.areEqual(this.bytes, pumpWire.bytes) && this.count == pumpWire.count && this.signatureStart == pumpWire.signatureStart && this.messageStart == pumpWire.messageStart && this.mintIndex == pumpWire.mintIndex;
    }

    @Override
    public final int hashCode() {
        // Starts from the content hash of the bytes, then folds count, signatureStart,
        // messageStart and mintIndex in that order. Identical arrays have identical contents, so
        // equal objects always hash the same.
        return Integer.hashCode(this.mintIndex) + StringFunctions.hashStep(this.messageStart, StringFunctions.hashStep(this.signatureStart, StringFunctions.hashStep(this.count, Arrays.hashCode(this.bytes) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Prints the bytes with Arrays.toString, so the output lists every element, for example
        // "PumpWire(bytes=[1, 2], count=…".
        StringBuilder sbR = JsonBuilder.builder("PumpWire(bytes=", Arrays.toString(this.bytes), ", count=");
        sbR.append(this.count);
        sbR.append(", signatureStart=");
        sbR.append(this.signatureStart);
        sbR.append(", messageStart=");
        sbR.append(this.messageStart);
        sbR.append(", mintIndex=");
        return JsonBuilder.finish(sbR, this.mintIndex, ")");
    }
}
