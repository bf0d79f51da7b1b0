/*
 * Suspension frame for MappingCollector.emit: it holds the value emit resumed with and its label,
 * and on resumption hands itself back to emit so that call continues.
 */
package app.dashboard;

import app.trades.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation
  extends ContinuationImpl
{
  public Object result;
  public int label;
  public final MappingCollector collector;
  
  public FlowCollectContinuation(MappingCollector paramMappingCollector, Continuation paramContinuation)
  {
    super(paramContinuation);
    collector = paramMappingCollector;
  }
  
  @Override
  public final Object invokeSuspend(Object paramObject)
  {
    // Kept on the frame so emit can read it after re-entry.
    this.result = paramObject;
    // the sign bit marks the call as a resumption of emit
    label |= 0x80000000;
    return collector.emit(null, this);
  }
}
