/*
 * Immutable pair of about-text and a read-more flag compared by value: equals and hashCode both
 * use exactly these two fields, so equal instances always hash alike.
 */
package app.authorprofile;

import app.text3.ModifierOwner;

public final class CollapsedAbout {
    public final ModifierOwner text;
    public final boolean hasReadMore;

    public CollapsedAbout(ModifierOwner text, boolean hasReadMore) {
        this.text = text;
        this.hasReadMore = hasReadMore;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollapsedAbout)) {
            return false;
        }
        CollapsedAbout collapsedAbout = (CollapsedAbout) obj;
        return this.text.equals(collapsedAbout.text) && this.hasReadMore == collapsedAbout.hasReadMore;
    }

    @Override
    public final int hashCode() {
        // The boolean term matches Boolean.hashCode, 1231 for true and 1237 for false; e.g. a text
        // hash of 2 with the flag set gives 2*31+1231 = 1293.
        return this.text.hashCode() * 31 + (this.hasReadMore ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "CollapsedAbout(text=" + this.text + ", hasReadMore=" + this.hasReadMore + ")";
    }
}
