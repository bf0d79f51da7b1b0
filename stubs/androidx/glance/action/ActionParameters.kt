// Stand-in for androidx.glance.action.ActionParameters of androidx.glance:glance (an AAR that no
// registry here serves): the values handed to an action callback.
package androidx.glance.action

/** The parameters an action callback receives; the code only passes them on. */
abstract class ActionParameters
