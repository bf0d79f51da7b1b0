/*
 * Thin wrappers over Java reflection that turn lookup and invocation failures into null. Also
 * holds two converters from integer codes to role enums, which reject unknown codes.
 */
package app.ui2;

import app.chat3.MemberRole;
import app.chat3.UserRole;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public abstract class ReflectionUtils {
    /**
     * getMethod finds only public methods, including inherited ones. A missing method yields null,
     * while a SecurityException still propagates.
     */
    public static final Method getMethodOrNull(Class<?> cls, String name, Class<?>... parameterTypes) {
        try {
            return cls.getMethod(name, Arrays.copyOf(parameterTypes, parameterTypes.length));
        } catch (NoSuchMethodException unused) {
            return null;
        }
    }

    public static final Object invokeMethod(Class<?> cls, Object target, Method method, Object... args) {
        // The cast makes a target of the wrong class fail with ClassCastException before the call
        // is made. A null target is passed through, which suits static methods. A null result can
        // mean either that the method returned null or that the invocation failed.
        Object cast = target != null ? cls.cast(target) : target;
        try {
            Object[] copyOf = Arrays.copyOf(args, args.length);
            return method.invoke(cast, copyOf);
        } catch (IllegalAccessException | InvocationTargetException unused) {
            return null;
        }
    }

    /**
     * Codes 1 and 2 mean Moderator and Creator here, but Official and Moderator in toSharedRole,
     * so the two converters are not interchangeable. Any other code, such as 5, throws "received
     * unknown role: 5".
     */
    public static final MemberRole toUserRole(int i) {
        if (i == 0) {
            return MemberRole.User;
        }
        if (i == 1) {
            return MemberRole.Moderator;
        }
        if (i == 2) {
            return MemberRole.Creator;
        }
        throw new IllegalStateException(("received unknown role: " + i).toString());
    }

    public static final UserRole toSharedRole(int i) {
        if (i == 0) {
            return UserRole.Client;
        }
        if (i == 1) {
            return UserRole.Official;
        }
        if (i == 2) {
            return UserRole.Moderator;
        }
        throw new IllegalStateException(("received unknown role: " + i).toString());
    }
}
