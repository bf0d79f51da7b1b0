/*
 * Resolves once, at class load, the composition local that supplies a lifecycle owner. It loads a
 * Compose UI class by name through z_2's class loader, calls its static getter reflectively and
 * keeps the result only if it is an o1_2. In every other case it builds an r2_2 backed by
 * MissingLifecycleOwner, so the field is never null.
 */
package app.compose.lifecycle;

import androidx.lifecycle.z_2;

import app.task.o1_2;
import app.task.r2_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import r70.d_2;
import r70.n_2;
import r70.o_2;

public abstract class LifecycleOwnerLocal {
    public static final o1_2 lifecycleOwnerLocal;

    // Reuses Compose UI's LocalLifecycleOwner when present and not annotated; otherwise a local that throws on access.
    static {
        Object result;
        try {
            n_2.a_2 companion = n_2.b;
            Method method = z_2.class.getClassLoader().loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt").getMethod("getLocalLifecycleOwner", null);
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            while (true) {
                if (i < length) {
                    // A d_2 annotation on the getter ends the search with a null result, so the
                    // getter is never invoked and the fallback is used.
                    if (annotations[i] instanceof d_2) {
                        result = null;
                        break;
                    }
                    i++;
                } else {
                    Object invoke = method.invoke(null, null);
                    result = invoke instanceof o1_2 ? (o1_2) invoke : null;
                    break;
                }
            }
        } catch (Throwable th) {
            n_2.a_2 companion2 = n_2.b;
            result = new o_2(th);
        }
        n_2.a_2 companion3 = n_2.b;
        // o_2 wraps whatever was thrown, such as a missing class or method or an exception from
        // invoke. It is treated like null so that class initialization does not fail.
        if (result instanceof o_2) {
            result = null;
        }
        o1_2 compositionLocal = (o1_2) result;
        if (compositionLocal == null) {
            compositionLocal = new r2_2(MissingLifecycleOwner.instance);
        }
        lifecycleOwnerLocal = compositionLocal;
    }
}
