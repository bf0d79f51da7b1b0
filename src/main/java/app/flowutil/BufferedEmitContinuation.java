package app.flowutil;

import kotlin.coroutines.Continuation;
import app.coroutines.impl.BaseContinuation;
import kotlinx.coroutines.flow.FlowCollector;
import app.profile.settings.SwitchingCollector;

/**
 * Suspension frame used when SwitchingCollector.emit suspends. Resuming records the incoming
 * result, ORs Integer.MIN_VALUE into label to set its top bit, and re-enters emit with a null
 * value and this frame, whose fields carry the saved state.
 */
public final class BufferedEmitContinuation extends BaseContinuation {
    public int index;
    public int label;
    public Object result;
    public final SwitchingCollector emitter;
    public FlowCollector value;

    public BufferedEmitContinuation(SwitchingCollector switchingCollector, Continuation continuation) {
        super(continuation);
        this.emitter = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
