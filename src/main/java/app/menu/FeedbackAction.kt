/*
 * A UiAction that holds a feedback Url and takes its name from feedbackActionName.
 */
package app.menu

import resource2.UiText
import strings.feedbackActionName
import url.Url

data class Feedback(
    val feedbackUrl: Url
) : UiAction {
    override val name: UiText = feedbackActionName()
}
