/*
 * Property reference that reads NavIntents.next; its shared instance is passed to intentFlow when
 * NavViewModel registers the next transition.
 */
package app.navigation7;

import f80.a0_2;

public final class NextProperty extends a0_2 {
    public static final NextProperty instance = new NextProperty(NavIntents.class, "next", "getNext()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public NextProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if obj is not a NavIntents.
        return ((NavIntents) obj).next;
    }
}
