/*
 * Declares the lock contract for a stored session: unlocking by biometry with an Activity or by
 * PIN, switching biometry on or off, reporting device support and emitting lock events, plus
 * reset.
 */
package com.garmetor.common.feature.auth.domain

import android.app.Activity
import kotlinx.coroutines.flow.Flow

interface SessionAuthenticator {

    val isBiometryActive: Flow<Boolean>

    val lockedEvents: Flow<Unit>

    fun isSupportedByDevice(): Boolean

    fun isSupportedByDeviceAndConfigured(): Boolean

    suspend fun readIsBiometryActive(): Boolean

    suspend fun setBiometryActive()

    suspend fun setBiometryInactive()

    suspend fun unlockWithBiometry(activity: Activity)

    suspend fun unlockWithPin(pinCode: String)

    suspend fun reset()
}
