package app.profile.settings;

import app.calendar.MappingCollector;

public final class EmitContinuation extends x70.c_2 {
    public final MappingCollector collector;
    public Object result;
    public int label;

    public EmitContinuation(MappingCollector collector, v70.a_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before emit is re-entered. This is the resume flag used by
        // the coroutine convention.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
