/*
 * Lets the system account manager bind to a CabinetAccountAuthenticator that lives from onCreate
 * to onDestroy; a bind with any other action returns null.
 */
package com.garmetor.jaldalia.app.service

import account.auth.CabinetAccountAuthenticator
import android.accounts.AccountManager
import android.app.Service
import android.content.Intent
import android.os.IBinder

class AuthenticatorService : Service() {
    private var authenticator: CabinetAccountAuthenticator? = null

    override fun onBind(intent: Intent): IBinder? {
        val action = intent.action
        // Проверяем на предмет аутентификации что это относится к сервис аутентификации
        return if (action != null && action == AccountManager.ACTION_AUTHENTICATOR_INTENT) {
            // Copied to a local so that one read decides; outside the onCreate to onDestroy span
            // this yields null.
            val currentAuthenticator = authenticator
            currentAuthenticator?.iBinder
        } else null
    }

    override fun onCreate() {
        super.onCreate()
        authenticator = CabinetAccountAuthenticator(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        authenticator = null
    }
}
