/*
 * Suspension state for QuotesWidgetUiKt.loadIcons that keeps the iterator, current item, row index
 * and both maps between steps. Resuming stores the result and re-enters loadIcons with null
 * arguments and this object.
 */
package app.widget.quotes2;

import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuoteItem;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QuotesMapContinuation extends ContinuationImpl {
  public int index;
  public QuoteItem currentItem;
  public Iterator iterator;
  public Map quotesByKey;
  public int rowIndex;
  public kotlin.jvm.functions.Function4 source;
  public Map quotesById;

  public int stateBits;
  public Object result;

  public QuotesMapContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The state field here is stateBits, not label; only its sign bit is set.
    this.stateBits |= Integer.MIN_VALUE;
    return QuotesWidgetUiKt.loadIcons(null, null, this);
  }
}
