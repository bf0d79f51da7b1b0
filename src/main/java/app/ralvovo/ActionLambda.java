/*
 * Zero-argument callback that runs one view-model action when invoked, picked by the kind fixed at
 * construction: it sends one of three repository actions, turns copying off, or hands the value
 * action and prefs to g1_2.c.
 */
package app.ralvovo;

import androidx.glance.appwidget.protobuf.g1_2;

import app.ui2.ActionSender;

import jb0.z1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final CopyingViewModel viewModel;
    public final int kind;

    public ActionLambda(CopyingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ActionSender.send(this.viewModel.repository.primaryAction, null, 3);
                break;
            case 1:
                CopyingViewModel copyingViewModel = this.viewModel;
                z1_2 copyingEnabled = copyingViewModel.copyingEnabled;
                final Boolean value2 = Boolean.FALSE;
                // getClass() throws a NullPointerException if copyingEnabled is null, before
                // anything is written; the flag is set to false first and only then is
                // e(PairState.instance) called on the view model.
                copyingEnabled.getClass();
                copyingEnabled.p(null, value2);
                copyingViewModel.e(PairState.instance);
                break;
            case 2:
                ActionSender.send(this.viewModel.repository.secondaryAction, null, 3);
                break;
            case 3:
                ActionSender.send(this.viewModel.repository.extraAction, null, 3);
                break;
            // Every kind other than 0 to 3, including negative values, ends up here.
            default:
                copyingViewModel = this.viewModel;
                g1_2.c(copyingViewModel.repository.valueAction, copyingViewModel.prefs, null, 6);
                break;
        }
        // Returns Unit whatever the kind, because Function0 must return an Object.
        return Unit.a;
    }
}
