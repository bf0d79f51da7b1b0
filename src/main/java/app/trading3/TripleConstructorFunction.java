/*
 * Function reference to the Triple constructor with arity 4: invoke packs a Money, a Balance and
 * an InstrumentUi, in that order, into a Triple and ignores the fourth argument. An argument of
 * any other type fails its cast with ClassCastException.
 */
package app.trading3;

import app.chartui.InstrumentUi;
import account.model.Balance;
import currency2.Money;
import f80.a_2;
import kotlin.jvm.functions.Function4;
import kotlin.Triple;

public final class TripleConstructorFunction extends a_2 implements m_2 {

    public static final TripleConstructorFunction INSTANCE = new TripleConstructorFunction(4, Triple.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public TripleConstructorFunction(int arity, Class cls, String str, String str2, int i) {
        super(arity, cls, str, str2, i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return new Triple((Money) obj, (Balance) obj2, (InstrumentUi) obj3);
    }
}
