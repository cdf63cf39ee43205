package app.wallet3;

public final class CodeVerifyContinuation extends z4.c_2 {
   public String firstValue;
   public String secondValue;
   public Object result;
   public int label;
   public final ActivityRecords controller;

   public CodeVerifyContinuation(ActivityRecords controller, z4.c_2 completion) {
      super(completion);
      this.controller = controller;
   }

   @Override
   public final Object n(Object result) {
      this.result = result;
      // The sign bit marks the resume. wasHandoffAttempted then receives null arguments plus this frame.
      this.label |= Integer.MIN_VALUE;
      return this.controller.wasHandoffAttempted(null, null, null, this);
   }
}
