/*
 * Builds one of 29 authentication, MFA and wallet objects on request, chosen by an integer id
 * fixed when the provider is constructed. b() switches on that id. Many branches hand a key string
 * and a newly made supplier to the container's ServiceRegistry. Others construct
 * MfaTokenRepository, MfaManager, AuthServices, WalletRpcDispatcher or DirectWalletCreator
 * directly from container getters, fields and further registry lookups. The container and scope
 * set in the constructor are shared by every branch and are passed on into each nested supplier,
 * so nested suppliers draw on the same container. No branch writes any field.
 */
package app.auth3;

import guard.WalletRpcDispatcher;
import api.AuthApi;

import registry.ServiceRegistry;

import I4.v_2;
import auth.SessionCoordinator;
import cache.Cache;
import codec.Codec;
import persistence.AuthSessionDataStoreHolder;
import handlers.KeyedHandler;
import f6.d_2;
import flow.AuthFlow;
import app.wallet2.DirectWalletCreator;
import auth2.InternalAuthManager;
import auth2.RealInternalAuthStateRepository;
import app.auth.session.JsonNormalizer;
import redirect.Session;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger;
import mfa.MfaManager;
import app.wallet3.AuthStateListener;
import mfastorage.MfaTokenRepository;
import network.NetworkClient;
import config.Environment;
import oauth.session.OAuthSessionStore;
import services.AuthServices;
import app.crypto.NativeUserSigner;
import signer.UserSigner;
import t4.n_2;
import analytics.ClientAnalyticsIdRepository;

/**
 * Group of lazy dependency providers; the class id selects which dependency {@link #b()} builds.
 */
public final class AuthDependencyProvider implements H4.a_2 {
    /**
     * Read by b() on every call. Values 0 to 28 match explicit cases. Any other value, including
     * negatives, falls to the default branch, which looks up the MfaTokenRepository key with
     * MfaProvider id 25.
     */
    public final int $r8$classId;
    /**
     * Every dependency comes from here. Its cache field serves the keyed lookups, and its getters,
     * create methods and plain fields supply the rest. Because the field is final, all calls to
     * b() on one instance read the same container.
     */
    public final DependencyContainer component;
    /**
     * b() never uses this directly. It is handed on to every supplier b() constructs:
     * InternalAuthManagerSupplier takes only the scope and an id, while the other supplier classes
     * also take the container.
     */
    public final v_2 scope;

    /**
     * Stores the arguments without any check. A null container only fails when b() first reads a
     * field from it. An id outside 0 to 28 is accepted here and later selects the default branch.
     */
    public AuthDependencyProvider(DependencyContainer dependencyContainer, v_2 scope, int classId) {
        this.$r8$classId = classId;
        this.component = dependencyContainer;
        this.scope = scope;
    }

    @Override
    public final Object b() {
        Object result;
        switch (this.$r8$classId) {
            case 0: {
                ServiceRegistry cache = this.component.cache;
                v_2 scope = this.scope;
                // Lookup pattern shared by ids 0, 2, 7, 9, 14, 16, 21, 23, 27 and 28: the
                // InternalAuthManager key plus a new InternalAuthManagerSupplier. Only the
                // supplier id differs, 17 here. The cast throws ClassCastException if d returns an
                // object of another type. A null result is returned without a check.
                result = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 17));
                break;
            }
            case 1: {
                DependencyContainer container = this.component;
                ServiceRegistry cache = container.cache;
                v_2 scope = this.scope;
                // Lookup pattern for ids 1, 3, 8, 10, 22 and the default: the MfaTokenRepository
                // key with a supplier that also gets the container. MfaProvider is used for 1, 8,
                // 22 and the default, and AuthServiceFactory for 3 and 10. Here MfaProvider gets
                // id 14.
                result = (MfaTokenRepository) cache.d("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaProvider(container, scope, 14));
                break;
            }
            case 2: {
                ServiceRegistry cache = this.component.cache;
                v_2 scope = this.scope;
                // Supplier id 22. This is the same number case 20 gives the
                // InternalAuthManagerSupplier behind its null-checked manager.
                result = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 22));
                break;
            }
            case 3: {
                DependencyContainer container = this.component;
                ServiceRegistry cache = container.cache;
                v_2 scope = this.scope;
                // AuthServiceFactory id 12. Case 10 uses the same class and key with id 4.
                result = (MfaTokenRepository) cache.d("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory(container, scope, 12));
                break;
            }
            case 4: {
                DependencyContainer container = this.component;
                ServiceRegistry cache = container.cache;
                v_2 scope = this.scope;
                // This is the only lookup in the class that passes the MfaTokenRepository key.
                // Every other MfaTokenRepository lookup here uses the MfaTokenRepository key.
                MfaTokenRepository realRepository = (MfaTokenRepository) cache.d("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProviderFactory(container, scope, 18));
                // Of the cases that make a single lookup, this is the only one that checks for
                // null. A null from d throws here with the name $receiver instead of being
                // returned.
                Intrinsics.checkNotNullParameter(realRepository, "$receiver");
                result = realRepository;
                break;
            }
            case 5: {
                DependencyContainer container = this.component;
                AuthSessionDataStoreHolder crypto = container.getAuthSessionStore();
                n_2 lazyDispatcher = container.getLazyDispatcher();
                v_2 scope = this.scope;
                // Construction pattern shared by ids 5, 11, 12, 25 and 26. Each builds a new
                // MfaTokenRepository from the session store, the dispatcher and d_2.e0 applied to
                // one supplier. The supplier differs per case: MfaServiceFactory 2 here,
                // MfaProvider 13 in 11, AuthProvider 25 in 12, ServiceProviderFactory 16 in 25,
                // and AuthServiceFactory 6 in 26.
                n_2 lazyTarget = d_2.e0(new MfaServiceFactory(container, scope, 2));
                // The container getters run before the supplier is made, and the repository is a
                // new instance on every call. Argument order is store, dispatcher, then target.
                result = new MfaTokenRepository(crypto, lazyDispatcher, lazyTarget);
                break;
            }
            case 6: {
                DependencyContainer container = this.component;
                AuthStateListener mfaStore = container.sessionStore;
                Logger requestContext = container.createRequestContext();
                v_2 scope = this.scope;
                // MfaManager pattern shared by ids 6, 13, 15, 17 and 24. Each passes two
                // d_2.e0-wrapped suppliers of one class with consecutive ids. Here they are
                // MfaProvider 9 and 10. Case 13 uses MfaProvider 5 and 6, case 15 AuthProvider 21
                // and 22, case 17 AuthServiceFactory 7 and 8, and case 24 AuthServiceFactory 10
                // and 11.
                n_2 firstTarget = d_2.e0(new MfaProvider(container, scope, 9));
                n_2 secondTarget = d_2.e0(new MfaProvider(container, scope, 10));
                // The lower id always goes in the third argument and the higher id in the fourth.
                // The Logger is the one returned by this case's own createRequestContext call.
                result = new MfaManager(mfaStore, requestContext, firstTarget, secondTarget);
                break;
            }
            case 7: {
                ServiceRegistry cache = this.component.cache;
                v_2 scope = this.scope;
                // Supplier id 21. Case 20 uses the same number for its first manager lookup.
                result = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 21));
                break;
            }
            case 8: {
                DependencyContainer container = this.component;
                ServiceRegistry cache = container.cache;
                v_2 scope = this.scope;
                result = (MfaTokenRepository) cache.d("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaProvider(container, scope, 17));
                break;
            }
            case 9: {
                ServiceRegistry cache = this.component.cache;
                v_2 scope = this.scope;
                // Supplier id 11. Case 23 passes exactly the same arguments.
                result = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 11));
                break;
            }
            case 10: {
                DependencyContainer container = this.component;
                ServiceRegistry cache = container.cache;
                v_2 scope = this.scope;
                result = (MfaTokenRepository) cache.d("io.privy.auth.mfa.storage.MfaTokenRepository", new AuthServiceFactory(container, scope, 4));
                break;
            }
            case 11: {
                DependencyContainer container = this.component;
                AuthSessionDataStoreHolder crypto = container.getAuthSessionStore();
                n_2 lazyDispatcher = container.getLazyDispatcher();
                v_2 scope = this.scope;
                n_2 lazyTarget = d_2.e0(new MfaProvider(container, scope, 13));
                result = new MfaTokenRepository(crypto, lazyDispatcher, lazyTarget);
                break;
            }
            case 12: {
                DependencyContainer container = this.component;
                AuthSessionDataStoreHolder crypto = container.getAuthSessionStore();
                n_2 lazyDispatcher = container.getLazyDispatcher();
                v_2 scope = this.scope;
                n_2 lazyTarget = d_2.e0(new AuthProvider(container, scope, 25));
                result = new MfaTokenRepository(crypto, lazyDispatcher, lazyTarget);
                break;
            }
            case 13: {
                DependencyContainer container = this.component;
                AuthStateListener mfaStore = container.sessionStore;
                Logger requestContext = container.createRequestContext();
                v_2 scope = this.scope;
                n_2 firstTarget = d_2.e0(new MfaProvider(container, scope, 5));
                n_2 secondTarget = d_2.e0(new MfaProvider(container, scope, 6));
                result = new MfaManager(mfaStore, requestContext, firstTarget, secondTarget);
                break;
            }
            case 14: {
                ServiceRegistry cache = this.component.cache;
                v_2 scope = this.scope;
                result = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 16));
                break;
            }
            case 15: {
                DependencyContainer container = this.component;
                AuthStateListener mfaStore = container.sessionStore;
                Logger requestContext = container.createRequestContext();
                v_2 scope = this.scope;
                n_2 firstTarget = d_2.e0(new AuthProvider(container, scope, 21));
                n_2 secondTarget = d_2.e0(new AuthProvider(container, scope, 22));
                result = new MfaManager(mfaStore, requestContext, firstTarget, secondTarget);
                break;
            }
            case 16: {
                ServiceRegistry cache = this.component.cache;
                v_2 scope = this.scope;
                // Supplier id 19. This is the only case that passes it.
                result = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 19));
                break;
            }
            case 17: {
                DependencyContainer container = this.component;
                AuthStateListener mfaStore = container.sessionStore;
                Logger requestContext = container.createRequestContext();
                v_2 scope = this.scope;
                n_2 firstTarget = d_2.e0(new AuthServiceFactory(container, scope, 7));
                n_2 secondTarget = d_2.e0(new AuthServiceFactory(container, scope, 8));
                result = new MfaManager(mfaStore, requestContext, firstTarget, secondTarget);
                break;
            }
            case 18: {
                DependencyContainer container = this.component;
                // The NetworkClient from this getter becomes AuthFlow's first argument.
                // signerStore, from the first createSignerStore call, goes to NativeUserSigner. A
                // second createSignerStore call near the end supplies AuthServices separately.
                NetworkClient networkClient = container.getNetworkClient();
                UserSigner signerStore = container.createSignerStore();
                RealInternalAuthStateRepository authState = container.getInternalAuthStateRepository();
                v_2 scope = this.scope;
                InternalAuthManagerSupplier authManagerTarget = new InternalAuthManagerSupplier(scope, 23);
                ServiceRegistry cache = container.cache;
                // In this case the InternalAuthManagerSupplier ids run 23 through 29 and then 0,
                // one new supplier per lookup. Each lookup passes the same InternalAuthManager
                // key.
                InternalAuthManager authManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", authManagerTarget);
                ClientAnalyticsIdRepository analyticsIdRepository = container.getClientAnalyticsIdRepository();
                Logger requestContext = container.createRequestContext();
                // tokenRepository becomes AuthServices' fifth argument. MfaServiceFactory here
                // takes the role that MfaProvider takes in cases 19 and 20.
                MfaTokenRepository tokenRepository = (MfaTokenRepository) cache.d("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(container, scope, 18));
                // The results of the bare calls below are not used.
                container.createAuthApi();
                // If this lookup returns null, the check after it throws and stops the whole build
                // before any Codec is made. Later checks on the second and third checked managers
                // stop the build at those points in the same way.
                InternalAuthManager checkedManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 24));
                container.createRequestContext();
                Intrinsics.checkNotNullParameter(checkedManager, "internalAuthManager");
                // The three Codecs go into AuthServices in this order: firstCodec sixth,
                // secondCodec ninth and thirdCodec tenth. Swapping them changes which codec sits
                // in which slot.
                Codec firstCodec = new Codec(7);
                AuthApi authApi = container.createAuthApi();
                InternalAuthManager coordinatorManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 25));
                Logger coordinatorLogger = container.createRequestContext();
                // Gets its own AuthApi, a manager from supplier id 25 and a Logger, each from a
                // separate call rather than values shared with the other parts.
                SessionCoordinator sessionCoordinator = new SessionCoordinator(authApi, coordinatorManager, coordinatorLogger);
                InternalAuthManager cachedManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 26));
                // Single-argument Cache holding only the manager from id 26. It is a separate
                // instance from the six-argument tokenCache built later, and it becomes
                // AuthServices' eighth argument.
                Cache managerCache = new Cache(cachedManager);
                container.createAuthApi();
                InternalAuthManager secondCheckedManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 27));
                container.createRequestContext();
                Intrinsics.checkNotNullParameter(secondCheckedManager, "internalAuthManager");
                Codec secondCodec = new Codec(2);
                container.createAuthApi();
                InternalAuthManager thirdCheckedManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 28));
                container.createRequestContext();
                Intrinsics.checkNotNullParameter(thirdCheckedManager, "internalAuthManager");
                Codec thirdCodec = new Codec(5);
                AuthApi oauthApi = container.createAuthApi();
                InternalAuthManager oauthManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 29));
                Logger oauthLogger = container.createRequestContext();
                Session dataStore = container.dataStore;
                Codec preferences = container.preferences;
                // Combines two container fields, dataStore and preferences, read directly with a
                // new AuthApi, a manager from id 29 and a new Logger.
                OAuthSessionStore oAuthSessionStore = new OAuthSessionStore(dataStore, preferences, oauthApi, oauthManager, oauthLogger);
                AuthApi cacheApi = container.createAuthApi();
                InternalAuthManager cacheManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 0));
                Logger cacheLogger = container.createRequestContext();
                // Two suppliers of one class feed tokenCache. Id 20 is wrapped by d_2.e0, and id
                // 16 goes through a registry lookup under the MfaTokenRepository key.
                n_2 lazyTarget = d_2.e0(new MfaServiceFactory(container, scope, 20));
                MfaTokenRepository cacheRepository = (MfaTokenRepository) cache.d("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceFactory(container, scope, 16));
                KeyedHandler logger = container.logger;
                // Argument order: AuthApi, manager from id 0, the container's KeyedHandler field,
                // Logger, the d_2.e0 target, then the repository.
                Cache tokenCache = new Cache(cacheApi, cacheManager, logger, cacheLogger, lazyTarget, cacheRepository);
                UserSigner servicesStore = container.createSignerStore();
                // Thirteen arguments, built the same way as case 19's result but with different
                // supplier ids. In this case it is only an input to NativeUserSigner.
                AuthServices authServices = new AuthServices(authState, authManager, analyticsIdRepository, requestContext, tokenRepository, firstCodec, sessionCoordinator, managerCache, secondCodec, thirdCodec, oAuthSessionStore, tokenCache, servicesStore);
                // Looked up under the RealMfaManager key with MfaServiceFactory 17. A null result
                // throws at the check below, before NativeUserSigner is built.
                MfaManager mfaManager = (MfaManager) cache.d("io.privy.auth.mfa.RealMfaManager", new MfaServiceFactory(container, scope, 17));
                Intrinsics.checkNotNullParameter(mfaManager, "$receiver");
                Logger signerLogger = container.createRequestContext();
                // Pairs the first signer store with the AuthServices just built, the checked
                // MfaManager and the eighth Logger of this case. Counting createRequestContext
                // calls, case 18 makes eight and case 20 makes nine.
                NativeUserSigner signer = new NativeUserSigner(signerStore, authServices, mfaManager, signerLogger);
                JsonNormalizer normalizer = new JsonNormalizer(2);
                String appId = container.appId;
                // This Environment comes from a container field named networkClient, which is
                // distinct from the NetworkClient returned by getNetworkClient(). AuthFlow takes
                // the getter result first and this field fourth.
                Environment engine = container.networkClient;
                AuthFlow authFlow = new AuthFlow(networkClient, signer, appId, engine, normalizer);
                // The dispatcher wraps only the AuthFlow. Every other object built in this case
                // reaches it through AuthFlow and NativeUserSigner.
                result = new WalletRpcDispatcher(authFlow);
                break;
            }
            case 19: {
                DependencyContainer container = this.component;
                // Builds only the AuthServices that cases 18 and 20 create in the middle of their
                // chains. It skips the NetworkClient, the first signer store and the signer and
                // flow stages.
                RealInternalAuthStateRepository authState = container.getInternalAuthStateRepository();
                v_2 scope = this.scope;
                // InternalAuthManagerSupplier ids in this case are 0 to 5, then 7 and 8. Each
                // lookup again uses a new supplier and the InternalAuthManager key.
                InternalAuthManagerSupplier authManagerTarget = new InternalAuthManagerSupplier(scope, 0);
                ServiceRegistry cache = container.cache;
                InternalAuthManager authManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", authManagerTarget);
                ClientAnalyticsIdRepository analyticsIdRepository = container.getClientAnalyticsIdRepository();
                Logger requestContext = container.createRequestContext();
                // MfaProvider ids 27, 28 and 26 fill the repository, d_2.e0-target and
                // cache-repository slots that MfaServiceFactory ids 18, 20 and 16 fill in case 18.
                MfaTokenRepository tokenRepository = (MfaTokenRepository) cache.d("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaProvider(container, scope, 27));
                // The results of the bare calls below are not used.
                container.createAuthApi();
                InternalAuthManager checkedManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 1));
                container.createRequestContext();
                Intrinsics.checkNotNullParameter(checkedManager, "internalAuthManager");
                Codec firstCodec = new Codec(7);
                AuthApi authApi = container.createAuthApi();
                InternalAuthManager coordinatorManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 2));
                Logger coordinatorLogger = container.createRequestContext();
                SessionCoordinator sessionCoordinator = new SessionCoordinator(authApi, coordinatorManager, coordinatorLogger);
                InternalAuthManager cachedManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 3));
                Cache managerCache = new Cache(cachedManager);
                container.createAuthApi();
                InternalAuthManager secondCheckedManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 4));
                container.createRequestContext();
                Intrinsics.checkNotNullParameter(secondCheckedManager, "internalAuthManager");
                Codec secondCodec = new Codec(2);
                container.createAuthApi();
                InternalAuthManager thirdCheckedManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 5));
                container.createRequestContext();
                Intrinsics.checkNotNullParameter(thirdCheckedManager, "internalAuthManager");
                Codec thirdCodec = new Codec(5);
                AuthApi oauthApi = container.createAuthApi();
                InternalAuthManager oauthManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 7));
                Logger oauthLogger = container.createRequestContext();
                Session dataStore = container.dataStore;
                Codec preferences = container.preferences;
                OAuthSessionStore oAuthSessionStore = new OAuthSessionStore(dataStore, preferences, oauthApi, oauthManager, oauthLogger);
                AuthApi cacheApi = container.createAuthApi();
                InternalAuthManager cacheManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 8));
                Logger cacheLogger = container.createRequestContext();
                n_2 lazyTarget = d_2.e0(new MfaProvider(container, scope, 28));
                MfaTokenRepository cacheRepository = (MfaTokenRepository) cache.d("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaProvider(container, scope, 26));
                KeyedHandler logger = container.logger;
                Cache tokenCache = new Cache(cacheApi, cacheManager, logger, cacheLogger, lazyTarget, cacheRepository);
                UserSigner servicesStore = container.createSignerStore();
                // The result is returned without any final null check. Only the two
                // checkNotNullParameter calls above can stop the build early.
                result = new AuthServices(authState, authManager, analyticsIdRepository, requestContext, tokenRepository, firstCodec, sessionCoordinator, managerCache, secondCodec, thirdCodec, oAuthSessionStore, tokenCache, servicesStore);
                break;
            }
            // Case 20 builds the same chain as case 18 but uses ConfigFactory ids 21 to 28 for the
            // managers. It ends in an DirectWalletCreator that takes one more Logger, so one run calls
            // createRequestContext() nine times.
            case 20: {
                DependencyContainer container = this.component;
                NetworkClient networkClient = container.getNetworkClient();
                UserSigner signerStore = container.createSignerStore();
                RealInternalAuthStateRepository authState = container.getInternalAuthStateRepository();
                v_2 scope = this.scope;
                InternalAuthManagerSupplier authManagerTarget = new InternalAuthManagerSupplier(scope, 21);
                ServiceRegistry cache = container.cache;
                InternalAuthManager authManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", authManagerTarget);
                ClientAnalyticsIdRepository analyticsIdRepository = container.getClientAnalyticsIdRepository();
                Logger requestContext = container.createRequestContext();
                // MfaProvider ids 22, 24, 20 and 21 fill the same four slots that
                // MfaServiceFactory ids 18, 20, 16 and 17 fill in case 18: the repository, the
                // d_2.e0 target, the cache repository and the RealMfaManager lookup.
                MfaTokenRepository tokenRepository = (MfaTokenRepository) cache.d("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaProvider(container, scope, 22));
                // The results of the bare calls below are not used.
                container.createAuthApi();
                InternalAuthManager checkedManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 22));
                container.createRequestContext();
                Intrinsics.checkNotNullParameter(checkedManager, "internalAuthManager");
                Codec firstCodec = new Codec(7);
                AuthApi authApi = container.createAuthApi();
                InternalAuthManager coordinatorManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 23));
                Logger coordinatorLogger = container.createRequestContext();
                SessionCoordinator sessionCoordinator = new SessionCoordinator(authApi, coordinatorManager, coordinatorLogger);
                InternalAuthManager cachedManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 24));
                Cache managerCache = new Cache(cachedManager);
                container.createAuthApi();
                InternalAuthManager secondCheckedManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 25));
                container.createRequestContext();
                Intrinsics.checkNotNullParameter(secondCheckedManager, "internalAuthManager");
                Codec secondCodec = new Codec(2);
                container.createAuthApi();
                InternalAuthManager thirdCheckedManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 26));
                container.createRequestContext();
                Intrinsics.checkNotNullParameter(thirdCheckedManager, "internalAuthManager");
                Codec thirdCodec = new Codec(5);
                AuthApi oauthApi = container.createAuthApi();
                InternalAuthManager oauthManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 27));
                Logger oauthLogger = container.createRequestContext();
                Session dataStore = container.dataStore;
                Codec preferences = container.preferences;
                OAuthSessionStore oAuthSessionStore = new OAuthSessionStore(dataStore, preferences, oauthApi, oauthManager, oauthLogger);
                AuthApi cacheApi = container.createAuthApi();
                InternalAuthManager cacheManager = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 28));
                Logger cacheLogger = container.createRequestContext();
                n_2 lazyTarget = d_2.e0(new MfaProvider(container, scope, 24));
                MfaTokenRepository cacheRepository = (MfaTokenRepository) cache.d("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaProvider(container, scope, 20));
                KeyedHandler logger = container.logger;
                Cache tokenCache = new Cache(cacheApi, cacheManager, logger, cacheLogger, lazyTarget, cacheRepository);
                UserSigner servicesStore = container.createSignerStore();
                AuthServices authServices = new AuthServices(authState, authManager, analyticsIdRepository, requestContext, tokenRepository, firstCodec, sessionCoordinator, managerCache, secondCodec, thirdCodec, oAuthSessionStore, tokenCache, servicesStore);
                MfaManager mfaManager = (MfaManager) cache.d("io.privy.auth.mfa.RealMfaManager", new MfaProvider(container, scope, 21));
                // A null MfaManager throws here, so neither NativeUserSigner nor
                // DirectWalletCreator is built.
                Intrinsics.checkNotNullParameter(mfaManager, "$receiver");
                Logger signerLogger = container.createRequestContext();
                NativeUserSigner signer = new NativeUserSigner(signerStore, authServices, mfaManager, signerLogger);
                JsonNormalizer normalizer = new JsonNormalizer(2);
                String appId = container.appId;
                Environment engine = container.networkClient;
                AuthFlow authFlow = new AuthFlow(networkClient, signer, appId, engine, normalizer);
                // Fetched only after AuthFlow exists, so DirectWalletCreator's Logger comes from
                // the last createRequestContext call of this case.
                Logger handlerLogger = container.createRequestContext();
                result = new DirectWalletCreator(authFlow, handlerLogger);
                break;
            }
            case 21: {
                ServiceRegistry cache = this.component.cache;
                v_2 scope = this.scope;
                // Supplier id 20. Case 27 passes exactly the same arguments.
                result = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 20));
                break;
            }
            case 22: {
                DependencyContainer container = this.component;
                ServiceRegistry cache = container.cache;
                v_2 scope = this.scope;
                // MfaProvider id 4 under the MfaTokenRepository key.
                result = (MfaTokenRepository) cache.d("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaProvider(container, scope, 4));
                break;
            }
            case 23: {
                ServiceRegistry cache = this.component.cache;
                v_2 scope = this.scope;
                // Supplier id 11, matching case 9 argument for argument.
                result = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 11));
                break;
            }
            case 24: {
                DependencyContainer container = this.component;
                AuthStateListener mfaStore = container.sessionStore;
                Logger requestContext = container.createRequestContext();
                v_2 scope = this.scope;
                n_2 firstTarget = d_2.e0(new AuthServiceFactory(container, scope, 10));
                n_2 secondTarget = d_2.e0(new AuthServiceFactory(container, scope, 11));
                // AuthServiceFactory ids 10 and 11 fill the two target slots, lower id first.
                result = new MfaManager(mfaStore, requestContext, firstTarget, secondTarget);
                break;
            }
            case 25: {
                DependencyContainer container = this.component;
                AuthSessionDataStoreHolder crypto = container.getAuthSessionStore();
                n_2 lazyDispatcher = container.getLazyDispatcher();
                v_2 scope = this.scope;
                n_2 lazyTarget = d_2.e0(new ServiceProviderFactory(container, scope, 16));
                // ServiceProviderFactory id 16, wrapped by d_2.e0. Case 4 uses the same class with
                // id 18 through a registry lookup.
                result = new MfaTokenRepository(crypto, lazyDispatcher, lazyTarget);
                break;
            }
            case 26: {
                DependencyContainer container = this.component;
                AuthSessionDataStoreHolder crypto = container.getAuthSessionStore();
                n_2 lazyDispatcher = container.getLazyDispatcher();
                v_2 scope = this.scope;
                n_2 lazyTarget = d_2.e0(new AuthServiceFactory(container, scope, 6));
                // AuthServiceFactory id 6 feeds the repository here.
                result = new MfaTokenRepository(crypto, lazyDispatcher, lazyTarget);
                break;
            }
            case 27: {
                ServiceRegistry cache = this.component.cache;
                v_2 scope = this.scope;
                result = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 20));
                break;
            }
            case 28: {
                ServiceRegistry cache = this.component.cache;
                v_2 scope = this.scope;
                // Supplier id 15. This is the only case that passes it.
                result = (InternalAuthManager) cache.d("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(scope, 15));
                break;
            }
            default: {
                DependencyContainer container = this.component;
                ServiceRegistry cache = container.cache;
                v_2 scope = this.scope;
                // Reached for any id other than 0 to 28. It yields an MfaTokenRepository lookup
                // instead of throwing, so a wrong id can go unnoticed until the caller's cast.
                result = (MfaTokenRepository) cache.d("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaProvider(container, scope, 25));
                break;
            }
        }
        // Every branch assigns result before its break. Lookups in the unchecked cases may return
        // whatever d gives, including null.
        return result;
    }
}
