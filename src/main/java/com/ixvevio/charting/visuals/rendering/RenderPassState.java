/*
 * Collects state for one render pass: the viewport size, the axes whose data range changed, and
 * the warnings and errors raised while drawing. Calling `dispose` ends the pass. It first tells
 * each recorded axis that its data range changed, then writes any warnings and errors to the debug
 * logger as one newline-joined block per list. Copy-on-write collections let messages and axes be
 * added while the pass runs. Iteration works over a snapshot, so it never fails on an add made at
 * the same time.
 */
package com.ixvevio.charting.visuals.rendering;

import com.ixvevio.charting.visuals.axes.IAxisCore;
import com.ixvevio.core.common.Size;
import com.ixvevio.core.framework.DisposableBase;
import com.ixvevio.core.utility.IxveVioDebugLogger;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class RenderPassState extends DisposableBase
{
    private Size viewportSize;
    /**
     * Held as a set, so an axis reported several times in one pass is notified only once.
     */
    private final Set<IAxisCore> dataRangeAxes;
    private final List<String> warnings;
    private final List<String> errors;
    private final StringBuilder messageBuffer;

    private void notifyAxesDataRangeChanged()
    {
        for (IAxisCore axis : dataRangeAxes)
        {
            axis.onDataRangeChanged();
        }
    }

    /**
     * Each log is written only when its list has at least one message.
     */
    private void logRenderMessages()
    {
            if (!warnings.isEmpty())
            {
                String warningsStr = joinMessages(warnings);
                IxveVioDebugLogger.instance().logWarning("Render Warnings", warningsStr);
            }

            if (!errors.isEmpty())
            {
                String errorsStr = joinMessages(errors);
                IxveVioDebugLogger.instance().logError("Render Errors", errorsStr);
            }
    }

   	private String joinMessages(List<String> messages)
    {
        // The builder is shared and reset on each call, so the returned String must be taken
        // before the next join; for example, ["a", "b"] yields "a\nb\n", with a trailing line
        // break.
        StringBuilder buffer = messageBuffer;
        buffer.setLength(0);

        for (int i = 0, size = messages.size(); i < size; i++)
        {
            buffer.append(messages.get(i)).append("\n");
        }

        return buffer.toString();
    }

    public void addError(String error)
    {
            errors.add(error);
    }

    public void addWarning(String warning)
    {
        warnings.add(warning);
    }

    public final Size getViewportSize()
    {
        return viewportSize;
    }

    public void notifyDataRangeChanged(IAxisCore axisCore)
    {
        // A null axis is ignored instead of being stored.
        if (axisCore != null)
                dataRangeAxes.add(axisCore);
    }

    @Override
    public void dispose()
    {
            // Axes are notified before messages are logged.
            notifyAxesDataRangeChanged();
            logRenderMessages();
    }

    public final void setViewportSize(Size viewportSize)
    {
        this.viewportSize = viewportSize;
    }

    public RenderPassState()
    {
        // The viewport stays Size.Empty until setViewportSize is called.
        viewportSize = Size.Empty;

        dataRangeAxes = new CopyOnWriteArraySet<IAxisCore>();

        warnings = new CopyOnWriteArrayList<String>();
        errors = new CopyOnWriteArrayList<String>();
        messageBuffer = new StringBuilder();
    }

}
