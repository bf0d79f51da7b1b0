/*
 * Stack transformer for ChangeTrade navigation: invoke takes the current stack as a List and
 * copies every entry except exact ChangeTrade instances into a new ArrayList. It returns
 * s70.d0_2.Y applied to that copy and the stored destination. The input list is only read, never
 * modified. The kind field selects a switch branch, but every branch runs the same steps, so kind
 * has no effect on the result.
 */
package app.navigation3;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

// Drops every ChangeTrade entry from the stack, then appends the destination.
public final class ExcludeFilterA implements Function1 {
    /**
     * Branch selector set by the constructor; any int value, including ones without a case of
     * their own, reaches identical code.
     */
    public final int kind;
    public final ChangeTrade destination;

    public ExcludeFilterA(ChangeTrade changeTrade, int i) {
        this.kind = i;
        this.destination = changeTrade;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    List items = (List) obj;
                    ArrayList list = new ArrayList<>();
                    for (Object item : items) {
                        // Compares exact runtime classes, so a subclass of ChangeTrade would be
                        // kept, and a null entry throws NullPointerException here. Example: [A,
                        // ChangeTrade(x), B] becomes [A, B] before the destination is passed
                        // along.
                        if (item.getClass() == ChangeTrade.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return s70.d0_2.Y(list, this.destination);
                }
            case 1:
                {
                    List items = (List) obj;
                    ArrayList list = new ArrayList<>();
                    for (Object item : items) {
                        if (item.getClass() == ChangeTrade.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return s70.d0_2.Y(list, this.destination);
                }
            case 2:
                {
                    List items = (List) obj;
                    ArrayList list = new ArrayList<>();
                    for (Object item : items) {
                        if (item.getClass() == ChangeTrade.class) {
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
                        if (item.getClass() == ChangeTrade.class) {
                            continue;
                        }
                        list.add(item);
                    }
                    return s70.d0_2.Y(list, this.destination);
                }
        }
    }
}
