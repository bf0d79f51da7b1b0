/*
 * Property reference that reads the confirmSessionDeletion intent factory off a
 * SessionDetailsModel. SessionViewModel passes INSTANCE to intentFlow for the transition that
 * stores the chosen session and triggers stepTen.
 */
package app.sessions;

import f80.a0_2;

public final class ConfirmSessionDeletionProperty extends a0_2 {
    public static final ConfirmSessionDeletionProperty INSTANCE = new ConfirmSessionDeletionProperty(SessionDetailsModel.class, "confirmSessionDeletion", "getConfirmSessionDeletion()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object p0) {
        return ((SessionDetailsModel) p0).confirmSessionDeletion;
    }

    public ConfirmSessionDeletionProperty(Class c, String s, String s1, int i) {
        super(c, s, s1, i);
    }
}
