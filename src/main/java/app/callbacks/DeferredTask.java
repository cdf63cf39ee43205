/*
 * Runs one of four deferred actions chosen by kind: delivering a handler holder to an Ethereum
 * intent, queueing a wallet success result, applying a long-keyed array to a range set, or passing
 * a loaded typeface to a font callback.
 */
package app.callbacks;

import async.EthereumIntent;

import android.graphics.Typeface;
import android.util.LongSparseArray;

import results.ResultCallback;
import results.ResultDispatcher;
import results.WalletSuccess;

import ranges.RangeSet;

import fonts.FontCallback;

import rangeutil.RangeUtils;

public final class DeferredTask implements Runnable {
  public final Object argument;

  public final int kind;

  public final Object target;

  public DeferredTask(int kind, Object target, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void run() {
    Object object = this.target;
    Object object1 = this.argument;
    // Target and argument must match the kind; otherwise the casts throw ClassCastException when
    // run executes, not when the task is built.
    switch (this.kind) {
      default:
        // Any kind other than 0, 1 or 2, for example 3, lands here.
        Typeface typeface = (Typeface)object1;
        ((FontCallback)object).onFontLoaded(typeface);
        return;
      case 2:
        RangeUtils.applyRanges((RangeSet)object, (LongSparseArray)object1);
        return;
      case 1:
        ResultDispatcher resultDispatcher = (ResultDispatcher)object;
        WalletSuccess walletSuccess = (WalletSuccess)object1;
        int i = ResultDispatcher.REQUEST_CODE;
        ResultCallback resultCallback = new ResultCallback(walletSuccess, resultDispatcher);
        resultDispatcher.queue.enqueue(resultCallback);
        return;
      case 0:
        // Kind 0 breaks out so that the delivery after the switch runs.
        break;
    } 
    ((EthereumIntent)object).deliver((HandlerHolder)object1);
  }
}
