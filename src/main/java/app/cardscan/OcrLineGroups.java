/*
 * Takes digit groups in the given order, computes their combined bounding box, and greedily joins
 * each group to the running chain when it sits close after that chain's last box on the same row,
 * then keeps the chain with the most digits. The constructor does all the work, and the fields
 * hold its results. An empty list throws UnsupportedOperationException while the bounds are
 * computed. Only the previous group's box is compared, so input order matters: a group that
 * appears out of left-to-right order starts a new chain.
 */
package app.cardscan;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.animation.SpecialEffectsUtil;
import app.collections.CollectionHelpers;
import app.collections.CollectionUtils;

public final class OcrLineGroups {
    public final OcrBox bounds;
    public final ArrayList groups;
    public final List<DigitGroup> lines;
    /**
     * First chain with the most digits; it is non-null whenever the constructor finishes, because
     * a non-empty list yields at least one chain.
     */
    public final DigitChain longestGroup;

    public OcrLineGroups(List<DigitGroup> list) {
        this.lines = list;
        ArrayList<OcrBox> boxes = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(list, 10));
        for (DigitGroup digitGroup : list) {
            boxes.add(digitGroup.box);
        }
        Iterator<OcrBox> boxIterator = boxes.iterator();
        if (!boxIterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        OcrBox bounds = boxIterator.next();
        while (boxIterator.hasNext()) {
            bounds = bounds.union(boxIterator.next());
        }
        this.bounds = bounds;
        ArrayList chains = new ArrayList();
        DigitChain digitChain = null;
        for (DigitGroup digitGroup : this.lines) {
            if (digitChain != null) {
                List groupLengths = digitChain.groupLengths;
                OcrBox box = digitGroup.box;
                String digits = digitGroup.digits;
                float left = box.left;
                OcrBox lastBox = digitChain.lastGroupBox;
                // Horizontal gap from the previous box's right edge to this box's left edge;
                // negative when the two overlap.
                float gap = left - lastBox.right;
                // Per-digit widths: each box width divided by its digit count, with the width left
                // whole when the count is zero.
                int intValue = ((Number) CollectionUtils.last(groupLengths)).intValue();
                float width = lastBox.width();
                if (intValue > 0) {
                    width /= (float) intValue;
                }
                int length = digits.length();
                float width2 = box.width();
                if (length > 0) {
                    width2 /= (float) length;
                }
                // Tolerances scale with the wider per-digit width. Example: a previous box 40 wide
                // with 4 digits and this box 30 wide with 3 digits give a max of 10, so a gap from
                // -10 to 22 qualifies if the vertical overlap is at least 0.4 and isSameRow
                // agrees.
                float max = Math.max(width, width2);
                // Join the group to the current chain when it follows closely on the same row.
                if (gap <= 2.2f * max && gap >= (-max) && OcrBox.overlapRatio(lastBox.top, lastBox.bottom, box.top, box.bottom) >= 0.4f && OcrResultMerger.isSameRow(lastBox, box)) {
                    // Extends the chain: digits combined via concat2, the group length and box
                    // recorded, the bounds and row box grown, substitutions summed, confidence
                    // reduced to the lower value, row count unchanged.
                    digitChain = new DigitChain(SpecialEffectsUtil.concat2(digitChain.digits, digits), CollectionUtils.plus((Collection) groupLengths, digits.length()), CollectionUtils.plus((Collection) digitChain.groupBoxes, box), digitChain.box.union(box), box, digitChain.lastRowBox.union(box), digitChain.substitutions + digitGroup.substitutions, Math.min(digitChain.confidence, digitGroup.confidence), digitChain.rowCount);
                    continue;
                }
            }
            // Reached for the first group or one that did not join: the finished chain is stored
            // and a one-group chain with row count 1 starts.
            if (digitChain != null) {
                chains.add(digitChain);
            }
            String digits = digitGroup.digits;
            OcrBox ocrBox = digitGroup.box;
            digitChain = new DigitChain(digits, Collections.singletonList(Integer.valueOf(digits.length())), Collections.singletonList(ocrBox), ocrBox, ocrBox, ocrBox, digitGroup.substitutions, digitGroup.confidence, 1);
        }
        if (digitChain != null) {
            chains.add(digitChain);
        }
        this.groups = chains;
        DigitChain longest = null;
        Iterator chainIterator = this.groups.iterator();
        if (chainIterator.hasNext()) {
            longest = (DigitChain) chainIterator.next();
            if (chainIterator.hasNext()) {
                int longestLength = longest.digits.length();
                do {
                    DigitChain next = (DigitChain) chainIterator.next();
                    int nextLength = next.digits.length();
                    // Strict less-than keeps the earlier chain when two chains tie.
                    if (longestLength < nextLength) {
                        longest = next;
                        longestLength = nextLength;
                    }
                } while (chainIterator.hasNext());
            }
        }
        this.longestGroup = longest;
    }
}
