/*
 * Holds the chosen environment, which may be null, and the environments to choose from.
 */
package app.environment

import app.config.Environment

data class ViewState(val current: Environment?, val environments: List<Environment>)
