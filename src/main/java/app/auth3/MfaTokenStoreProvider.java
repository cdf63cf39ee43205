/*
 * Resolves one auth or MFA dependency per index from a DependencyContainer and a shared v_2
 * holder. b() either asks component.cache.getOrCreate for a keyed object, handing it a further
 * provider built from the same container and holder, or constructs a MfaTokenRepository. That
 * repository is built from the container's auth session store, its lazy dispatcher and d_2.e0 of
 * another provider. Providers therefore chain by index across this class, ServiceProviderFactory,
 * ProviderFactory and the two InternalAuthManager lookups, and each link carries the same
 * container and holder. Which branch runs depends only on the index fixed at construction.
 */
package app.auth3;

import H4.a_2;
import I4.k_2;
import I4.v_2;
import auth2.InternalAuthManager;
import f6.d_2;
import mfastorage.MfaTokenRepository;

/**
 * One class serves many bindings: creating it with a different index turns it into a different
 * provider, so the index must match the binding the caller expects.
 */
public final class MfaTokenStoreProvider implements a_2 {
    /**
     * Supplies the cache for keyed lookups and the two getters used when a repository is built. It
     * is passed unchanged to every nested provider.
     */
    public final DependencyContainer component;
    /**
     * Not read directly here. It is only forwarded to the lookups and factories each case creates,
     * which read its i field later.
     */
    public final v_2 holder;
    /**
     * Values 0 to 28 have their own cases; anything else, such as the 29 passed by case 24, uses
     * default.
     */
    public final int index;

    /**
     * Arguments are stored unchecked. A null container surfaces only when b() reads
     * component.cache or calls its getters, as a NullPointerException.
     */
    public MfaTokenStoreProvider(DependencyContainer dependencyContainer, v_2 authHolder, int index) {
        this.index = index;
        this.component = dependencyContainer;
        this.holder = authHolder;
    }

    /**
     * Three kinds of case. The first uses the InternalAuthManager key. The second uses the
     * MfaTokenRepository key: cases 13, 19, 22, 24, 25 and 28. The third builds a new
     * MfaTokenRepository: cases 3, 11, 14, 15, 16, 23, 26 and the default.
     */
    @Override
    public final Object b() {
        // Each index selects one dependency binding.
        switch (this.index) {
            // Fetches the manager under the InternalAuthManager key, offering
            // InternalAuthManagerLookup index 9 as the provider. That lookup reads holder.i and
            // fails if it is still null.
            case 0:
                DependencyContainer dependencyContainer = this.component;
                v_2 authHolder = this.holder;
                // The cast only narrows the cache result. If the key maps to an object of another
                // type, this line throws ClassCastException.
                return (InternalAuthManager) dependencyContainer.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder, 9));
            case 1:
                DependencyContainer dependencyContainer2 = this.component;
                v_2 authHolder2 = this.holder;
                return (InternalAuthManager) dependencyContainer2.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder2, 26));
            case 2:
                DependencyContainer dependencyContainer3 = this.component;
                v_2 authHolder3 = this.holder;
                return (InternalAuthManager) dependencyContainer3.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerProvider(authHolder3, 13));
            // Trace: builds a repository whose third argument wraps this class at index 10. Index
            // 10 asks the cache under the InternalAuthManager key with InternalAuthManagerLookup
            // index 20, which returns holder.i.
            case 3:
                DependencyContainer dependencyContainer4 = this.component;
                v_2 authHolder4 = this.holder;
                // The store and dispatcher getters run now, each time this case runs, and a new
                // repository object results from every call of this case.
                return new MfaTokenRepository(dependencyContainer4.getAuthSessionStore(), dependencyContainer4.getLazyDispatcher(), d_2.e0(new MfaTokenStoreProvider(dependencyContainer4, authHolder4, 10)));
            case 4:
                DependencyContainer dependencyContainer5 = this.component;
                v_2 authHolder5 = this.holder;
                return (InternalAuthManager) dependencyContainer5.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder5, 1));
            case 5:
                DependencyContainer dependencyContainer6 = this.component;
                v_2 authHolder6 = this.holder;
                return (InternalAuthManager) dependencyContainer6.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder6, 6));
            case 6:
                DependencyContainer dependencyContainer7 = this.component;
                v_2 authHolder7 = this.holder;
                return (InternalAuthManager) dependencyContainer7.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder7, 19));
            case 7:
                DependencyContainer dependencyContainer8 = this.component;
                v_2 authHolder8 = this.holder;
                return (InternalAuthManager) dependencyContainer8.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder8, 13));
            case 8:
                DependencyContainer dependencyContainer9 = this.component;
                v_2 authHolder9 = this.holder;
                return (InternalAuthManager) dependencyContainer9.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder9, 21));
            case 9:
                DependencyContainer dependencyContainer10 = this.component;
                v_2 authHolder10 = this.holder;
                return (InternalAuthManager) dependencyContainer10.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder10, 22));
            case 10:
                DependencyContainer dependencyContainer11 = this.component;
                v_2 authHolder11 = this.holder;
                return (InternalAuthManager) dependencyContainer11.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder11, 20));
            case 11:
                DependencyContainer dependencyContainer12 = this.component;
                v_2 authHolder12 = this.holder;
                // Same construction as case 3, but the third argument wraps ProviderFactory at
                // index 7 rather than a provider of this class.
                return new MfaTokenRepository(dependencyContainer12.getAuthSessionStore(), dependencyContainer12.getLazyDispatcher(), d_2.e0(new ProviderFactory(dependencyContainer12, authHolder12, 7)));
            case 12:
                DependencyContainer dependencyContainer13 = this.component;
                v_2 authHolder13 = this.holder;
                return (InternalAuthManager) dependencyContainer13.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder13, 16));
            // The cache result is cast and kept in a local so it can be handed to k_2.e before
            // being returned.
            case 13:
                DependencyContainer dependencyContainer14 = this.component;
                v_2 authHolder14 = this.holder;
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) dependencyContainer14.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ProviderFactory(dependencyContainer14, authHolder14, 6));
                // Receives the repository and a label. The same reference obtained from the cache
                // is what the method returns.
                k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 14:
                DependencyContainer dependencyContainer15 = this.component;
                v_2 authHolder15 = this.holder;
                return new MfaTokenRepository(dependencyContainer15.getAuthSessionStore(), dependencyContainer15.getLazyDispatcher(), d_2.e0(new ProviderFactory(dependencyContainer15, authHolder15, 8)));
            case 15:
                DependencyContainer dependencyContainer16 = this.component;
                v_2 authHolder16 = this.holder;
                return new MfaTokenRepository(dependencyContainer16.getAuthSessionStore(), dependencyContainer16.getLazyDispatcher(), d_2.e0(new ProviderFactory(dependencyContainer16, authHolder16, 3)));
            case 16:
                DependencyContainer dependencyContainer17 = this.component;
                v_2 authHolder17 = this.holder;
                // The third argument here wraps ServiceProviderFactory index 10, which fetches
                // under the InternalAuthManager key with InternalAuthManagerProvider index 28 as
                // fallback.
                return new MfaTokenRepository(dependencyContainer17.getAuthSessionStore(), dependencyContainer17.getLazyDispatcher(), d_2.e0(new ServiceProviderFactory(dependencyContainer17, authHolder17, 10)));
            case 17:
                DependencyContainer dependencyContainer18 = this.component;
                v_2 authHolder18 = this.holder;
                return (InternalAuthManager) dependencyContainer18.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder18, 17));
            case 18:
                DependencyContainer dependencyContainer19 = this.component;
                v_2 authHolder19 = this.holder;
                return (InternalAuthManager) dependencyContainer19.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder19, 18));
            case 19:
                DependencyContainer dependencyContainer20 = this.component;
                v_2 authHolder20 = this.holder;
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) dependencyContainer20.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ProviderFactory(dependencyContainer20, authHolder20, 9));
                k_2.e(mfaTokenRepository2, "$receiver");
                return mfaTokenRepository2;
            case 20:
                DependencyContainer dependencyContainer21 = this.component;
                v_2 authHolder21 = this.holder;
                return (InternalAuthManager) dependencyContainer21.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder21, 14));
            case 21:
                DependencyContainer dependencyContainer22 = this.component;
                v_2 authHolder22 = this.holder;
                return (InternalAuthManager) dependencyContainer22.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder22, 12));
            case 22:
                DependencyContainer dependencyContainer23 = this.component;
                v_2 authHolder23 = this.holder;
                MfaTokenRepository mfaTokenRepository3 = (MfaTokenRepository) dependencyContainer23.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ProviderFactory(dependencyContainer23, authHolder23, 0));
                k_2.e(mfaTokenRepository3, "$receiver");
                return mfaTokenRepository3;
            case 23:
                DependencyContainer dependencyContainer24 = this.component;
                v_2 authHolder24 = this.holder;
                // Trace: the wrapped provider is this class at index 1, which in turn fetches
                // under the InternalAuthManager key with InternalAuthManagerProvider index 26.
                return new MfaTokenRepository(dependencyContainer24.getAuthSessionStore(), dependencyContainer24.getLazyDispatcher(), d_2.e0(new MfaTokenStoreProvider(dependencyContainer24, authHolder24, 1)));
            case 24:
                DependencyContainer dependencyContainer25 = this.component;
                v_2 authHolder25 = this.holder;
                // Trace: index 29 has no case, so the provider handed to the cache takes the
                // default branch and builds a new repository around ProviderFactory index 12.
                MfaTokenRepository mfaTokenRepository4 = (MfaTokenRepository) dependencyContainer25.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaTokenStoreProvider(dependencyContainer25, authHolder25, 29));
                k_2.e(mfaTokenRepository4, "$receiver");
                return mfaTokenRepository4;
            case 25:
                DependencyContainer dependencyContainer26 = this.component;
                v_2 authHolder26 = this.holder;
                MfaTokenRepository mfaTokenRepository5 = (MfaTokenRepository) dependencyContainer26.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ProviderFactory(dependencyContainer26, authHolder26, 4));
                k_2.e(mfaTokenRepository5, "$receiver");
                return mfaTokenRepository5;
            case 26:
                DependencyContainer dependencyContainer27 = this.component;
                v_2 authHolder27 = this.holder;
                return new MfaTokenRepository(dependencyContainer27.getAuthSessionStore(), dependencyContainer27.getLazyDispatcher(), d_2.e0(new ProviderFactory(dependencyContainer27, authHolder27, 1)));
            case 27:
                DependencyContainer dependencyContainer28 = this.component;
                v_2 authHolder28 = this.holder;
                return (InternalAuthManager) dependencyContainer28.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerLookup(authHolder28, 11));
            case 28:
                DependencyContainer dependencyContainer29 = this.component;
                v_2 authHolder29 = this.holder;
                MfaTokenRepository mfaTokenRepository6 = (MfaTokenRepository) dependencyContainer29.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ProviderFactory(dependencyContainer29, authHolder29, 2));
                k_2.e(mfaTokenRepository6, "$receiver");
                return mfaTokenRepository6;
            // Shares its construction with cases 3, 11, 14, 15, 16, 23 and 26, differing only in
            // the provider given to d_2.e0, here ProviderFactory index 12.
            default:
                DependencyContainer dependencyContainer30 = this.component;
                v_2 authHolder30 = this.holder;
                return new MfaTokenRepository(dependencyContainer30.getAuthSessionStore(), dependencyContainer30.getLazyDispatcher(), d_2.e0(new ProviderFactory(dependencyContainer30, authHolder30, 12)));
        }
    }
}
