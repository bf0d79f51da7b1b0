/*
 * Backs the notification categories screen with a state machine that fetches notifications on
 * start and renders category toggles and values. The category list, the notifications permission
 * state and the push-messages feature flag are combined into one transition, so a change in any of
 * them rebuilds the toggles. Selecting a category emits it as the screen result, but the push
 * category first goes through the permission check, which may request the permission or show a
 * rationale dialog instead. Loading and retry of the fetch are wired through the shared
 * content-load transitions.
 */
package com.garmetor.common.feature.profile.ui.screen.notifications.category

import androidx.compose.runtime.Stable
import com.garmetor.common.feature.permission.PermissionAdapter
import com.garmetor.common.feature.permission.entity.Permission
import com.garmetor.common.feature.profile.domain.ProfileModel
import com.garmetor.common.feature.profile.domain.di.ProfileScope
import com.garmetor.common.feature.profile.domain.entity.NotificationCategory
import com.garmetor.common.feature.toggle.FeatureManager
import com.garmetor.common.feature.toggle.entity.Feature
import com.garmetor.core.domain.AppLauncher
import com.garmetor.core.domain.model.startOnSubscribe
import com.garmetor.core.ui.content.ErrorActions
import com.garmetor.core.ui.content.configureContentLoadTransitions
import com.garmetor.lib.annotation.ViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import me.tatarka.inject.annotations.Inject
import ru.lorrovo.unicorn2.Machine
import ru.lorrovo.unicorn2.MachineDsl
import ru.lorrovo.unicorn2.TransitionDsl
import ru.lorrovo.unicorn2.buildMachine
import ru.lorrovo.unicorn2.createMachineConfig
import ru.evlarex.mvi.BaseViewModel
import android.os.Build
import com.garmetor.common.feature.permission.entity.RequestPermissionsResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull

@Stable
@Inject
@ViewModel(scope = ProfileScope::class)
class NotificationCategoriesViewModel(
    private val model: ProfileModel,
    private val permissionAdapter: PermissionAdapter,
    private val appLauncher: AppLauncher,
    private val featureManager: FeatureManager
) : BaseViewModel<ViewState, ViewIntents, NotificationCategory>() {

    override val intents: ViewIntents = ViewIntents()

    /**
     * Starts eagerly with the permission state read synchronously, then follows later request
     * results, so the machine has a permission value before any request is made; identical
     * consecutive states are dropped.
     */
    private val permission: StateFlow<Permission.State> =
        permissionAdapter.requestPermissionsResult.notificationsPermission()
            .distinctUntilChanged()
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                permissionAdapter.check(Permission.Notifications)
            )

    override fun buildMachine(): Machine<ViewState> {
        val dsl = MachineDsl<ViewState>(ViewState::class)

        dsl.setInitial(
            ViewState() to {
                model.fetchNotifications.startOnSubscribe()
            }
        )

        val navigateBackTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::navigateBack))
        navigateBackTransition.action { _, _, _ -> navigateBack() }
        // Every transition is registered under the ViewState class itself, so it applies in any
        // state; getOrPut creates the list on the first registration.
        dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(navigateBackTransition)

        val checkPermissionTransition =
            TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::checkNotificationsPermission))
        checkPermissionTransition.action { _, _, _ ->
            permissionAdapter.check(Permission.Notifications)
        }
        dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(checkPermissionTransition)

        val openSettingsTransition = TransitionDsl<ViewState, ViewState, Unit>(intent0(ViewIntents::openPermissionSettings))
        openSettingsTransition.action { _, _, _ ->
            appLauncher.openSettings()
        }
        dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(openSettingsTransition)

        // Because combine re-emits with the latest category whenever the permission changes, a
        // permission change after a selection runs the action again with the last selected
        // category. For example, a push selection while Denied triggers a request, and a later
        // Granted emission then emits that category as the result.
        val selectCategoryTransition = TransitionDsl<ViewState, ViewState, Pair<NotificationCategory, Permission.State>>(
            combine(intent1(ViewIntents::selectCategory), permission) { category, state ->
                Pair(category, state)
            }
        )
        selectCategoryTransition.action { _, _, pair ->
            val (category, state) = pair
            // Push notifications need the system permission before the category can be opened
            if (category.id == NotificationCategory.Id.Push) {
                // All three permission states are handled, so the when covers every case; only
                // Granted lets the push category through.
                when (state) {
                    Permission.State.Granted -> emitResult(category)
                    Permission.State.Denied -> permissionAdapter.requestPermissions(listOf(Permission.Notifications))
                    Permission.State.DeniedPermanently -> sendViewEvent(notificationsPermissionRationaleDialog)
                }
            } else {
                emitResult(category)
            }
        }
        dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(selectCategoryTransition)

        val categoriesTransition =
            TransitionDsl<ViewState, ViewState, Triple<List<NotificationCategory>, Permission.State, Boolean>>(
                combine(
                    model.notificationCategories,
                    permission,
                    featureManager.isEnabled(Feature.Cabinet.EnablePushMessages)
                ) { categories, state, isEnabled ->
                    Triple(categories, state, isEnabled)
                }
            )
        // Toggles are filtered twice: the push toggle is dropped when the feature flag is off, and
        // otherwise its enabled flag is masked by the permission. For example, push enabled with
        // the flag on and permission Denied is shown as disabled, while with the flag off it is
        // not shown at all. Values pass through unchanged.
        categoriesTransition.transitionTo { previousState, (categories, pushPermission, isPushEnabled) ->
            previousState.copy(
                toggles = categories
                    .filterIsInstance<NotificationCategory.Toggle>()
                    .filter { if (it.id == NotificationCategory.Id.Push) isPushEnabled else true }
                    .filterPushNotifications(
                        permission = pushPermission
                    ),
                values = categories.filterIsInstance<NotificationCategory.Value>()
            )
        }
        dsl.transitions.getOrPut(dsl.klass) { ArrayList() }.add(categoriesTransition)

        val fetchNotifications = model.fetchNotifications
        // Keeps notificationsState in step with the fetch; the error action restarts the same
        // fetch for retry.
        dsl.configureContentLoadTransitions(
            fetchNotifications,
            { state -> state.notificationsState },
            { state, loadState -> state.copy(notificationsState = loadState) },
            ErrorActions({ model.fetchNotifications.start() }),
            false
        )

        return buildMachine(createMachineConfig(dsl))
    }
}

/**
 * Only the push toggle is rewritten; all other toggles are returned as they are.
 */
private fun List<NotificationCategory.Toggle>.filterPushNotifications(
  permission: Permission.State,
): List<NotificationCategory.Toggle> {
  return map { toggle ->
    if (toggle.id == NotificationCategory.Id.Push) {
      // Push stays enabled only when the stored setting is on and the permission is Granted, so a
      // revoked permission shows the toggle off without changing the stored setting.
      toggle.copy(
        enabled = toggle.enabled && permission == Permission.State.Granted,
      )
    } else {
      toggle
    }
  }
}

private fun Flow<List<RequestPermissionsResult>>.notificationsPermission(): Flow<Permission.State> {
  // Below Android 13 there is no runtime notifications permission, so it is treated as granted
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // Result batches without a notifications entry yield null and are skipped, so unrelated
    // permission requests do not change the state.
    mapNotNull { results ->
      val permission = results.firstOrNull { result ->
        result.permission == Permission.Notifications
      }
      permission?.state
    }
  } else {
    flowOf(Permission.State.Granted)
  }
}
