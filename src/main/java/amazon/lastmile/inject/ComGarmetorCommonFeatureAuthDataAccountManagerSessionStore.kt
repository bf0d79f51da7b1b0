/*
 * Binds AccountManagerSessionStore as the SessionStore implementation, so code that depends on
 * SessionStore receives that class.
 */
package amazon.lastmile.inject

import com.garmetor.common.feature.auth.data.AccountManagerSessionStore
import com.garmetor.core.data.storage.SessionStore
import software.amazon.lastmile.kotlin.inject.anvil.internal.Origin

@Origin(value = AccountManagerSessionStore::class)
public interface ComGarmetorCommonFeatureAuthDataAccountManagerSessionStore {
  /**
   * The cast only restates the target type, and the injected store object is returned as
   * SessionStore.
   */
  @me.tatarka.inject.annotations.Provides
  public fun provideAccountManagerSessionStoreSessionStore(accountManagerSessionStore:
      AccountManagerSessionStore): SessionStore =
      accountManagerSessionStore as SessionStore
}
