/*
 * Provides helpers for a tree of k6.j_2 nodes, whose containers are k6.l with a mutable child list
 * c, plus arithmetic on packed two-part sizes. normalizeChildren is the entry point for a root
 * m6.s1_2. It wraps children so each slot holds one child, then runs normalizeNode, which adjusts
 * modifiers bottom-up, and mapChildren, which replaces every node through m6.r_2.k top-down.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public abstract class NodeUtils {
    /**
     * Folds the list with result.d starting from k6.m_2.a; null items are skipped, and a null from
     * d keeps the previous result. [A, null, B] gives m.d(A).d(B) when both calls return non-null,
     * and an empty list returns k6.m_2.a.
     */
    public static final k6.o_2 reduceChain(ArrayList mods) {
        k6.o_2 result = k6.m_2.a;
        Iterator iterator = mods.iterator();

        while(true) {
            k6.o_2 other;
            k6.o_2 next;
            do {
                do {
                    if (!iterator.hasNext()) {
                        return result;
                    }

                    next = (k6.o_2)iterator.next();
                } while(next == null);

                other = result.d(next);
            } while(other == null);

            result = other;
        }
    }

    /**
     * Divides each part of the receiver by the matching part of other; under float division, a
     * zero part gives Infinity or NaN rather than an exception.
     */
    public static final long divideSize(long $this$divideBy, long other) {
        float scaleX = l3.b1_2.b(other);
        float scaleY = l3.b1_2.c(other);
        float x = u2.a_2.f($this$divideBy) / scaleX;
        float y = u2.a_2.g($this$divideBy) / scaleY;
        return zc.c0_2.a(x, y);
    }

    public static final float maxDimension(long $this$maxDimension) {
        float scaleX = l3.b1_2.b($this$maxDimension);
        float scaleY = l3.b1_2.c($this$maxDimension);
        return Math.max(scaleX, scaleY);
    }

    /**
     * allItems is true only for a non-empty list in which every child is an m6.j0_2. An empty list
     * falls to the branch below and ends up holding one empty wrapper.
     */
    public static final void normalizeChildren(m6.s1_2 $this$normalizeChildren) {
        ArrayList childNodes = $this$normalizeChildren.c;
        boolean allItems = false;
        if (!childNodes.isEmpty()) {
            allItems = true;
            Iterator iterator = childNodes.iterator();
            while (iterator.hasNext()) {
                if (!((k6.j_2) iterator.next() instanceof m6.j0_2)) {
                    allItems = false;
                    break;
                }
            }
        }

        if (allItems) {
            // Each item keeps exactly one child
            for (k6.j_2 child : (ArrayList<k6.j_2>) childNodes) {
                ArrayList cc = ((m6.j0_2) child).c;
                // A child list of size 0 or 2 and up is handed to s70.a0_2.q together with a new
                // s6.j_2's list, then cleared and left holding only that wrapper.
                if (cc.size() != 1) {
                    k6.l wrapper = new s6.j_2();
                    s70.a0_2.q(wrapper.c, cc);
                    cc.clear();
                    cc.add(wrapper);
                }
            }

            normalizeNode($this$normalizeChildren);
            mapChildren($this$normalizeChildren);
            return;
        }

        // Otherwise the node's own list is reduced to one wrapper the same way, unless it already
        // has exactly one child.
        if (childNodes.size() != 1) {
            k6.l wrapper = new s6.j_2();
            s70.a0_2.q(wrapper.c, childNodes);
            childNodes.clear();
            childNodes.add(wrapper);
        }

        normalizeNode($this$normalizeChildren);
        mapChildren($this$normalizeChildren);
    }

    /**
     * Container children are handled first, so their modifiers are final before this node inspects
     * them.
     */
    public static final void normalizeNode(k6.l node) {
        ArrayList ch = node.c;
        for (k6.j_2 child : (ArrayList<k6.j_2>) ch) {
            if (child instanceof k6.l) {
                normalizeNode((k6.l) child);
            }
        }

        // If the node's m6.c_2.x value is an x6.f_2 (when it is missing, x6.f_2.a is tested) and
        // any child's m6.c_2.z value is an x6.e_2, the node gets s6.n_2(x6.e_2.a) added through d;
        // the first matching child is enough.
        s6.n_2 firstModifier = (s6.n_2) node.b().a(null, m6.c_2.x);
        x6.g_2 defaultValue = x6.f_2.a;
        if ((firstModifier != null ? firstModifier.a : defaultValue) instanceof x6.f_2 && !ch.isEmpty()) {
            for (k6.j_2 child : (ArrayList<k6.j_2>) ch) {
                s6.n_2 childModifier = (s6.n_2) child.b().a(null, m6.c_2.z);
                if ((childModifier != null ? childModifier.a : null) instanceof x6.e_2) {
                    node.c(node.b().d(new s6.n_2(x6.e_2.a)));
                    break;
                }
            }
        }

        // node.b() is read again here, so this check sees any change made above; a match replaces
        // the modifier with c8.u_2.d applied to it.
        s6.u_2 secondModifier = (s6.u_2) node.b().a(null, m6.c_2.y);
        if ((secondModifier != null ? secondModifier.a : defaultValue) instanceof x6.f_2 && !ch.isEmpty()) {
            for (k6.j_2 child : (ArrayList<k6.j_2>) ch) {
                s6.u_2 childModifier = (s6.u_2) child.b().a(null, m6.c_2.A);
                if ((childModifier != null ? childModifier.a : null) instanceof x6.e_2) {
                    node.c(c8.u_2.d(node.b()));
                    return;
                }
            }
        }
    }

    public static final void mapChildren(k6.l node) {
        // Each child is replaced in place by the transform's result, and recursion follows the
        // replacement, not the original. ArrayList.set is not a structural change, so iterating
        // the same list stays valid.
        m6.r_2 transform = m6.r_2.k;
        int index = 0;

        for (Object item : node.c) {
            int nextIndex = index + 1;
            // index only goes negative after int overflow; s70.v_2.l() is called and throw null
            // ends the walk.
            if (index < 0) {
                s70.v_2.l();
                throw null;
            }

            k6.j_2 child = (k6.j_2) transform.invoke((k6.j_2) item);
            node.c.set(index, child);
            if (child instanceof k6.l) {
                mapChildren((k6.l)child);
            }
            index = nextIndex;
        }

    }

    /**
     * Each float part is rounded with h80.c_2.b, and the two ints are packed by zc.c9_2.a.
     */
    public static final long roundSize(long $this$roundToInt) {
        int width = h80.c_2.b(u2.d_2.e($this$roundToInt));
        int height = h80.c_2.b(u2.d_2.c($this$roundToInt));
        return zc.c9_2.a(width, height);
    }

    /**
     * Multiplies the parts pairwise, using the same accessors as divideSize: parts (10, 4) scaled
     * by (2, 0.5) give (20, 2).
     */
    public static final long scaleSizeBy(long $this$scaleBy, long other) {
        float x = u2.a_2.f($this$scaleBy) * l3.b1_2.b(other);
        float y = u2.a_2.g($this$scaleBy) * l3.b1_2.c(other);
        return zc.c0_2.a(x, y);
    }

    /**
     * Builds a key-to-list map in first-seen key order by recursing depth-first into container
     * children and concatenating, in child order, the lists that share a key.
     */
    public static final LinkedHashMap collectSpanStyles(k6.l node) {
        ArrayList children = node.c;
        LinkedHashMap spans = new LinkedHashMap<>();
        int index = 0;

        for (Object item : children) {
            int nextIndex = index + 1;
            if (index < 0) {
                s70.v_2.l();
                throw null;
            }

            k6.j_2 child = (k6.j_2) item;
            k6.o_2 modifier = child.b();
            Pair extracted;
            // When modifier.c(m6.r_2.i) holds, the modifier is folded with m6.c_2.v from
            // Pair(null, k6.m_2.a) into an l6.b_2 and a remaining modifier; otherwise the whole
            // modifier is the remainder.
            if (modifier.c(m6.r_2.i)) {
                extracted = (Pair) modifier.a(new Pair<>(null, k6.m_2.a), m6.c_2.v);
            } else {
                extracted = new Pair<>(null, modifier);
            }

            l6.b_2 text = (l6.b_2) extracted.a;
            k6.o_2 remaining = (k6.o_2) extracted.b;
            l6.a_2 annotationSpan;
            if (text != null) {
                annotationSpan = text.a;
            } else {
                annotationSpan = null;
            }

            Pair spanPair;
            // Only an l6.e_2 annotation is kept as spanStyle; anything else becomes null.
            if (annotationSpan instanceof l6.e_2) {
                spanPair = new Pair<>(annotationSpan, remaining);
            } else {
                spanPair = new Pair<>(null, remaining);
            }

            l6.e_2 spanStyle = (l6.e_2) spanPair.a;
            k6.o_2 rest = (k6.o_2) spanPair.b;
            // Only container children add entries, through their recursive result.
            if (child instanceof k6.l) {
                for (Map.Entry entry : (Set<Map.Entry>) collectSpanStyles((k6.l) child).entrySet()) {
                    String key = (String) entry.getKey();
                    List value = (List) entry.getValue();
                    Object existing = spans.get(key);
                    if (existing == null) {
                        existing = new ArrayList<>();
                        spans.put(key, existing);
                    }

                    ((List) existing).addAll((Collection) value);
                }
            }
            index = nextIndex;
        }

        return spans;
    }
}
