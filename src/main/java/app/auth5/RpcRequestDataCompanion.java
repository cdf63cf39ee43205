/*
 * Supplies RpcRequestDataSerializer.INSTANCE as the serializer for RpcRequestData.
 */
package app.auth5;

import kotlinx.serialization.KSerializer;

public final class RpcRequestDataCompanion {
    public final KSerializer serializer() {
        return RpcRequestDataSerializer.INSTANCE;
    }
}
