/*
 * Holds two static routines. renderSession is a Compose function that obtains a SignInViewModel,
 * shows it in a modal bottom sheet and renders the screen content, reusing remembered objects
 * between recompositions. runCoroutine starts a suspending block for a coroutine and turns its
 * immediate outcome into a return value, a suspension marker or a thrown exception, based on the
 * coroutine's completion state.
 */
package app.ui2;

import account.ContactType;
import app.actions.FinanceScreenContent;
import app.chart.ChartIcons;
import app.compose.lambdas.SignInViewModel;
import app.coroutine.continuation.RouteCallback;
import app.coroutine.intrinsics.ContextContinuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine.intrinsics.DirectContinuation;
import app.coroutine.scope.InternalTransferOption;
import app.coroutine.state.CoroutineFailure;
import app.coroutine.state.Coroutines;
import app.flow.FlowAnimation;
import app.flow.FlowAnimations;
import app.flow.FlowCache;
import app.flow.FlowObserver;
import app.form.ComposeLambda;
import app.registry.DefaultHolder;
import app.registry.ViewModelRegistry;
import app.runtime.MutableMaps;
import kotlin.jvm.internal.Reflection;
import app.task.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.ui.lambda.ComposableLambdaImpl;
import app.util3.ModalBottomSheet;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.TimeoutCancellationException;

import java.util.Arrays;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class SessionRenderer {

    public static final void renderSession(ContactType contactType, boolean z, SignInViewModel signInViewModel, Composer composer, int i) {
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        // When bit value 4 is set in i, the passed signInViewModel is replaced by one taken from
        // the ViewModelRegistry, created with contactType and z as arguments.
        if ((i & 4) != 0) {
            Object[] args = {contactType, Boolean.valueOf(z)};
            ViewModelRegistry entries = (ViewModelRegistry) composer.consume(DefaultHolder.defaultCache);
            FlowAnimation restorationService = (FlowAnimation) composer.consume(FlowAnimations.codec);
            String animationName = FlowAnimations.animationName(restorationService);
            boolean changed = composer.changed(entries);
            Object value = composer.rememberedValue();
            // The registry lookup is redone only when the registry changed or nothing was
            // remembered yet; otherwise the remembered view model is reused.
            if (changed || value == emptyMarker) {
                value = (SignInViewModel) entries.getOrCreate(animationName, Reflection.factory.getOrCreateKotlinClass(SignInViewModel.class), false, Arrays.copyOf(args, 2));
                composer.updateValue(value);
            }
            signInViewModel = (SignInViewModel) value;
        }
        SignInViewModel viewModel = signInViewModel;
        // The sheet body lambda is remembered under a fixed key, so its identity stays stable
        // across recompositions.
        androidx.compose.runtime.internal.ComposableLambdaImpl block = ((androidx.compose.runtime.internal.ComposableLambdaImpl) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-111086471, true, new ComposeLambda(3, viewModel), composer, 0));
        FlowObserver factory = (FlowObserver) composer.consume(FlowCache.key);
        Object value2 = composer.consume(ChartIcons.iconSettings);
        // The sheet gets the negation of the iconSettings value, so that value must be a non-null
        // Boolean.
        ModalBottomSheet.show(viewModel, !((Boolean) value2).booleanValue(), block, composer, 384);
        boolean changed2 = composer.changedInstance(viewModel) | composer.changedInstance(factory);
        Object rememberedValue = composer.rememberedValue();
        // FinanceScreenContent is rebuilt only when the view model or the flow observer instance
        // changes.
        if (changed2 || rememberedValue == emptyMarker) {
            rememberedValue = new FinanceScreenContent(viewModel, factory, null, 11);
            composer.updateValue(rememberedValue);
        }
        ComposeUtils.renderContent(composer, viewModel, (Function2) rememberedValue);
    }

    public static Object runCoroutine(InternalTransferOption coroutine, boolean z, InternalTransferOption receiver, Function2 function2) {
        try {
            RouteCallback startedHandler;
            Object obj;
            try {
                // A RouteCallback block gets the coroutine itself as its continuation; any other
                // block gets a wrapper continuation chosen by the coroutine's context.
                if ((!(function2 instanceof RouteCallback)) ? false : true) {
                    MutableMaps.checkFunctionArity(2, function2);
                    obj = function2.invoke(receiver, coroutine);
                } else {
                    CoroutineContext context = coroutine.getContext();
                    // An empty context uses DirectContinuation, and any other context is kept in a
                    // ContextContinuation.
                    if (context == EmptyCoroutineContext.INSTANCE) {
                        startedHandler = new DirectContinuation(coroutine);
                    } else {
                        startedHandler = new ContextContinuation(context, coroutine);
                    }
                    MutableMaps.checkFunctionArity(2, function2);
                    obj = function2.invoke(receiver, startedHandler);
                }
            } catch (Throwable th) {
                // A failed dispatch completes the coroutine with its cause and rethrows that cause.
                if (th instanceof DispatchException) {
                    Throwable dispatchCause = ((DispatchException) th).a;
                    coroutine.makeCompleting(new CoroutineFailure(dispatchCause, false));
                    throw dispatchCause;
                }
                // Any other throwable becomes a CoroutineFailure result instead of propagating
                // from here.
                obj = new CoroutineFailure(th, false);
            }
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A block that suspended returns COROUTINE_SUSPENDED unchanged, and the coroutine
            // completes later.
            if (obj != suspended) {
                Object state = coroutine.handleResult((Object) obj);
                // SENTINEL from handleResult means the coroutine cannot complete yet, so the
                // caller also sees suspension.
                if (state == Coroutines.SENTINEL) {
                    return suspended;
                }
                coroutine.finish();
                if (!(state instanceof CoroutineFailure)) {
                    // A state that is not a failure is unwrapped and returned as the value.
                    return Coroutines.unwrapResult(state);
                }
                // When z is false and the failure is a timeout raised for this same coroutine, the
                // block's own result wins: its failure cause is thrown, or its value is returned.
                if (!z) {
                    Throwable innermostResultRef = ((CoroutineFailure) state).cause;
                    if ((innermostResultRef instanceof TimeoutCancellationException) && ((TimeoutCancellationException) innermostResultRef).a == coroutine) {
                        if (obj instanceof CoroutineFailure) {
                            throw ((CoroutineFailure) obj).cause;
                        }
                        return obj;
                    }
                }
                // Every other failure rethrows the cause held in the coroutine state.
                throw ((CoroutineFailure) state).cause;
            }
            return suspended;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
