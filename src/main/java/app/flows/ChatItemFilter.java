/*
 * Drops list elements whose exact class is AuthStateFlow, then passes the rest and the stored
 * AuthStateFlow to d0_2.Y and returns its result. Kind 0 and every other kind behave identically,
 * and the input list is only read.
 */
package app.flows;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import s70.d0_2;

public final class ChatItemFilter implements Function1 {
    public final int kind;
    public final AuthStateFlow extra;

    public ChatItemFilter(AuthStateFlow authStateFlow, int i) {
        this.kind = i;
        this.extra = authStateFlow;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Iterable<Object> iterable;
        List list;
        switch (this.kind) {
            case 0:
                list = (List) obj;
                iterable = list;
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : iterable) {
                    // A null element throws NullPointerException here. Every match is dropped
                    // however many there are, so [AuthStateFlow, AuthStateFlow] yields an empty
                    // list before d0_2.Y.
                    if (obj2.getClass() != AuthStateFlow.class) {
                        arrayList.add(obj2);
                    }
                }
                return d0_2.Y(arrayList, this.extra);
            default:
                list = (List) obj;
                iterable = list;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : iterable) {
                    if (obj3.getClass() != AuthStateFlow.class) {
                        arrayList2.add(obj3);
                    }
                }
                return d0_2.Y(arrayList2, this.extra);
        }
    }
}
