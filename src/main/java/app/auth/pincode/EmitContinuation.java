package app.auth.pincode;

import app.trades.MappingCollector;

public final class EmitContinuation extends x70.c_2 {
    public Object value;
    public int label;
    public final MappingCollector collector;

    public EmitContinuation(MappingCollector typeMappingCollector, v70.a_2 continuation) {
        super(continuation);
        this.collector = typeMappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit on label marks a re-entry into collector.emit, which gets null and resumes
        // through this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
