/*
 * Stateless selector for stack lists. Lists with more than one entry go to d0_2.B with 1. Shorter
 * lists, including empty ones, are returned unchanged.
 */
package app.navigation9;

import java.util.List;

import kotlin.jvm.functions.Function1;

import s70.d0_2;

public final class StackTopSelector implements Function1 {
    public static final StackTopSelector INSTANCE = new StackTopSelector();

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        return list.size() > 1 ? d0_2.B(1, list) : list;
    }
}
