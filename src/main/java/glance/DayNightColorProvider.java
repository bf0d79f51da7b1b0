/*
 * Chooses one of two packed color values according to whether the given Context's configuration is
 * in night mode, and gives the pair value semantics. resolve is the only method that reads Android
 * state. equals, hashCode and toString compare, hash or print day and night through the color
 * helpers.
 */
package glance;

import android.content.Context;

import app.glance.color.ColorProvider;

import app.hashing.MapHashing;

import app.result.ComponentHolder;

import app.graphics.paint.ColorKt;

public final class DayNightColorProvider implements ColorProvider {
    public final long day;
    public final long night;

    public DayNightColorProvider(long day, long night) {
        this.day = day;
        this.night = night;
    }

    @Override
    public long resolve(Context context) {
        // The mask 48 isolates the night bits of Configuration.uiMode (UI_MODE_NIGHT_MASK), and 32
        // is UI_MODE_NIGHT_YES. Any other value, including the undefined state, falls back to day.
        int nightMode = context.getResources().getConfiguration().uiMode & 48;
        return nightMode != 32 ? this.day : this.night;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DayNightColorProvider)) {
            return false;
        }

        DayNightColorProvider that = (DayNightColorProvider) other;

        if (!ColorKt.colorEquals(this.day, that.day)) {
            return false;
        }

        if (!ColorKt.colorEquals(this.night, that.night)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int hashSeed = ColorKt.defaultHash;
        // The result is hashOf(night) + hashOf(day) * 31, so swapping day and night normally
        // changes the hash.
        return ComponentHolder.hashOf(this.night) + (ComponentHolder.hashOf(this.day) * 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("DayNightColorProvider(day=");
        MapHashing.appendColor(this.day, ", night=", builder);
        builder.append((Object) ColorKt.colorToString(this.night));
        builder.append(')');
        return builder.toString();
    }
}
