/*
 * Resolves one dependency per call: b() switches on the int fixed at construction and either asks
 * the container's ServiceRegistry for a token repository or MFA manager under a string key, or
 * wires a fresh object graph itself. Cases 14 to 20 all assemble the same thirteen-argument
 * AuthServices from the container and the scope. Cases 14, 16, 18 and 20 go on to wrap it in a
 * NativeUserSigner and an AuthFlow, and 18 and 20 wrap that AuthFlow once more. Providers built
 * here, including new MfaFactory instances with other indices, are handed to the registry or to
 * d_2.e0, so one factory's case can end up running another case of this same class. Every case
 * reads the same container and scope, and b() never reassigns either of them.
 */
package app.auth3;

import handlers.KeyedHandler;

import api.AuthApi;

import auth.SessionCoordinator;

import services.AuthServices;

import auth2.InternalAuthManager;
import auth2.RealInternalAuthStateRepository;

import app.auth.session.JsonNormalizer;

import cache.Cache;

import oauth.session.OAuthSessionStore;

import redirect.Session;

import app.crypto.NativeUserSigner;

import logging.Logger;

import network.NetworkClient;

import signer.UserSigner;

import codec.Codec;

import persistence.AuthSessionDataStoreHolder;

import t4.n_2;

import f6.d_2;

import app.crypto.NativeUserSigner;

import flow.AuthFlow;

import guard.WalletRpcDispatcher;

import app.wallet2.DirectWalletCreator;

import analytics.ClientAnalyticsIdRepository;

import registry.ServiceRegistry;

import I4.k_2;
import I4.v_2;

import H4.a_2;

import mfastorage.MfaTokenRepository;

import mfa.MfaManager;
import app.wallet3.AuthStateListener;

/**
 * Implements a_2 through b(). The three fields are public and final, so every call to b() on one
 * instance takes the same branch with the same container and scope.
 */
public final class MfaFactory implements a_2 {
    /**
     * Switch selector for b(). Values 0 through 28 have their own case, and every other int,
     * including negatives and 29, falls through to default, which builds a MfaTokenRepository. The
     * MfaFactory with index 29 created in case 9 depends on that fallback.
     */
    public final int classId;
    /**
     * Source of every shared service b() uses: the registry in its cache field, getters for the
     * network client, auth state, analytics id, auth session store and lazy dispatcher, the create
     * methods, and plain fields such as dataStore, preferences, logger, sessionStore, appId and
     * networkClient.
     */
    public final DependencyContainer container;
    /**
     * Passed unchanged to every provider this class creates. Cases 14 to 17 also read its i field
     * and cast it to InternalAuthManager, while cases 18 to 20 hand the scope to
     * InternalAuthManagerSupplier or AuthManagerProvider instead.
     */
    public final v_2 scope;

    /**
     * Stores the arguments without checking them, so a null container or scope only surfaces when
     * b() dereferences it. Every MfaFactory built inside this class passes a literal index here:
     * 21, 22, 23, 25 or 29.
     */
    public MfaFactory(DependencyContainer dependencyContainer, v_2 authHolder, int i) {
        this.classId = i;
        this.container = dependencyContainer;
        this.scope = authHolder;
    }

    /**
     * Returns Object, so callers must cast to the type their case yields. That is
     * MfaTokenRepository for cases 0 to 3, 6, 7, 9, 11, 12, 21, 22, 24, 26, 28 and default, and
     * MfaManager for 4, 5, 8, 10, 13, 23, 25 and 27. It is AuthFlow for 14 and 16, AuthServices
     * for 15, 17 and 19, WalletRpcDispatcher for 18 and DirectWalletCreator for 20.
     */
    @Override
    public final Object b() {
        // classId selects which dependency this provider looks up or builds
        switch (this.classId) {
            // Cases 0 to 13 share one shape. Each reads the registry from the container, passes a
            // key and a freshly built provider to getOrCreate, casts the result, calls k_2.e with
            // it and the name $receiver, and returns it. If the registry returns a different type
            // under the key, the cast throws ClassCastException before k_2.e runs. Here the
            // provider is MfaServiceProvider 22.
            case 0:
                DependencyContainer dependencyContainer = this.container;
                ServiceRegistry registry = dependencyContainer.cache;
                v_2 authHolder = this.scope;
                MfaTokenRepository mfaTokenRepositoryRealMfaTokenRepository = (MfaTokenRepository) registry.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceProvider(dependencyContainer, authHolder, 22));
                k_2.e(mfaTokenRepositoryRealMfaTokenRepository, "$receiver");
                return mfaTokenRepositoryRealMfaTokenRepository;
            // The provider is another MfaFactory with classId 21. If getOrCreate calls its b(),
            // case 21 of this class runs and builds a new MfaTokenRepository from the auth session
            // store, the lazy dispatcher and AuthProvider 0. That matches the cast here; pointing
            // a nested MfaFactory at a case that yields another type would fail at this cast.
            case 1:
                DependencyContainer dependencyContainer2 = this.container;
                ServiceRegistry registry2 = dependencyContainer2.cache;
                v_2 authHolder2 = this.scope;
                MfaTokenRepository mfaTokenRepositoryRealMfaTokenRepository2 = (MfaTokenRepository) registry2.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaFactory(dependencyContainer2, authHolder2, 21));
                k_2.e(mfaTokenRepositoryRealMfaTokenRepository2, "$receiver");
                return mfaTokenRepositoryRealMfaTokenRepository2;
            // Only the provider index changes from case 0: MfaServiceProvider 22 there, 29 here,
            // under the same RealMfaTokenRepository key.
            case 2:
                DependencyContainer dependencyContainer3 = this.container;
                ServiceRegistry registry3 = dependencyContainer3.cache;
                v_2 authHolder3 = this.scope;
                MfaTokenRepository mfaTokenRepositoryRealMfaTokenRepository3 = (MfaTokenRepository) registry3.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceProvider(dependencyContainer3, authHolder3, 29));
                k_2.e(mfaTokenRepositoryRealMfaTokenRepository3, "$receiver");
                return mfaTokenRepositoryRealMfaTokenRepository3;
            // Cases 3, 6 and 11 pass WalletServiceProvider with indices 4, 27 and 21 under the
            // same RealMfaTokenRepository key.
            case 3:
                DependencyContainer dependencyContainer4 = this.container;
                ServiceRegistry registry4 = dependencyContainer4.cache;
                v_2 authHolder4 = this.scope;
                MfaTokenRepository mfaTokenRepositoryRealMfaTokenRepository4 = (MfaTokenRepository) registry4.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new WalletServiceProvider(dependencyContainer4, authHolder4, 4));
                k_2.e(mfaTokenRepositoryRealMfaTokenRepository4, "$receiver");
                return mfaTokenRepositoryRealMfaTokenRepository4;
            // First lookup under the key ending in RealMfaManager. Cases 5, 8, 10, 13 and 27 use
            // it too, as do the signer builds in cases 14, 16, 18 and 20, and every one of them
            // casts the result to MfaManager.
            case 4:
                DependencyContainer dependencyContainer5 = this.container;
                ServiceRegistry registry5 = dependencyContainer5.cache;
                v_2 authHolder5 = this.scope;
                MfaManager mfaManagerRealMfaManager = (MfaManager) registry5.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaServiceProvider(dependencyContainer5, authHolder5, 12));
                k_2.e(mfaManagerRealMfaManager, "$receiver");
                return mfaManagerRealMfaManager;
            // WalletServiceProvider 22 under the manager key. Index 22 also appears with
            // MfaServiceProvider in case 0 and with MfaFactory in case 7, each under the
            // token-repository key, so an index only identifies a provider together with its
            // class.
            case 5:
                DependencyContainer dependencyContainer6 = this.container;
                ServiceRegistry registry6 = dependencyContainer6.cache;
                v_2 authHolder6 = this.scope;
                MfaManager mfaManagerRealMfaManager2 = (MfaManager) registry6.getOrCreate("io.privy.auth.mfa.RealMfaManager", new WalletServiceProvider(dependencyContainer6, authHolder6, 22));
                k_2.e(mfaManagerRealMfaManager2, "$receiver");
                return mfaManagerRealMfaManager2;
            // WalletServiceProvider 27 is the second WalletServiceProvider index, after 4 in case
            // 3, used for the RealMfaTokenRepository key in these lookup-only cases.
            case 6:
                DependencyContainer dependencyContainer7 = this.container;
                ServiceRegistry registry7 = dependencyContainer7.cache;
                v_2 authHolder7 = this.scope;
                MfaTokenRepository mfaTokenRepositoryRealMfaTokenRepository5 = (MfaTokenRepository) registry7.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new WalletServiceProvider(dependencyContainer7, authHolder7, 27));
                k_2.e(mfaTokenRepositoryRealMfaTokenRepository5, "$receiver");
                return mfaTokenRepositoryRealMfaTokenRepository5;
            // Nested MfaFactory 22: running its b() reaches case 22, which builds the repository
            // with ServiceProvider 24 wrapped by d_2.e0 as its third argument, matching the
            // MfaTokenRepository cast.
            case 7:
                DependencyContainer dependencyContainer8 = this.container;
                ServiceRegistry registry8 = dependencyContainer8.cache;
                v_2 authHolder8 = this.scope;
                MfaTokenRepository mfaTokenRepositoryRealMfaTokenRepository6 = (MfaTokenRepository) registry8.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaFactory(dependencyContainer8, authHolder8, 22));
                k_2.e(mfaTokenRepositoryRealMfaTokenRepository6, "$receiver");
                return mfaTokenRepositoryRealMfaTokenRepository6;
            // Manager key with MfaServiceProvider 0. Case 4 passed MfaServiceProvider 12 for the
            // same key, so factories with classId 4 and 8 hand different providers for one key to
            // getOrCreate.
            case 8:
                DependencyContainer dependencyContainer9 = this.container;
                ServiceRegistry registry9 = dependencyContainer9.cache;
                v_2 authHolder9 = this.scope;
                MfaManager mfaManagerRealMfaManager3 = (MfaManager) registry9.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaServiceProvider(dependencyContainer9, authHolder9, 0));
                k_2.e(mfaManagerRealMfaManager3, "$receiver");
                return mfaManagerRealMfaManager3;
            // MfaFactory 29 has no case of its own, so its b() takes the default branch and builds
            // a MfaTokenRepository with AuthDependencyProvider 14. Adding a case 29 to this switch
            // would change what this lookup's provider produces.
            case 9:
                DependencyContainer dependencyContainer10 = this.container;
                ServiceRegistry registry10 = dependencyContainer10.cache;
                v_2 authHolder10 = this.scope;
                MfaTokenRepository mfaTokenRepositoryRealMfaTokenRepository7 = (MfaTokenRepository) registry10.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaFactory(dependencyContainer10, authHolder10, 29));
                k_2.e(mfaTokenRepositoryRealMfaTokenRepository7, "$receiver");
                return mfaTokenRepositoryRealMfaTokenRepository7;
            // MfaFactory 25 reaches case 25, which builds a MfaManager. That matches the manager
            // key and the cast used here, so case 25 must keep returning a MfaManager.
            case 10:
                DependencyContainer dependencyContainer11 = this.container;
                ServiceRegistry registry11 = dependencyContainer11.cache;
                v_2 authHolder11 = this.scope;
                MfaManager mfaManagerRealMfaManager4 = (MfaManager) registry11.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaFactory(dependencyContainer11, authHolder11, 25));
                k_2.e(mfaManagerRealMfaManager4, "$receiver");
                return mfaManagerRealMfaManager4;
            // Token-repository key with WalletServiceProvider 21, the third WalletServiceProvider
            // index after 4 and 27 used for this key among cases 0 to 13.
            case 11:
                DependencyContainer dependencyContainer12 = this.container;
                ServiceRegistry registry12 = dependencyContainer12.cache;
                v_2 authHolder12 = this.scope;
                MfaTokenRepository mfaTokenRepositoryRealMfaTokenRepository8 = (MfaTokenRepository) registry12.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new WalletServiceProvider(dependencyContainer12, authHolder12, 21));
                k_2.e(mfaTokenRepositoryRealMfaTokenRepository8, "$receiver");
                return mfaTokenRepositoryRealMfaTokenRepository8;
            // MfaServiceProvider 23 here. Case 13 next uses MfaFactory 23, which instead reaches
            // case 23 of this class and builds a MfaManager, so the same number means different
            // things for the two provider classes.
            case 12:
                DependencyContainer dependencyContainer13 = this.container;
                ServiceRegistry registry13 = dependencyContainer13.cache;
                v_2 authHolder13 = this.scope;
                MfaTokenRepository mfaTokenRepositoryRealMfaTokenRepository9 = (MfaTokenRepository) registry13.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceProvider(dependencyContainer13, authHolder13, 23));
                k_2.e(mfaTokenRepositoryRealMfaTokenRepository9, "$receiver");
                return mfaTokenRepositoryRealMfaTokenRepository9;
            // When its b() is invoked, the nested MfaFactory 23 builds a MfaManager from the
            // container's sessionStore field, a new request-context Logger and two
            // ServiceProvider-backed d_2.e0 results.
            case 13:
                DependencyContainer dependencyContainer14 = this.container;
                ServiceRegistry registry14 = dependencyContainer14.cache;
                v_2 authHolder14 = this.scope;
                MfaManager mfaManagerRealMfaManager5 = (MfaManager) registry14.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaFactory(dependencyContainer14, authHolder14, 23));
                k_2.e(mfaManagerRealMfaManager5, "$receiver");
                return mfaManagerRealMfaManager5;
            // Gathers every piece of AuthServices, wraps it together with the first signer store
            // into a NativeUserSigner, and returns an AuthFlow. Nothing built in this branch is
            // stored by the branch itself, so each call constructs a new graph around whatever the
            // registry lookups return.
            case 14:
                DependencyContainer dependencyContainer15 = this.container;
                NetworkClient networkClient = dependencyContainer15.getNetworkClient();
                UserSigner localStoreCreateSignerStore = dependencyContainer15.createSignerStore();
                RealInternalAuthStateRepository internalAuthStateRepository = dependencyContainer15.getInternalAuthStateRepository();
                v_2 authHolder15 = this.scope;
                // scope.i is read as Object and cast to InternalAuthManager only after the null
                // test. If it is null, k_2.i receives the name internalAuthManager and throw null
                // follows, which raises NullPointerException if k_2.i returns normally. Nothing
                // after that point runs and no AuthServices is built.
                Object internalAuthManagerRef = authHolder15.i;
                if (internalAuthManagerRef == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager = (InternalAuthManager) internalAuthManagerRef;
                // The analytics id repository and a fresh request-context Logger become
                // AuthServices's third and fourth arguments. createRequestContext() is called
                // again for each consumer in this case instead of sharing one result.
                ClientAnalyticsIdRepository clientAnalyticsIdRepository = dependencyContainer15.getClientAnalyticsIdRepository();
                Logger loggerCreateRequestContext = dependencyContainer15.createRequestContext();
                // Provider 17 goes to getOrCreate under a key ending in
                // storage.MfaTokenRepository. That string differs from the RealMfaTokenRepository
                // key of cases 0 to 13, so the two lookups name different registry entries.
                WalletServiceProvider walletServiceProvider = new WalletServiceProvider(dependencyContainer15, authHolder15, 17);
                ServiceRegistry registry15 = dependencyContainer15.cache;
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) registry15.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", walletServiceProvider);
                // Each of the following groups repeats the same guard on scope.i, so any of them
                // throws if the field is null when it runs, even though the first guard already
                // passed.
                dependencyContainer15.createAuthApi();
                if (authHolder15.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                dependencyContainer15.createRequestContext();
                // Codec(7) becomes AuthServices's sixth argument. The int is the only difference
                // among the three Codecs built in this case, so it decides which slot each belongs
                // in.
                Codec codec = new Codec(7);
                // A second auth API and a rechecked InternalAuthManager feed SessionCoordinator
                // along with a new Logger, and the coordinator becomes AuthServices's seventh
                // argument.
                AuthApi sessionCoordinatorCreateAuthApi = dependencyContainer15.createAuthApi();
                Object internalAuthManagerRef2 = authHolder15.i;
                if (internalAuthManagerRef2 == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager2 = (InternalAuthManager) internalAuthManagerRef2;
                Logger loggerCreateRequestContext2 = dependencyContainer15.createRequestContext();
                // Argument order is auth API, manager, Logger. The auth API and Logger are new
                // results of their calls, while the manager is whatever scope.i holds at this
                // moment.
                SessionCoordinator sessionCoordinator = new SessionCoordinator(sessionCoordinatorCreateAuthApi, internalAuthManager2, loggerCreateRequestContext2);
                if (authHolder15.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                // Cases 14 to 17 build this Cache from the int 1. Cases 18 to 20 instead pass the
                // InternalAuthManager they fetched from the registry. Both results go into
                // AuthServices's eighth argument.
                Cache cache = new Cache(1);
                dependencyContainer15.createAuthApi();
                if (authHolder15.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                dependencyContainer15.createRequestContext();
                // Codec(2) lands in AuthServices's ninth slot, and Codec(5), two guards later, in
                // its tenth.
                Codec codec2 = new Codec(2);
                dependencyContainer15.createAuthApi();
                if (authHolder15.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                dependencyContainer15.createRequestContext();
                Codec codec3 = new Codec(5);
                AuthApi sessionCoordinatorCreateAuthApi2 = dependencyContainer15.createAuthApi();
                Object internalAuthManagerRef3 = authHolder15.i;
                if (internalAuthManagerRef3 == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager3 = (InternalAuthManager) internalAuthManagerRef3;
                Logger loggerCreateRequestContext3 = dependencyContainer15.createRequestContext();
                // OAuthSessionStore is built from container.dataStore, container.preferences, a
                // third auth API, a rechecked InternalAuthManager and a new Logger.
                // container.preferences is a Codec held by the container, not one of the three
                // built above. The store becomes AuthServices's eleventh argument.
                Session session = dependencyContainer15.dataStore;
                Codec codec4 = dependencyContainer15.preferences;
                OAuthSessionStore oAuthSessionStore = new OAuthSessionStore(session, codec4, sessionCoordinatorCreateAuthApi2, internalAuthManager3, loggerCreateRequestContext3);
                AuthApi sessionCoordinatorCreateAuthApi3 = dependencyContainer15.createAuthApi();
                Object internalAuthManagerRef4 = authHolder15.i;
                if (internalAuthManagerRef4 == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager4 = (InternalAuthManager) internalAuthManagerRef4;
                Logger loggerCreateRequestContext4 = dependencyContainer15.createRequestContext();
                // WalletServiceProvider 18 goes to d_2.e0, not the registry, and its n_2 result is
                // the six-argument Cache's fifth argument. Provider 19 then goes through
                // getOrCreate under the same storage.MfaTokenRepository key that provider 17 used,
                // and the result is Cache's sixth argument.
                n_2 lazyE0 = d_2.e0(new WalletServiceProvider(dependencyContainer15, authHolder15, 18));
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) registry15.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new WalletServiceProvider(dependencyContainer15, authHolder15, 19));
                // container.logger is declared here as KeyedHandler and becomes the six-argument
                // Cache's third argument.
                KeyedHandler authBridge = dependencyContainer15.logger;
                // The six-argument Cache combines an auth API, an InternalAuthManager, the
                // container's logger field (typed NativeUserSigner), a Logger, the d_2.e0 result and a
                // MfaTokenRepository. It goes into AuthServices's twelfth argument, after the
                // OAuthSessionStore.
                Cache cache2 = new Cache(sessionCoordinatorCreateAuthApi3, internalAuthManager4, authBridge, loggerCreateRequestContext4, lazyE0, mfaTokenRepository2);
                // This is a second createSignerStore() call. AuthServices gets this result, while
                // NativeUserSigner below gets the one fetched at the top of the case. Moving or
                // merging the two calls changes which call each consumer receives.
                UserSigner localStoreCreateSignerStore2 = dependencyContainer15.createSignerStore();
                // AuthServices takes 13 positional arguments. Three of them are Codecs (built
                // with 7, 2 and 5), and the order is codec, sessionCoordinator, cache, codec2,
                // codec3. Two are Caches: the one-int form in the eighth slot and the six-argument
                // form in the twelfth. Swapping two arguments of the same type still compiles, so
                // this order must be kept by hand, and cases 14 to 20 keep the same order.
                AuthServices programClient = new AuthServices(internalAuthStateRepository, internalAuthManager, clientAnalyticsIdRepository, loggerCreateRequestContext, mfaTokenRepository, codec, sessionCoordinator, cache, codec2, codec3, oAuthSessionStore, cache2, localStoreCreateSignerStore2);
                // The MfaManager handed to NativeUserSigner comes from the shared MfaManager
                // key, here with WalletServiceProvider index 20. Case 16 uses MfaServiceProvider 6
                // in the same place.
                MfaManager mfaManagerRealMfaManager6 = (MfaManager) registry15.getOrCreate("io.privy.auth.mfa.RealMfaManager", new WalletServiceProvider(dependencyContainer15, authHolder15, 20));
                // k_2.e receives the fetched MfaManager and the name $receiver before the manager
                // reaches NativeUserSigner, the same pattern the lookup-only cases use.
                k_2.e(mfaManagerRealMfaManager6, "$receiver");
                Logger loggerCreateRequestContext5 = dependencyContainer15.createRequestContext();
                // NativeUserSigner takes the signer store fetched first in this case, the
                // AuthServices built above, the MfaManager and a fresh request-context Logger, in
                // that order.
                NativeUserSigner nativeUserSigner = new NativeUserSigner(localStoreCreateSignerStore, programClient, mfaManagerRealMfaManager6, loggerCreateRequestContext5);
                // JsonNormalizer(2) is AuthFlow's fifth argument, and cases 16, 18 and 20 build
                // the same one. AuthFlow's first argument is the getNetworkClient() result from
                // the top of the case, and its fourth is the networkClient field read directly.
                // Merging the two assumes they are the same object.
                JsonNormalizer jsonNormalizer = new JsonNormalizer(2);
                // Each call of b() on a classId-14 factory runs this whole branch again and
                // returns a new AuthFlow, NativeUserSigner and AuthServices. Only the registry
                // lookups inside may yield objects shared between calls.
                return new AuthFlow(networkClient, nativeUserSigner, dependencyContainer15.appId, dependencyContainer15.networkClient, jsonNormalizer);
            case 15:
                // This case builds the same AuthServices as case 14 and returns it unwrapped. It
                // uses MfaServiceProvider 7, 8 and 9 where case 14 uses WalletServiceProvider 17,
                // 18 and 19.
                DependencyContainer dependencyContainer16 = this.container;
                // Unlike case 14, this branch calls neither getNetworkClient() nor the early
                // createSignerStore(). It starts at the auth state repository, and the only signer
                // store it makes is the one just before the return.
                RealInternalAuthStateRepository internalAuthStateRepository2 = dependencyContainer16.getInternalAuthStateRepository();
                v_2 authHolder16 = this.scope;
                // Same null guard on scope.i as case 14. Case 15 reads the field at each of its
                // eight guards, so a null at any of them throws before the AuthServices exists.
                Object internalAuthManagerRef5 = authHolder16.i;
                if (internalAuthManagerRef5 == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager5 = (InternalAuthManager) internalAuthManagerRef5;
                ClientAnalyticsIdRepository clientAnalyticsIdRepository2 = dependencyContainer16.getClientAnalyticsIdRepository();
                Logger loggerCreateRequestContext6 = dependencyContainer16.createRequestContext();
                MfaServiceProvider mfaServiceProvider = new MfaServiceProvider(dependencyContainer16, authHolder16, 7);
                ServiceRegistry registry16 = dependencyContainer16.cache;
                MfaTokenRepository mfaTokenRepository3 = (MfaTokenRepository) registry16.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", mfaServiceProvider);
                dependencyContainer16.createAuthApi();
                if (authHolder16.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                dependencyContainer16.createRequestContext();
                Codec codec5 = new Codec(7);
                AuthApi sessionCoordinatorCreateAuthApi4 = dependencyContainer16.createAuthApi();
                Object internalAuthManagerRef6 = authHolder16.i;
                if (internalAuthManagerRef6 == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager6 = (InternalAuthManager) internalAuthManagerRef6;
                Logger loggerCreateRequestContext7 = dependencyContainer16.createRequestContext();
                SessionCoordinator sessionCoordinator2 = new SessionCoordinator(sessionCoordinatorCreateAuthApi4, internalAuthManager6, loggerCreateRequestContext7);
                if (authHolder16.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                Cache cache3 = new Cache(1);
                dependencyContainer16.createAuthApi();
                if (authHolder16.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                dependencyContainer16.createRequestContext();
                Codec codec6 = new Codec(2);
                dependencyContainer16.createAuthApi();
                if (authHolder16.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                dependencyContainer16.createRequestContext();
                Codec codec7 = new Codec(5);
                AuthApi sessionCoordinatorCreateAuthApi5 = dependencyContainer16.createAuthApi();
                Object internalAuthManagerRef7 = authHolder16.i;
                if (internalAuthManagerRef7 == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager7 = (InternalAuthManager) internalAuthManagerRef7;
                Logger loggerCreateRequestContext8 = dependencyContainer16.createRequestContext();
                Session session2 = dependencyContainer16.dataStore;
                Codec codec8 = dependencyContainer16.preferences;
                OAuthSessionStore oAuthSessionStore2 = new OAuthSessionStore(session2, codec8, sessionCoordinatorCreateAuthApi5, internalAuthManager7, loggerCreateRequestContext8);
                AuthApi sessionCoordinatorCreateAuthApi6 = dependencyContainer16.createAuthApi();
                Object internalAuthManagerRef8 = authHolder16.i;
                if (internalAuthManagerRef8 == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager8 = (InternalAuthManager) internalAuthManagerRef8;
                Logger loggerCreateRequestContext9 = dependencyContainer16.createRequestContext();
                // MfaServiceProvider 8 is the one handed to d_2.e0, and MfaServiceProvider 9 is
                // the one passed to the second storage.MfaTokenRepository lookup.
                n_2 lazyE02 = d_2.e0(new MfaServiceProvider(dependencyContainer16, authHolder16, 8));
                MfaTokenRepository mfaTokenRepository4 = (MfaTokenRepository) registry16.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceProvider(dependencyContainer16, authHolder16, 9));
                KeyedHandler authBridge2 = dependencyContainer16.logger;
                Cache cache4 = new Cache(sessionCoordinatorCreateAuthApi6, internalAuthManager8, authBridge2, loggerCreateRequestContext9, lazyE02, mfaTokenRepository4);
                UserSigner localStoreCreateSignerStore3 = dependencyContainer16.createSignerStore();
                // Returned directly, so callers of a classId-15 factory receive the AuthServices
                // itself with no NativeUserSigner or AuthFlow around it, and this case makes no
                // RealMfaManager lookup.
                return new AuthServices(internalAuthStateRepository2, internalAuthManager5, clientAnalyticsIdRepository2, loggerCreateRequestContext6, mfaTokenRepository3, codec5, sessionCoordinator2, cache3, codec6, codec7, oAuthSessionStore2, cache4, localStoreCreateSignerStore3);
            // Same wiring as case 14, ending in an AuthFlow. MfaServiceProvider 1 serves the first
            // token-repository lookup, 2 goes to d_2.e0 and 3 serves the second lookup.
            case 16:
                DependencyContainer dependencyContainer17 = this.container;
                NetworkClient networkClient2 = dependencyContainer17.getNetworkClient();
                UserSigner localStoreCreateSignerStore4 = dependencyContainer17.createSignerStore();
                RealInternalAuthStateRepository internalAuthStateRepository3 = dependencyContainer17.getInternalAuthStateRepository();
                v_2 authHolder17 = this.scope;
                Object internalAuthManagerRef9 = authHolder17.i;
                if (internalAuthManagerRef9 == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager9 = (InternalAuthManager) internalAuthManagerRef9;
                ClientAnalyticsIdRepository clientAnalyticsIdRepository3 = dependencyContainer17.getClientAnalyticsIdRepository();
                Logger loggerCreateRequestContext10 = dependencyContainer17.createRequestContext();
                MfaServiceProvider mfaServiceProvider2 = new MfaServiceProvider(dependencyContainer17, authHolder17, 1);
                ServiceRegistry registry17 = dependencyContainer17.cache;
                MfaTokenRepository mfaTokenRepository5 = (MfaTokenRepository) registry17.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", mfaServiceProvider2);
                dependencyContainer17.createAuthApi();
                if (authHolder17.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                dependencyContainer17.createRequestContext();
                Codec codec9 = new Codec(7);
                AuthApi sessionCoordinatorCreateAuthApi7 = dependencyContainer17.createAuthApi();
                Object internalAuthManagerRef10 = authHolder17.i;
                if (internalAuthManagerRef10 == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager10 = (InternalAuthManager) internalAuthManagerRef10;
                Logger loggerCreateRequestContext11 = dependencyContainer17.createRequestContext();
                SessionCoordinator sessionCoordinator3 = new SessionCoordinator(sessionCoordinatorCreateAuthApi7, internalAuthManager10, loggerCreateRequestContext11);
                if (authHolder17.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                Cache cache5 = new Cache(1);
                dependencyContainer17.createAuthApi();
                if (authHolder17.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                dependencyContainer17.createRequestContext();
                Codec codec10 = new Codec(2);
                dependencyContainer17.createAuthApi();
                if (authHolder17.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                dependencyContainer17.createRequestContext();
                Codec codec11 = new Codec(5);
                AuthApi sessionCoordinatorCreateAuthApi8 = dependencyContainer17.createAuthApi();
                Object internalAuthManagerRef11 = authHolder17.i;
                if (internalAuthManagerRef11 == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager11 = (InternalAuthManager) internalAuthManagerRef11;
                Logger loggerCreateRequestContext12 = dependencyContainer17.createRequestContext();
                Session session3 = dependencyContainer17.dataStore;
                Codec codec12 = dependencyContainer17.preferences;
                OAuthSessionStore oAuthSessionStore3 = new OAuthSessionStore(session3, codec12, sessionCoordinatorCreateAuthApi8, internalAuthManager11, loggerCreateRequestContext12);
                AuthApi sessionCoordinatorCreateAuthApi9 = dependencyContainer17.createAuthApi();
                Object internalAuthManagerRef12 = authHolder17.i;
                if (internalAuthManagerRef12 == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager12 = (InternalAuthManager) internalAuthManagerRef12;
                Logger loggerCreateRequestContext13 = dependencyContainer17.createRequestContext();
                n_2 lazyE03 = d_2.e0(new MfaServiceProvider(dependencyContainer17, authHolder17, 2));
                MfaTokenRepository mfaTokenRepository6 = (MfaTokenRepository) registry17.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceProvider(dependencyContainer17, authHolder17, 3));
                KeyedHandler authBridge3 = dependencyContainer17.logger;
                Cache cache6 = new Cache(sessionCoordinatorCreateAuthApi9, internalAuthManager12, authBridge3, loggerCreateRequestContext13, lazyE03, mfaTokenRepository6);
                UserSigner localStoreCreateSignerStore5 = dependencyContainer17.createSignerStore();
                AuthServices programClient2 = new AuthServices(internalAuthStateRepository3, internalAuthManager9, clientAnalyticsIdRepository3, loggerCreateRequestContext10, mfaTokenRepository5, codec9, sessionCoordinator3, cache5, codec10, codec11, oAuthSessionStore3, cache6, localStoreCreateSignerStore5);
                // MfaServiceProvider 6 is the provider for the manager key here. Whether it runs
                // is decided by ServiceRegistry.getOrCreate, so a manager already produced for
                // this key through another case's provider may be what arrives.
                MfaManager mfaManagerRealMfaManager7 = (MfaManager) registry17.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaServiceProvider(dependencyContainer17, authHolder17, 6));
                k_2.e(mfaManagerRealMfaManager7, "$receiver");
                Logger loggerCreateRequestContext14 = dependencyContainer17.createRequestContext();
                NativeUserSigner nativeUserSigner2 = new NativeUserSigner(localStoreCreateSignerStore4, programClient2, mfaManagerRealMfaManager7, loggerCreateRequestContext14);
                JsonNormalizer jsonNormalizer2 = new JsonNormalizer(2);
                // networkClient2 came from getNetworkClient() while container.networkClient is
                // read as a field here, and the two go separately into AuthFlow's first and fourth
                // arguments.
                return new AuthFlow(networkClient2, nativeUserSigner2, dependencyContainer17.appId, dependencyContainer17.networkClient, jsonNormalizer2);
            case 17:
                // This case is the AuthServices-only build, like case 15, but it uses
                // WalletServiceProvider 11, 12 and 13.
                DependencyContainer dependencyContainer18 = this.container;
                // Follows case 15 step for step: no network client, no early signer store, eight
                // null guards on scope.i, and a bare AuthServices as the result.
                RealInternalAuthStateRepository internalAuthStateRepository4 = dependencyContainer18.getInternalAuthStateRepository();
                v_2 authHolder18 = this.scope;
                Object internalAuthManagerRef13 = authHolder18.i;
                if (internalAuthManagerRef13 == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager13 = (InternalAuthManager) internalAuthManagerRef13;
                ClientAnalyticsIdRepository clientAnalyticsIdRepository4 = dependencyContainer18.getClientAnalyticsIdRepository();
                Logger loggerCreateRequestContext15 = dependencyContainer18.createRequestContext();
                WalletServiceProvider walletServiceProvider2 = new WalletServiceProvider(dependencyContainer18, authHolder18, 11);
                ServiceRegistry registry18 = dependencyContainer18.cache;
                // WalletServiceProvider 11 serves the first storage.MfaTokenRepository lookup and
                // 13 the second, while 12 only reaches d_2.e0.
                MfaTokenRepository mfaTokenRepository7 = (MfaTokenRepository) registry18.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", walletServiceProvider2);
                dependencyContainer18.createAuthApi();
                if (authHolder18.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                dependencyContainer18.createRequestContext();
                Codec codec13 = new Codec(7);
                AuthApi sessionCoordinatorCreateAuthApi10 = dependencyContainer18.createAuthApi();
                Object internalAuthManagerRef14 = authHolder18.i;
                if (internalAuthManagerRef14 == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager14 = (InternalAuthManager) internalAuthManagerRef14;
                Logger loggerCreateRequestContext16 = dependencyContainer18.createRequestContext();
                SessionCoordinator sessionCoordinator4 = new SessionCoordinator(sessionCoordinatorCreateAuthApi10, internalAuthManager14, loggerCreateRequestContext16);
                if (authHolder18.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                Cache cache7 = new Cache(1);
                dependencyContainer18.createAuthApi();
                if (authHolder18.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                dependencyContainer18.createRequestContext();
                Codec codec14 = new Codec(2);
                dependencyContainer18.createAuthApi();
                if (authHolder18.i == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                dependencyContainer18.createRequestContext();
                Codec codec15 = new Codec(5);
                AuthApi sessionCoordinatorCreateAuthApi11 = dependencyContainer18.createAuthApi();
                Object internalAuthManagerRef15 = authHolder18.i;
                if (internalAuthManagerRef15 == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager15 = (InternalAuthManager) internalAuthManagerRef15;
                Logger loggerCreateRequestContext17 = dependencyContainer18.createRequestContext();
                Session session4 = dependencyContainer18.dataStore;
                Codec codec16 = dependencyContainer18.preferences;
                OAuthSessionStore oAuthSessionStore4 = new OAuthSessionStore(session4, codec16, sessionCoordinatorCreateAuthApi11, internalAuthManager15, loggerCreateRequestContext17);
                AuthApi sessionCoordinatorCreateAuthApi12 = dependencyContainer18.createAuthApi();
                Object internalAuthManagerRef16 = authHolder18.i;
                if (internalAuthManagerRef16 == null) {
                    k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager16 = (InternalAuthManager) internalAuthManagerRef16;
                Logger loggerCreateRequestContext18 = dependencyContainer18.createRequestContext();
                n_2 lazyE04 = d_2.e0(new WalletServiceProvider(dependencyContainer18, authHolder18, 12));
                MfaTokenRepository mfaTokenRepository8 = (MfaTokenRepository) registry18.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new WalletServiceProvider(dependencyContainer18, authHolder18, 13));
                KeyedHandler authBridge4 = dependencyContainer18.logger;
                Cache cache8 = new Cache(sessionCoordinatorCreateAuthApi12, internalAuthManager16, authBridge4, loggerCreateRequestContext18, lazyE04, mfaTokenRepository8);
                UserSigner localStoreCreateSignerStore6 = dependencyContainer18.createSignerStore();
                // Argument order matches case 15 exactly, and only the provider indices above
                // differ between the two cases.
                return new AuthServices(internalAuthStateRepository4, internalAuthManager13, clientAnalyticsIdRepository4, loggerCreateRequestContext15, mfaTokenRepository7, codec13, sessionCoordinator4, cache7, codec14, codec15, oAuthSessionStore4, cache8, localStoreCreateSignerStore6);
            // No null test on scope.i appears in this branch. Each InternalAuthManager comes from
            // getOrCreate under the key ending in InternalAuthManager, with a new
            // InternalAuthManagerSupplier built from the scope and an index: 17 first, then 18 to
            // 24.
            case 18:
                DependencyContainer dependencyContainer19 = this.container;
                NetworkClient networkClient3 = dependencyContainer19.getNetworkClient();
                UserSigner localStoreCreateSignerStore7 = dependencyContainer19.createSignerStore();
                RealInternalAuthStateRepository internalAuthStateRepository5 = dependencyContainer19.getInternalAuthStateRepository();
                v_2 authHolder19 = this.scope;
                InternalAuthManagerSupplier internalAuthManagerSupplier = new InternalAuthManagerSupplier(authHolder19, 17);
                ServiceRegistry registry19 = dependencyContainer19.cache;
                InternalAuthManager internalAuthManager17 = (InternalAuthManager) registry19.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", internalAuthManagerSupplier);
                ClientAnalyticsIdRepository clientAnalyticsIdRepository5 = dependencyContainer19.getClientAnalyticsIdRepository();
                Logger loggerCreateRequestContext19 = dependencyContainer19.createRequestContext();
                MfaTokenRepository mfaTokenRepository9 = (MfaTokenRepository) registry19.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new WalletServiceProvider(dependencyContainer19, authHolder19, 7));
                dependencyContainer19.createAuthApi();
                // Looked up and passed to k_2.e with the name internalAuthManager before Codec(7)
                // is built. This check takes the place that the scope.i null test holds in case
                // 14.
                InternalAuthManager internalAuthManager18 = (InternalAuthManager) registry19.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder19, 18));
                dependencyContainer19.createRequestContext();
                k_2.e(internalAuthManager18, "internalAuthManager");
                Codec codec17 = new Codec(7);
                AuthApi sessionCoordinatorCreateAuthApi13 = dependencyContainer19.createAuthApi();
                InternalAuthManager internalAuthManager19 = (InternalAuthManager) registry19.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder19, 19));
                Logger loggerCreateRequestContext20 = dependencyContainer19.createRequestContext();
                // This SessionCoordinator takes the manager from supplier 19, not the one from
                // supplier 18 that was just checked with k_2.e.
                SessionCoordinator sessionCoordinator5 = new SessionCoordinator(sessionCoordinatorCreateAuthApi13, internalAuthManager19, loggerCreateRequestContext20);
                InternalAuthManager internalAuthManager20 = (InternalAuthManager) registry19.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder19, 20));
                Cache cache9 = new Cache(internalAuthManager20);
                dependencyContainer19.createAuthApi();
                InternalAuthManager internalAuthManager21 = (InternalAuthManager) registry19.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder19, 21));
                dependencyContainer19.createRequestContext();
                k_2.e(internalAuthManager21, "internalAuthManager");
                Codec codec18 = new Codec(2);
                dependencyContainer19.createAuthApi();
                InternalAuthManager internalAuthManager22 = (InternalAuthManager) registry19.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder19, 22));
                dependencyContainer19.createRequestContext();
                k_2.e(internalAuthManager22, "internalAuthManager");
                Codec codec19 = new Codec(5);
                AuthApi sessionCoordinatorCreateAuthApi14 = dependencyContainer19.createAuthApi();
                // Supplier 23's result goes to OAuthSessionStore and supplier 24's to the
                // six-argument Cache. Every lookup in this case uses a different supplier index,
                // 17 through 24, against one key.
                InternalAuthManager internalAuthManager23 = (InternalAuthManager) registry19.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder19, 23));
                Logger loggerCreateRequestContext21 = dependencyContainer19.createRequestContext();
                Session session5 = dependencyContainer19.dataStore;
                Codec codec20 = dependencyContainer19.preferences;
                OAuthSessionStore oAuthSessionStore5 = new OAuthSessionStore(session5, codec20, sessionCoordinatorCreateAuthApi14, internalAuthManager23, loggerCreateRequestContext21);
                AuthApi sessionCoordinatorCreateAuthApi15 = dependencyContainer19.createAuthApi();
                InternalAuthManager internalAuthManager24 = (InternalAuthManager) registry19.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder19, 24));
                Logger loggerCreateRequestContext22 = dependencyContainer19.createRequestContext();
                // WalletServiceProvider 9 goes to d_2.e0 and 5 to the second
                // storage.MfaTokenRepository lookup, after 7 served the first.
                n_2 lazyE05 = d_2.e0(new WalletServiceProvider(dependencyContainer19, authHolder19, 9));
                MfaTokenRepository mfaTokenRepository10 = (MfaTokenRepository) registry19.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new WalletServiceProvider(dependencyContainer19, authHolder19, 5));
                KeyedHandler authBridge5 = dependencyContainer19.logger;
                Cache cache10 = new Cache(sessionCoordinatorCreateAuthApi15, internalAuthManager24, authBridge5, loggerCreateRequestContext22, lazyE05, mfaTokenRepository10);
                UserSigner localStoreCreateSignerStore8 = dependencyContainer19.createSignerStore();
                // The second argument is the manager from supplier 17, fetched at the top of the
                // case, not any of the later lookups.
                AuthServices programClient3 = new AuthServices(internalAuthStateRepository5, internalAuthManager17, clientAnalyticsIdRepository5, loggerCreateRequestContext19, mfaTokenRepository9, codec17, sessionCoordinator5, cache9, codec18, codec19, oAuthSessionStore5, cache10, localStoreCreateSignerStore8);
                MfaManager mfaManagerRealMfaManager8 = (MfaManager) registry19.getOrCreate("io.privy.auth.mfa.RealMfaManager", new WalletServiceProvider(dependencyContainer19, authHolder19, 6));
                k_2.e(mfaManagerRealMfaManager8, "$receiver");
                Logger loggerCreateRequestContext23 = dependencyContainer19.createRequestContext();
                // The signer store passed here is the one fetched at the top of the case. The
                // manager comes from WalletServiceProvider 6 under the RealMfaManager key.
                NativeUserSigner nativeUserSigner3 = new NativeUserSigner(localStoreCreateSignerStore7, programClient3, mfaManagerRealMfaManager8, loggerCreateRequestContext23);
                JsonNormalizer jsonNormalizer3 = new JsonNormalizer(2);
                AuthFlow authFlow = new AuthFlow(networkClient3, nativeUserSigner3, dependencyContainer19.appId, dependencyContainer19.networkClient, jsonNormalizer3);
                // Wraps the finished AuthFlow in a WalletRpcDispatcher, so callers of classId 18
                // receive the dispatcher rather than the AuthFlow.
                return new WalletRpcDispatcher(authFlow);
            case 19:
                DependencyContainer dependencyContainer20 = this.container;
                // Starts like case 17 with no network client or early signer store, but takes its
                // InternalAuthManagers from the registry the way case 18 does.
                RealInternalAuthStateRepository internalAuthStateRepository6 = dependencyContainer20.getInternalAuthStateRepository();
                v_2 authHolder20 = this.scope;
                // This case does the same work as case 18 but returns the AuthServices itself.
                // Its InternalAuthManager lookups use InternalAuthManagerSupplier 27, 28 and 29.
                // After that they switch to AuthManagerProvider 0 to 4, because supplier indices
                // run out at 29 in this numbering.
                InternalAuthManagerSupplier internalAuthManagerSupplier2 = new InternalAuthManagerSupplier(authHolder20, 27);
                ServiceRegistry registry20 = dependencyContainer20.cache;
                InternalAuthManager internalAuthManager25 = (InternalAuthManager) registry20.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", internalAuthManagerSupplier2);
                ClientAnalyticsIdRepository clientAnalyticsIdRepository6 = dependencyContainer20.getClientAnalyticsIdRepository();
                Logger loggerCreateRequestContext24 = dependencyContainer20.createRequestContext();
                // WalletServiceProvider 24 serves the first storage.MfaTokenRepository lookup, 26
                // goes to d_2.e0 and 23 serves the second lookup.
                MfaTokenRepository mfaTokenRepository11 = (MfaTokenRepository) registry20.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new WalletServiceProvider(dependencyContainer20, authHolder20, 24));
                dependencyContainer20.createAuthApi();
                InternalAuthManager internalAuthManager26 = (InternalAuthManager) registry20.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder20, 28));
                dependencyContainer20.createRequestContext();
                k_2.e(internalAuthManager26, "internalAuthManager");
                Codec codec21 = new Codec(7);
                AuthApi sessionCoordinatorCreateAuthApi16 = dependencyContainer20.createAuthApi();
                InternalAuthManager internalAuthManager27 = (InternalAuthManager) registry20.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder20, 29));
                Logger loggerCreateRequestContext25 = dependencyContainer20.createRequestContext();
                SessionCoordinator sessionCoordinator6 = new SessionCoordinator(sessionCoordinatorCreateAuthApi16, internalAuthManager27, loggerCreateRequestContext25);
                // Like InternalAuthManagerSupplier, AuthManagerProvider is built from the scope
                // and an index only, with no container. Index 0 here feeds the one-argument Cache
                // in AuthServices's eighth slot.
                InternalAuthManager internalAuthManager28 = (InternalAuthManager) registry20.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder20, 0));
                Cache cache11 = new Cache(internalAuthManager28);
                dependencyContainer20.createAuthApi();
                InternalAuthManager internalAuthManager29 = (InternalAuthManager) registry20.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder20, 1));
                dependencyContainer20.createRequestContext();
                k_2.e(internalAuthManager29, "internalAuthManager");
                Codec codec22 = new Codec(2);
                dependencyContainer20.createAuthApi();
                InternalAuthManager internalAuthManager30 = (InternalAuthManager) registry20.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder20, 2));
                dependencyContainer20.createRequestContext();
                k_2.e(internalAuthManager30, "internalAuthManager");
                Codec codec23 = new Codec(5);
                AuthApi sessionCoordinatorCreateAuthApi17 = dependencyContainer20.createAuthApi();
                InternalAuthManager internalAuthManager31 = (InternalAuthManager) registry20.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder20, 3));
                Logger loggerCreateRequestContext26 = dependencyContainer20.createRequestContext();
                Session session6 = dependencyContainer20.dataStore;
                Codec codec24 = dependencyContainer20.preferences;
                // AuthManagerProvider 3 supplies the OAuthSessionStore's manager, and 4 supplies
                // the six-argument Cache's.
                OAuthSessionStore oAuthSessionStore6 = new OAuthSessionStore(session6, codec24, sessionCoordinatorCreateAuthApi17, internalAuthManager31, loggerCreateRequestContext26);
                AuthApi sessionCoordinatorCreateAuthApi18 = dependencyContainer20.createAuthApi();
                InternalAuthManager internalAuthManager32 = (InternalAuthManager) registry20.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(authHolder20, 4));
                Logger loggerCreateRequestContext27 = dependencyContainer20.createRequestContext();
                n_2 lazyE06 = d_2.e0(new WalletServiceProvider(dependencyContainer20, authHolder20, 26));
                MfaTokenRepository mfaTokenRepository12 = (MfaTokenRepository) registry20.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new WalletServiceProvider(dependencyContainer20, authHolder20, 23));
                KeyedHandler authBridge6 = dependencyContainer20.logger;
                Cache cache12 = new Cache(sessionCoordinatorCreateAuthApi18, internalAuthManager32, authBridge6, loggerCreateRequestContext27, lazyE06, mfaTokenRepository12);
                UserSigner localStoreCreateSignerStore9 = dependencyContainer20.createSignerStore();
                // Same thirteen-argument order as the other AuthServices builds. The second
                // argument is the manager from supplier 27, fetched first in this case.
                return new AuthServices(internalAuthStateRepository6, internalAuthManager25, clientAnalyticsIdRepository6, loggerCreateRequestContext24, mfaTokenRepository11, codec21, sessionCoordinator6, cache11, codec22, codec23, oAuthSessionStore6, cache12, localStoreCreateSignerStore9);
            // Builds the case 18 graph with InternalAuthManagerSupplier 9 to 16 and
            // MfaServiceProvider 19, 21, 17 and 18, then wraps the AuthFlow in a
            // DirectWalletCreator along with another fresh Logger.
            case 20:
                DependencyContainer dependencyContainer21 = this.container;
                NetworkClient networkClient4 = dependencyContainer21.getNetworkClient();
                UserSigner localStoreCreateSignerStore10 = dependencyContainer21.createSignerStore();
                RealInternalAuthStateRepository internalAuthStateRepository7 = dependencyContainer21.getInternalAuthStateRepository();
                v_2 authHolder21 = this.scope;
                InternalAuthManagerSupplier internalAuthManagerSupplier3 = new InternalAuthManagerSupplier(authHolder21, 9);
                ServiceRegistry registry21 = dependencyContainer21.cache;
                InternalAuthManager internalAuthManager33 = (InternalAuthManager) registry21.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", internalAuthManagerSupplier3);
                ClientAnalyticsIdRepository clientAnalyticsIdRepository7 = dependencyContainer21.getClientAnalyticsIdRepository();
                Logger loggerCreateRequestContext28 = dependencyContainer21.createRequestContext();
                MfaTokenRepository mfaTokenRepository13 = (MfaTokenRepository) registry21.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceProvider(dependencyContainer21, authHolder21, 19));
                dependencyContainer21.createAuthApi();
                InternalAuthManager internalAuthManager34 = (InternalAuthManager) registry21.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder21, 10));
                dependencyContainer21.createRequestContext();
                k_2.e(internalAuthManager34, "internalAuthManager");
                Codec codec25 = new Codec(7);
                AuthApi sessionCoordinatorCreateAuthApi19 = dependencyContainer21.createAuthApi();
                InternalAuthManager internalAuthManager35 = (InternalAuthManager) registry21.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder21, 11));
                Logger loggerCreateRequestContext29 = dependencyContainer21.createRequestContext();
                SessionCoordinator sessionCoordinator7 = new SessionCoordinator(sessionCoordinatorCreateAuthApi19, internalAuthManager35, loggerCreateRequestContext29);
                InternalAuthManager internalAuthManager36 = (InternalAuthManager) registry21.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder21, 12));
                Cache cache13 = new Cache(internalAuthManager36);
                dependencyContainer21.createAuthApi();
                InternalAuthManager internalAuthManager37 = (InternalAuthManager) registry21.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder21, 13));
                dependencyContainer21.createRequestContext();
                k_2.e(internalAuthManager37, "internalAuthManager");
                Codec codec26 = new Codec(2);
                dependencyContainer21.createAuthApi();
                InternalAuthManager internalAuthManager38 = (InternalAuthManager) registry21.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder21, 14));
                dependencyContainer21.createRequestContext();
                k_2.e(internalAuthManager38, "internalAuthManager");
                Codec codec27 = new Codec(5);
                AuthApi sessionCoordinatorCreateAuthApi20 = dependencyContainer21.createAuthApi();
                InternalAuthManager internalAuthManager39 = (InternalAuthManager) registry21.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder21, 15));
                Logger loggerCreateRequestContext30 = dependencyContainer21.createRequestContext();
                Session session7 = dependencyContainer21.dataStore;
                Codec codec28 = dependencyContainer21.preferences;
                OAuthSessionStore oAuthSessionStore7 = new OAuthSessionStore(session7, codec28, sessionCoordinatorCreateAuthApi20, internalAuthManager39, loggerCreateRequestContext30);
                AuthApi sessionCoordinatorCreateAuthApi21 = dependencyContainer21.createAuthApi();
                InternalAuthManager internalAuthManager40 = (InternalAuthManager) registry21.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(authHolder21, 16));
                Logger loggerCreateRequestContext31 = dependencyContainer21.createRequestContext();
                n_2 lazyE07 = d_2.e0(new MfaServiceProvider(dependencyContainer21, authHolder21, 21));
                MfaTokenRepository mfaTokenRepository14 = (MfaTokenRepository) registry21.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceProvider(dependencyContainer21, authHolder21, 17));
                KeyedHandler authBridge7 = dependencyContainer21.logger;
                Cache cache14 = new Cache(sessionCoordinatorCreateAuthApi21, internalAuthManager40, authBridge7, loggerCreateRequestContext31, lazyE07, mfaTokenRepository14);
                UserSigner localStoreCreateSignerStore11 = dependencyContainer21.createSignerStore();
                AuthServices programClient4 = new AuthServices(internalAuthStateRepository7, internalAuthManager33, clientAnalyticsIdRepository7, loggerCreateRequestContext28, mfaTokenRepository13, codec25, sessionCoordinator7, cache13, codec26, codec27, oAuthSessionStore7, cache14, localStoreCreateSignerStore11);
                // MfaServiceProvider 18 under the manager key. The resulting MfaManager reaches
                // NativeUserSigner after k_2.e.
                MfaManager mfaManagerRealMfaManager9 = (MfaManager) registry21.getOrCreate("io.privy.auth.mfa.RealMfaManager", new MfaServiceProvider(dependencyContainer21, authHolder21, 18));
                k_2.e(mfaManagerRealMfaManager9, "$receiver");
                Logger loggerCreateRequestContext32 = dependencyContainer21.createRequestContext();
                NativeUserSigner nativeUserSigner4 = new NativeUserSigner(localStoreCreateSignerStore10, programClient4, mfaManagerRealMfaManager9, loggerCreateRequestContext32);
                JsonNormalizer jsonNormalizer4 = new JsonNormalizer(2);
                AuthFlow authFlow2 = new AuthFlow(networkClient4, nativeUserSigner4, dependencyContainer21.appId, dependencyContainer21.networkClient, jsonNormalizer4);
                // Created after the AuthFlow, so this Logger is a separate createRequestContext()
                // result from the one passed to NativeUserSigner.
                Logger loggerCreateRequestContext33 = dependencyContainer21.createRequestContext();
                return new DirectWalletCreator(authFlow2, loggerCreateRequestContext33);
            // Builds a new MfaTokenRepository on every call instead of asking the registry, and
            // case 1's nested MfaFactory 21 lands here. The arguments are the auth session store
            // holder, the container's lazy dispatcher, and d_2.e0 applied to AuthProvider 0.
            case 21:
                DependencyContainer dependencyContainer22 = this.container;
                AuthSessionDataStoreHolder authSessionStore = dependencyContainer22.getAuthSessionStore();
                n_2 lazyDispatcher = dependencyContainer22.getLazyDispatcher();
                v_2 authHolder22 = this.scope;
                return new MfaTokenRepository(authSessionStore, lazyDispatcher, d_2.e0(new AuthProvider(dependencyContainer22, authHolder22, 0)));
            // Same constructor as case 21 with ServiceProvider 24 in the d_2.e0 slot. Case 7's
            // nested MfaFactory 22 resolves here.
            case 22:
                DependencyContainer dependencyContainer23 = this.container;
                AuthSessionDataStoreHolder authSessionStore2 = dependencyContainer23.getAuthSessionStore();
                n_2 lazyDispatcher2 = dependencyContainer23.getLazyDispatcher();
                v_2 authHolder23 = this.scope;
                return new MfaTokenRepository(authSessionStore2, lazyDispatcher2, d_2.e0(new ServiceProvider(dependencyContainer23, authHolder23, 24)));
            case 23:
                DependencyContainer dependencyContainer24 = this.container;
                // MfaManager takes the container's sessionStore field (typed AuthStateListener), a fresh
                // request-context Logger and two d_2.e0 results. In this case they come from
                // ServiceProvider 28 and 29; case 25 uses AuthDependencyProvider 0 and 1 instead.
                AuthStateListener mfaStore = dependencyContainer24.sessionStore;
                Logger loggerCreateRequestContext43 = dependencyContainer24.createRequestContext();
                v_2 authHolder24 = this.scope;
                // Each d_2.e0 call receives its own ServiceProvider, so the MfaManager's third and
                // fourth arguments come from two distinct provider objects that share the
                // container and scope.
                return new MfaManager(mfaStore, loggerCreateRequestContext43, d_2.e0(new ServiceProvider(dependencyContainer24, authHolder24, 28)), d_2.e0(new ServiceProvider(dependencyContainer24, authHolder24, 29)));
            // Token repository built like case 21, but with AuthDependencyProvider 16 in the
            // d_2.e0 slot. No nested MfaFactory in this class uses index 24.
            case 24:
                DependencyContainer dependencyContainer25 = this.container;
                AuthSessionDataStoreHolder authSessionStore3 = dependencyContainer25.getAuthSessionStore();
                n_2 lazyDispatcher3 = dependencyContainer25.getLazyDispatcher();
                v_2 authHolder25 = this.scope;
                return new MfaTokenRepository(authSessionStore3, lazyDispatcher3, d_2.e0(new AuthDependencyProvider(dependencyContainer25, authHolder25, 16)));
            // Case 10's nested MfaFactory 25 lands here, so this branch must keep returning a
            // MfaManager to satisfy case 10's cast.
            case 25:
                DependencyContainer dependencyContainer26 = this.container;
                AuthStateListener mfaStore2 = dependencyContainer26.sessionStore;
                Logger loggerCreateRequestContext44 = dependencyContainer26.createRequestContext();
                v_2 authHolder26 = this.scope;
                return new MfaManager(mfaStore2, loggerCreateRequestContext44, d_2.e0(new AuthDependencyProvider(dependencyContainer26, authHolder26, 0)), d_2.e0(new AuthDependencyProvider(dependencyContainer26, authHolder26, 1)));
            // Cases 26 to 28 return to the lookup-only shape of cases 0 to 13, and each result
            // still passes through k_2.e with $receiver before it is returned.
            case 26:
                DependencyContainer dependencyContainer27 = this.container;
                ServiceRegistry registry22 = dependencyContainer27.cache;
                v_2 authHolder27 = this.scope;
                // Cases 26 and 28 go back to the MfaTokenRepository key, now with
                // ServiceProvider indices 27 and 14. Case 27 uses the MfaManager key with
                // ServiceProvider 0.
                MfaTokenRepository mfaTokenRepositoryRealMfaTokenRepository10 = (MfaTokenRepository) registry22.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(dependencyContainer27, authHolder27, 27));
                k_2.e(mfaTokenRepositoryRealMfaTokenRepository10, "$receiver");
                return mfaTokenRepositoryRealMfaTokenRepository10;
            // ServiceProvider 0 under the manager key. It is a different class from
            // AuthDependencyProvider 0 and MfaServiceProvider 0 used elsewhere, so the shared
            // index does not make them the same provider.
            case 27:
                DependencyContainer dependencyContainer28 = this.container;
                ServiceRegistry registry23 = dependencyContainer28.cache;
                v_2 authHolder28 = this.scope;
                MfaManager mfaManagerRealMfaManager10 = (MfaManager) registry23.getOrCreate("io.privy.auth.mfa.RealMfaManager", new ServiceProvider(dependencyContainer28, authHolder28, 0));
                k_2.e(mfaManagerRealMfaManager10, "$receiver");
                return mfaManagerRealMfaManager10;
            case 28:
                DependencyContainer dependencyContainer29 = this.container;
                ServiceRegistry registry24 = dependencyContainer29.cache;
                v_2 authHolder29 = this.scope;
                MfaTokenRepository mfaTokenRepositoryRealMfaTokenRepository11 = (MfaTokenRepository) registry24.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProvider(dependencyContainer29, authHolder29, 14));
                k_2.e(mfaTokenRepositoryRealMfaTokenRepository11, "$receiver");
                return mfaTokenRepositoryRealMfaTokenRepository11;
            // Reached for classId 29, which case 9 creates through MfaFactory 29, and for any
            // other value outside 0 to 28. It builds a MfaTokenRepository with
            // AuthDependencyProvider 14, so an unexpected classId yields a token repository rather
            // than an exception.
            default:
                DependencyContainer dependencyContainer30 = this.container;
                AuthSessionDataStoreHolder authSessionStore4 = dependencyContainer30.getAuthSessionStore();
                n_2 lazyDispatcher4 = dependencyContainer30.getLazyDispatcher();
                v_2 authHolder30 = this.scope;
                // Same three-argument constructor as cases 21, 22 and 24, with the auth session
                // store and lazy dispatcher taken from container getters on each call.
                return new MfaTokenRepository(authSessionStore4, lazyDispatcher4, d_2.e0(new AuthDependencyProvider(dependencyContainer30, authHolder30, 14)));
        }
    }
}
