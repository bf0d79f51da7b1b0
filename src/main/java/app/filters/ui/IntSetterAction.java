/*
 * Callback that writes the low 32 bits of a packed size into an IntState. branch chooses the input
 * type (PackedSize or Size2) and whether the write is unconditional or happens only on change.
 */
package app.filters.ui;

import app.layout.core.Size2;

import app.task.IntState;

import app.units.PackedSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Each branch stores the low 32 bits of the packed value in the holder.
public final class IntSetterAction implements Function1 {
    /**
     * Fixed at construction: values 0 to 6 pick a case, and any other value falls to the default.
     */
    public final int branch;
    public final IntState holder;

    public IntSetterAction(IntState holder, int branch) {
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (branch) {
            case 0: {
                // Example: packedValue 0x00000064000000C8 gives 0xC8 = 200. A low word of
                // 0xFFFFFFFF becomes -1 after the int cast, because the mask keeps the bit
                // pattern, not the sign.
                int i = (int) (((PackedSize) obj).packedValue & 4294967295L);
                holder.set(i);
                return Unit.INSTANCE;
            }
            case 1: {
                int i = (int) (((PackedSize) obj).packedValue & 4294967295L);
                holder.set(i);
                return Unit.INSTANCE;
            }
            case 2: {
                int i = (int) (((PackedSize) obj).packedValue & 4294967295L);
                holder.set(i);
                return Unit.INSTANCE;
            }
            case 3: {
                // Branches 3, 5 and 6 compare before writing, so an equal value leaves the holder
                // untouched. Branches 0, 1, 2, 4 and the default always write.
                int i = (int) (((Size2) obj).packed() & 4294967295L);
                IntState property = this.holder;
                if (property.get() != i) {
                    property.set(i);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                int i = (int) (((PackedSize) obj).packedValue & 4294967295L);
                holder.set(i);
                return Unit.INSTANCE;
            }
            case 5: {
                // Casting to PackedSize means a Size2 passed to this branch throws
                // ClassCastException, and the reverse holds for the Size2 branches.
                PackedSize size = (PackedSize) obj;
                IntState property = this.holder;
                int i = property.get();
                int i2 = (int) (size.packedValue & 4294967295L);
                if (i != i2) {
                    property.set(i2);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Size2 size = (Size2) obj;
                IntState property = this.holder;
                if (property.get() != ((int) (size.packed() & 4294967295L))) {
                    property.set((int) (size.packed() & 4294967295L));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Handles Size2 input for any branch value above 6.
                int i = (int) (((Size2) obj).packed() & 4294967295L);
                holder.set(i);
                return Unit.INSTANCE;
            }
        }
    }
}
