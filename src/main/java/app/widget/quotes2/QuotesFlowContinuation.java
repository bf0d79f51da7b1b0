/*
 * Suspension state for BitmapLoader.fetchBitmapPair that keeps a firstBitmap holder between steps.
 * Resuming stores the result and calls fetchBitmapPair again with nulls and this object.
 */
package app.widget.quotes2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuotesFlowContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public f80.e0_2 firstBitmap;
  public final BitmapLoader bitmapLoader;

  public QuotesFlowContinuation(BitmapLoader bitmapLoader, Continuation continuation) {
    super(continuation);
    this.bitmapLoader = bitmapLoader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Only the sign bit is added to label.
    this.label |= Integer.MIN_VALUE;
    return this.bitmapLoader.fetchBitmapPair(null, null, null, this);
  }
}
