/*
 * Property reference that reads NavIntents.closeQr; its shared instance is passed to intentFlow
 * when NavViewModel registers the closeQr transition.
 */
package app.navigation7;

import f80.a0_2;

public final class CloseQrProperty extends a0_2 {
    public static final CloseQrProperty instance = new CloseQrProperty(NavIntents.class, "closeQr", "getCloseQr()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public CloseQrProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if obj is not a NavIntents.
        return ((NavIntents) obj).closeQr;
    }
}
