/*
 * Wraps an SDK instance as a no-argument function that, for any variant value, calls dismiss on it
 * and returns Unit.
 */
package app.verification;

import com.ixrevan.sns.core.SNSMobileSDK;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int variant;
    public final SNSMobileSDK.SDK $sdk;

    public DismissAction(SNSMobileSDK.SDK sdk, int i) {
        this.variant = i;
        this.$sdk = sdk;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.$sdk.dismiss();
                break;
            default:
                this.$sdk.dismiss();
                break;
        }
        // Unit is returned only because Function0 must yield an object, so callers get no status
        // from the dismissal.
        return Unit.a;
    }
}
