/*
 * Handles success of the deletion loaders. Kind 0, bound to stepTen, posts a snackbar naming the
 * old state's endingSession. Other kinds, bound to stepEleven, post a fixed disconnect-all
 * message. Both then send on deps.stepNine, the loader that SessionViewModel registers as its
 * primary handler.
 */
package app.sessions;

import app.feedback2.SnackbarContent;
import app.session.model.UserSession;
import app.ui2.ActionSender;
import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import kotlin.Unit;

public final class SessionResultHandler implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final SessionViewModel viewModel;

    public SessionResultHandler(SessionViewModel sessionViewModel, int i) {
        this.kind = i;
        this.viewModel = sessionViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the first argument, the old state, is read.
        ViewState oldState = (ViewState) obj;
        switch (this.kind) {
            case 0: {
                String str;
                UserSession userSession = oldState.endingSession;
                if (userSession != null) {
                    str = userSession.name;
                } else {
                    str = null;
                }
                // A missing endingSession and a null name both fall back to "", so the template
                // always receives a string.
                if (str == null) {
                    str = "";
                }
                this.viewModel.postEffect(new SnackbarContent(StatusFilters.filterOf(R.string.deviceDetails_disconnectDevice_successTemplate, str), null, null, 62));
                ActionSender.send(this.viewModel.deps.stepNine, null, 3);
                return Unit.INSTANCE;
            }
            default:
                this.viewModel.postEffect(new SnackbarContent(StatusFilters.singleFilter(R.string.deviceList_disconnectAllDevices_success), null, null, 62));
                ActionSender.send(this.viewModel.deps.stepNine, null, 3);
                return Unit.INSTANCE;
        }
    }
}
