/*
 * Property reference that reads the openSessionDetails intent factory off a SessionDetailsModel.
 * SessionViewModel turns INSTANCE into the stream whose reducer copies the dispatched session into
 * the state.
 */
package app.sessions;

import f80.a0_2;

public final class OpenSessionDetailsProperty extends a0_2 {
    public static final OpenSessionDetailsProperty INSTANCE = new OpenSessionDetailsProperty(SessionDetailsModel.class, "openSessionDetails", "getOpenSessionDetails()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object p0) {
        return ((SessionDetailsModel) p0).openSessionDetails;
    }

    public OpenSessionDetailsProperty(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
