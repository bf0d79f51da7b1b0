/*
 * Shows a TextDialog with the restore-password success title and message, using two shared
 * ComposableLambdaImpl blocks for the content and the button. It also passes a Function0 built
 * from a coroutine scope and the current FlowObserver. The scope and the Function0 are read back
 * through composer.O() and are built anew only when the checks below require it.
 */
package app.auth6;

import app.cards.CopierDetailsLambda;
import app.catalog.IntentDispatchLambda;
import kotlinx.coroutines.CoroutineScope;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.task.ScopeUpdate;
import app.ui.compose2.ButtonKt;
import app.ui.lambda.ComposableLambdaImpl;
import app.ui.compose7.ComposeBlockLambda;
import com.litefinance.cabinet.R;
import kotlin.coroutines.i_2;
import kotlin.jvm.functions.Function0;
import resources.StringResources;

public abstract class RestorePasswordSuccessScreen {

    /**
     * Created once when the class loads and shared by every call.
     */
    public static final ComposableLambdaImpl dialogContentLambda = new ComposableLambdaImpl(
        new CopierDetailsLambda(16),
        false,
        1379375896
    );
    public static final ComposableLambdaImpl dialogButtonLambda = new ComposableLambdaImpl(
        new ComposeBlockLambda(1),
        false,
        -454908848
    );

    public static final void showRestorePasswordSuccess(int flags, Composer composer) {
        composer.f0(1653315993);
        // When shouldExecute returns false, the whole body is skipped and composer.W() runs
        // instead.
        if (composer.shouldExecute(flags != 0, flags & 1)) {
            FlowObserver flowObserver = (FlowObserver) composer.k(FlowCache.localFlowObserver);

            Object rememberedScope = composer.O();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

            // A new scope is made only when the value read back is the empty marker.
            if (rememberedScope == empty) {
                rememberedScope = ComposeUtils.m(i_2.a, composer);
                composer.o0(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            String title = StringResources.c(R.string.restorePasswordSuccess_title, composer);
            String message = StringResources.c(R.string.restorePasswordSuccess_message, composer);

            // The single | makes both composer.i calls run even when the first one returns true.
            boolean hasKey1 = composer.i(coroutineScope) | composer.i(flowObserver);

            Object previousValue = composer.O();

            // The lambda is rebuilt when either key check returned true or the value read back is
            // the empty marker.
            if (hasKey1 || previousValue == empty) {
                previousValue = new IntentDispatchLambda(20, coroutineScope, flowObserver);
                composer.o0(previousValue);
            }
            Function0 lambda = (Function0) previousValue;

            ButtonKt.TextDialog(
                dialogContentLambda,
                title,
                message,
                lambda,
                dialogButtonLambda,
                null,
                composer,
                24582,
                32
            );
        } else {
            composer.W();
        }
        ScopeUpdate scopeUpdate = composer.u();

        // When composer.u() returns an update object, its d field receives a CopierDetailsLambda
        // made with the same flags.
        if (scopeUpdate != null) {
            scopeUpdate.d = new CopierDetailsLambda(flags, 17);
        }
    }
}
