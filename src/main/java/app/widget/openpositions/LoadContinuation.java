/*
 * Holds the locals of OpenPositionsWidgets.collectItemStatuses while it is suspended: the
 * collector, the old and new item maps, the iterator, the current item and its index. This lets
 * the loop over items pick up at the same item when it resumes.
 */
package app.widget.openpositions;

import com.garmetor.jaldalia.feature.widget.domain.openpositions.entity.OpenPositionItem;

import java.util.Iterator;
import java.util.Map;

// Suspend state of OpenPositionsWidgets.collectItemStatuses.
public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int total;
    public Object result;
    public int label;
    public kotlin.jvm.functions.Function4 collector;
    public Map oldItems;
    public Map newItems;
    public Iterator iterator;
    public OpenPositionItem currentItem;
    public int itemIndex;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells collectItemStatuses that this is a resume call, so it reads
        // its progress from these fields instead of starting again.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null here, so the resumed call depends on the saved fields
        // alone.
        return OpenPositionsWidgets.collectItemStatuses(null, null, this);
    }

    public LoadContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
