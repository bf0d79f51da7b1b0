/*
 * Eleven shared k2.b_2 constants are created once, when the class is first initialized, and are
 * then read directly as static fields. Each one wraps a lambda object from SwitchFunction or
 * ScreenLambda, picked by a small index, together with false and a fixed integer. The abstract
 * class has no instances and no methods, so the static block is its only code path.
 */
package app.account2;

import app.navigation.SwitchFunction;

import app.screens.ScreenLambda;

public abstract class AppTextStyles {
    public static final k2.b_2 BodyStyle;
    public static final k2.b_2 ButtonStyle;
    public static final k2.b_2 CaptionStyle;
    public static final k2.b_2 CardStyle;
    public static final k2.b_2 ErrorStyle;
    public static final k2.b_2 HeaderStyle;
    public static final k2.b_2 HintStyle;
    public static final k2.b_2 InputStyle;
    public static final k2.b_2 LabelStyle;
    public static final k2.b_2 SubtitleStyle;
    public static final k2.b_2 TitleStyle;

    static {
        // Each lambda index is used once: SwitchFunction takes 25 to 28 and ScreenLambda takes 13
        // to 19, so no two constants share both class and index.
        SwitchFunction headerKind = new SwitchFunction(25);
        HeaderStyle = new k2.b_2(headerKind, false, 1764529950);
        ScreenLambda bodyKind = new ScreenLambda(13);
        BodyStyle = new k2.b_2(bodyKind, false, 998065894);
        SwitchFunction captionKind = new SwitchFunction(26);
        CaptionStyle = new k2.b_2(captionKind, false, 1827483100);
        ScreenLambda labelKind = new ScreenLambda(14);
        LabelStyle = new k2.b_2(labelKind, false, 321560852);
        SwitchFunction titleKind = new SwitchFunction(27);
        TitleStyle = new k2.b_2(titleKind, false, 1470498899);
        ScreenLambda subtitleKind = new ScreenLambda(15);
        SubtitleStyle = new k2.b_2(subtitleKind, false, 1683197323);
        ScreenLambda buttonKind = new ScreenLambda(16);
        ButtonStyle = new k2.b_2(buttonKind, false, 1806478989);
        SwitchFunction inputKind = new SwitchFunction(28);
        InputStyle = new k2.b_2(inputKind, false, -1167670048);
        ScreenLambda errorKind = new ScreenLambda(17);
        ErrorStyle = new k2.b_2(errorKind, false, -1385330008);
        ScreenLambda hintKind = new ScreenLambda(18);
        HintStyle = new k2.b_2(hintKind, false, 1723660519);
        ScreenLambda cardKind = new ScreenLambda(19);
        CardStyle = new k2.b_2(cardKind, false, 167216402);
    }
}
