/*
 * Its one static instance is passed to i by NewYearMockFeature.b to build the winning-count
 * holder, and get reads the field straight off the receiver.
 */
package app.fendemex;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for MVI intent: setWinningTicketCount
 */
public final class SetWinningTicketCountRef extends PropertyReference1Impl {
    public static final SetWinningTicketCountRef instance = 
            new SetWinningTicketCountRef(NewYearMockIntents.class, 
                                        "setWinningTicketCount", 
                                        "getSetWinningTicketCount()Lru/evlarex/mvi/UiIntentFactory1;", 
                                        0);

    public SetWinningTicketCountRef(Class cls, String name, String signature, int binding) {
        super(cls, name, signature, binding);
    }

    @Override
    public Object get(Object candidate) {
        // Candidate must be a NewYearMockIntents or the cast fails; a null receiver gives a
        // NullPointerException on the field read.
        return ((NewYearMockIntents) candidate).setWinningTicketCount;
    }
}
