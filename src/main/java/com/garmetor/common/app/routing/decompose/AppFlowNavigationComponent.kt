/*
 * Picks a starting flow from AppFlowState, builds a child component for each Config on the stack,
 * and rewrites that stack when a child flow reports its result. Each child flow gets its own
 * context from childFlow, a sub-component from AppFlowComponent, and one of the handle*Result
 * methods as its onFinish callback, so results always come back here. Dismissed auth and any chats
 * result go to handleBackGesture, and onDismiss hands completion to this component's own onFinish.
 */
package com.garmetor.common.app.routing.decompose

import androidx.compose.runtime.Stable
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.garmetor.common.app.routing.AppFlowState
import com.garmetor.common.app.routing.di.AppFlowComponent
import com.garmetor.common.feature.auth.routing.AuthFlowResult
import com.garmetor.common.feature.auth.routing.AuthFlowState
import com.garmetor.common.feature.auth.routing.decompose.AuthFlowNavigationComponent
import com.garmetor.common.feature.chats.routing.ChatsFlowResult
import com.garmetor.common.feature.chats.routing.ChatsFlowState
import com.garmetor.common.feature.chats.routing.decompose.ChatsFlowNavigationComponent
import com.garmetor.common.feature.onboarding.routing.OnboardingFlowResult
import com.garmetor.common.feature.onboarding.routing.decompose.OnboardingFlowNavigationComponent
import com.garmetor.core.routing.decompose.Flow
import com.garmetor.core.routing.decompose.FlowComponentContext
import com.garmetor.core.routing.decompose.FlowNavigationComponent
import com.garmetor.core.routing.decompose.Node
import kotlinx.coroutines.CoroutineScope

/** Root flow component that hosts the onboarding, auth and chats flows. */
@Stable
class AppFlowNavigationComponent(
  initialState: AppFlowState,
  context: FlowComponentContext,
  val component: AppFlowComponent,
  val onFinish: () -> Unit,
) :
  FlowNavigationComponent<AppFlowNavigationComponent.Config, AppFlowNavigationComponent.Child>(
    context
  ) {

  override val scope: CoroutineScope = component.coroutineScope()

  /**
   * The stack starts with exactly one entry: NotRegistered gives [OnboardingFlow], Registered
   * gives [AuthFlow(Login.Pin)].
   */
  override val initialConfig: List<Config> =
    when (initialState) {
      AppFlowState.NotRegistered -> listOf(Config.OnboardingFlow)
      AppFlowState.Registered -> listOf(Config.AuthFlow(AuthFlowState.Login.Pin))
    }

  /**
   * Only AuthFlow, OnboardingFlow and ChatsFlow create a nested flow component; RegistrationFlow
   * and AuthorizedFlow map to bare objects with no component of their own.
   */
  override val childFactory: (Config, ComponentContext) -> Child =
    { config, ctx ->
      when (config) {
        is Config.AuthFlow -> {
          Child.AuthFlow(
            component =
              AuthFlowNavigationComponent(
                initialState = config.state,
                context = this.context.childFlow(ctx),
                component = component.authFlowComponent(),
                onFinish = ::handleAuthResult,
              )
          )
        }
        is Config.OnboardingFlow -> {
          Child.OnboardingFlow(
            component =
              OnboardingFlowNavigationComponent(
                context = this.context.childFlow(ctx),
                component = component.onboardingFlowComponent(),
                onFinish = ::handleOnboardingResult,
              )
          )
        }
        is Config.ChatsFlow -> {
          // Config.ChatsFlow carries no state, so the chats flow always starts from
          // ChatsFlowState.Default.
          Child.ChatsFlow(
            component =
              ChatsFlowNavigationComponent(
                initialState = ChatsFlowState.Default,
                context = this.context.childFlow(ctx),
                component = component.chatsFlowComponent(),
                onFinish = ::handleChatsResult,
              )
          )
        }
        Config.AuthorizedFlow -> {
          Child.AuthorizedFlow
        }
        Config.RegistrationFlow -> {
          Child.RegistrationFlow
        }
      }
    }

  /**
   * Every AuthFlowResult except Dismissed pushes a new config onto this stack rather than
   * finishing this component.
   */
  private fun handleAuthResult(result: AuthFlowResult) {
    when (result) {
      AuthFlowResult.Dismissed -> {
        handleBackGesture()
      }
      AuthFlowResult.RegistrationRequested -> {
        navigate { navigation -> navigateToRegistrationFromAuth(navigation) }
      }
      // The auth entry stays below the new one, so [AuthFlow(Pin)] becomes [AuthFlow(Pin),
      // OnboardingFlow].
      AuthFlowResult.Reset -> {
        navigate { navigation -> navigateToOnboarding(navigation) }
      }
      AuthFlowResult.Success -> {
        navigate { navigation -> navigateToAuthorized(navigation) }
      }
    }
  }

  /**
   * Starting from [OnboardingFlow], AuthorizationRequested gives [OnboardingFlow,
   * AuthFlow(Credentials)]: the auth flow opens on the credentials login rather than the PIN one.
   */
  private fun handleOnboardingResult(result: OnboardingFlowResult) {
    when (result) {
      OnboardingFlowResult.AuthorizationRequested -> {
        navigate { navigation -> navigateToAuthCredentials(navigation) }
      }
      OnboardingFlowResult.RegistrationRequested -> {
        navigate { navigation -> navigateToRegistrationFromOnboarding(navigation) }
      }
    }
  }

  /**
   * The result value is ignored; every chats result is handled as a back gesture.
   */
  private fun handleChatsResult(result: ChatsFlowResult) {
    handleBackGesture()
  }

  override fun onDismiss() {
    onFinish()
  }

  /**
   * Children that host a nested flow also implement Flow and expose its component.
   */
  interface Child : Node {
    data class AuthFlow(override val component: AuthFlowNavigationComponent) : Child, Flow

    data class OnboardingFlow(override val component: OnboardingFlowNavigationComponent) :
      Child, Flow

    data class ChatsFlow(override val component: ChatsFlowNavigationComponent) : Child, Flow

    data object RegistrationFlow : Child

    data object AuthorizedFlow : Child
  }

  /**
   * Being sealed, Config lets the when in childFactory cover every case without an else branch.
   */
  sealed interface Config {
    data class AuthFlow(val state: AuthFlowState) : Config

    data object OnboardingFlow : Config

    data object ChatsFlow : Config

    data object RegistrationFlow : Config

    data object AuthorizedFlow : Config
  }

  // Each of these brings the given config to the front of the stack, dropping any config of the same class.

  private fun navigateToAuthCredentials(navigation: StackNavigation<Config>) {
    val flow = Config.AuthFlow(AuthFlowState.Login.Credentials)
    // The filter compares classes, not values, so an AuthFlow in any state is removed before the
    // new one is appended. After a Reset, [AuthFlow(Pin), OnboardingFlow] becomes [OnboardingFlow,
    // AuthFlow(Credentials)]. The onComplete callback does nothing.
    navigation.navigate(
      transformer = { configs -> (configs.filterNot { it::class == flow::class } + flow) },
      onComplete = { _, _ -> },
    )
  }

  private fun navigateToOnboarding(navigation: StackNavigation<Config>) {
    val flow = Config.OnboardingFlow
    navigation.navigate(
      transformer = { configs -> (configs.filterNot { it::class == flow::class } + flow) },
      onComplete = { _, _ -> },
    )
  }

  /**
   * Has the same effect as navigateToRegistrationFromOnboarding; each appends RegistrationFlow
   * after removing any earlier one.
   */
  private fun navigateToRegistrationFromAuth(navigation: StackNavigation<Config>) {
    val flow = Config.RegistrationFlow
    navigation.navigate(
      transformer = { configs -> (configs.filterNot { it::class == flow::class } + flow) },
      onComplete = { _, _ -> },
    )
  }

  private fun navigateToRegistrationFromOnboarding(navigation: StackNavigation<Config>) {
    val flow = Config.RegistrationFlow
    navigation.navigate(
      transformer = { configs -> (configs.filterNot { it::class == flow::class } + flow) },
      onComplete = { _, _ -> },
    )
  }

  private fun navigateToAuthorized(navigation: StackNavigation<Config>) {
    // Earlier entries stay below the authorized entry, e.g. [AuthFlow(Pin)] becomes
    // [AuthFlow(Pin), AuthorizedFlow].
    val flow = Config.AuthorizedFlow
    navigation.navigate(
      transformer = { configs -> (configs.filterNot { it::class == flow::class } + flow) },
      onComplete = { _, _ -> },
    )
  }
}
