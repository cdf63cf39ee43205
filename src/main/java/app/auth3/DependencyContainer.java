/*
 * Holds the values an embedding app passes in and assembles auth, network, signer and wallet
 * objects from them. Most getters fetch one shared instance per key string from the registry,
 * handing it a ServiceFactory tagged with a selector number. createAuthApi, createRequestContext,
 * createSignerStore, getNetworkClient and getLazyDispatcher instead build new objects on every
 * call, though they still pull shared parts such as the KtorProvider and the encryptor from the
 * registry.
 */
package app.auth3;

import android.content.Context;

import analytics.ClientAnalyticsIdRepository;

import api.AuthApi;

import app.config.AppConfigRepository;

import auth2.InternalAuthManager;
import auth2.RealInternalAuthStateRepository;

import core.LazyValue;

import datastore.StoreKey;


import encryption.TinkDataEncryptor;



import handlers.KeyedHandler;

import app.auth.session.JsonNormalizer;

import keystore.UserSignerKeyStore;

import lazy.LazyFactory;

import logging.LogLevel;
import logging.Logger;


import app.crypto.UserSignerKeyDataStoreHolder;

import network.KtorProvider;
import network.NetworkClient;
import app.auth5.AuthWebController;
import network.NetworkTask;

import persistence.AuthSessionDataStoreHolder;

import registry.ServiceRegistry;

import runtime.NullChecks;


import signer.UserSigner;

import signing.SignerRequests;

import suppliers.Suppliers;

import app.wallet4.WebviewWalletConnector;

import app.auth.RefreshLock;
import app.wallet3.AuthStateListener;
import codec.Codec;
import config.Environment;
import redirect.Session;

import java.util.concurrent.ConcurrentHashMap;

public final class DependencyContainer {
  public final Context context;

  public final String appId;

  public final String clientId;

  public final String packageName;

  public final AuthWebController networkConfig;

  public final KeyedHandler logger;

  public final Environment networkClient;

  public final RefreshLock cryptoProvider;

  public final Codec preferences;

  public final Session dataStore;

  public final AuthStateListener sessionStore;

  // Shared instances, created once and looked up by class name.
  public final ServiceRegistry cache;

  /**
   * Every argument is stored as given, with no checks, and matched by position rather than by
   * name: authController goes to networkConfig, storage to logger, environment to networkClient,
   * networkState to cryptoProvider, eventQueue to preferences, preferences to dataStore and
   * mfaConfig to sessionStore.
   */
  public DependencyContainer(Context context, String appId, String clientId, String packageName, AuthWebController authController, KeyedHandler storage, Environment environment, RefreshLock networkState, Codec eventQueue, Session preferences, AuthStateListener mfaConfig) {
    LogLevel logLevel = LogLevel.NONE;
    this.context = context;
    this.appId = appId;
    this.clientId = clientId;
    this.packageName = packageName;
    this.networkConfig = authController;
    this.logger = storage;
    this.networkClient = environment;
    this.cryptoProvider = networkState;
    this.preferences = eventQueue;
    this.dataStore = preferences;
    this.sessionStore = mfaConfig;
    ServiceRegistry serviceRegistry = new ServiceRegistry();
    // The map starts empty, so each keyed service is created on its first request; being a
    // ConcurrentHashMap, it can be read and written from several threads.
    serviceRegistry.instances = new ConcurrentHashMap<>();
    this.cache = serviceRegistry;
  }

  public final AppConfigRepository getAppConfigRepository() {
    // A new ServiceFactory is allocated on each call, but once the key holds an instance the
    // registry returns that, so selector 18 only takes effect the first time.
    ServiceFactory provider = new ServiceFactory(this, 18);
    return (AppConfigRepository)this.cache.getOrCreate("io.privy.appconfig.AppConfigRepository", provider);
  }

  public final AuthApi createAuthApi() {
    // Returns a new AuthApi per call, with a new NetworkClient and two distinct Logger objects:
    // one passed directly and one inside the KeyedHandler with code 12.
    return new AuthApi(getNetworkClient(), createRequestContext(), new JsonNormalizer(0), new KeyedHandler(12, createRequestContext()));
  }

  public final AuthSessionDataStoreHolder getAuthSessionStore() {
    ServiceFactory provider = new ServiceFactory(this, 21);
    return (AuthSessionDataStoreHolder)this.cache.getOrCreate("io.privy.auth.persistence.AuthSessionDataStoreHolder", provider);
  }

  public final ClientAnalyticsIdRepository getClientAnalyticsIdRepository() {
    ServiceFactory provider = new ServiceFactory(this, 5);
    return (ClientAnalyticsIdRepository)this.cache.getOrCreate("io.privy.analytics.ClientAnalyticsIdRepository", provider);
  }

  public final InternalAuthManager getInternalAuthManager() {
    ServiceFactory provider = new ServiceFactory(this, 7);
    // The key, backticks included, is the exact string ServiceFactory2 uses for
    // InternalAuthManager, so both share one instance, and whichever provider fills the key first
    // decides how it is built.
    return (InternalAuthManager)this.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", provider);
  }

  public final RealInternalAuthStateRepository getInternalAuthStateRepository() {
    ServiceFactory provider = new ServiceFactory(this, 8);
    RealInternalAuthStateRepository repository = (RealInternalAuthStateRepository)this.cache.getOrCreate("io.privy.auth.`internal`.RealInternalAuthStateRepository", provider);
    NullChecks.checkNotNull(repository, "real");
    return repository;
  }

  public final NetworkClient getNetworkClient() {
    ServiceFactory provider = new ServiceFactory(this, 4);
    // The KtorProvider and the analytics id repository are shared through the registry, but the
    // NetworkClient around them is new per call and gets the RefreshLock kept in cryptoProvider.
    KtorProvider ktorProvider = (KtorProvider)this.cache.getOrCreate("io.privy.network.KtorProvider", provider);
    ClientAnalyticsIdRepository analyticsIdRepository = getClientAnalyticsIdRepository();
    RefreshLock environment = this.cryptoProvider;
    return new NetworkClient(ktorProvider, analyticsIdRepository, environment);
  }

  public final t4.n_2 getLazyDispatcher() {
    // Each call returns a new lazy wrapper around ServiceFactory selector 20.
    return LazyFactory.create(new ServiceFactory(this, 20));
  }

  public final Logger createRequestContext() {
    LogLevel logLevel = LogLevel.NONE;
    // Each call makes a separate Logger tagged with appId, so callers never share a logger object.
    String loggerTag = this.appId;
    return new Logger(loggerTag);
  }

  public final UserSigner createSignerStore() {
    // Each call yields a new UserSigner and key store. Only the key data store holder and the
    // TinkDataEncryptor are shared through their registry keys, so all signers use one store and
    // one encryptor.
    NetworkClient networkClient = getNetworkClient();
    AuthWebController networkConfig = this.networkConfig;
    SignerRequests signerRequests = new SignerRequests(7, networkClient, networkConfig, false);
    new Codec(24);
    ServiceFactory dataStoreProvider = new ServiceFactory(this, 2);
    ServiceRegistry registry = this.cache;
    UserSignerKeyDataStoreHolder dataStoreHolder = (UserSignerKeyDataStoreHolder)registry.getOrCreate("io.privy.wallet.nativesigner.UserSignerKeyDataStoreHolder", dataStoreProvider);
    TinkDataEncryptor encryptor = (TinkDataEncryptor)registry.getOrCreate("io.privy.encryption.TinkDataEncryptor", new ServiceFactory(this, 3));
    NullChecks.checkNotNull(encryptor, "$receiver");
    Logger logger = createRequestContext();
    NullChecks.checkNotNull(dataStoreHolder, "dataStoreHolder");
    UserSignerKeyStore keyStore = new UserSignerKeyStore();
    keyStore.encryptor = encryptor;
    keyStore.logger = logger;
    keyStore.dataStore = dataStoreHolder.dataStore;
    // The key is fixed, so every signer built here reads and writes the same entry in the shared
    // store; with a different string, values saved under this one would no longer be found.
    keyStore.key = new StoreKey("user_signer_key_v1");
    keyStore.valueSupplier = Suppliers.memoize(new NetworkTask(3));
    Logger signerLogger = createRequestContext();
    UserSigner userSigner = new UserSigner();
    userSigner.requests = signerRequests;
    userSigner.keyStore = keyStore;
    userSigner.logger = signerLogger;
    return userSigner;
  }

  public final WebviewWalletConnector getWebViewWalletConnector() {
    ServiceFactory provider = new ServiceFactory(this, 15);
    // The key has a capital V; code asking the registry for this connector must use the same
    // spelling to get the shared instance.
    return (WebviewWalletConnector)this.cache.getOrCreate("io.privy.wallet.webview.WebViewWalletConnector", provider);
  }
}
