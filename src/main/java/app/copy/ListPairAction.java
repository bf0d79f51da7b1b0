/*
 * Receives a pair of lists, such as previous and current, casts both to List, and returns Unit for
 * every kind. Some kinds read the two sizes, but no branch changes the lists or returns anything
 * else.
 */
package app.copy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListPairAction implements Function2 {
    /**
     * Kinds 0 to 15 have their own case. Every other value runs the default branch.
     */
    public final int kind;

    public ListPairAction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns this value.
        Unit unit = Unit.a;
        switch (this.kind) {
            case 0:
                // The casts throw ClassCastException when either argument is not a List. The same
                // holds in every branch.
                List previous = (List) obj;
                List current = (List) obj2;
                int size = previous.size();
                int size2 = current.size();
                return unit;
            case 1:
                List previous2 = (List) obj;
                List current2 = (List) obj2;
                return unit;
            case 2:
                List previous3 = (List) obj;
                List second = (List) obj2;
                int size3 = previous3.size();
                int size4 = second.size();
                return unit;
            case 3:
                List first = (List) obj;
                List second2 = (List) obj2;
                int size5 = first.size();
                int size6 = second2.size();
                return unit;
            case 4:
                List first2 = (List) obj;
                List second3 = (List) obj2;
                int size7 = first2.size();
                int size8 = second3.size();
                return unit;
            case 5:
                List previous4 = (List) obj;
                List current3 = (List) obj2;
                return unit;
            case 6:
                List previous5 = (List) obj;
                List current4 = (List) obj2;
                return unit;
            case 7:
                List previous6 = (List) obj;
                List current5 = (List) obj2;
                return unit;
            case 8:
                List previous7 = (List) obj;
                List current6 = (List) obj2;
                return unit;
            case 9:
                List previous8 = (List) obj;
                List current7 = (List) obj2;
                return unit;
            case 10:
                List previous9 = (List) obj;
                List current8 = (List) obj2;
                return unit;
            case 11:
                List previous10 = (List) obj;
                List current9 = (List) obj2;
                return unit;
            case 12:
                List previous11 = (List) obj;
                List second4 = (List) obj2;
                return unit;
            case 13:
                List previous12 = (List) obj;
                List current10 = (List) obj2;
                return unit;
            case 14:
                List previous13 = (List) obj;
                List current11 = (List) obj2;
                return unit;
            case 15:
                List previous14 = (List) obj;
                List second5 = (List) obj2;
                return unit;
            default:
                List first3 = (List) obj;
                List second6 = (List) obj2;
                int size9 = first3.size();
                int size10 = second6.size();
                return unit;
        }
    }
}
