// Stand-in for androidx.glance.semantics of androidx.glance:glance (an AAR that no registry here
// serves): the content description an element is announced by.
package androidx.glance.semantics

import androidx.glance.GlanceModifier

class SemanticsPropertyReceiver internal constructor() {
    internal var description: String? = null
}

class SemanticsModifier internal constructor(val contentDescription: String?) : GlanceModifier.Element

object SemanticsProperties

var SemanticsPropertyReceiver.contentDescription: String?
    get() = description
    set(value) {
        description = value
    }

fun GlanceModifier.semantics(properties: SemanticsPropertyReceiver.() -> Unit): GlanceModifier =
    then(SemanticsModifier(SemanticsPropertyReceiver().apply(properties).description))
