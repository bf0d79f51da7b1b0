/*
 * Same shape as the ChangeTrade filter but for CloseTrade: invoke reads the given List stack and
 * builds a new ArrayList without exact CloseTrade instances. It returns s70.d0_2.Y of that copy
 * and the stored destination. The three switch branches are identical, so kind never changes the
 * outcome, and the caller's list is left untouched.
 */
package app.navigation3;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Drops every CloseTrade entry from the stack, then appends the destination.
public final class ExcludeFilterB implements Function1 {
    public final int kind;
    public final CloseTrade destination;

    public ExcludeFilterB(CloseTrade closeTrade, int i) {
        this.kind = i;
        this.destination = closeTrade;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    List items = (List) obj;
                    ArrayList list = new ArrayList<>();
                    for (Object item : items) {
                        // getClass equality skips only instances whose class is exactly
                        // CloseTrade; a null element throws NullPointerException. Example:
                        // [CloseTrade(a), X, CloseTrade(b)] filters to [X].
                        if (item.getClass() == CloseTrade.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    // Every CloseTrade that was present is gone from the copy, including one equal
                    // to destination, so destination is the only CloseTrade passed in here.
                    return s70.d0_2.Y(list, this.destination);
                }
            case 1:
                {
                    List items = (List) obj;
                    ArrayList list = new ArrayList<>();
                    for (Object item : items) {
                        if (item.getClass() == CloseTrade.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return s70.d0_2.Y(list, this.destination);
                }
            default:
                {
                    List items = (List) obj;
                    ArrayList list = new ArrayList<>();
                    for (Object item : items) {
                        if (item.getClass() == CloseTrade.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return s70.d0_2.Y(list, this.destination);
                }
        }
    }
}
