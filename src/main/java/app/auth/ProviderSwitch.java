/*
 * Each instance is fixed to one kind at construction, and b() runs that kind's branch on every
 * call. Most branches allocate anew each time. Some build q5.z_2 objects from a qualified name, a
 * singleton route object and one annotation. Others pass an enum's constants with matching string
 * names and null annotations to q5.a0_2.e, or create fresh empty collections. The remaining
 * branches hand back existing static values or only throw.
 */
package app.auth;

import authapi.CurrentUserRoute;
import authapi.LogoutRoute;
import authapi.OAuthInitRoute;
import authapi.RefreshSessionRoute;
import auth2.ResourcePathAnnotation;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.LinkedHashMap;

// Supplies one lazily built value per kind: serializers, default values and empty collections.
public final class ProviderSwitch implements H4.a_2 {
    /**
     * Set once. Values 0 to 28 have their own branches, and anything else reaches default.
     */
    public final int kind;

    public ProviderSwitch(int k) {
        this.kind = k;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                // Kind 0 yields the empty string literal, which is the same interned object on
                // every call.
                return "";
            case 1:
                return u4.t_2.i;
            case 2:
                {
                    // Each route branch passes the qualified name, the route's INSTANCE and a
                    // one-element annotation array holding a path and an integer. Here the path is
                    // sessions/logout with 0.
                    LogoutRoute resource = LogoutRoute.INSTANCE;
                    Annotation[] annotations = {new ResourcePathAnnotation("sessions/logout", 0)};
                    return new q5.z_2("io.privy.auth.internal.LogoutSessionResource", resource, annotations);
                }
            case 3:
                {
                    OAuthInitRoute resource = OAuthInitRoute.INSTANCE;
                    Annotation[] annotations = {new ResourcePathAnnotation("oauth/init", 0)};
                    return new q5.z_2("io.privy.auth.internal.OauthInitResource", resource, annotations);
                }
            case 4:
                {
                    RefreshSessionRoute resource = RefreshSessionRoute.INSTANCE;
                    Annotation[] annotations = {new ResourcePathAnnotation("sessions", 0)};
                    return new q5.z_2("io.privy.auth.internal.RefreshSessionResource", resource, annotations);
                }
            case 5:
                {
                    CurrentUserRoute resource = CurrentUserRoute.INSTANCE;
                    Annotation[] annotations = {new ResourcePathAnnotation("users/me", 0)};
                    return new q5.z_2("io.privy.auth.internal.RefreshUserResource", resource, annotations);
                }
            case 6:
                // Passes a new IndexedProvider built with 2 to g0.a_2.E.
                return g0.a_2.E(new IndexedProvider(2));
            case 7:
                {
                    smsmfa.SmsMfaInitResource resource = smsmfa.SmsMfaInitResource.INSTANCE;
                    // The MFA routes use 1 as the annotation's integer, while the session and user
                    // routes above use 0.
                    Annotation[] annotations = {new ResourcePathAnnotation("mfa/passwordless_sms/init", 1)};
                    return new q5.z_2("io.privy.auth.mfa.api.sms.SmsMfaInitResource", resource, annotations);
                }
            case 8:
                {
                    smsmfa.SmsMfaVerifyResource resource = smsmfa.SmsMfaVerifyResource.INSTANCE;
                    Annotation[] annotations = {new ResourcePathAnnotation("mfa/passwordless_sms/verify", 1)};
                    return new q5.z_2("io.privy.auth.mfa.api.sms.SmsMfaVerifyResource", resource, annotations);
                }
            case 9:
                {
                    totp.TotpVerifyResource resource = totp.TotpVerifyResource.INSTANCE;
                    // Uses the totp annotation type with 0 instead of a path annotation.
                    Annotation[] annotations = {new totp.ResourceAnnotationImpl(0)};
                    return new q5.z_2("io.privy.auth.mfa.api.totp.TotpVerifyResource", resource, annotations);
                }
            case 10:
                // Kind 10 never returns: every call throws IllegalStateException with this
                // message.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 11:
                return new n3.d_2();
            case 12:
                {
                    // A new options object and a new v5.p_2 around it are made on every call.
                    v5.o_2 options = new v5.o_2();
                    return new v5.p_2(options);
                }
            case 13:
                return t4.y_2.a;
            case 14:
                // A fresh LinkedHashMap on each call, so callers never share state, and iteration
                // follows insertion order.
                return new LinkedHashMap<>();
            case 15:
                // ChainType.values() goes in with two string names and two null annotation
                // entries, listed in matching positions.
                return q5.a0_2.e("io.privy.wallet.ChainType", app.rpc.ChainType.values(), new String[]{"ethereum", "solana"},
                        new Annotation[][]{null, null});
            case 16:
                // Kinds 16 and 17 each return a new empty ArrayList per call.
                return new ArrayList<>();
            case 17:
                return new ArrayList<>();
            case 18:
                {
                    nativesigner.WalletAuthenticateResource resource = nativesigner.WalletAuthenticateResource.INSTANCE;
                    Annotation[] annotations = {new totp.ResourceAnnotationImpl(1)};
                    return new q5.z_2("io.privy.wallet.nativesigner.WalletAuthenticateResource", resource, annotations);
                }
            case 19:
                {
                    walletapi.WalletCreateResource resource = walletapi.WalletCreateResource.INSTANCE;
                    // Wallet creation uses the path wallets with the integer 2.
                    Annotation[] annotations = {new ResourcePathAnnotation("wallets", 2)};
                    return new q5.z_2("io.privy.wallet.walletApi.RealWalletApiRepository.WalletCreateResource", resource,
                            annotations);
                }
            case 20:
                // The wallet API's signing requests, told apart by their method.
                return app.wallet.requests.WalletApiRpcRequest.Companion.serializer();
            case 21:
                return app.wallet.requests.WalletApiRpcResponse.Companion.serializer();
            case 22:
                return q5.a0_2.e("io.privy.wallet.walletApi.rpc.ethereum.WalletApiEthereumPersonalSignRpcParams.MessageEncoding",
                        ethereumrpc.EthereumMessageEncoding.values(), new String[]{"utf-8", "hex"},
                        new Annotation[][]{null, null});
            case 23:
                // Only one string name and one null annotation entry here, against two for the
                // Ethereum encoding above.
                return q5.a0_2.e("io.privy.wallet.walletApi.rpc.solana.WalletApiSolanaSignMessageRpcParams.MessageEncoding",
                        solanarpc.SolanaMessageEncoding.values(), new String[]{"base64"}, new Annotation[][]{null});
            case 24:
                // Kinds 24 to 28 return existing static b fields rather than new objects.
                return r5.F_2.b;
            case 25:
                return r5.y_2.b;
            case 26:
                return r5.v_2.b;
            case 27:
                return r5.C_2.b;
            case 28:
                return r5.h_2.b;
            default:
                // Kind 29 and any value outside 0 to 28, negatives included, land here. The eleven
                // string names line up with eleven null annotation entries.
                return q5.a0_2.e("io.privy.wallet.webview.PrivyEventType", app.wallet4.IFrameRequestType.values(),
                        new String[]{"privy:iframe:ready", "privy:wallet:create", "privy:solana-wallet:create",
                        "privy:wallets:add", "privy:wallets:connect", "privy:wallets:recover", "privy:wallets:rpc",
                        "privy:user-signer:sign", "privy:mfa:set-token", "privy:mfa:clear",
                        "privy:delegated-actions:consent"},
                        new Annotation[][]{null, null, null, null, null, null, null, null, null, null, null});
        }
    }
}
