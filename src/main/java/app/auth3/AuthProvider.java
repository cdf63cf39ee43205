/*
 * Builds or looks up auth and MFA objects on demand, picking the recipe by the integer id fixed at
 * construction. Each call to b() either returns an InternalAuthManager or MfaTokenRepository from
 * registry.cache.getOrCreate under a string key, or constructs a fresh MfaTokenRepository or
 * MfaManager from container parts. Nested suppliers are created with the same registry and holder,
 * so every object in a chain draws on one container and one holder. Ids chain into each other and
 * into the sibling provider classes. For example, id 1 wraps AuthProvider id 29, which has no case
 * label and so runs the default branch.
 */
package app.auth3;

import auth2.InternalAuthManager;
import mfa.MfaManager;
import mfastorage.MfaTokenRepository;

public final class AuthProvider implements H4.a_2 {
    /**
     * Selects the branch of b(). It is final, so one instance always follows the same recipe, and
     * ids outside 0 to 28 all take the default branch.
     */
    public final int $caseId;
    /**
     * Passed to every nested provider that takes a container; its cache, session stores,
     * dispatcher and request context feed the cases.
     */
    public final DependencyContainer registry;
    /**
     * Never read here, only handed unchanged to each supplier that b() builds.
     */
    public final I4.v_2 holder;

    /**
     * The id comes last, as at every construction site in this file.
     */
    public AuthProvider(DependencyContainer dependencyContainer, I4.v_2 authHolder, int caseId) {
        this.$caseId = caseId;
        this.registry = dependencyContainer;
        this.holder = authHolder;
    }

    // Each case id resolves one dependency from the container.
    @Override
    public final Object b() {
        // Only cases 11 and 20 assign this local; every other case returns directly.
        MfaTokenRepository mfaTokenRepository;
        // Cases fall into four kinds: lookups under the InternalAuthManager key, lookups under a
        // repository key, a new MfaTokenRepository, and a new MfaManager, with the last two built
        // afresh on every call.
        switch (this.$caseId) {
            case 0:
                // The supplier is allocated on every call, before getOrCreate runs, whether or not
                // the container uses it; the cast throws ClassCastException if the key holds
                // another type.
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(this.holder, 13));
            case 1:
                DependencyContainer dependencyContainer = this.registry;
                // The third argument wraps AuthProvider id 29, which falls to the default branch
                // and resolves InternalAuthManager through InternalAuthManagerSupplier id 4.
                return new MfaTokenRepository(dependencyContainer.getAuthSessionStore(), dependencyContainer.getLazyDispatcher(), f6.d_2.e0(new AuthProvider(dependencyContainer, this.holder, 29)));
            case 2:
                DependencyContainer dependencyContainer2 = this.registry;
                // Trace: MfaProvider id 7 resolves InternalAuthManager through
                // InternalAuthManagerAccessor id 2. MfaProvider id 8 looks up the
                // MfaTokenRepository key with MfaProvider id 3 as supplier, which in turn looks up
                // the RealMfaTokenRepository key.
                return new MfaManager(dependencyContainer2.sessionStore, dependencyContainer2.createRequestContext(), f6.d_2.e0(new MfaProvider(dependencyContainer2, this.holder, 7)), f6.d_2.e0(new MfaProvider(dependencyContainer2, this.holder, 8)));
            case 3:
                DependencyContainer dependencyContainer3 = this.registry;
                // Same shape as case 1, but the nested AuthProvider id 19 resolves
                // InternalAuthManager through InternalAuthManagerAccessor id 4.
                return new MfaTokenRepository(dependencyContainer3.getAuthSessionStore(), dependencyContainer3.getLazyDispatcher(), f6.d_2.e0(new AuthProvider(dependencyContainer3, this.holder, 19)));
            case 4:
                DependencyContainer dependencyContainer4 = this.registry;
                return new MfaManager(dependencyContainer4.sessionStore, dependencyContainer4.createRequestContext(), f6.d_2.e0(new MfaServiceFactory(dependencyContainer4, this.holder, 3)), f6.d_2.e0(new MfaServiceFactory(dependencyContainer4, this.holder, 4)));
            case 5:
                DependencyContainer dependencyContainer5 = this.registry;
                return new MfaManager(dependencyContainer5.sessionStore, dependencyContainer5.createRequestContext(), f6.d_2.e0(new AuthServiceFactory(dependencyContainer5, this.holder, 2)), f6.d_2.e0(new AuthServiceFactory(dependencyContainer5, this.holder, 3)));
            case 6:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.holder, 6));
            case 7:
                DependencyContainer dependencyContainer6 = this.registry;
                return new MfaTokenRepository(dependencyContainer6.getAuthSessionStore(), dependencyContainer6.getLazyDispatcher(), f6.d_2.e0(new MfaProvider(dependencyContainer6, this.holder, 2)));
            case 8:
                DependencyContainer dependencyContainer7 = this.registry;
                // Both inner suppliers are this class. Id 26 looks up InternalAuthManager with
                // InternalAuthManagerSupplier id 24, and id 27 looks up the MfaTokenRepository key
                // with MfaServiceProvider id 20.
                return new MfaManager(dependencyContainer7.sessionStore, dependencyContainer7.createRequestContext(), f6.d_2.e0(new AuthProvider(dependencyContainer7, this.holder, 26)), f6.d_2.e0(new AuthProvider(dependencyContainer7, this.holder, 27)));
            case 9:
                DependencyContainer dependencyContainer8 = this.registry;
                return new MfaTokenRepository(dependencyContainer8.getAuthSessionStore(), dependencyContainer8.getLazyDispatcher(), f6.d_2.e0(new MfaProvider(dependencyContainer8, this.holder, 18)));
            case 10:
                // InternalAuthManagerProvider2 returns holder.i whatever its id, so cases 10, 15
                // and 21 build suppliers that yield the same object.
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider2(this.holder, 22));
            case 11:
                DependencyContainer dependencyContainer9 = this.registry;
                // This is a two-level chain. The supplier for the MfaTokenRepository key is
                // AuthProvider id 20, which in turn resolves the MfaTokenRepository key with
                // WalletServiceProvider id 25.
                mfaTokenRepository = (MfaTokenRepository) dependencyContainer9.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthProvider(dependencyContainer9, this.holder, 20));
                // The lookup result is returned as is, with no I4.k_2.e call, unlike case 20.
                return mfaTokenRepository;
            case 12:
                DependencyContainer dependencyContainer10 = this.registry;
                // The nested AuthProvider id 24 resolves InternalAuthManager via
                // InternalAuthManagerProvider3 id 25.
                return new MfaTokenRepository(dependencyContainer10.getAuthSessionStore(), dependencyContainer10.getLazyDispatcher(), f6.d_2.e0(new AuthProvider(dependencyContainer10, this.holder, 24)));
            case 13:
                DependencyContainer dependencyContainer11 = this.registry;
                return new MfaTokenRepository(dependencyContainer11.getAuthSessionStore(), dependencyContainer11.getLazyDispatcher(), f6.d_2.e0(new MfaServiceFactory(dependencyContainer11, this.holder, 7)));
            case 14:
                DependencyContainer dependencyContainer12 = this.registry;
                return new MfaTokenRepository(dependencyContainer12.getAuthSessionStore(), dependencyContainer12.getLazyDispatcher(), f6.d_2.e0(new MfaProvider(dependencyContainer12, this.holder, 1)));
            case 15:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider2(this.holder, 10));
            case 16:
                DependencyContainer dependencyContainer13 = this.registry;
                return new MfaTokenRepository(dependencyContainer13.getAuthSessionStore(), dependencyContainer13.getLazyDispatcher(), f6.d_2.e0(new AuthServiceFactory(dependencyContainer13, this.holder, 16)));
            case 17:
                DependencyContainer dependencyContainer14 = this.registry;
                // Both inner suppliers are ServiceFactory2 instances, ids 14 and 15, each wrapped
                // by f6.d_2.e0.
                return new MfaManager(dependencyContainer14.sessionStore, dependencyContainer14.createRequestContext(), f6.d_2.e0(new ServiceFactory2(dependencyContainer14, this.holder, 14)), f6.d_2.e0(new ServiceFactory2(dependencyContainer14, this.holder, 15)));
            case 18:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider3(this.holder, 29));
            case 19:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerAccessor(this.holder, 4));
            case 20:
                DependencyContainer dependencyContainer15 = this.registry;
                // Uses the RealMfaTokenRepository key, not the MfaTokenRepository key of case 11,
                // and hands the result with the label "$receiver" to I4.k_2.e before returning it.
                mfaTokenRepository = (MfaTokenRepository) dependencyContainer15.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new WalletServiceProvider(dependencyContainer15, this.holder, 25));
                I4.k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 21:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider2(this.holder, 14));
            case 22:
                DependencyContainer dependencyContainer16 = this.registry;
                // Same key as case 11 but with MfaServiceProvider id 5 as supplier instead of the
                // AuthProvider id 20 chain; case 27 does the same with id 20.
                return (MfaTokenRepository) dependencyContainer16.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceProvider(dependencyContainer16, this.holder, 5));
            case 23:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.holder, 17));
            case 24:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider3(this.holder, 25));
            case 25:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider3(this.holder, 28));
            case 26:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.holder, 24));
            case 27:
                DependencyContainer dependencyContainer17 = this.registry;
                return (MfaTokenRepository) dependencyContainer17.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceProvider(dependencyContainer17, this.holder, 20));
            case 28:
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(this.holder, 6));
            default:
                // Reached for 29 and any other unlisted id, including negatives; MfaProvider case
                // 15 uses this same supplier and id.
                return (InternalAuthManager) this.registry.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.holder, 4));
        }
    }
}
