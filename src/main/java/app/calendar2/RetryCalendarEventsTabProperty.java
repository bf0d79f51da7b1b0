/*
 * Singleton Kotlin property reference to TraderScreenIntents.retryCalendarEventsTab, carrying its
 * getter name and signature for the runtime; get casts the receiver to TraderScreenIntents and
 * returns that field's current value.
 */
package app.calendar2;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RetryCalendarEventsTabProperty extends PropertyReference1Impl {
    public static final RetryCalendarEventsTabProperty INSTANCE = new RetryCalendarEventsTabProperty(TraderScreenIntents.class, "retryCalendarEventsTab", "getRetryCalendarEventsTab()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    public RetryCalendarEventsTabProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }

    @Override
    public final Object get(Object obj) {
        return ((TraderScreenIntents) obj).retryCalendarEventsTab;
    }
}
