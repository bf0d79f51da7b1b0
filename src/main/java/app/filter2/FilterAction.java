/*
 * A zero-argument callback bound to a FriendsViewModel. Kind 0 calls ActionSender.send on the
 * owner's repository actions with null and 3, and any other kind calls owner.dismissFilters();
 * both return Unit.
 */
package app.filter2;

import app.ui2.ActionSender;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterAction implements Function0 {
    public final int kind;
    public final FriendsViewModel owner;

    public FilterAction(FriendsViewModel viewModel, int i) {
        this.kind = i;
        this.owner = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ActionSender.send(this.owner.repository.actions, null, 3);
                    return Unit.INSTANCE;
                }
            default:
                this.owner.dismissFilters();
                return Unit.INSTANCE;
        }
    }
}
