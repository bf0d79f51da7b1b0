/*
 * Adapts a TransactionPagesFlow into a DataFlow. collect wraps the downstream collector and then
 * delegates to the source: index 0 uses a TransformingCollector, and any other index uses a
 * ForwardingCollector.
 */
package app.wallet.intents;

import collectors.TransformingCollector;

import coroutines.SuspendContinuation;

import events.ForwardingCollector;

import flows.DataCollector;
import flows.DataFlow;

import kotlin.Unit;

import suspension.SuspendMarker;

import transactions.TransactionPagesFlow;

public final class TransactionsFlowAdapter implements DataFlow {
    public final int index;
    public final TransactionPagesFlow source;

    public TransactionsFlowAdapter(TransactionPagesFlow source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object collect(DataCollector collector, SuspendContinuation continuation) {
        switch (index) {
            case 0:
                {
                    TransformingCollector mapping = new TransformingCollector(collector, 15);
                    Object outcome = source.collect(mapping, continuation);
                    // A suspended outcome is passed back unchanged, so the caller suspends as
                    // well. Any completed outcome is reported as Unit.INSTANCE, whatever
                    // source.collect returned.
                    return outcome != SuspendMarker.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
            default:
                {
                    ForwardingCollector forwarding = new ForwardingCollector(collector, 7);
                    Object outcome = source.collect(forwarding, continuation);
                    return outcome != SuspendMarker.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
                }
        }
    }
}
