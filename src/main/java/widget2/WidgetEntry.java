/*
 * Immutable description of a widget: its id, feature flag, receiver class, creation lambda and
 * runtime supplier. The refresh interval is not a field; it appears only as a constant in hashCode
 * and toString. equals and hashCode cover the five stored fields, so two entries match only when
 * all five are equal.
 */
package widget2;

import app.animation.SpecialEffectsUtil;

import featureflags.FeatureFlag;

import jvminternal.CreateWidgetLambda;

import kotlin.jvm.functions.Function0;

public final class WidgetEntry {
    public final FeatureFlag feature;
    public final String id;
    public final Class receiver;
    public final CreateWidgetLambda createWidget;
    public final Function0 runtime;

    public WidgetEntry(String id, FeatureFlag feature, Class receiver, Function0 createWidget, Function0 runtime) {
        this.id = id;
        this.feature = feature;
        this.receiver = receiver;
        // Any Function0 that is not a CreateWidgetLambda fails here with ClassCastException.
        this.createWidget = (CreateWidgetLambda) createWidget;
        this.runtime = runtime;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WidgetEntry) {
                WidgetEntry widgetEntry = (WidgetEntry) obj;
                // The fields of this entry must be non-null or the comparison throws
                // NullPointerException. Null fields on the other entry just make the result false.
                if (!this.id.equals(widgetEntry.id) || !this.feature.equals(widgetEntry.feature) || !this.receiver.equals(widgetEntry.receiver) || !this.createWidget.equals(widgetEntry.createWidget) || !this.runtime.equals(widgetEntry.runtime)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // the background refresh interval is fixed at 15 minutes
        return this.runtime.hashCode() + ((this.createWidget.hashCode() + ((this.receiver.hashCode() + ((((this.feature.hashCode() + (this.id.hashCode() * 31)) * 31) + 15) * 31)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("WidgetEntry(id=");
        // The id is stored as a plain String but printed wrapped as WidgetId(value=...).
        builder.append(SpecialEffectsUtil.concat3Builder("WidgetId(value=", this.id, ")"));
        builder.append(", feature=");
        builder.append(this.feature);
        builder.append(", backgroundRefreshIntervalMinutes=");
        builder.append(15L);
        builder.append(", receiver=");
        builder.append(this.receiver);
        builder.append(", createWidget=");
        builder.append(this.createWidget);
        builder.append(", runtime=");
        builder.append(this.runtime);
        builder.append(")");
        return builder.toString();
    }
}
