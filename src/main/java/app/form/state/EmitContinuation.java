package app.form.state;

import app.actions.CollectorSwitch;

public final class EmitContinuation extends x70.c_2 {
    public Object result;
    public int label;
    public final CollectorSwitch collector;

    public EmitContinuation(CollectorSwitch collectorSwitch, v70.a_2 continuation) {
        super(continuation);
        this.collector = collectorSwitch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumed call, so emit continues from its saved
        // state.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
