/*
 * Keeps the surface's current coordinate system and tells the surface's annotations when it
 * changes. The constructor subscribes to coordinate-system messages on the surface's event
 * aggregator. Each message stores the new system, then passes this manager to each annotation
 * while surface updates are suspended.
 */
package com.ixvevio.charting.strategyManager;

import com.ixvevio.charting.model.AnnotationCollection;
import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.core.common.Action1;
import com.ixvevio.core.framework.IDisposable;
import com.ixvevio.core.utility.messaging.IEventAggregator;

public class DefaultStrategyManager implements IStrategyManager {

    private final IIxveVioSurface surface;

    private CoordinateSystem coordinateSystem;

    public DefaultStrategyManager(final IIxveVioSurface surface) {
        this.surface = surface;

        // The aggregator is looked up from the surface's services here, so the surface must
        // already provide them when this manager is built.
        surface.getServices().<IEventAggregator>getService(IEventAggregator.class).subscribe(CoordinateSystemMessage.class, new Action1<CoordinateSystemMessage>() {
            @Override
            public void execute(final CoordinateSystemMessage message) {
                updateCoordinateSystem(message.getCoordinateSystem());
            }
        }, true);
    }

    private void updateCoordinateSystem(final CoordinateSystem coordinateSystem) {
        // Stored before the annotations are notified, because each one receives this manager and
        // may read the current system back from it.
        this.coordinateSystem = coordinateSystem;

        // Suspending batches the redraws caused by the annotation callbacks; the finally block
        // ends the suspension even if a callback throws.
        final IDisposable disposable = surface.suspendUpdates();
        try{
            final AnnotationCollection annotations = surface.getAnnotations();

            if(annotations != null) {
                for (int i = 0, nAnnotations = annotations.size(); i < nAnnotations; i++) {
                    annotations.get(i).onStrategyManagerChanged(this);
                }
            }
        }finally {
            disposable.dispose();
        }
    }

    @Override
    public final CoordinateSystem getCurrentCoordinateSystem() {
        // Null until the first coordinate-system message arrives.
        return coordinateSystem;
    }
}
