/*
 * Merges two boolean inputs inside a suspend lambda of arity 3. Each invoke copies its two
 * arguments into a fresh instance and at once runs invokeSuspend on it with Unit, so the answer
 * comes back as the return value. The kind picks between a plain conjunction and an
 * AvailabilityStatus.
 */
package app.chat;

import account.AvailabilityStatus;

import kotlin.Unit;

/**
 * Shared suspend lambda combining the active and available flags:
 * kind 0 returns whether both are set, other kinds map them to a status.
 */
public final class AvailabilityCoroutine extends x70.i_2 implements e80.l {

    public boolean active;

    public boolean available;

    /**
     * Any value other than 0 acts as kind 1, because both switches send it to the default branch.
     */
    public final int kind;

    public AvailabilityCoroutine(int arity, v70.a_2 continuation, int kind) {

        super(arity, continuation);

        this.kind = kind;
    }

    /**
     * A new instance is built for each call so the two inputs never land in fields that another
     * call has set. The third argument is the continuation, and a null Boolean would throw when it
     * is unboxed into the fields.
     */
    @Override
    public final Object invoke(Object adapter, Object item, Object previous) {

        switch (this.kind) {
            case 0: {
                AvailabilityCoroutine coroutine =
                        new AvailabilityCoroutine(3, (v70.a_2) previous, 0);

                coroutine.active    = (Boolean) adapter;
                coroutine.available = (Boolean) item;

                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                AvailabilityCoroutine coroutine =
                        new AvailabilityCoroutine(3, (v70.a_2) previous, 1);

                coroutine.active    = (Boolean) adapter;
                coroutine.available = (Boolean) item;

                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {

        switch (this.kind) {
            case 0: {
                boolean active = this.active;
                boolean isAvailable = this.available;
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);

                return active && isAvailable;
            }
            default: {
                boolean active = this.active;
                boolean isAvailable = this.available;
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);

                // The available flag is checked first: available=false gives NotAvailable even
                // when active=true. With available=true, the result is Active or Inactive
                // depending on active.
                return !isAvailable
                    ? AvailabilityStatus.NotAvailable
                    : (active
                        ? AvailabilityStatus.Active
                        : AvailabilityStatus.Inactive);
            }
        }
    }
}
