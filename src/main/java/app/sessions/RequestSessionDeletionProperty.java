/*
 * Property reference that reads the requestSessionDeletion intent factory off a
 * SessionDetailsModel. SessionViewModel turns INSTANCE into the stream whose side effect posts a
 * deletion dialog for the dispatched session.
 */
package app.sessions;

import f80.a0_2;

public final class RequestSessionDeletionProperty extends a0_2 {
    public static final RequestSessionDeletionProperty INSTANCE = new RequestSessionDeletionProperty(SessionDetailsModel.class, "requestSessionDeletion", "getRequestSessionDeletion()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object p0) {
        return ((SessionDetailsModel) p0).requestSessionDeletion;
    }

    public RequestSessionDeletionProperty(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
