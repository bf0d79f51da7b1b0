/*
 * Immutable on/off settings entry that carries a key, name and description texts, a category, the
 * current toggle state and a default-value holder. copy changes only the toggle state,
 * getValueSource builds a ToggleValue from the key, and equals, hashCode and toString cover all
 * six fields.
 */
package app.accounttypes;

import app.animation.SpecialEffectsUtil;
import app.feedback.SwitchSuspendLambda;
import resource2.Res;

public final class SettingToggle extends SettingsGroup {
    public final String key;
    public final Res name;
    public final Res description;
    public final RalvoVoSection category;
    public final boolean isToggled;
    public final SwitchSuspendLambda defaultValue;

    /**
     * No argument is null-checked. A null key, name, description or defaultValue can make equals
     * throw NullPointerException, and any of those or a null category makes hashCode throw.
     */
    public SettingToggle(String key, Res name, Res description, RalvoVoSection category, boolean isToggled, SwitchSuspendLambda defaultValue) {
        this.key = key;
        this.name = name;
        this.description = description;
        this.category = category;
        this.isToggled = isToggled;
        this.defaultValue = defaultValue;
    }

    /**
     * Returns a new instance with every field of settingsOption except isToggled, which takes the
     * argument; settingsOption itself stays as it was because its fields are final.
     */
    public static SettingToggle copy(SettingToggle settingsOption, boolean isToggled) {
        String key = settingsOption.key;
        Res name = settingsOption.name;
        Res description = settingsOption.description;
        RalvoVoSection category = settingsOption.category;
        SwitchSuspendLambda defaultValue = settingsOption.defaultValue;
        return new SettingToggle(key, name, description, category, isToggled, defaultValue);
    }

    @Override
    public final RalvoVoSection getCategory() {
        return this.category;
    }

    @Override
    public final ValueSource getValueSource() {
        return new ToggleValue(this.key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingToggle)) {
            return false;
        }
        SettingToggle settingsOption = (SettingToggle) obj;
        // category is compared by reference and the other objects with equals.
        return this.key.equals(settingsOption.key) && this.name.equals(settingsOption.name) && this.description.equals(settingsOption.description) && this.category == settingsOption.category && this.isToggled == settingsOption.isToggled && this.defaultValue.equals(settingsOption.defaultValue);
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order as
        // ((((key*31+name)*31+description)*31+category)*31+b)*31+defaultValue, where b is 1231 for
        // true and 1237 for false, as in Boolean.hashCode; int overflow wraps.
        return this.defaultValue.hashCode() + (((this.category.hashCode() + ((this.description.hashCode() + ((this.name.hashCode() + (this.key.hashCode() * 31)) * 31)) * 31)) * 31 + (this.isToggled ? 1231 : 1237)) * 31);
    }

    @Override
    public final String toString() {
        // key is printed through SpecialEffectsUtil.concat with the extra prefix and suffix
        // strings rather than directly.
        return "Toggle(key=" + SpecialEffectsUtil.concat("Toggle(value=", this.key, ")") + ", name=" + this.name + ", description=" + this.description + ", category=" + this.category + ", isToggled=" + this.isToggled + ", defaultValue=" + this.defaultValue + ")";
    }
}
