/*
 * Builds RoundedRect values from rectangles and packed corner radii, tests whether all corners
 * share one radius with equal x and y, and merges the member scopes of a collection of types. Each
 * radius is a long with the x float bits in its high 32 bits and the y float bits in its low 32.
 */
package app.util3;

import java.util.ArrayList;
import java.util.Collection;

import app.collections.CollectionHelpers;
import app.graphics.Rect2;
import app.graphics.RoundedRect;
import app.scopes.ChainedScope;
import app.scopes.EmptyScope;
import app.scopes.IntersectionScope;
import app.scopes.MemberScope;
import app.types.TypeNode;
import app.utils.CompactList;

public abstract class ShapeUtils {
    /**
     * The four radii are passed through as given, in the order top-left, top-right, bottom-right,
     * bottom-left.
     */
    public static final RoundedRect withCornerRadii(Rect2 rect2, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        return new RoundedRect(rect2.left, rect2.top, rect2.right, rect2.bottom, topLeft, topRight, bottomRight, bottomLeft);
    }

    public static final RoundedRect uniformCornerRadii(float left, float top, float right, float bottom, long radius) {
        // The radius is split into its x and y floats and repacked in the same high/low layout,
        // then used for every corner.
        float intBitsToFloat = Float.intBitsToFloat((int) (radius >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (4294967295L & radius));

        long high = (long) Float.floatToRawIntBits(intBitsToFloat) << 32;
        long low = (long) Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L;

        long packed = high | low;

        return new RoundedRect(left, top, right, bottom, packed, packed, packed, packed);
    }

    public static MemberScope buildAnnotatedNode(String str, Collection collection) {
        ArrayList list = new ArrayList<>(CollectionHelpers.sizeOrDefault(collection, 10));

        for (TypeNode type : (Iterable<TypeNode>) collection) {
            list.add(type.getMemberScope());
        }

        // After filtering, a count of zero gives EmptyScope and one returns that scope as is. More
        // than one are chained under the name str, and the chain is then wrapped in an
        // IntersectionScope.
        CompactList scopes = CollectionUtils.filterNonEmpty(list);
        int count = scopes.count;
        MemberScope scope;
        if (count != 0) {
            if (count != 1) {
                scope = new ChainedScope(str, (MemberScope[]) scopes.toArray(new MemberScope[0]));
            } else {
                scope = (MemberScope) scopes.get(0);
            }
        } else {
            scope = EmptyScope.INSTANCE;
        }

        if (scopes.count <= 1) {
            return scope;
        }
        return new IntersectionScope(scope);
    }

    // True when all four corners share one radius whose x equals its y.
    public static final boolean isUniformRadius(RoundedRect roundedRect) {
        long radius = roundedRect.topLeftRadius;

        // The comparison is on raw bits, so an x of 0.0 and a y of -0.0 count as different.
        return ((radius >>> 32) == (radius & 4294967295L)) && (radius == roundedRect.topRightRadius) && (radius == roundedRect.bottomRightRadius) && (radius == roundedRect.bottomLeftRadius);
    }
}
