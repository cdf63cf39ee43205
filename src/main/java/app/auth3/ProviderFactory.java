/*
 * Picks one object of an authentication, MFA and embedded-wallet graph by an integer fixed at
 * construction, and builds it when b() is called. The small cases either build an
 * MfaTokenRepository from the container's session store, its dispatcher and a nested provider, or
 * return a registry entry from ServiceRegistry.resolve under a fixed string key with a
 * variant-specific provider. The larger cases build composites (EmbeddedWalletService, MfaFlows,
 * NativeUserSigner, AuthServices, AuthFlow). They do this by calling DependencyContainer getters,
 * resolving keyed entries, and creating further ProviderFactory or sibling factories with other
 * variant numbers, all sharing the same container. Several composite cases read holder.i and stop
 * with an exception when it is null, so the holder must be filled before b() runs those cases.
 */
package app.auth3;

import handlers.KeyedHandler;

import redirect.Session;

import api.AuthApi;

import auth.SessionCoordinator;

import services.AuthServices;
import app.auth.BoundedList;

import auth2.InternalAuthManager;
import auth2.RealInternalAuthStateRepository;

import app.auth.session.JsonNormalizer;

import app.rpc.EmbeddedWalletService;
import wallet.WalletApi;

import app.wallet2.WalletClientFactory;

import app.wallet4.WebviewWalletConnector;

import analytics.ClientAnalyticsIdRepository;
import challenge.ChallengeHandler;
import codec.Codec;
import app.config.AppConfigRepository;
import persistence.AuthSessionDataStoreHolder;
import registry.ServiceRegistry;
import flow.AuthFlow;
import logging.Logger;
import mfa.MfaFlows;
import mfa.MfaManager;
import app.wallet3.AuthStateListener;
import network.NetworkClient;
import config.Environment;
import oauth.session.OAuthSessionStore;
import signer.UserSigner;
import app.crypto.NativeUserSigner;
import cache.Cache;
import signer.UserSigner;
import mfastorage.MfaTokenRepository;
import verification.VerificationHandler;

/**
 * Builds one dependency of the auth and MFA graph; {@code variant} selects which one.
 */
public final class ProviderFactory implements H4.a_2 {
    /**
     * Set once at construction, then read by b() to choose a case. Nested factories are created
     * with hard-coded variant numbers: case 20 creates variants 21, 22, 23 and 24, and cases 0, 2,
     * 4, 6 and 9 create variants 14, 11, 10, 13 and 15. Renumbering a case therefore means
     * updating those creators as well.
     */
    public final int variant;
    /**
     * Its field i is cast to InternalAuthManager in cases 19, 20, 26, 27, 28 and the default. A
     * non-null value of another type makes that cast throw ClassCastException, and a null value
     * stops the case at its null guard.
     */
    public final I4.v_2 holder;
    /**
     * This container is shared with every nested factory this class creates. Its cache field is
     * the ServiceRegistry that all keys here are resolved in.
     */
    public final DependencyContainer context;

    /**
     * Stores the three arguments without checking them. A null container fails only later, when
     * b() dereferences it, because every case reads this.context. An out-of-range variant is not
     * rejected here; it is routed to the default case.
     */
    public ProviderFactory(DependencyContainer dependencyContainer, I4.v_2 authHolder, int i) {
        this.variant = i;
        this.context = dependencyContainer;
        this.holder = authHolder;
    }

    /**
     * Each call builds new objects. Only values returned by cache.resolve can be shared between
     * calls, and only as far as ServiceRegistry shares them. Nested factories receive this.context and
     * this.holder unchanged, so the whole graph from one call sees the same container and holder.
     */
    @Override
    public final Object b() {
        // The cases fall into groups. Cases 0, 2, 4, 5, 6, 9, 16 and 17 construct an
        // MfaTokenRepository directly. Cases 1, 3, 7, 8 and 10 to 15 return the entry under the
        // InternalAuthManager key. Cases 21, 22, 23 and 25 return the entry under a
        // token-repository or MfaManager key, and case 24 constructs an MfaManager. Cases 18, 19,
        // 20, 26, 27, 28 and the default build larger composites. Every block ends in a return or
        // a throw, so no case falls through into the next.
        switch (this.variant) {
            case 0: {
                // Builds a fresh MfaTokenRepository from three parts: the container's auth session
                // store, its dispatcher, and the value f6.d_2.e0 returns for a nested
                // ProviderFactory of variant 14. Variant 14 resolves the InternalAuthManager key
                // with InternalAuthManagerSupplier 2. Cases 2, 4, 6 and 9 keep this exact shape
                // and change only the nested variant.
                DependencyContainer container = this.context;
                AuthSessionDataStoreHolder crypto = container.getAuthSessionStore();
                t4.n_2 lazyDispatcher = container.getLazyDispatcher();
                I4.v_2 holder = this.holder;
                // Passing 14 links this repository to the way case 14 obtains the
                // InternalAuthManager. Any other number picks a different provider for that key,
                // or a different object entirely.
                t4.n_2 internalAuthManager = f6.d_2.e0(new ProviderFactory(container, holder, 14));
                return new MfaTokenRepository(crypto, lazyDispatcher, internalAuthManager);
            }
            case 1: {
                // Returns whatever ServiceRegistry.resolve yields for the InternalAuthManager key,
                // with AuthManagerProvider 26 as the provider. If the stored value has another
                // type, the cast throws ClassCastException. Cases 3, 7, 8, 11 and 15 differ from
                // this one only in the provider number: 27, 25, 24, 29 and 28.
                ServiceRegistry cache = this.context.cache;
                I4.v_2 holder = this.holder;
                // This exact literal, backquotes included, appears in all ten cases that resolve
                // the InternalAuthManager key.
                return (InternalAuthManager) cache.resolve("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(holder, 26));
            }
            case 2: {
                DependencyContainer container = this.context;
                // Same construction as case 0, except that the third argument comes from nested
                // variant 11. That variant resolves the InternalAuthManager key through
                // AuthManagerProvider 29 instead of InternalAuthManagerSupplier 2.
                AuthSessionDataStoreHolder crypto = container.getAuthSessionStore();
                t4.n_2 lazyDispatcher = container.getLazyDispatcher();
                I4.v_2 holder = this.holder;
                t4.n_2 internalAuthManager = f6.d_2.e0(new ProviderFactory(container, holder, 11));
                return new MfaTokenRepository(crypto, lazyDispatcher, internalAuthManager);
            }
            case 3: {
                ServiceRegistry cache = this.context.cache;
                I4.v_2 holder = this.holder;
                return (InternalAuthManager) cache.resolve("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(holder, 27));
            }
            case 4: {
                // The third argument here comes from nested variant 10. It resolves the
                // InternalAuthManager key through InternalAuthManagerSupplier 3 rather than an
                // AuthManagerProvider.
                DependencyContainer container = this.context;
                AuthSessionDataStoreHolder crypto = container.getAuthSessionStore();
                t4.n_2 lazyDispatcher = container.getLazyDispatcher();
                I4.v_2 holder = this.holder;
                t4.n_2 internalAuthManager = f6.d_2.e0(new ProviderFactory(container, holder, 10));
                return new MfaTokenRepository(crypto, lazyDispatcher, internalAuthManager);
            }
            case 5: {
                // Cases 0, 2, 4, 6 and 9 nest a variant of this class. Here the nested provider is
                // ServiceProviderFactory 23 instead. Case 17 uses ServiceProviderFactory 12 in the
                // same slot, and case 16 uses ServiceFactory2 8.
                DependencyContainer container = this.context;
                AuthSessionDataStoreHolder crypto = container.getAuthSessionStore();
                t4.n_2 lazyDispatcher = container.getLazyDispatcher();
                I4.v_2 holder = this.holder;
                t4.n_2 internalAuthManager = f6.d_2.e0(new ServiceProviderFactory(container, holder, 23));
                return new MfaTokenRepository(crypto, lazyDispatcher, internalAuthManager);
            }
            case 6: {
                // Nested variant 13 resolves the InternalAuthManager key with
                // InternalAuthManagerSupplier 0.
                DependencyContainer container = this.context;
                AuthSessionDataStoreHolder crypto = container.getAuthSessionStore();
                t4.n_2 lazyDispatcher = container.getLazyDispatcher();
                I4.v_2 holder = this.holder;
                t4.n_2 internalAuthManager = f6.d_2.e0(new ProviderFactory(container, holder, 13));
                return new MfaTokenRepository(crypto, lazyDispatcher, internalAuthManager);
            }
            case 7: {
                // Uses AuthManagerProvider 25 here, and case 8 uses 24. Both cases return the cast
                // registry entry without changing it.
                ServiceRegistry cache = this.context.cache;
                I4.v_2 holder = this.holder;
                return (InternalAuthManager) cache.resolve("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(holder, 25));
            }
            case 8: {
                ServiceRegistry cache = this.context.cache;
                I4.v_2 holder = this.holder;
                return (InternalAuthManager) cache.resolve("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(holder, 24));
            }
            case 9: {
                DependencyContainer container = this.context;
                // Nested variant 15 resolves the InternalAuthManager key with AuthManagerProvider
                // 28.
                AuthSessionDataStoreHolder crypto = container.getAuthSessionStore();
                t4.n_2 lazyDispatcher = container.getLazyDispatcher();
                I4.v_2 holder = this.holder;
                t4.n_2 internalAuthManager = f6.d_2.e0(new ProviderFactory(container, holder, 15));
                return new MfaTokenRepository(crypto, lazyDispatcher, internalAuthManager);
            }
            case 10: {
                // Cases 10, 12, 13 and 14 use InternalAuthManagerSupplier with the numbers 3, 1, 0
                // and 2. Cases 10, 13 and 14 are the nested variants of cases 4, 6 and 0. Cases 11
                // and 15 serve cases 2 and 9.
                ServiceRegistry cache = this.context.cache;
                I4.v_2 holder = this.holder;
                return (InternalAuthManager) cache.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(holder, 3));
            }
            case 11: {
                ServiceRegistry cache = this.context.cache;
                I4.v_2 holder = this.holder;
                return (InternalAuthManager) cache.resolve("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(holder, 29));
            }
            case 12: {
                ServiceRegistry cache = this.context.cache;
                I4.v_2 holder = this.holder;
                return (InternalAuthManager) cache.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(holder, 1));
            }
            case 13: {
                ServiceRegistry cache = this.context.cache;
                I4.v_2 holder = this.holder;
                return (InternalAuthManager) cache.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(holder, 0));
            }
            case 14: {
                ServiceRegistry cache = this.context.cache;
                I4.v_2 holder = this.holder;
                return (InternalAuthManager) cache.resolve("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(holder, 2));
            }
            case 15: {
                ServiceRegistry cache = this.context.cache;
                I4.v_2 holder = this.holder;
                return (InternalAuthManager) cache.resolve("io.privy.auth.`internal`.InternalAuthManager", new AuthManagerProvider(holder, 28));
            }
            case 16: {
                DependencyContainer container = this.context;
                AuthSessionDataStoreHolder crypto = container.getAuthSessionStore();
                t4.n_2 lazyDispatcher = container.getLazyDispatcher();
                I4.v_2 holder = this.holder;
                // ServiceFactory2 takes the holder as well as the container. This differs from the
                // ServiceFactory instances in case 18, which take only the container.
                t4.n_2 internalAuthManager = f6.d_2.e0(new ServiceFactory2(container, holder, 8));
                return new MfaTokenRepository(crypto, lazyDispatcher, internalAuthManager);
            }
            case 17: {
                DependencyContainer container = this.context;
                // Same MfaTokenRepository construction, with ServiceProviderFactory 12 as the
                // nested provider in the third slot.
                AuthSessionDataStoreHolder crypto = container.getAuthSessionStore();
                t4.n_2 lazyDispatcher = container.getLazyDispatcher();
                I4.v_2 holder = this.holder;
                t4.n_2 internalAuthManager = f6.d_2.e0(new ServiceProviderFactory(container, holder, 12));
                return new MfaTokenRepository(crypto, lazyDispatcher, internalAuthManager);
            }
            case 18: {
                // Assembles an EmbeddedWalletService in a fixed argument order: a request-context
                // logger, the auth state repository, the webview connector, the first
                // WalletClientFactory, the MfaFactory 19 value, the app config repository, the
                // second WalletClientFactory, the registry's wallet repository and Codec(9). A
                // later reorder that keeps types matching still compiles.
                DependencyContainer container = this.context;
                Logger logger = container.createRequestContext();
                RealInternalAuthStateRepository mfaConfig = container.getInternalAuthStateRepository();
                WebviewWalletConnector webViewWalletConnector = container.getWebViewWalletConnector();
                t4.n_2 privyJson = f6.d_2.e0(new ServiceFactory(container, 25));
                I4.v_2 holder = this.holder;
                t4.n_2 networkClient = f6.d_2.e0(new MfaFactory(container, holder, 18));
                // The two WalletClientFactory instances come from separate provider pairs. This one uses
                // ServiceFactory 25 with MfaFactory 18, and the second uses ServiceFactory 23 with
                // MfaFactory 20.
                WalletClientFactory nativeSigner = new WalletClientFactory(privyJson, networkClient);
                // MfaFactory 19 fills the fifth constructor argument, between the two
                // WalletClientFactory arguments. It is the only MfaFactory value in this case that
                // is not paired with a ServiceFactory.
                t4.n_2 restInterface = f6.d_2.e0(new MfaFactory(container, holder, 19));
                AppConfigRepository appConfig = container.getAppConfigRepository();
                t4.n_2 privyJson2 = f6.d_2.e0(new ServiceFactory(container, 23));
                t4.n_2 networkClient2 = f6.d_2.e0(new MfaFactory(container, holder, 20));
                WalletClientFactory signer = new WalletClientFactory(privyJson2, networkClient2);
                // ServiceFactory 24 is only handed to resolve as the provider for the wallet
                // repository key. This case does not call it directly.
                ServiceFactory walletRepositoryFactory = new ServiceFactory(container, 24);
                // The entry under this key is cast to WalletApi, so any other type stored
                // there fails with a ClassCastException.
                WalletApi walletRepository = (WalletApi) container.cache.resolve("io.privy.wallet.EmbeddedWalletRepository", walletRepositoryFactory);
                container.createRequestContext();
                Codec codec = new Codec(9);
                // nativeSigner goes in the fourth argument and signer in the seventh. Both are
                // WalletClientFactory, so swapping them still compiles.
                return new EmbeddedWalletService(logger, mfaConfig, webViewWalletConnector, nativeSigner, restInterface, appConfig, signer, walletRepository, codec);
            }
            case 19: {
                // Builds an MfaFlows from two handler chains and a Cache(6). holder.i is re-read
                // and null-checked before each group of objects. The MfaTokenRepository key is
                // resolved nine times, with MfaFactory 0, 6, 7, 9, 11, 12, 1, 2 and 3 as
                // providers. Which provider the registry actually uses therefore decides which
                // repository instance these objects receive.
                I4.v_2 holder = this.holder;
                Object authManagerRef = holder.i;
                // If holder.i is null, I4.k_2.i is called with the name "internalAuthManager".
                // Unless that call throws by itself, the following throw null raises a
                // NullPointerException, and nothing after this point runs. The same guard stands
                // before every later read of holder.i in the composite cases.
                if (authManagerRef == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                // If holder.i holds any type other than InternalAuthManager, this cast throws
                // ClassCastException.
                InternalAuthManager internalAuthManager = (InternalAuthManager) authManagerRef;
                DependencyContainer container = this.context;
                container.getNetworkClient();
                MfaFactory tokenRepositoryFactory = new MfaFactory(container, holder, 0);
                ServiceRegistry cache = container.cache;
                // The repositories resolved with MfaFactory 0, 9, 1, 2 and 3 are passed only to
                // I4.k_2.e with the label "mfaTokenRepository". The ones passed to constructors
                // come from MfaFactory 6, 7, 11 and 12.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", tokenRepositoryFactory);
                container.createSignerStore();
                container.createRequestContext();
                f6.d_2.e0(new MfaFactory(container, holder, 5));
                I4.k_2.e(mfaTokenRepository, "mfaTokenRepository");
                Cache firstStep = new Cache(8);
                Object authManagerRef2 = holder.i;
                if (authManagerRef2 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager2 = (InternalAuthManager) authManagerRef2;
                NetworkClient networkClient = container.getNetworkClient();
                // This two-argument ChallengeHandler becomes the second parameter of the
                // SessionCoordinator just below. The seven-argument ChallengeHandler further down
                // heads the second chain.
                ChallengeHandler challengeHandler = new ChallengeHandler(8, networkClient);
                MfaTokenRepository mfaTokenRepository2 = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaFactory(container, holder, 6));
                Logger logger = container.createRequestContext();
                // This SessionCoordinator takes four arguments: the manager, a handler, the token
                // repository from MfaFactory 6, and a logger. Cases 20, 26, 27, 28 and the default
                // use a three-argument form that starts with an AuthApi instead.
                SessionCoordinator sessionCoordinator = new SessionCoordinator(internalAuthManager2, challengeHandler, mfaTokenRepository2, logger);
                Object authManagerRef3 = holder.i;
                if (authManagerRef3 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager3 = (InternalAuthManager) authManagerRef3;
                NetworkClient networkClient2 = container.getNetworkClient();
                ChallengeHandler challengeHandler2 = new ChallengeHandler(8, networkClient2);
                MfaTokenRepository mfaTokenRepository3 = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaFactory(container, holder, 7));
                Logger logger2 = container.createRequestContext();
                // firstLazy comes from MfaFactory 8 and is the last argument of the first chain's
                // head. The second chain uses MfaFactory 13 in the same slot.
                t4.n_2 firstLazy = f6.d_2.e0(new MfaFactory(container, holder, 8));
                // The first chain is a VerificationHandler built around a ChallengeHandler, with
                // Cache(8) and ChallengeHandler(8, ...). The second chain swaps the two types
                // and uses 7 throughout. Keep each chain's numbers and types together when editing
                // either.
                VerificationHandler firstHandler = new VerificationHandler(firstStep, sessionCoordinator, internalAuthManager3, challengeHandler2, mfaTokenRepository3, logger2, firstLazy);
                Object authManagerRef4 = holder.i;
                if (authManagerRef4 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager4 = (InternalAuthManager) authManagerRef4;
                container.getNetworkClient();
                MfaTokenRepository mfaTokenRepository4 = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaFactory(container, holder, 9));
                container.createSignerStore();
                container.createRequestContext();
                f6.d_2.e0(new MfaFactory(container, holder, 10));
                I4.k_2.e(mfaTokenRepository4, "mfaTokenRepository");
                Cache secondStep = new Cache(7);
                Object authManagerRef5 = holder.i;
                if (authManagerRef5 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager5 = (InternalAuthManager) authManagerRef5;
                NetworkClient networkClient3 = container.getNetworkClient();
                VerificationHandler verificationHandler = new VerificationHandler(7, networkClient3);
                MfaTokenRepository mfaTokenRepository5 = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaFactory(container, holder, 11));
                Logger logger3 = container.createRequestContext();
                // Mirrors the first SessionCoordinator: the token repository comes from MfaFactory
                // 11, and the handler is the two-argument VerificationHandler built just above.
                SessionCoordinator sessionCoordinator2 = new SessionCoordinator(internalAuthManager5, verificationHandler, mfaTokenRepository5, logger3);
                Object authManagerRef6 = holder.i;
                if (authManagerRef6 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager6 = (InternalAuthManager) authManagerRef6;
                NetworkClient networkClient4 = container.getNetworkClient();
                VerificationHandler verificationHandler2 = new VerificationHandler(7, networkClient4);
                MfaTokenRepository mfaTokenRepository6 = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaFactory(container, holder, 12));
                Logger logger4 = container.createRequestContext();
                t4.n_2 secondLazy = f6.d_2.e0(new MfaFactory(container, holder, 13));
                ChallengeHandler secondHandler = new ChallengeHandler(secondStep, sessionCoordinator2, internalAuthManager6, verificationHandler2, mfaTokenRepository6, logger4, secondLazy);
                Object authManagerRef7 = holder.i;
                if (authManagerRef7 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager7 = (InternalAuthManager) authManagerRef7;
                container.getNetworkClient();
                // The three guarded blocks from here to the Cache(6) resolve the token repository
                // with MfaFactory 1, 2 and 3. BoundedList(5) is handed to g0.a_2.E between the
                // second and third blocks. Of the objects built in these blocks, only thirdStep
                // reaches the returned MfaFlows.
                MfaTokenRepository mfaTokenRepository7 = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaFactory(container, holder, 1));
                container.createSignerStore();
                container.createRequestContext();
                I4.k_2.e(mfaTokenRepository7, "mfaTokenRepository");
                Object authManagerRef8 = holder.i;
                if (authManagerRef8 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager8 = (InternalAuthManager) authManagerRef8;
                container.getNetworkClient();
                MfaTokenRepository mfaTokenRepository8 = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaFactory(container, holder, 2));
                container.createRequestContext();
                I4.k_2.e(mfaTokenRepository8, "mfaTokenRepository");
                g0.a_2.E(new BoundedList(5));
                Object authManagerRef9 = holder.i;
                if (authManagerRef9 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager9 = (InternalAuthManager) authManagerRef9;
                container.getNetworkClient();
                MfaTokenRepository mfaTokenRepository9 = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaFactory(container, holder, 3));
                container.createRequestContext();
                f6.d_2.e0(new MfaFactory(container, holder, 4));
                I4.k_2.e(mfaTokenRepository9, "mfaTokenRepository");
                Cache thirdStep = new Cache(6);
                // MfaFlows takes the first chain, the second chain and the bare Cache(6), in
                // that order.
                return new MfaFlows(firstHandler, secondHandler, thirdStep);
            }
            case 20: {
                // Builds a NativeUserSigner around a new AuthServices and the registry's
                // MfaManager. The AuthServices is assembled from several parts: container
                // services, the token repository resolved through variant 21, three Codecs (7, 2,
                // 5), a three-argument SessionCoordinator, Cache(1), an OAuthSessionStore and a
                // six-argument Cache. Cases 26, 27, 28 and the default repeat this AuthServices
                // assembly with different provider factories.
                DependencyContainer container = this.context;
                // This store goes to NativeUserSigner. The AuthServices instead receives
                // accountPreferences, which comes from a second createSignerStore call further
                // down.
                UserSigner userPreferences = container.createSignerStore();
                RealInternalAuthStateRepository mfaConfig = container.getInternalAuthStateRepository();
                I4.v_2 holder = this.holder;
                // This first read supplies the manager passed second to AuthServices. Later reads
                // supply the SessionCoordinator, the OAuthSessionStore and the failed-attempts
                // Cache, and each read is guarded the same way.
                Object authManagerRef = holder.i;
                if (authManagerRef == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager = (InternalAuthManager) authManagerRef;
                ClientAnalyticsIdRepository clientAnalyticsIdRepository = container.getClientAnalyticsIdRepository();
                Logger logger = container.createRequestContext();
                ProviderFactory tokenRepositoryFactory = new ProviderFactory(container, holder, 21);
                ServiceRegistry cache = container.cache;
                // This resolves the MfaTokenRepository key through variant 21, which in turn
                // resolves the separate MfaTokenRepository key. The two strings name different
                // registry entries.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", tokenRepositoryFactory);
                container.createAuthApi();
                Object authManagerRef2 = holder.i;
                if (authManagerRef2 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager2 = (InternalAuthManager) authManagerRef2;
                container.createRequestContext();
                // Codec(7) is the sixth AuthServices argument, and Codec(2) and Codec(5) are the
                // ninth and tenth. All three have the same type, so swapping them still compiles
                // but changes which Codec fills each slot.
                Codec authPreferences = new Codec(7);
                AuthApi authApi = container.createAuthApi();
                Object authManagerRef3 = holder.i;
                if (authManagerRef3 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager3 = (InternalAuthManager) authManagerRef3;
                Logger sessionLogger = container.createRequestContext();
                // The three-argument SessionCoordinator takes the AuthApi from the createAuthApi
                // call just above, the manager from holder.i and a fresh request-context logger.
                // It becomes the seventh AuthServices argument.
                SessionCoordinator sessionCallbacks = new SessionCoordinator(authApi, internalAuthManager3, sessionLogger);
                Object authManagerRef4 = holder.i;
                if (authManagerRef4 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager4 = (InternalAuthManager) authManagerRef4;
                // Cache(1) is the eighth AuthServices argument, placed right after the
                // SessionCoordinator. The six-argument Cache built further down is the twelfth.
                Cache authStep = new Cache(1);
                container.createAuthApi();
                Object authManagerRef5 = holder.i;
                if (authManagerRef5 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager5 = (InternalAuthManager) authManagerRef5;
                container.createRequestContext();
                Codec userPreferencesCodec = new Codec(2);
                container.createAuthApi();
                Object authManagerRef6 = holder.i;
                if (authManagerRef6 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager6 = (InternalAuthManager) authManagerRef6;
                container.createRequestContext();
                Codec preferencesCodec = new Codec(5);
                AuthApi storeAuthApi = container.createAuthApi();
                Object authManagerRef7 = holder.i;
                if (authManagerRef7 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager7 = (InternalAuthManager) authManagerRef7;
                Logger storeLogger = container.createRequestContext();
                // dataStore and preferences are read from container fields, not created. Each
                // OAuthSessionStore built by these cases therefore receives whatever those fields
                // hold at that moment.
                Session dataStore = container.dataStore;
                Codec preferences = container.preferences;
                OAuthSessionStore oldSessionStore = new OAuthSessionStore(dataStore, preferences, storeAuthApi, internalAuthManager7, storeLogger);
                AuthApi attemptsAuthApi = container.createAuthApi();
                Object authManagerRef8 = holder.i;
                if (authManagerRef8 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager8 = (InternalAuthManager) authManagerRef8;
                Logger attemptsLogger = container.createRequestContext();
                // Variant 22 resolves the MfaManager key through MfaServiceProvider 15. The
                // resolve further down uses the same key through variant 24, which constructs an
                // MfaManager directly.
                t4.n_2 lazyMfaManager = f6.d_2.e0(new ProviderFactory(container, holder, 22));
                // This uses the same MfaTokenRepository key as above, but goes through variant 23.
                // That variant's MfaTokenRepository provider is MfaFactory 24 instead of
                // MfaServiceProvider 16.
                MfaTokenRepository attemptsTokenRepository = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new ProviderFactory(container, holder, 23));
                // container.logger has the type KeyedHandler. It fills the third Cache argument,
                // between the manager and the request-context logger.
                KeyedHandler challengeHandler = container.logger;
                // This six-argument Cache becomes the twelfth AuthServices argument. Its
                // MfaManager-related value comes from nested variant 22, not from the MfaManager
                // resolve that follows the AuthServices.
                Cache failedAttempts = new Cache(attemptsAuthApi, internalAuthManager8, challengeHandler, attemptsLogger, lazyMfaManager, attemptsTokenRepository);
                UserSigner accountPreferences = container.createSignerStore();
                // AuthServices takes thirteen arguments in this order. Several share a type: three
                // Codecs, two Cache objects built with different constructors, and the two
                // AuthApi-backed helpers. A reorder can therefore still compile.
                AuthServices authCoordinator = new AuthServices(mfaConfig, internalAuthManager, clientAnalyticsIdRepository, logger, mfaTokenRepository, authPreferences, sessionCallbacks, authStep, userPreferencesCodec, preferencesCodec, oldSessionStore, failedAttempts, accountPreferences);
                // This MfaManager is resolved after the AuthServices exists, and AuthServices
                // receives nothing from it directly. The provider, variant 24, constructs a new
                // MfaManager from the container's session store, a logger and MfaServiceProvider
                // 10 and 11.
                MfaManager mfaManager = (MfaManager) cache.resolve("io.privy.auth.mfa.RealMfaManager", new ProviderFactory(container, holder, 24));
                I4.k_2.e(mfaManager, "$receiver");
                Logger signerLogger = container.createRequestContext();
                // NativeUserSigner receives four arguments in order: the signer store from the
                // first createSignerStore call, the AuthServices, the MfaManager and a new logger.
                return new NativeUserSigner(userPreferences, authCoordinator, mfaManager, signerLogger);
            }
            case 21: {
                DependencyContainer container = this.context;
                ServiceRegistry cache = container.cache;
                I4.v_2 holder = this.holder;
                // Cases 21, 23 and 25 resolve MfaTokenRepository, a different key from the
                // MfaTokenRepository key used by the composite cases, and return whatever the
                // registry gives.
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaServiceProvider(container, holder, 16));
                // I4.k_2.e is called with the resolved value and the label "$receiver", and the
                // value is then returned unchanged. Cases 22, 23 and 25 follow the same pattern.
                I4.k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            }
            case 22: {
                DependencyContainer container = this.context;
                ServiceRegistry cache = container.cache;
                I4.v_2 holder = this.holder;
                // This is the same MfaManager key as case 20's direct resolve, but with
                // MfaServiceProvider 15 as provider. Case 20 reaches this case through variant 22
                // for the manager given to its failed-attempts Cache.
                MfaManager mfaManager = (MfaManager) cache.resolve("io.privy.auth.mfa.RealMfaManager", new MfaServiceProvider(container, holder, 15));
                I4.k_2.e(mfaManager, "$receiver");
                return mfaManager;
            }
            case 23: {
                // Resolves the same RealMfaTokenRepository key as case 21, but with MfaFactory 24
                // as the provider. Case 25 uses ServiceProviderFactory 17 for that key.
                DependencyContainer container = this.context;
                ServiceRegistry cache = container.cache;
                I4.v_2 holder = this.holder;
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaFactory(container, holder, 24));
                I4.k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            }
            case 24: {
                // Constructs a new MfaManager on every call, without going through the registry.
                // Case 20 passes this variant to resolve under the MfaManager key.
                // MfaServiceProvider 10 and 11 fill the third and fourth constructor arguments, in
                // that order.
                DependencyContainer container = this.context;
                AuthStateListener sessionStore = container.sessionStore;
                Logger logger = container.createRequestContext();
                I4.v_2 holder = this.holder;
                t4.n_2 firstLazy = f6.d_2.e0(new MfaServiceProvider(container, holder, 10));
                t4.n_2 secondLazy = f6.d_2.e0(new MfaServiceProvider(container, holder, 11));
                return new MfaManager(sessionStore, logger, firstLazy, secondLazy);
            }
            case 25: {
                DependencyContainer container = this.context;
                ServiceRegistry cache = container.cache;
                I4.v_2 holder = this.holder;
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProviderFactory(container, holder, 17));
                I4.k_2.e(mfaTokenRepository, "$receiver");
                return mfaTokenRepository;
            }
            case 26: {
                // Builds an AuthFlow. It follows the same NativeUserSigner assembly as case 20,
                // with MfaServiceProvider 24, 25, 26 and 27 in the four provider slots. The signer
                // is then wrapped with the network client, the app id, the container's Environment
                // and JsonNormalizer(2). The NetworkClient is fetched before any other container
                // call and becomes the first AuthFlow argument.
                DependencyContainer container = this.context;
                NetworkClient networkClient = container.getNetworkClient();
                UserSigner userPreferences = container.createSignerStore();
                RealInternalAuthStateRepository mfaConfig = container.getInternalAuthStateRepository();
                I4.v_2 holder = this.holder;
                // A null holder.i stops the build here. By then getNetworkClient,
                // createSignerStore and getInternalAuthStateRepository have already run.
                Object authManagerRef = holder.i;
                if (authManagerRef == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager = (InternalAuthManager) authManagerRef;
                ClientAnalyticsIdRepository clientAnalyticsIdRepository = container.getClientAnalyticsIdRepository();
                Logger logger = container.createRequestContext();
                // MfaServiceProvider 24 fills the slot that variant 21 of this class fills in case
                // 20. It is handed to resolve under the MfaTokenRepository key.
                MfaServiceProvider tokenRepositoryFactory = new MfaServiceProvider(container, holder, 24);
                ServiceRegistry cache = container.cache;
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", tokenRepositoryFactory);
                container.createAuthApi();
                Object authManagerRef2 = holder.i;
                if (authManagerRef2 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager2 = (InternalAuthManager) authManagerRef2;
                container.createRequestContext();
                Codec authPreferences = new Codec(7);
                AuthApi authApi = container.createAuthApi();
                Object authManagerRef3 = holder.i;
                if (authManagerRef3 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager3 = (InternalAuthManager) authManagerRef3;
                Logger sessionLogger = container.createRequestContext();
                SessionCoordinator sessionCallbacks = new SessionCoordinator(authApi, internalAuthManager3, sessionLogger);
                Object authManagerRef4 = holder.i;
                if (authManagerRef4 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager4 = (InternalAuthManager) authManagerRef4;
                Cache authStep = new Cache(1);
                container.createAuthApi();
                Object authManagerRef5 = holder.i;
                if (authManagerRef5 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager5 = (InternalAuthManager) authManagerRef5;
                container.createRequestContext();
                Codec userPreferencesCodec = new Codec(2);
                container.createAuthApi();
                Object authManagerRef6 = holder.i;
                if (authManagerRef6 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager6 = (InternalAuthManager) authManagerRef6;
                container.createRequestContext();
                Codec preferencesCodec = new Codec(5);
                AuthApi storeAuthApi = container.createAuthApi();
                Object authManagerRef7 = holder.i;
                if (authManagerRef7 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager7 = (InternalAuthManager) authManagerRef7;
                Logger storeLogger = container.createRequestContext();
                Session dataStore = container.dataStore;
                Codec preferences = container.preferences;
                OAuthSessionStore oldSessionStore = new OAuthSessionStore(dataStore, preferences, storeAuthApi, internalAuthManager7, storeLogger);
                AuthApi attemptsAuthApi = container.createAuthApi();
                Object authManagerRef8 = holder.i;
                if (authManagerRef8 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager8 = (InternalAuthManager) authManagerRef8;
                Logger attemptsLogger = container.createRequestContext();
                // MfaServiceProvider 25 takes the slot that case 20 fills with variant 22. The
                // next resolve's MfaServiceProvider 26 takes the slot of variant 23.
                t4.n_2 lazyMfaManager = f6.d_2.e0(new MfaServiceProvider(container, holder, 25));
                MfaTokenRepository attemptsTokenRepository = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaServiceProvider(container, holder, 26));
                KeyedHandler challengeHandler = container.logger;
                Cache failedAttempts = new Cache(attemptsAuthApi, internalAuthManager8, challengeHandler, attemptsLogger, lazyMfaManager, attemptsTokenRepository);
                UserSigner accountPreferences = container.createSignerStore();
                AuthServices authCoordinator = new AuthServices(mfaConfig, internalAuthManager, clientAnalyticsIdRepository, logger, mfaTokenRepository, authPreferences, sessionCallbacks, authStep, userPreferencesCodec, preferencesCodec, oldSessionStore, failedAttempts, accountPreferences);
                // MfaServiceProvider 27 takes the slot that case 20 fills with variant 24,
                // providing the MfaManager handed to NativeUserSigner.
                MfaManager mfaManager = (MfaManager) cache.resolve("io.privy.auth.mfa.RealMfaManager", new MfaServiceProvider(container, holder, 27));
                I4.k_2.e(mfaManager, "$receiver");
                Logger signerLogger = container.createRequestContext();
                NativeUserSigner nativeUserSigner = new NativeUserSigner(userPreferences, authCoordinator, mfaManager, signerLogger);
                // JsonNormalizer(2) is the last AuthFlow argument. appId and engine come straight
                // from container fields.
                JsonNormalizer jsonNormalizer = new JsonNormalizer(2);
                String appId = container.appId;
                // The container field named networkClient has the type Environment. It is distinct
                // from the NetworkClient fetched at the start of this case. AuthFlow takes the
                // NetworkClient first and the Environment fourth.
                Environment engine = container.networkClient;
                return new AuthFlow(networkClient, nativeUserSigner, appId, engine, jsonNormalizer);
            }
            case 27: {
                // Builds only an AuthServices, with the same thirteen-argument layout as case 20.
                // It makes no NetworkClient fetch and no first createSignerStore call, because no
                // NativeUserSigner or AuthFlow is built.
                DependencyContainer container = this.context;
                RealInternalAuthStateRepository mfaConfig = container.getInternalAuthStateRepository();
                I4.v_2 holder = this.holder;
                Object authManagerRef = holder.i;
                if (authManagerRef == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager = (InternalAuthManager) authManagerRef;
                ClientAnalyticsIdRepository clientAnalyticsIdRepository = container.getClientAnalyticsIdRepository();
                Logger logger = container.createRequestContext();
                // MfaFactory 26 is the provider for the first token-repository resolve. MfaFactory
                // 27 and 28 fill the two provider slots of the failed-attempts Cache.
                MfaFactory tokenRepositoryFactory = new MfaFactory(container, holder, 26);
                ServiceRegistry cache = container.cache;
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", tokenRepositoryFactory);
                container.createAuthApi();
                Object authManagerRef2 = holder.i;
                if (authManagerRef2 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager2 = (InternalAuthManager) authManagerRef2;
                container.createRequestContext();
                Codec authPreferences = new Codec(7);
                AuthApi authApi = container.createAuthApi();
                Object authManagerRef3 = holder.i;
                if (authManagerRef3 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager3 = (InternalAuthManager) authManagerRef3;
                Logger sessionLogger = container.createRequestContext();
                SessionCoordinator sessionCallbacks = new SessionCoordinator(authApi, internalAuthManager3, sessionLogger);
                Object authManagerRef4 = holder.i;
                if (authManagerRef4 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager4 = (InternalAuthManager) authManagerRef4;
                Cache authStep = new Cache(1);
                container.createAuthApi();
                Object authManagerRef5 = holder.i;
                if (authManagerRef5 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager5 = (InternalAuthManager) authManagerRef5;
                container.createRequestContext();
                Codec userPreferencesCodec = new Codec(2);
                container.createAuthApi();
                Object authManagerRef6 = holder.i;
                if (authManagerRef6 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager6 = (InternalAuthManager) authManagerRef6;
                container.createRequestContext();
                Codec preferencesCodec = new Codec(5);
                AuthApi storeAuthApi = container.createAuthApi();
                Object authManagerRef7 = holder.i;
                if (authManagerRef7 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager7 = (InternalAuthManager) authManagerRef7;
                Logger storeLogger = container.createRequestContext();
                Session dataStore = container.dataStore;
                Codec preferences = container.preferences;
                OAuthSessionStore oldSessionStore = new OAuthSessionStore(dataStore, preferences, storeAuthApi, internalAuthManager7, storeLogger);
                AuthApi attemptsAuthApi = container.createAuthApi();
                Object authManagerRef8 = holder.i;
                if (authManagerRef8 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager8 = (InternalAuthManager) authManagerRef8;
                Logger attemptsLogger = container.createRequestContext();
                t4.n_2 lazyMfaManager = f6.d_2.e0(new MfaFactory(container, holder, 27));
                MfaTokenRepository attemptsTokenRepository = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaFactory(container, holder, 28));
                KeyedHandler challengeHandler = container.logger;
                Cache failedAttempts = new Cache(attemptsAuthApi, internalAuthManager8, challengeHandler, attemptsLogger, lazyMfaManager, attemptsTokenRepository);
                UserSigner accountPreferences = container.createSignerStore();
                // Case 27 stops at the AuthServices. Its providers are MfaFactory 26, 27 and
                // 28.
                return new AuthServices(mfaConfig, internalAuthManager, clientAnalyticsIdRepository, logger, mfaTokenRepository, authPreferences, sessionCallbacks, authStep, userPreferencesCodec, preferencesCodec, oldSessionStore, failedAttempts, accountPreferences);
            }
            case 28: {
                // Follows the same AuthFlow assembly as case 26, with WalletServiceProvider 0, 1,
                // 2 and 3 in the four provider slots. In order, they provide the token repository,
                // the failed-attempts MfaManager value, the failed-attempts token repository and
                // the MfaManager given to NativeUserSigner.
                DependencyContainer container = this.context;
                NetworkClient networkClient = container.getNetworkClient();
                UserSigner userPreferences = container.createSignerStore();
                RealInternalAuthStateRepository mfaConfig = container.getInternalAuthStateRepository();
                I4.v_2 holder = this.holder;
                Object authManagerRef = holder.i;
                if (authManagerRef == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager = (InternalAuthManager) authManagerRef;
                ClientAnalyticsIdRepository clientAnalyticsIdRepository = container.getClientAnalyticsIdRepository();
                Logger logger = container.createRequestContext();
                // WalletServiceProvider 0 provides the token repository here. The default case
                // uses WalletServiceProvider 14 in the same slot.
                WalletServiceProvider walletProvider = new WalletServiceProvider(container, holder, 0);
                ServiceRegistry cache = container.cache;
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", walletProvider);
                container.createAuthApi();
                Object authManagerRef2 = holder.i;
                if (authManagerRef2 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager2 = (InternalAuthManager) authManagerRef2;
                container.createRequestContext();
                Codec authPreferences = new Codec(7);
                AuthApi authApi = container.createAuthApi();
                Object authManagerRef3 = holder.i;
                if (authManagerRef3 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager3 = (InternalAuthManager) authManagerRef3;
                Logger sessionLogger = container.createRequestContext();
                SessionCoordinator sessionCallbacks = new SessionCoordinator(authApi, internalAuthManager3, sessionLogger);
                Object authManagerRef4 = holder.i;
                if (authManagerRef4 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager4 = (InternalAuthManager) authManagerRef4;
                Cache authStep = new Cache(1);
                container.createAuthApi();
                Object authManagerRef5 = holder.i;
                if (authManagerRef5 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager5 = (InternalAuthManager) authManagerRef5;
                container.createRequestContext();
                Codec userPreferencesCodec = new Codec(2);
                container.createAuthApi();
                Object authManagerRef6 = holder.i;
                if (authManagerRef6 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager6 = (InternalAuthManager) authManagerRef6;
                container.createRequestContext();
                Codec preferencesCodec = new Codec(5);
                AuthApi storeAuthApi = container.createAuthApi();
                Object authManagerRef7 = holder.i;
                if (authManagerRef7 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager7 = (InternalAuthManager) authManagerRef7;
                Logger storeLogger = container.createRequestContext();
                Session dataStore = container.dataStore;
                Codec preferences = container.preferences;
                OAuthSessionStore oldSessionStore = new OAuthSessionStore(dataStore, preferences, storeAuthApi, internalAuthManager7, storeLogger);
                AuthApi attemptsAuthApi = container.createAuthApi();
                Object authManagerRef8 = holder.i;
                if (authManagerRef8 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager8 = (InternalAuthManager) authManagerRef8;
                Logger attemptsLogger = container.createRequestContext();
                // WalletServiceProvider 1 fills the slot that case 20 fills with variant 22. The
                // next resolve's WalletServiceProvider 2 takes the slot of variant 23.
                t4.n_2 lazyMfaManager = f6.d_2.e0(new WalletServiceProvider(container, holder, 1));
                MfaTokenRepository attemptsTokenRepository = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new WalletServiceProvider(container, holder, 2));
                KeyedHandler challengeHandler = container.logger;
                Cache failedAttempts = new Cache(attemptsAuthApi, internalAuthManager8, challengeHandler, attemptsLogger, lazyMfaManager, attemptsTokenRepository);
                UserSigner accountPreferences = container.createSignerStore();
                AuthServices authCoordinator = new AuthServices(mfaConfig, internalAuthManager, clientAnalyticsIdRepository, logger, mfaTokenRepository, authPreferences, sessionCallbacks, authStep, userPreferencesCodec, preferencesCodec, oldSessionStore, failedAttempts, accountPreferences);
                MfaManager mfaManager = (MfaManager) cache.resolve("io.privy.auth.mfa.RealMfaManager", new WalletServiceProvider(container, holder, 3));
                I4.k_2.e(mfaManager, "$receiver");
                Logger signerLogger = container.createRequestContext();
                NativeUserSigner nativeUserSigner = new NativeUserSigner(userPreferences, authCoordinator, mfaManager, signerLogger);
                JsonNormalizer jsonNormalizer = new JsonNormalizer(2);
                String appId = container.appId;
                // As in case 26, this Environment comes from the field named networkClient. It is
                // passed fourth, while the fetched NetworkClient is passed first.
                Environment engine = container.networkClient;
                return new AuthFlow(networkClient, nativeUserSigner, appId, engine, jsonNormalizer);
            }
            // This case is reached for every variant outside 0 to 28, negative values included. It
            // builds the same AuthServices as case 27, with WalletServiceProvider 14, 15 and 16
            // as providers.
            default: {
                DependencyContainer container = this.context;
                RealInternalAuthStateRepository mfaConfig = container.getInternalAuthStateRepository();
                I4.v_2 holder = this.holder;
                Object authManagerRef = holder.i;
                if (authManagerRef == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager = (InternalAuthManager) authManagerRef;
                ClientAnalyticsIdRepository clientAnalyticsIdRepository = container.getClientAnalyticsIdRepository();
                Logger logger = container.createRequestContext();
                // WalletServiceProvider 14, 15 and 16 in this case correspond to 0, 1 and 2 in
                // case 28.
                WalletServiceProvider serviceProvider = new WalletServiceProvider(container, holder, 14);
                ServiceRegistry cache = container.cache;
                MfaTokenRepository mfaTokenRepository = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", serviceProvider);
                container.createAuthApi();
                Object authManagerRef2 = holder.i;
                if (authManagerRef2 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager2 = (InternalAuthManager) authManagerRef2;
                container.createRequestContext();
                Codec authPreferences = new Codec(7);
                AuthApi authApi = container.createAuthApi();
                Object authManagerRef3 = holder.i;
                if (authManagerRef3 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager3 = (InternalAuthManager) authManagerRef3;
                Logger sessionLogger = container.createRequestContext();
                SessionCoordinator sessionCallbacks = new SessionCoordinator(authApi, internalAuthManager3, sessionLogger);
                Object authManagerRef4 = holder.i;
                if (authManagerRef4 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager4 = (InternalAuthManager) authManagerRef4;
                Cache authStep = new Cache(1);
                container.createAuthApi();
                Object authManagerRef5 = holder.i;
                if (authManagerRef5 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager5 = (InternalAuthManager) authManagerRef5;
                container.createRequestContext();
                Codec userPreferencesCodec = new Codec(2);
                container.createAuthApi();
                Object authManagerRef6 = holder.i;
                if (authManagerRef6 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager6 = (InternalAuthManager) authManagerRef6;
                container.createRequestContext();
                Codec preferencesCodec = new Codec(5);
                AuthApi storeAuthApi = container.createAuthApi();
                Object authManagerRef7 = holder.i;
                if (authManagerRef7 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager7 = (InternalAuthManager) authManagerRef7;
                Logger storeLogger = container.createRequestContext();
                Session dataStore = container.dataStore;
                Codec preferences = container.preferences;
                OAuthSessionStore oldSessionStore = new OAuthSessionStore(dataStore, preferences, storeAuthApi, internalAuthManager7, storeLogger);
                AuthApi attemptsAuthApi = container.createAuthApi();
                Object authManagerRef8 = holder.i;
                if (authManagerRef8 == null) {
                    I4.k_2.i("internalAuthManager");
                    throw null;
                }
                InternalAuthManager internalAuthManager8 = (InternalAuthManager) authManagerRef8;
                Logger attemptsLogger = container.createRequestContext();
                t4.n_2 lazyMfaManager = f6.d_2.e0(new WalletServiceProvider(container, holder, 15));
                MfaTokenRepository attemptsTokenRepository = (MfaTokenRepository) cache.resolve("io.privy.auth.mfa.storage.MfaTokenRepository", new WalletServiceProvider(container, holder, 16));
                KeyedHandler challengeHandler = container.logger;
                Cache failedAttempts = new Cache(attemptsAuthApi, internalAuthManager8, challengeHandler, attemptsLogger, lazyMfaManager, attemptsTokenRepository);
                UserSigner accountPreferences = container.createSignerStore();
                // Returns the AuthServices itself. Unlike case 28, this case resolves no
                // MfaManager, and no NativeUserSigner or AuthFlow wraps the result.
                return new AuthServices(mfaConfig, internalAuthManager, clientAnalyticsIdRepository, logger, mfaTokenRepository, authPreferences, sessionCallbacks, authStep, userPreferencesCodec, preferencesCodec, oldSessionStore, failedAttempts, accountPreferences);
            }
        }
    }
}
