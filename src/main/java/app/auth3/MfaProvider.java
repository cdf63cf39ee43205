/*
 * Resolves MFA and auth dependencies on demand by the id given at construction, in the same style
 * as AuthProvider and sharing its container and holder. Most ids return the result of
 * registry.cache.getOrCreate under one of four string keys: InternalAuthManager,
 * MfaTokenRepository, RealMfaTokenRepository or RealMfaManager. Only id 21 constructs a new
 * MfaManager on each call. Results under the RealMfaTokenRepository and RealMfaManager keys pass
 * through I4.k_2.e before being returned. AuthProvider reaches ids 1, 2, 7, 8 and 18 of this
 * class, and id 8 comes back here as id 3.
 */
package app.auth3;

import auth2.InternalAuthManager;
import mfa.MfaManager;
import mfastorage.MfaTokenRepository;

public final class MfaProvider implements H4.a_2 {
    /**
     * Branch selector for b(); ids above 28 and negative ids fall to the default.
     */
    public final int $caseId;
    /**
     * Passed to every nested supplier that takes a container; InternalAuthManager lookups instead
     * get suppliers built from holder alone.
     */
    public final DependencyContainer registry;
    public final I4.v_2 holder;

    /**
     * Same argument order as AuthProvider, with the id last.
     */
    public MfaProvider(DependencyContainer dependencyContainer, I4.v_2 authHolder, int caseId) {
        this.$caseId = caseId;
        this.registry = dependencyContainer;
        this.holder = authHolder;
    }

    // Each case id resolves one dependency from the container.
    @Override
    public final Object b() {
        // Only the cases that call I4.k_2.e assign these locals; all others return the lookup
        // directly.
        MfaTokenRepository mfaTokenRepository;
        MfaManager mfaManager;
        switch (this.$caseId) {
            case 0:
                // Ids 0, 7 and 9 use InternalAuthManagerAccessor with ids 3, 2 and 0. Ids 1, 2, 5,
                // 12, 15, 18 and 23 use InternalAuthManagerSupplier with differing ids, all under
                // the same key.
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.holder, 3));
            case 1:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.holder, 8));
            case 2:
                // AuthProvider id 7 wraps this id into a new MfaTokenRepository.
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.holder, 1));
            case 3:
                DependencyContainer dependencyContainer = this.registry;
                // Reached through case 8: id 8 looks up the MfaTokenRepository key with
                // MfaProvider id 3 as supplier. If getOrCreate runs that supplier, the
                // RealMfaTokenRepository key is looked up here with ServiceProviderFactory id 13.
                mfaTokenRepository = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProviderFactory(dependencyContainer, this.holder, 13));
                I4.k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 4:
                DependencyContainer dependencyContainer2 = this.registry;
                mfaTokenRepository = (MfaTokenRepository) dependencyContainer2.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ProviderFactory(dependencyContainer2, this.holder, 16));
                I4.k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 5:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.holder, 15));
            case 6:
                DependencyContainer dependencyContainer3 = this.registry;
                // Lookups under the MfaTokenRepository key, ids 6, 8, 10, 16 and 19, return the
                // cast result with no I4.k_2.e call.
                return (MfaTokenRepository) dependencyContainer3.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ServiceFactory2(dependencyContainer3, this.holder, 0));
            case 7:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.holder, 2));
            case 8:
                DependencyContainer dependencyContainer4 = this.registry;
                // The supplier is this class again, so the result depends on the
                // RealMfaTokenRepository lookup in case 3, a two-level chain like AuthProvider ids
                // 11 and 20.
                return (MfaTokenRepository) dependencyContainer4.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaProvider(dependencyContainer4, this.holder, 3));
            case 9:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.holder, 0));
            case 10:
                DependencyContainer dependencyContainer5 = this.registry;
                return (MfaTokenRepository) dependencyContainer5.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(dependencyContainer5, this.holder, 5));
            case 11:
                DependencyContainer dependencyContainer6 = this.registry;
                // Ids 3, 4, 11, 14, 17, 20, 22, 25, 26 and 27 all share the RealMfaTokenRepository
                // key but pass different suppliers.
                mfaTokenRepository = (MfaTokenRepository) dependencyContainer6.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(dependencyContainer6, this.holder, 9));
                I4.k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 12:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.holder, 2));
            case 13:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider3(this.holder, 27));
            case 14:
                DependencyContainer dependencyContainer7 = this.registry;
                mfaTokenRepository = (MfaTokenRepository) dependencyContainer7.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(dependencyContainer7, this.holder, 23));
                I4.k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 15:
                // Same supplier and id as the default branch of AuthProvider.
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.holder, 4));
            case 16:
                DependencyContainer dependencyContainer8 = this.registry;
                return (MfaTokenRepository) dependencyContainer8.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ProviderFactory(dependencyContainer8, this.holder, 25));
            case 17:
                DependencyContainer dependencyContainer9 = this.registry;
                mfaTokenRepository = (MfaTokenRepository) dependencyContainer9.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProviderFactory(dependencyContainer9, this.holder, 0));
                I4.k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 18:
                // AuthProvider id 9 wraps this id into a new MfaTokenRepository.
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.holder, 25));
            case 19:
                DependencyContainer dependencyContainer10 = this.registry;
                return (MfaTokenRepository) dependencyContainer10.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ServiceFactory2(dependencyContainer10, this.holder, 10));
            case 20:
                DependencyContainer dependencyContainer11 = this.registry;
                mfaTokenRepository = (MfaTokenRepository) dependencyContainer11.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceProvider(dependencyContainer11, this.holder, 4));
                I4.k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 21:
                DependencyContainer dependencyContainer12 = this.registry;
                // The only case here that uses new, so each call returns a distinct MfaManager.
                // Its last two arguments wrap MfaServiceFactory id 27 and AuthServiceFactory id 1
                // with f6.d_2.e0.
                return new MfaManager(dependencyContainer12.sessionStore, dependencyContainer12.createRequestContext(), f6.d_2.e0(new MfaServiceFactory(dependencyContainer12, this.holder, 27)), f6.d_2.e0(new AuthServiceFactory(dependencyContainer12, this.holder, 1)));
            case 22:
                DependencyContainer dependencyContainer13 = this.registry;
                mfaTokenRepository = (MfaTokenRepository) dependencyContainer13.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ProviderFactory(dependencyContainer13, this.holder, 17));
                I4.k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 23:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.holder, 0));
            case 24:
                DependencyContainer dependencyContainer14 = this.registry;
                // Cached under the concrete MfaManager key, whereas case 21 constructs a new
                // manager each time. Ids 24 and 28 share this key but pass different
                // AuthServiceFactory ids.
                mfaManager = (MfaManager) dependencyContainer14.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthServiceFactory(dependencyContainer14, this.holder, 18));
                I4.k_2.e(mfaManager, "$receiver");
                return mfaManager;
            case 25:
                DependencyContainer dependencyContainer15 = this.registry;
                // Unlike the other RealMfaTokenRepository cases, this supplier is built from
                // holder alone, with no container.
                mfaTokenRepository = (MfaTokenRepository) dependencyContainer15.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new InternalAuthManagerLookup(this.holder, 25));
                I4.k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 26:
                DependencyContainer dependencyContainer16 = this.registry;
                mfaTokenRepository = (MfaTokenRepository) dependencyContainer16.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory2(dependencyContainer16, this.holder, 1));
                I4.k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 27:
                DependencyContainer dependencyContainer17 = this.registry;
                // AuthServiceFactory id 29 here differs from id 23 in case 14 and id 9 in case 11,
                // though the key is the same.
                mfaTokenRepository = (MfaTokenRepository) dependencyContainer17.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(dependencyContainer17, this.holder, 29));
                I4.k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 28:
                DependencyContainer dependencyContainer18 = this.registry;
                mfaManager = (MfaManager) dependencyContainer18.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthServiceFactory(dependencyContainer18, this.holder, 28));
                I4.k_2.e(mfaManager, "$receiver");
                return mfaManager;
            default:
                // Reached for 29 and any other unlisted id. Unlike AuthProvider's default, it uses
                // AuthManagerProvider id 5.
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(this.holder, 5));
        }
    }
}
