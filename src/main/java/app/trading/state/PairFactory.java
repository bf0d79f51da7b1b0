/*
 * Three-argument function that pairs a String with SocketConnectCredentials and ignores its third
 * argument.
 */
package app.trading.state;

import kotlin.Pair;

public final class PairFactory extends f80.a_2 implements kotlin.jvm.functions.Function3 {
    public static final PairFactory INSTANCE =
            new PairFactory(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public PairFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        String s = (String) p0;
        socket.SocketConnectCredentials socketConnectCredentials =
                (socket.SocketConnectCredentials) p1;
        // Unlike the Boolean factories there is no unboxing, so null values pass into the Pair; a
        // wrong type throws ClassCastException.
        return new Pair<>(s, socketConnectCredentials);
    }
}
