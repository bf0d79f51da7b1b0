/*
 * Suspend function that loads verification data through the owner's dependencies; both caseIndex
 * paths do the same and return Unit.
 */
package app.profile

class AccountSyncRefreshLambda(private val owner: FormViewModel, private val caseIndex: Int) : suspend (Any?) -> Any? {
  override suspend fun invoke(value: Any?): Any? {
    if (caseIndex == 0) {
      owner.dependencies.loadVerification()
      return Unit
    } else {
      owner.dependencies.loadVerification()
      return Unit
    }
  }
}
