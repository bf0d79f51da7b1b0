/*
 * Suspension state for BitmapLoader.requestBitmap that keeps the url between steps; resuming
 * re-enters requestBitmap with this object.
 */
package app.widget.quotes2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuotesStringContinuation extends ContinuationImpl {
  public String url;
  public Object result;
  public int label;
  public final BitmapLoader bitmapLoader;

  public QuotesStringContinuation(BitmapLoader bitmapLoader, ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.bitmapLoader = bitmapLoader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    // The cast types the null as a String, so the call binds to the requestBitmap that takes a
    // String.
    return this.bitmapLoader.requestBitmap((String) null, this);
  }
}
