/*
 * Holds the state of a deposit screen and turns a filled-in payment form into a deposit request.
 * All screen data lives in one `PaymentState` flow, and the public properties are views of that
 * flow or loaders that wrap the suspend steps. `submitDeposit` runs the steps in order: it
 * validates the form, decides availability, prefills fields from pending repeat data, resolves the
 * card type, reads the field values into `DepositInfoParams` and creates the deposit on the IO
 * dispatcher. `isDepositAllowed` and `sourceMethod` must be set in state before these steps run,
 * because they read both with `requireNotNull`.
 */
package app.lookup

import app.base.ComponentInfo
import app.binding.ObserverBinder
import app.common.AppContainer
import app.coroutines.UserRepository
import app.environment.AppEnvironment
import app.finance.CardMethod
import app.finance.history.SharedStateHolder
import app.form.trigger
import app.form3.CheckboxValue
import app.form3.DateValue
import app.form3.ListValue
import app.form3.NotSelected
import app.form3.OptionId
import app.form3.PasswordValue
import app.form3.SelectorField
import app.form3.SelectorPlaceholder
import app.form3.TextValue
import app.network.model.Deposit
import app.network.model.DepositAvailability
import app.network.model.DepositInfoParams
import app.network.model.DormantOption
import app.network.model.PaymentType
import app.network.model.RepeatAmount
import app.network.model.RepeatTransaction
import app.network.model.RepeatTransfer
import app.network.model.ReplenishmentInfo
import app.result.Outcome
import app.result.throwOnFailure
import app.util.mapState
import app.util.mapStateDistinct
import com.garmetor.common.feature.finances.domain.common.API_ERROR_RETRIES
import com.garmetor.core.domain.entity.ApiError
import java.time.format.DateTimeFormatter
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class PaymentViewModel(
    repository: AppContainer,
    settings: SharedStateHolder,
    cardService: UserRepository,
    scope: CoroutineScope,
) : ComponentInfo(scope) {
  /**
   * Must be assigned before it is first read; a read before that throws
   * `UninitializedPropertyAccessException`.
   */
  lateinit var actionBody: Job

  private val repository: AppContainer = repository
  private val settings: SharedStateHolder = settings
  private val cardService: UserRepository = cardService

  /**
   * `checkAvailability` compares this with `AppEnvironment.Affiliate` to decide whether to return
   * `AffiliateRestricted`.
   */
  private val source: AppEnvironment = AppEnvironment.Cabinet

  /**
   * The form counts only amount, account and currency as relevant fields, through
   * `isPaymentField`, and reports no required fields.
   */
  val paymentForm =
      ObserverBinder.bind(
          scope = this,
          isRelevantField = { key -> isPaymentField(key) },
          requiredFields = { emptyList() }
      )

  private val profileFlow = settings.stateFlow.asStateFlow().map { it.currentUser }

  private val loadingState = screenLoader { loadSavedCard() }
  /**
   * Every derived property below reads this flow, so a `state.update` reaches all of them.
   */
  private val state = MutableStateFlow(PaymentState())
  private val checkoutState = listLoader { processPayment(this@PaymentViewModel) }

  private val repositoryState = repository.depositMethods.asStateFlow()

  private val titleState = listLoader { validateForm() }
  private val subtitleState = listLoader { submitDeposit() }
  private val buttonState = listLoader { updateCardState() }

  private val amountText = state.mapState { it.availability }
  private val currencyText = state.mapState { it.deposit }
  private val accountText = state.mapState { it.preselectedData }
  private val promoText = state.mapState { it.cryptoNetworkParentMethod }
  /**
   * `combine` emits a pair only after both sources have emitted, and then emits again each time
   * the card field value or the source method changes.
   */
  private val combinedState =
      combine(
          paymentForm.formState.mapState { it.field(FORM_FIELD_CARD)?.value },
          state.mapState { it.sourceMethod }
      ) { cardValue, sourceMethod -> cardValue to sourceMethod }
  private val job = listLoader { checkAvailability() }

  private val paymentMethod = screenLoader { checkVerification() }
  internal val submitAction = screenLoader { checkEligibility() }

  val wallets = screenLoader { state.value.sourceMethod }
  val events = eventFlow { state.value.deposit }
  val result = state.mapState { it.isDepositAllowed }

  val currencies = state.mapState { it.cryptoNetworks }
  val promo = state.mapState { it.savedCardMethod }
  /**
   * Unlike `currencies`, this skips emissions whose network list equals the previous one.
   */
  val account = state.mapStateDistinct { it.cryptoNetworks }

  @OptIn(ExperimentalCoroutinesApi::class)
  val amount =
      state.mapState { it.sourceMethod }.mapLatest { method -> method?.let { resolveCardType(it) } }
  val transactionId = state.mapState { it.deposit }
  val status = listLoader { state.value.availability }

  /**
   * Returns a card only when the selected source is a card with an id. It flattens all groups and
   * keeps available card methods, then prefers the one whose method is "card". Example: for
   * available cards "visa" and "card", it picks "card"; for just "visa", it picks "visa".
   */
  private suspend fun loadSavedCard(): CardMethod? {
    val selected = state.value.sourceMethod
    if (selected?.id == null || selected?.methodType != PaymentType.Card) {
      return null
    }
    repository.refresh(false)
    val methods = repository.depositMethods.firstOrNull() ?: return null
    val cards =
        methods.groups
            .flatMap { it.methods }
            .filter { it.methodType == PaymentType.Card && it.isAvailable }
    val card = cards.firstOrNull { it.method == "card" } ?: cards.firstOrNull()
    return card?.let { CardMethod(it.method, it.name, it.icon) }
  }

  private suspend fun submitDeposit() {
    paymentForm.validation.trigger(Unit)
    // Waits for the first non-null validation result after the trigger; a failed result throws and
    // stops the submission before any request is made.
    paymentForm.validation.results.observe(false).filterNotNull().first().throwOnFailure()

    val availability = checkAvailability()
    // The availability is stored even when it is not `Available`, so observers can see the reason
    // the deposit stopped.
    state.update { it.copy(availability = availability) }
    if (availability !is DepositAvailability.Available) {
      return
    }

    // Prefills the form from the pending repeat data, which is consumed here
    val previous = state.getAndUpdate { it.copy(preselectedData = null) }
    // `getAndUpdate` reads and clears the pending data in one step, so a second submission does
    // not prefill the form again.
    val preselected = previous.preselectedData
    if (preselected != null) {
      when (preselected) {
        is RepeatTransaction -> {
          val transaction = preselected.transaction
          // This snapshot is taken before the `setValue` calls, so the account options come from
          // the form as it was before this prefill.
          val form = paymentForm.formState.value
          paymentForm.setValue(FORM_FIELD_AMOUNT, TextValue(transaction.money.amount.toString()))
          val accountId = transaction.accountId
          paymentForm.setValue(FORM_FIELD_CURRENCY, OptionId(transaction.money.currency.code))
          val selector = form.field(FORM_FIELD_ACCOUNT) as? SelectorField
          // The account is changed only when the transaction has an account id; otherwise the
          // current selection stays.
          if (accountId != null && selector != null) {
            val option =
                selector.options.firstOrNull { it.id == accountId } ?: selector.options.firstOrNull()
            // An unknown account id falls back to the first option, and an empty option list
            // leaves the field as `NotSelected`.
            paymentForm.setValue(FORM_FIELD_ACCOUNT, option?.let { OptionId(it.id) } ?: NotSelected)
          }
        }
        is RepeatAmount -> {
          paymentForm.setValue(FORM_FIELD_AMOUNT, TextValue(preselected.amount))
        }
        is RepeatTransfer -> {
          val transfer = preselected.transfer
          val form = paymentForm.formState.value
          paymentForm.setValue(FORM_FIELD_AMOUNT, TextValue(transfer.money.amount.toString()))
          paymentForm.setValue(FORM_FIELD_CURRENCY, OptionId(transfer.money.currency.code))
          val selector = form.field(FORM_FIELD_ACCOUNT) as? SelectorField
          // Unlike the transaction branch, this one does not check the account id for null, so it
          // falls back to the first option when no option matches.
          if (selector != null) {
            val option =
                selector.options.firstOrNull { it.id == transfer.accountId }
                    ?: selector.options.firstOrNull()
            paymentForm.setValue(FORM_FIELD_ACCOUNT, option?.let { OptionId(it.id) } ?: NotSelected)
          }
        }
      }
    }

    // This runs before the request is built so that the source method carries a resolved type and
    // the card field is set.
    updateCardState()

    val cardId = state.value.sourceMethod?.id
    val sourceMethod = state.value.sourceMethod
    // The card id is sent only for card methods. A missing account, card name, amount or currency
    // makes `requireNotNull` throw `IllegalArgumentException`; the promo code may be null.
    val request =
        DepositInfoParams(
            if (sourceMethod?.methodType == PaymentType.Card) cardId else null,
            requireNotNull(getFieldValue(FORM_FIELD_ACCOUNT)),
            requireNotNull(getCardName()),
            requireNotNull(getFieldValue(FORM_FIELD_AMOUNT)),
            requireNotNull(getFieldValue(FORM_FIELD_CURRENCY)),
            getFieldValue(FORM_FIELD_PROMO_CODE),
        )
    val deposit = withContext(Dispatchers.IO) { repository.createDeposit(request) }
    state.update { it.copy(deposit = deposit) }
  }

  private suspend fun validateForm() {
    paymentForm.validation.trigger(Unit)
    paymentForm.validation.results.observe(false).filterNotNull().first().throwOnFailure()
  }

  companion object {
    private const val FORM_FIELD_ACCOUNT = "account"
    private const val FORM_FIELD_AMOUNT = "amount"
    private const val FORM_FIELD_CURRENCY = "currency"
    private const val FORM_FIELD_PROMO_CODE = "promo_code"
    private const val FORM_FIELD_CARD = "card"

    private fun isPaymentField(fieldKey: String): Boolean {
      return when (fieldKey) {
        FORM_FIELD_AMOUNT, FORM_FIELD_ACCOUNT, FORM_FIELD_CURRENCY -> true
        else -> false
      }
    }

    /**
     * Clears any earlier deposit first, builds the same request as `submitDeposit`, and returns
     * the new deposit without storing it in state.
     */
    internal suspend fun processPayment(vm: PaymentViewModel): Deposit {
      vm.state.update { it.copy(deposit = null) }

      // Retries while the server answers with an ApiError, at most API_ERROR_RETRIES times
      var retries = 0
      while (true) {
        val outcome: Outcome<Deposit> =
            try {
              val cardId = vm.state.value.sourceMethod?.id
              val sourceMethod = vm.state.value.sourceMethod
              val request =
                  DepositInfoParams(
                      if (sourceMethod?.methodType == PaymentType.Card) cardId else null,
                      requireNotNull(vm.getFieldValue(FORM_FIELD_ACCOUNT)),
                      requireNotNull(vm.getCardName()),
                      requireNotNull(vm.getFieldValue(FORM_FIELD_AMOUNT)),
                      requireNotNull(vm.getFieldValue(FORM_FIELD_CURRENCY)),
                      vm.getFieldValue(FORM_FIELD_PROMO_CODE),
                  )
              Outcome.Success(withContext(Dispatchers.IO) { vm.repository.createDeposit(request) })
            } catch (e: Throwable) {
              Outcome.Failure(e)
            }
        // Cancellation is rethrown at once, so a cancelled coroutine is never retried or turned
        // into an ordinary failure.
        if (outcome is Outcome.Failure && outcome.error is CancellationException) {
          throw outcome.error
        }
        when (outcome) {
          is Outcome.Success -> return outcome.value
          is Outcome.Failure -> if (outcome.error !is ApiError || retries++ == API_ERROR_RETRIES) throw outcome.error
        }
      }
    }
  }

  /**
   * Returns `QuestionnaireRequired` only when the profile requires the questionnaire and the
   * verification shows it is not completed; otherwise it returns null.
   */
  private suspend fun checkEligibility(): DepositAvailability? {
    cardService.refreshProfile(false)
    cardService.refreshVerification(false)
    val user = cardService.profileFlow().first()
    val verification = cardService.verificationFlow().first()
    if (user.isQuestionnaireRequired && !verification.isQuestionnaireCompleted) {
      return DepositAvailability.QuestionnaireRequired
    }
    return null
  }

  /**
   * Checks run in a fixed order: the allowed flag, then verification, then the affiliate
   * environment, then the questionnaire. Example: when the flag is false, the user is verified,
   * the environment is not affiliate and the questionnaire is done, the result is `Unavailable`.
   */
  private suspend fun checkAvailability(): DepositAvailability {
    val isAllowed = requireNotNull(state.value.isDepositAllowed)
    if (isAllowed) {
      return DepositAvailability.Available
    }
    checkVerification()?.let { return it }
    val affiliateRestriction =
        if (source == AppEnvironment.Affiliate) DepositAvailability.AffiliateRestricted else null
    if (affiliateRestriction != null) {
      return affiliateRestriction
    }
    return checkEligibility() ?: DepositAvailability.Unavailable
  }

  /**
   * Both a verified email and a verified identity are needed; missing either one gives
   * `VerificationRequired`.
   */
  private suspend fun checkVerification(): DepositAvailability? {
    cardService.refreshProfile(false)
    cardService.refreshVerification(false)
    val user = cardService.profileFlow().first()
    val verification = cardService.verificationFlow().first()
    if (user.isEmailVerified && verification.isIdentityVerified) {
      return null
    }
    return DepositAvailability.VerificationRequired
  }

  /**
   * Finds the group whose method list contains this method, compared with `in`, and maps the
   * group's type. Missing method data or no matching group gives `Unknown`.
   */
  private suspend fun resolveCardType(sourceMethod: DormantOption): PaymentType {
    repository.refresh(false)
    val methods = repository.depositMethods.first() ?: return PaymentType.Unknown
    val group =
        methods.groups.firstOrNull { sourceMethod in it.methods } ?: return PaymentType.Unknown
    return PaymentType.fromValue(group.type)
  }

  /**
   * Turns each form value kind into the string the request needs: checkboxes become "1" or "0",
   * and dates use the ISO year-month-day form. Unselected, placeholder, list and absent values
   * give null.
   */
  private fun getFieldValue(fieldKey: String): String? {
    return when (val value = paymentForm.formState.value.field(fieldKey)?.value) {
      is CheckboxValue -> if (value.checked) "1" else "0"
      is OptionId -> value.id
      is TextValue -> value.text
      is PasswordValue -> value.text
      is NotSelected -> null
      is DateValue -> value.date.format(DateTimeFormatter.ISO_LOCAL_DATE)
      is SelectorPlaceholder, is ListValue, null -> null
    }
  }

  /**
   * A saved card's method takes precedence over the selected source method.
   */
  private fun getCardName(): String? {
    val ps = state.value

    ps.savedCardMethod?.method?.let { return it }
    return ps.sourceMethod?.method
  }

  private suspend fun updateCardState() {
    // Keeps a type that is already known and looks the type up only when it is null; the card form
    // field is filled only for card methods.
    val wallet = requireNotNull(state.value.sourceMethod)

    val resolvedType = wallet.methodType ?: resolveCardType(wallet)
    val updatedSource = wallet.copy(methodType = resolvedType)
    state.update { it.copy(sourceMethod = updatedSource) }
    if (updatedSource.methodType == PaymentType.Card) {
      paymentForm.setValue(FORM_FIELD_CARD, OptionId(updatedSource.id ?: ""))
    }
  }

  fun setCryptoNetworks(
      parentMethod: String?,
      networks: List<String>,
  ) {
    state.update { currentState ->
      currentState.copy(
          cryptoNetworks = networks,
          cryptoNetworkParentMethod = parentMethod
      )
    }
  }

  /**
   * The stored data waits until the next `submitDeposit`, which applies it to the form and then
   * clears it.
   */
  fun updateError(params: ReplenishmentInfo) {
    state.update { it.copy(preselectedData = params) }
  }
}
