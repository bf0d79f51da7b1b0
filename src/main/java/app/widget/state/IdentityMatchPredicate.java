package app.widget.state;

import app.widget.state2.ConfigureTab;

import kotlin.jvm.functions.Function1;

/** Tells whether the given tab is the very same instance as the target tab. */
public final class IdentityMatchPredicate implements Function1 {
    public final int variant;
    public final ConfigureTab $target;

    public IdentityMatchPredicate(ConfigureTab target, int variant) {
        this.variant = variant;
        this.$target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Reference comparison, not equals; both variants answer alike, and a null tab
                // matches only a null target.
                return Boolean.valueOf(((ConfigureTab) obj) == this.$target);
            default:
                return Boolean.valueOf(((ConfigureTab) obj) == this.$target);
        }
    }
}
