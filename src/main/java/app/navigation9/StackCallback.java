/*
 * Stack callback on a component, chosen by variant. Variant 0 receives a navigation and calls its
 * a with StackTopSelector and a SlotLambda bound to the component. Any other variant ignores the
 * incoming list and returns initialStack, which ChildStackCoroutine uses to reset the stack.
 */
package app.navigation9;

import app.base.ComponentInfo;

import app.flow.ui.SlotLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StackCallback implements Function1 {
    public final int variant;
    public final ComponentInfo component;

    public StackCallback(ComponentInfo componentInfo, int i) {
        this.variant = i;
        this.component = componentInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ba.b_2 navigation = (ba.b_2) obj;
                navigation.a(StackTopSelector.INSTANCE, new SlotLambda(12, this.component));
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                return this.component.initialStack();
        }
    }
}
