/*
 * Builds a polymorphic serializer over the RpcUrlPair base type and its ten linked-account
 * subclasses.
 */
package app.auth.session;

import java.lang.annotation.Annotation;

public final class LinkedAccountResponseCompanion {
    public static final LinkedAccountResponseCompanion instance = new LinkedAccountResponseCompanion();

    /**
     * Each call builds a new serializer. The class array and the serializer array list the
     * subtypes in the same order, so a new subtype goes into both at the same position;
     * PrivyUserResponse.serializers repeats this list inline.
     */
    public final m5.a_2 serializer() {
        return new m5.f("io.privy.auth.session.LinkedAccountResponse", I4.w_2.a(RpcUrlPair.class), new kotlin.reflect.KClass[]{I4.w_2.a(CustomAuth.class), I4.w_2.a(DiscordOAuthAccount.class), I4.w_2.a(ActionOption.class), I4.w_2.a(ClientFactory.class), I4.w_2.a(ProfileTarget.class), I4.w_2.a(SettingsTarget.class), I4.w_2.a(KeyContinuation.class), I4.w_2.a(WalletSuccess.class), I4.w_2.a(ConnectedWallet.class), I4.w_2.a(RpcMethod.class)}, new m5.a_2[]{CustomAuthSerializer.instance, DiscordOAuthSerializer.instance, ActionOptionSerializer.instance, ClientFactorySerializer.instance, ProfileTargetSerializer.instance, SettingsTargetSerializer.instance, KeyContinuationSerializer.instance, WalletSuccessSerializer.instance, ConnectedWalletSerializer.instance, RpcMethodSerializer.instance}, new Annotation[0]);
    }
}
