/*
 * Builds auth and embedded-wallet objects from a single argument, choosing the kind by the id in
 * classId. Id 0 turns an InternalAuthManager into an AuthFacade and creates ComponentFactory
 * instances with ids 1 and 2 along the way. Ids 1 and 2 each take EmbeddedWalletDetails and return
 * a WalletSession or WalletAccount. That result holds one more ComponentFactory, with id 3 or 4,
 * which builds a RpcRequestHandler or SolanaTransactionSigner for the details it later gets. Every
 * nested factory reuses this instance's container and holder, so the whole tree reads from the
 * same shared state.
 */
package app.auth3;

import registry.ServiceRegistry;

import app.config.AppConfigRepository;

import auth.AuthFacade;

import auth2.InternalAuthManager;
import auth2.RealInternalAuthStateRepository;

import sessionadapter.WalletFactoryAdapter;

import app.auth5.AuthWebController;

import logging.Logger;

import oauth.OAuthHandler;


import codec.Codec;

import app.rpc.EmbeddedWalletService;
import app.rpc.EmbeddedWalletDetails;

import app.wallet.sign.WalletAccount;
import app.wallet.sign.SolanaTransactionSigner;

import walletsession.WalletSession;
import app.chain.RpcRequestHandler;

import app.wallet4.WebviewWalletConnector;

public final class ComponentFactory implements H4.c_2 {
    /**
     * Passed unchanged into every nested ComponentFactory and into the ProviderFactory,
     * MfaFactory, WalletServiceProvider and MfaServiceProvider instances; this class never reads
     * its contents itself.
     */
    public final I4.v_2 internalAuthManager;
    public final DependencyContainer registry;
    /**
     * Final, so one instance always builds the same kind of object; any value other than 0 to 3
     * lands in the default branch.
     */
    public final int classId;

    public ComponentFactory(DependencyContainer dependencyContainer, I4.v_2 authHolder, int i) {
        this.classId = i;
        this.registry = dependencyContainer;
        this.internalAuthManager = authHolder;
    }

    /**
     * Casts obj to the type its branch expects, so a wrong argument fails with ClassCastException
     * before anything is built: id 0 needs an InternalAuthManager, every other id an
     * EmbeddedWalletDetails.
     */
    @Override
    public final Object i(Object obj) {
        I4.v_2 authHolder = this.internalAuthManager;
        DependencyContainer dependencyContainer = this.registry;
        switch (this.classId) {
            case 0:
                InternalAuthManager sessionManager = (InternalAuthManager) obj;
                I4.k_2.e(sessionManager, "arg0");
                // Ids 1 and 2 become builders wrapped in adapters. They are not run here; they run
                // later with EmbeddedWalletDetails as their argument.
                ComponentFactory passkeyCallback = new ComponentFactory(dependencyContainer, authHolder, 1);
                WalletFactoryAdapter authMethodHandler = new WalletFactoryAdapter(18, passkeyCallback);
                dependencyContainer.getClass();
                ComponentFactory oauthHandler = new ComponentFactory(dependencyContainer, authHolder, 2);
                WalletFactoryAdapter authMethodRouter = new WalletFactoryAdapter(22, oauthHandler);
                ProviderFactory authProvider = new ProviderFactory(dependencyContainer, authHolder, 18);
                // The wallet service is fetched from the container's cache under a fixed key, with
                // ProviderFactory id 18 handed along as builder; id 3 and the default branch use
                // the same key with other builders, and all three cast the result to
                // EmbeddedWalletService.
                EmbeddedWalletService walletManager = (EmbeddedWalletService) dependencyContainer.cache.d("io.privy.wallet.EmbeddedWalletManager", authProvider);
                AppConfigRepository configService = dependencyContainer.getAppConfigRepository();
                // OAuthHandler gets this logger, and AuthFacade gets another one at
                // sessionSynchronizer, each from a separate createRequestContext call.
                Logger pendingAuthManager = dependencyContainer.createRequestContext();
                RealInternalAuthStateRepository authMethod = dependencyContainer.getInternalAuthStateRepository();
                WebviewWalletConnector webViewProvider = dependencyContainer.getWebViewWalletConnector();
                dependencyContainer.createRequestContext();
                Codec responseParser = new Codec(9);
                AuthWebController networkClient = dependencyContainer.networkConfig;
                // A new OAuthHandler is made on each call, from the same kinds of parts
                // ServiceFactory id 7 uses for the handler it gives InternalAuthManager, so the
                // facade and the manager do not hold the same handler instance.
                OAuthHandler authMethod2 = new OAuthHandler(configService, pendingAuthManager, authMethod, networkClient, webViewProvider, responseParser);
                Logger sessionSynchronizer = dependencyContainer.createRequestContext();
                ProviderFactory authProvider2 = new ProviderFactory(dependencyContainer, authHolder, 19);
                // ProviderFactory ids 19 and 20, and below ServiceFactory id 16 (which yields a
                // DefaultsLambda), go through f6.d_2.e0 and reach AuthFacade as t4.n_2 values.
                t4.n_2 authServiceProvider = f6.d_2.e0(authProvider2);
                ProviderFactory authProvider3 = new ProviderFactory(dependencyContainer, authHolder, 20);
                t4.n_2 sessionManager2 = f6.d_2.e0(authProvider3);
                ServiceFactory storage = new ServiceFactory(dependencyContainer, 16);
                t4.n_2 accessToken = f6.d_2.e0(storage);
                return new AuthFacade(sessionManager, authMethodHandler, authMethodRouter, walletManager, authMethod2, sessionSynchronizer, authServiceProvider, sessionManager2, accessToken);
            case 1:
                EmbeddedWalletDetails walletDetails = (EmbeddedWalletDetails) obj;
                I4.k_2.e(walletDetails, "arg0_");
                // WalletSession is given id 3, which produces a RpcRequestHandler for the
                // details it receives.
                ComponentFactory accessToken2 = new ComponentFactory(dependencyContainer, authHolder, 3);
                ProviderFactory appId = new ProviderFactory(dependencyContainer, authHolder, 26);
                f6.d_2.e0(appId);
                ProviderFactory walletServiceProvider = new ProviderFactory(dependencyContainer, authHolder, 27);
                f6.d_2.e0(walletServiceProvider);
                dependencyContainer.createRequestContext();
                Codec caid = new Codec(27);
                ProviderFactory walletDetailsProvider = new ProviderFactory(dependencyContainer, authHolder, 28);
                f6.d_2.e0(walletDetailsProvider);
                ProviderFactory walletManagerProvider = new ProviderFactory(dependencyContainer, authHolder, 29);
                f6.d_2.e0(walletManagerProvider);
                dependencyContainer.createRequestContext();
                Codec userId = new Codec(29);
                // Both Codecs come from the fixed numbers 27 and 29, the same pair the id 2 branch
                // gives WalletAccount; the details object is passed through unchanged.
                return new WalletSession(walletDetails, accessToken2, caid, userId);
            case 2:
                EmbeddedWalletDetails walletDetails2 = (EmbeddedWalletDetails) obj;
                I4.k_2.e(walletDetails2, "arg0_");
                // WalletAccount is given id 4, which produces a SolanaTransactionSigner for the
                // details it receives.
                ComponentFactory accessToken3 = new ComponentFactory(dependencyContainer, authHolder, 4);
                MfaFactory tokenSource = new MfaFactory(dependencyContainer, authHolder, 14);
                f6.d_2.e0(tokenSource);
                MfaFactory sessionId = new MfaFactory(dependencyContainer, authHolder, 15);
                f6.d_2.e0(sessionId);
                dependencyContainer.createRequestContext();
                Codec caid2 = new Codec(27);
                MfaFactory storage2 = new MfaFactory(dependencyContainer, authHolder, 16);
                f6.d_2.e0(storage2);
                MfaFactory serviceReset = new MfaFactory(dependencyContainer, authHolder, 17);
                f6.d_2.e0(serviceReset);
                dependencyContainer.createRequestContext();
                Codec credentialsProvider = new Codec(29);
                return new WalletAccount(walletDetails2, accessToken3, caid2, credentialsProvider);
            case 3:
                EmbeddedWalletDetails walletDetails3 = (EmbeddedWalletDetails) obj;
                I4.k_2.e(walletDetails3, "arg0__");
                // Unlike ids 1 and 2, this branch creates no nested ComponentFactory, so the chain
                // of factories ends here.
                ServiceRegistry serviceFactory = dependencyContainer.cache;
                WalletServiceProvider serviceCheck = new WalletServiceProvider(dependencyContainer, authHolder, 10);
                EmbeddedWalletService webViewResolver = (EmbeddedWalletService) serviceFactory.d("io.privy.wallet.EmbeddedWalletManager", serviceCheck);
                Logger infoCollector = dependencyContainer.createRequestContext();
                // Each call makes a new handler bound to the given details and a fresh logger.
                return new RpcRequestHandler(walletDetails3, webViewResolver, infoCollector);
            // Reached by id 4 and by any unlisted id. It expects EmbeddedWalletDetails, like ids 1 to 3.
            default:
                EmbeddedWalletDetails walletDetails4 = (EmbeddedWalletDetails) obj;
                I4.k_2.e(walletDetails4, "arg0__");
                ServiceRegistry serviceFactory2 = dependencyContainer.cache;
                MfaServiceProvider serviceCheck2 = new MfaServiceProvider(dependencyContainer, authHolder, 13);
                EmbeddedWalletService webViewResolver2 = (EmbeddedWalletService) serviceFactory2.d("io.privy.wallet.EmbeddedWalletManager", serviceCheck2);
                Logger infoCollector2 = dependencyContainer.createRequestContext();
                // Same shape as id 3, but MfaServiceProvider id 13 is the builder handed to the
                // cache and the result is a SolanaTransactionSigner.
                return new SolanaTransactionSigner(walletDetails4, webViewResolver2, infoCollector2);
        }
    }
}
