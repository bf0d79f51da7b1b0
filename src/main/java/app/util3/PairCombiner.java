/*
 * Builds new t_2 contexts from an existing one and carries index checks. combine keeps the
 * context's ScopeComponents and either reuses its ParameterResolver or, when an owner is given,
 * creates an IndexedParameterResolver. combineWithLazy and withLazyFilter attach a value from
 * LazyFactory in LazyMode.NONE, built around a ReceiverAction. The check methods format their
 * messages through RecorderFactory.lenientFormat, and a negative size goes through
 * MapUtils.prefixed.
 */
package app.util3;

import app.ui.more.ReceiverAction;
import base.LazyFactory;
import base.LazyMode;
import collection.EntrySet;
import com.google.firebase.messaging.t_2;
import declaration.Declaration;
import declaration.MemberDeclaration;
import app.coroutine2.MapUtils;
import kotlin.Lazy;
import model.ParameterOwner;
import scope.IndexedParameterResolver;
import scope.ParameterResolver;
import scope.ScopeComponents;
import source.ClassSource;

public abstract class PairCombiner {
    /**
     * A null owner keeps context.b as the resolver. A non-null owner creates an
     * IndexedParameterResolver bound to the context, declaration, owner and index i. The lazy
     * argument fills the third slot.
     */
    public static final t_2 combine(t_2 context, Declaration declaration, ParameterOwner owner, int i, Lazy lazy) {
        ScopeComponents components = (ScopeComponents) context.a;
        ParameterResolver resolver = owner != null ? new IndexedParameterResolver(context, declaration, owner, i) : (ParameterResolver) context.b;
        return new t_2(components, resolver, lazy);
    }

    /**
     * Bit 2 of i drops predicate, so with i = 2 combine gets a null owner and keeps the existing
     * resolver. Index 0 is passed whatever i is, and the lazy wraps ReceiverAction 14 over context
     * and transform.
     */
    public static t_2 combineWithLazy(t_2 context, MemberDeclaration transform, ClassSource predicate, int i) {
        if ((i & 2) != 0) {
            predicate = null;
        }
        return combine(context, transform, predicate, 0, LazyFactory.create(LazyMode.NONE, new ReceiverAction(14, context, transform)));
    }

    /**
     * An empty set returns the very same context object. Otherwise components and resolver are
     * reused, and only the lazy slot is replaced with ReceiverAction 15 over the entries.
     */
    public static final t_2 withLazyFilter(t_2 context, EntrySet entries) {
        if (entries.isEmpty()) {
            return context;
        }
        return new t_2((ScopeComponents) context.a, (ParameterResolver) context.b, LazyFactory.create(LazyMode.NONE, new ReceiverAction(15, context, entries)));
    }

    /**
     * A valid index returns at once. A negative index is reported before a negative size, which
     * throws IllegalArgumentException instead of IndexOutOfBoundsException.
     */
    public static void checkElementIndex(int i, int i2) {
        String message;
        if (i >= 0 && i < i2) {
            return;
        }
        if (i < 0) {
            message = RecorderFactory.lenientFormat("%s (%s) must not be negative", "index", Integer.valueOf(i));
        } else if (i2 < 0) {
            throw new IllegalArgumentException(MapUtils.prefixed(i2, "negative size: "));
        } else {
            message = RecorderFactory.lenientFormat("%s (%s) must be less than size (%s)", "index", Integer.valueOf(i), Integer.valueOf(i2));
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * A position may equal the size: (3, 3) passes, while (4, 3) throws.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badPositionIndex("index", i, i2));
        }
    }

    /**
     * Start is checked against [0, i3] before end. So (-1, 20, 10) reports the start index, and
     * the order message appears only when both are in range.
     */
    public static void checkPositionIndexes(int i, int i2, int i3) {
        String lenientFormat;
        if (i < 0 || i2 < i || i2 > i3) {
            if (i < 0 || i > i3) {
                lenientFormat = badPositionIndex("start index", i, i3);
            } else {
                lenientFormat = (i2 < 0 || i2 > i3) ? badPositionIndex("end index", i2, i3) : RecorderFactory.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(i2), Integer.valueOf(i));
            }
            throw new IndexOutOfBoundsException(lenientFormat);
        }
    }

    /**
     * Returns the message for a position outside [0, i2]. For a negative size it throws instead of
     * returning.
     */
    public static String badPositionIndex(String str, int i, int i2) {
        String lenientFormat;
        if (i < 0) {
            lenientFormat = RecorderFactory.lenientFormat("%s (%s) must not be negative", str, Integer.valueOf(i));
        } else if (i2 < 0) {
            throw new IllegalArgumentException(MapUtils.prefixed(i2, "negative size: "));
        } else {
            lenientFormat = RecorderFactory.lenientFormat("%s (%s) must not be greater than size (%s)", str, Integer.valueOf(i), Integer.valueOf(i2));
        }
        return lenientFormat;
    }
}
