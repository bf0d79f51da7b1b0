/*
 * Kind selects a branch that casts the stored receiver to the expected type. Most branches hand
 * that receiver's scope and a new block built from it to e0_2.u, while kind 4 calls dispose
 * directly. Every branch returns Unit, and a receiver of the wrong type throws ClassCastException.
 */
package app.flow3;

import app.activity.ActivityResultHelper;

import app.coroutine2.MultiStateContinuation;

import disposables.DisposableHolder;

import app.flow5.FlowCoroutine;
import flows.FlowOwner;

import app.coroutine.state.e0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import owners.StoreOwner;

import app.screens2.HomeComponent;
import app.screens2.RootCoroutine;

import app.state2.ViewModelState;

import app.tasks.SuspendBlock;

import timeout.TimeoutToken;

// Function references on a receiver, selected by kind; most launch work on the receiver's scope.
public final class FunctionAdapter extends f80.a_2 implements Function0 {
    public final int kind;

    /**
     * Arguments are reordered for the superclass, with flags moved ahead of cls and receiver, so
     * callers pass them in this constructor's order.
     */
    public FunctionAdapter(int arity, Object receiver, Class cls, String name, String signature, int flags, int kind) {
        super(arity, flags, cls, receiver, name, signature);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 2 and 3 do the same work, as do 6 and every other kind above 5. Negative kinds
        // also fall into the default HomeComponent branch.
        switch (this.kind) {
            case 0:
                ViewModelState screenHost = (ScreenModel) this.receiver;
                e0_2.u(screenHost.scope, null, null, new SuspendBlock(screenHost, null, 28), 3);
                return Unit.INSTANCE;
            case 1:
                ActivityResultHelper helper = (ActivityResultHelper) this.receiver;
                e0_2.u(helper.scope, null, null, new TimeoutToken(helper, null, 4), 3);
                return Unit.INSTANCE;
            case 2:
                FlowOwner parent = (FlowOwner) this.receiver;
                e0_2.u(parent.scope, null, null, new FlowCoroutine(parent, null, 2), 3);
                return Unit.INSTANCE;
            case 3:
                FlowOwner parent2 = (FlowOwner) this.receiver;
                e0_2.u(parent2.scope, null, null, new FlowCoroutine(parent2, null, 2), 3);
                return Unit.INSTANCE;
            case 4:
                DisposableHolder holder = (DisposableHolder) this.receiver;
                // Runs directly in this call instead of going through a scope, unlike the other
                // branches.
                holder.dispose();
                return Unit.INSTANCE;
            case 5:
                ViewModelState vm = (StoreOwner) this.receiver;
                e0_2.u(vm.scope, null, null, new MultiStateContinuation(vm, null, 5), 3);
                return Unit.INSTANCE;
            case 6:
                HomeComponent screen = (HomeComponent) this.receiver;
                e0_2.u(screen.scope, null, null, new RootCoroutine(screen, null, 1), 3);
                return Unit.INSTANCE;
            default:
                HomeComponent screen2 = (HomeComponent) this.receiver;
                e0_2.u(screen2.scope, null, null, new RootCoroutine(screen2, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}
