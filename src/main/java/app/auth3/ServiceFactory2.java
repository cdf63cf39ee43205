/*
 * Builds MFA token repositories, MFA managers and internal auth managers for the dependency
 * container, choosing the recipe from an integer selector fixed at construction. Some selectors
 * construct a new object on every get call. Others go through the container's registry under a key
 * string, so only the first provider to reach a key decides the stored instance. New repositories
 * receive their nested provider wrapped by LazyFactory.create, and every nested provider gets the
 * same container and parent.
 */
package app.auth3;

import auth2.InternalAuthManager;

import functions.Provider2;

import lazy.LazyFactory;

import mfa.MfaManager;

import mfastorage.MfaTokenRepository;

import runtime.NullChecks;

public final class ServiceFactory2 implements Provider2 {
  /**
   * Supplies the registry, the shared auth session store and the factory methods that the cases
   * call.
   */
  public final DependencyContainer container;

  /**
   * Only passed unchanged into each nested provider; this class does not otherwise use it.
   */
  public final I4.v_2 parent;

  /**
   * Values 0 to 22 have their own cases; any other value, such as 23 or -1, falls to the default
   * branch.
   */
  public final int selector;

  public ServiceFactory2(DependencyContainer container, I4.v_2 parent, int selector) {
    this.selector = selector;
    this.container = container;
    this.parent = parent;
  }

  // The selector picks which dependency this provider builds.
  @Override
  public final Object get() {
    // Worked example: new ServiceFactory2(container, parent, 20).get() takes case 20 and returns a
    // fresh MfaTokenRepository whose lazy part wraps MfaTokenStoreProvider selector 18. Case 0
    // hands exactly such a selector-20 provider to the registry, so if case 0 reaches that key
    // first, this is the provider the registry may invoke.
    switch (this.selector) {
      case 0: {
        DependencyContainer container = this.container;
        // Cases 0, 4, 5, 10 and 13 share the MfaTokenRepository key. Whichever runs first
        // decides the stored instance, and later cases get that one whatever nested provider they
        // pass.
        MfaTokenRepository repository = (MfaTokenRepository)container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceFactory2(container, this.parent, 20));
        NullChecks.checkNotNull(repository, "$receiver");
        return repository;
      }
      case 1: {
        DependencyContainer container = this.container;
        // Cases 1, 2, 3, 9, 19, 20 and the default all build a new repository per call from the
        // container's shared auth session store and a new lazy dispatcher. They differ only in the
        // nested provider type and selector in the third argument.
        return new MfaTokenRepository(container.getAuthSessionStore(), container.getLazyDispatcher(), LazyFactory.create(new ServiceProviderFactory(container, this.parent, 11)));
      }
      case 2: {
        DependencyContainer container = this.container;
        return new MfaTokenRepository(container.getAuthSessionStore(), container.getLazyDispatcher(), LazyFactory.create(new ServiceProviderFactory(container, this.parent, 19)));
      }
      case 3: {
        DependencyContainer container = this.container;
        return new MfaTokenRepository(container.getAuthSessionStore(), container.getLazyDispatcher(), LazyFactory.create(new ServiceFactory2(container, this.parent, 11)));
      }
      case 4: {
        DependencyContainer container = this.container;
        MfaTokenRepository repository = (MfaTokenRepository)container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new ServiceProviderFactory(container, this.parent, 14));
        NullChecks.checkNotNull(repository, "$receiver");
        return repository;
      }
      case 5: {
        DependencyContainer container = this.container;
        MfaTokenRepository repository = (MfaTokenRepository)container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaTokenStoreProvider(container, this.parent, 11));
        NullChecks.checkNotNull(repository, "$receiver");
        return repository;
      }
      case 6:
        // Cases 6, 7, 8, 11, 14, 16, 18, 21 and 22 all use the same key as
        // DependencyContainer.getInternalAuthManager, so they return one shared instance; the
        // supplier number only counts while that key is still empty.
        return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.parent, 20));
      case 7:
        return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.parent, 5));
      case 8:
        return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.parent, 29));
      case 9: {
        DependencyContainer container = this.container;
        return new MfaTokenRepository(container.getAuthSessionStore(), container.getLazyDispatcher(), LazyFactory.create(new MfaTokenStoreProvider(container, this.parent, 20)));
      }
      case 10: {
        DependencyContainer container = this.container;
        MfaTokenRepository repository = (MfaTokenRepository)container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaTokenStoreProvider(container, this.parent, 15));
        NullChecks.checkNotNull(repository, "$receiver");
        return repository;
      }
      case 11:
        return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.parent, 0));
      case 12: {
        DependencyContainer container = this.container;
        I4.v_2 parent = this.parent;
        // Not cached: each call returns a new MfaManager with the container's AuthStateListener, a
        // new Logger and two lazy providers, selectors 25 and 26.
        return new MfaManager(container.sessionStore, container.createRequestContext(), LazyFactory.create(new ServiceProviderFactory(container, parent, 25)), LazyFactory.create(new ServiceProviderFactory(container, parent, 26)));
      }
      case 13: {
        DependencyContainer container = this.container;
        MfaTokenRepository repository = (MfaTokenRepository)container.cache.getOrCreate("io.privy.auth.mfa.storage.RealMfaTokenRepository", new MfaTokenStoreProvider(container, this.parent, 26));
        NullChecks.checkNotNull(repository, "$receiver");
        return repository;
      }
      case 14:
        return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.parent, 21));
      case 15: {
        DependencyContainer container = this.container;
        // Cases 15 and 17 use the MfaTokenRepository key, not MfaTokenRepository, so they are
        // cached apart from cases 0, 4, 5, 10 and 13. They also skip the null check.
        return (MfaTokenRepository)container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaTokenStoreProvider(container, this.parent, 28));
      }
      case 16:
        return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.parent, 10));
      case 17: {
        DependencyContainer container = this.container;
        // Shares its key with case 15, so the selector-13 provider is used only if case 15 has not
        // filled the key first.
        return (MfaTokenRepository)container.cache.getOrCreate("io.privy.auth.mfa.storage.MfaTokenRepository", new MfaTokenStoreProvider(container, this.parent, 13));
      }
      case 18:
        return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.parent, 19));
      case 19: {
        DependencyContainer container = this.container;
        return new MfaTokenRepository(container.getAuthSessionStore(), container.getLazyDispatcher(), LazyFactory.create(new MfaTokenStoreProvider(container, this.parent, 12)));
      }
      case 20: {
        DependencyContainer container = this.container;
        return new MfaTokenRepository(container.getAuthSessionStore(), container.getLazyDispatcher(), LazyFactory.create(new MfaTokenStoreProvider(container, this.parent, 18)));
      }
      case 21:
        return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.parent, 4));
      case 22:
        return (InternalAuthManager)this.container.cache.getOrCreate("io.privy.auth.`internal`.InternalAuthManager", new InternalAuthManagerSupplier(this.parent, 7));
      default: {
        DependencyContainer container = this.container;
        // Reached for any selector outside 0 to 22; it builds like case 20 but with
        // MfaTokenStoreProvider selector 5.
        return new MfaTokenRepository(container.getAuthSessionStore(), container.getLazyDispatcher(), LazyFactory.create(new MfaTokenStoreProvider(container, this.parent, 5)));
      }
    }
  }
}
