/*
 * Property reference to RoomsIntents.changeRoomsTab; get casts its receiver to RoomsIntents and
 * returns that field, and RoomsViewModel passes INSTANCE to intentFlow.
 */
package app.rooms2;

import f80.a0_2;

public final class ChangeRoomsTabRef extends a0_2 {
    public static final ChangeRoomsTabRef INSTANCE = new ChangeRoomsTabRef(RoomsIntents.class, "changeRoomsTab", "getChangeRoomsTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        return ((RoomsIntents) obj).changeRoomsTab;
    }

    public ChangeRoomsTabRef(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
