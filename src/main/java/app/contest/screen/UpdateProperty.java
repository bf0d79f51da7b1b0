/*
 * Refers to the update intent of a ContestNavigation in the same way, used by ContestDependencies
 * to build its update transition.
 */
package app.contest.screen;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class UpdateProperty extends PropertyReference1Impl {
public static final UpdateProperty INSTANCE = new UpdateProperty(ContestNavigation.class, "update", "getUpdate()Lru/evlarex/mvi/UiIntentFactory0;", 0);

public UpdateProperty(Class owner, String name, String signature, int flags) {
    super(owner, name, signature, flags);
}

    @Override
    public final Object get(Object receiver) {
        return ((ContestNavigation) receiver).update;
    }
}
