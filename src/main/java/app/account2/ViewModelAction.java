/*
 * A no-argument action bound to one CreateAccountViewModel. Kind 0 calls p1_2.b with the view
 * model's component events, null and 3. Every other kind reports SupportMenuItem through the view
 * model's analytics onItemClick.
 */
package app.account2;

import app.ui2.p1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.menu.SupportMenuItem;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final CreateAccountViewModel viewModel;

    public ViewModelAction(CreateAccountViewModel createAccountViewModel, int i) {
        this.kind = i;
        this.viewModel = createAccountViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                p1_2.b(this.viewModel.component.events, null, 3);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.analytics.onItemClick(SupportMenuItem.INSTANCE);
                return Unit.INSTANCE;
            // Kind 1 and any unlisted kind run this same analytics call.
            default:
                this.viewModel.analytics.onItemClick(SupportMenuItem.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
