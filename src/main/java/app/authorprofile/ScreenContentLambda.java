/*
 * Packs up to four captured values and a kind number into one Function2. On invoke it switches on
 * kind, casts the values back and passes them to one of many composable functions, together with
 * the Composer received as the first argument. The constructors decide which value lands in which
 * slot, so each kind has to be built by the constructor whose layout its case reads. Most cases
 * ignore the second argument and hand the callee a mask from UtilsKt.updateChangedFlags. Kinds 2
 * and 15 read that argument to decide whether to skip, and kind 18 receives a list builder instead
 * of a Composer.
 */
package app.authorprofile;

import app.account.ui2.AccountComposables;

import actions.ActionButtonParams;

import affiliate.ui.AffiliateComponents;

import androidx.compose.foundation.layout.PaddingKt;

import animation.AnimateAsStateKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.task.MutableState2;
import app.task.StateHolder;
import app.task.UtilsKt;
import app.ui.compose2.CabinetComposables;
import app.ui.compose2.DropDownMenus;
import app.ui.content.MenuItemsContent;
import app.ui2.ComposeHelpers;

import account.model.AssetBucket;
import account.model.Balance;

import app.common.model.ChartData;

import common.ComposableBlock;

import app.ui.lambda.ComposableLambdaImpl;
import app.contest3.ContestCardsKt;

import app.copy.ui.CopyAmountUi;

import currency2.Money;

import app.instrument.detail.DetailScreensKt;

import app.pager.FlowHolder;

import app.details.FormScreens;
import form.FormState;

import ui.state2.FormComponentsKt;
import formui.MenuStateAction;

import functions.ComposableContent;

import graphics.ColorUtils;

import app.form3.InputField;
import inputs.TitleItem;

import instruments.ComposeLambda;
import analytics5.InstrumentsIntents;
import instruments.InstrumentsViewState;
import analytics5.SettingsSection;
import analytics5.SortContentLambda;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.PaddingValues;

import lazylist.CalendarHolder;

import listing.ComposeUtils;

import lists.ListContent;

import app.card.ui.PaymentEmptyStates;
import app.card.ui.TransferIntents;
import payment.ViewState;

import app.chart.model.PulseAuthorProfile;

import app.calendar2.PromoFooterLambda;

import app.chat.compose.RatingSupportSection;

import app.chat3.Sentiment;

import styles.WrapperStyle;

import app.chart3.ValueSummary;

import theme.AppColors;
import theme.ThemeLocals;

import app.ralvovo.model.TraderPortfolio;

import app.profile2.TraderDetailsSections;

import androidx.compose.ui.Modifier;
import app.menu.MenuMarker;
import app.menu.UiError;

import app.ui.compose7.WidgetContentKt;
import widgets.WidgetHeader;

import wrapping.WrappedItem;

public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 19 have their own cases, and anything else, 20
     * included, reaches the default FundsMenu branch.
     */
    public final int kind;
    /**
     * The four slots are untyped, and each case casts them back to the types it expects. A slot
     * filled with the wrong type fails with ClassCastException only when invoke runs, not at
     * construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the four values in slot order and uses i as the kind.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Same slot layout as the first constructor, but the last int, i2, becomes the kind, and i is
     * not stored.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Puts obj2 into third and the Function0 into second, then uses i2 as the kind and drops i.
     * Kinds 3, 6 and 9 read their callback from second and their other value from third, which is
     * this layout.
     */
    public ScreenContentLambda(Object obj, Object obj2, Function0 function0, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.third = obj2;
        this.second = function0;
        this.fourth = modifier;
    }

    /**
     * Always sets kind 20, which reaches the default branch, and ignores i. The slot layout is
     * balance in first, function0 in second, assetBucket in third and function1 in fourth,
     * matching the reads in that branch.
     */
    public ScreenContentLambda(Balance balance, AssetBucket assetBucket, Function1 function1, Function0 function0, int i) {
        this.kind = 20;
        this.first = balance;
        this.third = assetBucket;
        this.fourth = function1;
        this.second = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kind 0 hands the captured profile and three callbacks to the bottom sheet. The
                // second invoke argument is not read, and the mask comes from
                // updateChangedFlags(1).
                AboutScreenContent.BottomSheetContent((PulseAuthorProfile) this.first, (Function0<Unit>) this.second, (Function0<Unit>) this.third, (Function0<Unit>) this.fourth, (Composer) obj, UtilsKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1: {
                WrappedItem wrappedItem = (WrappedItem) this.first;
                Modifier modifier = (Modifier) this.second;
                WrapperStyle wrapperStyle = (WrapperStyle) this.third;
                ComposableContent composableContent = (ComposableContent) this.fourth;
                Composer composer = (Composer) obj;
                // Kind 1 passes the wrapped item, modifier, style and content in the same order
                // they were stored.
                ComposeHelpers.ContentWrapper(wrappedItem, modifier, wrapperStyle, composableContent, composer, UtilsKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                FormState formState = (FormState) this.first;
                PaddingValues paddingValues = (PaddingValues) this.second;
                ComposableContent composableContent = (ComposableContent) this.third;
                ComposableContent composableContent2 = (ComposableContent) this.fourth;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Apart from kind 15, this is the only case that reads obj2 as a changed mask, and
                // it skips rendering when the composer allows. The field renderer gets null and 0
                // as its last two arguments.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    FormScreens.renderFieldValue(formState, paddingValues, composableContent, composableContent2, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Sentiment sentiment = (Sentiment) this.first;
                Function1 function1 = (Function1) this.third;
                Function0 function0 = (Function0) this.second;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) obj;
                // Kind 3 takes the Function1 from third and the Function0 from second, the swap
                // made by the Function0/Modifier constructor.
                RatingSupportSection.RatingSupportSection(sentiment, function1, function0, modifier, composer, UtilsKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                TitleItem titleItem = (TitleItem) this.first;
                Modifier modifier = (Modifier) this.second;
                Function2 function2 = (Function2) this.third;
                Function2 function22 = (Function2) this.fourth;
                Composer composer = (Composer) obj;
                // Kinds 4 and 16 pass updateChangedFlags(3457), and kinds 14, 17 and the default
                // pass 3073 instead of 1. Each case keeps its own constant, so check the callee
                // before changing one.
                FormComponentsKt.drawNumberedTitle(titleItem, modifier, function2, function22, composer, UtilsKt.updateChangedFlags(3457));
                return Unit.INSTANCE;
            }
            case 5: {
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) obj;
                // Kinds 5, 7 and 8 read three values and a Modifier from fourth, the layout the
                // plain constructors produce.
                ContestCardsKt.ContestStats(str, str2, str3, modifier, composer, UtilsKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                WidgetHeader widgetHeader = (WidgetHeader) this.first;
                String str = (String) this.third;
                Function0 function0 = (Function0) this.second;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) obj;
                // Header is an instance method on the captured WidgetHeader. It takes the mask
                // first, then the composer, then the string from third, the callback from second
                // and the modifier.
                widgetHeader.Header(UtilsKt.updateChangedFlags(3457), composer, str, function0, modifier);
                return Unit.INSTANCE;
            }
            case 7: {
                Integer number = (Integer) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) obj;
                WidgetContentKt.ChartSection(number, str, str2, modifier, composer, UtilsKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                List list = (List) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) obj;
                ListContent.LabeledList(list, str, str2, modifier, composer, UtilsKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                InputField inputField = (InputField) this.first;
                Function1 function1 = (Function1) this.third;
                Function0 function0 = (Function0) this.second;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) obj;
                // Kind 9 follows the same swapped layout as kind 3: the Function1 comes from third
                // and the Function0 from second.
                AffiliateComponents.amountInputField(inputField, function1, function0, modifier, composer, UtilsKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                ViewState viewState = (ViewState) this.first;
                ActionButtonParams actionButtonParams = (ActionButtonParams) this.second;
                TransferIntents transferIntents = (TransferIntents) this.third;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) obj;
                // Kinds 10, 11 and 12 share ViewState in first and TransferIntents in third; they
                // differ only in what second holds and in which PaymentEmptyStates function is
                // called.
                PaymentEmptyStates.ReasonEmptyState(viewState, actionButtonParams, transferIntents, modifier, composer, UtilsKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 11: {
                ViewState viewState = (ViewState) this.first;
                UiError uiError = (UiError) this.second;
                TransferIntents transferIntents = (TransferIntents) this.third;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) obj;
                PaymentEmptyStates.PaymentMethodEmptyContent(viewState, uiError, transferIntents, modifier, composer, UtilsKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                ViewState viewState = (ViewState) this.first;
                FormState formState = (FormState) this.second;
                TransferIntents transferIntents = (TransferIntents) this.third;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) obj;
                PaymentEmptyStates.ScaffoldContent(viewState, formState, transferIntents, modifier, composer, UtilsKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 13: {
                ValueSummary valueSummary = (ValueSummary) this.first;
                BigDecimal value = (BigDecimal) this.second;
                BigDecimal target = (BigDecimal) this.third;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) obj;
                // ValueRow is called on the captured ValueSummary itself, with the two BigDecimal
                // values in slot order and the modifier last.
                valueSummary.ValueRow(value, target, modifier, composer, UtilsKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                Money money = (Money) this.first;
                Money money2 = (Money) this.second;
                Money money3 = (Money) this.third;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) obj;
                // Kind 14 passes three Money values in slot order, with the modifier from fourth
                // last.
                DetailScreensKt.showTradeTotals(money, money2, money3, modifier, composer, UtilsKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            case 15: {
                Function1 menu = (Function1) this.first;
                MutableState state = (MutableState) this.second;
                Function1 onImageButtonClicked = (Function1) this.third;
                Function1 onMenuSelected = (Function1) this.fourth;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // A slot equal to Composer.Companion.getEmpty() means nothing has been stored
                    // yet, so the value is created and written back with updateRememberedValue. On
                    // later passes the stored instance is returned.
                    Object rememberedValue = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (rememberedValue == empty) {
                        // The menu's visibility is remembered at this call site and starts hidden,
                        // so it survives recomposition but resets if this content leaves
                        // composition.
                        rememberedValue = UtilsKt.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    MutableState2 menuVisible = (MutableState2) rememberedValue;
                    // The icon's alpha animates toward 0.4 while the menu is shown and back toward
                    // 1.0 when it is hidden. The animated value feeds the tint below.
                    MutableState alpha = AnimateAsStateKt.animateFloatAsState(((Boolean) menuVisible.getValue()).booleanValue() ? 0.4F : 1.0F, null, "menu icon alpha animation", composer, 3072, 22);
                    CabinetComposables cabinetComposables = CabinetComposables.Quinary;
                    Modifier modifier = PaddingKt.padding$default(androidx.compose.ui.Modifier.Companion, 0.0F, 0.0F, 8, 0.0F, 11);
                    // The tint combines the theme's iconTint, read from the ThemeLocals.colors
                    // composition local, with the current animated alpha.
                    long tint = ColorUtils.withAlpha(((AppColors) composer.consume(ThemeLocals.colors)).iconTint, ((Number) alpha.getValue()).floatValue());
                    // Remembered values are read in a fixed order on every pass: visibility, then
                    // the chip action, then the dismiss action. Adding or moving a remember call
                    // here shifts the slots the others read.
                    Object rememberedValue2 = composer.rememberedValue();
                    if (rememberedValue2 == empty) {
                        // The chip's click action and the dropdown's dismiss action are separate
                        // MenuStateAction instances over the same visibility state, told apart by
                        // 15 and 16. Each is created only once.
                        rememberedValue2 = new MenuStateAction(menuVisible, 15);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    cabinetComposables.TextChip(com.litefinance.cabinet.R.drawable.ic_more_24, "image menu icon", (Function0) rememberedValue2, modifier, false, tint, composer, 3504, 16);
                    // expanded is read from the same state the chip action uses. The dropdown
                    // content also receives menuVisible, along with the menu, the state and both
                    // callbacks.
                    boolean expanded = (Boolean) menuVisible.getValue();
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = new MenuStateAction(menuVisible, 16);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    // Menu offset packs x = -32 and y = 0 into one value
                    DropDownMenus.ExpandableDropDown(expanded, (Function0) rememberedValue3, null,
                            (long) Float.floatToRawIntBits(-32) << 32 | Float.floatToRawIntBits(0) & 0xffffffffL,
                            null, ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1805086541, true, new MenuItemsContent(menu, state, onImageButtonClicked, onMenuSelected, menuVisible, 8))), composer, 199728, 20);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                String str = (String) this.first;
                String str2 = (String) this.second;
                Modifier modifier = (Modifier) this.third;
                Function2 function2 = (Function2) this.fourth;
                Composer composer = (Composer) obj;
                DetailScreensKt.showLabeledRow(str, str2, modifier, function2, composer, UtilsKt.updateChangedFlags(3457));
                return Unit.INSTANCE;
            }
            case 17: {
                TraderPortfolio traderPortfolio = (TraderPortfolio) this.first;
                MenuMarker menuMarker = (MenuMarker) this.second;
                Function1 function1 = (Function1) this.third;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) obj;
                TraderDetailsSections.pagedContainer(traderPortfolio, menuMarker, function1, modifier, composer, UtilsKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            case 18: {
                InstrumentsViewState viewState = (InstrumentsViewState) this.first;
                InstrumentsIntents instrumentsIntents = (InstrumentsIntents) this.second;
                FlowHolder flowHolder = (FlowHolder) this.third;
                StateHolder stateHolder = (StateHolder) this.fourth;
                // Kind 18 is invoked with a list builder in obj rather than a Composer, and obj2
                // is not read. A leading item with SettingsSection.defaultStyle is added before
                // the checks below, whatever the state.
                CalendarHolder calendarHolder = (CalendarHolder) obj;
                ComposeUtils.addWithDefaultName(calendarHolder, null, SettingsSection.defaultStyle, 3);
                // With instruments present, four items follow in this order: sort content, promo
                // footer, the instruments content and the stateHolder block. Each is wrapped in
                // its own ComposableLambdaImpl with a distinct key, and the order added is the
                // order listed.
                if (!viewState.instruments.isEmpty()) {
                    SortContentLambda sortContentLambda = new SortContentLambda(viewState, instrumentsIntents, 1);
                    ComposeUtils.addWithDefaultName(calendarHolder, null, new ComposableLambdaImpl(sortContentLambda, true, -1633867495), 3);
                    PromoFooterLambda promoFooterLambda = new PromoFooterLambda(3);
                    ComposeUtils.addWithDefaultName(calendarHolder, null, new ComposableLambdaImpl(promoFooterLambda, true, 1697980885), 3);
                    ComposeLambda composeLambda = new ComposeLambda(0, viewState, flowHolder, instrumentsIntents);
                    ComposeUtils.addWithDefaultName(calendarHolder, null, new ComposableLambdaImpl(composeLambda, true, 1970625410), 3);
                    ComposableBlock composableBlock = new ComposableBlock(18, stateHolder);
                    ComposeUtils.addWithDefaultName(calendarHolder, null, new ComposableLambdaImpl(composableBlock, true, 1265765089), 3);
                } else if (viewState.showEmptyListMessage) {
                    ComposeUtils.addWithDefaultName(calendarHolder, null, SettingsSection.compactStyle, 3);
                } else {
                    ComposeUtils.addWithDefaultName(calendarHolder, null, SettingsSection.wideStyle, 3);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ChartData chartData = (ChartData) this.first;
                Function1 function1 = (Function1) this.second;
                List list = (List) this.third;
                Modifier modifier = (Modifier) this.fourth;
                Composer composer = (Composer) obj;
                // Kind 19 passes the chart data, the Function1 and the list in slot order, with
                // the modifier last.
                CopyAmountUi.itemSelector(chartData, function1, list, modifier, composer, UtilsKt.updateChangedFlags(3457));
                return Unit.INSTANCE;
            }
            default: {
                Balance balance = (Balance) this.first;
                AssetBucket assetBucket = (AssetBucket) this.third;
                Function1 function1 = (Function1) this.fourth;
                Function0 function0 = (Function0) this.second;
                Composer composer = (Composer) obj;
                // The default branch serves kind 20 from the Balance constructor and any other
                // unmatched kind. A first slot that is not a Balance throws here.
                AccountComposables.FundsMenu(balance, assetBucket, function1, function0, composer, UtilsKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
        }
    }
}
