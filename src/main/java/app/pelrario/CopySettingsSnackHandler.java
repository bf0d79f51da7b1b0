/*
 * Success callbacks for the two IntentBinder.bindAction calls in ZalmeVikViewModel.buildMachine:
 * variant 0 is bound to repository.retryTrigger after startCopying, and variant 1 to
 * repository.selectionState after stopCopying. Each one takes the state, the previous state and an
 * optional message. It shows a snackbar with that message or a fixed fallback, then returns Unit.
 * Variant 0 then closes the screen. Variant 1 first relaunches the trader's investment loader.
 */
package app.pelrario;

import app.copy.ui.CopyingStopNotice;
import app.coroutine.MviViewModel;
import app.feedback2.SnackbarContent;
import app.loader.ScreenLoader;
import app.loaderrequest.LoaderRequests;
import app.ui2.StatusFilters;

import com.litefinance.cabinet.R;

import kotlin.Unit;

import resource2.StrRes;
import resource2.UiText;

public final class CopySettingsSnackHandler implements kotlin.jvm.functions.Function3 {
    public final int variant;
    public final ZalmeVikViewModel viewModel;

    public CopySettingsSnackHandler(ZalmeVikViewModel zalmeVikViewModel, int i) {
        this.variant = i;
        this.viewModel = zalmeVikViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        RalvoVoViewState state = (RalvoVoViewState) obj;
        RalvoVoViewState previous = (RalvoVoViewState) obj2;
        String str = (String) obj3;
        switch (variant) {
            case 0:
                {
                    // A non-null message is shown as given; null falls back to the
                    // copying-settings-changed string resource.
                    UiText message = str != null ? new StrRes(str)
                            : StatusFilters.singleFilter(R.string.copying_settings_changed_success_snack_message);
                    SnackbarContent content = new SnackbarContent(message, null, null, 62);
                    MviViewModel zalmeVikViewModel = this.viewModel;
                    zalmeVikViewModel.showSnackbar(content);
                    // close is called only after the snackbar has been handed to the view model.
                    zalmeVikViewModel.close();
                    return Unit.INSTANCE;
                }
            default:
                {
                    ZalmeVikViewModel viewModel = this.viewModel;
                    ScreenLoader loader = viewModel.repository.investmentLoader;
                    // Reloads investment data for this trader through the repository's
                    // investmentLoader before the message is shown.
                    LoaderRequests.launch(viewModel.traderId, loader, null, 6);
                    // A null message falls back to CopyingStopNotice.defaultMessage, not to the
                    // string used by variant 0.
                    UiText message2 = str != null ? new StrRes(str) : CopyingStopNotice.defaultMessage;
                    viewModel.showSnackbar(new SnackbarContent(message2, null, null, 62));
                    return Unit.INSTANCE;
                }
        }
    }
}
