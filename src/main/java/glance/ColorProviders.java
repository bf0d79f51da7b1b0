/*
 * Holds one color resource for each of twenty-seven named roles of a color scheme and gives the
 * whole set value semantics. DEFAULT binds every role to a glance_ color from the app's R.color
 * table. Any other set is built by passing all twenty-seven resources to the constructor in its
 * fixed parameter order. equals compares the sets role by role, hashCode folds the roles into one
 * int in that same order, and toString lists them. Every field is final and is assigned once, in
 * the constructor.
 */
package glance;

import com.litefinance.cabinet.R;

import app.glance.color.ColorResource;

public final class ColorProviders {
    /**
     * Arguments are positional, so each resource lands on the role at the same position in the
     * constructor's parameter list. For example, the inverse roles arrive as inverseOnSurface,
     * inverseSurface and inversePrimary, in that order.
     */
    public static final ColorProviders DEFAULT = new ColorProviders(
            new ColorResource(R.color.glance_colorPrimary),
            new ColorResource(R.color.glance_colorOnPrimary),
            new ColorResource(R.color.glance_colorPrimaryContainer),
            new ColorResource(R.color.glance_colorOnPrimaryContainer),
            new ColorResource(R.color.glance_colorSecondary),
            new ColorResource(R.color.glance_colorOnSecondary),
            new ColorResource(R.color.glance_colorSecondaryContainer),
            new ColorResource(R.color.glance_colorOnSecondaryContainer),
            new ColorResource(R.color.glance_colorTertiary),
            new ColorResource(R.color.glance_colorOnTertiary),
            new ColorResource(R.color.glance_colorTertiaryContainer),
            new ColorResource(R.color.glance_colorOnTertiaryContainer),
            new ColorResource(R.color.glance_colorError),
            new ColorResource(R.color.glance_colorErrorContainer),
            new ColorResource(R.color.glance_colorOnError),
            new ColorResource(R.color.glance_colorOnErrorContainer),
            new ColorResource(R.color.glance_colorBackground),
            new ColorResource(R.color.glance_colorOnBackground),
            new ColorResource(R.color.glance_colorSurface),
            new ColorResource(R.color.glance_colorOnSurface),
            new ColorResource(R.color.glance_colorSurfaceVariant),
            new ColorResource(R.color.glance_colorOnSurfaceVariant),
            new ColorResource(R.color.glance_colorOutline),
            new ColorResource(R.color.glance_colorOnSurfaceInverse),
            new ColorResource(R.color.glance_colorSurfaceInverse),
            new ColorResource(R.color.glance_colorPrimaryInverse),
            new ColorResource(R.color.glance_colorWidgetBackground));
    /**
     * Fields are declared alphabetically, while the constructor, equals, hashCode and toString all
     * walk the roles in scheme order, from primary to widgetBackground. A new role has to be added
     * to each of those places and to DEFAULT.
     */
    public final ColorResource background;
    public final ColorResource error;
    public final ColorResource errorContainer;
    public final ColorResource inverseOnSurface;
    public final ColorResource inversePrimary;
    public final ColorResource inverseSurface;
    public final ColorResource onBackground;
    public final ColorResource onError;
    public final ColorResource onErrorContainer;
    public final ColorResource onPrimary;
    public final ColorResource onPrimaryContainer;
    public final ColorResource onSecondary;
    public final ColorResource onSecondaryContainer;
    public final ColorResource onSurface;
    public final ColorResource onSurfaceVariant;
    public final ColorResource onTertiary;
    public final ColorResource onTertiaryContainer;
    public final ColorResource outline;
    public final ColorResource primary;
    public final ColorResource primaryContainer;
    public final ColorResource secondary;
    public final ColorResource secondaryContainer;
    public final ColorResource surface;
    public final ColorResource surfaceVariant;
    public final ColorResource tertiary;
    public final ColorResource tertiaryContainer;
    public final ColorResource widgetBackground;

    /**
     * Stores each argument as given, with no null checks. A null role is accepted here, but it
     * makes hashCode throw NullPointerException, and it makes equals throw when this object is the
     * receiver.
     */
    public ColorProviders(ColorResource primary, ColorResource onPrimary, ColorResource primaryContainer, ColorResource onPrimaryContainer, ColorResource secondary,
            ColorResource onSecondary, ColorResource secondaryContainer, ColorResource onSecondaryContainer, ColorResource tertiary, ColorResource onTertiary, ColorResource tertiaryContainer, ColorResource onTertiaryContainer,
            ColorResource error, ColorResource errorContainer, ColorResource onError, ColorResource onErrorContainer, ColorResource background, ColorResource onBackground, ColorResource surface, ColorResource onSurface, ColorResource surfaceVariant,
            ColorResource onSurfaceVariant, ColorResource outline, ColorResource inverseOnSurface, ColorResource inverseSurface, ColorResource inversePrimary, ColorResource widgetBackground) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.primaryContainer = primaryContainer;
        this.onPrimaryContainer = onPrimaryContainer;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.secondaryContainer = secondaryContainer;
        this.onSecondaryContainer = onSecondaryContainer;
        this.tertiary = tertiary;
        this.onTertiary = onTertiary;
        this.tertiaryContainer = tertiaryContainer;
        this.onTertiaryContainer = onTertiaryContainer;
        this.error = error;
        this.errorContainer = errorContainer;
        this.onError = onError;
        this.onErrorContainer = onErrorContainer;
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.surfaceVariant = surfaceVariant;
        this.onSurfaceVariant = onSurfaceVariant;
        this.outline = outline;
        this.inverseOnSurface = inverseOnSurface;
        this.inverseSurface = inverseSurface;
        this.inversePrimary = inversePrimary;
        this.widgetBackground = widgetBackground;
    }

    /**
     * Returns true for the same instance and false for null or another runtime class. Otherwise it
     * returns true only if all twenty-seven roles compare equal, and it returns false at the first
     * role that differs.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        Object localizedThat = other;
        // Calling getClass() on null would throw, so a null argument maps to a null class. That
        // never equals this class, so the method returns false.
        Class cls = localizedThat != null ? localizedThat.getClass() : null;
        if (!getClass().equals(cls)) {
            return false;
        }

        // The cast cannot fail because the class check above has passed.
        ColorProviders that = (ColorProviders) other;

        // Each check delegates to ColorResource.equals on this object's role. The order of the
        // checks only affects how soon a mismatch returns, not the outcome.
        if (!this.primary.equals(that.primary)) {
            return false;
        }

        if (!this.onPrimary.equals(that.onPrimary)) {
            return false;
        }

        if (!this.primaryContainer.equals(that.primaryContainer)) {
            return false;
        }

        if (!this.onPrimaryContainer.equals(that.onPrimaryContainer)) {
            return false;
        }

        if (!this.secondary.equals(that.secondary)) {
            return false;
        }

        if (!this.onSecondary.equals(that.onSecondary)) {
            return false;
        }

        if (!this.secondaryContainer.equals(that.secondaryContainer)) {
            return false;
        }

        if (!this.onSecondaryContainer.equals(that.onSecondaryContainer)) {
            return false;
        }

        if (!this.tertiary.equals(that.tertiary)) {
            return false;
        }

        if (!this.onTertiary.equals(that.onTertiary)) {
            return false;
        }

        if (!this.tertiaryContainer.equals(that.tertiaryContainer)) {
            return false;
        }

        if (!this.onTertiaryContainer.equals(that.onTertiaryContainer)) {
            return false;
        }

        if (!this.error.equals(that.error)) {
            return false;
        }

        if (!this.errorContainer.equals(that.errorContainer)) {
            return false;
        }

        if (!this.onError.equals(that.onError)) {
            return false;
        }

        if (!this.onErrorContainer.equals(that.onErrorContainer)) {
            return false;
        }

        if (!this.background.equals(that.background)) {
            return false;
        }

        if (!this.onBackground.equals(that.onBackground)) {
            return false;
        }

        if (!this.surface.equals(that.surface)) {
            return false;
        }

        if (!this.onSurface.equals(that.onSurface)) {
            return false;
        }

        if (!this.surfaceVariant.equals(that.surfaceVariant)) {
            return false;
        }

        if (!this.onSurfaceVariant.equals(that.onSurfaceVariant)) {
            return false;
        }

        if (!this.outline.equals(that.outline)) {
            return false;
        }

        if (!this.inverseOnSurface.equals(that.inverseOnSurface)) {
            return false;
        }

        if (!this.inverseSurface.equals(that.inverseSurface)) {
            return false;
        }

        if (!this.inversePrimary.equals(that.inversePrimary)) {
            return false;
        }

        if (!this.widgetBackground.equals(that.widgetBackground)) {
            return false;
        }

        // Reaching this point means every role matched, ending with widgetBackground.
        return true;
    }

    /**
     * Folds the roles in constructor order. It starts from primary.hashCode() times 31, then for
     * each role up to inversePrimary computes (result + resId) * 31, and finally adds
     * widgetBackground.hashCode() without multiplying. With only two roles, primary hashing to 1
     * and onPrimary having resId 2, this would give (1*31 + 2)*31 = 1023. The int arithmetic wraps
     * on overflow.
     */
    public int hashCode() {
        int result = this.primary.hashCode() * 31;

        // The middle roles contribute their resId field through the helper, while primary and
        // widgetBackground contribute their hashCode().
        result = GlanceUtils.hashCombineWithColorResource(this.onPrimary, result, 31);
        result = GlanceUtils.hashCombineWithColorResource(this.primaryContainer, result, 31);

        result = GlanceUtils.hashCombineWithColorResource(this.onPrimaryContainer,
                result, 31);

        result = GlanceUtils.hashCombineWithColorResource(this.secondary, result, 31);
        result = GlanceUtils.hashCombineWithColorResource(this.onSecondary, result, 31);

        result = GlanceUtils.hashCombineWithColorResource(this.secondaryContainer,
                result, 31);

        result = GlanceUtils.hashCombineWithColorResource(this.onSecondaryContainer,
                result, 31);

        result = GlanceUtils.hashCombineWithColorResource(this.tertiary, result, 31);
        result = GlanceUtils.hashCombineWithColorResource(this.onTertiary, result, 31);

        result = GlanceUtils.hashCombineWithColorResource(this.tertiaryContainer,
                result, 31);

        result = GlanceUtils.hashCombineWithColorResource(this.onTertiaryContainer,
                result, 31);

        result = GlanceUtils.hashCombineWithColorResource(this.error, result, 31);
        result = GlanceUtils.hashCombineWithColorResource(this.errorContainer, result, 31);
        result = GlanceUtils.hashCombineWithColorResource(this.onError, result, 31);

        result = GlanceUtils.hashCombineWithColorResource(this.onErrorContainer, result, 31);
        result = GlanceUtils.hashCombineWithColorResource(this.background, result, 31);
        result = GlanceUtils.hashCombineWithColorResource(this.onBackground, result, 31);
        result = GlanceUtils.hashCombineWithColorResource(this.surface, result, 31);
        result = GlanceUtils.hashCombineWithColorResource(this.onSurface, result, 31);

        result = GlanceUtils.hashCombineWithColorResource(this.surfaceVariant,
                result, 31);

        result = GlanceUtils.hashCombineWithColorResource(this.onSurfaceVariant,
                result, 31);

        result = GlanceUtils.hashCombineWithColorResource(this.outline, result, 31);
        result = GlanceUtils.hashCombineWithColorResource(this.inverseOnSurface, result, 31);
        result = GlanceUtils.hashCombineWithColorResource(this.inverseSurface, result, 31);

        result = GlanceUtils.hashCombineWithColorResource(this.inversePrimary,
                result, 31);

        // The last role is added after the final multiplication, so it is not scaled by another
        // factor of 31.
        result += this.widgetBackground.hashCode();
        return result;
    }

    /**
     * Lists each role as name=value in constructor order, using each ColorResource's own toString
     * for the value.
     */
    public String toString() {
        return "ColorProviders(primary=" + this.primary + ", onPrimary=" + this.onPrimary + ", primaryContainer=" + this.primaryContainer + ", onPrimaryContainer=" + this.onPrimaryContainer + ", secondary=" + this.secondary + ", onSecondary=" + this.onSecondary + ", secondaryContainer=" + this.secondaryContainer + ", onSecondaryContainer=" + this.onSecondaryContainer + ", tertiary=" + this.tertiary + ", onTertiary=" + this.onTertiary + ", tertiaryContainer=" + this.tertiaryContainer + ", onTertiaryContainer=" + this.onTertiaryContainer + ", error=" + this.error + ", errorContainer=" + this.errorContainer + ", onError=" + this.onError + ", onErrorContainer=" + this.onErrorContainer + ", background=" + this.background + ", onBackground=" + this.onBackground + ", surface=" + this.surface + ", onSurface=" + this.onSurface + ", surfaceVariant=" + this.surfaceVariant + ", onSurfaceVariant=" + this.onSurfaceVariant + ", outline=" + this.outline + ", inverseOnSurface=" + this.inverseOnSurface + ", inverseSurface=" + this.inverseSurface + ", inversePrimary=" + this.inversePrimary + ")widgetBackground=" + this.widgetBackground;
    }
}
