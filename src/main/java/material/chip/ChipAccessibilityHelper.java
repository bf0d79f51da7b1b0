/*
 * Exposes a Chip to accessibility services as up to two virtual views: id 0 for the chip itself
 * and id 1 for its close icon. getVisibleVirtualViews decides which ids exist.
 * onPopulateNodeForVirtualView fills each id's node with a description and bounds, and for the
 * icon also a click action and enabled state.
 */
package material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.litefinance.cabinet.R;

import java.util.ArrayList;

import accessibility.AccessibilityAction;
import accessibility.AccessibilityNodeProvider;
import widget.VirtualViewHelper;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override // widget.VirtualViewHelper
    public final void getVisibleVirtualViews(ArrayList arr) {
        // Id 0 is always reported; id 1 only when chip.c() is true, chip.e is non-null with
        // visible set, and chip.h is non-null.
        arr.add(0);
        Rect rect = Chip.w;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipShape chipShape = chip.e;
            if (chipShape != null && chipShape.visible && chip.h != null) {
                // Virtual view 1 is the close icon.
                arr.add(1);
            }
        }
    }

    @Override // widget.VirtualViewHelper
    public final void onPopulateNodeForVirtualView(int i, AccessibilityNodeProvider accessibilityNodeProvider) {
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeProvider.info;
        CharSequence str = "";
        if (i == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeProvider.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                int i2 = R.string.mtrl_chip_close_icon_content_description;
                if (!TextUtils.isEmpty(text)) {
                    str = text;
                }
                accessibilityNodeProvider.setContentDescription(context.getString(i2, str).trim());
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            accessibilityNodeProvider.addAction(AccessibilityAction.ACTION_CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Every other id, including 0, gets an empty description and the bounds held in Chip.w.
        accessibilityNodeProvider.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.w);
    }
}
