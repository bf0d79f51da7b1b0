/*
 * Base for a map-like view that builds a MultimapAsMap and a MapKeyView over the subclass's
 * backing map on first use and caches them. Equality, hash code and text all go through the map
 * view, so two instances compare by content.
 */
package app.ui2;

import java.util.Map;
import java.util.Set;

public abstract class MapViewBase {
    public transient MapKeyView keySetCache;
    public transient MultimapAsMap mapCache;

    public MapViewBase() {
    }

    /**
     * Builds the map view on the first call and hands back the same cached instance on later
     * calls.
     */
    public final Map asMap() {
        MultimapAsMap multimapAsMap = this.mapCache;
        if (multimapAsMap != null) {
            return multimapAsMap;
        }
        // Works only when this is a ConcreteMapView, or the cast throws; backing is read now, so
        // it must be set before the first call.
        ConcreteMapView concreteMapView = (ConcreteMapView) this;
        MultimapAsMap multimapAsMap2 = new MultimapAsMap(concreteMapView, concreteMapView.backing);
        this.mapCache = multimapAsMap2;
        return multimapAsMap2;
    }

    public final Set keySet() {
        MapKeyView mapKeyView = this.keySetCache;
        if (mapKeyView != null) {
            return mapKeyView;
        }
        ConcreteMapView concreteMapView = (ConcreteMapView) this;
        MapKeyView mapKeyView2 = new MapKeyView(concreteMapView, concreteMapView.backing);
        this.keySetCache = mapKeyView2;
        return mapKeyView2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any two MapViewBase instances are equal when their map views are equal.
        return (obj instanceof MapViewBase) && asMap().equals(((MapViewBase) obj).asMap());
    }

    @Override
    public final int hashCode() {
        // Hash code and string come straight from the map view's backingMap.
        return ((MultimapAsMap) asMap()).backingMap.hashCode();
    }

    @Override
    public final String toString() {
        return ((MultimapAsMap) asMap()).backingMap.toString();
    }

    public MapViewBase(int i) {
    }
}
