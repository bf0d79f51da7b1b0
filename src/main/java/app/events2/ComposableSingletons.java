/*
 * Creates six static wrappers once, during class initialisation, each from a body object, the
 * value false and a fixed int.
 */
package app.events2;

import common.CommonLambda;

// Composable lambda singletons, each created with its composition group key.
public abstract class ComposableSingletons {
    public static final k2.b_2 lambda1;
    public static final k2.b_2 lambda17;
    public static final k2.b_2 lambda13;
    public static final k2.b_2 lambda12;
    public static final k2.b_2 lambda10;
    public static final k2.b_2 lambda3;

    static {
        // CommonLambda is built with 29, and that value goes to its own class, not to
        // ScreenLambda's selector.
        CommonLambda commonLambda = new CommonLambda(29);
        lambda1 = new k2.b_2(commonLambda, false, 1566192503);
        // Selectors 0 to 3 give the four literal-label button bodies in this package's
        // ScreenLambda, one per field below.
        ScreenLambda environmentsLambda = new ScreenLambda(0);
        lambda17 = new k2.b_2(environmentsLambda, false, 1659657006);
        ScreenLambda sessionTokensLambda = new ScreenLambda(1);
        lambda13 = new k2.b_2(sessionTokensLambda, false, -99702865);
        ScreenLambda newYearContestLambda = new ScreenLambda(2);
        lambda12 = new k2.b_2(newYearContestLambda, false, -1859062736);
        ScreenLambda testPushLambda = new ScreenLambda(3);
        lambda10 = new k2.b_2(testPushLambda, false, 676544689);
        // This is app.ui.screens.ScreenLambda, a different class, so selector 1 here is unrelated
        // to sessionTokensLambda.
        app.ui.screens.ScreenLambda screenLambda = new app.ui.screens.ScreenLambda(1);
        lambda3 = new k2.b_2(screenLambda, false, -1858052332);
    }
}
