/*
 * A single suspend lambda whose kind picks one of three jobs. Kind 0 applies a resolved value to
 * an AnimationDriver, kind 1 attaches each provider of an EventDispatcher to a ModuleRegistry, and
 * kind 2 sends a frame time from a SessionWorker to a scoped component. invoke builds a fresh
 * instance bound to the given continuation through create, then runs its invokeSuspend at once
 * with Unit. Each branch finishes without suspending and returns Unit.
 */
package animation2;

import androidx.glance.session.SessionWorker;

import dispatch.EventDispatcher;

import providers.DispatcherProvider;

import wiring.ModuleRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import results.ResultUtils;

import frames.ScopedComponent;
import frames.ScopedHost;

import continuations.Continuation;

import suspending.SuspendLambda;

public final class SuspendWorkLambda extends SuspendLambda implements Function1 {
    public final Object receiver;
    public final Object argument;
    public final int kind;

    /**
     * Copies receiver, argument and kind into a new instance tied to the completion. The casts
     * throw if the receiver or argument does not match the kind's expected types.
     */
    @Override
    public final Continuation create(Continuation completion) { switch (this.kind) { case 0: return new SuspendWorkLambda((AnimationDriver)this.receiver, this.argument, completion, 0); case 1: return new SuspendWorkLambda((EventDispatcher)this.receiver, (ModuleRegistry)this.argument, completion, 1); default: return new SuspendWorkLambda((ScopedComponent)this.receiver, (SessionWorker)this.argument, completion, 2);} }

    @Override
    public final Object invoke(Object a1) { switch (this.kind) { case 0: return ((SuspendWorkLambda)this.create((Continuation)a1)).invokeSuspend(Unit.INSTANCE); case 1: return ((SuspendWorkLambda)this.create((Continuation)a1)).invokeSuspend(Unit.INSTANCE); default: return ((SuspendWorkLambda)this.create((Continuation)a1)).invokeSuspend(Unit.INSTANCE);} }

    @Override
    public final Object invokeSuspend(Object result) { switch (this.kind) { case 0: {
            // Every branch passes the incoming result to checkResult before doing any work.
            ResultUtils.checkResult(result);
            AnimationDriver driver = (AnimationDriver)this.receiver;
            AnimationDriver.prepare(driver);
            Object value = AnimationDriver.resolve(driver, this.argument);
            // The controller's target state is set first and the driver's current state second,
            // both to the same resolved value.
            driver.controller.targetState.setValue(value);
            driver.currentState.setValue(value);
            return Unit.INSTANCE; }
        case 1: {
            ResultUtils.checkResult(result);
            Iterable providers = (Iterable)((EventDispatcher)this.receiver).providers;
            ModuleRegistry registry = (ModuleRegistry)this.argument;
            for (DispatcherProvider provider : (Iterable<DispatcherProvider>)providers) {
                provider.attach(registry);
            }
            return Unit.INSTANCE; }
        default: {
            ResultUtils.checkResult(result);
            ScopedComponent component = (ScopedComponent)this.receiver;
            long frameTime = ((SessionWorker)this.argument).i.c;
            ((ScopedHost)component).sendFrame(frameTime);
            return Unit.INSTANCE; }
        } }

    public SuspendWorkLambda(Object receiver, Object argument, Continuation completion, int kind) { super(1, completion); this.kind = kind; this.receiver = receiver; this.argument = argument; }
}
