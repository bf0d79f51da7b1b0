/*
 * Wraps a partner's clientUid in a ClientId and hands it to a callback when invoked, with two
 * constructors choosing whether a missing partner is tolerated.
 */
package app.ui6;

import app.ralvovo.model.ClientId;
import app.ralvovo.model.Partner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final int variant;
    public final Function1 $callback;
    public final Partner $payload;

    /**
     * Argument order picks the variant: callback first gives variant 1.
     */
    public ActionInvoker(Function1 callback, Partner payload) {
        this.variant = 1;
        this.$callback = callback;
        this.$payload = payload;
    }

    // Variant 0 skips the callback when no partner is set; variant 1 expects one.
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                Partner partner = this.$payload;
                if (partner != null) {
                    this.$callback.invoke(new ClientId(partner.clientUid));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Reads clientUid directly, so the payload must be non-null here.
                this.$callback.invoke(new ClientId(this.$payload.clientUid));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Payload first gives variant 0, the null-tolerant path.
     */
    public ActionInvoker(Partner payload, Function1 callback) {
        this.variant = 0;
        this.$payload = payload;
        this.$callback = callback;
    }
}
