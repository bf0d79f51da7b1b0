/*
 * Wraps a source flow and, on each collection, sends its values through a FilteredCollector built
 * from the downstream collector, delayMillis and a mode number. index picks the mode: index 0 to 5
 * give modes 1 to 6, and any other index, including negatives, gives mode 7. Each collection
 * builds a new FilteredCollector, so no collector state carries over between collections.
 */
package trading;

import app.chat2.FilteredCollector;

import kotlin.Unit;

public final class IndexedDelayFlow implements jb0.i_2 {
    public final int index;
    public final jb0.i_2 source;
    /**
     * Passed unchanged to every FilteredCollector; no branch reads it otherwise.
     */
    public final long delayMillis;

    public IndexedDelayFlow(jb0.i_2 flow, long j, int i) {
        this.index = i;
        this.source = flow;
        this.delayMillis = j;
    }

    @Override
    public final Object collect(jb0.j_2 flowCollector, v70.a_2 continuation) {
        switch (this.index) {
            case 0:
                FilteredCollector filteredCollector = new FilteredCollector(flowCollector, this.delayMillis, 1);
                Object collect = this.source.collect(filteredCollector, continuation);
                // COROUTINE_SUSPENDED is passed through so the caller suspends too; any other
                // completion value from the source is replaced by Unit.
                return collect == w70.a_2.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            case 1:
                FilteredCollector filteredCollector2 = new FilteredCollector(flowCollector, this.delayMillis, 2);
                Object collect2 = this.source.collect(filteredCollector2, continuation);
                return collect2 == w70.a_2.COROUTINE_SUSPENDED ? collect2 : Unit.INSTANCE;
            case 2:
                FilteredCollector filteredCollector3 = new FilteredCollector(flowCollector, this.delayMillis, 3);
                Object collect3 = this.source.collect(filteredCollector3, continuation);
                return collect3 == w70.a_2.COROUTINE_SUSPENDED ? collect3 : Unit.INSTANCE;
            case 3:
                FilteredCollector filteredCollector4 = new FilteredCollector(flowCollector, this.delayMillis, 4);
                Object collect4 = this.source.collect(filteredCollector4, continuation);
                return collect4 == w70.a_2.COROUTINE_SUSPENDED ? collect4 : Unit.INSTANCE;
            case 4:
                FilteredCollector filteredCollector5 = new FilteredCollector(flowCollector, this.delayMillis, 5);
                Object collect5 = this.source.collect(filteredCollector5, continuation);
                return collect5 == w70.a_2.COROUTINE_SUSPENDED ? collect5 : Unit.INSTANCE;
            case 5:
                FilteredCollector filteredCollector6 = new FilteredCollector(flowCollector, this.delayMillis, 6);
                Object collect6 = this.source.collect(filteredCollector6, continuation);
                return collect6 == w70.a_2.COROUTINE_SUSPENDED ? collect6 : Unit.INSTANCE;
            // Example: index 9 or -1 both land here and build mode 7.
            default:
                FilteredCollector filteredCollector7 = new FilteredCollector(flowCollector, this.delayMillis, 7);
                Object collect7 = this.source.collect(filteredCollector7, continuation);
                return collect7 == w70.a_2.COROUTINE_SUSPENDED ? collect7 : Unit.INSTANCE;
        }
    }
}
