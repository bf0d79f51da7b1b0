/*
 * Three-argument function reference to the Pair constructor. invoke casts its first two arguments
 * to a List and an EuAware value and returns them paired, in that order; the third, a
 * continuation, plays no part in the result.
 */
package app.settings2;

import account.model.EuAware;

import kotlin.jvm.functions.Function3;

import f80.a_2;

import java.util.List;

import kotlin.Pair;

public final class PairConstructor extends a_2 implements l {
    /**
     * Arity 3 matches the three arguments invoke takes; this shared instance is what
     * SettingsComponent hands to FlowCombiner to pair the two combined flows.
     */
    public static final PairConstructor pairConstructor = new PairConstructor(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public PairConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        EuAware euAware = (EuAware) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        return new Pair(list, euAware);
    }
}
