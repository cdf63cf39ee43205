/*
 * Resolves one auth or MFA object per b() call, chosen by the variant given at construction, in
 * the same way as AuthServiceFactory and over the same container and holder. Most branches pass a
 * string key and a creator to container.cache.getOrCreate. Several of those creators are
 * AuthServiceFactory or this class at another variant, so one lookup can run through both classes.
 * The remaining five branches build a MfaTokenRepository or MfaManager with new, using container
 * parts and providers wrapped by d_2.e0.
 */
package app.auth3;

import auth2.InternalAuthManager;
import mfa.MfaManager;
import H4.a_2;
import I4.v_2;
import mfastorage.MfaTokenRepository;
import f6.d_2;

// Resolves one auth/MFA dependency from the container, picked by variant.
public final class MfaServiceFactory implements a_2 {
    /**
     * Values 1 to 28 each pick a case, 0 runs the code after the switch, and any other value takes
     * the default branch.
     */
    public final int variant;
    public final DependencyContainer container;
    public final v_2 holder;

    public MfaServiceFactory(DependencyContainer dependencyContainer, v_2 authHolder, int n) {
        this.variant = n;
        this.container = dependencyContainer;
        this.holder = authHolder;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            default: {
                // Any variant below 0 or above 28 lands here. Its creator, AuthServiceFactory
                // variant 21, builds a fresh repository around ServiceProviderFactory variant 6.
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(this.container, this.holder, 21));
            }
            // Builds a new MfaManager on every call. container.sessionStore is read as a field,
            // createRequestContext() is called anew, and the first dependency wraps MfaProvider
            // variant 23.
            case 28: {
                // The second dependency is AuthServiceFactory variant 19, which resolves the
                // "MfaTokenRepository" key, not "MfaTokenRepository".
                return new MfaManager(this.container.sessionStore, this.container.createRequestContext(), d_2.e0(new MfaProvider(this.container, this.holder, 23)), d_2.e0(new AuthServiceFactory(this.container, this.holder, 19)));
            }
            case 27: {
                // Variants 27, 25, 14, 8, 7, 3 and 2 all look up the InternalAuthManager key, each
                // with a different creator and variant. The cast requires whatever comes back to
                // be an InternalAuthManager, or it raises ClassCastException.
                return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.holder, 3));
            }
            case 26: {
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(this.container, this.holder, 27));
            }
            case 25: {
                return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(this.holder, 10));
            }
            case 24: {
                // Looks up the RealMfaManager key, the same key used by AuthServiceFactory variant
                // 0 and by variants 20 and 12 here, but with AuthProvider variant 17 as the
                // creator.
                return (MfaManager)this.container.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthProvider(this.container, this.holder, 17));
            }
            case 23: {
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProviderFactory(this.container, this.holder, 9));
            }
            case 22: {
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(this.container, this.holder, 20));
            }
            case 21: {
                // The creator is this class at variant 15, which builds a repository with new, so
                // the nesting stops there instead of starting another key lookup.
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(this.container, this.holder, 15));
            }
            case 20: {
                return (MfaManager)this.container.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new ServiceFactory2(this.container, this.holder, 12));
            }
            case 19: {
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), d_2.e0(new ServiceFactory2(this.container, this.holder, 21)));
            }
            case 18: {
                // Worked chain: variant 18 looks up the MfaTokenRepository key, and its
                // creator is this class at variant 19, which constructs the repository directly.
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceFactory(this.container, this.holder, 19));
            }
            case 17: {
                // Each call yields a new MfaManager. Both dependencies are MfaProvider instances,
                // variants 12 and 19, wrapped in that order.
                return new MfaManager(this.container.sessionStore, this.container.createRequestContext(), d_2.e0(new MfaProvider(this.container, this.holder, 12)), d_2.e0(new MfaProvider(this.container, this.holder, 19)));
            }
            case 16: {
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory2(this.container, this.holder, 2));
            }
            case 15: {
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), d_2.e0(new ServiceProviderFactory(this.container, this.holder, 28)));
            }
            case 14: {
                return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.holder, 26));
            }
            case 13: {
                // Uses ServiceProvider variant 5, the creator that AuthServiceFactory variant 8
                // pairs with the storage.MfaTokenRepository key, but here under the
                // RealMfaTokenRepository key.
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(this.container, this.holder, 5));
            }
            case 12: {
                // Worked chain: this RealMfaManager lookup is given AuthServiceFactory variant 24
                // as its creator. That creator constructs a new MfaManager from ServiceFactory2
                // variant 22 and ServiceProviderFactory variant 1.
                return (MfaManager)this.container.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthServiceFactory(this.container, this.holder, 24));
            }
            case 11: {
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory2(this.container, this.holder, 3));
            }
            case 10: {
                // This is the only branch in this class that uses WalletServiceProvider, at
                // variant 8, as the second MfaManager dependency; the first dependency is
                // MfaServiceProvider variant 28.
                return new MfaManager(this.container.sessionStore, this.container.createRequestContext(), d_2.e0(new MfaServiceProvider(this.container, this.holder, 28)), d_2.e0(new WalletServiceProvider(this.container, this.holder, 8)));
            }
            case 9: {
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory2(this.container, this.holder, 23));
            }
            case 8: {
                return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.holder, 7));
            }
            case 7: {
                return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.holder, 5));
            }
            case 6: {
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaTokenStoreProvider(this.container, this.holder, 16));
            }
            case 5: {
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory2(this.container, this.holder, 19));
            }
            case 4: {
                // This key is "MfaTokenRepository", distinct from the "MfaTokenRepository" key
                // most repository branches use. Its creator, AuthServiceFactory variant 25, looks
                // up the MfaTokenRepository key, so one call can involve both keys.
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory(this.container, this.holder, 25));
            }
            case 3: {
                return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(this.holder, 8));
            }
            case 2: {
                return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.holder, 6));
            }
            case 1: {
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProviderFactory(this.container, this.holder, 27));
            }
            case 0: 
        }
        // Reached only for variant 0. It looks up the storage.MfaTokenRepository key with
        // AuthDependencyProvider variant 4 as the creator, the only use of that provider in this
        // class.
        return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthDependencyProvider(this.container, this.holder, 4));
    }
}
