/*
 * Another index-selected set of the same bindings, drawing on the same container cache and holder.
 * The cases fall into three groups. Some fetch the InternalAuthManager under its key, with an
 * InternalAuthManagerLookup or InternalAuthManagerProvider as fallback. Cases 1, 5, 22 and 26
 * fetch under the key ending in .MfaTokenRepository with a MfaTokenStoreProvider as fallback, and
 * the rest build a fresh MfaTokenRepository. Case 15 is the only case here that uses the key
 * ending in RealMfaTokenRepository, and calls can nest several providers deep.
 */
package app.auth3;

import H4.a_2;
import I4.k_2;
import I4.v_2;
import auth2.InternalAuthManager;
import f6.d_2;
import mfastorage.MfaTokenRepository;

/**
 * Instances are cheap: each holds three final references, and b() may create further providers on
 * every call.
 */
public final class ServiceProviderFactory implements a_2 {
    /**
     * Forwarded unchanged into each provider a case creates. It is also the source of the session
     * store and lazy dispatcher for the building cases.
     */
    public final DependencyContainer component;
    public final v_2 holder;
    public final int index;

    /**
     * No argument is checked. A null container or holder fails only when a case dereferences it.
     */
    public ServiceProviderFactory(DependencyContainer dependencyContainer, v_2 authHolder, int index) {
        this.index = index;
        this.component = dependencyContainer;
        this.holder = authHolder;
    }

    /**
     * The declared return type is Object, so callers must already know from the index whether they
     * get an InternalAuthManager or a MfaTokenRepository.
     */
    @Override
    public final Object b() {
        // Each index selects one dependency binding.
        switch (this.index) {
            // Trace: the repository's third argument wraps this same class at index 3, whose b()
            // fetches under the InternalAuthManager key with InternalAuthManagerLookup index 2.
            case 0:
                DependencyContainer dependencyContainer = this.component;
                v_2 authHolder = this.holder;
                return new MfaTokenRepository(dependencyContainer.getAuthSessionStore(), dependencyContainer.getLazyDispatcher(), d_2.e0(new ServiceProviderFactory(dependencyContainer, authHolder, 3)));
            // Nested trace: the fallback is MfaTokenStoreProvider index 24, which looks up the
            // RealMfaTokenRepository key. If that lookup also falls back, it uses
            // MfaTokenStoreProvider index 29, and that index reaches the default case, which
            // builds a new repository with ProviderFactory index 12.
            case 1:
                DependencyContainer dependencyContainer2 = this.component;
                v_2 authHolder2 = this.holder;
                // The cast checks the cached value's type. An object of another type under this
                // key would throw ClassCastException here rather than later.
                return (MfaTokenRepository) dependencyContainer2.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaTokenStoreProvider(dependencyContainer2, authHolder2, 24));
            case 2:
                DependencyContainer dependencyContainer3 = this.component;
                v_2 authHolder3 = this.holder;
                return (InternalAuthManager) dependencyContainer3.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder3, 23));
            // Only this case and cases 4, 19 and default use InternalAuthManagerLookup; the other
            // manager cases use InternalAuthManagerProvider. Both read holder.i identically.
            case 3:
                DependencyContainer dependencyContainer4 = this.component;
                v_2 authHolder4 = this.holder;
                return (InternalAuthManager) dependencyContainer4.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder4, 2));
            case 4:
                DependencyContainer dependencyContainer5 = this.component;
                v_2 authHolder5 = this.holder;
                return (InternalAuthManager) dependencyContainer5.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder5, 8));
            case 5:
                DependencyContainer dependencyContainer6 = this.component;
                v_2 authHolder6 = this.holder;
                // The fallback is MfaTokenStoreProvider index 22, which fetches under the
                // RealMfaTokenRepository key with ProviderFactory index 0.
                return (MfaTokenRepository) dependencyContainer6.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaTokenStoreProvider(dependencyContainer6, authHolder6, 22));
            case 6:
                DependencyContainer dependencyContainer7 = this.component;
                v_2 authHolder7 = this.holder;
                return (InternalAuthManager) dependencyContainer7.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder7, 11));
            case 7:
                DependencyContainer dependencyContainer8 = this.component;
                v_2 authHolder8 = this.holder;
                return (InternalAuthManager) dependencyContainer8.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder8, 9));
            case 8:
                DependencyContainer dependencyContainer9 = this.component;
                v_2 authHolder9 = this.holder;
                // The repository's third argument wraps MfaTokenStoreProvider index 9, which
                // fetches under the InternalAuthManager key with InternalAuthManagerLookup index
                // 22.
                return new MfaTokenRepository(dependencyContainer9.getAuthSessionStore(), dependencyContainer9.getLazyDispatcher(), d_2.e0(new MfaTokenStoreProvider(dependencyContainer9, authHolder9, 9)));
            case 9:
                DependencyContainer dependencyContainer10 = this.component;
                v_2 authHolder10 = this.holder;
                return new MfaTokenRepository(dependencyContainer10.getAuthSessionStore(), dependencyContainer10.getLazyDispatcher(), d_2.e0(new MfaTokenStoreProvider(dependencyContainer10, authHolder10, 17)));
            case 10:
                DependencyContainer dependencyContainer11 = this.component;
                v_2 authHolder11 = this.holder;
                return (InternalAuthManager) dependencyContainer11.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder11, 28));
            case 11:
                DependencyContainer dependencyContainer12 = this.component;
                v_2 authHolder12 = this.holder;
                return (InternalAuthManager) dependencyContainer12.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder12, 27));
            case 12:
                DependencyContainer dependencyContainer13 = this.component;
                v_2 authHolder13 = this.holder;
                return (InternalAuthManager) dependencyContainer13.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder13, 16));
            case 13:
                DependencyContainer dependencyContainer14 = this.component;
                v_2 authHolder14 = this.holder;
                return new MfaTokenRepository(dependencyContainer14.getAuthSessionStore(), dependencyContainer14.getLazyDispatcher(), d_2.e0(new MfaTokenStoreProvider(dependencyContainer14, authHolder14, 7)));
            case 14:
                DependencyContainer dependencyContainer15 = this.component;
                v_2 authHolder15 = this.holder;
                return new MfaTokenRepository(dependencyContainer15.getAuthSessionStore(), dependencyContainer15.getLazyDispatcher(), d_2.e0(new MfaTokenStoreProvider(dependencyContainer15, authHolder15, 6)));
            case 15:
                DependencyContainer dependencyContainer16 = this.component;
                v_2 authHolder16 = this.holder;
                // The fallback is MfaTokenStoreProvider index 14, which builds a new repository
                // around ProviderFactory index 8.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) dependencyContainer16.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaTokenStoreProvider(dependencyContainer16, authHolder16, 14));
                // Gets the repository and a label. The reference from the cache is returned
                // unchanged afterwards.
                k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 16:
                DependencyContainer dependencyContainer17 = this.component;
                v_2 authHolder17 = this.holder;
                return (InternalAuthManager) dependencyContainer17.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder17, 14));
            case 17:
                DependencyContainer dependencyContainer18 = this.component;
                v_2 authHolder18 = this.holder;
                return new MfaTokenRepository(dependencyContainer18.getAuthSessionStore(), dependencyContainer18.getLazyDispatcher(), d_2.e0(new MfaTokenStoreProvider(dependencyContainer18, authHolder18, 27)));
            case 18:
                DependencyContainer dependencyContainer19 = this.component;
                v_2 authHolder19 = this.holder;
                return new MfaTokenRepository(dependencyContainer19.getAuthSessionStore(), dependencyContainer19.getLazyDispatcher(), d_2.e0(new MfaTokenStoreProvider(dependencyContainer19, authHolder19, 8)));
            case 19:
                DependencyContainer dependencyContainer20 = this.component;
                v_2 authHolder20 = this.holder;
                return (InternalAuthManager) dependencyContainer20.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder20, 7));
            case 20:
                DependencyContainer dependencyContainer21 = this.component;
                v_2 authHolder21 = this.holder;
                return (InternalAuthManager) dependencyContainer21.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder21, 22));
            case 21:
                DependencyContainer dependencyContainer22 = this.component;
                v_2 authHolder22 = this.holder;
                return (InternalAuthManager) dependencyContainer22.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder22, 18));
            case 22:
                DependencyContainer dependencyContainer23 = this.component;
                v_2 authHolder23 = this.holder;
                // Chains through MfaTokenStoreProvider index 19, which looks up the
                // RealMfaTokenRepository key with ProviderFactory index 9 as its fallback.
                return (MfaTokenRepository) dependencyContainer23.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaTokenStoreProvider(dependencyContainer23, authHolder23, 19));
            case 23:
                DependencyContainer dependencyContainer24 = this.component;
                v_2 authHolder24 = this.holder;
                return (InternalAuthManager) dependencyContainer24.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder24, 15));
            case 24:
                DependencyContainer dependencyContainer25 = this.component;
                v_2 authHolder25 = this.holder;
                return new MfaTokenRepository(dependencyContainer25.getAuthSessionStore(), dependencyContainer25.getLazyDispatcher(), d_2.e0(new MfaTokenStoreProvider(dependencyContainer25, authHolder25, 21)));
            case 25:
                DependencyContainer dependencyContainer26 = this.component;
                v_2 authHolder26 = this.holder;
                return (InternalAuthManager) dependencyContainer26.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder26, 12));
            case 26:
                DependencyContainer dependencyContainer27 = this.component;
                v_2 authHolder27 = this.holder;
                return (MfaTokenRepository) dependencyContainer27.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaTokenStoreProvider(dependencyContainer27, authHolder27, 25));
            case 27:
                DependencyContainer dependencyContainer28 = this.component;
                v_2 authHolder28 = this.holder;
                // The only case whose third argument wraps ServiceFactory2, at index 18.
                return new MfaTokenRepository(dependencyContainer28.getAuthSessionStore(), dependencyContainer28.getLazyDispatcher(), d_2.e0(new ServiceFactory2(dependencyContainer28, authHolder28, 18)));
            case 28:
                DependencyContainer dependencyContainer29 = this.component;
                v_2 authHolder29 = this.holder;
                return (InternalAuthManager) dependencyContainer29.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder29, 25));
            // Used for index 29 and above or any negative index, giving the manager from the
            // InternalAuthManager key with InternalAuthManagerLookup index 3 as fallback.
            default:
                DependencyContainer dependencyContainer30 = this.component;
                v_2 authHolder30 = this.holder;
                return (InternalAuthManager) dependencyContainer30.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder30, 3));
        }
    }
}
