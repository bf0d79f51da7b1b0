/*
 * Renders one of three full-screen or sheet dialogs, chosen by the integer kind, from four untyped
 * slots whose meaning depends on that kind. With kind 0 it shows a login cooldown status with a
 * live countdown. With kind 1 it shows a date sheet in a modal. With any other kind it shows an
 * unexpected error status with a button to the accounts list. Both status layouts render only
 * while the session holder reports a session, and every exit path goes through the
 * AccountModePresenter passed to Content.
 */
package app.animation2

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.flow.transform.AccountModePresenter
import app.flow.transform.DialogEvent
import app.navigation.NavigationCallback
import app.sheets.DateSheetContent
import app.ui.common.BackHandlerEffect
import app.ui.common.resourceText
import app.ui.compose2.AppTopBar
import app.ui.compose2.ModalSheet
import app.ui.compose2.StatusMessage
import app.ui.session.LocalSessionHolder
import app.ui.status.StatusButton
import app.ui.status.StatusListener
import app.ui.status.StatusState
import app.ui.status.StatusType
import app.ui.status.okButtonText
import app.ui.text.PlainText
import resource2.UiText
import app.ui.theme.LocalAppColors
import com.litefinance.cabinet.R
import java.time.LocalDateTime
import kotlinx.coroutines.delay

/**
 * The slots are cast in Content according to kind, so a value of the wrong type for its kind
 * throws ClassCastException during composition.
 */
class AuthStatusContent(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val kind: Int,
) : DialogEvent {

  /**
   * Fills the four slots in the order the else branch reads them and fixes kind to 2, which
   * selects that branch.
   */
  constructor(
    onBack: NavigationCallback,
    onAccountsList: NavigationCallback,
    title: UiText,
    message: UiText,
  ) : this(onBack, onAccountsList, title, message, 2)

  override fun enterTransition(): EnterTransition =
    fadeIn()

  override fun exitTransition(): ExitTransition =
    fadeOut()

  @Composable
  override fun Content(accountMode: AccountModePresenter) {
    // Only 0 and 1 are matched explicitly; every other value, including negatives, falls into the
    // error layout.
    when (kind) {
      0 -> {
        val session = LocalSessionHolder.current.session()
        // A null value is allowed and means no timer; a negative value is clamped to 0 below.
        val seconds = first as Long?
        val remaining = remember(seconds) {
          mutableLongStateOf(if (seconds != null && seconds >= 0L) seconds else 0L)
        }
        // Also keyed on seconds, so a changed value cancels the old loop and starts a fresh one;
        // the loop ends once the count reaches 0.
        LaunchedEffect(seconds) {
          while (remaining.longValue > 0L) {
            delay(1000L)
            remaining.longValue -= 1L
          }
        }
        var time: String? = null
        if (seconds != null) {
          // Example: 3725 gives h = 1, m = 2, s = 5, formatted as 01:02:05; hours are not capped,
          // so 360000 shows 100:00:00.
          val total = remaining.longValue
          val h = total / 3600L
          val m = total % 3600L / 60L
          val s = total % 60L
          time = h.toString().padStart(2, '0') + ":" + m.toString().padStart(2, '0') + ":" +
            s.toString().padStart(2, '0')
        }
        // With no seconds the placeholder is replaced by an empty string rather than a time.
        val timerText = time ?: ""
        if (session != null) {
          val title = second as String?
          val message = third as String?
          val listener = fourth as StatusListener
          Column(modifier = Modifier.fillMaxSize()) {
            // The back gesture and the close icon both just close the account mode, without
            // notifying the listener.
            BackHandlerEffect(false) { accountMode.close() }
            AppTopBar(
              navigationIcon = {
                IconButton(onClick = { accountMode.close() }) {
                  Icon(Icons.Default.Close, contentDescription = null)
                }
              },
            )
            StatusMessage(
              StatusState(
                PlainText(title ?: ""),
                PlainText((message ?: "").replace("<@timer>", timerText, false)),
                StatusButton(okButtonText) { listener.onAction(accountMode) },
                StatusType.LoginCooldown,
              ),
              Modifier.background(LocalAppColors.current.background, RectangleShape).fillMaxSize(),
            )
          }
        }
      }
      1 -> {
        val onDismiss = first as () -> Unit
        // Dismissing runs the caller's callback first and then closes the account mode.
        ModalSheet(
          onDismissRequest = {
            onDismiss()
            accountMode.close()
          },
          content = {
            DateSheetContent(
              second as Modifier,
              third as LocalDateTime,
              onDismiss,
              accountMode,
              fourth as () -> Unit,
            )
          },
        )
      }
      else -> {
        // A null session renders nothing, leaving the dialog blank.
        if (LocalSessionHolder.current.session() != null) {
          val onBack = first as NavigationCallback
          val onAccountsList = second as NavigationCallback
          val title = third as UiText
          val message = fourth as UiText
          Column(
            modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background, RectangleShape)
          ) {
            // Back and the close icon both go through onBack, while the status button goes through
            // onAccountsList.
            BackHandlerEffect(false) { onBack.onNavigate(accountMode) }
            AppTopBar(
              navigationIcon = {
                IconButton(onClick = { onBack.onNavigate(accountMode) }) {
                  Icon(Icons.Default.Close, contentDescription = null)
                }
              },
            )
            StatusMessage(
              StatusState(
                title,
                message,
                StatusButton(resourceText(R.string.go_to_accounts_list_button)) {
                  onAccountsList.onNavigate(accountMode)
                },
                StatusType.UnexpectedError,
              ),
              Modifier.fillMaxSize(),
            )
          }
        }
      }
    }
  }
}
