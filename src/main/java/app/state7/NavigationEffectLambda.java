package app.state7;

import app.menu.SupportMenuItem;
import kotlin.Unit;

/**
 * Action with no payload. classId 0 opens SupportMenuItem through the navigator, and any other
 * value closes the view model. createMachine uses 0 for contactSupport and 1 for navigateBack.
 */
public final class NavigationEffectLambda extends x70.i_2 implements e80.m_2 {
    public final int $r8$classId;
    public final TransferViewModel viewModel;

    public NavigationEffectLambda(int i, TransferViewModel transferViewModel, v70.a_2 continuation) {
        super(4, continuation);
        this.$r8$classId = i;
        this.viewModel = transferViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.$r8$classId;
        TransferViewState transferViewState = (TransferViewState) obj;
        TransferViewState transferViewState2 = (TransferViewState) obj2;
        Unit unit = (Unit) obj3;
        v70.a_2 continuation = (v70.a_2) obj4;
        switch (i) {
            case 0:
                // Both state arguments and the Unit payload are ignored. Each call runs on a fresh
                // instance with the same classId.
                return new NavigationEffectLambda(0, this.viewModel, continuation).invokeSuspend(Unit.INSTANCE);
            default:
                return new NavigationEffectLambda(1, this.viewModel, continuation).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.$r8$classId;
        TransferViewModel transferViewModel = this.viewModel;
        switch (i) {
            case 0:
                w70.a_2 coroutineSingletons = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                transferViewModel.navigator.onItemClick(SupportMenuItem.INSTANCE);
                return Unit.INSTANCE;
            default:
                w70.a_2 coroutineSingletons2 = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(obj);
                transferViewModel.close();
                return Unit.INSTANCE;
        }
    }
}
