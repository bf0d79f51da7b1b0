/*
 * Suspension state for BitmapLoader.loadWithFallback. The fallback function, icon and bitmap
 * fields carry values across suspensions, and resuming re-enters loadWithFallback with null
 * arguments and this object.
 */
package app.widget.quotes2;

import account.model.Icon2;

import android.graphics.Bitmap;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

public final class QuotesBitmapContinuation extends ContinuationImpl {

  public Function2 fallback;
  public Icon2 icon;
  public Bitmap bitmap;
  public Object result;

  public int label;
  public final BitmapLoader bitmapLoader;

  public QuotesBitmapContinuation(BitmapLoader bitmapLoader, Continuation continuation) {
    super(continuation);
    this.bitmapLoader = bitmapLoader;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit is set before the re-entry, and the other label bits are kept.
    this.label |= Integer.MIN_VALUE;
    return this.bitmapLoader.loadWithFallback(null, null, null, null, this);
  }
}
