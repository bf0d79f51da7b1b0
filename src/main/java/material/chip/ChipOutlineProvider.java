/*
 * Supplies the chip's outline by delegating to the ChipShape in chip.e when one exists. Otherwise
 * it leaves the outline at alpha 0, so no shadow is drawn from it.
 */
package material.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        ChipShape chipShape = this.chip.e;
        if (chipShape != null) {
            chipShape.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
