/*
 * Runs an exit survey screen driven by view-model state. While the state is Showing, it embeds a
 * FormFragment in the content container and turns the continue button on or off. On Success, it
 * logs the selected reasons, removes the form and inflates a success layout in its place. Skip and
 * continue clicks only send events to the view model, which decides the next state. Both paths use
 * the same content container, and whether a child fragment is already in it is how showSurvey
 * avoids adding the form twice.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseFragment
import com.ixrevan.sns.core.presentation.form.FormFragment
import com.ixrevan.sns.core.presentation.helper.DrawableHelper
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.databinding.SnsExitSurveyBinding
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.common.AppLocaleProvider
import com.ixrevan.sns.internal.core.common.applyText
import com.ixrevan.sns.internal.core.common.bindView
import com.ixrevan.sns.internal.core.common.resetViews
import com.ixrevan.sns.internal.core.presentation.form.FormScreen
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState
import com.ixrevan.sns.internal.features.presentation.exitsurvey.ExitSurveyViewModel.ExitSurveyEvent
import com.ixrevan.sns.internal.features.presentation.exitsurvey.ExitSurveyViewModel.ExitSurveyState
import s70.d0_2

internal class ExitSurveyFragment : BaseFragment<SnsExitSurveyBinding, ExitSurveyViewModel.ExitSurveyState, ExitSurveyViewModel>(), FormScreen {

    override val viewModel: ExitSurveyViewModel by viewModels {
        // The factory gets this fragment, the service locator and the arguments, and the resulting
        // model is scoped to this fragment.
        ExitSurveyViewModelFactory(this, serviceLocator, arguments)
    }

    /**
     * Returns the same view model through the FormScreen contract, so form handling and survey
     * state go through one instance.
     */
    override val formViewModel: FormViewModel
        get() = viewModel

    override val logTag: String
        get() = "SNSExitSurveyFragment"

    override val poweredByText: TextView? by bindView(R.id.sns_powered)

    val toolBar: SNSToolbarView? by bindView(R.id.sns_toolbar)

    private val content: ViewGroup? by bindView(R.id.sns_content)

    val btnContinue: TextView? by bindView(R.id.sns_continue)

    val btnSkip: TextView? by bindView(R.id.sns_skip)

    fun findContentFragment(): Fragment? {
        // Looks up the child fragment by the container's id. It returns null when the container
        // isn't bound or nothing has been added yet.
        return content?.let { childFragmentManager.findFragmentById(it.id) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolBar?.setCloseButtonVisible(false)
        btnSkip?.setOnClickListener {
            performSkip()
        }
        // Continue stays disabled until a Showing state sets buttonEnabled.
        btnContinue?.isEnabled = false
        btnContinue?.setOnClickListener {
            performContinue()
        }
        DrawableHelper.initialize()
    }

    override val idDocSetType: String
        get() = "TYPE_UNKNOWN"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SnsExitSurveyBinding {
        return SnsExitSurveyBinding.inflate(inflater, container, false)
    }

    override fun onStateChanged(state: ExitSurveyState, savedInstanceState: Bundle?) {
        // Every Showing update runs this branch again, so the button's enabled flag is refreshed
        // each time, while the form is added only once.
        when (state) {
            is ExitSurveyState.Showing -> {
                btnContinue?.isEnabled = state.buttonEnabled
                showSurvey(state.continueText.orEmpty(), state.skipText.orEmpty())
            }
            is ExitSurveyState.Success -> {
                analyticsDelegate.trackClick(
                    screen,
                    idDocSetType,
                    Control.ContinueButton,
                    mapOf("reasons" to d0_2.n0(state.selectedOptions)),
                )
                showSuccess(state.successText.orEmpty())
            }
        }
    }

    fun showSurvey(continueText: String, skipText: String) {
        val contentView = content ?: return
        // Prevents a second form from being added on repeated Showing states, or when the child
        // fragment has been restored after recreation.
        if (findContentFragment() != null) return
        btnContinue?.text = continueText
        btnSkip?.text = skipText

        // commitNow applies the add at once, so a later findContentFragment call already sees it.
        // allowStateLoss lets the commit go through even after state has been saved.
        childFragmentManager.commitNow(allowStateLoss = true) {
            add(contentView.id, FormFragment.newInstance("ExitSurvey", idDocSetType))
        }
    }

    fun showSuccess(successText: String) {
        findContentFragment()?.let {
            // A plain commit only queues the removal. The container's views are cleared directly
            // below without waiting for it.
            childFragmentManager.commit {
                remove(it)
            }
        }
        btnContinue?.visibility = View.GONE
        btnSkip?.visibility = View.GONE
        // Empties the container. If the container isn't bound, the method returns after hiding the
        // buttons and shows no success view.
        val group = content?.apply {
            resetViews()
            removeAllViews()
        } ?: return
        // With attachToRoot set to true, the layout is added to the container and the container is
        // returned, so the lookups below search inside it.
        val successView = LayoutInflater.from(requireContext()).inflate(R.layout.sns_exit_survey_success, group, true)
        successView.findViewById<SNSImageView>(R.id.sns_success_icon)?.let {
            it.setImageDrawable(
                AppLocaleProvider.iconHandler.onResolveIcon(
                    requireContext(),
                    SNSIconHandler.SNSResultIcons.SUCCESS.imageName,
                )
            )
            it.setSNSStepState(SNSStepState.PROCESSING)
        }
        successView.findViewById<TextView>(R.id.sns_success_title)?.applyText(successText)
    }

    fun performContinue() {
        viewModel.sendEvent(ExitSurveyEvent.Continue)
    }

    fun performSkip() {
        // Skip is tracked here, before its event is sent. Continue is tracked only once Success
        // arrives, so that the chosen reasons can be attached.
        analyticsDelegate.trackClick(screen, idDocSetType, Control.SkipButton)
        viewModel.sendEvent(ExitSurveyEvent.Skip)
    }

    companion object {
        fun newInstance(): Fragment = ExitSurveyFragment()
    }
}
