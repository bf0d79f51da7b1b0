/*
 * Deeplink and Unknown implement this sealed marker for banner actions.
 */
package app.dashboard.model

sealed interface BannerAction
