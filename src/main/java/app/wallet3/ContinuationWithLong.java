package app.wallet3;

public final class ContinuationWithLong extends z4.c_2 {
  public Object L$0;
  public Object L$1;
  public Object L$2;
  public Labeled L$3;
  public long J$0;
  public Object result;
  public int R;
  public final ActivityRecords this$0;

  public ContinuationWithLong(ActivityRecords controller, z4.c_2 continuation) {
    super(continuation);
    this.this$0 = controller;
  }

  @Override
  public final Object n(Object object) {
    this.result = object;
    // OR keeps the existing bits of R, so 2 becomes Integer.MIN_VALUE | 2 before refreshStatus is
    // re-entered.
    this.R |= Integer.MIN_VALUE;
    return this.this$0.refreshStatus(null, this);
  }
}
