/*
 * Holds two k2.b_2 values built once in the static initializer, wrapping a ScreenLambda and a
 * SheetLambda with fixed numeric keys. FilterScreen.Content passes cachedSecond to
 * BottomSheetHost.show, so every call shares that one instance.
 */
package app.filter2;

import common.SheetLambda;

import shared.ScreenLambda;

public abstract class FilterDefaults {

    public static final k2.b_2 cachedFirst;
    public static final k2.b_2 cachedSecond;

    static {
        ScreenLambda lambdaFirst = new ScreenLambda(28);
        k2.b_2 composableLambdaImpl133 = new k2.b_2(lambdaFirst, false, -179638253);
        cachedFirst = composableLambdaImpl133;
        SheetLambda lambdaSecond = new SheetLambda(4);
        k2.b_2 composableLambdaImpl33 = new k2.b_2(lambdaSecond, false, 288369551);
        cachedSecond = composableLambdaImpl33;
    }
}
