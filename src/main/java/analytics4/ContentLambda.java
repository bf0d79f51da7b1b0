/*
 * Bundles many unrelated two-argument callbacks into one Function2 and picks the body by kind on
 * each invoke. Most kinds take a prior view state and a new value (a MenuMarker, Boolean,
 * Throwable or Unit) and return an updated copy, or sometimes the same instance. Kinds 4, 5, 7 and
 * 12 instead take a composer and, except for kind 4, an Integer of change flags; they emit content
 * and return Unit. kind is final and each branch casts both arguments, so a caller must pass the
 * types its branch expects or a ClassCastException is thrown. SettingsFeature builds kinds 0 and
 * 1.
 */
package analytics4;

import account2.ConfirmationViewState;

import app.composables.Runner;
import app.contest4.ContestViewState;
import app.error.presentation.ErrorStateMapper;
import app.flow6.DrawableResources;
import app.formstate2.FormStateHolder;
import app.menu.MenuIdle;
import app.menu.MenuMarker;
import app.menu.SuccessState;
import app.resources.StringResources;
import app.trades.PortfolioViewState;
import app.trading.ui.TradeVolumeState;
import app.ui.compose2.CabinetComposables;
import app.ui.compose2.DefaultAction;
import app.ui.compose2.EmptyAction;
import app.ui.compose2.ErrorState;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;
import app.ui2.MenuMapper;

import app.task.n_2;

import chart.model.ChartProperty;

import com.litefinance.cabinet.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    /**
     * Branch selector read by invoke and set once by a constructor. Values 0 to 28 pick a numbered
     * case, and any other value, negative ones included, falls to the default case.
     */
    public final int kind;

    // Only ever built for the bell content restart lambda.
    public ContentLambda(int i) {
        // The int argument is not read, so every instance built through this constructor has kind
        // 4 and its invoke always runs the Runner.fix branch.
        this.kind = 4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object other) {
        switch (this.kind) {
            case 0: {
                AnalyticsViewState prev = (AnalyticsViewState) obj;
                Throwable it = (Throwable) other;
                // Kind 0 turns the throwable into a title through ErrorStateMapper and returns a
                // copy of prev that carries it in a new ErrorState.
                return AnalyticsViewState.copy(prev, null, false, new ErrorState(ErrorStateMapper.getErrorTitle(it)), 11);
            }
            case 1: {
                AnalyticsViewState prev = (AnalyticsViewState) obj;
                Boolean isLoading = (Boolean) other;
                // Kind 1 copies the loading flag into prev; the Boolean is handed on as an object
                // and is not unboxed here.
                return AnalyticsViewState.copy(prev, null, isLoading, null, 13);
            }
            case 2: {
                ConfirmationViewState prev = (ConfirmationViewState) obj;
                MenuMarker result = (MenuMarker) other;
                // Kind 2 stores the MenuMarker result in a copy of the confirmation state.
                return ConfirmationViewState.copy(prev, result, null, 14);
            }
            case 3: {
                // Kind 3 unboxes the flag only for the cast, so a null or non-Boolean second
                // argument still throws, and then returns the portfolio state unchanged.
                PortfolioViewState components = (PortfolioViewState) obj;
                ((Boolean) other).booleanValue();
                return components;
            }
            case 4: {
                n_2 composer = (n_2) obj;
                // Kind 4 never reads its second argument.
                Runner.fix(c2.b_2.F(1), composer);
                return Unit.INSTANCE;
            }
            case 5: {
                n_2 composer = (n_2) obj;
                int changed = ((Integer) other).intValue();
                // Draws only when composer.T accepts the change bits. Its second argument is true
                // unless the low two bits of changed equal 2: changed 2 gives false, while changed
                // 0 or 3 gives true. Otherwise composer.W is called instead.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // Uses the light bell drawable when the ThemeColors read from
                    // ThemeTextStyles.localTextStyle report isLight, and the dark one otherwise.
                    int iconRes = ((ThemeColors) composer.k(ThemeTextStyles.localTextStyle)).isLight ? R.drawable.img_bell_light_2048 : R.drawable.img_bell_dark_2048;
                    // Paints the chosen drawable with the content description "bell image".
                    ad.pb_2.a(DrawableResources.painterResource(iconRes, 0, composer), "bell image", null, null, null, 0.0F, null, composer, 48, 124);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                app.card.ui.ViewState prev2 = (app.card.ui.ViewState) obj;
                MenuMarker result2 = (MenuMarker) other;
                // Kind 6 maps the marker through MenuMapper.mapMenu before storing it in the card
                // view state copy, while most other marker kinds store the marker as is.
                return app.card.ui.ViewState.copy(prev2, MenuMapper.mapMenu(result2), null, null, null, null, null, null, null, null, false, false, null, null, false, null, null, null, null, 262142);
            }
            case 7: {
                n_2 composer = (n_2) obj;
                int changed = ((Integer) other).intValue();
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // Kind 7 uses the same change-bit check as kind 5 and shows the partnership
                    // agreement title string through CabinetComposables.Quinary.TitleSubtitle.
                    CabinetComposables.Quinary.TitleSubtitle(StringResources.stringResource(R.string.partnershipAgreement_title, composer), null, null, null, null, null, composer, 0, 62);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                FormStateHolder prev3 = (FormStateHolder) obj;
                MenuMarker it2 = (MenuMarker) other;
                // Kind 8 never reads prev3 and builds a fresh FormStateHolder from the marker
                // alone, so nothing else in the old holder is carried over.
                return new FormStateHolder(it2);
            }
            case 9: {
                app.screens3.ViewState state = (app.screens3.ViewState) obj;
                MenuMarker result3 = (MenuMarker) other;
                // Kind 9 stores a SuccessState result as MenuIdle.INSTANCE and keeps every other
                // marker as given; kind 10 below stores the result without this mapping.
                MenuMarker menuMarker = result3 instanceof SuccessState ? MenuIdle.INSTANCE : result3;
                return app.screens3.ViewState.copy(state, menuMarker, null, false, null, 14);
            }
            case 10: {
                app.screens3.ViewState prev4 = (app.screens3.ViewState) obj;
                MenuMarker result4 = (MenuMarker) other;
                return app.screens3.ViewState.copy(prev4, result4, null, false, null, 14);
            }
            case 11: {
                ((Integer) obj).intValue();
                ChartProperty it3 = (ChartProperty) other;
                // Kind 11 unboxes the Integer only to enforce its type, then returns the chart
                // property's key.
                return it3.key;
            }
            case 12: {
                n_2 composer = (n_2) obj;
                int changed = ((Integer) other).intValue();
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // Kind 12 shares the change-bit check. When it passes, it shows the settings
                    // string in textPrimary with the typography titleStyle.
                    o2.p_2 modifier = androidx.compose.foundation.layout.d_2.c(o2.m_2.a, 1.0F);
                    String title = StringResources.stringResource(R.string.settings, composer);
                    y3.o0_2 titleStyle = ((ThemeTypography) composer.k(FontFamilies.typography)).titleStyle;
                    z1.a6_2.b(title, modifier, ((ThemeColors) composer.k(ThemeTextStyles.localTextStyle)).textPrimary, 0L, c4.u_2.h, 0L, null, new j4.k_2(3), 0L, 0, false, 0, 0, titleStyle, composer, 196656, 0, 64984);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                app.trading3.ViewState state2 = (app.trading3.ViewState) obj;
                Throwable error = (Throwable) other;
                // Kind 13 does not read the throwable. On error it gives the trading state a new
                // TradeVolumeState, the same result kind 15 gives for a Unit signal.
                return app.trading3.ViewState.copy(state2, null, null, null, null, false, false, null, null, null, null, false, null, false, new TradeVolumeState(null, null, false, 255), null, null, 917247);
            }
            case 14: {
                app.trading3.ViewState prev5 = (app.trading3.ViewState) obj;
                Boolean loading = (Boolean) other;
                // Kind 14 copies the loading Boolean into the trading state.
                return app.trading3.ViewState.copy(prev5, null, null, null, null, false, false, null, null, null, null, loading, null, false, null, null, null, 1032191);
            }
            case 15: {
                app.trading3.ViewState state3 = (app.trading3.ViewState) obj;
                Unit it4 = (Unit) other;
                return app.trading3.ViewState.copy(state3, null, null, null, null, false, false, null, null, null, null, false, null, false, new TradeVolumeState(null, null, false, 255), null, null, 917247);
            }
            case 16: {
                ContestViewState prev6 = (ContestViewState) obj;
                MenuMarker result5 = (MenuMarker) other;
                // Kind 16 stores the result in a copy of the contest state.
                return ContestViewState.copy(prev6, result5, null, 6);
            }
            case 17: {
                app.compose4.ViewState state4 = (app.compose4.ViewState) obj;
                boolean showConfirmation = ((Boolean) other).booleanValue();
                // Kind 17 sets DefaultAction in the copy only when the flag is true. On false it
                // returns the same state4 instance, so no new object is made.
                return showConfirmation ? app.compose4.ViewState.copy(state4, null, null, null, null, null, null, null, null, null, null, null, DefaultAction.INSTANCE, false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -4097, 1) : state4;
            }
            case 18: {
                app.compose4.ViewState state5 = (app.compose4.ViewState) obj;
                Unit it5 = (Unit) other;
                // Kind 18 puts EmptyAction into the argument position that kind 17 fills with
                // DefaultAction, for a Unit signal.
                return app.compose4.ViewState.copy(state5, null, null, null, null, null, null, null, null, null, null, null, EmptyAction.INSTANCE, false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -4097, 1);
            }
            case 19: {
                app.compose4.ViewState state6 = (app.compose4.ViewState) obj;
                MenuMarker loginMenu = (MenuMarker) other;
                // Kind 19 stores the login menu marker in the compose4 state copy.
                return app.compose4.ViewState.copy(state6, null, null, null, null, null, null, null, null, loginMenu, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -513, 1);
            }
            case 20: {
                app.compose4.ViewState prev7 = (app.compose4.ViewState) obj;
                Boolean bool = (Boolean) other;
                // Kind 20 passes the Boolean object on into the copy.
                return app.compose4.ViewState.copy(prev7, null, null, null, null, null, null, null, null, null, null, null, null, bool, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -8193, 1);
            }
            case 21: {
                app.compose4.ViewState state7 = (app.compose4.ViewState) obj;
                Throwable error2 = (Throwable) other;
                // Kind 21 turns the throwable into an ErrorState titled through ErrorStateMapper.
                return app.compose4.ViewState.copy(state7, null, null, null, null, null, null, null, null, null, null, new ErrorState(ErrorStateMapper.getErrorTitle(error2)), null, false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -2049, 1);
            }
            case 22: {
                app.compose4.ViewState state8 = (app.compose4.ViewState) obj;
                MenuMarker menuMarker2 = (MenuMarker) other;
                // Kind 22 places the marker in the first argument after the state.
                return app.compose4.ViewState.copy(state8, menuMarker2, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -2, 1);
            }
            case 23: {
                app.compose4.ViewState state9 = (app.compose4.ViewState) obj;
                boolean showConfirmation2 = ((Boolean) other).booleanValue();
                // Kind 23 works like kind 17 for another argument position: DefaultAction on true,
                // the same instance on false. Kind 24 writes EmptyAction into that position.
                return showConfirmation2 ? app.compose4.ViewState.copy(state9, null, null, null, null, null, null, null, null, null, null, DefaultAction.INSTANCE, null, false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -2049, 1) : state9;
            }
            case 24: {
                app.compose4.ViewState state10 = (app.compose4.ViewState) obj;
                Unit it6 = (Unit) other;
                return app.compose4.ViewState.copy(state10, null, null, null, null, null, null, null, null, null, null, EmptyAction.INSTANCE, null, false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -2049, 1);
            }
            case 25: {
                app.compose4.ViewState state11 = (app.compose4.ViewState) obj;
                ((Boolean) other).booleanValue();
                // Kind 25, like kind 3, unboxes the flag only to check its type and returns the
                // state unchanged.
                return state11;
            }
            case 26: {
                app.compose4.ViewState state12 = (app.compose4.ViewState) obj;
                MenuMarker it7 = (MenuMarker) other;
                // Kind 26 stores the marker in the fourth argument position of the copy.
                return app.compose4.ViewState.copy(state12, null, null, null, it7, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -17, 1);
            }
            case 27: {
                app.compose4.ViewState state13 = (app.compose4.ViewState) obj;
                MenuMarker loginMenu2 = (MenuMarker) other;
                return app.compose4.ViewState.copy(state13, null, null, null, null, null, null, null, null, null, loginMenu2, null, null, false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -1025, 1);
            }
            case 28: {
                app.compose4.ViewState state14 = (app.compose4.ViewState) obj;
                Throwable ex = (Throwable) other;
                // Kind 28 maps the throwable the way kind 21 does, but into the position that
                // kinds 17 and 18 write.
                return app.compose4.ViewState.copy(state14, null, null, null, null, null, null, null, null, null, null, null, new ErrorState(ErrorStateMapper.getErrorTitle(ex)), false, null, null, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, null, -4097, 1);
            }
            default: {
                // Every kind outside 0 to 28 lands here and must be given an
                // app.viewstate.ViewState, whose copy receives the result marker.
                app.viewstate.ViewState state15 = (app.viewstate.ViewState) obj;
                MenuMarker result6 = (MenuMarker) other;
                return app.viewstate.ViewState.copy(state15, null, null, null, null, null, 0.0F, null, null, null, null, null, null, result6, null, null, null, null, null, null, false, null, null, null, 16773119);
            }
        }
    }

    public ContentLambda(int i, byte b) {
        // Stores the branch selector as given. The byte is not read; it gives this constructor a
        // signature distinct from the int-only one.
        this.kind = i;
    }
}
