/*
 * Holds the locals of QuotesGlanceWidget.provideGlance across suspensions, including the contexts,
 * flows, session, store, snapshot and bitmap loader. Resuming stores the result, flags label and
 * re-enters provideGlance with this object.
 */
package app.widget.quotes2;

import android.content.Context;

import app.gateway.QuotesSessionState;
import app.store.StringSetStore;

import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuotesDataContinuation extends ContinuationImpl {
  public Context appContext;
  public Context context;
  public jb0.i_2 flow;
  public jb0.i_2 otherFlow;
  public final QuotesGlanceWidget widget;
  public BitmapLoader bitmapLoader;
  public Object result;
  public QuotesSessionState session;
  public int label;
  public QuotesSnapshot snapshot;
  public StringSetStore store;

  public QuotesDataContinuation(QuotesGlanceWidget quotesGlanceWidget, ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.widget = quotesGlanceWidget;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The OR sets only the sign bit, so the lower bits of label stay as provideGlance left them.
    this.label |= Integer.MIN_VALUE;
    // Null arguments are passed, and whatever provideGlance returns is returned to the
    // caller.
    return this.widget.provideGlance(null, null, this);
  }
}
