package app.auth3;

import android.content.Context;

import analytics.AnalyticsClient;
import analytics.ClientAnalyticsIdRepository;

import analyticsstore.ClientAnalyticsIdDataStoreHolder;
import analyticsstore.RealClientAnalyticsIdDataStore;

import api.AuthApi;

import appconfig.AppConfigRepository;

import auth.ConfigLambda;
import auth.CryptoProvider;
import auth.PluginSetupLambda;
import auth.RealAuthRefreshService;

import authinternal.InternalAuthManager;
import authinternal.RealInternalAuthStateRepository;

import authstate.AuthStateHolder;

import config.NetworkConfig;

import defaults.AnalyticsIdDefaults;

import device.DeviceInfoProvider;

import logging.SdkLogger;

import mfa.MfaSettings;
import mfa.RealMfaManager;

import mfastorage.RealMfaTokenRepository;

import network.ClientSettings;
import network.EmptyDataFactory;
import network.KtorNetworkClient;
import network.NetworkClient;

import oauth.OAuthHandler;

import persistence.AuthSessionStore;
import persistence.DataStoreFileProducer;
import persistence.ProduceFileLambda;
import persistence.RealAuthSessionDataStore;

import support.ProviderLambda;

import transport.DefaultsLambda;

import wallet.WalletApi;

import walletconnector.WalletConnectorService;

import walletstore.WalletDataStore;

import webview.WebViewWalletBridge;
import webview.WebViewWalletConnector;

import I4.A_2;

import T4.b0_2;

import U2.Z_2;

/**
 * Builds one service per classId on each b() call. Shared instances come from routing through
 * dependencyContainer.cache.d with a fixed key string and a ServiceFactory for another id as the
 * builder.
 */
public final class ServiceFactory implements H4.a_2 {
    public final DependencyContainer registry;
    public final int classId;

    public ServiceFactory(DependencyContainer dependencyContainer, int i) {
        this.classId = i;
        this.registry = dependencyContainer;
    }

    @Override
    public final Object b() {
        DependencyContainer dependencyContainer = this.registry;
        int i = this.classId;
        // Ids 0 to 24 are explicit. Any other id, for example 25 or -1, builds the
        // WebViewWalletBridge in default.
        switch (i) {
            case 0:
                // Id 13 stores under its own key with id 0 as builder, and id 0 in turn uses id
                // 11. The chain 13 → 0 → 11 is where the repository is actually constructed.
                RealMfaTokenRepository store = (RealMfaTokenRepository) dependencyContainer.cache.d("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory(dependencyContainer, 11));
                I4.k_2.e(store, "$receiver");
                return store;
            case 1:
                dependencyContainer.getClass();
                ServiceFactory mfaManagerFactory = new ServiceFactory(dependencyContainer, 9);
                RealMfaManager mfaManager = (RealMfaManager) dependencyContainer.cache.d("io.privy.auth.mfa.RealMfaManager", mfaManagerFactory);
                I4.k_2.e(mfaManager, "$receiver");
                return mfaManager;
            case 2:
                Context context = dependencyContainer.context;
                // Producer variant 1 is used here, variant 0 in id 21 and variant 2 in id 22.
                DataStoreFileProducer storageProvider = new DataStoreFileProducer(context, 1);
                EmptyDataFactory retentionRunner = new EmptyDataFactory(4);
                u.a_2 registry = new u.a_2(retentionRunner);
                ProduceFileLambda storageHandler = new ProduceFileLambda(8, storageProvider);
                A1.a_2 storage = C1.e_2.a(registry, storageHandler);
                return new WalletDataStore(storage);
            case 3:
                Context context2 = dependencyContainer.context;
                SdkLogger logger2 = dependencyContainer.createRequestContext();
                return new DeviceInfoProvider(context2, logger2);
            case 4:
                ClientSettings networkHandler = dependencyContainer.networkClient;
                SdkLogger logger3 = dependencyContainer.createRequestContext();
                String appId = dependencyContainer.appId;
                String clientId = dependencyContainer.clientId;
                String sdkVersion = dependencyContainer.sdkVersion;
                A_2 loggerConfig = new A_2(9, logger3);
                // The plugin wraps logger3 and is installed into the client config below, together
                // with the other plugins.
                V2.c_2 loggerPlugin = D5.d_2.j("CustomLoggerPlugin", new PluginSetupLambda(13), loggerConfig);
                I4.k_2.e(O2.h_2.a, "engineFactory");
                O2.f clientConfig = new O2.f();
                clientConfig.g = true;
                clientConfig.a(Z_2.b, new ConfigLambda(28));
                clientConfig.a(Z2.a_2.i, new ConfigLambda(9));
                clientConfig.a(loggerPlugin, new ConfigLambda(9));
                S2.i_2 defaultRequestConfig = new S2.i_2(networkHandler, appId, clientId, sdkVersion, 1);
                h6.b_2 pluginLogger = U2.j_2.a;
                clientConfig.a(U2.i_2.b, new A_2(4, defaultRequestConfig));
                clientConfig.a(W2.h_2.c, new ConfigLambda(29));
                // The engine block is read only after every install above and is applied to
                // engineConfig before the engine is built. Its settings therefore end up in the
                // engine that is passed to the client.
                ConfigLambda engineBlock = clientConfig.d;
                I4.k_2.e(engineBlock, "block");
                Object engineDefaults = S2.f.q;
                S2.b_2 engineConfig = new S2.b_2();
                engineConfig.a = new ConfigLambda(16);
                engineConfig.b = 10;
                engineBlock.i(engineConfig);
                S2.f engine = new S2.f(engineConfig);
                O2.d_2 client = new O2.d_2(engine, clientConfig);
                T4.v_2 jobKey = T4.v_2.j;
                // The job is looked up in the client's context under jobKey. The cast below fails
                // if it is not a b0_2, and the handler registered on it holds the engine.
                x4.f job = client.l.f(jobKey);
                I4.k_2.b(job);
                ((b0_2) job).q(new A_2(2, engine));
                return new KtorNetworkClient(client);
            case 5:
                RealClientAnalyticsIdDataStore identityStore = (RealClientAnalyticsIdDataStore) dependencyContainer.cache.d("io.privy.analytics.persistence.RealClientAnalyticsIdDataStore", new ServiceFactory(dependencyContainer, 12));
                I4.k_2.e(identityStore, "$receiver");
                return new ClientAnalyticsIdRepository(identityStore);
            case 6:
                NetworkClient networkHandler2 = dependencyContainer.getNetworkClient();
                SdkLogger logger4 = dependencyContainer.createRequestContext();
                ClientAnalyticsIdRepository idStore = dependencyContainer.getClientAnalyticsIdRepository();
                I4.k_2.e(idStore, "clientAnalyticsIdRepository");
                V2.c_2 analyticsDependencies = new V2.c_2();
                analyticsDependencies.i = networkHandler2;
                analyticsDependencies.j = logger4;
                analyticsDependencies.k = idStore;
                return new AnalyticsClient(analyticsDependencies);
            case 7:
                // Filled in once the manager exists; the factories created below read it later.
                I4.v_2 ref = new I4.v_2();
                // Every dependency below is gathered before the manager exists. Nothing here may
                // read ref.i, which is still null.
                AuthApi authApi = dependencyContainer.createAuthApi();
                ServiceFactory serviceFactory = new ServiceFactory(dependencyContainer, 8);
                RealInternalAuthStateRepository sdkConfigController = (RealInternalAuthStateRepository) dependencyContainer.cache.d("io.privy.auth.`internal`.RealInternalAuthStateRepository", serviceFactory);
                I4.k_2.e(sdkConfigController, "real");
                SdkLogger webController = dependencyContainer.createRequestContext();
                AuthStateHolder socket = new AuthStateHolder();
                ServiceFactory webViewConfig = new ServiceFactory(dependencyContainer, 14);
                RealAuthRefreshService sessionManager = (RealAuthRefreshService) dependencyContainer.cache.d("io.privy.auth.RealAuthRefreshService", webViewConfig);
                I4.k_2.e(sessionManager, "real");
                AppConfigRepository appConfigRepository = dependencyContainer.getAppConfigRepository();
                SdkLogger mfaTokenStore = dependencyContainer.createRequestContext();
                RealInternalAuthStateRepository sdkConfigRepository = dependencyContainer.getInternalAuthStateRepository();
                WebViewWalletConnector pin = dependencyContainer.getWebViewWalletConnector();
                dependencyContainer.createRequestContext();
                ProviderLambda migrationHandler = new ProviderLambda(9);
                NetworkConfig nativeCaptcha = dependencyContainer.networkConfig;
                OAuthHandler nativePin = new OAuthHandler(appConfigRepository, mfaTokenStore, sdkConfigRepository, nativeCaptcha, pin, migrationHandler);
                dependencyContainer.createRequestContext();
                ProviderLambda jwtVerifier = new ProviderLambda(9);
                // Receives ref rather than the manager, because the manager is created only after
                // this factory. Reading ref.i before the assignment below yields null.
                ComponentFactory mfaProvider = new ComponentFactory(dependencyContainer, ref, 0);
                CryptoProvider redirectHandler = dependencyContainer.cryptoProvider;
                InternalAuthManager internalAuthManagerRef = new InternalAuthManager(authApi, sdkConfigController, webController, socket, sessionManager, redirectHandler, nativePin, jwtVerifier, mfaProvider);
                // Must happen before the manager is returned. Until then anything holding ref sees
                // a null field.
                ref.i = internalAuthManagerRef;
                return internalAuthManagerRef;
            case 8:
                // Stored under a key different from id 10's. Id 8 resolves through id 10, which
                // caches under its own key using id 19, so the store itself is built in id 19
                // (chain 8 → 10 → 19).
                RealAuthSessionDataStore authSessionDataStore = (RealAuthSessionDataStore) dependencyContainer.cache.d("io.privy.auth.persistence.AuthSessionDataStore", new ServiceFactory(dependencyContainer, 10));
                return new RealInternalAuthStateRepository(authSessionDataStore);
            case 9:
                MfaSettings authSessionRepository = dependencyContainer.mfaSettings;
                SdkLogger logger5 = dependencyContainer.createRequestContext();
                // The manager (id 17) and the token repository (id 13) are passed wrapped, not
                // called directly in this case.
                t4.n_2 sdkConfigHandler = f6.d_2.e0(new ServiceFactory(dependencyContainer, 17));
                t4.n_2 sessionRepository = f6.d_2.e0(new ServiceFactory(dependencyContainer, 13));
                return new RealMfaManager(authSessionRepository, logger5, sdkConfigHandler, sessionRepository);
            case 10:
                RealAuthSessionDataStore authSessionDataStore2 = (RealAuthSessionDataStore) dependencyContainer.cache.d("io.privy.auth.persistence.RealAuthSessionDataStore", new ServiceFactory(dependencyContainer, 19));
                I4.k_2.e(authSessionDataStore2, "$receiver");
                return authSessionDataStore2;
            case 11:
                AuthSessionStore sessionRepository2 = dependencyContainer.getAuthSessionStore();
                t4.n_2 store2 = dependencyContainer.getLazyDispatcher();
                // Id 17 is again passed wrapped instead of being fetched here.
                t4.n_2 mfaTokenStore2 = f6.d_2.e0(new ServiceFactory(dependencyContainer, 17));
                return new RealMfaTokenRepository(sessionRepository2, store2, mfaTokenStore2);
            case 12:
                ClientAnalyticsIdDataStoreHolder handler = (ClientAnalyticsIdDataStoreHolder) dependencyContainer.cache.d("io.privy.analytics.persistence.ClientAnalyticsIdDataStoreHolder", new ServiceFactory(dependencyContainer, 22));
                return new RealClientAnalyticsIdDataStore(handler);
            case 13:
                dependencyContainer.getClass();
                ServiceFactory serviceFactory2 = new ServiceFactory(dependencyContainer, 0);
                // Resolves through id 0, which uses id 11. The result is cast to
                // RealMfaTokenRepository, so a different type under this key fails here.
                return (RealMfaTokenRepository) dependencyContainer.cache.d("io.privy.auth.mfa.storage.MfaTokenRepository", serviceFactory2);
            case 14:
                AuthApi authApi2 = dependencyContainer.createAuthApi();
                SdkLogger refreshToken = dependencyContainer.createRequestContext();
                return new RealAuthRefreshService(authApi2, refreshToken);
            case 15:
                NetworkConfig networkHandler3 = dependencyContainer.networkConfig;
                SdkLogger sdkConfigHandler2 = dependencyContainer.createRequestContext();
                RealInternalAuthStateRepository sdkConfigRepository2 = dependencyContainer.getInternalAuthStateRepository();
                return new WebViewWalletConnector(networkHandler3, sdkConfigHandler2, sdkConfigRepository2);
            case 16:
                dependencyContainer.getClass();
                DefaultsLambda transportHandler = new DefaultsLambda(2);
                return transportHandler;
            case 17:
                // Goes through the container getter instead of building a new manager.
                return dependencyContainer.getInternalAuthManager();
            case 18:
                NetworkClient internalAuthManager = dependencyContainer.getNetworkClient();
                SdkLogger initialScopes = dependencyContainer.createRequestContext();
                String str2 = dependencyContainer.appId;
                return new AppConfigRepository(initialScopes, internalAuthManager, str2);
            case 19:
                AuthSessionStore cryptoProvider = dependencyContainer.getAuthSessionStore();
                DefaultsLambda cryptoHandler = new DefaultsLambda(1);
                return new RealAuthSessionDataStore(cryptoProvider, cryptoHandler);
            case 20:
                // Returns the container's existing config object and creates nothing.
                return dependencyContainer.networkConfig;
            case 21:
                Context context3 = dependencyContainer.context;
                ConfigLambda callbackHandler = new ConfigLambda(7);
                u.a_2 handlerProvider = new u.a_2(callbackHandler);
                DataStoreFileProducer handlerFactory = new DataStoreFileProducer(context3, 0);
                // Producer variant 0 is used here; ids 2 and 22 use variants 1 and 2.
                A1.a_2 fallbackProvider = C1.e_2.a(handlerProvider, new ProduceFileLambda(0, handlerFactory));
                return new AuthSessionStore(fallbackProvider);
            case 22:
                Context context4 = dependencyContainer.context;
                AnalyticsIdDefaults ref2 = new AnalyticsIdDefaults(2);
                u.a_2 registry2 = new u.a_2(ref2);
                DataStoreFileProducer storageProvider2 = new DataStoreFileProducer(context4, 2);
                A1.a_2 storage2 = C1.e_2.a(registry2, new ProduceFileLambda(13, storageProvider2));
                return new ClientAnalyticsIdDataStoreHolder(storage2);
            case 23:
                NetworkConfig networkHandler4 = dependencyContainer.networkConfig;
                SdkLogger initialScopes2 = dependencyContainer.createRequestContext();
                WebViewWalletConnector nativeCaptcha2 = dependencyContainer.getWebViewWalletConnector();
                return new WalletConnectorService(networkHandler4, initialScopes2, nativeCaptcha2);
            case 24:
                NetworkClient nativeCaptcha3 = dependencyContainer.getNetworkClient();
                SdkLogger sessionManager2 = dependencyContainer.createRequestContext();
                String str3 = dependencyContainer.appId;
                return new WalletApi(sessionManager2, nativeCaptcha3, str3);
            // Reached by id 25 and by any other unlisted id, negative ones included.
            default:
                WebViewWalletConnector responseHandler = dependencyContainer.getWebViewWalletConnector();
                SdkLogger mfaTokenStore3 = dependencyContainer.createRequestContext();
                SdkLogger tokenStore2 = dependencyContainer.createRequestContext();
                A1.a_2 nativeHandler = new A1.a_2(15, tokenStore2);
                dependencyContainer.getNetworkClient();
                dependencyContainer.createRequestContext();
                ProviderLambda socket2 = new ProviderLambda(28);
                NetworkConfig nativeCaptcha4 = dependencyContainer.networkConfig;
                return new WebViewWalletBridge(responseHandler, nativeCaptcha4, mfaTokenStore3, nativeHandler, socket2);
        }
    }
}
