/*
 * Packs 29 different composable calls, each with up to three objects and an int, into one
 * Function2 so any of them can be passed as Compose content and run later with a Composer. Three
 * general constructors take kind from the caller and differ only in where flags sits among their
 * parameters; two typed constructors fix kind at 25 and 13. invoke casts the three slots to the
 * types the chosen branch expects and forwards them, so a slot of the wrong type throws
 * ClassCastException on invocation, not on construction. Depending on the branch, flags is OR-ed
 * with 1 and passed through the runtime's changed-flags helper, sent as a separate trailing int,
 * or passed as an ordinary argument.
 */
package app.ui.compose2;

import app.account.ui.ItemPickerKt;
import app.account5.AccountTypeOption;
import app.attachment.ImagePickerLauncher;
import app.cards.RalvoVoScreensKt;
import app.cards.StatisticsRows;
import chart.model.ChartConfig;
import app.chart3.ChartComposables;
import app.contest.ContestComposablesKt;
import app.competition.SocialNetworkTask;
import app.zalmevik.ui2.ZalmeVikComposablesKt;
import app.ralvovo.model.CurrentTradesPage;
import app.ralvovo.model.History;
import app.ralvovo.model.Max;
import app.ralvovo.model.Min;
import app.ralvovo.model.MinMax;
import app.ralvovo.model.Select;
import app.camera2.PaymentScreens;
import app.filter.FilterState;
import app.form3.DatePickerField;
import app.form3.FileField;
import app.form3.InputField;
import app.form3.PasswordField;
import app.graphics.paint.ColorKt;
import app.nav.stack.ChildStack;
import app.network.model.Deposit;
import app.payment2.State;
import app.screen3.ProgressState;
import app.select.SelectComposables;
import app.sheet.SheetState;
import androidx.compose.runtime.Composer;
import app.trading.model.RatingModel;
import app.trading.ui.TradeOrderRows;
import app.trading.ui.TradeScreens;
import app.trading.ui.TradeVolumeState;
import app.traders.state.FilterSections;
import app.ui.compose7.WidgetContentKt;
import app.ui.content.ComposableContent;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import app.ui2.ComposeHelpers;
import app.ui2.ContainerComponents;
import app.ui8.Components;
import app.text2.LocalizedNumberFormatter;
import app.widget.balance.SelreLinWidgetKt;
import com.garmetor.jaldalia.feature.widget.domain.selrelin.entity.SelreLinSnapshot;
import currency2.Money;
import feedback.FeedbackComposables;
import ui.state2.FormComponentsKt;
import android.content.Context;

import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable content lambda with three captured values and changed flags; kind selects the composable.
public final class ComposeDispatchLambda implements Function2 {
    /**
     * Cases 0 to 27 are listed explicitly; 28, and any other value a general constructor is given,
     * falls to the default branch.
     */
    public final int kind;
    /**
     * Slot types depend entirely on kind; for example first is a ComposableLambdaImpl for 0, a
     * BigDecimal for 13 and a Deposit in the default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Its meaning depends on the branch: most branches turn it into changed flags, while kind 13
     * passes it as the first argument of FormattedPriceText.
     */
    public final int flags;

    /**
     * Stores the three objects in order into first, second and third; of the two ints before kind,
     * the second one becomes flags.
     */
    public ComposeDispatchLambda(Object first, Object second, Object third, int unused, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Here flags comes before the third object, so third is the fourth argument; the fields end up
     * laid out the same as with the other general constructors.
     */
    public ComposeDispatchLambda(Object first, Object second, int flags, Object third, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.third = third;
    }

    /**
     * Three slot objects, then flags, then kind, each stored as given.
     */
    public ComposeDispatchLambda(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * title goes into second and modifier into third, the reverse of their parameter order; branch
     * 25 reads them from those same slots.
     */
    public ComposeDispatchLambda(List items, Modifier modifier, String title, int unused, int flags) {
        this.kind = 25;
        this.first = items;
        this.third = modifier;
        this.second = title;
        this.flags = flags;
    }

    /**
     * flags is the leading int here, and branch 13 passes it to FormattedPriceText as data rather
     * than as changed flags.
     */
    public ComposeDispatchLambda(int flags, BigDecimal value, Function0 onClick, Modifier modifier, int tag) {
        this.kind = 13;
        this.flags = flags;
        this.first = value;
        this.second = onClick;
        this.third = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.first;
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.second;
                Modifier modifier = (Modifier) this.third;
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                // Usual flag path: the captured flags are OR-ed with 1 before the runtime helper,
                // so 0 becomes 1 and 6 becomes 7; the value given to the helper always has its
                // lowest bit set.
                ButtonKt.labeledSlots(composableLambdaImpl, composableLambdaImpl2, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ComposeComponentsKt composeComponentsKt = (ComposeComponentsKt) this.first;
                Function0 function0 = (Function0) this.second;
                Modifier modifier2 = (Modifier) this.third;
                Composer composer2 = (Composer) p0;
                ((Number) p1).intValue();
                // Here the helper gets a fixed 1, and the captured flags go as a separate trailing
                // int; branches 25 and 26 follow the same pattern.
                ComposeComponentsKt.StatusContent(composeComponentsKt, function0, modifier2, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            }
            case 2: {
                ProgressComponents progressComponents = (ProgressComponents) this.first;
                SwitchColors switchColors = (SwitchColors) this.second;
                ProgressState progressState = (ProgressState) this.third;
                Composer composer3 = (Composer) p0;
                ((Number) p1).intValue();
                // Calls an instance method on the captured first object, so first must be a
                // non-null ProgressComponents.
                progressComponents.drawIndicator(switchColors, progressState, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 function02 = (Function0) this.first;
                Function0 function03 = (Function0) this.second;
                Modifier modifier3 = (Modifier) this.third;
                Composer composer4 = (Composer) p0;
                ((Number) p1).intValue();
                ComposeHelpers.AuthSettingsSection(function02, function03, modifier3, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                RatingModel ratingModel = (RatingModel) this.first;
                Function1 function1 = (Function1) this.second;
                Modifier modifier4 = (Modifier) this.third;
                Composer composer5 = (Composer) p0;
                ((Number) p1).intValue();
                FeedbackComposables.RatingSection(ratingModel, function1, modifier4, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                AccountTypeOption accountTypeOption = (AccountTypeOption) this.first;
                Function0 function04 = (Function0) this.second;
                Modifier modifier5 = (Modifier) this.third;
                Composer composer6 = (Composer) p0;
                ((Number) p1).intValue();
                ItemPickerKt.TypeButton(accountTypeOption, function04, modifier5, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                SelreLinSnapshot selreLinSnapshot = (SelreLinSnapshot) this.first;
                LocalizedNumberFormatter localizedNumberFormatter = (LocalizedNumberFormatter) this.second;
                Context context = (Context) this.third;
                Composer composer7 = (Composer) p0;
                ((Number) p1).intValue();
                SelreLinWidgetKt.Summary(selreLinSnapshot, localizedNumberFormatter, context, composer7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Select select = (Select) this.first;
                Function0 function05 = (Function0) this.second;
                Function1 function12 = (Function1) this.third;
                Composer composer8 = (Composer) p0;
                ((Number) p1).intValue();
                // first is the Select model, second a no-argument callback and third a
                // one-argument callback, in that order.
                SelectComposables.SelectContent(select, function05, function12, composer8, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                MinMax minMax = (MinMax) this.first;
                FilterState filterState = (FilterState) this.second;
                Function1 function13 = (Function1) this.third;
                Composer composer9 = (Composer) p0;
                ((Number) p1).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Branches 8 to 10 share this shape: a filter model, the FilterState, the captured
                // flags as a plain int, the callback, and a fixed changed value last.
                FilterSections.MinMaxSection(minMax, filterState, this.flags, function13, composer9, changed);
                return Unit.INSTANCE;
            }
            case 9: {
                Max max = (Max) this.first;
                FilterState filterState2 = (FilterState) this.second;
                Function1 function14 = (Function1) this.third;
                Composer composer10 = (Composer) p0;
                ((Number) p1).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                FilterSections.MaxSection(max, filterState2, this.flags, function14, composer10, changed);
                return Unit.INSTANCE;
            }
            case 10: {
                Min min = (Min) this.first;
                FilterState filterState3 = (FilterState) this.second;
                Function1 function15 = (Function1) this.third;
                Composer composer11 = (Composer) p0;
                ((Number) p1).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                FilterSections.MinSection(min, filterState3, this.flags, function15, composer11, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                Function0 function06 = (Function0) this.first;
                History history = (History) this.second;
                Function1 function16 = (Function1) this.third;
                Composer composer12 = (Composer) p0;
                ((Number) p1).intValue();
                // first is a callback here, not a model; branches 11 and 12 both call
                // ZalmeVikComposablesKt but in a different slot order.
                ZalmeVikComposablesKt.ReferralContent(function06, history, function16, composer12, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                CurrentTradesPage currentTradesPage = (CurrentTradesPage) this.first;
                Function0 function07 = (Function0) this.second;
                Function1 function17 = (Function1) this.third;
                Composer composer13 = (Composer) p0;
                ((Number) p1).intValue();
                ZalmeVikComposablesKt.PartnerScreen(currentTradesPage, function07, function17, composer13, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                BigDecimal bigDecimal = (BigDecimal) this.first;
                Function0 function08 = (Function0) this.second;
                Modifier modifier6 = (Modifier) this.third;
                Composer composer14 = (Composer) p0;
                ((Number) p1).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // flags leads the argument list, which matches the typed constructor that sets
                // kind 13.
                TradeScreens.FormattedPriceText(this.flags, bigDecimal, function08, modifier6, composer14, changed);
                return Unit.INSTANCE;
            }
            case 14: {
                TradeOrderRows tradeOrderRows = (TradeOrderRows) this.first;
                Money money = (Money) this.second;
                Modifier modifier7 = (Modifier) this.third;
                Composer composer15 = (Composer) p0;
                ((Number) p1).intValue();
                // The instance method takes its arguments in a different order from the slots: the
                // changed value, flags, composer, then the modifier and the money.
                tradeOrderRows.AmountText(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.flags, composer15, modifier7, money);
                return Unit.INSTANCE;
            }
            case 15: {
                Function1 function18 = (Function1) this.first;
                TradeVolumeState tradeVolumeState = (TradeVolumeState) this.second;
                Modifier modifier8 = (Modifier) this.third;
                Composer composer16 = (Composer) p0;
                ((Number) p1).intValue();
                TradeScreens.OrderFormSection(function18, tradeVolumeState, modifier8, composer16, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                SocialNetworkTask socialNetworkTask = (SocialNetworkTask) this.first;
                Function1 function19 = (Function1) this.second;
                Modifier modifier9 = (Modifier) this.third;
                Composer composer17 = (Composer) p0;
                ((Number) p1).intValue();
                ContestComposablesKt.TaskList(socialNetworkTask, function19, modifier9, composer17, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                State state = (State) this.first;
                Function0 function09 = (Function0) this.second;
                Modifier modifier10 = (Modifier) this.third;
                Composer composer18 = (Composer) p0;
                ((Number) p1).intValue();
                Components.StateContent(state, function09, modifier10, composer18, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                ChildStack childStack = (ChildStack) this.first;
                SheetState sheetState = (SheetState) this.second;
                ComposableContent composableContent = (ComposableContent) this.third;
                Composer composer19 = (Composer) p0;
                ((Number) p1).intValue();
                // third is handed to the sheet composable as a ComposableContent, not a Modifier.
                ContainerComponents.StackSheet(childStack, sheetState, composableContent, composer19, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                DatePickerField datePickerField = (DatePickerField) this.first;
                Function1 function110 = (Function1) this.second;
                Modifier modifier11 = (Modifier) this.third;
                Composer composer20 = (Composer) p0;
                ((Number) p1).intValue();
                // Branches 19 to 23 each pass a form field model, a one-argument callback and a
                // slot to one of the FormComponentsKt draw calls; the field type must match the
                // branch exactly.
                FormComponentsKt.drawDateField(datePickerField, function110, modifier11, composer20, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                FileField fileField = (FileField) this.first;
                Function1 function111 = (Function1) this.second;
                Modifier modifier12 = (Modifier) this.third;
                Composer composer21 = (Composer) p0;
                ((Number) p1).intValue();
                FormComponentsKt.drawPasswordField(fileField, function111, modifier12, composer21, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                ImagePickerLauncher imagePickerLauncher = (ImagePickerLauncher) this.first;
                String str = (String) this.second;
                Function1 function112 = (Function1) this.third;
                Composer composer22 = (Composer) p0;
                ((Number) p1).intValue();
                // Unlike the other form branches this one has no Modifier: second is a String and
                // third is the callback.
                FormComponentsKt.drawContextualField(imagePickerLauncher, str, function112, composer22, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                InputField inputField = (InputField) this.first;
                Function1 function113 = (Function1) this.second;
                Modifier modifier13 = (Modifier) this.third;
                Composer composer23 = (Composer) p0;
                ((Number) p1).intValue();
                FormComponentsKt.drawTextInputField(inputField, function113, modifier13, composer23, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                PasswordField passwordField = (PasswordField) this.first;
                Function1 function114 = (Function1) this.second;
                Modifier modifier14 = (Modifier) this.third;
                Composer composer24 = (Composer) p0;
                ((Number) p1).intValue();
                FormComponentsKt.drawCardField(passwordField, function114, modifier14, composer24, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                StatisticsRows statisticsRows = (StatisticsRows) this.first;
                String str2 = (String) this.second;
                Modifier modifier15 = (Modifier) this.third;
                Composer composer25 = (Composer) p0;
                ((Number) p1).intValue();
                // This branch gives the helper a different fixed constant and passes flags before
                // it, followed by the composer, the string and the modifier.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
                statisticsRows.drawCountRow(this.flags, changed, composer25, str2, modifier15);
                return Unit.INSTANCE;
            }
            case 25: {
                List list = (List) this.first;
                Modifier modifier16 = (Modifier) this.third;
                String str3 = (String) this.second;
                Composer composer26 = (Composer) p0;
                ((Number) p1).intValue();
                // Reads second as the title and third as the modifier, matching the swapped
                // storage in the typed constructor; flags trails as a separate int.
                RalvoVoScreensKt.TradeHistoryList(list, modifier16, str3, composer26, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49), this.flags);
                return Unit.INSTANCE;
            }
            case 26: {
                String str4 = (String) this.first;
                String str5 = (String) this.second;
                ColorKt colorKt = (ColorKt) this.third;
                Composer composer27 = (Composer) p0;
                ((Number) p1).intValue();
                // third must be a ColorKt here; flags again trails after a fixed changed value.
                WidgetContentKt.LabelValueText(str4, str5, colorKt, composer27, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            }
            case 27: {
                ChartConfig chartConfig = (ChartConfig) this.first;
                Function0 function010 = (Function0) this.second;
                Modifier modifier17 = (Modifier) this.third;
                Composer composer28 = (Composer) p0;
                ((Number) p1).intValue();
                ChartComposables.ChartSection(chartConfig, function010, modifier17, composer28, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Reached for kind 28 and for any other value not listed above, since the general
                // constructors accept any int.
                Deposit deposit = (Deposit) this.first;
                PaddingValues paddingValues = (PaddingValues) this.second;
                Function0 function011 = (Function0) this.third;
                Composer composer29 = (Composer) p0;
                ((Number) p1).intValue();
                PaymentScreens.NetworkSelectionRow(deposit, paddingValues, function011, composer29, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
