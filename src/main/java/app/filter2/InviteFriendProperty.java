/*
 * One shared INSTANCE exposes FilterIntents.inviteFriend; it is built from the owner class, the
 * property name and a getter descriptor.
 */
package app.filter2;

public final class InviteFriendProperty extends f80.a0_2 {
    public static final InviteFriendProperty INSTANCE = new InviteFriendProperty(FilterIntents.class, "inviteFriend", "getInviteFriend()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        // Returns the field as it is.
        return ((FilterIntents) obj).inviteFriend;
    }

    public InviteFriendProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
