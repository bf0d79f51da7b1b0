/*
 * Success callback that TradeCloseViewModel binds to its close and update commands. Each kind
 * posts a snackbar effect and then navigates with AboutModelCompanion.INSTANCE. Kind 0 uses the
 * fully-closed message. The other kind uses the partially-closed message, filled with the trade's
 * volume and the volume entered in the current state.
 */
package app.trade.close;

import app.common.util.NumericFieldKt;
import app.compose.content.TriFunction;
import app.feedback2.SnackbarContent;
import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import java.math.BigDecimal;

import kotlin.Unit;

public final class CloseSuccessHandler implements TriFunction {
    public final int kind;
    public final TradeCloseViewModel viewModel;

    public CloseSuccessHandler(TradeCloseViewModel tradeCloseViewModel, int i) {
        this.kind = i;
        this.viewModel = tradeCloseViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        AboutModelCompanion aboutModelCompanion = AboutModelCompanion.INSTANCE;
        TradeCloseViewModel tradeCloseViewModel = this.viewModel;
        switch (i) {
            case 0:
                CloseVolumeViewState previousState = (CloseVolumeViewState) obj;
                CloseVolumeViewState currentState = (CloseVolumeViewState) obj2;
                Unit unit = (Unit) obj3;
                // The snackbar effect is sent before navigate is called, in both branches.
                tradeCloseViewModel.sendEffect(new SnackbarContent(StatusFilters.singleFilter(R.string.trade_fully_closed_success_snack_message), null, null, 62));
                tradeCloseViewModel.navigate(aboutModelCompanion);
                return Unit.INSTANCE;
            default:
                CloseVolumeViewState previousState2 = (CloseVolumeViewState) obj;
                CloseVolumeViewState currentState2 = (CloseVolumeViewState) obj2;
                Unit unit2 = (Unit) obj3;
                // Message arguments are the trade's volume and the entered text parsed by
                // parseDecimalOrZero. Example: a 1.00 trade with the field at "0.30" yields 1.00
                // and 0.30.
                BigDecimal bigDecimal = tradeCloseViewModel.trade.volume;
                BigDecimal parseDecimalOrZero = NumericFieldKt.parseDecimalOrZero(currentState2.volume);
                tradeCloseViewModel.sendEffect(new SnackbarContent(StatusFilters.filterOf(R.string.trade_partially_closed_success_snack_message, bigDecimal, parseDecimalOrZero), null, null, 62));
                tradeCloseViewModel.navigate(aboutModelCompanion);
                return Unit.INSTANCE;
        }
    }
}
