/*
 * Runs the notification categories screen as a state machine. Intents for going back, checking the
 * permission, opening settings and picking a category come in, and the chosen category goes out as
 * the view model's result. The notifications permission is held as a state flow and joined with
 * two streams: with selections, to gate the Push category, and with the model's categories, to
 * build the toggle list. A shared content-load helper handles the fetch's loading and error state.
 */
package com.garmetor.jaldalia.feature.profile.ui.screen.notifications.category

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.model.startOnSubscribe
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.lib.annotation.ViewModel
import com.garmetor.jaldalia.feature.profile.domain.ProfileModel
import com.garmetor.jaldalia.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.machine
import ru.evlarex.mvi.BaseViewModel

@Stable
@ViewModel(scope = ProfileScope::class)
class NotificationCategoriesViewModel @Inject constructor(
  private val model: ProfileModel,
  private val permissionAdapter: PermissionAdapter,
  private val appLauncher: AppLauncher
) : BaseViewModel<ViewState, ViewIntents, NotificationCategory>() {

  /**
   * Started eagerly and seeded with a direct check, so a value exists before any permission result
   * arrives; distinctUntilChanged stops repeated results of the same state from re-running the
   * combines below.
   */
  private val permission = permissionAdapter
    .requestPermissionsResult
    .notificationsPermission()
    .distinctUntilChanged()
    .stateIn(
      scope = viewModelScope,
      started = SharingStarted.Eagerly,
      initialValue = permissionAdapter.check(Permission.Notifications)
    )

  override fun buildMachine(): Machine<ViewState> {
    return machine {
      initial = ViewState() to {
        model.fetchNotifications.startOnSubscribe()
      }

      onEach(intent0(ViewIntents::navigateBack)) {
        action { _, _, _ -> navigateBack() }
      }

      onEach(intent0(ViewIntents::checkNotificationsPermission)) {
        action { _, _, _ -> permissionAdapter.check(Permission.Notifications) }
      }

      onEach(intent0(ViewIntents::openPermissionSettings)) {
        action { _, _, _ -> appLauncher.openSettings() }
      }

      // Because combine re-emits when either side changes, a later permission change re-runs this
      // action with the last selected category. A Push selection that triggered a request
      // therefore emits its result once the state turns Granted.
      onEach(combine(intent1(ViewIntents::selectCategory), permission, ::Pair)) {
        action { _, _, (category, state) ->
          // Push category requires the notifications permission before it can be selected
          if (category.id == NotificationCategory.Id.Push) {
            when (state) {
              Permission.State.Granted -> emitResult(category)
              Permission.State.Denied -> permissionAdapter.requestPermissions(listOf(Permission.Notifications))
              Permission.State.DeniedPermanently -> sendViewEvent(notificationsPermissionRationaleDialog)
            }
          } else {
            emitResult(category)
          }
        }
      }

      // Rebuilt whenever the categories or the permission change, so the toggle list follows the
      // permission without a refetch.
      onEach(combine(model.notificationCategories, permission, ::Pair)) {
        transitionTo { state, (categories, permission) ->
          state.copy(
            toggles = categories
              .filterIsInstance<NotificationCategory.Toggle>()
              .filterPushNotifications(permission),
            values = categories.filterIsInstance<NotificationCategory.Value>()
          )
        }
      }

      // Retry from the error state restarts the same fetch that the initial state launches.
      configureContentLoadTransitions(
        model.fetchNotifications,
        { state -> state.notificationsState },
        { state, notificationsState -> state.copy(notificationsState = notificationsState) },
        ErrorActions({ model.fetchNotifications.start() }),
        false
      )
    }
  }

}
