/*
 * Folds a wallet list into a WalletsViewState inside a suspend lambda of arity 3. Each invoke
 * stores the state and the list in a fresh instance and at once runs invokeSuspend on it with
 * Unit. The kind picks which slot of the state copy receives data taken from the list.
 */
package app.chat;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

/**
 * Shared suspend lambda combining the view state with a wallet list:
 * kind 0 stores the list, other kinds only record whether it is non-empty.
 */
public final class LoadWalletsCoroutine extends x70.i_2 implements e80.l {

    public WalletsViewState state;

    public List wallets;

    public final int kind;

    public LoadWalletsCoroutine(int arity, v70.a_2 continuation, int kind) {

        super(arity, continuation);

        this.kind = kind;
    }

    /**
     * The third argument is the continuation. A new instance for each call keeps the inputs of
     * separate calls apart.
     */
    @Override
    public final Object invoke(Object adapter, Object item, Object previous) {

        switch (kind) {
            case 0: {
                LoadWalletsCoroutine coroutine =
                        new LoadWalletsCoroutine(3, (v70.a_2) previous, 0);

                coroutine.state     = (WalletsViewState) adapter;
                coroutine.wallets   = (List) item;

                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                LoadWalletsCoroutine coroutine =
                        new LoadWalletsCoroutine(3, (v70.a_2) previous, 1);

                coroutine.state     = (WalletsViewState) adapter;
                coroutine.wallets   = (List) item;

                return coroutine.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {

        switch (this.kind) {
            case 0: {
                WalletsViewState state = this.state;
                List wallets = this.wallets;
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);

                // The list itself goes into the second slot and the other slots get null or false,
                // with 29 as the final argument.
                return WalletsViewState.copy(
                        state,
                        null,
                        wallets,
                        false,
                        false,
                        false,
                        29
                );
            }
            default: {
                WalletsViewState state = this.state;
                List wallets = this.wallets;
                w70.a_2 suspended = w70.a_2.COROUTINE_SUSPENDED;
                r70.p_2.a(result);

                // Unlike kind 0, the third slot gets a non-empty test and the final argument is
                // 27. An empty list gives false, a list of one wallet gives true, and a null list
                // would throw here.
                return WalletsViewState.copy(
                        state,
                        null,
                        null,
                        !((Collection) wallets).isEmpty(),
                        false,
                        false,
                        27
                );
            }
        }
    }
}
