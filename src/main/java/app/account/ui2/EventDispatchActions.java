/*
 * A callback that sends one fixed event singleton through the registry's dispatchEvent, which
 * offers it to listeners newest first until one handles it. Kind 0 sends CentOption, kind 1 sends
 * AppContainer, and any other kind sends ApplicationModule.
 */
package app.account.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EventDispatchActions implements Function0 {
    public final int kind;
    public final ListenerRegistry owner;

    public EventDispatchActions(ListenerRegistry owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.owner.dispatchEvent(CentOption.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.owner.dispatchEvent(AppContainer.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.owner.dispatchEvent(ApplicationModule.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
