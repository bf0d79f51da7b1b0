package trading;

import app.belvara.MappingCollector;

public final class FetchContinuationB extends x70.c_2 {
    public Object value;
    public int stateBits;
    public final MappingCollector upstream;

    public FetchContinuationB(MappingCollector mappingCollector, v70.a_2 continuation) {
        super(continuation);
        this.upstream = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this frame as resumed, so upstream emit continues from its saved
        // state.
        this.stateBits |= Integer.MIN_VALUE;
        return this.upstream.emit(null, this);
    }
}
