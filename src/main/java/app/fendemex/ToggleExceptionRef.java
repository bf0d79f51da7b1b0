/*
 * The static instance goes to i in NewYearMockFeature.b, which pairs it with a ResetMockAction
 * built with 0, and get returns the toggleException field of the given receiver.
 */
package app.fendemex;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Reference class for toggleException intent
 */
public final class ToggleExceptionRef extends PropertyReference1Impl {
    public static final ToggleExceptionRef instance = 
            new ToggleExceptionRef(NewYearMockIntents.class, 
                                  "toggleException", 
                                  "getToggleException()Lru/evlarex/mvi/UiIntentFactory0;", 
                                  0);

    public ToggleExceptionRef(Class cls, String name, String signature, int binding) {
        super(cls, name, signature, binding);
    }

    @Override
    public Object get(Object candidate) {
        return ((NewYearMockIntents) candidate).toggleException;
    }
}
