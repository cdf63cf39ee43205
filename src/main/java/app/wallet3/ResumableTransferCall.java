/*
 * Continuation frame for AccountController.transfer. Across suspensions it keeps the NativeTool, a
 * TaskLock reference, an AccountSnapshot, a list, a string and one long. On resume it saves the
 * result, sets the sign bit of label and calls transfer again with null and this frame.
 */
package app.wallet3;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import locking.TaskLock;

public final class ResumableTransferCall extends ContinuationImpl {
   public NativeTool L$0;
   public TaskLock L$1;
   public Object L$2;
   public Object L$3;
   public Object L$4;
   public List L$5;
   public String L$6;
   public AccountSnapshot L$7;
   public AccountController L$8;
   public long J$0;
   public int label;
   public Object result;
   public final AccountController repository;

   public ResumableTransferCall(AccountController repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.transfer(null, this);
   }
}
