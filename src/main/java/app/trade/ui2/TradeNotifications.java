/*
 * Compose helpers for the trade screen. showTradeMessage resolves or reuses a TradeViewModel,
 * shows its modal bottom sheet with a remembered content lambda, and binds a BarCompanion effect
 * to the view model. The remembered values are rebuilt only when their inputs change.
 * buildTradeMessage picks a success string from the order snapshot and side, formats the volume
 * and opening price as plain decimals (empty when missing), and wraps the result in
 * SnackbarContent.
 */
package app.trade.ui2;

import accountfilter.TradingScreenLambda;
import app.attachment.ComposeLambda;
import app.chart.ChartIcons;
import app.chart.model.CreateTradeParams;
import app.chart.model.OrderSide;
import app.chart.model.OrderSnapshot;
import app.coroutine.ViewModel;
import app.feedback2.SnackbarContent;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.lambda.ComposableLambdaKt;
import app.ui2.StatusFilters;
import app.util3.ModalBottomSheet;
import cache.model.Symbol;
import com.litefinance.cabinet.R;
import kotlin.jvm.internal.Reflection;
import java.math.BigDecimal;
import java.util.Arrays;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

public abstract class TradeNotifications {
    public static final ComposableLambdaImpl lambdaCache = new ComposableLambdaImpl(new ComposeLambda(2), false, -438631040);

    /**
     * When the value-4 bit of i is set, the passed tradeViewModel is replaced by one from the
     * registry. That lookup is keyed by the current animation name, with symbol and side as
     * arguments, and is remembered until the registry instance changes.
     */
    public static final void showTradeMessage(String symbol, OrderSide orderSide, TradeViewModel tradeViewModel, Composer composer, int i) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if ((i & 4) != 0) {
            Object[] objArr = {new Symbol(symbol), orderSide};
            ViewModelRegistry viewModelRegistry = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            FlowAnimation flowAnimation = (FlowAnimation) composer.consume(FlowAnimations.codec);
            String animationName = FlowAnimations.animationName(flowAnimation);
            boolean changed = composer.changed(viewModelRegistry);
            Object rememberedViewModel = composer.rememberedValue();
            if (changed || rememberedViewModel == empty) {
                rememberedViewModel = (TradeViewModel) viewModelRegistry.getOrCreate(animationName, Reflection.factory.getOrCreateKotlinClass(TradeViewModel.class), true, Arrays.copyOf(objArr, 2));
                composer.updateRememberedValue(rememberedViewModel);
            }
            tradeViewModel = (TradeViewModel) ((ViewModel) rememberedViewModel);
        }
        // The sheet content captures the side, symbol and view model in use after the lookup
        // above.
        ComposableLambdaImpl content = ComposableLambdaKt.rememberLambdaValue$default(-1067774398, true, new TradingScreenLambda(3, orderSide, symbol, tradeViewModel), composer);
        FlowObserver flowObserver = (FlowObserver) composer.consume(FlowCache.LOCAL);
        ModalBottomSheet.show(tradeViewModel, !(Boolean) composer.consume(ChartIcons.iconSettings), content, composer, 384);
        // The effect object is recreated only when the view model or the flow observer instance
        // changes, which keeps the bound effect stable across recompositions.
        boolean changedInstance = composer.changedInstance(tradeViewModel) | composer.changedInstance(flowObserver);
        Object rememberedEffect = composer.rememberedValue();
        if (changedInstance || rememberedEffect == empty) {
            rememberedEffect = new BarCompanion(tradeViewModel, flowObserver, null, 0);
            composer.updateRememberedValue(rememberedEffect);
        }
        ComposeUtils.bindEffect(composer, tradeViewModel, (Function2) rememberedEffect);
    }

    /**
     * Snapshot ordinal 0 picks the tradeOpen messages and ordinal 1 picks the orderOpen messages.
     * Within each, side ordinal 0 is sell and 1 is buy, and any other ordinal throws
     * NoWhenBranchMatchedException. For example, snapshot 1 with side 1 gives
     * orderOpen_buy_success_message.
     */
    public static final SnackbarContent buildTradeMessage(OrderSide orderSide, String symbol, String text, CreateTradeParams createTradeParams, OrderSnapshot orderSnapshot) {
        int messageRes;
        BigDecimal volume;
        BigDecimal openingPrice;
        int ordinal = orderSnapshot.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                int sideOrdinal = orderSide.ordinal();
                if (sideOrdinal == 0) {
                    messageRes = R.string.orderOpen_sell_success_message;
                } else if (sideOrdinal == 1) {
                    messageRes = R.string.orderOpen_buy_success_message;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
        } else {
            int sideOrdinal = orderSide.ordinal();
            if (sideOrdinal == 0) {
                messageRes = R.string.tradeOpen_sell_success_message;
            } else if (sideOrdinal == 1) {
                messageRes = R.string.tradeOpen_buy_success_message;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        // toPlainString avoids exponent form, so a volume of 1E+2 becomes "100". A null params
        // object or a null volume gives "".
        String volumeText = null;
        if (createTradeParams != null && (volume = createTradeParams.volume) != null) {
            volumeText = volume.toPlainString();
        }
        if (volumeText == null) {
            volumeText = "";
        }
        String openingPriceText = null;
        if (createTradeParams != null && (openingPrice = createTradeParams.openingPrice) != null) {
            openingPriceText = openingPrice.toPlainString();
        }
        // The format arguments are passed in order: symbol, text, volume, opening price.
        return new SnackbarContent(StatusFilters.filterOf(messageRes, symbol, text, volumeText, openingPriceText != null ? openingPriceText : ""), null, null, 62);
    }
}
