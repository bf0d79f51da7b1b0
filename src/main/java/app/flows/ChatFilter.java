/*
 * Drops every list element whose exact runtime class is RegistrationStateFlow, then passes the
 * remainder and the stored RegistrationStateFlow to d0_2.Y and returns its result. Kind 0, kind 1
 * and any other value run the same steps, so the kind never changes the output. The input list is
 * only read, and each call builds a fresh ArrayList.
 */
package app.flows;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import s70.d0_2;

public final class ChatFilter implements Function1 {
    public final int kind;
    public final RegistrationStateFlow extra;

    /**
     * Arguments arrive as (state, kind), the reverse of the field order.
     */
    public ChatFilter(RegistrationStateFlow chatFlowState, int i) {
        this.kind = i;
        this.extra = chatFlowState;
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
                    // Exact class comparison keeps subclass instances, and a null element throws
                    // NullPointerException here. Example: [RegistrationStateFlow, NoticeItem]
                    // filters to [NoticeItem] before d0_2.Y.
                    if (obj2.getClass() != RegistrationStateFlow.class) {
                        arrayList.add(obj2);
                    }
                }
                return d0_2.Y(arrayList, this.extra);
            case 1:
                list = (List) obj;
                iterable = list;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : iterable) {
                    if (obj3.getClass() != RegistrationStateFlow.class) {
                        arrayList2.add(obj3);
                    }
                }
                return d0_2.Y(arrayList2, this.extra);
            default:
                list = (List) obj;
                iterable = list;
                ArrayList arrayList3 = new ArrayList();
                for (Object obj4 : iterable) {
                    if (obj4.getClass() != RegistrationStateFlow.class) {
                        arrayList3.add(obj4);
                    }
                }
                return d0_2.Y(arrayList3, this.extra);
        }
    }
}
