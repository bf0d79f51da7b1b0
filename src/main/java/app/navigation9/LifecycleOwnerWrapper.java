/*
 * Component context that forwards each interface method to a wrapped delegate and carries a second
 * owner value. withDelegate swaps the delegate while keeping that owner.
 */
package app.navigation9;

public final class LifecycleOwnerWrapper implements n9.d_2 {
    public final n9.d_2 delegate;
    public final kd0.u_2 owner;

    public LifecycleOwnerWrapper(n9.d_2 componentContext, kd0.u_2 lifecycleOwner) {
        this.delegate = componentContext;
        this.owner = lifecycleOwner;
    }

    @Override
    public final k8.e_2 h() {
        return this.delegate.h();
    }

    @Override
    public final fa.c_2 getLifecycle() {
        return this.delegate.getLifecycle();
    }

    /**
     * Returns a new wrapper and leaves this one unchanged, since both fields are final.
     */
    public final LifecycleOwnerWrapper withDelegate(n9.d_2 componentContext) {
        return new LifecycleOwnerWrapper(componentContext, this.owner);
    }

    @Override
    public final da.e_2 i() {
        return this.delegate.i();
    }

    @Override
    public final ea.a_2 b() {
        return this.delegate.b();
    }

    @Override
    public final n9.e_2 j() {
        return this.delegate.j();
    }
}
