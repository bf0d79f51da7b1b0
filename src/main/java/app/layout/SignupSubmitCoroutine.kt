/*
 * Runs one of two suspending tasks, chosen by the constructor that built the object. The first
 * claims a lock for an owner made from a priority and the current Job, runs a block under the
 * lock's mutex, and then gives up ownership and the mutex. The second submits a signup form
 * together with attribution values read through the repository and wraps the response code in a
 * result.
 */
package app.layout

import app.signup.SignupRepository
import app.form3.Form
import app.enummap.FormMapper
import app.config4.AttributionKeys
import progress.SignupFormResult
import app.target.SignupTarget
import com.garmetor.common.feature.registration.domain.entity.RegistrationError
import com.garmetor.core.domain.entity.ApiError
import com.garmetor.common.feature.registration.data.entity.SignupFormSubmitResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class SignupSubmitCoroutine {
    val mode: Int
    val holderD: Any
    val holderC: Any?
    val holderE: Any
    val holderA: Any?

    constructor(priority: LockPriority, lock: OwnerLock, block: suspend (Any?) -> Any?, receiver: Any?) {
        mode = 0
        holderD = priority
        holderC = lock
        holderE = block
        holderA = receiver
    }

    constructor(repository: SignupRepository, form: Form) {
        mode = 1
        holderD = repository
        holderC = null
        holderE = form
        holderA = null
    }

    suspend fun submit(scope: CoroutineScope): Any? {
        when (mode) {
            0 -> {
                val lock = holderC as OwnerLock
                // The owner links the priority to the calling coroutine's Job, which is null when
                // the scope's context has no Job.
                val owner = LockOwner(holderD as LockPriority, scope.coroutineContext[Job])
                OwnerLock.claim(lock, owner)
                val mutex = lock.mutex
                mutex.lock()
                // The inner finally clears ownership first; the outer finally unlocks the mutex
                // even if the block or the clearing throws.
                try {
                    try {
                        return (holderE as suspend (Any?) -> Any?)(holderA)
                    } finally {
                        // clear the current owner only while it is still this one
                        val current = lock.current
                        // The loop stops once the swap succeeds or once another owner holds the
                        // slot, and in that case the other owner is left in place.
                        while (!current.compareAndSet(owner, null) && current.get() === owner) {
                        }
                    }
                } finally {
                    mutex.unlock(null)
                }
            }
            else -> {
                val repository = holderD as SignupRepository
                val form = holderE as Form
                try {
                    val api = repository.api
                    val target = SignupTarget.Cabinet
                    val formMap = FormMapper.toValueMap(form)
                    val network = repository.network
                    // Five attribution values are read and passed to the submit call in this order
                    // after the leading null.
                    val promoCode = network.read(AttributionKeys.promoCode)
                    val pinToken = network.read(AttributionKeys.regAction)
                    val fastRegToken = network.read(AttributionKeys.regUid)
                    val notificationChannel = network.read(AttributionKeys.regCid)
                    val datchikRegistrationId = network.read(AttributionKeys.regRtkClickIdApp)
                    val clientSource = "app_android"

                    val result = api.submitSignup(null, promoCode, pinToken, fastRegToken, notificationChannel, datchikRegistrationId,
                        clientSource, formMap) as SignupFormSubmitResponse
                    // Only the response's result code is kept.
                    return SignupFormResult(result.result.code)
                } catch (e: ApiError) {
                    // Only this error code becomes the domain's underage error; any other ApiError
                    // is rethrown unchanged.
                    if (e.code == "BIRTHDATE_UNDERAGE") {
                        throw RegistrationError.underage
                    }
                    throw e
                }
            }
        }
    }
}
