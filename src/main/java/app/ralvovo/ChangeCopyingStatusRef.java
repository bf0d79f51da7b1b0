/*
 * Reads the changeCopyingStatus intent factory from a StatisticsIntentFactories receiver.
 * CopyingViewModel passes the shared instance to intentFlow to subscribe to that intent.
 */
package app.ralvovo;

import app.reflect.PropertyReference;

public final class ChangeCopyingStatusRef extends PropertyReference {

    public static final ChangeCopyingStatusRef CHANGE_COPYING_STATUS = new ChangeCopyingStatusRef(
            StatisticsIntentFactories.class,
            "changeCopyingStatus",
            "getChangeCopyingStatus()Lru/evlarex/mvi/UiIntentFactory0;",
            0
    );

    @Override
    public final Object get(Object receiver) {
        // The cast is unchecked, so a receiver of any other type throws ClassCastException.
        return ((StatisticsIntentFactories) receiver).changeCopyingStatusIntent;
    }

    public ChangeCopyingStatusRef(Class<?> owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
