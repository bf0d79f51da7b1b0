/*
 * Value entry holding one boolean flag; equals, hashCode and toString depend only on that flag, so
 * all instances with the same flag compare equal.
 */
package app.dispatch3;

import glance.GlanceUtils;

public final class MarketMain implements AccessibilityStateHolder {
    public final boolean hasFavorite;

    public MarketMain(boolean bl) {
        this.hasFavorite = bl;
    }

    @Override
    public final boolean equals(Object object) {
        if (this==object) {
            return true;
        }
        if (!(object instanceof MarketMain)) {
            return false;
        }
        if (this.hasFavorite != ((MarketMain)(object = (MarketMain)object)).hasFavorite) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        int n = this.hasFavorite ? 1231 : 1237;
        return n;
    }

    @Override
    public final String toString() {
        return GlanceUtils.concatBoolean("MarketMain(hasFavorite=", ")", this.hasFavorite);
    }
}
