/*
 * Property reference that reads the closeSessionDetails intent factory off a SessionDetailsModel.
 * SessionViewModel passes INSTANCE to intentFlow to get the close-details intent stream.
 */
package app.sessions;

import f80.a0_2;

public final class CloseSessionDetailsProperty extends a0_2 {
    public static final CloseSessionDetailsProperty INSTANCE = new CloseSessionDetailsProperty(SessionDetailsModel.class, "closeSessionDetails", "getCloseSessionDetails()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object p0) {
        return ((SessionDetailsModel) p0).closeSessionDetails;
    }

    public CloseSessionDetailsProperty(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
