/*
 * Draws one of two Compose bodies, and the int variant chosen at construction decides which one.
 * Variant 0 takes a CopyType and shows the amount field that goes with it. The field is wired to
 * the current copying configuration and to callbacks that are wrapped in a remembered
 * VolumeChangeHandler. Any other variant shows one analytics pager page for the current tab in a
 * ViewState. That page is built from the instruments, leaders and analytics maps, with its intents
 * taken from InstrumentsIntents. Every branch opens and closes its own composer group before
 * invoke returns Unit.
 */
package app.copy.ui;

import app.animation.ComposeScope;

import app.ui2.LayoutUtils;

import app.hash.MapHashing;

import app.task.Composer;
import app.task.ComposerEmpty;
import app.task.EmptyMarker;

import com.litefinance.cabinet.R;

import app.common.model.ChartData;

import app.common.util.NumericFieldKt;

import app.functions.QuadFunction;

import app.menu.MenuMarker;

import app.pager.PagerScope;

import app.coroutine.UiIntentFactory0;
import app.coroutine.UiIntentFactory1;

import app.ralvovo.model.CopyType;

import app.collection.CollectionUtils;
import app.collection.EmptyList;

import analytics5.InstrumentsIntents;
import analytics5.ViewState;

import app.copy.config.CopyingConfiguration;
import app.copy.config.MoneyConstants;

import app.strings.StringResources;

import app.ui.lambda.ComposableLambdaKt;

import app.instrument.detail.DispatchingLambda;
import app.instrument.detail.ScreenLambda;

import app.market2.AnalyticsScreensKt;

import markets.AnalyticsTab;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The state and callbacks fields are cast differently for each variant, so whoever constructs this
 * must pair them correctly. Variant 0 needs a CopyingConfiguration and
 * CopyingConfigurationCallbacks. Every other variant needs a ViewState and InstrumentsIntents, or
 * the casts in invoke fail.
 */
public final class CopyTypeSettingsContent implements QuadFunction {
    /**
     * 0 selects the copy-type amount field, and any other value selects the analytics page.
     */
    public final int variant;
    public final Object state;
    public final Object callbacks;

    public CopyTypeSettingsContent(int variant, Object state, Object callbacks) {
        this.variant = variant;
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override // app.functions.QuadFunction
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                CopyingConfiguration configuration = (CopyingConfiguration) this.state;
                CopyingConfigurationCallbacks callbacks = (CopyingConfigurationCallbacks) this.callbacks;
                ComposeScope animatedScope = (ComposeScope) obj;
                CopyType it = (CopyType) obj2;
                Composer composer = (Composer) obj3;
                // Ordinal 1 draws the percentage field and ordinal 2 the fixed-volume field.
                // Ordinals 0 and 3 draw nothing but still open an empty group.
                int ordinal = it.ordinal();
                EmptyMarker emptyMarker = ComposerEmpty.empty;
                switch (ordinal) {
                    case 0:
                        // Each branch, including the empty ones, opens and closes a group with its
                        // own key. This keeps start and end calls balanced and lets the composer
                        // tell the branches apart when the copy type changes.
                        composer.startGroup(-395816845);
                        composer.endGroup(false);
                        break;
                    case 1:
                        composer.startGroup(-395814928);
                        String stringResource = StringResources.stringResource(R.string.copyingSetup_copyType_percentage, composer);
                        ChartData chartData = configuration.tradeVolumePercent;
                        // The handler is rebuilt only when callbacks differ from the last pass or
                        // the slot still holds the empty marker. Otherwise the remembered
                        // VolumeChangeHandler instance is reused across recompositions.
                        boolean changed2 = composer.changed(callbacks);
                        Object rememberedValue = composer.rememberedValue();
                        if (!(!changed2) || rememberedValue == emptyMarker) {
                            rememberedValue = new VolumeChangeHandler(callbacks, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The fourth argument is true when the percent text parses below zero; for
                        // example "-5" gives true and "12.5" gives false. Only this field gets a
                        // field state, built with "%".
                        CopyAmountUi.amountField(stringResource, chartData, (Function1) rememberedValue, NumericFieldKt.parseDecimalOrZero(configuration.tradeVolumePercent).compareTo(BigDecimal.ZERO) < 0, ComposableLambdaKt.rememberLambdaValue(-505747083, true, new ScreenLambda(15, callbacks), composer), NumericFieldKt.rememberFieldState("%", composer, 6), composer, 24576, 0);
                        composer.endGroup(false);
                        break;
                    case 2:
                        composer.startGroup(-395789496);
                        String stringResource2 = StringResources.stringResource(R.string.copyingSetup_copyType_fixedVolume, composer);
                        ChartData chartData2 = configuration.volume;
                        boolean changed3 = composer.changed(callbacks);
                        Object rememberedValue2 = composer.rememberedValue();
                        // This follows the same remember rule as the percentage field, but it
                        // builds the handler with kind 1, so edits reach onVolumeChange.
                        if (!(!changed3) || rememberedValue2 == emptyMarker) {
                            rememberedValue2 = new VolumeChangeHandler(callbacks, 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // The flag here compares the parsed volume with MoneyConstants.cent rather
                        // than zero, so any value below cent, zero included, sets it. This field
                        // passes null where the percentage field passes a field state.
                        CopyAmountUi.amountField(stringResource2, chartData2, (Function1) rememberedValue2, NumericFieldKt.parseDecimalOrZero(configuration.volume).compareTo(MoneyConstants.cent) < 0, ComposableLambdaKt.rememberLambdaValue(-1416626826, true, new DispatchingLambda(14, configuration, callbacks), composer), null, composer, 24576, 32);
                        composer.endGroup(false);
                        break;
                    case 3:
                        composer.startGroup(-395817997);
                        composer.endGroup(false);
                        break;
                    default:
                        // Any CopyType ordinal above 3 ends here and throws.
                        throw MapHashing.unreachableBranch(-395817886, composer, false);
                }
                return Unit.INSTANCE;
            }
            default: {
                ViewState viewState = (ViewState) this.state;
                InstrumentsIntents instrumentsIntents = (InstrumentsIntents) this.callbacks;
                PagerScope pagerScope = (PagerScope) obj;
                Composer composer = (Composer) obj3;
                // The instruments and leaders maps are keyed by the tab itself, but analytics is
                // keyed by LayoutUtils.toCategory of the tab.
                AnalyticsTab analyticsTab = viewState.currentTab;
                Map map = viewState.instruments;
                Map map2 = viewState.leaders;
                Map map3 = viewState.analytics;
                int ordinal = analyticsTab.ordinal();
                // list stays null unless the tab's category has an analytics entry. The null check
                // in each branch then replaces it with EmptyList.
                List list = null;
                switch (ordinal) {
                    // Tab ordinal 0 gets analyticsTabContent. It receives at most three analytics
                    // items and the tab's instrument list, and no leaders.
                    case 0: {
                        composer.startGroup(690967987);
                        List list6 = (List) map.get(analyticsTab);
                        if (list6 == null) {
                            list6 = EmptyList.INSTANCE;
                        }
                        List list7 = (List) map3.get(LayoutUtils.toCategory(analyticsTab));
                        if (list7 != null) {
                            // Only the first three analytics items are kept; a category holding 5
                            // items shows 3, and one holding 2 shows both.
                            list = CollectionUtils.take((Iterable) list7, 3);
                        }
                        List list8 = list == null ? EmptyList.INSTANCE : list;
                        UiIntentFactory1 uiIntentFactory1 = instrumentsIntents.itemIntents;
                        AnalyticsScreensKt.analyticsTabContent(viewState.analyticsLoadState, list8, list6, instrumentsIntents.listActions, instrumentsIntents.screenIntents, uiIntentFactory1, null, composer, 0);
                        composer.endGroup(false);
                        break;
                    }
                    // These five tab ordinals share marketTabContent. In addition to the analytics
                    // and instrument lists, they pass the leaders for the current tab and the
                    // market actions.
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                    case 6: {
                        composer.startGroup(690210285);
                        List list3 = (List) map3.get(LayoutUtils.toCategory(analyticsTab));
                        if (list3 != null) {
                            list = CollectionUtils.take((Iterable) list3, 3);
                        }
                        List list4 = list == null ? EmptyList.INSTANCE : list;
                        List list9 = (List) map.get(analyticsTab);
                        List list10 = list9 == null ? EmptyList.INSTANCE : list9;
                        AnalyticsTab analyticsTab2 = viewState.currentTab;
                        UiIntentFactory1 uiIntentFactory12 = instrumentsIntents.itemIntents;
                        MenuMarker menuMarker2 = viewState.analyticsLoadState;
                        UiIntentFactory0 uiIntentFactory02 = instrumentsIntents.screenIntents;
                        List list5 = (List) map2.get(analyticsTab2);
                        AnalyticsScreensKt.marketTabContent(menuMarker2, analyticsTab2, list4, list10, list5 == null ? EmptyList.INSTANCE : list5, instrumentsIntents.listActions, uiIntentFactory02, instrumentsIntents.marketActions, uiIntentFactory12, null, composer, 0);
                        composer.endGroup(false);
                        break;
                    }
                    // Tab ordinal 4 passes the whole stockInstruments map to groupedMarketSections
                    // instead of a per-tab instrument list. Its leaders are looked up by the tab,
                    // with EmptyList when absent.
                    case 4: {
                        composer.startGroup(691537116);
                        List list1 = (List) map3.get(LayoutUtils.toCategory(analyticsTab));
                        if (list1 != null) {
                            list = CollectionUtils.take((Iterable) list1, 3);
                        }
                        List list11 = list == null ? EmptyList.INSTANCE : list;
                        Map map4 = viewState.stockInstruments;
                        List list2 = (List) map2.get(analyticsTab);
                        List list12 = list2 == null ? EmptyList.INSTANCE : list2;
                        UiIntentFactory1 uiIntentFactory1 = instrumentsIntents.itemIntents;
                        MenuMarker menuMarker = viewState.analyticsLoadState;
                        UiIntentFactory0 uiIntentFactory0 = instrumentsIntents.screenIntents;
                        AnalyticsScreensKt.groupedMarketSections(menuMarker, map4, list12, list11, instrumentsIntents.listActions, uiIntentFactory0, instrumentsIntents.marketActions, uiIntentFactory1, null, composer, 0);
                        composer.endGroup(false);
                        break;
                    }
                    default:
                        // Tab ordinals outside 0 to 6 throw instead of drawing anything.
                        throw MapHashing.unreachableBranch(1269185095, composer, false);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
