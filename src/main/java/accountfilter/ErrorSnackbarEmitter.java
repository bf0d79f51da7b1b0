/*
 * Error handler that turns the Throwable given as the second argument into a message through
 * ErrorStateMapper and shows it as a snackbar on the stored TradeStateFactory. All three variants
 * behave the same.
 */
package accountfilter;

import app.error.presentation.ErrorStateMapper;
import app.feedback2.SnackbarContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorSnackbarEmitter implements Function2 {
    public final int variant;
    /**
     * Receives every snackbar; it is fixed at construction.
     */
    public final TradeStateFactory store;

    public ErrorSnackbarEmitter(TradeStateFactory tradeStateFactory, int i) {
        this.variant = i;
        this.store = tradeStateFactory;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        TradeStateFactory tradeStateFactory = this.store;
        switch (i) {
            case 0:
                // The first argument is never read. A second argument that is not a Throwable
                // throws ClassCastException.
                Throwable it = (Throwable) obj2;
                tradeStateFactory.showSnackbar(new SnackbarContent(ErrorStateMapper.getErrorMessage(it), null, null, 54));
                return Unit.INSTANCE;
            case 1:
                Throwable it2 = (Throwable) obj2;
                tradeStateFactory.showSnackbar(new SnackbarContent(ErrorStateMapper.getErrorMessage(it2), null, null, 54));
                return Unit.INSTANCE;
            default:
                Throwable it3 = (Throwable) obj2;
                tradeStateFactory.showSnackbar(new SnackbarContent(ErrorStateMapper.getErrorMessage(it3), null, null, 54));
                return Unit.INSTANCE;
        }
    }
}
