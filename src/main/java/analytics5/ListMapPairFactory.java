/*
 * Three-argument function, described to Kotlin as the Pair constructor, that pairs its first
 * argument as a List with its second as a Map. The third argument is never read, and wrong types
 * throw ClassCastException.
 */
package analytics5;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function3;

public final class ListMapPairFactory extends f80.a_2 implements Function3 {
    public static final ListMapPairFactory instance = new ListMapPairFactory(3, Pair.class, "<init>",
            "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public ListMapPairFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return new Pair<>((List) p1, (Map) p2);
    }
}
