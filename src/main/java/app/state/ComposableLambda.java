/*
 * Packs the arguments of one of seven composable calls so the call can be replayed later with a
 * composer and a changed-flag value. Each constructor fixes kind and spreads its arguments over
 * five generic Object fields plus flag and changedBits. invoke switches on kind, casts the fields
 * back to the types that constructor took, and calls the matching composable. The field a value
 * lands in differs by kind, so a constructor and its invoke case must be changed together.
 */
package app.state;

import app.chart3.ChartComposables;
import app.chart3.ChartOptions;
import app.common.model.AnnotatedTextTransform;
import app.common.model.ChartData;
import app.common.util.NumericFieldKt;
import app.content.ComposableContent;
import app.ralvovo.model.TraderDetails;
import app.item.ItemModel;
import app.item.ItemSection;
import app.layout.core.LayoutCallback;
import app.profile2.AccountHeader;
import app.task.UiComposer;
import app.task.ComposeUtils;
import app.trading.ui.TradeScreens;
import app.trading.ui.TradeVolumeState;
import app.ui.lambda.ComposableBlock;
import app.ui2.ViewFinder;
import app.copy.ui.CopyAmountUi;
import chart.model.ChartSettings;
import currency2.Money;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import debug.tokens.UiAlignment;
import debug.tokens.UiModifier;

public final class ComposableLambda implements Function2 {
    /**
     * Picks the target: 0 bottom-bar content, 1 choice sheet, 2 trade volume field, 3 item
     * section, 4 chart card, 5 account header, 6 or any other value the amount field.
     */
    public final int kind;
    /**
     * Meaning depends on kind. For kind 1 it is an untyped value passed through as ChoiceSheet's
     * third argument.
     */
    public final Object target;
    /**
     * value, function, param and handler also change meaning per kind. For example, function holds
     * a UiAlignment in kind 3, not a function.
     */
    public final Object value;
    public final Object function;
    public final Object param;
    public final Object handler;
    /**
     * Boolean passed to every target composable, in whatever position that composable expects.
     */
    public final boolean flag;
    /**
     * Changed-flag bits from the original call. Kinds 0 to 5 OR in 1 and adjust them on replay,
     * while kind 6 passes them through as-is.
     */
    public final int changedBits;

    /**
     * Kind 5: account header for a trader, with three callbacks and a modifier.
     */
    public ComposableLambda(TraderDetails bundle, boolean z, Function0 function0, Function0 function02, Function0 function03, UiModifier modifier, int i) {
        this.kind = 5;
        this.target = bundle;
        this.flag = z;
        this.value = function0;
        this.function = function02;
        this.handler = function03;
        this.param = modifier;
        this.changedBits = i;
    }

    /**
     * Kind 6: amount field. changedBits takes the last int, i2.
     */
    public ComposableLambda(String str, ChartData chartData, Function1 function1, boolean z, ComposableBlock composableBlock, AnnotatedTextTransform annotatedTextTransform, int i, int i2) {
        this.kind = 6;
        this.target = str;
        this.value = chartData;
        this.function = function1;
        this.flag = z;
        this.param = composableBlock;
        this.handler = annotatedTextTransform;
        this.changedBits = i2;
    }

    /**
     * Kind 0: bottom-bar content, with the content block stored in handler.
     */
    public ComposableLambda(BottomBarState bottomBarState, boolean z, List list, Function1 function1, UiModifier modifier, ComposableContent composableContent, int i) {
        this.kind = 0;
        this.target = bottomBarState;
        this.flag = z;
        this.value = list;
        this.function = function1;
        this.param = modifier;
        this.handler = composableContent;
        this.changedBits = i;
    }

    /**
     * Kind 1: choice sheet. The two Function1 callbacks go to function and param, and the
     * Function0 goes to handler.
     */
    public ComposableLambda(boolean z, List list, Object obj, Function1 function1, Function1 function12, Function0 function0, int i) {
        this.kind = 1;
        this.flag = z;
        this.value = list;
        this.target = obj;
        this.function = function1;
        this.param = function12;
        this.handler = function0;
        this.changedBits = i;
    }

    /**
     * Kind 2: trade volume field. money goes to value and str goes to handler.
     */
    public ComposableLambda(TradeVolumeState tradeVolumeState, Function1 function1, boolean z, UiModifier modifier, Money money, String str, int i) {
        this.kind = 2;
        this.target = tradeVolumeState;
        this.function = function1;
        this.flag = z;
        this.param = modifier;
        this.value = money;
        this.handler = str;
        this.changedBits = i;
    }

    /**
     * Kind 3: item section. The modifier sits in param and the alignment in function.
     */
    public ComposableLambda(UiModifier modifier, ItemModel itemModel, String str, UiAlignment alignment, LayoutCallback layoutCallback, boolean z, int i) {
        this.kind = 3;
        this.param = modifier;
        this.target = itemModel;
        this.value = str;
        this.function = alignment;
        this.handler = layoutCallback;
        this.flag = z;
        this.changedBits = i;
    }

    /**
     * Kind 4: chart card. The ChartOptions argument sits in param and the second Function0 in
     * handler.
     */
    public ComposableLambda(ChartSettings chartData, boolean z, Function1 function1, Function0 function0, ChartOptions composableContent, Function0 function02, int i) {
        this.kind = 4;
        this.target = chartData;
        this.flag = z;
        this.function = function1;
        this.value = function0;
        this.param = composableContent;
        this.handler = function02;
        this.changedBits = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                BottomBarState bottomBarState = (BottomBarState) this.target;
                List list = (List) this.value;
                Function1 function1 = (Function1) this.function;
                UiModifier modifier = (UiModifier) this.param;
                ComposableContent composableContent = (ComposableContent) this.handler;
                ((Number) obj2).intValue();
                // ORing 1 sets bit 0 before the flags are adjusted, and cases 1 to 5 repeat this
                // pattern.
                int F = ComposeUtils.updateChangedFlags(this.changedBits | 1);
                ViewFinder.ShowBottomBarContent(bottomBarState, this.flag, list, function1, modifier, composableContent, (UiComposer) obj, F);
                return unit;
            case 1:
                List list2 = (List) this.value;
                Function1 function12 = (Function1) this.function;
                Function1 function13 = (Function1) this.param;
                Function0 function0 = (Function0) this.handler;
                ((Number) obj2).intValue();
                int F2 = ComposeUtils.updateChangedFlags(this.changedBits | 1);
                NumericFieldKt.ChoiceSheet(this.flag, list2, this.target, function12, function13, function0, (UiComposer) obj, F2);
                return unit;
            case 2:
                TradeVolumeState tradeVolumeState = (TradeVolumeState) this.target;
                Function1 function14 = (Function1) this.function;
                UiModifier modifier2 = (UiModifier) this.param;
                Money money = (Money) this.value;
                String str2 = (String) this.handler;
                ((Number) obj2).intValue();
                int F3 = ComposeUtils.updateChangedFlags(this.changedBits | 1);
                TradeScreens.TradeVolumeField(tradeVolumeState, function14, this.flag, modifier2, money, str2, (UiComposer) obj, F3);
                return unit;
            case 3:
                UiModifier modifier3 = (UiModifier) this.param;
                ItemModel itemModel = (ItemModel) this.target;
                String str3 = (String) this.value;
                UiAlignment alignment = (UiAlignment) this.function;
                LayoutCallback layoutCallback = (LayoutCallback) this.handler;
                ((Number) obj2).intValue();
                int F4 = ComposeUtils.updateChangedFlags(this.changedBits | 1);
                ItemSection.render(modifier3, itemModel, str3, alignment, layoutCallback, this.flag, (UiComposer) obj, F4);
                return unit;
            case 4:
                ChartSettings chartSettings = (ChartSettings) this.target;
                Function1 function15 = (Function1) this.function;
                Function0 function02 = (Function0) this.value;
                ChartOptions composableContent2 = (ChartOptions) this.param;
                Function0 function03 = (Function0) this.handler;
                ((Number) obj2).intValue();
                int F5 = ComposeUtils.updateChangedFlags(this.changedBits | 1);
                ChartComposables.ChartCard(chartSettings, this.flag, function15, function02, composableContent2, function03, (UiComposer) obj, F5);
                return unit;
            case 5:
                TraderDetails traderDetails = (TraderDetails) this.target;
                Function0 function04 = (Function0) this.value;
                Function0 function05 = (Function0) this.function;
                Function0 function06 = (Function0) this.handler;
                UiModifier modifier4 = (UiModifier) this.param;
                ((Number) obj2).intValue();
                int F6 = ComposeUtils.updateChangedFlags(this.changedBits | 1);
                AccountHeader.RenderHeader(traderDetails, this.flag, function04, function05, function06, modifier4, (UiComposer) obj, F6);
                return unit;
            default:
                ChartData chartData = (ChartData) this.value;
                Function1 function16 = (Function1) this.function;
                ComposableBlock composableBlock = (ComposableBlock) this.param;
                AnnotatedTextTransform annotatedTextTransform = (AnnotatedTextTransform) this.handler;
                ((Number) obj2).intValue();
                // Unlike the other cases, the flag value here is a fixed constant rather than
                // changedBits | 1. changedBits is then passed as an extra final argument.
                int F7 = ComposeUtils.updateChangedFlags(24577);
                String str4 = (String) this.target;
                boolean z = this.flag;
                int i = this.changedBits;
                CopyAmountUi.amountField(str4, chartData, function16, z, composableBlock, annotatedTextTransform, (UiComposer) obj, F7, i);
                return unit;
        }
    }
}
