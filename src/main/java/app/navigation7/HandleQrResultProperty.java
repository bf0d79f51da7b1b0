/*
 * Property reference that reads NavIntents.handleQrResult, the one-argument UiIntentFactory1; its
 * shared instance is passed to intentFlow when NavViewModel registers the QR-result transition.
 */
package app.navigation7;

import f80.a0_2;

public final class HandleQrResultProperty extends a0_2 {
    public static final HandleQrResultProperty instance = new HandleQrResultProperty(NavIntents.class, "handleQrResult", "getHandleQrResult()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public HandleQrResultProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if obj is not a NavIntents.
        return ((NavIntents) obj).handleQrResult;
    }
}
