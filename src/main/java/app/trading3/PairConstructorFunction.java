/*
 * Function reference to the Pair constructor with arity 3: invoke pairs its first argument, cast
 * to List, with its second, cast to Map, and ignores the third.
 */
package app.trading3;

import kotlin.jvm.functions.Function3;
import f80.a_2;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

public final class PairConstructorFunction extends a_2 implements l {

    public static final PairConstructorFunction INSTANCE = new PairConstructorFunction(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public PairConstructorFunction(int arity, Class cls, String str, String str2, int i) {
        super(arity, cls, str, str2, i);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object p2) {
        return new Pair((List) obj, (Map) obj2);
    }
}
