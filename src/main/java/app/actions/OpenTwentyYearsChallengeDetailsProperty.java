/*
 * Property reference to DashboardActions.openTwentyYearsChallengeDetails. The constructor hands
 * the owner class, the name, the getter signature and an int of 0 to the superclass, and get reads
 * the field straight off the cast argument.
 */
package app.actions;

public final class OpenTwentyYearsChallengeDetailsProperty extends f80.a0_2 {

    public static final OpenTwentyYearsChallengeDetailsProperty instance = new OpenTwentyYearsChallengeDetailsProperty(DashboardActions.class, "openTwentyYearsChallengeDetails", "getOpenTwentyYearsChallengeDetails()Lru/evlarex/mvi/UiIntentFactory0;", 0);

    @Override
    public final Object get(Object obj) {
        return ((DashboardActions) obj).openTwentyYearsChallengeDetails;
    }

    public OpenTwentyYearsChallengeDetailsProperty(Class cls, String str, String str2, int i) {
        super(cls, str, str2, i);
    }
}
