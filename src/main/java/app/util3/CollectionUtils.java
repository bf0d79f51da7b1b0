/*
 * Three helpers: an insertion-ordered union of two collections, a locale list read from a
 * Configuration in the way the API level allows, and a filter that drops null and the ha0.n_2.b
 * instance from a list.
 */
package app.util3;

import android.content.res.Configuration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

public abstract class CollectionUtils {
    public static final Collection union(Collection collection, Collection collection2) {
        // An empty second collection returns the first one as is, even when it is null; a null
        // first returns the second itself. A LinkedHashSet first is changed in place, and any
        // other first is copied, so [a, b] with [b, c] gives a new set a, b, c.
        if (collection2.isEmpty()) {
            return collection;
        }
        if (collection == null) {
            return collection2;
        }
        if (collection instanceof LinkedHashSet) {
            ((LinkedHashSet) collection).addAll(collection2);
            return collection;
        }
        LinkedHashSet result = new LinkedHashSet((Collection<? extends Object>) collection);
        result.addAll(collection2);
        return result;
    }

    public static j5.g_2 getLocales(Configuration config) {
        // From API 24 the full locale list comes through j5.c_2.a; older versions wrap only the
        // single config.locale.
        if (Build.VERSION.SDK_INT >= 24) {
            return new j5.g_2(new j5.j_2(j5.c_2.a(config)));
        }
        return j5.g_2.a(config.locale);
    }

    public static final xa0.f_2 filterNonEmpty(ArrayList list) {
        xa0.f_2 collectionBuilder = new xa0.f_2();
        for (Object obj : list) {
            ha0.o_2 item = (ha0.o_2) obj;

            // The comparison with ha0.n_2.b is by reference, and every element is cast to ha0.o_2
            // first, so any other type throws ClassCastException.
            if (item != null
                    && item != ha0.n_2.b) {
                collectionBuilder.add(obj);
            }
        }

        return collectionBuilder;
    }
}
