/*
 * Tests a touch against donut segments by turning it into a distance and angle from the centre in
 * currentRenderPassData, then checking it against the ring radii and each segment's angular range.
 * A match writes the segment index into info.
 */
package com.ixvevio.charting.visuals.renderableSeries.hitTest;

import com.ixvevio.charting.visuals.renderableSeries.data.DonutRenderPassData;

public class DonutHitProvider extends PieChartHitProviderBase<DonutRenderPassData> {

    public DonutHitProvider() {
        super(DonutRenderPassData.class);
    }

    @Override
    public void update(PieHitTestInfo info, float translatedX, float translatedY) {
        DonutRenderPassData renderPassData = currentRenderPassData;

        float dx = translatedX - renderPassData.center.x;
        // The subtraction is reversed because screen y grows downward, which gives an offset that
        // is positive upward.
        float dy = renderPassData.center.y - translatedY;

        float length = getLength(dx, dy);
        float angle = getAngleDegrees(dx, dy);

        renderPassData = currentRenderPassData;

        if (renderPassData.innerRadius < length && length < renderPassData.outerRadius) {
            int segmentsCount = renderPassData.segmentsCount();

            for (int i = 0; i < segmentsCount; i++) {
                float startAngle = currentRenderPassData.segmentsStartAngles.get(i);
                float sweepAngle = currentRenderPassData.segmentsAngles.get(i);

                // Both ends of the range are inclusive, so a touch on a shared edge goes to the
                // earlier segment because the loop stops at the first match.
                if (startAngle <= angle && angle <= startAngle + sweepAngle) {
                    info.set(translatedX, translatedY, i);

                    info.isHit = true;
                    break;
                }
            }
        }
    }
}
