/*
 * Slot that does nothing when measured, drawn or disposed and reports id 0, for callers that need
 * a slot but have none.
 */
package app.layout.core;

import data.flow.ResultCollector;

/**
 * No-op implementation of {@link LayoutSlot}.
 */
public final class EmptyLayoutSlot implements LayoutSlot {

    @Override
    public final void measureChild(int index, long constraints) {}

    @Override
    public final int getSlotId() {
        return 0;
    }

    @Override
    public final void drawTo(ResultCollector collector) {}

    @Override
    public final void dispose() {}
}
