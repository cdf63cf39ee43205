/*
 * Builds one auth-related object per call, chosen by the index fixed at construction. create()
 * switches on caseIndex and does one of three things: it constructs a new MfaManager or
 * MfaTokenRepository, asks the container's cache for an InternalAuthManager or MfaTokenRepository
 * under a string key, or assembles a full AuthServices graph. Every branch draws its inputs from
 * the shared DependencyContainer and hands the scope on to each nested factory, supplier or
 * provider together with its own index. Nested dependencies are often passed as LazyFactory
 * wrappers around those factories instead of built objects. Cases 17 and 19 wrap the assembled
 * AuthServices in an AuthFlow with a NativeUserSigner and return a WalletRpcDispatcher or
 * DirectWalletCreator.
 */
package app.auth3;

import auth.SessionCoordinator;

import services.AuthServices;

import auth2.InternalAuthManager;
import auth2.RealInternalAuthStateRepository;

import app.auth.session.JsonNormalizer;

import mfa.MfaManager;

import provider.Provider2;


import mfastorage.MfaTokenRepository;

import codec.Codec;

import cache.Cache;

import lazyinit.LazyFactory;

import signer.UserSigner;

import logging.Logger;

import network.NetworkClient;

import analytics.ClientAnalyticsIdRepository;

import oauth.session.OAuthSessionStore;

import app.crypto.NativeUserSigner;

import flow.AuthFlow;

import guard.WalletRpcDispatcher;

import app.wallet2.DirectWalletCreator;

/**
 * Implements Provider2 through a single create() that branches on caseIndex. The three fields are
 * set once in the constructor and read by every branch, so a given instance always takes the same
 * branch.
 */
public final class ServiceProvider implements Provider2 {
    /**
     * Selects the branch in create(). Values 0 to 28 each have their own case, and any other
     * value, negative or larger, falls to the default MfaTokenRepository lookup.
     */
    public final int caseIndex;
    /**
     * Passed unchanged into every nested factory, supplier and provider.
     * InternalAuthManagerSupplier receives only this scope and an index, not the container.
     */
    public final I4.v_2 scope;
    /**
     * Source of every dependency in create(). Some are read as fields (sessionStore, cache,
     * dataStore, preferences, logger, appId, networkClient), and others come from create or get
     * calls made anew in each branch.
     */
    public final DependencyContainer container;

    /**
     * Stores the arguments without checks; a null container fails only when create() first
     * dereferences it, which every branch does.
     */
    public ServiceProvider(DependencyContainer container, I4.v_2 scope, int caseIndex) {
        this.caseIndex = caseIndex;
        this.container = container;
        this.scope = scope;
    }

    @Override
    public final Object create() {
        // create() keeps no state between calls. Branches that use new give a new object on each
        // call, while branches going through container.cache.getOrCreate depend on what the cache
        // holds under the key.
        switch (caseIndex) {
            case 0:
                // Cases 0 and 3 build an MfaManager from the container's sessionStore, a fresh
                // request context and two LazyFactory wrappers. Here they wrap MfaProvider index
                // 29 and MfaServiceFactory index 0; in case 3 they wrap MfaProvider 15 and 16.
                return new MfaManager(this.container.sessionStore, this.container.createRequestContext(), LazyFactory.create(new MfaProvider(this.container, this.scope, 29)), LazyFactory.create(new MfaServiceFactory(this.container, this.scope, 0)));
            case 1:
                // Nine cases (1, 7, 10, 12, 13, 14, 20, 23, 27) build a new MfaTokenRepository
                // this way and differ only in the wrapped factory class and its index, for example
                // AuthProvider 18 here and MfaServiceFactory 14 in case 7.
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), LazyFactory.create(new AuthProvider(this.container, this.scope, 18)));
            case 2:
                // Nine cases (2, 4, 8, 15, 16, 21, 24, 25, 28) share this one key, with supplier
                // indices 9, 18, 24, 23, 12, 10, 21, 1 and 11. Because the key is the same,
                // whether the supplier index matters depends on whether the cache uses the
                // supplier it is handed. The cast throws ClassCastException if another type is
                // stored under the key.
                return (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 9));
            case 3:
                return new MfaManager(this.container.sessionStore, this.container.createRequestContext(), LazyFactory.create(new MfaProvider(this.container, this.scope, 15)), LazyFactory.create(new MfaProvider(this.container, this.scope, 16)));
            case 4:
                return (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 18));
            case 5:
                // The MfaTokenRepository key (cases 5 and 11) is a different string from the
                // MfaTokenRepository key (cases 6, 9, 22, 26 and default), so the two can hold
                // different objects.
                return (MfaTokenRepository) this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProviderFactory(this.container, this.scope, 24));
            case 6:
                // The suppliers offered to this shared key are MfaServiceFactory 6 here,
                // MfaServiceFactory 13 in case 9, AuthServiceFactory 14 in case 22, MfaProvider 11
                // in case 26 and MfaServiceFactory 1 in the default.
                return (MfaTokenRepository) this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(this.container, this.scope, 6));
            case 7:
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), LazyFactory.create(new MfaServiceFactory(this.container, this.scope, 14)));
            case 8:
                return (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 24));
            case 9:
                return (MfaTokenRepository) this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(this.container, this.scope, 13));
            case 10:
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), LazyFactory.create(new AuthServiceFactory(this.container, this.scope, 17)));
            case 11:
                // Uses the same key as case 5, but offers an AuthServiceFactory with index 5
                // instead of a ServiceProviderFactory with index 24.
                return (MfaTokenRepository) this.container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new AuthServiceFactory(this.container, this.scope, 5));
            case 12:
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), LazyFactory.create(new AuthProvider(this.container, this.scope, 23)));
            case 13:
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), LazyFactory.create(new AuthServiceFactory(this.container, this.scope, 13)));
            case 14:
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), LazyFactory.create(new MfaServiceFactory(this.container, this.scope, 25)));
            case 15:
                return (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 23));
            case 16:
                return (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 12));
            // Builds a AuthServices the same way as case 18, but with other factory indices, then
            // wraps it in a WalletRpcDispatcher.
            case 17: {
                // httpClient comes from getNetworkClient(), while AuthFlow also receives the
                // container's networkClient field as a separate argument. signerStore here feeds
                // only NativeUserSigner.
                NetworkClient httpClient = this.container.getNetworkClient();
                UserSigner signerStore = this.container.createSignerStore();
                // This value and the next four become the first five AuthServices arguments, in
                // this order: state repository, manager, analytics id repository, request context,
                // token repository.
                RealInternalAuthStateRepository authStateRepository = this.container.getInternalAuthStateRepository();
                // This authManager goes to the AuthServices. The later InternalAuthManager
                // lookups use the same key again with other factory indices instead of reusing
                // this variable.
                InternalAuthManager authManager = (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 12));
                ClientAnalyticsIdRepository analyticsIdRepository = this.container.getClientAnalyticsIdRepository();
                Logger requestContext = this.container.createRequestContext();
                // Uses MfaServiceFactory index 29 under the shared MfaTokenRepository key; case 18
                // passes 22 and case 19 passes 11 for the same key.
                MfaTokenRepository tokenRepository = (MfaTokenRepository) this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(this.container, this.scope, 29));
                // Codec takes only its mode; the calls before each one are kept for their side effects.
                this.container.createAuthApi();
                // The return values of these bare calls are discarded. The trio of createAuthApi,
                // manager lookup and createRequestContext precedes each of codec7, codec2 and
                // codec5, so moving or dropping a call changes how often and in what order the
                // container is asked.
                this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 13));
                this.container.createRequestContext();
                Codec codec7 = new Codec(7);
                // Each SessionCoordinator argument is fetched fresh: a new createAuthApi() result,
                // the manager under the shared key with supplier 14, and a new
                // createRequestContext() result. Across this case the supplier indices run 13 to
                // 19, one per lookup.
                SessionCoordinator sessionCoordinator = new SessionCoordinator(this.container.createAuthApi(), (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 14)), this.container.createRequestContext());
                // managerCache is the one-argument Cache built from a manager alone, while
                // tokenCache below uses the six-argument form.
                Cache managerCache = new Cache((InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 15)));
                this.container.createAuthApi();
                this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 16));
                this.container.createRequestContext();
                Codec codec2 = new Codec(2);
                this.container.createAuthApi();
                this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 17));
                this.container.createRequestContext();
                Codec codec5 = new Codec(5);
                // OAuthSessionStore takes dataStore and preferences straight from container
                // fields, unlike the auth API and request context, which are created per call.
                OAuthSessionStore oauthSessionStore = new OAuthSessionStore(this.container.dataStore, this.container.preferences, this.container.createAuthApi(), (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 18)), this.container.createRequestContext());
                // tokenCache gets a LazyFactory around AuthServiceFactory index 0, whereas cases
                // 18 and 19 pass MfaServiceFactory 24 and 12. It also gets the container's logger
                // field and another MfaTokenRepository lookup with index 26.
                Cache tokenCache = new Cache(this.container.createAuthApi(), (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 19)), this.container.logger, this.container.createRequestContext(), LazyFactory.create(new AuthServiceFactory(this.container, this.scope, 0)), (MfaTokenRepository) this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(this.container, this.scope, 26)));
                // createSignerStore is called a second time here. The store passed to NativeUserSigner
                // and the one passed to AuthServices come from separate calls.
                AuthServices programClient = new AuthServices(authStateRepository, authManager, analyticsIdRepository, requestContext, tokenRepository, codec7, sessionCoordinator, managerCache, codec2, codec5, oauthSessionStore, tokenCache, this.container.createSignerStore());
                // The MfaManager is read under the MfaManager key; a different type stored
                // there makes the cast throw.
                return new WalletRpcDispatcher(new AuthFlow(httpClient, new NativeUserSigner(signerStore, programClient, (MfaManager) this.container.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaServiceFactory(this.container, this.scope, 28)), this.container.createRequestContext()), this.container.appId, this.container.networkClient, new JsonNormalizer(2)));
            }
            // Returns the AuthServices itself. It is assembled in the same argument order as in
            // cases 17 and 19, with SettingsTarget indices 2 to 9.
            case 18: {
                // No network client or signer store is fetched first here, since only the
                // AuthServices is returned and no AuthFlow or NativeUserSigner is built.
                RealInternalAuthStateRepository authStateRepository = this.container.getInternalAuthStateRepository();
                // Uses supplier index 2 here, then 3 to 9 for the later lookups under the same
                // key, each lookup taking the next index.
                InternalAuthManager authManager = (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 2));
                ClientAnalyticsIdRepository analyticsIdRepository = this.container.getClientAnalyticsIdRepository();
                Logger requestContext = this.container.createRequestContext();
                MfaTokenRepository tokenRepository = (MfaTokenRepository) this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(this.container, this.scope, 22));
                // Codec takes only its mode; the calls before each one are kept for their side effects.
                this.container.createAuthApi();
                this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 3));
                this.container.createRequestContext();
                Codec codec7 = new Codec(7);
                SessionCoordinator sessionCoordinator = new SessionCoordinator(this.container.createAuthApi(), (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 4)), this.container.createRequestContext());
                Cache managerCache = new Cache((InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 5)));
                this.container.createAuthApi();
                this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 6));
                this.container.createRequestContext();
                Codec codec2 = new Codec(2);
                this.container.createAuthApi();
                this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 7));
                this.container.createRequestContext();
                Codec codec5 = new Codec(5);
                OAuthSessionStore oauthSessionStore = new OAuthSessionStore(this.container.dataStore, this.container.preferences, this.container.createAuthApi(), (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 8)), this.container.createRequestContext());
                Cache tokenCache = new Cache(this.container.createAuthApi(), (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 9)), this.container.logger, this.container.createRequestContext(), LazyFactory.create(new MfaServiceFactory(this.container, this.scope, 24)), (MfaTokenRepository) this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(this.container, this.scope, 21)));
                // The signer store is created inside the last argument, so it is requested after
                // every other container call in this case.
                return new AuthServices(authStateRepository, authManager, analyticsIdRepository, requestContext, tokenRepository, codec7, sessionCoordinator, managerCache, codec2, codec5, oauthSessionStore, tokenCache, this.container.createSignerStore());
            }
            // Assembles the same AuthServices graph as case 17, with supplier indices 12, 13 and
            // 15 to 20 (14 is skipped) and MfaServiceFactory indices 11, 12, 9 and 10. It returns
            // a DirectWalletCreator over the AuthFlow instead of a WalletRpcDispatcher.
            case 19: {
                NetworkClient httpClient = this.container.getNetworkClient();
                UserSigner signerStore = this.container.createSignerStore();
                RealInternalAuthStateRepository authStateRepository = this.container.getInternalAuthStateRepository();
                // Reuses supplier index 12, the value case 17 passes for its authManager and case
                // 16 uses on its own.
                InternalAuthManager authManager = (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 12));
                ClientAnalyticsIdRepository analyticsIdRepository = this.container.getClientAnalyticsIdRepository();
                Logger requestContext = this.container.createRequestContext();
                MfaTokenRepository tokenRepository = (MfaTokenRepository) this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(this.container, this.scope, 11));
                // Codec takes only its mode; the calls before each one are kept for their side effects.
                this.container.createAuthApi();
                this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 13));
                this.container.createRequestContext();
                Codec codec7 = new Codec(7);
                SessionCoordinator sessionCoordinator = new SessionCoordinator(this.container.createAuthApi(), (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 15)), this.container.createRequestContext());
                Cache managerCache = new Cache((InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 16)));
                this.container.createAuthApi();
                this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 17));
                this.container.createRequestContext();
                Codec codec2 = new Codec(2);
                this.container.createAuthApi();
                this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 18));
                this.container.createRequestContext();
                Codec codec5 = new Codec(5);
                OAuthSessionStore oauthSessionStore = new OAuthSessionStore(this.container.dataStore, this.container.preferences, this.container.createAuthApi(), (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 19)), this.container.createRequestContext());
                Cache tokenCache = new Cache(this.container.createAuthApi(), (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 20)), this.container.logger, this.container.createRequestContext(), LazyFactory.create(new MfaServiceFactory(this.container, this.scope, 12)), (MfaTokenRepository) this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(this.container, this.scope, 9)));
                AuthServices programClient = new AuthServices(authStateRepository, authManager, analyticsIdRepository, requestContext, tokenRepository, codec7, sessionCoordinator, managerCache, codec2, codec5, oauthSessionStore, tokenCache, this.container.createSignerStore());
                // DirectWalletCreator takes a second argument besides the AuthFlow, another fresh
                // request context. The MfaManager cast throws if another type sits under that key.
                return new DirectWalletCreator(new AuthFlow(httpClient, new NativeUserSigner(signerStore, programClient, (MfaManager) this.container.cache.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaServiceFactory(this.container, this.scope, 10)), this.container.createRequestContext()), this.container.appId, this.container.networkClient, new JsonNormalizer(2)), this.container.createRequestContext());
            }
            case 20:
                // Follows the new-MfaTokenRepository pattern with AuthServiceFactory index 15.
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), LazyFactory.create(new AuthServiceFactory(this.container, this.scope, 15)));
            case 21:
                return (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 10));
            case 22:
                // Offers an AuthServiceFactory rather than an MfaServiceFactory to the shared
                // MfaTokenRepository key.
                return (MfaTokenRepository) this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory(this.container, this.scope, 14));
            case 23:
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), LazyFactory.create(new MfaServiceFactory(this.container, this.scope, 8)));
            case 24:
                return (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 21));
            case 25:
                return (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 1));
            case 26:
                // Offers an MfaProvider with index 11 to the same MfaTokenRepository key.
                return (MfaTokenRepository) this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaProvider(this.container, this.scope, 11));
            case 27:
                // Wraps AuthProvider index 28, the same provider class that cases 1 and 12 use
                // with 18 and 23.
                return new MfaTokenRepository(this.container.getAuthSessionStore(), this.container.getLazyDispatcher(), LazyFactory.create(new AuthProvider(this.container, this.scope, 28)));
            case 28:
                return (InternalAuthManager) this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.scope, 11));
            // Reached for every caseIndex outside 0 to 28. It uses the same key as case 6 with
            // MfaServiceFactory index 1, so an unexpected index still yields a cache lookup
            // instead of falling out of the switch.
            default:
                return (MfaTokenRepository) this.container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(this.container, this.scope, 1));
        }
    }
}
