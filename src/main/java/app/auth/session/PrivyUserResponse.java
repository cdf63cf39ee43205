/*
 * Carries a user id plus two lists: linked accounts, whose items are RpcUrlPair subclasses, and
 * MFA methods, whose items are EthereumLiquidityRequest subclasses. It is decoded through
 * ApiException.instance, whose descriptor the constructor uses for its mask check. id and
 * linkedAccounts are required, while mfaMethods may be absent.
 */
package app.auth.session;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

@m5.g_2
public final class PrivyUserResponse {

    public final String id;
    public final List linkedAccounts;
    public final List mfaMethods;
    public static final PrivyUserResponseCompanion Companion = new PrivyUserResponseCompanion();
    /**
     * Indexed by slot: id has no entry, and slot 1 wraps the linked-account polymorphic serializer
     * in q5.d_2. Slot 2 wraps one over EthereumLiquidityRequest with PasskeyMfaMethod,
     * TotpMfaMethod, ProgramClient and ConversionRequest. Each keeps its classes and serializers
     * in the same order.
     */
    public static final m5.a_2[] serializers = {null, new q5.d_2(new m5.f("io.privy.auth.session.LinkedAccountResponse", I4.w_2.a(RpcUrlPair.class), new kotlin.reflect.KClass[]{I4.w_2.a(CustomAuth.class), I4.w_2.a(DiscordOAuthAccount.class), I4.w_2.a(ActionOption.class), I4.w_2.a(ClientFactory.class), I4.w_2.a(ProfileTarget.class), I4.w_2.a(SettingsTarget.class), I4.w_2.a(KeyContinuation.class), I4.w_2.a(WalletSuccess.class), I4.w_2.a(ConnectedWallet.class), I4.w_2.a(RpcMethod.class)}, new m5.a_2[]{CustomAuthSerializer.instance, DiscordOAuthSerializer.instance, ActionOptionSerializer.instance, ClientFactorySerializer.instance, ProfileTargetSerializer.instance, SettingsTargetSerializer.instance, KeyContinuationSerializer.instance, WalletSuccessSerializer.instance, ConnectedWalletSerializer.instance, RpcMethodSerializer.instance}, new Annotation[0]), 0), new q5.d_2(new m5.f("io.privy.auth.session.MfaMethodResponse", I4.w_2.a(EthereumLiquidityRequest.class), new kotlin.reflect.KClass[]{I4.w_2.a(PasskeyMfaMethod.class), I4.w_2.a(TotpMfaMethod.class), I4.w_2.a(ProgramClient.class), I4.w_2.a(ConversionRequest.class)}, new m5.a_2[]{PasskeyMfaMethodSerializer.instance, TotpMfaMethodSerializer.instance, ProgramClientSerializer.instance, ConversionRequestSerializer.instance}, new Annotation[0]), 0)};

    public PrivyUserResponse(int seen, String id, List linkedAccounts, List mfaMethods) {
        List methods;
        // Bits 1 and 2 (id and linkedAccounts) must both be set; seen 5 gives 5 & 3 = 1 and takes
        // the q5.a0_2.l path.
        if (3 != (seen & 3)) {
            q5.a0_2.l(seen, 3, ApiException.instance.d());
            throw null;
        }
        this.id = id;
        this.linkedAccounts = linkedAccounts;
        // Bit 4 marks mfaMethods. With seen 3 the argument is ignored and u4.t_2.i is stored; with
        // seen 7 the list passed in is kept.
        if ((seen & 4) == 0) {
            methods = u4.t_2.i;
        } else {
            methods = mfaMethods;
        }
        this.mfaMethods = methods;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivyUserResponse)) {
            return false;
        }
        PrivyUserResponse other = (PrivyUserResponse) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkedAccounts, other.linkedAccounts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mfaMethods, other.mfaMethods)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id and mfaMethods are dereferenced, so both must be non-null. id's hash times 31 goes
        // with linkedAccounts to n0.F_2.e, and the hash of mfaMethods is added to that result.
        return this.mfaMethods.hashCode() + n0.F_2.e(this.linkedAccounts, this.id.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "PrivyUserResponse(id=" + this.id + ", linkedAccounts=" + this.linkedAccounts + ", mfaMethods=" + this.mfaMethods + ")";
    }
}
