/*
 * Index callback over a captured list: given an index, it calls get on the list and returns null.
 * The kind value selects one of 29 numbered cases or a default, and every one of them makes the
 * same call, so kind does not change the behaviour.
 */
package app.ui.more;

import runtime.ArityLambda;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexAccessor extends ArityLambda implements Function1 {
    /**
     * Any int is accepted, and values outside 0 to 28 reach the default branch, which behaves the
     * same.
     */
    public final int kind;
    /**
     * Each call reads this list directly. For standard lists an index out of range throws
     * IndexOutOfBoundsException, and a non-Number argument fails its cast.
     */
    public final List items;

    /**
     * The list reference is kept as passed and read on each call.
     */
    public ListIndexAccessor(int kind, List items) { super(1); this.kind = kind; this.items = items; }

    // Reads the element at the given index; the element itself is discarded and null is returned.
    @Override
    public final Object invoke(Object index) { switch(this.kind) { case 0: this.items.get(((Number)index).intValue()); break; case 1: this.items.get(((Number)index).intValue()); break; case 2: this.items.get(((Number)index).intValue()); break; case 3: this.items.get(((Number)index).intValue()); break; case 4: this.items.get(((Number)index).intValue()); break; case 5: this.items.get(((Number)index).intValue()); break; case 6: this.items.get(((Number)index).intValue()); break; case 7: this.items.get(((Number)index).intValue()); break; case 8: this.items.get(((Number)index).intValue()); break; case 9: this.items.get(((Number)index).intValue()); break; case 10: this.items.get(((Number)index).intValue()); break; case 11: this.items.get(((Number)index).intValue()); break; case 12: this.items.get(((Number)index).intValue()); break; case 13: this.items.get(((Number)index).intValue()); break; case 14: this.items.get(((Number)index).intValue()); break; case 15: this.items.get(((Number)index).intValue()); break; case 16: this.items.get(((Number)index).intValue()); break; case 17: this.items.get(((Number)index).intValue()); break; case 18: this.items.get(((Number)index).intValue()); break; case 19: this.items.get(((Number)index).intValue()); break; case 20: this.items.get(((Number)index).intValue()); break; case 21: this.items.get(((Number)index).intValue()); break; case 22: this.items.get(((Number)index).intValue()); break; case 23: this.items.get(((Number)index).intValue()); break; case 24: this.items.get(((Number)index).intValue()); break; case 25: this.items.get(((Number)index).intValue()); break; case 26: this.items.get(((Number)index).intValue()); break; case 27: this.items.get(((Number)index).intValue()); break; case 28: this.items.get(((Number)index).intValue()); break; default: this.items.get(((Number)index).intValue()); break; } return null; }
}
