/*
 * Reads the checkCondition intent field off a SettingsIntents instance; SettingsViewModel passes
 * CHECK_CONDITION_REF to i when it registers the handler backed by ActionHandlerContinuation.
 */
package app.dashboard.state;

import f80.a0_2;

public final class CheckConditionAccessor extends a0_2 {
    public static final CheckConditionAccessor CHECK_CONDITION_REF = new CheckConditionAccessor(SettingsIntents.class, "checkCondition", "getCheckCondition()Lru/evlarex/mvi/UiIntentFactory1;", 0);

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException when obj is not a SettingsIntents.
        return ((SettingsIntents) obj).checkCondition;
    }

    public CheckConditionAccessor(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
