/*
 * Pairs a provider with how many times it is currently registered.
 */
package app.registry

internal data class VMRegistration(val provider: ViewModelProvider, val registrationCount: Int)
