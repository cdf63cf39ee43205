/*
 * Resolves an integer id to one MFA, auth or embedded-wallet dependency, in the same way as its
 * sibling MfaServiceProvider but with its own id-to-result table. provide() either builds a new
 * MfaManager, MfaTokenRepository or EmbeddedWalletService from container getters and LazyValue
 * wrappers, or fetches one from the container's cache under a string key with a fallback provider.
 * Nested providers receive the same container and scope, so chains of ids stay within one scope.
 * Two cases build instances of this class (id 24 builds id 28), and MfaServiceProvider's default
 * branch builds one with id 29, which lands in the default branch here. Ids 0 to 28 have explicit
 * cases.
 */
package app.auth3;

import auth2.RealInternalAuthStateRepository;
import auth2.InternalAuthManager;

import wallet.WalletApi;

import app.rpc.EmbeddedWalletService;

import app.wallet4.WebviewWalletConnector;

import app.wallet2.WalletClientFactory;

import mfa.MfaManager;
import app.wallet3.AuthStateListener;
import provider.Provider2;
import runtime.NullChecks;
import mfastorage.MfaTokenRepository;
import persistence.AuthSessionDataStoreHolder;
import codec.Codec;
import logging.Logger;
import lazy.LazyValue;
import lazyutil.LazyFactory;
import app.config.AppConfigRepository;

/**
 * All fields are final, so an instance is fixed to one case and can be called repeatedly with the
 * same branch taken each time.
 */
public final class WalletServiceProvider implements Provider2 {
    /**
     * Ids 0 to 28 have their own case. Any other value returns the InternalAuthManager
     * InternalAuthManager, including the 29 that MfaServiceProvider's default branch passes in.
     */
    public final int id;
    /**
     * Read by every case for getters, the session store field and the cache; the local
     * dependencyContainer in provide() is this same reference, so case 10's mix of this.component
     * and the local reads the same container.
     */
    public final DependencyContainer component;
    /**
     * Forwarded unchanged to every nested provider that takes a scope; ServiceFactory is the only
     * nested provider built here without it.
     */
    public final I4.v_2 scope;

    /**
     * The parameter order (container, scope, id) is the order case 24 uses to build another
     * instance of this class.
     */
    public WalletServiceProvider(DependencyContainer dependencyContainer, I4.v_2 authHolder, int id) {
        this.id = id;
        this.component = dependencyContainer;
        this.scope = authHolder;
    }

    // Creates or looks up the dependency selected by id.
    @Override
    public final Object provide() {
        int id = this.id;
        DependencyContainer dependencyContainer = this.component;
        // Cache lookups dominate: cases 0, 2, 5, 7, 11, 13, 14, 16, 17, 19, 23 and 24 share the
        // RealMfaTokenRepository key, and cases 1, 9, 12, 15, 18 and 26 share the RealMfaManager
        // key.
        switch (id) {
            case 0:
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(dependencyContainer, this.scope, 10));
                // As in the sibling class, the cast comes first, so a wrongly typed entry throws
                // ClassCastException there, while a null entry passes the cast and reaches the
                // check.
                NullChecks.checkNotNull(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 1:
                MfaManager mfaManager = (MfaManager) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthServiceFactory(dependencyContainer, this.scope, 6));
                NullChecks.checkNotNull(mfaManager, "$receiver");
                return mfaManager;
            case 2:
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthProvider(dependencyContainer, this.scope, 7));
                NullChecks.checkNotNull(mfaTokenRepository2, "$receiver");
                return mfaTokenRepository2;
            case 3:
                AuthStateListener mfaStore = dependencyContainer.sessionStore;
                Logger createRequestContext = dependencyContainer.createRequestContext();
                I4.v_2 authHolder = this.scope;
                // This MfaManager takes its two LazyValues from AuthServiceFactory ids 21 and 22.
                LazyValue firstDependency = LazyFactory.create(new AuthServiceFactory(dependencyContainer, authHolder, 21));
                LazyValue secondDependency = LazyFactory.create(new AuthServiceFactory(dependencyContainer, authHolder, 22));
                return new MfaManager(mfaStore, createRequestContext, firstDependency, secondDependency);
            case 4:
                AuthSessionDataStoreHolder authSessionStore = dependencyContainer.getAuthSessionStore();
                LazyValue lazyDispatcher = dependencyContainer.getLazyDispatcher();
                I4.v_2 authHolder2 = this.scope;
                // Builds a new repository on each call; only the third argument is deferred,
                // wrapping ServiceProvider id 16.
                LazyValue dependency = LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder2, 16));
                return new MfaTokenRepository(authSessionStore, lazyDispatcher, dependency);
            case 5:
                MfaTokenRepository mfaTokenRepository3 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthProvider(dependencyContainer, this.scope, 13));
                NullChecks.checkNotNull(mfaTokenRepository3, "$receiver");
                return mfaTokenRepository3;
            case 6:
                AuthStateListener mfaStore2 = dependencyContainer.sessionStore;
                Logger createRequestContext2 = dependencyContainer.createRequestContext();
                I4.v_2 authHolder3 = this.scope;
                // AuthProvider ids 10 and 11 fill the two LazyValue slots.
                LazyValue firstDependency2 = LazyFactory.create(new AuthProvider(dependencyContainer, authHolder3, 10));
                LazyValue secondDependency2 = LazyFactory.create(new AuthProvider(dependencyContainer, authHolder3, 11));
                return new MfaManager(mfaStore2, createRequestContext2, firstDependency2, secondDependency2);
            case 7:
                MfaTokenRepository mfaTokenRepository4 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthProvider(dependencyContainer, this.scope, 9));
                NullChecks.checkNotNull(mfaTokenRepository4, "$receiver");
                return mfaTokenRepository4;
            case 8:
                // This key differs from the MfaTokenRepository key, and the result is returned
                // without a null check, so a null entry passes through.
                return (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ServiceProvider(dependencyContainer, this.scope, 13));
            case 9:
                MfaManager mfaManager2 = (MfaManager) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new ServiceProvider(dependencyContainer, this.scope, 3));
                NullChecks.checkNotNull(mfaManager2, "$receiver");
                return mfaManager2;
            case 10:
                // Structured like case 13 of MfaServiceProvider, except that the three scoped
                // wallet LazyValues come from AuthServiceFactory ids 18, 19 and 20 rather than
                // ServiceProvider ids 17, 18 and 19.
                Logger createRequestContext3 = this.component.createRequestContext();
                RealInternalAuthStateRepository internalAuthStateRepository = this.component.getInternalAuthStateRepository();
                WebviewWalletConnector webViewWalletConnector = this.component.getWebViewWalletConnector();
                LazyValue assetLazy = LazyFactory.create(new ServiceFactory(dependencyContainer, 25));
                I4.v_2 authHolder4 = this.scope;
                WalletClientFactory coroutineDispatcher = new WalletClientFactory(assetLazy, LazyFactory.create(new AuthServiceFactory(dependencyContainer, authHolder4, 18)));
                LazyValue walletDependency = LazyFactory.create(new AuthServiceFactory(dependencyContainer, authHolder4, 19));
                AppConfigRepository appConfigRepository = dependencyContainer.getAppConfigRepository();
                WalletClientFactory coroutineDispatcher2 = new WalletClientFactory(LazyFactory.create(new ServiceFactory(dependencyContainer, 23)), LazyFactory.create(new AuthServiceFactory(dependencyContainer, authHolder4, 20)));
                ServiceFactory assetType = new ServiceFactory(dependencyContainer, 24);
                // Resolved immediately through the cache with ServiceFactory id 24 as the provider
                // argument, rather than wrapped in a LazyValue like its neighbours.
                WalletApi chainRpcHandler = (WalletApi) dependencyContainer.cache.getOrCreate("io.privy.wallet.EmbeddedWalletRepository", assetType);
                dependencyContainer.createRequestContext();
                // The argument order must match the EmbeddedWalletService constructor exactly,
                // because several neighbouring parameters are LazyValue or WalletClientFactory and
                // would still compile if swapped.
                return new EmbeddedWalletService(createRequestContext3, internalAuthStateRepository, webViewWalletConnector, coroutineDispatcher, walletDependency, appConfigRepository, coroutineDispatcher2, chainRpcHandler, new Codec(9));
            case 11:
                MfaTokenRepository mfaTokenRepository5 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthProvider(dependencyContainer, this.scope, 3));
                NullChecks.checkNotNull(mfaTokenRepository5, "$receiver");
                return mfaTokenRepository5;
            case 12:
                // The RealMfaManager key again, this time with AuthServiceFactory id 15 as the
                // provider; case 15 passes AuthServiceFactory id 24 under the same key.
                MfaManager mfaManager3 = (MfaManager) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthServiceFactory(dependencyContainer, this.scope, 15));
                NullChecks.checkNotNull(mfaManager3, "$receiver");
                return mfaManager3;
            case 13:
                MfaTokenRepository mfaTokenRepository6 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthProvider(dependencyContainer, this.scope, 16));
                NullChecks.checkNotNull(mfaTokenRepository6, "$receiver");
                return mfaTokenRepository6;
            case 14:
                MfaTokenRepository mfaTokenRepository7 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(dependencyContainer, this.scope, 5));
                NullChecks.checkNotNull(mfaTokenRepository7, "$receiver");
                return mfaTokenRepository7;
            case 15:
                MfaManager mfaManager4 = (MfaManager) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthServiceFactory(dependencyContainer, this.scope, 24));
                NullChecks.checkNotNull(mfaManager4, "$receiver");
                return mfaManager4;
            case 16:
                MfaTokenRepository mfaTokenRepository8 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(dependencyContainer, this.scope, 7));
                NullChecks.checkNotNull(mfaTokenRepository8, "$receiver");
                return mfaTokenRepository8;
            case 17:
                MfaTokenRepository mfaTokenRepository9 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(dependencyContainer, this.scope, 12));
                NullChecks.checkNotNull(mfaTokenRepository9, "$receiver");
                return mfaTokenRepository9;
            case 18:
                MfaManager mfaManager5 = (MfaManager) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthProvider(dependencyContainer, this.scope, 8));
                NullChecks.checkNotNull(mfaManager5, "$receiver");
                return mfaManager5;
            case 19:
                MfaTokenRepository mfaTokenRepository10 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthProvider(dependencyContainer, this.scope, 12));
                NullChecks.checkNotNull(mfaTokenRepository10, "$receiver");
                return mfaTokenRepository10;
            case 20:
                AuthStateListener mfaStore3 = dependencyContainer.sessionStore;
                Logger createRequestContext4 = dependencyContainer.createRequestContext();
                I4.v_2 authHolder5 = this.scope;
                // AuthServiceFactory ids 2 and 3 fill the two LazyValue slots.
                LazyValue firstDependency3 = LazyFactory.create(new AuthServiceFactory(dependencyContainer, authHolder5, 2));
                LazyValue secondDependency3 = LazyFactory.create(new AuthServiceFactory(dependencyContainer, authHolder5, 3));
                return new MfaManager(mfaStore3, createRequestContext4, firstDependency3, secondDependency3);
            case 21:
                AuthSessionDataStoreHolder authSessionStore2 = dependencyContainer.getAuthSessionStore();
                LazyValue lazyDispatcher2 = dependencyContainer.getLazyDispatcher();
                I4.v_2 authHolder6 = this.scope;
                // ServiceProvider id 15 backs this repository's LazyValue, next to case 4's
                // ServiceProvider id 16.
                LazyValue dependency2 = LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder6, 15));
                return new MfaTokenRepository(authSessionStore2, lazyDispatcher2, dependency2);
            case 22:
                AuthStateListener mfaStore4 = dependencyContainer.sessionStore;
                Logger createRequestContext5 = dependencyContainer.createRequestContext();
                I4.v_2 authHolder7 = this.scope;
                // ServiceProvider ids 25 and 26 fill the two LazyValue slots.
                LazyValue firstDependency4 = LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder7, 25));
                LazyValue secondDependency4 = LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder7, 26));
                return new MfaManager(mfaStore4, createRequestContext5, firstDependency4, secondDependency4);
            case 23:
                MfaTokenRepository mfaTokenRepository11 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(dependencyContainer, this.scope, 20));
                NullChecks.checkNotNull(mfaTokenRepository11, "$receiver");
                return mfaTokenRepository11;
            case 24:
                // The provider handed to the cache is another instance of this class with id 28;
                // if that provider's provide() runs, case 28 below builds a new MfaTokenRepository
                // whose LazyValue wraps MfaProvider id 0.
                MfaTokenRepository mfaTokenRepository12 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new WalletServiceProvider(dependencyContainer, this.scope, 28));
                NullChecks.checkNotNull(mfaTokenRepository12, "$receiver");
                return mfaTokenRepository12;
            case 25:
                AuthSessionDataStoreHolder authSessionStore3 = dependencyContainer.getAuthSessionStore();
                LazyValue lazyDispatcher3 = dependencyContainer.getLazyDispatcher();
                I4.v_2 authHolder8 = this.scope;
                // The LazyValue wraps MfaServiceFactory id 0, a class other than
                // MfaServiceProvider, so it does not lead to MfaServiceProvider's case 0.
                LazyValue dependency3 = LazyFactory.create(new MfaServiceFactory(dependencyContainer, authHolder8, 0));
                return new MfaTokenRepository(authSessionStore3, lazyDispatcher3, dependency3);
            case 26:
                MfaManager mfaManager6 = (MfaManager) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthProvider(dependencyContainer, this.scope, 2));
                NullChecks.checkNotNull(mfaManager6, "$receiver");
                return mfaManager6;
            case 27:
                AuthSessionDataStoreHolder authSessionStore4 = dependencyContainer.getAuthSessionStore();
                LazyValue lazyDispatcher4 = dependencyContainer.getLazyDispatcher();
                I4.v_2 authHolder9 = this.scope;
                // AuthServiceFactory id 27 backs this repository's LazyValue.
                LazyValue dependency4 = LazyFactory.create(new AuthServiceFactory(dependencyContainer, authHolder9, 27));
                return new MfaTokenRepository(authSessionStore4, lazyDispatcher4, dependency4);
            case 28:
                AuthSessionDataStoreHolder authSessionStore5 = dependencyContainer.getAuthSessionStore();
                LazyValue lazyDispatcher5 = dependencyContainer.getLazyDispatcher();
                I4.v_2 authHolder10 = this.scope;
                // Reached directly with id 28, or through the provider that case 24 passes to the
                // cache; the LazyValue wraps MfaProvider id 0.
                LazyValue dependency5 = LazyFactory.create(new MfaProvider(dependencyContainer, authHolder10, 0));
                return new MfaTokenRepository(authSessionStore5, lazyDispatcher5, dependency5);
            default:
                // Any id other than 0 to 28, negatives included, lands here. The key matches
                // MfaServiceProvider cases 10 and 28, but the supplier id is 14, and the cast
                // result is returned with no null check.
                return (InternalAuthManager) dependencyContainer.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 14));
        }
    }
}
