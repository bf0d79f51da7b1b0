/*
 * Wraps several profile actions of a FormViewModel in one suspend function object that picks its
 * action by caseIndex. The actions cover removing a saved account, loading credentials by email or
 * phone into the edit state, submitting a questionnaire step and loading an info request edit. Two
 * more actions write fresh credentials into the system account, and one of them authenticates
 * first and then refreshes profile data. The input arrives untyped and each branch casts it to
 * what it needs, so a value of the wrong type throws a ClassCastException.
 */
package app.profile

import account.AccountSyncFailureEvent
import account.AccountSyncTrigger
import account.CredentialsContent
import account.CredentialsSuccess
import account.SavedAccount
import app.auth.remote.AccountRemovalCallback
import app.form3.Form

/**
 * Cases 0 to 5 each run their own branch, and any other index falls through to the authentication
 * branch.
 */
class AccountSyncLambda(private val owner: FormViewModel, private val caseIndex: Int) : suspend (Any?) -> Any? {
  override suspend fun invoke(value: Any?): Any? {
    when (caseIndex) {
      0 -> {
        owner.dependencies.removeSavedAccount(value as SavedAccount)
        return Unit
      }
      1 -> {
        val confirmation = owner.dependencies.loadCredentialsEmail(value as Form)
        val stateFlow = owner.state
        var prev: EditState
        var next: EditState
        // The loop reads the state, replaces only content and retries the compareAndSet until no
        // other writer changed the state in between, so concurrent edits to other fields survive.
        do {
          prev = stateFlow.value
          next = prev.copy(content = CredentialsContent(confirmation.items, confirmation.status))
        } while (!stateFlow.compareAndSet(prev, next))
        return confirmation
      }
      2 -> {
        val confirmation = owner.dependencies.loadCredentialsPhone(value as Form)
        val stateFlow = owner.state
        var prev: EditState
        var next: EditState
        do {
          prev = stateFlow.value
          next = prev.copy(content = CredentialsContent(confirmation.items, confirmation.status))
        } while (!stateFlow.compareAndSet(prev, next))
        return confirmation
      }
      3 -> {
        // The step is read from the state at call time, so it is whatever step the state holds
        // when this branch runs.
        return owner.dependencies.submitEuQuestionnaire(owner.state.value.questionnaireStep, value as Form)
      }
      4 -> {
        owner.dependencies.loadInfoRequestEdit(value as String)
        return Unit
      }
      5 -> {
        // A failure event returns Unit with no side effects, and only a success event touches the
        // system account.
        return when (val event = value as AccountSyncTrigger) {
          is CredentialsSuccess -> {
            val credentials = event.credentials
            val store = owner.accountDataSource.store
            val userId = credentials.userId.toString()
            val token = credentials.token
            val tokenExpire = credentials.tokenExpire
            val secretId = credentials.secretId
            val accountManager = store.accountManager
            // With no account found, nothing is written and the new credentials are dropped.
            val account = store.findAccount()
            // Mirror the new credentials into the system account, renaming it when the user changed
            if (account != null) {
              if (account.name != userId) {
                accountManager.renameAccount(account, userId, AccountRemovalCallback(), store.handler)
              }
              // The account is looked up again after a possible rename, so the password and user
              // data go to whatever findAccount now returns.
              val currentAccount = store.findAccount()
              accountManager.setPassword(currentAccount, token)
              accountManager.setUserData(currentAccount, "secretId", secretId)
              accountManager.setUserData(currentAccount, "tokenExpire", tokenExpire)
            }
            Unit
          }
          is AccountSyncFailureEvent -> Unit
        }
      }
      else -> {
        val refresher = owner.refresher
        val result = owner.dependencies.performAuthentication(value as String)
        // The user id goes through Long before becoming the account name compared with
        // account.name.
        val userIdNumber = result.userId.toLong()
        val token = result.token
        val tokenExpire = result.tokenExpire
        val secretId = result.secretId
        val store = owner.accountDataSource.store
        val userId = userIdNumber.toString()
        val accountManager = store.accountManager
        val account = store.findAccount()
        // Mirror the new credentials into the system account, renaming it when the user changed
        if (account != null) {
          if (account.name != userId) {
            accountManager.renameAccount(account, userId, AccountRemovalCallback(), store.handler)
          }
          val currentAccount = store.findAccount()
          accountManager.setPassword(currentAccount, token)
          accountManager.setUserData(currentAccount, "secretId", secretId)
          accountManager.setUserData(currentAccount, "tokenExpire", tokenExpire)
        }
        // The three refreshes run only after the account has been updated, each with true.
        refresher.syncUserProperties(true)
        refresher.refreshVerification(true)
        refresher.refreshAbout(true)
        return Unit
      }
    }
  }
}
