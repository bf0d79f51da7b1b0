/*
 * A second reference to ScreenIntents.scanCard, built with the same owner, name and signature as
 * ScanCardProperty and reading the same field.
 */
package app.coroutines2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScanCardRefProperty extends PropertyReference1Impl {
    public static final ScanCardRefProperty instance = new ScanCardRefProperty(ScreenIntents.class, "scanCard", "getScanCard()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((ScreenIntents) obj).scanCard;
    }

    public ScanCardRefProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
