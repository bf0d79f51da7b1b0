/*
 * Places a popup right-aligned to its anchor for Ltr layouts, or left-aligned otherwise. It
 * prefers the anchor top plus the offset, and flips to end at the anchor bottom minus the offset
 * on overflow. It then reports the flip and clamps into the window.
 */
package app.contests.ui;

import app.density.IntRect;
import app.density.ListItemState;

import app.ui.content.StateSetter;

import kotlin.ranges.RangesKt;

import app.popup.PositionProvider;

public final class PopupPositionProvider implements PositionProvider {
   public final StateSetter onFlip;
   public final int offset;

   public PopupPositionProvider(int offset, StateSetter onFlip) {
      this.offset = offset;
      this.onFlip = onFlip;
   }

   @Override
   public long calculatePosition(IntRect anchorBounds, long windowSize, ListItemState layoutDirection, long popupSize) {
      int below = anchorBounds.top + this.offset;
      // Flip when the popup would overflow the bottom of the window
      boolean flipped;
      // Heights sit in the low 32 bits. For example, anchor top 100, offset 8, popup height 300
      // and window height 350 give 408 > 350, so the popup flips.
      if ((int)(popupSize & 4294967295L) + below > (int)(windowSize & 4294967295L)) {
         flipped = true;
      } else {
         flipped = false;
      }

      int y = anchorBounds.bottom;
      int gap = this.offset;
      y = flipped ? y - gap - (int)(popupSize & 4294967295L) : gap + anchorBounds.top;
      int x;
      if (layoutDirection == ListItemState.Ltr) {
         x = anchorBounds.right - (int)(popupSize >> 32);
      } else {
         x = anchorBounds.left;
      }

      this.onFlip.invoke(flipped);
      int maxX = (int)(windowSize >> 32) - (int)(popupSize >> 32);
      // A popup larger than the window yields a negative limit, which is raised to 0 so that
      // coerceIn never receives an inverted range.
      x = RangesKt.coerceIn(x, 0, maxX < 0 ? 0 : maxX);
      int maxY = (int)(windowSize & 4294967295L) - (int)(popupSize & 4294967295L);
      return (long)RangesKt.coerceIn(y, 0, maxY < 0 ? 0 : maxY) & 4294967295L | (long)x << 32;
   }
}
