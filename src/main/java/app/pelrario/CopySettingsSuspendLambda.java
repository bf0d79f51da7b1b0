/*
 * Reducers for two investment-derived flows in ZalmeVikViewModel.buildMachine, chosen by variant.
 * Each invoke builds a new instance holding the current RalvoVoViewState and the incoming Pair,
 * then runs invokeSuspend at once, which returns the next state from RalvoVoViewState.copy.
 * Variant 0 rebuilds the copying configuration and the take-profit and stop-loss amounts from an
 * Investment. Variant 1 turns a part and total into a formatted percentage and a flag.
 */
package app.pelrario;

import app.common.model.ChartData;
import app.common.util.NumericFieldKt;
import app.copy.config.CopyLimit;
import app.copy.config.CopyingConfiguration;
import app.copy.config.MoneyConstants;
import app.ralvovo.model.CopyType;
import app.ralvovo.model.Investment;
import app.flowutil.DecimalMath;
import numberformat.NumberFormatter;

import currency2.Currency2;
import currency2.Money;

import decimal.NumberFactory;

import java.math.BigDecimal;

import kotlin.Pair;
import kotlin.Unit;

public final class CopySettingsSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Set by invoke on the fresh instance just before invokeSuspend reads them; the constructor
     * leaves them unset.
     */
    public RalvoVoViewState state;
    public Pair input;
    public final int variant;

    public CopySettingsSuspendLambda(int arity, kotlin.coroutines.Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                // A new instance per call keeps each reduction's state and pair off the shared
                // reducer object registered in buildMachine.
                CopySettingsSuspendLambda copySettingsSuspendLambda = new CopySettingsSuspendLambda(3, (kotlin.coroutines.Continuation) obj3, 0);
                copySettingsSuspendLambda.state = (RalvoVoViewState) obj;
                copySettingsSuspendLambda.input = (Pair) obj2;
                // No suspension point follows, so the value returned is the new state itself.
                return copySettingsSuspendLambda.invokeSuspend(Unit.INSTANCE);
            default:
                CopySettingsSuspendLambda copySettingsSuspendLambda2 = new CopySettingsSuspendLambda(3, (kotlin.coroutines.Continuation) obj3, 1);
                copySettingsSuspendLambda2.state = (RalvoVoViewState) obj;
                copySettingsSuspendLambda2.input = (Pair) obj2;
                return copySettingsSuspendLambda2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object invokeSuspend;
        switch (this.variant) {
            case 0:
                RalvoVoViewState ralvoVoViewState = this.state;
                Pair pair = this.input;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Pair order follows PairConstructorRef: the Investment first, then the decimal
                // from the alertsState stream, which becomes the first field of the new
                // configuration.
                Investment investment = (Investment) pair.getFirst();
                ChartData textFieldValue = NumericFieldKt.toTextFieldValue((BigDecimal) pair.getSecond());
                CopyType copyType = investment.copyType;
                BigDecimal copyValue = investment.copyValue;
                BigDecimal stopLoss = investment.stopLoss;
                BigDecimal takeProfit = investment.takeProfit;
                Currency2 currency2 = investment.currency;
                // Only the field matching copyType takes copyValue. With FixedVolume and copyValue
                // 2, the volume field reads 2 and the percent field falls back to
                // MoneyConstants.ten; with TradePercent, the volume field falls back to
                // MoneyConstants.cent. A null takeProfit or stopLoss gives a disabled limit with
                // text "0" and a null Money. A non-null one enables the limit, seeds its text and
                // becomes a Money in the investment currency.
                invokeSuspend = RalvoVoViewState.copy(ralvoVoViewState, null, investment.username, new CopyingConfiguration(textFieldValue, copyType == CopyType.FixedVolume ? NumericFieldKt.toTextFieldValue(copyValue) : NumericFieldKt.toTextFieldValue(MoneyConstants.cent), copyType == CopyType.TradePercent ? NumericFieldKt.toTextFieldValue(copyValue) : NumericFieldKt.toTextFieldValue(MoneyConstants.ten), currency2, copyType, false, CopyLimit.copy(ralvoVoViewState.copyingConfig.takeProfit, takeProfit != null ? NumericFieldKt.toTextFieldValue(takeProfit) : new ChartData(6, 0L, "0"), takeProfit != null, null, 10).signIncrements(currency2), CopyLimit.copy(ralvoVoViewState.copyingConfig.stopLoss, stopLoss != null ? NumericFieldKt.toTextFieldValue(stopLoss) : new ChartData(6, 0L, "0"), stopLoss != null, null, 10).signIncrements(currency2), investment.isPause), null, false, null, takeProfit != null ? new Money(NumberFactory.fromDecimal(takeProfit), currency2) : null, stopLoss != null ? new Money(NumberFactory.fromDecimal(stopLoss), currency2) : null, false, false, null, null, 7797);
                break;
            default:
                RalvoVoViewState ralvoVoViewState2 = this.state;
                Pair pair2 = this.input;
                kotlin.coroutines.intrinsics.CoroutineSingletons suspended2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                BigDecimal part = (BigDecimal) pair2.getFirst();
                BigDecimal total = (BigDecimal) pair2.getSecond();
                BigDecimal percentage = DecimalMath.percentage(part, total);
                // The flag is set when the percentage exceeds 100 or the total is zero. For
                // example, if percentage returns 150, compareTo(100) is positive and the flag is
                // true; a zero total sets it whatever percentage returned.
                invokeSuspend = RalvoVoViewState.copy(ralvoVoViewState2, null, null, null, NumberFormatter.formatPercentWith(percentage, false, false, 0, null, 15), percentage.compareTo(new BigDecimal(100)) > 0 || DecimalMath.isZero(total), null, null, null, false, false, null, null, 8143);
                break;
        }
        return invokeSuspend;
    }
}
