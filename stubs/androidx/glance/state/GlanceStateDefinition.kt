// Stand-in for Glance's state definitions (androidx.glance:glance, an AAR that no registry here
// serves): what a widget names as the kind of store its per-widget Glance state is kept in.
package androidx.glance.state

import androidx.datastore.preferences.core.Preferences

interface GlanceStateDefinition<T>

/** Glance state kept as preferences (Glance's default). */
object PreferencesGlanceStateDefinition : GlanceStateDefinition<Preferences>
