/*
 * Handler on the default HandlerConfig whose volatile _preHandler field initially refers to the
 * instance itself.
 */
package app.callbacks;

import async.HandlerConfig;
import async.PreHandler;

import elements.HandlerBase;

public final class ScopedHandler extends HandlerBase implements PreHandler {
  private volatile Object _preHandler = this;

  public ScopedHandler() {
    super(HandlerConfig.DEFAULT);
  }
}
