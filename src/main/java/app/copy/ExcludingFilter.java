/*
 * Turns a list of actions into a new list from which elements whose class is exactly SingleAction
 * are removed. The filtered copy and the stored action then go to d0_2.Y. Both kind branches run
 * the same steps, so the kind value does not change the result.
 */
package app.copy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import s70.d0_2;

public final class ExcludingFilter implements Function1 {
    /**
     * Any value other than 0 reaches the default branch, which repeats case 0.
     */
    public final int kind;
    /**
     * The action handed to d0_2.Y with the filtered list on every invoke.
     */
    public final SingleAction action;

    public ExcludingFilter(SingleAction action, int i) {
        this.kind = i;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List actions = (List) obj;
                // The input list is only read. The new ArrayList collects the elements that are
                // kept.
                ArrayList arrayList = new ArrayList();
                Iterator it = actions.iterator();
                // Drops every earlier SingleAction, then appends this one
                while (true) {
                    if (!it.hasNext()) {
                        return d0_2.Y(arrayList, this.action);
                    }
                    Object next = it.next();
                    // The exact class check keeps instances of any subclass. A null element throws
                    // NullPointerException at getClass.
                    if (next.getClass() != SingleAction.class) {
                        arrayList.add(next);
                    }
                }
            default:
                List actions2 = (List) obj;
                ArrayList arrayList2 = new ArrayList();
                Iterator it3 = actions2.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        return d0_2.Y(arrayList2, this.action);
                    }
                    Object next2 = it3.next();
                    if (next2.getClass() != SingleAction.class) {
                        arrayList2.add(next2);
                    }
                }
        }
    }
}
