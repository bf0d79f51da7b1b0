/*
 * Function reference to Pair's two-argument constructor, used by WithLatestFlow to join a selected
 * ToggleItem with a PermissionState. The third argument is ignored, and the casts throw
 * ClassCastException if either value has another type.
 */
package app.cabinet.ui2;

import account.ToggleItem;
import app.permission.PermissionState;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final /* synthetic */ class PairConstructor extends AdaptedFunctionReference implements Function3 {

    public static final PairConstructor instance = new PairConstructor(3, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public PairConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return new Pair((ToggleItem) obj, (PermissionState) obj2);
    }
}
