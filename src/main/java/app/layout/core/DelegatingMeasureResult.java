/*
 * Wraps a result produced by a subcompose measure block: size, alignment lines and rulers are read
 * straight from the wrapped result, while placement also prunes the subcompose state.
 * MeasurePolicyWrapper builds it with the slot count reached while measuring, using kind 0 for the
 * intermediate lookahead path and kind 1 for the main path. placeChildren restores that count into
 * the shared state, lets the delegate place, then drops slots past it, so measuring must come
 * before placement.
 */
package app.layout.core;

import collection.ObjectMap;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DelegatingMeasureResult implements MeasureResult2 {

    public final MeasureResult2 measured;
    /**
     * Slot count reached by the measure block; at placement it becomes the cutoff index.
     */
    public final int depth;
    public final SubcomposeState node;
    public final MeasureResult2 delegate;
    public final int kind;

    public DelegatingMeasureResult(MeasureResult2 measured, SubcomposeState node, int depth,
            MeasureResult2 delegate, int kind) {
        super();
        this.kind = kind;
        this.node = node;
        this.depth = depth;
        this.delegate = delegate;
        this.measured = measured;
    }

    @Override
    public final Map getAlignmentLines() {
        // Both kinds read the same wrapped result; kind matters only in placeChildren.
        switch (this.kind) {
            case 0: {
                return this.measured.getAlignmentLines();
            }
            default: {
                return this.measured.getAlignmentLines();
            }

        }
    }

    @Override
    public final Function1 getRulers() {
        switch (this.kind) {
            case 0: {
                return this.measured.getRulers();
            }
            default: {
                return this.measured.getRulers();
            }

        }
    }

    @Override
    public final int getHeight() {
        switch (this.kind) {
            case 0: {
                return this.measured.getHeight();
            }
            default: {
                return this.measured.getHeight();
            }

        }
    }

    @Override
    public final int getWidth() {
        switch (this.kind) {
            case 0: {
                return this.measured.getWidth();
            }
            default: {
                return this.measured.getWidth();
            }

        }
    }

    @Override
    public final void placeChildren() {
        switch (this.kind) {
            case 0: {
                // Lookahead path: the cutoff is written back before the delegate places, so the
                // pruning below compares against the count this measure pass reached.
                int depth = this.depth;
                SubcomposeState node = this.node;
                node.currentLookaheadIndex = depth;
                this.delegate.placeChildren();
                // Each metadata long is read as eight one-byte entries, one per slot, and a slot's
                // key and value sit at index group * 8 + offset.
                ObjectMap slots = node.precomposedSlots;
                long[] metadata = slots.metadata;
                // The last metadata long is never visited; with a metadata length of 3, only
                // groups 0 and 1 are scanned.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long packedBytes = metadata[group];
                        // skip groups whose eight control bytes are all empty or deleted
                        if ((~packedBytes << 7 & packedBytes & 0x8080808080808080L) != -9187201950435737472L) {
                            // Count is 8 for every group before the last and 7 for the last one:
                            // with lastGroup 1, group 0 gives ~(-1) = 0 and count 8, while group 1
                            // gives ~0 = -1, which shifts to 1, so count is 7.
                            int count = 8 - (~(group - lastGroup) >>> 31);
                            for (int offset = 0; offset < count; offset++) {
                                // A low byte below 128 marks an occupied slot; the shift at the
                                // end of the loop moves to the next slot's byte.
                                if ((0xffL & packedBytes) < 128L) {
                                    int index = (group << 3) + offset;
                                    Object key = slots.keys[index];
                                    LayoutSlot slot = (LayoutSlot) slots.values[index];
                                    // A slot survives only if its key was composed before the
                                    // cutoff; with a cutoff of 2, a key at position 2 or one not
                                    // found is disposed and removed from the map.
                                    int position = node.composedSlotIds.indexOf(key);
                                    if (position < 0 || position >= node.currentLookaheadIndex) {
                                        slot.dispose();
                                        slots.removeValueAt(index);
                                    }
                                }
                                packedBytes >>= 8;
                            }
                            // A short group can only be the last one, so the scan is complete.
                            if (count != 8) {
                                return;
                            }
                        }
                        if (group == lastGroup) {
                            return;
                        }
                        group++;
                    }
                }

                return;
            }
            default: {
                // Main path: currentIndex is restored to the count reached while measuring, and
                // after placement every slot from that index on goes to disposeOrReuseFrom.
                int index = this.depth;
                this.node.currentIndex = index;
                this.delegate.placeChildren();
                this.node.disposeOrReuseFrom(this.node.currentIndex);
                return;
            }

        }
    }
}
