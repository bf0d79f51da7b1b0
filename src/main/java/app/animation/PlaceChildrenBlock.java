/*
 * Single-argument block over a stored list whose meaning depends on kind. Placement kinds take a
 * PlacementScope and place every stored Placeable, mostly at 0,0. Kind 9 instead lays out pages of
 * items from precomputed positions. Index kinds take a Number, look up that element and return
 * null, except kind 15, which returns the Selector key at that index.
 */
package app.animation;

import java.util.ArrayList;
import java.util.List;

import geometry.OffsetMath;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lambdas.ArityLambda;
import app.layout.core.Placeable;
import layout.PlacementScope;
import lazy.PageInfo;
import picker.SelectorSource;
import app.accounttypes.Selector;
import util.Checks;

public final class PlaceChildrenBlock extends ArityLambda implements Function1 {
    /**
     * Chooses the branch in invoke, and with it both the expected argument type and the element
     * type of items.
     */
    public final int kind;
    /**
     * Holds Placeables for the placement kinds, PageInfo objects for kind 9 and Selectors for kind
     * 15; this class only reads the list.
     */
    public final ArrayList items;

    public PlaceChildrenBlock(ArrayList arrayList, int i) {
        super(1);
        this.kind = i;
        this.items = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlacementScope placementScope = (PlacementScope) obj;
                ArrayList children = this.items;
                int size0 = children.size();
                for (int i0 = 0; i0 < size0; i0++) {
                    // Kind 0 places each child unshifted at the origin in list order; this is the
                    // placement block that MeasurePolicyImpl returns.
                    PlacementScope.place$default(placementScope, (Placeable) children.get(i0), 0, 0);
                }
                return Unit.INSTANCE;
            case 1:
                // Index kinds still perform the lookup. An index outside 0 to size-1 throws
                // IndexOutOfBoundsException, and a non-Number argument throws ClassCastException,
                // before null is returned.
                this.items.get(((Number) obj).intValue());
                return null;
            case 2:
                this.items.get(((Number) obj).intValue());
                return null;
            case 3:
                this.items.get(((Number) obj).intValue());
                return null;
            case 4:
                this.items.get(((Number) obj).intValue());
                return null;
            case 5:
                PlacementScope placementScope2 = (PlacementScope) obj;
                ArrayList arrayList = this.items;
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    // Kind 5 places each child at 0,0 through placeWithLayer, with null and 12 as
                    // the remaining arguments.
                    PlacementScope.placeWithLayer$default(placementScope2, (Placeable) arrayList.get(i2), 0, 0, null, 12);
                }
                return Unit.INSTANCE;
            case 6:
                this.items.get(((Number) obj).intValue());
                return null;
            case 7:
                this.items.get(((Number) obj).intValue());
                return null;
            case 8:
                this.items.get(((Number) obj).intValue());
                return null;
            case 9:
                // Kind 9 walks each page and places its items at their stored coordinates,
                // optionally mirrored, plus the page offset.
                PlacementScope placementScope3 = (PlacementScope) obj;
                ArrayList arrayList2 = this.items;
                int size2 = arrayList2.size();
                for (int i3 = 0; i3 < size2; i3++) {
                    PageInfo pageInfo = (PageInfo) arrayList2.get(i3);
                    List list = pageInfo.items;
                    boolean z2 = pageInfo.reversed;
                    // A page size of Integer.MIN_VALUE marks a page whose positions were never
                    // computed, and that case is reported through Checks.fail.
                    if (pageInfo.size == Integer.MIN_VALUE) {
                        Checks.fail("position() should be called first");
                    }
                    int size3 = list.size();
                    int i5 = 0;
                    while (i5 < size3) {
                        Placeable placeable2 = (Placeable) list.get(i5);
                        int[] iArr = pageInfo.positions;
                        // positions holds two ints per item, x at index 2k and y at 2k+1, so item
                        // 3 reads indices 6 and 7.
                        int x = iArr[i5 * 2];
                        // Pack x into the high and y into the low 32 bits
                        long packed = (iArr[(i5 * 2) + 1] & 4294967295L) | ((long) x << 32);
                        if (pageInfo.mirrored) {
                            // When mirrored, reversed picks the axis. If reversed is true, y
                            // becomes size minus y minus height and x is kept. If it is false, x
                            // becomes size minus x minus width and y is kept. With size 100, x 10
                            // and width 30, the new x is 60, so the item ends as far from the end
                            // as it started from the start.
                            int i = z2 ? (int) (packed >> 32) : (pageInfo.size - ((int) (packed >> 32))) - (z2 ? placeable2.height : placeable2.width);
                            packed = ((z2 ? (pageInfo.size - ((int) (packed & 4294967295L))) - (z2 ? placeable2.height : placeable2.width) : (int) (packed & 4294967295L)) & 4294967295L) | ((long) i << 32);
                        }
                        long addOffset = OffsetMath.addOffset(packed, pageInfo.offset);
                        // Reversed pages use placeRelativeAt and the others use placeAt, each
                        // after the page offset has been added to the packed position.
                        if (z2) {
                            PlacementScope.placeRelativeAt(placementScope3, placeable2, addOffset);
                        } else {
                            PlacementScope.placeAt(placementScope3, placeable2, addOffset);
                        }
                        i5++;
                    }
                }
                return Unit.INSTANCE;
            // Kinds 10, 11 and 13 all place each child relative at 0,0 in list order. Kind 11
            // counts up to the last index instead of the size, which gives the same result and
            // places nothing for an empty list.
            case 10:
                PlacementScope placementScope4 = (PlacementScope) obj;
                ArrayList arrayList3 = this.items;
                int size4 = arrayList3.size();
                for (int i7 = 0; i7 < size4; i7++) {
                    Placeable placeable3 = (Placeable) arrayList3.get(i7);
                    PlacementScope.placeRelative$default(placementScope4, placeable3, 0, 0);
                }
                return Unit.INSTANCE;
            case 11:
                PlacementScope placementScope5 = (PlacementScope) obj;
                ArrayList arrayList4 = this.items;
                int lastIndex = arrayList4.size() - 1;
                if (lastIndex >= 0) {
                    int i8 = 0;
                    while (true) {
                        PlacementScope.placeRelative$default(placementScope5, (Placeable) arrayList4.get(i8), 0, 0);
                        if (i8 == lastIndex) {
                            break;
                        }
                        i8++;
                    }
                }
                return Unit.INSTANCE;
            case 12:
                this.items.get(((Number) obj).intValue());
                return null;
            case 13:
                PlacementScope placementScope6 = (PlacementScope) obj;
                ArrayList arrayList5 = this.items;
                int size5 = arrayList5.size();
                for (int i9 = 0; i9 < size5; i9++) {
                    Placeable placeable4 = (Placeable) arrayList5.get(i9);
                    PlacementScope.placeRelative$default(placementScope6, placeable4, 0, 0);
                }
                return Unit.INSTANCE;
            case 14:
                this.items.get(((Number) obj).intValue());
                return null;
            case 15:
                // Kind 15 is the only index kind that returns a value: the key of the element at
                // that position, which must be a Selector or the cast throws.
                return ((Selector) this.items.get(((Number) obj).intValue())).key;
            case 16:
                this.items.get(((Number) obj).intValue());
                return null;
            case 17:
                this.items.get(((Number) obj).intValue());
                return null;
            case 18:
                PlacementScope placementScope7 = (PlacementScope) obj;
                ArrayList arrayList6 = this.items;
                int size6 = arrayList6.size();
                for (int i10 = 0; i10 < size6; i10++) {
                    Placeable placeable5 = (Placeable) arrayList6.get(i10);
                    // Kind 18 matches kind 0, placing each child at 0,0 with place.
                    PlacementScope.place$default(placementScope7, placeable5, 0, 0);
                }
                return Unit.INSTANCE;
            case 19:
                this.items.get(((Number) obj).intValue());
                return null;
            case 20:
                this.items.get(((Number) obj).intValue());
                return null;
            default:
                this.items.get(((Number) obj).intValue());
                return null;
        }
    }

    /**
     * Fixes kind to 15 and keeps only the list, so this instance answers index lookups with
     * Selector keys.
     */
    public PlaceChildrenBlock(SelectorSource selectorSource, ArrayList arrayList) {
        super(1);
        this.kind = 15;
        this.items = arrayList;
    }
}
