/*
 * Suspension state for the static BitmapLoader.loadBitmaps, holding the current iterator and url
 * between steps. Resuming re-enters loadBitmaps with the stored loader, a null argument and this
 * object.
 */
package app.widget.quotes2;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuotesIteratorContinuation extends ContinuationImpl {
  public Iterator iterator;
  public String url;
  public Object result;
  public int label;
  public final BitmapLoader bitmapLoader;

  public QuotesIteratorContinuation(BitmapLoader bitmapLoader, ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.bitmapLoader = bitmapLoader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return BitmapLoader.loadBitmaps(this.bitmapLoader, null, this);
  }
}
