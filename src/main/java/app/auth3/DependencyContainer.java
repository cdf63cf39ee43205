package app.auth3;

import android.content.Context;

import analytics.ClientAnalyticsIdRepository;

import api.ApiService;

import appconfig.AppConfigRepository;

import auth.InternalAuthManager;
import auth.RealInternalAuthStateRepository;

import core.LazyValue;

import datastore.StoreKey;

import delegates.Delegate;

import encryption.TinkDataEncryptor;

import environment.ApiEnvironment;

import flags.Flags;

import handlers.KeyedHandler;

import app.auth.session.JsonNormalizer;

import keystore.UserSignerKeyStore;

import lazy.LazyFactory;

import logging.LogLevel;
import logging.Logger;

import auth2.MfaConfig;

import nativesigner.UserSignerKeyDataStoreHolder;

import network.KtorProvider;
import network.NetworkClient;
import network.NetworkConfig;
import network.NetworkTask;

import persistence.AuthSessionDataStoreHolder;

import registry.ServiceRegistry;

import runtime.NullChecks;

import scope.ScopeHolder;

import signer.UserSigner;

import signing.SignerRequests;

import suppliers.Suppliers;

import webview.WebViewWalletConnector;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the configuration passed in. get* methods return registry-shared instances; create*
 * methods build a new object on each call.
 */
public final class DependencyContainer {
  public final Context context;

  public final String loggerTag;

  public final String configKey;

  public final String configValue;

  public final ScopeHolder scopeHolder;

  public final KeyedHandler handler;

  public final NetworkConfig networkConfig;

  public final ApiEnvironment environment;

  public final Flags flags;

  public final Delegate delegate;

  public final MfaConfig mfaConfig;

  // Shared instances, created once and looked up by class name.
  public final ServiceRegistry registry;

  public DependencyContainer(Context context, String loggerTag, String configKey, String configValue, ScopeHolder scopeHolder, KeyedHandler handler, NetworkConfig networkConfig, ApiEnvironment environment, Flags flags, Delegate delegate, MfaConfig mfaConfig) {
    LogLevel logLevel = LogLevel.NONE;
    this.context = context;
    this.loggerTag = loggerTag;
    this.configKey = configKey;
    this.configValue = configValue;
    this.scopeHolder = scopeHolder;
    this.handler = handler;
    this.networkConfig = networkConfig;
    this.environment = environment;
    this.flags = flags;
    this.delegate = delegate;
    this.mfaConfig = mfaConfig;
    ServiceRegistry serviceRegistry = new ServiceRegistry();
    // ConcurrentHashMap lets threads use the instance map concurrently, but it rejects null keys
    // and values.
    serviceRegistry.instances = new ConcurrentHashMap<>();
    this.registry = serviceRegistry;
  }

  public final AppConfigRepository getAppConfigRepository() {
    ContainerProvider provider = new ContainerProvider(this, 18);
    // The key string alone is the registry identity. Any caller using the same key,
    // ServiceFactory2 included, gets the same instance whichever provider it passes.
    return (AppConfigRepository)this.registry.getOrCreate("io.privy.appconfig.AppConfigRepository", provider);
  }

  public final ApiService createApiService() {
    // Every call builds a new NetworkClient and two separate Logger instances.
    return new ApiService(createNetworkClient(), createLogger(), new JsonNormalizer(0), new KeyedHandler(12, createLogger()));
  }

  public final AuthSessionDataStoreHolder getAuthSessionDataStoreHolder() {
    ContainerProvider provider = new ContainerProvider(this, 21);
    return (AuthSessionDataStoreHolder)this.registry.getOrCreate("io.privy.auth.persistence.AuthSessionDataStoreHolder", provider);
  }

  public final ClientAnalyticsIdRepository getClientAnalyticsIdRepository() {
    ContainerProvider provider = new ContainerProvider(this, 5);
    return (ClientAnalyticsIdRepository)this.registry.getOrCreate("io.privy.analytics.ClientAnalyticsIdRepository", provider);
  }

  public final InternalAuthManager getInternalAuthManager() {
    ContainerProvider provider = new ContainerProvider(this, 7);
    return (InternalAuthManager)this.registry.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", provider);
  }

  public final RealInternalAuthStateRepository getInternalAuthStateRepository() {
    ContainerProvider provider = new ContainerProvider(this, 8);
    // Here the null check's label is "real".
    RealInternalAuthStateRepository repository = (RealInternalAuthStateRepository)this.registry.getOrCreate("io.privy.auth.`internal`.RealInternalAuthStateRepository", provider);
    NullChecks.checkNotNull(repository, "real");
    return repository;
  }

  public final NetworkClient createNetworkClient() {
    ContainerProvider provider = new ContainerProvider(this, 4);
    KtorProvider ktorProvider = (KtorProvider)this.registry.getOrCreate("io.privy.network.KtorProvider", provider);
    // The NetworkClient is new per call, but its KtorProvider and analytics repository are shared
    // through the registry.
    ClientAnalyticsIdRepository analyticsIdRepository = getClientAnalyticsIdRepository();
    ApiEnvironment environment = this.environment;
    return new NetworkClient(ktorProvider, analyticsIdRepository, environment);
  }

  public final LazyValue getLazyDispatcher() {
    // Each call returns a new lazy wrapper around ContainerProvider selector 20.
    return LazyFactory.create(new ContainerProvider(this, 20));
  }

  public final Logger createLogger() {
    LogLevel logLevel = LogLevel.NONE;
    String loggerTag = this.loggerTag;
    return new Logger(loggerTag);
  }

  /**
   * Each call builds a new UserSigner. Its data store holder and encryptor come from the registry,
   * so all signers share them.
   */
  public final UserSigner createUserSigner() {
    NetworkClient networkClient = createNetworkClient();
    NetworkConfig networkConfig = this.networkConfig;
    SignerRequests signerRequests = new SignerRequests(7, networkClient, networkConfig, false);
    new Flags(24);
    ContainerProvider dataStoreProvider = new ContainerProvider(this, 2);
    ServiceRegistry registry = this.registry;
    UserSignerKeyDataStoreHolder dataStoreHolder = (UserSignerKeyDataStoreHolder)registry.getOrCreate("io.privy.wallet.nativesigner.UserSignerKeyDataStoreHolder", dataStoreProvider);
    TinkDataEncryptor encryptor = (TinkDataEncryptor)registry.getOrCreate("io.privy.encryption.TinkDataEncryptor", new ContainerProvider(this, 3));
    NullChecks.checkNotNull(encryptor, "$receiver");
    Logger logger = createLogger();
    // Must stay before the read of dataStoreHolder.dataStore below.
    NullChecks.checkNotNull(dataStoreHolder, "dataStoreHolder");
    UserSignerKeyStore keyStore = new UserSignerKeyStore();
    keyStore.encryptor = encryptor;
    keyStore.logger = logger;
    keyStore.dataStore = dataStoreHolder.dataStore;
    // Renaming this key points the store at a different entry, so values saved under the old name
    // are no longer read.
    keyStore.key = new StoreKey("user_signer_key_v1");
    keyStore.valueSupplier = Suppliers.memoize(new NetworkTask(3));
    Logger signerLogger = createLogger();
    UserSigner userSigner = new UserSigner();
    userSigner.requests = signerRequests;
    userSigner.keyStore = keyStore;
    userSigner.logger = signerLogger;
    return userSigner;
  }

  public final WebViewWalletConnector getWebViewWalletConnector() {
    ContainerProvider provider = new ContainerProvider(this, 15);
    return (WebViewWalletConnector)this.registry.getOrCreate("io.privy.wallet.webview.WebViewWalletConnector", provider);
  }
}
