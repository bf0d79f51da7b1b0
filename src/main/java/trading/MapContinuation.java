package trading;

import app.chat2.FilteredCollector;

public final class MapContinuation extends x70.c_2 {
    public Object value;
    public final FilteredCollector upstream;
    public int stateBits;

    public MapContinuation(FilteredCollector filteredCollector, v70.a_2 continuation) {
        super(continuation);
        this.upstream = filteredCollector;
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
