/*
 * Constructor reference for TrailingStop as a six-argument function. INSTANCE records arity 6 and
 * the constructor's JVM signature, and invoke casts its arguments to long, String, String, long,
 * String and boolean in order. A wrong type throws ClassCastException; null in a Number or Boolean
 * slot throws NullPointerException.
 */
package trading;

public final class TrailingStopFactory extends f80.o_2 implements e80.o_2 {

    public static final TrailingStopFactory INSTANCE = new TrailingStopFactory(6,
            TrailingStop.class, "<init>", "<init>(JLjava/lang/String;Ljava/lang/String;JLjava/lang/String;Z)V", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5,
            Object obj6) {
        return new TrailingStop(((Number) obj).longValue(), (String) obj2, (String) obj3,
                ((Number) obj4).longValue(), (String) obj5, ((Boolean) obj6).booleanValue());
    }

    public TrailingStopFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
