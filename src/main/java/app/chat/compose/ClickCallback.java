/*
 * Turns a click into one callback call that carries an id read from item.a: variants 0 and 1 wrap
 * item.a.a in an n0, while variant 2 and any other value wrap item.a.e in a q_2. The callback's
 * own result is dropped, and Unit is returned.
 */
package app.chat.compose;

import app.chat3.n0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import cache.model.q_2;

public final class ClickCallback implements Function0 {
    public final int variant;
    /**
     * The type is raw, so nothing checks the argument type: it receives an n0 for variants 0 and 1
     * and a q_2 for all others.
     */
    public final Function1 callback;
    public final rk.a_2 item;

    public ClickCallback(Function1 function1, rk.a_2 item, int variant) {
        this.variant = variant;
        this.callback = function1;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    long id = item.a.a;
                    n0 messageId = new n0(id);
                    callback.invoke(messageId);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    long id = item.a.a;
                    n0 messageId = new n0(id);
                    callback.invoke(messageId);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    long authorId = item.a.e;
                    q_2 userId = new q_2(authorId);
                    callback.invoke(userId);
                    return Unit.INSTANCE;
                }
            // Any variant above 2, or below 0, ends up here and acts exactly like 2.
            default:
                {
                    long authorId = item.a.e;
                    q_2 userId = new q_2(authorId);
                    callback.invoke(userId);
                    return Unit.INSTANCE;
                }
        }
    }
}
