/*
 * Returns the current size of the captured list on each call, so the count follows later changes
 * to that list. Every kind value gives items.size().
 */
package app.auth2;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListSizeFunction implements Function0 {
    public final int kind;
    public final List items;

    @Override
    public final Object invoke() {
        int size;
        switch (kind) {
            case 0:
                size = items.size();
                break;
            case 1:
                size = items.size();
                break;
            default:
                size = items.size();
                break;
        }
        // The size is returned as a boxed Integer, because Function0 returns Object.
        return size;
    }

    public ListSizeFunction(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }
}
