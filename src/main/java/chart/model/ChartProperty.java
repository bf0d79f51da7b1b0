/*
 * Immutable value for one chart setting: its key, display name, category, current toggle and
 * default toggle. withToggled produces a changed copy instead of mutating the object. equals and
 * hashCode both use all five fields, so two properties that differ only in isToggled are unequal.
 */
package chart.model;

import app.animation.SpecialEffectsUtil;
import app.text.StringConcat;

import resource2.Res;

public final class ChartProperty {
    public final String key;
    public final Res name;
    public final ChartSettingsCategory category;
    public final boolean isToggled;
    public final boolean defaultValue;

    public ChartProperty(String str, Res res, ChartSettingsCategory chartSettingsCategory, boolean z, boolean z2) {
        this.key = str;
        this.name = res;
        this.category = chartSettingsCategory;
        this.isToggled = z;
        this.defaultValue = z2;
    }

    /**
     * Only isToggled changes and defaultValue is kept; for example, p with defaultValue true gives
     * withToggled(p, false) with isToggled false and defaultValue still true.
     */
    public static ChartProperty withToggled(ChartProperty property, boolean toggled) {
        String key = property.key;
        Res name = property.name;
        ChartSettingsCategory category = property.category;
        boolean defaultValue = property.defaultValue;
        return new ChartProperty(key, name, category, toggled, defaultValue);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once without comparing fields.
        if (this != other) {
            if (other instanceof ChartProperty) {
                ChartProperty chartProperty = (ChartProperty) other;
                // category is compared with == because its values are enum constants.
                if (this.key.equals(chartProperty.key) && this.name.equals(chartProperty.name) && this.category == chartProperty.category) {
                    if (this.isToggled == chartProperty.isToggled && this.defaultValue == chartProperty.defaultValue) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int keyHash = this.key.hashCode() * 31;
        int nameHash = (this.name.hashCode() + keyHash) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and each field
        // is mixed in with a multiplier of 31.
        return ((this.category.hashCode() + nameHash) * 31 + (this.isToggled ? 1231 : 1237)) * 31 + (this.defaultValue ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // key is printed wrapped in Key(value=...), even though it is stored as a plain String.
        String m = SpecialEffectsUtil.concat3Builder("Key(value=", this.key, ")");
        StringBuilder sb = new StringBuilder("ChartProperty(key=");
        sb.append(m);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", isToggled=");
        sb.append(this.isToggled);
        sb.append(", defaultValue=");
        return StringConcat.appendBoolean(sb, this.defaultValue, ")");
    }
}
