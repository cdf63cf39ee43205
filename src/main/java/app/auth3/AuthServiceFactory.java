/*
 * Builds or fetches one auth or MFA object on each b() call, and the variant fixed at construction
 * picks the branch. Some branches construct a MfaTokenRepository or MfaManager with new, using
 * container parts and providers wrapped by d_2.e0. The others pass a string key and a creator to
 * container.cache.getOrCreate and cast what it returns. Those creators are other a_2 instances
 * built over the same container and holder, so one lookup can chain into this class or into
 * MfaServiceFactory at another variant.
 */
package app.auth3;

import auth2.InternalAuthManager;
import mfa.MfaManager;
import H4.a_2;
import I4.v_2;
import mfastorage.MfaTokenRepository;
import f6.d_2;

// Resolves one auth/MFA dependency from the container, picked by variant.
public final class AuthServiceFactory implements a_2 {
    /**
     * Selects the branch of b(). Values outside 0 to 28 take the default branch, and 0 falls
     * through to the code after the switch.
     */
    public final int variant;
    public final DependencyContainer container;
    /**
     * Never read in this class; it is only passed on to the creators and providers made here,
     * which is how InternalAuthManagerAccessor and InternalAuthManagerProvider3 reach its field i.
     */
    public final v_2 holder;

    public AuthServiceFactory(DependencyContainer dependencyContainer, v_2 authHolder, int n) {
        this.variant = n;
        this.container = dependencyContainer;
        this.holder = authHolder;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            default: {
                // Reached for any variant below 0 or above 28, such as 29 or -1. It builds a fresh
                // repository whose third argument wraps MfaTokenStoreProvider variant 4.
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), d_2.e0(new MfaTokenStoreProvider(this.container, this.holder, 4)));
            }
            case 28: {
                // container.sessionStore is read as a field, but createRequestContext() is called
                // anew each time this branch runs. ServiceProviderFactory variants 21 and 22
                // become the third and fourth arguments, in that order.
                return new MfaManager(this.container.sessionStore, this.container.createRequestContext(), d_2.e0(new ServiceProviderFactory(this.container, this.holder, 21)), d_2.e0(new ServiceProviderFactory(this.container, this.holder, 22)));
            }
            case 27: {
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), d_2.e0(new ServiceProviderFactory(this.container, this.holder, 2)));
            }
            case 26: {
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), d_2.e0(new ServiceProviderFactory(this.container, this.holder, 7)));
            }
            case 25: {
                // The cast applies to whatever getOrCreate returns for this key, so an object of
                // another type stored there raises ClassCastException here. MfaServiceFactory
                // variant 4 uses this branch as its creator, so its lookup under the
                // storage.MfaTokenRepository key nests this lookup under the
                // RealMfaTokenRepository key.
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaTokenStoreProvider(this.container, this.holder, 3));
            }
            case 24: {
                // MfaServiceFactory variant 12 passes this branch as the creator for the
                // RealMfaManager key. The MfaManager it builds takes ServiceFactory2 variant 22
                // and ServiceProviderFactory variant 1 as its providers.
                return new MfaManager(this.container.sessionStore, this.container.createRequestContext(), d_2.e0(new ServiceFactory2(this.container, this.holder, 22)), d_2.e0(new ServiceProviderFactory(this.container, this.holder, 1)));
            }
            case 23: {
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), d_2.e0(new ServiceProviderFactory(this.container, this.holder, 29)));
            }
            case 22: {
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), d_2.e0(new ServiceFactory2(this.container, this.holder, 7)));
            }
            case 21: {
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), d_2.e0(new ServiceProviderFactory(this.container, this.holder, 6)));
            }
            case 20: {
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), d_2.e0(new ServiceFactory2(this.container, this.holder, 6)));
            }
            case 19: {
                // MfaServiceFactory variant 28 wraps this variant in d_2.e0 as an MfaManager
                // dependency, so that dependency resolves through the storage.MfaTokenRepository
                // key rather than the RealMfaTokenRepository key.
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ServiceProviderFactory(this.container, this.holder, 15));
            }
            case 18: {
                return new MfaManager(this.container.sessionStore, this.container.createRequestContext(), d_2.e0(new ServiceProviderFactory(this.container, this.holder, 4)), d_2.e0(new ServiceProviderFactory(this.container, this.holder, 5)));
            }
            case 17: {
                // Branches 17, 16, 15, 13, 10, 7, 6 and 2 all look up the same InternalAuthManager
                // key, each passing a different creator.
                return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(this.holder, 29));
            }
            case 16: {
                return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(this.holder, 9));
            }
            case 15: {
                return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(this.holder, 8));
            }
            case 14: {
                // Worked chain: variant 14 looks up the MfaTokenRepository key, and its
                // creator, this class at variant 22, constructs the repository directly. Variant
                // 12 does the same through variant 26.
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(this.container, this.holder, 22));
            }
            case 13: {
                return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(this.holder, 23));
            }
            case 12: {
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(this.container, this.holder, 26));
            }
            // The outer lookup uses the key ending in storage.MfaTokenRepository. Its creator,
            // MfaServiceFactory variant 23, looks up the key ending in RealMfaTokenRepository,
            // with ServiceProviderFactory variant 9 as the creator.
            case 11: {
                // Nested lookup: this resolves the "MfaTokenRepository" key, and its creator,
                // MfaServiceFactory variant 23, resolves the separate "MfaTokenRepository"
                // key.
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(this.container, this.holder, 23));
            }
            case 10: {
                return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(this.holder, 10));
            }
            case 9: {
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), d_2.e0(new MfaTokenStoreProvider(this.container, this.holder, 2)));
            }
            case 8: {
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ServiceProvider(this.container, this.holder, 5));
            }
            case 7: {
                return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider2(this.holder, 6));
            }
            case 6: {
                // The creator is InternalAuthManagerAccessor at variant 1. It returns holder.i, or
                // goes to k_2.i when that field is null.
                return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.holder, 1));
            }
            case 5: {
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), d_2.e0(new AuthProvider(this.container, this.holder, 6)));
            }
            case 4: {
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaTokenStoreProvider(this.container, this.holder, 23));
            }
            case 3: {
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ServiceFactory2(this.container, this.holder, 4));
            }
            case 2: {
                return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider3(this.holder, 26));
            }
            case 1: {
                return (MfaTokenRepository)this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ServiceFactory2(this.container, this.holder, 5));
            }
            case 0: 
        }
        // Only variant 0 reaches this line, because every other case and the default return inside
        // the switch. It looks up the RealMfaManager key with MfaServiceProvider variant 14 as the
        // creator.
        return (MfaManager)this.container.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaServiceProvider(this.container, this.holder, 14));
    }
}
