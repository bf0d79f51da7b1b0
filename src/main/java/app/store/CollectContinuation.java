package app.store;

import kotlin.coroutines.Continuation;
import app.coroutines.impl.BaseContinuation;
import app.profile.settings.SwitchingCollector;

/**
 * Resumption frame passed to SwitchingCollector.emit. invokeSuspend stores the delivered result,
 * flags label with Integer.MIN_VALUE and hands itself back to emit, which gets null in place of a
 * value.
 */
public final class CollectContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final SwitchingCollector collector;

    public CollectContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
