/*
 * Answers the SDK's token-expiry callback with the string result of a MultiStateContinuation run
 * for the stored host. The variant decides both how the host is cast and which continuation case
 * runs: 0 for a VerificationViewModel, any other value for a KycPresenter.
 */
package app.verification;

import com.ixrevan.sns.core.data.listener.TokenExpirationHandler;

import app.coroutine.ViewModel;
import app.coroutine.state.Coroutines;
import app.coroutine2.MultiStateContinuation;
import app.kyc.KycPresenter;

public final class TokenExpiryProvider implements TokenExpirationHandler {
    public final int variant;
    public final ViewModel $host;

    public TokenExpiryProvider(ViewModel viewModel, int i) {
        this.variant = i;
        this.$host = viewModel;
    }

    // Blocks the calling thread until a fresh access token has been fetched.
    @Override
    public final String onTokenExpired() {
        switch (this.variant) {
            case 0:
                // Variant 0 requires the host to be a VerificationViewModel, or the cast throws
                // ClassCastException; VerificationViewModel creates its provider with variant 0.
                return (String) Coroutines.runBlocking(kotlin.coroutines.i_2.a, new MultiStateContinuation((VerificationViewModel) this.$host, null, 16));
            default:
                return (String) Coroutines.runBlocking(kotlin.coroutines.i_2.a, new MultiStateContinuation((KycPresenter) this.$host, null, 25));
        }
    }
}
