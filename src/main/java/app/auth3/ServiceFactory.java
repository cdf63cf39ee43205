/*
 * Builds one container service per call of b(), choosing it by the id in classId; nothing is
 * passed in, and every part comes from the container's fields, getters or cache. Many ids get a
 * dependency by handing a key string and another ServiceFactory to the container's cache, which
 * links ids into chains: 8 then 10 then 19, 13 then 0 then 11, and 5 then 12 then 22. Id 7
 * assembles the InternalAuthManager and gives it a ComponentFactory of id 0 bound to a holder that
 * is filled only after construction. Ids 2, 21 and 22 each build a DataStore from the Android
 * context.
 */
package app.auth3;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;
import app.solana.TransactionSigner;
import io.ktor.client.HttpClient;
import network.KtorClients;
import persistence.EmptyPreferences;
import persistence.PreferenceStores;

import analytics.AnalyticsClient;
import analytics.ClientAnalyticsIdRepository;

import analyticsstore.ClientAnalyticsIdDataStoreHolder;
import analyticsstore.RealClientAnalyticsIdDataStore;

import api.AuthApi;

import app.config.AppConfigRepository;

import app.auth.RefreshLock;
import auth.RealAuthRefreshService;

import auth2.InternalAuthManager;
import auth2.RealInternalAuthStateRepository;

import app.jwt.JwtParser;

import app.auth5.AuthWebController;


import encryption.TinkDataEncryptor;

import logging.Logger;

import app.wallet3.AuthStateListener;
import mfa.MfaManager;

import mfastorage.MfaTokenRepository;

import config.Environment;
import network.KtorProvider;
import network.NetworkClient;

import oauth.OAuthHandler;

import persistence.AuthSessionDataStoreHolder;
import persistence.DataStoreFileProducer;
import persistence.ProduceFileLambda;
import persistence.RealAuthSessionDataStore;

import codec.Codec;

import transport.DefaultsLambda;

import wallet.WalletApi;

import app.wallet2.WebViewWalletCreator;

import app.crypto.UserSignerKeyDataStoreHolder;

import app.wallet4.WebViewWalletSigner;
import app.wallet4.WebviewWalletConnector;




/**
 * Id 7 is the only branch that creates a ComponentFactory and the only place a shared holder
 * enters this class.
 */
public final class ServiceFactory implements H4.a_2 {
    public final DependencyContainer registry;
    public final int classId;

    /**
     * No validation: every branch dereferences the container, so a null one fails with
     * NullPointerException on the first b() call.
     */
    public ServiceFactory(DependencyContainer dependencyContainer, int i) {
        this.classId = i;
        this.registry = dependencyContainer;
    }

    /**
     * Keeps no result of its own; every call runs its branch again, and objects are shared only
     * where the container's getters, fields or cache hand back the same one.
     */
    @Override
    public final Object b() {
        DependencyContainer dependencyContainer = this.registry;
        int i = this.classId;
        // Ids 0 to 24 are explicit. Any other id, for example 25 or -1, builds the
        // WebViewWalletSigner in default.
        switch (i) {
            case 0:
                // Hands the cache id 11, which builds an MfaTokenRepository; id 13 reaches this
                // branch under a second key, so two keys lead to one builder.
                MfaTokenRepository store = (MfaTokenRepository) dependencyContainer.cache.d("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory(dependencyContainer, 11));
                I4.k_2.e(store, "$receiver");
                return store;
            case 1:
                dependencyContainer.getClass();
                ServiceFactory mfaManagerFactory = new ServiceFactory(dependencyContainer, 9);
                MfaManager mfaManager = (MfaManager) dependencyContainer.cache.d("io.privy.auth.mfa.RealMfaManager", mfaManagerFactory);
                I4.k_2.e(mfaManager, "$receiver");
                return mfaManager;
            case 2:
                Context context = dependencyContainer.context;
                // Ids 2, 21 and 22 share this shape: a file producer bound to the context, a
                // corruption handler around an EmptyPreferences, then PreferenceStores.create;
                // only the numbers passed in differ.
                DataStoreFileProducer storageProvider = new DataStoreFileProducer(context, 1);
                EmptyPreferences retentionRunner = new EmptyPreferences(4);
                ReplaceFileCorruptionHandler registry = new ReplaceFileCorruptionHandler(retentionRunner);
                ProduceFileLambda storageHandler = new ProduceFileLambda(8, storageProvider);
                DataStore storage = PreferenceStores.create(registry, storageHandler);
                return new UserSignerKeyDataStoreHolder(storage);
            case 3:
                Context context2 = dependencyContainer.context;
                Logger logger2 = dependencyContainer.createRequestContext();
                return new TinkDataEncryptor(context2, logger2);
            case 4:
                Environment networkHandler = dependencyContainer.networkClient;
                Logger logger3 = dependencyContainer.createRequestContext();
                String appId = dependencyContainer.appId;
                String clientId = dependencyContainer.clientId;
                String sdkVersion = dependencyContainer.packageName;
                // The third string given to the client is the container's packageName, held in the
                // local sdkVersion; the base URL comes from networkConfig.apiBaseUrl().
                HttpClient client = KtorClients.create(dependencyContainer.networkConfig.apiBaseUrl(), appId, clientId, sdkVersion, logger3);
                return new KtorProvider(client);
            case 5:
                RealClientAnalyticsIdDataStore identityStore = (RealClientAnalyticsIdDataStore) dependencyContainer.cache.d("io.privy.analytics.persistence.RealClientAnalyticsIdDataStore", new ServiceFactory(dependencyContainer, 12));
                I4.k_2.e(identityStore, "$receiver");
                return new ClientAnalyticsIdRepository(identityStore);
            case 6:
                NetworkClient networkHandler2 = dependencyContainer.getNetworkClient();
                Logger logger4 = dependencyContainer.createRequestContext();
                // Unlike id 5, this takes the id repository from a container getter instead of
                // building one.
                ClientAnalyticsIdRepository idStore = dependencyContainer.getClientAnalyticsIdRepository();
                I4.k_2.e(idStore, "clientAnalyticsIdRepository");
                return new AnalyticsClient(networkHandler2, logger4, idStore);
            case 7:
                // Filled in once the manager exists; the factories created below read it later.
                I4.v_2 ref = new I4.v_2();
                // The auth API is requested here and again inside id 14, which this branch reaches
                // through the cache for the refresh service.
                AuthApi authApi = dependencyContainer.createAuthApi();
                ServiceFactory serviceFactory = new ServiceFactory(dependencyContainer, 8);
                // This state repository comes through id 8; a second one, from the container
                // getter, goes to the OAuthHandler below, and whether both are one object depends
                // on the container.
                RealInternalAuthStateRepository sdkConfigController = (RealInternalAuthStateRepository) dependencyContainer.cache.d("io.privy.auth.`internal`.RealInternalAuthStateRepository", serviceFactory);
                I4.k_2.e(sdkConfigController, "real");
                Logger webController = dependencyContainer.createRequestContext();
                JwtParser socket = new JwtParser();
                ServiceFactory webViewConfig = new ServiceFactory(dependencyContainer, 14);
                RealAuthRefreshService sessionManager = (RealAuthRefreshService) dependencyContainer.cache.d("io.privy.auth.RealAuthRefreshService", webViewConfig);
                I4.k_2.e(sessionManager, "real");
                AppConfigRepository appConfigRepository = dependencyContainer.getAppConfigRepository();
                Logger mfaTokenStore = dependencyContainer.createRequestContext();
                RealInternalAuthStateRepository sdkConfigRepository = dependencyContainer.getInternalAuthStateRepository();
                WebviewWalletConnector pin = dependencyContainer.getWebViewWalletConnector();
                dependencyContainer.createRequestContext();
                Codec migrationHandler = new Codec(9);
                AuthWebController nativeCaptcha = dependencyContainer.networkConfig;
                OAuthHandler nativePin = new OAuthHandler(appConfigRepository, mfaTokenStore, sdkConfigRepository, nativeCaptcha, pin, migrationHandler);
                dependencyContainer.createRequestContext();
                Codec jwtVerifier = new Codec(9);
                // The factory stores the holder, not the manager, so it can be created and handed
                // to the constructor while the holder is still empty.
                ComponentFactory mfaProvider = new ComponentFactory(dependencyContainer, ref, 0);
                RefreshLock redirectHandler = dependencyContainer.cryptoProvider;
                InternalAuthManager internalAuthManagerRef = new InternalAuthManager(authApi, sdkConfigController, webController, socket, sessionManager, redirectHandler, nativePin, jwtVerifier, mfaProvider);
                // Assigned only after the constructor returns: anything that reads this holder
                // during construction finds it unset.
                ref.i = internalAuthManagerRef;
                return internalAuthManagerRef;
            case 8:
                RealAuthSessionDataStore authSessionDataStore = (RealAuthSessionDataStore) dependencyContainer.cache.d("io.privy.auth.persistence.AuthSessionDataStore", new ServiceFactory(dependencyContainer, 10));
                // Id 8 asks for the data store with id 10 as builder, and id 10 asks again under a
                // second key with id 19, which wraps the container's session store holder.
                return new RealInternalAuthStateRepository(authSessionDataStore);
            case 9:
                AuthStateListener authSessionRepository = dependencyContainer.sessionStore;
                Logger logger5 = dependencyContainer.createRequestContext();
                // Both extra dependencies go through f6.d_2.e0: id 17 for the InternalAuthManager
                // from the container, id 13 for the MfaTokenRepository.
                t4.n_2 sdkConfigHandler = f6.d_2.e0(new ServiceFactory(dependencyContainer, 17));
                t4.n_2 sessionRepository = f6.d_2.e0(new ServiceFactory(dependencyContainer, 13));
                return new MfaManager(authSessionRepository, logger5, sdkConfigHandler, sessionRepository);
            case 10:
                RealAuthSessionDataStore authSessionDataStore2 = (RealAuthSessionDataStore) dependencyContainer.cache.d("io.privy.auth.persistence.RealAuthSessionDataStore", new ServiceFactory(dependencyContainer, 19));
                I4.k_2.e(authSessionDataStore2, "$receiver");
                return authSessionDataStore2;
            case 11:
                // Combines the session store holder, the container's dispatcher value and, through
                // f6.d_2.e0, the manager from id 17.
                AuthSessionDataStoreHolder sessionRepository2 = dependencyContainer.getAuthSessionStore();
                t4.n_2 store2 = dependencyContainer.getLazyDispatcher();
                t4.n_2 mfaTokenStore2 = f6.d_2.e0(new ServiceFactory(dependencyContainer, 17));
                return new MfaTokenRepository(sessionRepository2, store2, mfaTokenStore2);
            case 12:
                ClientAnalyticsIdDataStoreHolder handler = (ClientAnalyticsIdDataStoreHolder) dependencyContainer.cache.d("io.privy.analytics.persistence.ClientAnalyticsIdDataStoreHolder", new ServiceFactory(dependencyContainer, 22));
                return new RealClientAnalyticsIdDataStore(handler);
            case 13:
                dependencyContainer.getClass();
                ServiceFactory serviceFactory2 = new ServiceFactory(dependencyContainer, 0);
                // Resolves through id 0, which uses id 11. The result is cast to
                // MfaTokenRepository, so a different type under this key fails here.
                return (MfaTokenRepository) dependencyContainer.cache.d("io.privy.auth.mfa.storage.MfaTokenRepository", serviceFactory2);
            case 14:
                AuthApi authApi2 = dependencyContainer.createAuthApi();
                Logger refreshToken = dependencyContainer.createRequestContext();
                return new RealAuthRefreshService(authApi2, refreshToken);
            case 15:
                AuthWebController networkHandler3 = dependencyContainer.networkConfig;
                Logger sdkConfigHandler2 = dependencyContainer.createRequestContext();
                RealInternalAuthStateRepository sdkConfigRepository2 = dependencyContainer.getInternalAuthStateRepository();
                return new WebviewWalletConnector(networkHandler3, sdkConfigHandler2, sdkConfigRepository2);
            case 16:
                dependencyContainer.getClass();
                DefaultsLambda transportHandler = new DefaultsLambda(2);
                // Uses nothing from the container apart from the getClass call; ComponentFactory
                // id 0 passes this DefaultsLambda into AuthFacade.
                return transportHandler;
            case 17:
                // Goes through the container getter rather than building a new manager with id 7,
                // so any reuse is decided by the container.
                return dependencyContainer.getInternalAuthManager();
            case 18:
                NetworkClient internalAuthManager = dependencyContainer.getNetworkClient();
                Logger initialScopes = dependencyContainer.createRequestContext();
                String str2 = dependencyContainer.appId;
                // Argument order is logger, network client, app id; WalletApi in id 24 takes the
                // same order.
                return new AppConfigRepository(initialScopes, internalAuthManager, str2);
            case 19:
                AuthSessionDataStoreHolder cryptoProvider = dependencyContainer.getAuthSessionStore();
                DefaultsLambda cryptoHandler = new DefaultsLambda(1);
                return new RealAuthSessionDataStore(cryptoProvider);
            case 20:
                // Returns the container's field itself, so every caller of id 20 gets that same
                // instance for as long as the field is unchanged.
                return dependencyContainer.networkConfig;
            case 21:
                Context context3 = dependencyContainer.context;
                EmptyPreferences callbackHandler = new EmptyPreferences(7);
                ReplaceFileCorruptionHandler handlerProvider = new ReplaceFileCorruptionHandler(callbackHandler);
                DataStoreFileProducer handlerFactory = new DataStoreFileProducer(context3, 0);
                DataStore fallbackProvider = PreferenceStores.create(handlerProvider, new ProduceFileLambda(0, handlerFactory));
                return new AuthSessionDataStoreHolder(fallbackProvider);
            case 22:
                Context context4 = dependencyContainer.context;
                EmptyPreferences ref2 = new EmptyPreferences(2);
                ReplaceFileCorruptionHandler registry2 = new ReplaceFileCorruptionHandler(ref2);
                DataStoreFileProducer storageProvider2 = new DataStoreFileProducer(context4, 2);
                DataStore storage2 = PreferenceStores.create(registry2, new ProduceFileLambda(13, storageProvider2));
                return new ClientAnalyticsIdDataStoreHolder(storage2);
            case 23:
                AuthWebController networkHandler4 = dependencyContainer.networkConfig;
                Logger initialScopes2 = dependencyContainer.createRequestContext();
                WebviewWalletConnector nativeCaptcha2 = dependencyContainer.getWebViewWalletConnector();
                return new WebViewWalletCreator(networkHandler4, initialScopes2, nativeCaptcha2);
            case 24:
                NetworkClient nativeCaptcha3 = dependencyContainer.getNetworkClient();
                Logger sessionManager2 = dependencyContainer.createRequestContext();
                String str3 = dependencyContainer.appId;
                return new WalletApi(sessionManager2, nativeCaptcha3, str3);
            default:
                // The signer gets the connector, networkConfig, one logger, a TransactionSigner
                // with a second logger, and the container's Environment field networkClient rather
                // than the NetworkClient from getNetworkClient.
                WebviewWalletConnector responseHandler = dependencyContainer.getWebViewWalletConnector();
                Logger mfaTokenStore3 = dependencyContainer.createRequestContext();
                Logger tokenStore2 = dependencyContainer.createRequestContext();
                TransactionSigner nativeHandler = new TransactionSigner(tokenStore2);
                dependencyContainer.getNetworkClient();
                dependencyContainer.createRequestContext();
                Codec socket2 = new Codec(28);
                AuthWebController nativeCaptcha4 = dependencyContainer.networkConfig;
                return new WebViewWalletSigner(responseHandler, nativeCaptcha4, mfaTokenStore3, nativeHandler, dependencyContainer.networkClient);
        }
    }
}
