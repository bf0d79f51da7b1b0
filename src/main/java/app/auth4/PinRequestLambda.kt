/*
 * Sends a pin code to one of four handlers chosen by kind. Kind 0 submits it through authApi, and
 * kind 1 does the same and then marks the pin confirmed. Kind 2 stores it under "pin" and syncs
 * user properties, and any other kind only stores it.
 */
package app.auth4

import app.auth5.PinCode
import app.state3.Failure
import app.state3.Success
import kotlinx.coroutines.CancellationException

/** Pin handlers of [AuthViewModel]; [kind] selects which one runs. */
class PinRequestLambda(private val kind: Int, private val viewModel: AuthViewModel) : suspend (PinCode) -> Any? {
        override suspend fun invoke(pinCode: PinCode): Any? {
            val pin = pinCode.value
            return when (kind) {
                0 -> {
                    viewModel.authApi.submitPin(pin)
                    Unit
                }
                1 -> {
                    viewModel.authApi.submitPin(pin)
                    // This is set only after submitPin returns, so a submit that throws leaves the
                    // flag unchanged.
                    viewModel.deviceKeyStore.isPinConfirmed.value = true
                    Unit
                }
                2 -> {
                    viewModel.deviceKeyStore.storage.putString("pin", pin)
                    try {
                        viewModel.pinVault.syncUserProperties(true)
                        // Only kind 2 returns a result object, and every other kind returns Unit.
                        Success(Unit)
                    } catch (ce: CancellationException) {
                        // Cancellation is rethrown so that coroutine cancellation still spreads;
                        // any other error becomes a Failure value and is not thrown.
                        throw ce
                    } catch (t: Throwable) {
                        Failure(t)
                    }
                }
                else -> {
                    viewModel.deviceKeyStore.storage.putString("pin", pin)
                    Unit
                }
            }
        }
    }
