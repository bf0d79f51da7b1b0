/*
 * A composable body held as a two-argument function of a Composer and its changed flags, with kind
 * selecting what to draw. Kind 0 shows a control bound to onSelect.navigateBackIntent unless
 * uiState.stage is Result. Any other kind shows the account mode selection for
 * uiState.availability. Both read the same uiState and onSelect given at construction.
 */
package app.account2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterTabContent implements Function2 {
    public final int kind;
    public final CreateAccountIntents onSelect;
    public final TradingViewState uiState;

    public FilterTabContent(TradingViewState tradingViewState, CreateAccountIntents createAccountIntents, int i) {
        this.kind = i;
        this.uiState = tradingViewState;
        this.onSelect = createAccountIntents;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer3 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // When the low two flag bits equal 2, nothing has changed. For example, flags 2
                // passes false and a bit 0 of 0, which lets shouldExecute return false so that the
                // body is skipped through skipToGroupEnd.
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (this.uiState.stage != FilterCategory.Result) {
                        composer3.startReplaceGroup(52260344);
                        b60.l.e.a(this.onSelect.navigateBackIntent, null, 0L, 0.0f, composer3, 0, 14);
                    } else {
                        composer3.startReplaceGroup(1615626506);
                    }
                    // Both branches open a replace group under different keys, and this single
                    // call closes whichever one was opened.
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer4.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    OpenAccountKt.showAccountModeSelection(this.uiState.availability, this.onSelect, androidx.compose.foundation.layout.a_2.o(16, 0.0f, 2, androidx.compose.ui.Modifier.Companion), composer4, 448);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
