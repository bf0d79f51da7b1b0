/*
 * Concrete MapViewBase whose cached views wrap the CompactHashMap held in backing.
 */
package app.ui2;

import java.io.Serializable;

public final class ConcreteMapView extends MapViewBase implements Serializable {
    public transient CompactHashMap backing;

    public ConcreteMapView() {
        super(0);
    }
}
