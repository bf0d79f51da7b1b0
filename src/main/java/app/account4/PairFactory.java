/*
 * Three-argument function, registered with Kotlin reflection as the Pair constructor, that returns
 * a Pair of an AuthProvider and a Set. The third argument is cast to Continuation but never used,
 * and the static instance is shared.
 */
package app.account4;

import auth.AuthProvider;

import java.util.Set;

import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

public final class PairFactory extends f80.a_2 implements Function3 {

  public static final PairFactory instance = new PairFactory(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

  public PairFactory(int arity, Class owner, String name, String signature, int flags) {
    super(arity, owner, name, signature, flags);
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    AuthProvider authProvider = (AuthProvider) p1;
    Set set = (Set) p2;
    Continuation continuation = (Continuation) p3;
    return new Pair<>(authProvider, set);
  }
}
