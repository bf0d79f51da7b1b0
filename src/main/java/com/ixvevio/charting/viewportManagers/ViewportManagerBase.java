/*
 * Base for viewport managers that hands axis updates and auto-ranging to subclass hooks and
 * forwards zoom calls to the attached surface. The public update and auto-range methods skip work
 * while this manager is suspended. Otherwise they run the hook inside a suspension of the axis and
 * send any exception to the debug logger instead of throwing it. attachTo resolves the surface
 * from the service container. Until then, and after detach, zoom and invalidate calls are ignored.
 */
package com.ixvevio.charting.viewportManagers;

import com.ixvevio.charting.visuals.IIxveVioSurface;
import com.ixvevio.charting.visuals.axes.AutoRange;
import com.ixvevio.charting.visuals.axes.IAxis;
import com.ixvevio.core.IServiceContainer;
import com.ixvevio.core.framework.IUpdateSuspender;
import com.ixvevio.core.framework.UpdateSuspender;
import com.ixvevio.core.utility.IxveVioDebugLogger;
import com.ixvevio.data.model.IRange;

public abstract class ViewportManagerBase implements IViewportManager {
    
    private IIxveVioSurface surface;
    /**
     * Guards every call that reaches surface, which is null before attachTo and after detach.
     */
    private boolean attached;
    

    protected abstract void onUpdateXAxis(IAxis axis);
    
    protected abstract void onUpdateYAxis(IAxis axis);
    
    protected abstract void onApplyAutoRange(IAxis axis);
    
    @Override
    public boolean isAttached() {
        return attached;
    }
    
    @Override
    public final boolean getIsSuspended() {
        // The suspended state is queried from UpdateSuspender for this instance rather than kept
        // in a field; suspendUpdates creates the suspenders it counts.
        return UpdateSuspender.getIsSuspended(this);
    }
    
    @Override
    public void attachTo(final IServiceContainer services) {
        surface = services.getService(IIxveVioSurface.class);
        attached = true;
    }
    
    @Override
    public void detach() {
        surface = null;
        attached = false;
    }

    @Override
    public void onVisibleRangeChanged(final IAxis axis, final IRange oldRange, final IRange newRange, final boolean isTargeted) {
    }
    
    @Override
    public final IUpdateSuspender suspendUpdates() {
        return new UpdateSuspender(this);
    }
    
    @Override
    public void resumeUpdates(final IUpdateSuspender suspender) {
        // Does nothing
    }

    @Override
    public final void updateXAxis(final IAxis axis) {
        if(getIsSuspended()) {
            return;
        }

        // Try-with-resources closes the axis suspender even if the hook throws; the false flag
        // sets closing not to resume the axis as its target.
        try (final IUpdateSuspender depthSuspender = axis.suspendUpdates()) {
            depthSuspender.setResumeTargetOnClose(false);
            onUpdateXAxis(axis);
        } catch (final Exception e) {
            // Exceptions from the hook or the suspender are logged and swallowed, so a failing
            // update never reaches the caller.
            IxveVioDebugLogger.instance().handleException(e);
        }
    }

    @Override
    public final void updateYAxis(final IAxis axis) {
        if(getIsSuspended()) {
            return;
        }

        try(final IUpdateSuspender depthSuspender = axis.suspendUpdates()) {
            depthSuspender.setResumeTargetOnClose(false);
            onUpdateYAxis(axis);
        }
        catch (final Exception e) {
            IxveVioDebugLogger.instance().handleException(e);
        }
    }

    @Override
    public void invalidateParentSurface() {
        // Do nothing
    }

    @Override
    public final void zoomExtentsX() {
        if(attached) {
            surface.zoomExtentsX();
        }
    }

    @Override
    public final void zoomExtentsY() {
        if(attached) {
            surface.zoomExtentsY();
        }
    }

    @Override
    public final void zoomExtents() {
        if(attached) {
            surface.zoomExtents();
        }
    }

    @Override
    public final void animateZoomExtents(final long zoomDuration) {
        if(attached) {
            surface.animateZoomExtents(zoomDuration);
        }
    }

    @Override
    public final void animateZoomExtentsX(final long zoomDuration) {
        if(attached) {
            surface.animateZoomExtentsX(zoomDuration);
        }
    }

    @Override
    public final void animateZoomExtentsY(final long zoomDuration) {
        if(attached) {
            surface.animateZoomExtentsY(zoomDuration);
        }
    }

    @Override
    public void decrementSuspend() {
        // Do nothing
    }

    @Override
    public final void invalidateElement() {
        if(attached) {
            surface.invalidateElement();
        }        
    }

    @Override
    public final void tryPerformAutoRange(final IAxis axis) {
        if(!getIsSuspended()) {
            try(final IUpdateSuspender depthSuspender = axis.suspendUpdates()) {
                depthSuspender.setResumeTargetOnClose(false);
                
                final AutoRange autoRange = axis.getAutoRange();
                // Always auto-ranges on every call. Once does so only while the axis lacks a valid
                // visible range or still has its default one; for example, Once with a valid range
                // that is not the default skips the hook. Any other AutoRange value never triggers
                // it.
                final boolean doAutoRange = autoRange == AutoRange.Always ||
                        (autoRange == AutoRange.Once && (!axis.hasValidVisibleRange() || axis.hasDefaultVisibleRange()));

                if (doAutoRange) {
                    onApplyAutoRange(axis);
                }
            } catch (final Exception e) {
                IxveVioDebugLogger.instance().handleException(e);
            }
        }
    }
}
