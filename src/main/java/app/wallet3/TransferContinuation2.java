/*
 * Resumption state for CrossChainDepositFlow.prepare, carrying three untyped values, a JSONObject
 * and a String; n saves the result, sets the sign bit of label and re-enters prepare with null and
 * this object.
 */
package app.wallet3;

import org.json.JSONObject;

public final class TransferContinuation2 extends z4.c_2 {
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public JSONObject L$3;
   public String L$4;
   public Object result;
   public int label;
   public final CrossChainDepositFlow this$0;

   public TransferContinuation2(CrossChainDepositFlow flow, z4.c_2 completion) {
      super(completion);
      this.this$0 = flow;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.prepare(null, this);
   }
}
