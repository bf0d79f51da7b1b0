/*
 * Packs the arguments of one of nineteen composable calls into five Object slots plus an int, and
 * replays that call when the runtime invokes the object with a composer. A constructor fixes
 * classId, either directly or from its last argument. The switch in invoke then casts the slots
 * back to the types of the selected callee, so a constructor and its case must agree on which slot
 * holds which argument. Most cases forward the stored changed flags with bit 0 set, while case 2
 * renders its own text label and choice sheet inline.
 */
package app.ui.compose2;

import app.finance.Account2;
import app.account.ui.AccountComposables;
import app.authorprofile.AboutScreenContent;
import app.camera2.PaymentScreens;
import app.chart.model.Copying;
import app.chart.model.OrderSide;
import app.chart.model.PulseAuthorProfile;
import app.common.util.NumericFieldKt;
import app.competition.SocialNetworkTask;
import app.config.AppEnvironment;
import app.contest.ContestComposablesKt;
import app.zalmevik.ui2.ZalmeVikComposablesKt;
import app.deposit3.FinanceScreens;
import app.deposit3.WalletIntents;
import app.form3.InputField;
import app.form3.SelectorField;
import app.graphics.paint.ItemBackground;
import app.market.SignalDirection;
import app.market2.AnalyticsScreensKt;
import app.network.model.Deposit;
import app.paymentmethod.PaymentMethodListKt;
import app.screen3.TextComposables;
import app.task.MutableState2;
import app.task.UiComposer;
import app.text3.TextStyle2;
import app.trade3.QuickTradeComposables;
import app.trades2.TradeCardsKt;
import app.trading.ui.TradeOrderRows;
import app.ui.content.StateToggleAction;
import app.ui.lambda.ComposableBlock;
import app.ui.modifier.UiModifier;
import app.ui.theme.FontFamilies;
import app.ui.theme.ThemeColors;
import app.ui.theme.ThemeTextStyles;
import app.ui.theme.ThemeTypography;
import app.ui2.SettingsSections;
import app.ui2.UploadScreens;
import app.util3.StatsComposables;
import app.widget.modifier.WidgetModifier;
import app.widget.quotes2.QuotesLayout;
import app.widget.quotes2.QuotesWidgetUiKt;
import com.garmetor.jaldalia.feature.widget.domain.quotes.entity.QuotesSnapshot;
import currency2.Money;
import java.time.LocalDateTime;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import resource2.Res;
import resource2.UiText;

/** Several composable lambdas merged into one class; {@code classId} selects the content that is invoked. */
public final class ComposeLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 to 17 each have their own case, and every other value falls
     * to the BidAskRow default.
     */
    public final int classId;
    /**
     * The five Object slots have no fixed meaning. Each case casts them to its own callee's
     * parameter types in its own order; for example, case 4 passes second first, while case 9
     * passes first first.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object first;
    public final Object fifth;
    /**
     * For most cases this holds the caller's changed flags, which invoke ORs with 1 before passing
     * them through updateChangedFlags. Cases 3, 5, 8 and 12 forward it unmodified as an ordinary
     * int argument, and case 2 derives a flag word from it.
     */
    public final int changed;

    /**
     * Builds a case 4 instance for FinanceScreens.AccountHeader, with onClick in first and
     * modifier in fifth to match the casts in that case.
     */
    public ComposeLambda(AppEnvironment environment, Account2 account, WalletIntents intents, Function0 onClick, UiModifier modifier, int changed) {
        classId = 4;
        this.second = environment;
        this.third = account;
        this.fourth = intents;
        this.first = onClick;
        fifth = modifier;
        this.changed = changed;
    }

    /**
     * Every branch casts arg to the composer and returns Unit.INSTANCE; only case 2 reads arg2,
     * unboxing it as its flag word.
     */
    @Override
    public final Object invoke(Object arg, Object arg2) {
        switch (this.classId) {
            case 0:
                // Setting bit 0 before updateChangedFlags follows the Compose restart convention
                // that asks the callee to recompose rather than skip; every case that forwards
                // changed this way does the same.
                ButtonComposables.dialogButtons((Function0) this.first, (String) this.third, (Function0) this.second, (String) this.fourth, (String) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                SettingsSections.LanguageAndThemeSection((String) this.third, (UiText) this.fourth, (Function0) this.first, (Function0) this.second, (UiModifier) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                {
                    Function1 toText = (Function1) this.first;
                    List items = (List) this.third;
                    Function1 onSelect = (Function1) this.fourth;
                    MutableState2 state = (MutableState2) this.fifth;
                    UiComposer composer = (UiComposer) arg;
                    int flags = (Integer) arg2;
                    // The check receives bit 0 of flags and whether the low two bits are anything
                    // but 2. For flags 2 both values are false, for flags 3 both are true, and for
                    // flags 0 they are false and true.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        Object selected = this.second;
                        // The selected value comes from the second slot; toText maps it to a
                        // UiText, which resolveText turns into a String using the current
                        // composer.
                        String label = UploadScreens.resolveText((UiText) toText.invoke(selected), composer);
                        // Style and color are read from composition locals through the composer,
                        // so the label follows the theme in force at this point of the tree.
                        TextStyle2 textStyle = ((ThemeTypography) composer.consume(FontFamilies.typography)).textStyle;
                        TextComposables.text(label, null, ((ThemeColors) composer.consume(ThemeTextStyles.localTextStyle)).textColor, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, textStyle,
                                composer, 0, 3120, 55290);
                        boolean stateValue = (Boolean) state.getValue();
                        // The non-short-circuit | makes both changed() calls run on every pass.
                        // Each call checks its own slot, and skipping one would shift the slots
                        // that follow.
                        boolean invalid = composer.changed(onSelect) | composer.changed(state);
                        Object remembered = composer.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // Rebuilds the handler when onSelect or state differs from the last pass,
                        // or when nothing has been remembered yet. Otherwise the stored instance
                        // is reused, so ChoiceSheet receives the same object between passes.
                        if (invalid || remembered == empty) {
                            remembered = new ValueChangeHandler(onSelect, state, 4);
                            composer.updateRememberedValue(remembered);
                        }
                        Function1 onValueChange = (Function1) remembered;
                        // The toggle depends only on state, so only state is checked. This second
                        // remember must stay after the first, because remembered values are
                        // matched by position.
                        boolean stateChanged = composer.changed(state);
                        Object rememberedToggle = composer.rememberedValue();
                        if (stateChanged || rememberedToggle == empty) {
                            rememberedToggle = new StateToggleAction(state, 14);
                            composer.updateRememberedValue(rememberedToggle);
                        }
                        Function0 onToggle = (Function0) rememberedToggle;
                        // Only bit 6 of changed survives here. For example, changed 64 gives 64 >>
                        // 3 = 8 and 8 & 8 = 8, so the flag word passed below is 8 << 6 | 8 << 3 =
                        // 576; changed 0 gives 0.
                        int shifted = changed >> 3 & 8;
                        NumericFieldKt.ChoiceSheet(stateValue, items, selected, toText, onValueChange, onToggle, composer, shifted << 6 | shifted << 3);
                    } else {
                        // Keeps the group's previously emitted content when the body is not run.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                // Here changed is a plain argument of expandableAccountSection, and the composer
                // flags are the fixed constant 385 rather than derived from it.
                AccountComposables.expandableAccountSection((List) this.second, this.third, (Function1) this.fourth, (Function1) this.fifth, (Function0) this.first, changed, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 4:
                FinanceScreens.AccountHeader((AppEnvironment) this.second, (Account2) this.third, (WalletIntents) this.fourth, (Function0) this.first, (UiModifier) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                // changed goes in as infoBlock's fourth, ordinary argument and the flags are fixed
                // at 1. In this case the modifier sits in second, not fifth.
                ZalmeVikComposablesKt.infoBlock((String) this.third, (String) this.fourth, (String) this.fifth, changed, (String) this.first, (UiModifier) this.second, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                ((TradeOrderRows) this.first).PurchaseSaleSummary((String) this.third, (OrderSide) this.second, (BigDecimal) this.fourth, (UiModifier) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 7:
                ((TradeOrderRows) this.first).ArrowValueRow((String) this.third, (Money) this.second, (Money) this.fourth, (UiModifier) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 8:
                ((TradeOrderRows) this.first).TimeStampRow((Money) this.second, (LocalDateTime) this.third, (UiModifier) this.fourth, (Integer) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), changed);
                return Unit.INSTANCE;
            case 9:
                QuotesWidgetUiKt.QuotesList((QuotesSnapshot) this.first, (Map) this.second, (Locale) this.third, (QuotesLayout) this.fourth, (WidgetModifier) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 10:
                ContestComposablesKt.taskCard((SocialNetworkTask) this.first, (String) this.third, (String) this.fourth, (Function1) this.second, (UiModifier) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 11:
                AnalyticsScreensKt.favoritesSection((String) this.third, (List) this.second, (Function0) this.first, (Function1) this.fourth, (UiModifier) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 12:
                // changed is ListSection's second, plain argument, and the flags are a fixed 1.
                PaymentMethodListKt.ListSection((Res) this.second, changed, (List) this.third, (Function1) this.fourth, (Function0) this.first, (UiModifier) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                AboutScreenContent.DetailsSection((PulseAuthorProfile) this.third, (Function0) this.first, (Function0) this.second, (Function0) this.fourth, (Function0) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 14:
                // In this case the modifier lives in fourth and the text in third, matching the
                // case 14 constructor.
                StatsComposables.statsSection((List) this.first, (ComposableBlock) this.second, (UiModifier) this.fourth, (String) this.third, (ItemBackground) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 15:
                TradeCardsKt.tradeSheet((Copying) this.third, (Function0) this.first, (Function0) this.second, (Function0) this.fourth, (UiModifier) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 16:
                PaymentScreens.CardNumberField((InputField) this.second, (String) this.third, (Function0) this.first, (Function1) this.fourth, (UiModifier) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 17:
                PaymentScreens.SelectedAccountSection((Deposit) this.third, (SelectorField) this.fourth, (Function0) this.first, (Function0) this.second, (UiModifier) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                // Any classId outside 0 to 17 lands here, and its slots must then cast to
                // BidAskRow's types, otherwise a ClassCastException is thrown.
                QuickTradeComposables.BidAskRow((BigDecimal) this.first, (BigDecimal) this.second, (String) this.third, (SignalDirection) this.fourth, (UiModifier) this.fifth, (UiComposer) arg, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Case 10 layout: actions is stored in second, which case 10 casts to Function1 for taskCard.
     */
    public ComposeLambda(SocialNetworkTask socialNetworkTask, String title, String message, Function1 actions, UiModifier modifier, int changed) {
        classId = 10;
        this.first = socialNetworkTask;
        this.third = title;
        this.fourth = message;
        this.second = actions;
        fifth = modifier;
        this.changed = changed;
    }

    /**
     * Slots are stored exactly as given and classId comes from the caller, so the caller must
     * order the values the way the chosen case casts them.
     */
    public ComposeLambda(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Fits the layout of cases 1 and 17: two payload values in third and fourth, two Function0
     * callbacks in first and second, and the modifier in fifth.
     */
    public ComposeLambda(Object third, Object fourth, Function0 first, Function0 second, UiModifier modifier, int changed, int classId) {
        this.classId = classId;
        this.third = third;
        this.fourth = fourth;
        this.first = first;
        this.second = second;
        fifth = modifier;
        this.changed = changed;
    }

    /**
     * text always lands in third and the Comparable in fourth; for case 6 these are the label and
     * the BigDecimal amount.
     */
    public ComposeLambda(Object first, String text, Object second, Comparable fourth, Object fifth, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        third = text;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Matches cases 13 and 15, where third is the payload and first, second and fourth are
     * Function0 callbacks.
     */
    public ComposeLambda(Object third, Function0 first, Function0 second, Function0 fourth, Object fifth, int changed, int classId) {
        this.classId = classId;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Case 5 layout: the modifier goes into second, and changed is kept to be passed to infoBlock
     * as a plain argument.
     */
    public ComposeLambda(String third, String fourth, String fifth, int changed, String first, UiModifier modifier, int flags) {
        classId = 5;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.first = first;
        this.second = modifier;
    }

    /**
     * Case 11 layout, with items in second and onClick in first.
     */
    public ComposeLambda(String title, List items, Function0 onClick, Function1 onSelect, UiModifier modifier, int changed) {
        classId = 11;
        this.third = title;
        this.second = items;
        this.first = onClick;
        this.fourth = onSelect;
        fifth = modifier;
        this.changed = changed;
    }

    /**
     * Case 3 layout for expandableAccountSection; selected is kept untyped in third and passed on
     * as is.
     */
    public ComposeLambda(List items, Object selected, Function1 fourth, Function1 fifth, Function0 first, int changed, int flags) {
        classId = 3;
        this.second = items;
        this.third = selected;
        this.fourth = fourth;
        this.fifth = fifth;
        this.first = first;
        this.changed = changed;
    }

    /**
     * Case 14 layout, with the modifier stored in fourth and the text in third.
     */
    public ComposeLambda(List stats, ComposableBlock content, UiModifier modifier, String text, ItemBackground item, int changed) {
        classId = 14;
        this.first = stats;
        this.second = content;
        this.fourth = modifier;
        this.third = text;
        fifth = item;
        this.changed = changed;
    }

    /**
     * Case 8 layout: changed is taken from the last parameter and later passed raw to
     * TimeStampRow.
     */
    public ComposeLambda(TradeOrderRows rows, Money money, LocalDateTime time, UiModifier modifier, Integer value, int flags, int changed) {
        classId = 8;
        this.first = rows;
        this.second = money;
        this.third = time;
        this.fourth = modifier;
        fifth = value;
        this.changed = changed;
    }

    /**
     * Case 12 layout: res is stored in second, and changed keeps the value ListSection receives as
     * its second argument.
     */
    public ComposeLambda(Res res, int changed, List items, Function1 onSelect, Function0 onClick, UiModifier modifier, int flags) {
        classId = 12;
        this.second = res;
        this.changed = changed;
        this.third = items;
        this.fourth = onSelect;
        this.first = onClick;
        fifth = modifier;
    }

    /**
     * Case 16 layout for CardNumberField, with the input state in second and the hint in third.
     */
    public ComposeLambda(InputField state, String hint, Function0 onClick, Function1 onFocusChanged, UiModifier modifier, int changed) {
        classId = 16;
        this.second = state;
        this.third = hint;
        this.first = onClick;
        this.fourth = onFocusChanged;
        fifth = modifier;
        this.changed = changed;
    }
}
