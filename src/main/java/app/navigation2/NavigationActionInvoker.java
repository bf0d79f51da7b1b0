/*
 * Zero-argument callback that passes one PartnersLinks field to the owner's openPlayStore factory
 * through its b call. The kind fixed at construction picks the field: 0 reads c, 1 reads a, 2
 * reads b, and any other value reads d. When the captured ViewState has no links, null is passed
 * instead of failing.
 */
package app.navigation2;

import app.competition.PartnersLinks;

import ru.evlarex.mvi.UiIntentFactory1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationActionInvoker implements Function0 {
    /**
     * Set only by the constructor; values other than 0, 1 or 2 take the default branch, which
     * reads field d.
     */
    public final int kind;
    public final NavigationState owner;
    public final ViewState state;

    public NavigationActionInvoker(NavigationState navigationState, ViewState viewState, int i) {
        this.kind = i;
        this.owner = navigationState;
        this.state = viewState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                UiIntentFactory1 factory = this.owner.openPlayStore;
                // The ViewState captured at construction is read each time invoke runs, not when
                // the invoker is created.
                PartnersLinks partnersLinks = this.state.links;
                String str = partnersLinks != null ? partnersLinks.c : null;
                factory.b(str);
                return Unit.INSTANCE;
            }
            case 1: {
                UiIntentFactory1 factory = this.owner.openPlayStore;
                PartnersLinks partnersLinks = this.state.links;
                String str = partnersLinks != null ? partnersLinks.a : null;
                factory.b(str);
                return Unit.INSTANCE;
            }
            case 2: {
                UiIntentFactory1 factory = this.owner.openPlayStore;
                PartnersLinks partnersLinks = this.state.links;
                factory.b(partnersLinks != null ? partnersLinks.b : null);
                return Unit.INSTANCE;
            }
            default: {
                UiIntentFactory1 factory = this.owner.openPlayStore;
                PartnersLinks partnersLinks = this.state.links;
                String str = partnersLinks != null ? partnersLinks.d : null;
                factory.b(str);
                return Unit.INSTANCE;
            }
        }
    }
}
