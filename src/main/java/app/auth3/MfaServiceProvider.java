/*
 * Maps an integer id, fixed at construction, to one object in a graph of MFA, auth and
 * embedded-wallet dependencies, and hands it back from provide() as an Object. Each instance
 * carries the shared DependencyContainer and scope, and every nested provider it builds receives
 * that same pair plus a new id. In most cases the result is either built fresh from container
 * getters and LazyValue wrappers, or fetched from the container's cache under a string key with
 * another provider passed along. Ids can point back into this class or into its sibling classes,
 * so one provide() call can lead to others through the LazyValues it creates. Ids 0 to 28 each
 * have their own case, and any other int, including negatives, takes the default branch.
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
 * Holds no mutable state; all three fields are final, so repeated provide() calls on one instance
 * always take the same switch case.
 */
public final class MfaServiceProvider implements Provider2 {
    /**
     * Selects the switch case in provide(); 0 to 28 are explicit cases and every other value falls
     * to default.
     */
    public final int id;
    /**
     * The container read by every case, both for its getters and fields and for its cache, and
     * passed as the first argument to every nested provider built here except
     * InternalAuthManagerSupplier.
     */
    public final DependencyContainer component;
    /**
     * Passed unchanged to every nested factory built in provide(), so each dependency reached
     * through this provider sees the same I4.v_2.
     */
    public final I4.v_2 scope;

    /**
     * The argument order (container, scope, id) matches the order this class uses when it builds
     * its sibling providers, such as new AuthServiceFactory(dependencyContainer, authHolder, 28).
     */
    public MfaServiceProvider(DependencyContainer dependencyContainer, I4.v_2 authHolder, int id) {
        this.id = id;
        this.component = dependencyContainer;
        this.scope = authHolder;
    }

    // Creates or looks up the dependency selected by id.
    @Override
    public final Object provide() {
        // The return type is Object, so callers must cast to whatever the chosen case yields:
        // MfaManager, MfaTokenRepository, InternalAuthManager or EmbeddedWalletService. A wrong cast
        // fails at the caller, not here.
        int id = this.id;
        DependencyContainer dependencyContainer = this.component;
        // Cases take one of four shapes: a new MfaManager (0, 6, 12, 14, 15, 18, 27), a new
        // MfaTokenRepository (4, 16, 22, 23, default), a cache lookup cast to MfaTokenRepository,
        // MfaManager or InternalAuthManager, or the single EmbeddedWalletService construction in
        // case 13.
        switch (id) {
            case 0:
                AuthStateListener mfaStore = dependencyContainer.sessionStore;
                Logger createRequestContext = dependencyContainer.createRequestContext();
                I4.v_2 authHolder = this.scope;
                // The two LazyValues become MfaManager's third and fourth constructor arguments;
                // case 0 takes them from AuthServiceFactory ids 28 and 29, while the other
                // MfaManager cases use different classes and ids, such as ServiceProvider 4 and 6
                // in case 6.
                LazyValue firstDependency = LazyFactory.create(new AuthServiceFactory(dependencyContainer, authHolder, 28));
                LazyValue secondDependency = LazyFactory.create(new AuthServiceFactory(dependencyContainer, authHolder, 29));
                // A new MfaManager object is built on every call that reaches this case; nothing
                // here stores it in the cache.
                return new MfaManager(mfaStore, createRequestContext, firstDependency, secondDependency);
            case 1:
                // Cases 1, 3, 5, 7, 9, 17, 19, 20, 24 and 26 all pass this same cache key, each
                // with a different provider class or id as the second argument.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(dependencyContainer, this.scope, 1));
                // The cast runs before the check, so an entry of the wrong type throws
                // ClassCastException on the previous line, while a null entry passes the cast
                // (casting null always succeeds in Java) and reaches checkNotNull.
                NullChecks.checkNotNull(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            case 2:
                // Cases 2, 8, 21 and 25 share this MfaManager cache key, each with its own
                // provider and id.
                MfaManager mfaManager = (MfaManager) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthServiceFactory(dependencyContainer, this.scope, 17));
                NullChecks.checkNotNull(mfaManager, "$receiver");
                return mfaManager;
            case 3:
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(dependencyContainer, this.scope, 11));
                NullChecks.checkNotNull(mfaTokenRepository2, "$receiver");
                return mfaTokenRepository2;
            case 4:
                // The session store and dispatcher are read from the container at once, while the
                // third argument is only wrapped, here around ServiceProviderFactory id 20.
                AuthSessionDataStoreHolder authSessionStore = dependencyContainer.getAuthSessionStore();
                LazyValue lazyDispatcher = dependencyContainer.getLazyDispatcher();
                I4.v_2 authHolder2 = this.scope;
                LazyValue dependency = LazyFactory.create(new ServiceProviderFactory(dependencyContainer, authHolder2, 20));
                return new MfaTokenRepository(authSessionStore, lazyDispatcher, dependency);
            case 5:
                MfaTokenRepository mfaTokenRepository3 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(dependencyContainer, this.scope, 9));
                NullChecks.checkNotNull(mfaTokenRepository3, "$receiver");
                return mfaTokenRepository3;
            case 6:
                AuthStateListener mfaStore2 = dependencyContainer.sessionStore;
                Logger createRequestContext2 = dependencyContainer.createRequestContext();
                I4.v_2 authHolder3 = this.scope;
                // Unlike case 0, these two ids are not adjacent: ServiceProvider 4 and
                // ServiceProvider 6.
                LazyValue firstDependency2 = LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder3, 4));
                LazyValue secondDependency2 = LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder3, 6));
                return new MfaManager(mfaStore2, createRequestContext2, firstDependency2, secondDependency2);
            case 7:
                MfaTokenRepository mfaTokenRepository4 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(dependencyContainer, this.scope, 13));
                NullChecks.checkNotNull(mfaTokenRepository4, "$receiver");
                return mfaTokenRepository4;
            case 8:
                MfaManager mfaManager2 = (MfaManager) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthProvider(dependencyContainer, this.scope, 4));
                NullChecks.checkNotNull(mfaManager2, "$receiver");
                return mfaManager2;
            case 9:
                MfaTokenRepository mfaTokenRepository5 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(dependencyContainer, this.scope, 23));
                NullChecks.checkNotNull(mfaTokenRepository5, "$receiver");
                return mfaTokenRepository5;
            case 10:
                // Cases 10 and 28 use the same key and differ only in the supplier id, 7 here and
                // 5 there; InternalAuthManagerSupplier receives the scope but not the container,
                // and the cast result is returned without a null check.
                return (InternalAuthManager) dependencyContainer.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 7));
            case 11:
                // This key differs from the MfaTokenRepository key used in the surrounding
                // cases, yet the result is cast to the same type.
                return (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new ServiceProvider(dependencyContainer, this.scope, 11));
            case 12:
                AuthStateListener mfaStore3 = dependencyContainer.sessionStore;
                Logger createRequestContext3 = dependencyContainer.createRequestContext();
                I4.v_2 authHolder4 = this.scope;
                LazyValue firstDependency3 = LazyFactory.create(new AuthServiceFactory(dependencyContainer, authHolder4, 7));
                LazyValue secondDependency3 = LazyFactory.create(new AuthServiceFactory(dependencyContainer, authHolder4, 8));
                return new MfaManager(mfaStore3, createRequestContext3, firstDependency3, secondDependency3);
            case 13:
                // Builds EmbeddedWalletService from nine constructor arguments, mixing values read
                // from the container at once with LazyValues and two WalletClientFactory pairs.
                Logger createRequestContext4 = dependencyContainer.createRequestContext();
                RealInternalAuthStateRepository internalAuthStateRepository = dependencyContainer.getInternalAuthStateRepository();
                WebviewWalletConnector webViewWalletConnector = dependencyContainer.getWebViewWalletConnector();
                // ServiceFactory takes only the container and an id, with no scope, so the three
                // ServiceFactory objects in this case (ids 25, 23 and 24) are built without the
                // scope.
                LazyValue assetLazy = LazyFactory.create(new ServiceFactory(dependencyContainer, 25));
                I4.v_2 authHolder5 = this.scope;
                // Each WalletClientFactory pairs a scope-free ServiceFactory LazyValue with a
                // scoped ServiceProvider LazyValue: ids 25 with 17 here, and 23 with 19 for the
                // second factory.
                WalletClientFactory coroutineDispatcher = new WalletClientFactory(assetLazy, LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder5, 17)));
                LazyValue walletDependency = LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder5, 18));
                AppConfigRepository appConfigRepository = dependencyContainer.getAppConfigRepository();
                WalletClientFactory coroutineDispatcher2 = new WalletClientFactory(LazyFactory.create(new ServiceFactory(dependencyContainer, 23)), LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder5, 19)));
                ServiceFactory assetType = new ServiceFactory(dependencyContainer, 24);
                // Unlike the other wallet inputs, which are only wrapped in LazyValues, this cache
                // lookup runs while the service is being built, and its result is cast to
                // WalletApi.
                WalletApi chainRpcHandler = (WalletApi) dependencyContainer.cache.getOrCreate("io.privy.wallet.EmbeddedWalletRepository", assetType);
                dependencyContainer.createRequestContext();
                // A new Codec(9) is created for each service built here; the Logger passed first
                // comes from the createRequestContext call at the top of this case.
                return new EmbeddedWalletService(createRequestContext4, internalAuthStateRepository, webViewWalletConnector, coroutineDispatcher, walletDependency, appConfigRepository, coroutineDispatcher2, chainRpcHandler, new Codec(9));
            case 14:
                AuthStateListener mfaStore4 = dependencyContainer.sessionStore;
                Logger createRequestContext5 = dependencyContainer.createRequestContext();
                I4.v_2 authHolder6 = this.scope;
                // ServiceProvider ids 16 and 17 fill the two LazyValue slots of this MfaManager.
                LazyValue firstDependency4 = LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder6, 16));
                LazyValue secondDependency4 = LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder6, 17));
                return new MfaManager(mfaStore4, createRequestContext5, firstDependency4, secondDependency4);
            case 15:
                AuthStateListener mfaStore5 = dependencyContainer.sessionStore;
                Logger createRequestContext6 = dependencyContainer.createRequestContext();
                I4.v_2 authHolder7 = this.scope;
                // ServiceProvider ids 8 and 9 fill the two LazyValue slots.
                LazyValue firstDependency5 = LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder7, 8));
                LazyValue secondDependency5 = LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder7, 9));
                return new MfaManager(mfaStore5, createRequestContext6, firstDependency5, secondDependency5);
            case 16:
                AuthSessionDataStoreHolder authSessionStore2 = dependencyContainer.getAuthSessionStore();
                LazyValue lazyDispatcher2 = dependencyContainer.getLazyDispatcher();
                I4.v_2 authHolder8 = this.scope;
                // Same construction as case 4, but the third argument wraps ServiceProvider id 2
                // instead of ServiceProviderFactory id 20.
                LazyValue dependency2 = LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder8, 2));
                return new MfaTokenRepository(authSessionStore2, lazyDispatcher2, dependency2);
            case 17:
                MfaTokenRepository mfaTokenRepository6 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(dependencyContainer, this.scope, 26));
                NullChecks.checkNotNull(mfaTokenRepository6, "$receiver");
                return mfaTokenRepository6;
            case 18:
                AuthStateListener mfaStore6 = dependencyContainer.sessionStore;
                Logger createRequestContext7 = dependencyContainer.createRequestContext();
                I4.v_2 authHolder9 = this.scope;
                // ServiceProvider ids 21 and 22 fill the two LazyValue slots.
                LazyValue firstDependency6 = LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder9, 21));
                LazyValue secondDependency6 = LazyFactory.create(new ServiceProvider(dependencyContainer, authHolder9, 22));
                return new MfaManager(mfaStore6, createRequestContext7, firstDependency6, secondDependency6);
            case 19:
                MfaTokenRepository mfaTokenRepository7 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthProvider(dependencyContainer, this.scope, 1));
                NullChecks.checkNotNull(mfaTokenRepository7, "$receiver");
                return mfaTokenRepository7;
            case 20:
                MfaTokenRepository mfaTokenRepository8 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProviderFactory(dependencyContainer, this.scope, 8));
                NullChecks.checkNotNull(mfaTokenRepository8, "$receiver");
                return mfaTokenRepository8;
            case 21:
                MfaManager mfaManager3 = (MfaManager) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthProvider(dependencyContainer, this.scope, 5));
                NullChecks.checkNotNull(mfaManager3, "$receiver");
                return mfaManager3;
            case 22:
                AuthSessionDataStoreHolder authSessionStore3 = dependencyContainer.getAuthSessionStore();
                LazyValue lazyDispatcher3 = dependencyContainer.getLazyDispatcher();
                I4.v_2 authHolder10 = this.scope;
                // Same repository shape as cases 4 and 16, this time with AuthServiceFactory id 23
                // behind the LazyValue.
                LazyValue dependency3 = LazyFactory.create(new AuthServiceFactory(dependencyContainer, authHolder10, 23));
                return new MfaTokenRepository(authSessionStore3, lazyDispatcher3, dependency3);
            case 23:
                AuthSessionDataStoreHolder authSessionStore4 = dependencyContainer.getAuthSessionStore();
                LazyValue lazyDispatcher4 = dependencyContainer.getLazyDispatcher();
                I4.v_2 authHolder11 = this.scope;
                // AuthProvider id 15 supplies the LazyValue for this repository.
                LazyValue dependency4 = LazyFactory.create(new AuthProvider(dependencyContainer, authHolder11, 15));
                return new MfaTokenRepository(authSessionStore4, lazyDispatcher4, dependency4);
            case 24:
                MfaTokenRepository mfaTokenRepository9 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(dependencyContainer, this.scope, 12));
                NullChecks.checkNotNull(mfaTokenRepository9, "$receiver");
                return mfaTokenRepository9;
            case 25:
                MfaManager mfaManager4 = (MfaManager) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new AuthServiceFactory(dependencyContainer, this.scope, 13));
                NullChecks.checkNotNull(mfaManager4, "$receiver");
                return mfaManager4;
            case 26:
                MfaTokenRepository mfaTokenRepository10 = (MfaTokenRepository) dependencyContainer.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthProvider(dependencyContainer, this.scope, 14));
                NullChecks.checkNotNull(mfaTokenRepository10, "$receiver");
                return mfaTokenRepository10;
            case 27:
                AuthStateListener mfaStore7 = dependencyContainer.sessionStore;
                Logger createRequestContext8 = dependencyContainer.createRequestContext();
                I4.v_2 authHolder12 = this.scope;
                // AuthServiceFactory ids 9 and 10 fill the two LazyValue slots, the same class
                // case 12 uses with ids 7 and 8.
                LazyValue firstDependency7 = LazyFactory.create(new AuthServiceFactory(dependencyContainer, authHolder12, 9));
                LazyValue secondDependency7 = LazyFactory.create(new AuthServiceFactory(dependencyContainer, authHolder12, 10));
                return new MfaManager(mfaStore7, createRequestContext8, firstDependency7, secondDependency7);
            case 28:
                return (InternalAuthManager) dependencyContainer.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 5));
            default:
                AuthSessionDataStoreHolder authSessionStore5 = dependencyContainer.getAuthSessionStore();
                LazyValue lazyDispatcher5 = dependencyContainer.getLazyDispatcher();
                I4.v_2 authHolder13 = this.scope;
                // Reached for any id outside 0 to 28. WalletServiceProvider has no case 29, so the
                // lazy dependency built here resolves through that class's default branch, a
                // InternalAuthManager looked up with ConfigFactory(scope, 14).
                LazyValue dependency5 = LazyFactory.create(new WalletServiceProvider(dependencyContainer, authHolder13, 29));
                // Trace for id 29: this branch builds a MfaTokenRepository whose third argument
                // wraps WalletServiceProvider(container, scope, 29); that class has no case 29, so
                // its provide() takes its default branch and returns the result of the
                // InternalAuthManager cache lookup.
                return new MfaTokenRepository(authSessionStore5, lazyDispatcher5, dependency5);
        }
    }
}
