/*
 * Finds the pie segment under a touch point. It converts the point to a centre-relative offset and
 * ignores points at or beyond the outer radius. It then picks the first segment whose start angle
 * and sweep contain the point's angle.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.PieRenderPassData;

public class PieHitProvider extends PieChartHitProviderBase<PieRenderPassData> {
    @Override
    public void update(PieHitTestInfo hitTestInfo, float x, float y) {

        final float protoX = x - currentRenderPassData.center.x;
        // Screen y grows downward, so y is subtracted from the centre to make "up" positive before
        // the angle is computed.
        final float protoY = currentRenderPassData.center.y - y;
        float length = getLength(protoX, protoY);
        float angle = getAngleDegrees(protoX, protoY);
        if (length < currentRenderPassData.outerRadius) {
            for (int i = 0, count = currentRenderPassData.segmentsCount(); i < count; i++) {
                float startAngle = currentRenderPassData.segmentsStartAngles.get(i);
                float sweepingAngle = currentRenderPassData.segmentsAngles.get(i);
                // Both boundaries are inclusive, so an angle exactly on the edge between two
                // segments goes to the lower index. If no segment matches, hitTestInfo is left
                // untouched.
                if ((startAngle <= angle) && (angle <= startAngle + sweepingAngle)) {
                    hitTestInfo.set(x, y, i);
                    hitTestInfo.isHit = true;
                    break;
                }
            }
        }
    }

    public PieHitProvider() {
        super(PieRenderPassData.class);
    }
}
