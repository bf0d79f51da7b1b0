/*
 * Builds suspend lambdas on view models that run OTP, favorite and trader-mode actions. The OTP
 * lambda stores new credentials in shared state, cancels any earlier resend countdown and launches
 * a new one in the view model's scope, so state holds only the latest timer job. Both favorite
 * toggles encode the symbol and flag with the repository's JSON encoder, wrap the text in a
 * JSONObject and emit it on the socket under one event name. The trader-mode lambda reads one
 * profile, by account id or the current one, and refuses the switch for some former traders.
 */
package app.trading.otp

import app.auth.keys.OtpRequest
import app.favorites.remote.FavoritesSocketRepository
import app.instrument.InstrumentSymbol
import app.instrument.favorites.InstrumentFavoritesViewModel
import app.logging.Logger
import app.profile.model.ProfileKind
import app.trader.mode.TraderModeViewModel
import app.trader.target.CurrentProfile
import app.trader.target.ProfileById
import app.trader.target.QuateVelTarget
import com.garmetor.common.websocket.data.entity.ToggleFavoriteInstrumentNetworkModel
import com.garmetor.jaldalia.feature.account.domain.entity.QuateVelInactiveError
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import org.json.JSONObject

// Requests OTP credentials and starts a countdown until the code may be resent.
internal fun OtpViewModel.otpRequest(): suspend (OtpRequest, Boolean) -> Unit =
  { request, resend ->
    val credentials = otpRepository.requestCredentials(request, resend)
    state.update { it.copy(otpCredentials = credentials) }
    val resendDelay = credentials.resendDelay
    state.value.otpResendTimerJob?.cancel()
    val timerJob = (resendDelay.inWholeSeconds downTo 0L)
      .asFlow()
      .onEach(TimerDelayCoroutine(resendDelay))
      .map { it.seconds }
      .onEach { remaining -> state.update { it.copy(otpResendTimer = remaining) } }
      .launchIn(scope)
    state.update { it.copy(otpResendTimerJob = timerJob) }
  }

/**
 * The cast is needed to reach the socket repository's encoder and socket; a repository of another
 * type fails the cast before anything is emitted.
 */
internal fun InstrumentFavoritesViewModel.instrumentFavoriteToggle(): suspend (InstrumentSymbol, Boolean) -> Unit =
  { symbol, isFavorite ->
    val repository = favoritesRepository as FavoritesSocketRepository
    val model = ToggleFavoriteInstrumentNetworkModel(symbol.value, isFavorite)
    val payload = JSONObject(
      repository.json.encodeToString(
        serializer = ToggleFavoriteInstrumentNetworkModel.serializer(),
        value = model
      )
    )
    repository.socket.emit("trading_favorite_update", payload)
  }

// Checks the trader profile before switching the trader mode.
internal fun TraderModeViewModel.traderModeToggle(): suspend (Boolean, QuateVelTarget) -> Unit =
  { enabled, target ->
    val profile = when (target) {
      is ProfileById -> profileRepository.remoteSource.profile(target.accountId).first()
      is CurrentProfile -> profileRepository.currentProfile.first()
    }
    val wasTrader = profile.wasTrader
    val kind = profile.kind
    Logger.debug("!!!!! wasTrader $wasTrader")
    Logger.debug("!!!!! kind $kind")
    if (profile.wasTrader && kind != ProfileKind.Copyright) {
      throw QuateVelInactiveError
    }
    traderMode.setEnabled(enabled)
  }

/**
 * Sends the same payload and event as the instrument toggle, but takes the symbol as a plain
 * string and needs no cast.
 */
internal fun TraderModeViewModel.traderFavoriteToggle(): suspend (String, Boolean) -> Unit =
  { symbol, isFavorite ->
    val repository = favoritesRepository
    val model = ToggleFavoriteInstrumentNetworkModel(symbol, isFavorite)
    val payload = JSONObject(
      repository.json.encodeToString(
        serializer = ToggleFavoriteInstrumentNetworkModel.serializer(),
        value = model
      )
    )
    repository.socket.emit("trading_favorite_update", payload)
  }
