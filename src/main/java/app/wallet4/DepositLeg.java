/*
 * Supplies the shared serial-name prefix for the page's replies and builds the serializer for
 * WalletMessage from its reply classes and their serializers. The reply serializers call event
 * from their static blocks, so all their names derive from the one held by
 * IFrameReadyResponseSerializer. serializer() returns a new m5.f built from the base name
 * "app.wallet4.WalletMessage", the WalletMessage class, the classes, the serializers and an
 * annotation.
 */
package app.wallet4;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The companion of WalletMessage: its serializer tells the page's replies apart by the "event"
 * field, which holds each reply's serial name.
 */
public final class DepositLeg {
    public static final DepositLeg INSTANCE = new DepositLeg();

    /**
     * The event name under the page's own prefix, the one the ready reply's serial name carries
     * (prefix ":iframe:ready").
     */
    public static String event(String name) {
        String ready = IFrameReadyResponseSerializer.INSTANCE.d().getSerialName();
        // Keeps everything up to and including the first colon. A name "p:ready" with
        // "wallets:add" gives "p:wallets:add". A name without a colon makes indexOf return -1,
        // which leaves the prefix empty and the result just the given name.
        return ready.substring(0, ready.indexOf(':') + 1) + name;
    }

    public final m5.a_2 serializer() {
        // Kept in the same order as serializers below, ten entries each. A new reply goes into
        // both arrays at the same position.
        KClass[] subclasses = {
                Reflection.getOrCreateKotlinClass(IFrameReadyResponse.class),
                Reflection.getOrCreateKotlinClass(CreateEthereumWalletResponse.class),
                Reflection.getOrCreateKotlinClass(CreateSolanaWalletResponse.class),
                Reflection.getOrCreateKotlinClass(CreateAdditionalWalletResponse.class),
                Reflection.getOrCreateKotlinClass(ConnectWalletResponse.class),
                Reflection.getOrCreateKotlinClass(RecoverWalletResponse.class),
                Reflection.getOrCreateKotlinClass(SetMfaTokenResponse.class),
                Reflection.getOrCreateKotlinClass(ClearMfaResponse.class),
                Reflection.getOrCreateKotlinClass(UserSignerSignResponse.class),
                Reflection.getOrCreateKotlinClass(DelegateWalletsResponse.class)};
        kotlinx.serialization.KSerializer[] serializers = {
                IFrameReadyResponseSerializer.INSTANCE,
                CreateEthereumWalletResponseSerializer.INSTANCE,
                CreateSolanaWalletResponseSerializer.INSTANCE,
                CreateAdditionalWalletResponseSerializer.INSTANCE,
                ConnectWalletResponseSerializer.INSTANCE,
                RecoverWalletResponseSerializer.INSTANCE,
                SetMfaTokenResponseSerializer.INSTANCE,
                ClearMfaResponseSerializer.INSTANCE,
                UserSignerSignResponseSerializer.INSTANCE,
                DelegateWalletsResponseSerializer.INSTANCE};
        return new m5.f("app.wallet4.WalletMessage", Reflection.getOrCreateKotlinClass(WalletMessage.class), subclasses,
                serializers, new Annotation[]{new p4.b_2(2)});
    }
}
