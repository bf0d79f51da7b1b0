/*
 * One-argument function, selected by caseIndex, that looks up an element of items at the given
 * numeric index. Every case performs the lookup, so an out-of-range index or a non-number argument
 * fails in all of them. Case 0 then returns Long.MIN_VALUE, cases 18 and 20 return the element's
 * FormField2 label, and every other case returns null.
 */
package app.widget.quotes2;

import app.form3.FormField2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedLookupLambda extends f80.r_2 implements Function1 {
    /**
     * Fixed at construction; the values 0 to 28 have their own cases, and any other value takes
     * the default branch.
     */
    public final int caseIndex;
    public final List items;

    public IndexedLookupLambda(int caseIndex, List items, Function1 function) {
        super(1);
        this.caseIndex = caseIndex;
        this.items = items;
    }

    public IndexedLookupLambda(int caseIndex, List items) {
        super(1);
        this.caseIndex = caseIndex;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number, and intValue truncates, so 2.9 looks up index 2; a null
        // argument throws before any case returns.
        switch (this.caseIndex) {
            case 0:
                // The element is discarded, but on a standard List the call still throws
                // IndexOutOfBoundsException for a bad index, so the lookup works as a bounds
                // check.
                this.items.get(((Number) obj).intValue());
                // Returned boxed as a Long, the smallest long value, whatever the element is.
                return Long.MIN_VALUE;
            case 1:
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
                this.items.get(((Number) obj).intValue());
                return null;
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
                this.items.get(((Number) obj).intValue());
                return null;
            case 10:
                this.items.get(((Number) obj).intValue());
                return null;
            case 11:
                this.items.get(((Number) obj).intValue());
                return null;
            case 12:
                this.items.get(((Number) obj).intValue());
                return null;
            case 13:
                this.items.get(((Number) obj).intValue());
                return null;
            case 14:
                this.items.get(((Number) obj).intValue());
                return null;
            case 15:
                this.items.get(((Number) obj).intValue());
                return null;
            case 16:
                this.items.get(((Number) obj).intValue());
                return null;
            case 17:
                this.items.get(((Number) obj).intValue());
                return null;
            case 18:
                // For caseIndex 18 and argument 3, element 3 of items is cast to FormField2 and
                // its label is returned; an element of another type throws ClassCastException.
                return ((FormField2) this.items.get(((Number) obj).intValue())).getLabel();
            case 19:
                this.items.get(((Number) obj).intValue());
                return null;
            case 20:
                // Same label lookup as case 18.
                return ((FormField2) this.items.get(((Number) obj).intValue())).getLabel();
            case 21:
                this.items.get(((Number) obj).intValue());
                return null;
            case 22:
                this.items.get(((Number) obj).intValue());
                return null;
            case 23:
                this.items.get(((Number) obj).intValue());
                return null;
            case 24:
                this.items.get(((Number) obj).intValue());
                return null;
            case 25:
                this.items.get(((Number) obj).intValue());
                return null;
            case 26:
                this.items.get(((Number) obj).intValue());
                return null;
            case 27:
                this.items.get(((Number) obj).intValue());
                return null;
            case 28:
                this.items.get(((Number) obj).intValue());
                return null;
            default:
                // Catches any caseIndex outside 0 to 28, for example -1 or 40, and returns null
                // after the lookup.
                this.items.get(((Number) obj).intValue());
                return null;
        }
    }
}
