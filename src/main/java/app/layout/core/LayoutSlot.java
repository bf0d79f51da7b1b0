/*
 * Contract for slots kept in a precomposed map; these slots are disposed when pruned after
 * placement.
 */
package app.layout.core;

import data.flow.ResultCollector;

public interface LayoutSlot {

    void measureChild(int index, long constraints);

    int getSlotId();

    void drawTo(ResultCollector collector);

    void dispose();
}
