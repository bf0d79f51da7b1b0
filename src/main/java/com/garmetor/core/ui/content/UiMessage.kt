/*
 * UiMessage is an immutable description of a user-facing message: a title, an optional
 * description, up to two actions and an optional illustration. Composables call
 * rememberPrimaryAction or rememberSecondaryAction to get a click handler for the matching action.
 * A Generic action runs its own listener. Close blocks until the current flow of the FlowEngine
 * from LocalFlowEngine is closed. Every other action is passed to the UiActionsMediator from
 * LocalUiActionsMediator. A missing action gives a handler that does nothing.
 */
package com.garmetor.core.ui.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import com.garmetor.core.domain.entity.UrlPath
import com.garmetor.core.translations.R
import com.garmetor.core.ui.flow.FlowEngine
import com.garmetor.core.ui.flow.LocalFlowEngine
import com.garmetor.core.ui.flow.closeFlow
import kotlinx.coroutines.runBlocking
import ru.evlarex.resources.TextRef
import ru.evlarex.resources.emptyTextRef
import ru.evlarex.resources.resRef

@Immutable
data class UiMessage(
    val title: TextRef,
    val description: TextRef? = null,
    val primaryAction: Action? = null,
    val secondaryAction: Action? = null,
    val illustration: Illustration? = null,
) {
    /** A message with its one action as the primary one. */
    constructor(title: TextRef, description: TextRef?, action: Action?, illustration: Illustration?) :
        this(title, description, primaryAction = action, illustration = illustration)


    enum class Illustration {
        NotFound,
        UnexpectedError,
        AccessDenied,
        UserBan,
        AccountsLimit,
        NotVerified,

        /**
         * Нужно задать имя пользователя
         */
        NeedUsername,
        UsernameAlreadySet,


        /**
         * Вы уже заяленны в конкурсе
         */
        YouParticipant,


        /**
         * UI, чтобы обновить приложение
         */
        UpdateApp,
        Home,
        CompleteRegistration,
        ProfileInactive,

        ;
    }

    @Immutable
    sealed interface Action {
        /**
         * The label text for the action; Feedback, NewYearContest, SyncLocale and More return
         * emptyTextRef, so they bring no label of their own.
         */
        val name: TextRef

        /**
         * Событие закрыть элемент
         */
        @Immutable
        data object Close : Action {
            override val name: TextRef.Res = resRef(R.string.close)
        }

        @Immutable
        data object Support : Action {
            override val name = resRef(R.string.techSupport)
        }

        @Immutable
        data class Feedback(val feedbackUrl: UrlPath) : Action {
            override val name = emptyTextRef()
        }

        @Immutable
        data object NewYearContest : Action {
            override val name = emptyTextRef()
        }

        /**
         * Событие завершить регистрацию
         */
        @Immutable
        data object Registration : Action {
            override val name = resRef(R.string.continue_action)
        }

        @Immutable
        data object SyncLocale : Action {
            override val name = emptyTextRef()
        }

        @Immutable
        data object More : Action {
            override val name = emptyTextRef()
        }

        @Immutable
        data class Generic(override val name: TextRef, val listener: () -> Unit) : Action
    }

    @Composable
    fun rememberPrimaryAction(): () -> Unit {
        return rememberMessageAction(primaryAction)
    }

    @Composable
    fun rememberSecondaryAction(): () -> Unit {
        return rememberMessageAction(secondaryAction)
    }

    @Composable
    private fun rememberMessageAction(
        action: Action?,
        mediator: UiActionsMediator = LocalUiActionsMediator.current,
        engine: FlowEngine = LocalFlowEngine.current,
    ): () -> Unit = remember(mediator, action) {
        {
            when (action) {
                is Action.Generic -> action.listener()
                Action.Registration -> mediator.accept(action)
                Action.Support -> mediator.accept(action)
                // runBlocking holds the calling thread, usually the UI thread for a click, until
                // closeFlow returns.
                Action.Close -> runBlocking { engine.closeFlow() }
                Action.SyncLocale -> mediator.accept(action)
                Action.More -> mediator.accept(action)
                Action.NewYearContest -> mediator.accept(action)
                is Action.Feedback -> mediator.accept(action)
                // A message without this action still gets a callable handler, so callers never
                // need a null check.
                null -> {}
            }
        }
    }
}
