/*
 * Holds the six values sent with an RPC request: access token, entropyId and its verifier,
 * chainType, hdWalletIndex and a polymorphic RpcRequestInfo. It is built either from an access
 * token plus EmbeddedWalletDetails, or by RpcRequestDataSerializer, which passes a bitmask of the
 * elements it decoded. A static table supplies the sealed-class serializer for the request
 * element. equals, hashCode and toString cover all six fields.
 */
package app.auth5;

import app.rpc.EmbeddedWalletDetails;
import auth.JsonBuilder;
import guard.RpcRequestInfo;
import guard.RpcRequestInfoA;
import guard.RpcRequestInfoASerializer;
import guard.RpcRequestInfoB;
import guard.RpcRequestInfoBSerializer;
import guard.RpcRequestInfoC;
import guard.RpcRequestInfoCSerializer;
import hashing.StringFunctions;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.Serializable;

import java.lang.annotation.Annotation;

@Serializable
public final class RpcRequestData {
    public static final RpcRequestDataCompanion Companion = new RpcRequestDataCompanion();

    /**
     * Static entry point for kotlinx serialization. It returns the companion's serializer, which
     * is RpcRequestDataSerializer.INSTANCE.
     */
    @SuppressWarnings("unchecked")
    public static kotlinx.serialization.KSerializer<RpcRequestData> serializer() {
        return (kotlinx.serialization.KSerializer) Companion.serializer();
    }
    /**
     * Indexed like the six serial elements. Only slot 5, the request, is filled, because the other
     * elements use the built-in string and int serializers.
     */
    public static final KSerializer[] serializers;
    public final String accessToken;
    public final String entropyId;
    public final String entropyIdVerifier;
    public final String chainType;
    public final int hdWalletIndex;
    public final RpcRequestInfo request;

    static {
        KClass baseClass = Reflection.getOrCreateKotlinClass(RpcRequestInfo.class);
        // The subclass classes and their serializers pair up by position, so A, B and C must stay
        // in the same order in both arrays.
        KClass[] subclasses = {
                Reflection.getOrCreateKotlinClass(RpcRequestInfoA.class),
                Reflection.getOrCreateKotlinClass(RpcRequestInfoB.class),
                Reflection.getOrCreateKotlinClass(RpcRequestInfoC.class)
        };
        KSerializer[] subclassSerializers = {
                RpcRequestInfoASerializer.INSTANCE,
                RpcRequestInfoBSerializer.INSTANCE,
                RpcRequestInfoCSerializer.INSTANCE
        };
        Annotation[] annotations = new Annotation[0];
        KSerializer[] allSerializers = new KSerializer[6];
        // Registers RpcRequestInfo as a sealed base with the three subclasses and no extra
        // annotations, under a fixed serial name.
        allSerializers[5] = new SealedClassSerializer("io.privy.wallet.rpc.RpcRequestInfo", baseClass,
                subclasses, subclassSerializers, annotations);
        serializers = allSerializers;
    }

    /**
     * Used by deserialization. seenFields has bit n set when element n was decoded, so 63 (binary
     * 111111) means all six were present. Example: a payload without request gives 31, and 31 & 63
     * is 31, not 63, so the fields are never assigned.
     */
    public RpcRequestData(int seenFields, String accessToken, String entropyId, String entropyIdVerifier, String chainType, int hdWalletIndex, RpcRequestInfo rpcRequestInfo) {
        // all six elements are required
        if (63 != (seenFields & 63)) {
            q5.a0_2.l(seenFields, 63, RpcRequestDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
        this.chainType = chainType;
        this.hdWalletIndex = hdWalletIndex;
        this.request = rpcRequestInfo;
    }

    /**
     * Copies entropyId, entropyIdVerifier, chainType and hdWalletIndex out of the wallet details.
     * accessToken, the details object and entropyId are null-checked here; the request is stored
     * as given.
     */
    public RpcRequestData(String accessToken, EmbeddedWalletDetails embeddedWalletDetails, RpcRequestInfo rpcRequestInfo) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(embeddedWalletDetails, "embeddedWalletDetails");
        String entropyIdVerifier = embeddedWalletDetails.walletKeys.entropyIdVerifier;
        String entropyId = embeddedWalletDetails.walletKeys.entropyId;
        Intrinsics.checkNotNullParameter(entropyId, "entropyId");
        String chainType = embeddedWalletDetails.chainType;

        this.accessToken = accessToken;
        this.entropyId = entropyId;
        this.entropyIdVerifier = entropyIdVerifier;
        this.chainType = chainType;
        this.hdWalletIndex = embeddedWalletDetails.hdWalletIndex;
        this.request = rpcRequestInfo;
    }
    /**
     * Compares fields in declaration order and stops at the first mismatch. hdWalletIndex is
     * compared by value, the rest through Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RpcRequestData)) {
            return false;
        }
        RpcRequestData rpcRequestData = (RpcRequestData) obj;
        if (!Intrinsics.areEqual(this.accessToken, rpcRequestData.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entropyId, rpcRequestData.entropyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entropyIdVerifier, rpcRequestData.entropyIdVerifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chainType, rpcRequestData.chainType)) {
            return false;
        }
        if (this.hdWalletIndex != rpcRequestData.hdWalletIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.request, rpcRequestData.request)) {
            return false;
        }
        return true;
    }

    /**
     * Folds accessToken, entropyId, entropyIdVerifier, chainType and hdWalletIndex, in that order,
     * with multiplier 31 through helper calls, then adds the request's hash. It calls hashCode
     * directly on accessToken and request, so both must be non-null.
     */
    @Override
    public final int hashCode() {
        return this.request.hashCode() +
                StringFunctions.combineInt(this.hdWalletIndex,
                        JsonBuilder.combineHash(
                                JsonBuilder.combineHash(
                                        JsonBuilder.combineHash(
                                                this.accessToken.hashCode() * 31, 31,
                                                this.entropyId),
                                        31, this.entropyIdVerifier),
                                31, this.chainType),
                        31);
    }

    @Override
    public final String toString() {
        return "RpcRequestData(accessToken=" + this.accessToken + ", entropyId=" + this.entropyId
                + ", entropyIdVerifier=" + this.entropyIdVerifier + ", chainType=" + this.chainType
                + ", hdWalletIndex=" + this.hdWalletIndex + ", request=" + this.request + ")";
    }
}
