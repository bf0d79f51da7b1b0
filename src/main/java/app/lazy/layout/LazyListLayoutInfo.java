/*
 * Adapts a GridScrollState to BankListResponseCompanion, reading sizes, offsets and scroll
 * estimates from the state's current layout and position fields and forwarding scroll requests to
 * GridScrollState.scrollTo.
 */
package app.lazy.layout;

import app.coroutine.intrinsics.CoroutineState;
import app.dispatch2.InformationResponseCompanion;
import app.lazy.core.BankListResponseCompanion;
import app.lazy.core.ContactListResponseCompanion;
import app.semantics.ItemCollectionInfo;

import kotlin.Unit;

public final class LazyListLayoutInfo implements BankListResponseCompanion {

    public final GridScrollState state;

    public LazyListLayoutInfo(GridScrollState state) {
        this.state = state;
    }

    @Override
    public int firstVisibleIndex() {
        // The packed size is split by orientation: the low 32 bits when vertical, the high 32 bits
        // otherwise.
        return (int) (
                state.currentLayout().orientation == InformationResponseCompanion.Vertical ?
                        state.currentLayout().packedSize() & 0xffffffffL :
                        state.currentLayout().packedSize() >> 32
        );

    }

    @Override
    public float scrollPosition() {
        // Each item counts as 500 units, so item 3 at offset 40 gives 1540.
        return state.positions.firstItem.value() * 500 + state.positions.firstOffset.value();
    }

    @Override
    public int viewportOffset() {
        // Gives end minus start; a viewport from 10 to 410 gives 400.
        return -state.currentLayout().viewportStart + state.currentLayout().viewportEnd;
    }

    @Override
    public float estimatedScrollPosition() {
        int firstOffset = state.positions.firstItem.value();
        int scroll = state.positions.firstOffset.value();

        // While looking ahead the same estimate is raised by 100, so item 3 at offset 40 gives
        // 1640.
        if (state.isLookingAhead()) {
            return (float) (firstOffset * 500 + scroll) + 100;
        } else {
            return firstOffset * 500 + scroll;
        }
    }

    @Override
    public ItemCollectionInfo unknownPosition() {
        return new ItemCollectionInfo(-1, -1);
    }


    @Override
    public Object scrollToItem(int index, ContactListResponseCompanion scrollContext) {

        Object result = GridScrollState.scrollTo(state, index, scrollContext);

        // The suspended marker passes back unchanged so the caller's coroutine can suspend; any
        // other result is reported as Unit.
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
