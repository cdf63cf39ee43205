package app.auth3;

import appconfig.AppConfigRepository;

import auth.AuthFacade;

import authinternal.InternalAuthManager;
import authinternal.RealInternalAuthStateRepository;

import clientadapter.WalletClientFactoryAdapter;

import config.NetworkConfig;

import logging.SdkLogger;

import oauth.OAuthHandler;

import sessionadapter.WalletFactoryAdapter;

import support.ProviderLambda;

import wallet.EmbeddedWalletManager;
import wallet.WalletDetails;

import walletclient.WalletClient;
import walletclient.WalletClientProvider;

import walletsession.WalletSession;
import walletsession.WalletSessionProvider;

import webview.WebViewWalletConnector;

/**
 * Single-argument factory. Each id casts obj to a different type, so the wrong argument fails with
 * ClassCastException. Every id passes the same holder down to the factories it creates.
 */
public final class ComponentFactory implements H4.c_2 {
    public final I4.v_2 internalAuthManager;
    public final DependencyContainer registry;
    public final int classId;

    public ComponentFactory(DependencyContainer dependencyContainer, I4.v_2 authHolder, int i) {
        this.classId = i;
        this.registry = dependencyContainer;
        this.internalAuthManager = authHolder;
    }

    @Override
    public final Object i(Object obj) {
        I4.v_2 authHolder = this.internalAuthManager;
        DependencyContainer dependencyContainer = this.registry;
        switch (this.classId) {
            case 0:
                // Id 0 expects the manager itself as its argument, not the holder.
                InternalAuthManager sessionManager = (InternalAuthManager) obj;
                I4.k_2.e(sessionManager, "arg0");
                // Ids 1 and 2 become builders wrapped in adapters. They are not run here; they run
                // later with WalletDetails as their argument.
                ComponentFactory passkeyCallback = new ComponentFactory(dependencyContainer, authHolder, 1);
                WalletFactoryAdapter authMethodHandler = new WalletFactoryAdapter(18, passkeyCallback);
                dependencyContainer.getClass();
                ComponentFactory oauthHandler = new ComponentFactory(dependencyContainer, authHolder, 2);
                WalletClientFactoryAdapter authMethodRouter = new WalletClientFactoryAdapter(22, oauthHandler);
                SessionServiceProvider authProvider = new SessionServiceProvider(dependencyContainer, authHolder, 18);
                // The same key string is used in ids 3 and 4, each with a different builder. All
                // three therefore name one cache entry.
                EmbeddedWalletManager walletManager = (EmbeddedWalletManager) dependencyContainer.cache.d("io.privy.wallet.EmbeddedWalletManager", authProvider);
                AppConfigRepository configService = dependencyContainer.getAppConfigRepository();
                SdkLogger pendingAuthManager = dependencyContainer.createRequestContext();
                RealInternalAuthStateRepository authMethod = dependencyContainer.getInternalAuthStateRepository();
                WebViewWalletConnector webViewProvider = dependencyContainer.getWebViewWalletConnector();
                dependencyContainer.createRequestContext();
                ProviderLambda responseParser = new ProviderLambda(9);
                NetworkConfig networkClient = dependencyContainer.networkConfig;
                OAuthHandler authMethod2 = new OAuthHandler(configService, pendingAuthManager, authMethod, networkClient, webViewProvider, responseParser);
                SdkLogger sessionSynchronizer = dependencyContainer.createRequestContext();
                SessionServiceProvider authProvider2 = new SessionServiceProvider(dependencyContainer, authHolder, 19);
                t4.n_2 authServiceProvider = f6.d_2.e0(authProvider2);
                SessionServiceProvider authProvider3 = new SessionServiceProvider(dependencyContainer, authHolder, 20);
                t4.n_2 sessionManager2 = f6.d_2.e0(authProvider3);
                ServiceFactory storage = new ServiceFactory(dependencyContainer, 16);
                t4.n_2 accessToken = f6.d_2.e0(storage);
                return new AuthFacade(sessionManager, authMethodHandler, authMethodRouter, walletManager, authMethod2, sessionSynchronizer, authServiceProvider, sessionManager2, accessToken);
            case 1:
                WalletDetails walletDetails = (WalletDetails) obj;
                I4.k_2.e(walletDetails, "arg0_");
                // WalletSession is given id 3, which produces a WalletSessionProvider for the
                // details it receives.
                ComponentFactory accessToken2 = new ComponentFactory(dependencyContainer, authHolder, 3);
                SessionServiceProvider appId = new SessionServiceProvider(dependencyContainer, authHolder, 26);
                f6.d_2.e0(appId);
                SessionServiceProvider walletServiceProvider = new SessionServiceProvider(dependencyContainer, authHolder, 27);
                f6.d_2.e0(walletServiceProvider);
                dependencyContainer.createRequestContext();
                ProviderLambda caid = new ProviderLambda(27);
                SessionServiceProvider walletDetailsProvider = new SessionServiceProvider(dependencyContainer, authHolder, 28);
                f6.d_2.e0(walletDetailsProvider);
                SessionServiceProvider walletManagerProvider = new SessionServiceProvider(dependencyContainer, authHolder, 29);
                f6.d_2.e0(walletManagerProvider);
                dependencyContainer.createRequestContext();
                ProviderLambda userId = new ProviderLambda(29);
                return new WalletSession(walletDetails, accessToken2, caid, userId);
            case 2:
                WalletDetails walletDetails2 = (WalletDetails) obj;
                I4.k_2.e(walletDetails2, "arg0_");
                // WalletClient is given id 4, which produces a WalletClientProvider for the
                // details it receives.
                ComponentFactory accessToken3 = new ComponentFactory(dependencyContainer, authHolder, 4);
                ClientServiceProvider tokenSource = new ClientServiceProvider(dependencyContainer, authHolder, 14);
                f6.d_2.e0(tokenSource);
                ClientServiceProvider sessionId = new ClientServiceProvider(dependencyContainer, authHolder, 15);
                f6.d_2.e0(sessionId);
                dependencyContainer.createRequestContext();
                ProviderLambda caid2 = new ProviderLambda(27);
                ClientServiceProvider storage2 = new ClientServiceProvider(dependencyContainer, authHolder, 16);
                f6.d_2.e0(storage2);
                ClientServiceProvider serviceReset = new ClientServiceProvider(dependencyContainer, authHolder, 17);
                f6.d_2.e0(serviceReset);
                dependencyContainer.createRequestContext();
                ProviderLambda credentialsProvider = new ProviderLambda(29);
                return new WalletClient(walletDetails2, accessToken3, caid2, credentialsProvider);
            case 3:
                WalletDetails walletDetails3 = (WalletDetails) obj;
                I4.k_2.e(walletDetails3, "arg0__");
                u.a_2 serviceFactory = dependencyContainer.cache;
                WalletServiceProvider serviceCheck = new WalletServiceProvider(dependencyContainer, authHolder, 10);
                // Looks up the wallet manager under the key that id 0 also uses, here with
                // WalletServiceProvider 10 as builder.
                EmbeddedWalletManager webViewResolver = (EmbeddedWalletManager) serviceFactory.d("io.privy.wallet.EmbeddedWalletManager", serviceCheck);
                SdkLogger infoCollector = dependencyContainer.createRequestContext();
                return new WalletSessionProvider(walletDetails3, webViewResolver, infoCollector);
            // Reached by id 4 and by any unlisted id. It expects WalletDetails, like ids 1 to 3.
            default:
                WalletDetails walletDetails4 = (WalletDetails) obj;
                I4.k_2.e(walletDetails4, "arg0__");
                u.a_2 serviceFactory2 = dependencyContainer.cache;
                MfaServiceProvider serviceCheck2 = new MfaServiceProvider(dependencyContainer, authHolder, 13);
                EmbeddedWalletManager webViewResolver2 = (EmbeddedWalletManager) serviceFactory2.d("io.privy.wallet.EmbeddedWalletManager", serviceCheck2);
                SdkLogger infoCollector2 = dependencyContainer.createRequestContext();
                return new WalletClientProvider(walletDetails4, webViewResolver2, infoCollector2);
        }
    }
}
