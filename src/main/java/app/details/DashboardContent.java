/*
 * Implements two Compose content bodies, chosen by id, and the seven constructor slots mean
 * different things in each branch. Branch 0 casts the slots to a BaseViewModel, padding and
 * content lambdas, wraps them in a remembered ScreenLambda and passes that to
 * ButtonKt.renderContentState. Any other id renders one row from an index and an Opened item. It
 * looks up the item's symbol in the map slot to get an AccountStatus and builds six click
 * callbacks from the Function1 slots, remembering each in the composer. All of these go to
 * TradeScreens.OrderDetailsSection.
 */
package app.details;

import app.animation.ComposeScope;

import app.chart.model.AccountStatus;
import app.chart.model.Opened;
import app.chart.model.Unavailable;

import app.ui.compose2.ButtonKt;
import components.ScreenLambda;

import app.ui.lambda.ComposableLambdaImpl;
import app.ui.lambda.ComposableLambdaKt;

import composer.Composer;
import app.task.ComposerEmpty;
import app.task.EmptyMarker;

import functions.ComposableContent;
import functions.QuadFunction;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.FunctionBase;

import layout.PaddingValues;

import app.menu.MenuMarker;

import modifier.Modifier;
import modifier.ModifierCompanion;

import cache.model.Symbol;

import theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;

import app.trading.ui.EventCallback;
import app.trading.ui.TradeScreens;

public final class DashboardContent implements QuadFunction {

    /**
     * Selects the branch in invoke: 0 renders the screen body and any other value renders a row.
     */
    public final int id;

    public final Object first;

    public final Object second;

    public final FunctionBase third;

    public final FunctionBase fourth;

    public final FunctionBase fifth;

    public final FunctionBase sixth;

    public final Object seventh;

    public DashboardContent(Object obj, Object obj2, FunctionBase functionBase, FunctionBase functionBase2, FunctionBase functionBase3, FunctionBase functionBase4, Object obj3, int i) {
        this.id = i;
        this.first = obj;
        this.second = obj2;
        this.third = functionBase;
        this.fourth = functionBase2;
        this.fifth = functionBase3;
        this.sixth = functionBase4;
        this.seventh = obj3;
    }

    @Override // functions.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.id) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                MenuMarker modifier = (MenuMarker) obj2;
                Composer composer = (Composer) obj3;
                int changedFlags = ((Integer) obj4).intValue();
                // (changedFlags >> 3) & 14 moves bits 4 to 6 of the incoming flags down to bits 1
                // to 3, and then 3072 is ORed in. For changedFlags = 16 that gives 2 | 3072 =
                // 3074.
                ButtonKt.renderContentState(modifier, null, null, ComposableLambdaKt.rememberLambdaValue(2000217835, true, new ScreenLambda((BaseViewModel) this.first, (PaddingValues) this.second, (Function2) this.third, (ComposableContent) this.fourth, (ComposableContent) this.fifth, (ComposableLambdaImpl) this.sixth, (Modifier) this.seventh), composer), composer, (changedFlags >> 3) & 14 | 3072, 6);
                return Unit.INSTANCE;
            default:
                int index = ((Integer) obj).intValue();
                Opened pair = (Opened) obj2;
                Composer composer2 = (Composer) obj3;
                int flags = ((Integer) obj4).intValue();
                // If the caller left the index bits (mask 6) unset, they are filled from the
                // composer: 4 if the index changed, 2 if not. The pair bits (mask 48) are filled
                // the same way with 32 or 16.
                if ((flags & 6) == 0) {
                    flags |= composer2.changed(index) ? 4 : 2;
                }
                if ((flags & 48) == 0) {
                    flags |= composer2.changed(pair) ? 32 : 16;
                }
                // The second argument is false only when flags & 147 equals 146, meaning bits 2,
                // 16 and 128 are set and bit 1 is clear. That happens when index and pair are both
                // reported unchanged and 128 came in. Any change bit (4 or 32) makes it true. When
                // shouldExecute returns false, the whole row is skipped with skipToGroupEnd.
                if (composer2.shouldExecute(flags & 1, (flags & 147) != 146)) {
                    long background = ((ThemeColors) composer2.consume(ThemeTextStyles.localTextStyle)).background;
                    // The boolean passed to withBorder is false only for the first row, at index
                    // 0.
                    boolean highlighted = index != 0;
                    Modifier rowModifier = androidx.compose.foundation.layout.d_2.c(ButtonKt.withBorder(ModifierCompanion.INSTANCE, background, highlighted), 1.0f);
                    // (flags & 112) == 32 holds when the pair's bits mark it as changed. The
                    // callback is rebuilt for a new item, for a new click function, or when
                    // nothing has been remembered yet, which the ComposerEmpty marker shows.
                    boolean clickChanged = composer2.changed(this.first) | (flags & 112) == 32;
                    Object rememberedClick = composer2.rememberedValue();
                    EmptyMarker composerEmpty = ComposerEmpty.INSTANCE;
                    if (clickChanged || rememberedClick == composerEmpty) {
                        rememberedClick = new EventCallback((Function1) this.first, pair, 12);
                        composer2.updateRememberedValue(rememberedClick);
                    }
                    Modifier clickableModifier = androidx.compose.foundation.a_2.d(rowModifier, false, null, null, (Function0) rememberedClick, 7);
                    // A symbol missing from the map falls back to a new Unavailable status, so the
                    // row never gets a null status.
                    AccountStatus status = (AccountStatus) ((Map) this.second).get(new Symbol(pair.symbol));
                    if (status == null) {
                        status = new Unavailable(null, false, 3);
                    }
                    // The remaining five callbacks follow the same remember-or-rebuild rule, each
                    // bound to its own Function1 slot and to the current pair.
                    boolean thirdChanged = (flags & 112) == 32 | composer2.changed(this.third);
                    Object rememberedThird = composer2.rememberedValue();
                    if (thirdChanged || rememberedThird == composerEmpty) {
                        rememberedThird = new EventCallback((Function1) this.third, pair, 13);
                        composer2.updateRememberedValue(rememberedThird);
                    }
                    Function0 thirdAction = (Function0) rememberedThird;
                    boolean fourthChanged = (flags & 112) == 32 | composer2.changed(this.fourth);
                    Object rememberedFourth = composer2.rememberedValue();
                    if (fourthChanged || rememberedFourth == composerEmpty) {
                        rememberedFourth = new EventCallback((Function1) this.fourth, pair, 14);
                        composer2.updateRememberedValue(rememberedFourth);
                    }
                    Function0 fourthAction = (Function0) rememberedFourth;
                    boolean fifthChanged = (flags & 112) == 32 | composer2.changed(this.fifth);
                    Object rememberedFifth = composer2.rememberedValue();
                    if (fifthChanged || rememberedFifth == composerEmpty) {
                        rememberedFifth = new EventCallback((Function1) this.fifth, pair, 15);
                        composer2.updateRememberedValue(rememberedFifth);
                    }
                    Function0 fifthAction = (Function0) rememberedFifth;
                    boolean sixthChanged = (flags & 112) == 32 | composer2.changed(this.sixth);
                    Object rememberedSixth = composer2.rememberedValue();
                    if (sixthChanged || rememberedSixth == composerEmpty) {
                        rememberedSixth = new EventCallback((Function1) this.sixth, pair, 16);
                        composer2.updateRememberedValue(rememberedSixth);
                    }
                    Function0 sixthAction = (Function0) rememberedSixth;
                    boolean seventhChanged = (flags & 112) == 32 | composer2.changed(this.seventh);
                    Object rememberedSeventh = composer2.rememberedValue();
                    if (seventhChanged || rememberedSeventh == composerEmpty) {
                        rememberedSeventh = new EventCallback((Function1) this.seventh, pair, 17);
                        composer2.updateRememberedValue(rememberedSeventh);
                    }
                    // (flags >> 3) & 14 shifts the pair's change bits into the first parameter
                    // position. With flags holding 32, 32 >> 3 = 4 and 4 & 14 = 4.
                    TradeScreens.OrderDetailsSection(pair, status, thirdAction, fourthAction, fifthAction, sixthAction, (Function0) rememberedSeventh, clickableModifier, composer2, (flags >> 3) & 14);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
