/*
 * Identifies a cached ViewModel by flow, model class name and optional parameter hash.
 */
package app.registry

internal data class RegistrationKey(val flowKey: String, val modelKey: String, val paramsHash: Int?)
