/*
 * Property reference that reads the requestAllSessionsDeletion intent factory off a
 * SessionDetailsModel. Its stream in SessionViewModel posts SessionComposables.sessionSpec, and
 * SessionContentLambda gives the same factory to the disconnect-all button.
 */
package app.sessions;

import f80.a0_2;

public final class RequestAllSessionsDeletionProperty extends a0_2 {
    public static final RequestAllSessionsDeletionProperty INSTANCE = new RequestAllSessionsDeletionProperty(SessionDetailsModel.class, "requestAllSessionsDeletion", "getRequestAllSessionsDeletion()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object p0) {
        return ((SessionDetailsModel) p0).requestAllSessionsDeletion;
    }

    public RequestAllSessionsDeletionProperty(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
