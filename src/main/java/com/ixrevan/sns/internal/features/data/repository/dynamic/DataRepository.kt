/*
 * Keeps the applicant, actions, documents (country list), config-with-flags and strings data in
 * five DataKeeper holders and combines them into one DataFlowState published on dataFlow. Data
 * arrives through preload, the reload and get methods, update, or the stateFlow stream, which
 * stores each emitted applicant. These paths end in updateDataFlow, which publishes only once
 * every needed holder is loaded or the config has failed. The config decides the branch: its flow
 * type picks actions or applicant data, and a non-null actions() makes actions required before
 * publishing.
 */
package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.Logger
import com.ixrevan.sns.core.data.model.FlowType
import com.ixrevan.sns.internal.core.domain.ApplicantFlow
import com.ixrevan.sns.internal.core.domain.FlowUseCase
import com.ixrevan.sns.internal.features.data.model.common.DocumentsResponse
import com.ixrevan.sns.internal.features.data.model.common.DynamicConfig
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCountry
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCountryCode
import com.ixrevan.sns.internal.features.data.model.common.remote.RemoteCountryData
import com.ixrevan.sns.internal.features.data.repository.applicant.ApplicantDataSource
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.log.logTag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

internal class DataRepository(
    private val applicantRepository: ApplicantDataSource,
    private val commonRepository: CommonRepository,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val configUseCase: ApplicantFlow,
    private val applicantUseCase: ApplicantFlow,
    private val flowUseCase: FlowUseCase,
    private val documentsUseCase: FlowUseCase,
) : DataRepositoryApi {

    /**
     * Holds the latest recompute started by restartDataFlow; it is cancelled before each new one
     * so two start-time recomputes do not run together.
     */
    private var configJob: Job? = null
    /**
     * Latest action reload started by refreshNow; preload and launchActionsJob join it first so a
     * new load never starts while it is still running.
     */
    private var actionsJob: Job? = null
    private val dataFlowState = MutableStateFlow<DataRepositoryApi.DataFlowState?>(null)
    override val dataFlow = dataFlowState

    /**
     * Each of the five holders wraps one loader lambda; updateDataFlow reads their state.value,
     * and clear resets all of them together.
     */
    private val actionsState = DataKeeper(scope, dispatcher, { applicantRepository.getActions() }, tag = "$logTag Action")

    private val applicantState = DataKeeper(scope, dispatcher, { applicantRepository.getApplicant() }, tag = "$logTag Applicant")

    /**
     * Loads the country list through loadCountries, so its length can be changed by a feature
     * flag.
     */
    private val documentsState = DataKeeper(scope, dispatcher, { loadCountries(commonRepository) }, tag = "$logTag Documents")

    /**
     * Config and flags are fetched one after the other in a single load and kept together as a
     * ConfigHolder; mapApplicantResult and mapDocumentsResult split them apart again.
     */
    private val configState = DataKeeper(
        scope,
        dispatcher,
        { DataRepositoryApi.ConfigHolder(commonRepository.getConfig(), commonRepository.getFlags()) },
        tag = "$logTag Config and FFs"
    )

    private val stringsState = DataKeeper(scope, dispatcher, { commonRepository.getStrings() }, tag = "$logTag Strings")

    /**
     * Collectors share one upstream. WhileSubscribed starts it with the first subscriber and stops
     * it after the last, and with a replay of 0 a late subscriber sees only later applicants.
     * CONFLATED keeps just the newest applicant when downstream is slow, and each applicant is
     * stored in applicantState before updateDataFlow tries to publish.
     */
    override val stateFlow: SharedFlow<DocumentsResponse> = applicantRepository.applicantFlow(configUseCase)
        .buffer(Channel.CONFLATED)
        .map { applicant -> applicant.also { applicantState.update(it) } }
        .onStart { restartDataFlow() }
        // failures of the upstream flow are dropped
        .catch { }
        .onEach { updateDataFlow() }
        .shareIn(scope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Resets every holder and sets dataFlow to null, so observers see no data until a later load
     * publishes again.
     */
    override fun clear() {
        actionsState.clear()
        applicantState.clear()
        documentsState.clear()
        configState.clear()
        stringsState.clear()
        dataFlowState.value = null
    }

    /**
     * Reads only the cached config and never triggers a load, so it returns null while the config
     * has no data.
     */
    override fun getApplicant(): DynamicConfig? = configState.state.value.data()?.config()

    override fun getApplicantData(): DocumentsResponse? = applicantState.state.value.data()

    private fun restartDataFlow() {
        configJob?.cancel()
        configJob = scope.launch(dispatcher) {
            updateDataFlow()
        }
    }

    /**
     * Publishes when applicant, documents, config and strings are loaded, plus actions if the
     * config has actions(), or at once when the config holds an error. Example: with actions()
     * null and the other four loaded, it publishes while actions are still loading; a config error
     * publishes even if everything else is still loading.
     */
    private fun updateDataFlow() {
        val config = configState.state.value.data()?.config()
        val isActionFlow = config?.actions() != null

        // These locals shadow the holder fields, so the rest of the method works on one snapshot
        // of each state.
        val actionState = actionsState.state.value
        val applicantState = applicantState.state.value
        val documentsState = documentsState.state.value
        val configState = configState.state.value
        val stringsState =  stringsState.state.value

        val hasError = configState.error() != null
        if ((applicantState.isLoaded() && documentsState.isLoaded() && configState.isLoaded() && stringsState.isLoaded() && (!isActionFlow || actionState.isLoaded())) || hasError) {
            dataFlowState.value = DataRepositoryApi.DataFlowState(
                applicant = applicantState,
                actions = actionState,
                documents = documentsState,
                config = mapApplicantResult(configState),
                strings = stringsState,
                apiDocuments = mapDocumentsResult(configState),
                shouldLoadActions = isActionFlow
            )
        } else {
            Logger.d(tag = "DataRepository", message = "updateDataFlow: skipping ...")
        }
    }

    /**
     * Returns without loading when flowUseCase yields an empty result. The config loads first so
     * updateDataFlow can tell whether actions are required. The other four then load concurrently
     * in scope, and awaitAll waits for all of them before the final publish attempt.
     */
    override suspend fun preload() {
        if (flowUseCase().isEmpty()) {
            return
        }
        actionsJob?.join()
        configState.load()
        awaitAll(
            scope.async { applicantState.load() },
            scope.async { documentsState.load() },
            scope.async { stringsState.load() },
            scope.async { actionsState.load() },
        )
        // Launched rather than called, so preload returns without waiting for the publish.
        scope.launch { updateDataFlow() }
    }

    override suspend fun reloadConfig(refresh: Boolean): DynamicConfig {
        return reloadApplicant(refresh).getOrThrow()
    }

    /**
     * The config's flow type picks the source: Actions returns the actions data and any other type
     * returns the applicant data. A failure of the chosen load surfaces through getOrThrow.
     */
    override suspend fun handleFlowType(refresh: Boolean): DocumentsResponse {
        val config = reloadConfig()
        return when (config.flowType()) {
            FlowType.Actions -> getActions(refresh = refresh)
            else -> getApplicantDetails(refresh = refresh)
        }
    }

    /**
     * Unlike handleFlowType, this returns the DynamicState instead of throwing. A failed config
     * becomes an error result, but a config with neither data nor error, such as one still
     * loading, throws IllegalStateException.
     */
    override suspend fun fetchConfig(refresh: Boolean): DynamicState<DocumentsResponse> {
        val configResult = reloadApplicant()
        val config = configResult.data()
            ?: return DynamicState.error(null, configResult.error() ?: throw IllegalStateException("Config NOT loaded"))
        return when (config.flowType()) {
            FlowType.Actions -> reloadDocumentsWith(refresh = refresh)
            else -> reloadDocuments(refresh = refresh)
        }
    }

    /**
     * Without refresh the current config state is returned as it is; with refresh it is reloaded.
     * Either way withUpdate publishes only when the result differs from the earlier state.
     */
    override suspend fun reloadApplicant(refresh: Boolean): DynamicState<DynamicConfig> {
        val result = withUpdate(configState.state.value) {
            if (refresh) configState.load() else configState.state.value
        }
        return mapApplicantResult(result)
    }

    /**
     * Ignores null input and does nothing until config data exists; the flow type then routes the
     * value to the actions holder or the applicant holder.
     */
    override suspend fun update(applicant: DocumentsResponse?) {
        if (applicant == null) {
            return
        }
        val config = configState.state.value.data()?.config() ?: return
        if (config.flowType() == FlowType.Actions) {
            updateActions(applicant)
        } else {
            updateApplicant(applicant)
        }
    }

    override suspend fun updateActions(applicant: DocumentsResponse?) {
        if (applicant != null) {
            actionsState.update(applicant)
            updateDataFlow()
        }
    }

    override suspend fun updateApplicant(applicant: DocumentsResponse?) {
        if (applicant != null) {
            applicantState.update(applicant)
            updateDataFlow()
        }
    }

    /**
     * Example: a state with data gives a Success holding its config; an Error with cached data
     * gives an Error carrying the cached config; any other state without data becomes Loading.
     */
    private fun mapApplicantResult(state: DynamicState<DataRepositoryApi.ConfigHolder>): DynamicState<DynamicConfig> {
        return state.data()?.config()?.let { DynamicState.success(it) }
            ?: if (state is DynamicState.Error) {
                DynamicState.error(state.cachedData()?.config(), state.error())
            } else {
                DynamicState.Loading()
            }
    }

    /**
     * Same mapping as mapApplicantResult, but for the flags half of the ConfigHolder, which is
     * published as apiDocuments.
     */
    private fun mapDocumentsResult(state: DynamicState<DataRepositoryApi.ConfigHolder>): DynamicState<DataRepositoryApi.RemoteFlags> {
        return state.data()?.flags()?.let { DynamicState.success(it) }
            ?: if (state is DynamicState.Error) {
                DynamicState.error(state.cachedData()?.flags(), state.error())
            } else {
                DynamicState.Loading()
            }
    }

    /**
     * A non-null key forces a load even without refresh; the key's value itself is not passed on.
     */
    override suspend fun reloadDocuments(key: String?, refresh: Boolean): DynamicState<DocumentsResponse> {
        return withUpdate(applicantState.state.value) {
            if (refresh || key != null) applicantState.load() else applicantState.state.value
        }
    }

    /**
     * Same rule as reloadDocuments, applied to the actions holder.
     */
    override suspend fun reloadDocumentsWith(key: String?, refresh: Boolean): DynamicState<DocumentsResponse> {
        return withUpdate(actionsState.state.value) {
            if (refresh || key != null) actionsState.load() else actionsState.state.value
        }
    }

    override suspend fun getActions(key: String?, refresh: Boolean): DocumentsResponse {
        return reloadDocumentsWith(key, refresh).getOrThrow()
    }

    override suspend fun getApplicantDetails(key: String?, refresh: Boolean): DocumentsResponse {
        return reloadDocuments(key, refresh).getOrThrow()
    }

    /**
     * Joins the previous job first so these action reloads never overlap; the new job runs in the
     * caller's scope.
     */
    private suspend fun launchActionsJob(refresh: Boolean, coroutineScope: CoroutineScope) {
        actionsJob?.join()
        actionsJob = coroutineScope.launch(dispatcher) {
            reloadDocumentsWith(refresh = refresh)
        }
    }

    /**
     * Always loads strings, unlike the other reload methods, which keep the cached state when
     * refresh is false.
     */
    override suspend fun reloadStrings() = withUpdate(stringsState.state.value) {
        stringsState.load()
    }

    override suspend fun getStrings() = reloadStrings().getOrThrow()

    /**
     * coroutineScope waits for the launched reload to finish. The block returns Unit, which never
     * equals null, so withUpdate always recomputes the data flow afterwards.
     */
    override suspend fun refreshNow(refresh: Boolean) {
        withUpdate(null) {
            coroutineScope { launchActionsJob(refresh, this) }
        }
    }

    override suspend fun observeDocuments(refresh: Boolean) = withUpdate(documentsState.state.value) {
        if (refresh) documentsState.load() else documentsState.state.value
    }

    // publishes a new data flow state whenever the loaded value differs from the previous one
    private suspend fun <T> withUpdate(previous: Any?, block: suspend () -> T): T {
        val result = block()
        // The != check uses equals, so a reload that returns an equal state skips publishing.
        if (previous != result) {
            updateDataFlow()
        }
        return result
    }

    companion object {
        /**
         * A pool of codes used only to pad the list in loadCountries; entries are drawn at random,
         * so the padding may repeat codes.
         */
        private val countries = listOf(
            "ARG", "BRA", "ARM", "ATA", "ATF", "ATG", "AUS", "AUT", "AZE", "BDI", "BEL", "BEN"
        )

        /**
         * The target length comes from the countriesCount flag parsed as an Int, or from the
         * fetched list's length when the flag is missing or not a number. Example: with 10 fetched
         * countries, "3" keeps the first 3, "12" keeps all 10 and adds 2 random entries, and no
         * flag returns a copy of all 10.
         */
        private suspend fun loadCountries(repository: CommonRepository): List<RemoteCountry> {
            return repository.countries().let { base ->
                val count: Int = FeatureFlags.countriesCount.value?.toIntOrNull() ?: base.size

                when {
                    count < base.size -> base.take(count)
                    else -> ArrayList<RemoteCountry>().apply {
                        addAll(base)
                        repeat(count - base.size) {
                            val code = countries.random()
                            // Each padded entry uses the drawn code for both its code and its
                            // data, with a title key of countries. followed by the code.
                            add(RemoteCountry(RemoteCountryCode(code), RemoteCountryData(code, titleKey = "countries.$code")))
                        }
                    }
                }
            }
        }
    }
}
