/*
 * Zero-argument action on TransferViewModel: variant 0 sends AboutModelCompanion.INSTANCE through
 * onIntent, and any other variant closes the view model. createMachine builds one of each and
 * hands both to a DispatchLambda.
 */
package app.state7;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelActionLambda implements Function0 {
    public final int $r8$classId;
    public final TransferViewModel viewModel;

    public ViewModelActionLambda(TransferViewModel transferViewModel, int i) {
        this.$r8$classId = i;
        this.viewModel = transferViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                TransferViewModel transferViewModel = this.viewModel;
                transferViewModel.onIntent(AboutModelCompanion.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.close();
                return Unit.INSTANCE;
        }
    }
}
