package app.wallet3;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds openTool's saved locals, including one long, between suspensions.
 */
public final class ResumableToolCall extends ContinuationImpl {
   public ToolKind L$0;
   public Object L$1;
   public List L$2;
   public String L$3;
   public long J$0;
   public Object result;
   public int state;
   public final ActivityRecords store;

   public ResumableToolCall(ActivityRecords store, ContinuationImpl completion) {
      super(completion);
      this.store = store;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit in state marks a resumption, so openTool ignores its null arguments.
      this.state |= Integer.MIN_VALUE;
      return this.store.openTool(null, null, null, this);
   }
}
