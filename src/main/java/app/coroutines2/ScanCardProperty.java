/*
 * A property reference to ScreenIntents.scanCard; the shared instance names the owner and getter,
 * and get returns the field from the receiver.
 */
package app.coroutines2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScanCardProperty extends PropertyReference1Impl {
    public static final ScanCardProperty instance = new ScanCardProperty(ScreenIntents.class, "scanCard", "getScanCard()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    public ScanCardProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((ScreenIntents) obj).scanCard;
    }
}
