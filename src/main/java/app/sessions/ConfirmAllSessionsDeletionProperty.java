/*
 * Property reference that reads the confirmAllSessionsDeletion intent factory off a
 * SessionDetailsModel. SessionViewModel passes INSTANCE to intentFlow for the confirm-all
 * transition, which toggles the state and sends on stepEleven.
 */
package app.sessions;

import f80.a0_2;

public final class ConfirmAllSessionsDeletionProperty extends a0_2 {
    public static final ConfirmAllSessionsDeletionProperty INSTANCE = new ConfirmAllSessionsDeletionProperty(SessionDetailsModel.class, "confirmAllSessionsDeletion", "getConfirmAllSessionsDeletion()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object p0) {
        return ((SessionDetailsModel) p0).confirmAllSessionsDeletion;
    }

    public ConfirmAllSessionsDeletionProperty(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
