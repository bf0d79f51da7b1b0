/*
 * Property reference that reads NavIntents.copyKey; its shared instance is passed to intentFlow
 * when NavViewModel registers the copyKey action.
 */
package app.navigation7;

import f80.a0_2;

public final class CopyKeyProperty extends a0_2 {
    public static final CopyKeyProperty instance = new CopyKeyProperty(NavIntents.class, "copyKey", "getCopyKey()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public CopyKeyProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if obj is not a NavIntents.
        return ((NavIntents) obj).copyKey;
    }
}
