/*
 * Function reference to Triple's constructor, which combine in NotificationsViewModel uses to
 * bundle the category list, permission state and push-messages flag. The fourth argument is
 * ignored, and unboxing the flag throws NullPointerException if it arrives null.
 */
package app.cabinet.ui2;

import app.permission.PermissionState;

import java.util.List;

import kotlin.Triple;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.AdaptedFunctionReference;

public final /* synthetic */ class TripleConstructor extends AdaptedFunctionReference implements Function4 {

    public static final TripleConstructor instance = new TripleConstructor(4, Triple.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/Object;)V", 4);

    public TripleConstructor(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return new Triple((List) obj, (PermissionState) obj2, ((Boolean) obj3).booleanValue());
    }
}
