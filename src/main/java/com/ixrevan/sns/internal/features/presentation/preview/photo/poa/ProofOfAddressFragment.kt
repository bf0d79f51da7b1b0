/*
 * Shows the proof-of-address step of the photo preview flow as a form hosted inside this fragment.
 * The view model emits a DocumentEvent, and handleDocumentEvent swaps the preview layout for the
 * form placeholder, sets up the continue button and attaches a FormFragment for the document's set
 * type. Continue taps are logged to analytics and then passed to viewModel.onContinue. Any other
 * event goes to the base class. The fragment's view model also serves as the FormViewModel for
 * FormHost.
 */
package com.ixrevan.sns.internal.features.presentation.preview.photo.poa

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.base.PresentationEvent
import com.ixrevan.sns.core.presentation.form.FormFragment
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.KeyboardUtils
import com.ixrevan.sns.internal.core.common.viewById
import com.ixrevan.sns.internal.core.presentation.form.FormHost
import com.ixrevan.sns.internal.core.presentation.form.FormViewModel
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.presentation.preview.photo.PreviewPhotoFragment
import com.ixrevan.sns.internal.features.presentation.preview.photo.poa.ProofOfAddressViewModel.DocumentEvent
import app.util3.BundleUtils

/**
 * Fragment for the Proof of Adress Document Type
 */
internal class ProofOfAddressFragment : PreviewPhotoFragment<ProofOfAddressViewModel>(), FormHost {

    companion object {

        /**
         * Key for the Document stored by newInstance and read back by the lazy document property.
         */
        private const val ARGS_DOCUMENT = "ARGS_DOCUMENT"

        fun newInstance(document: Document?): Fragment = ProofOfAddressFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARGS_DOCUMENT, document)
            }
        }

    }

    private val formContainer by viewById<ViewGroup>(id = R.id.sns_form_placeholder)

    private val formFragment
        get() = childFragmentManager.findFragmentById(R.id.sns_form_placeholder) as? FormFragment

    /**
     * Read at most once and never synchronized, so it is resolved on the first access from the
     * main thread.
     */
    private val document: Document? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { BundleUtils.getParcelableCompat(it, ARGS_DOCUMENT, Document::class.java) }
    }

    private var screen: Screen = Screen.ProofOfAddressFormScreen

    override val viewModel: ProofOfAddressViewModel by viewModels {
        ProofOfAddressViewModelFactory(document, this, serviceLocator, arguments)
    }

    /**
     * Throws if the fragment was created without a non-null document. Both the form tag and
     * analytics depend on this value.
     */
    override fun getIdDocSetType(): String = document!!.type.value

    override fun getScreen(): Screen = screen

    override fun handleEvent(event: PresentationEvent.Event) {
        when (event) {
            is DocumentEvent -> handleDocumentEvent(event)
            else -> super.handleEvent(event)
        }
    }

    override fun closeScreen() = finish()

    override fun getFormViewModel(): FormViewModel = viewModel

    private fun handleDocumentEvent(event: DocumentEvent) {
        // Set before onScreenChanged so analytics reports the form screen rather than whatever
        // screen was current before.
        screen = Screen.ProofOfAddressFormScreen

        analyticsDelegate.onScreenChanged()

        formGroup?.visibility = View.GONE
        formContainer?.visibility = View.VISIBLE

        continueButton?.let { button ->
            button.visibility = View.VISIBLE
            button.isEnabled = true
            // A null buttonText leaves the button's current label.
            event.buttonText?.let(button::setText)
            button.setOnClickListener { onContinueClicked(it) }
        }

        // The form is created only when the placeholder holds no FormFragment yet, so a repeated
        // DocumentEvent keeps the existing form and its input.
        if (formFragment == null) {
            childFragmentManager
                .beginTransaction()
                .j(R.id.sns_form_placeholder, FormFragment.newInstance("SNSProofOfAddress", getIdDocSetType()), null)
                .f()
        }

        updatePoweredByVisibility(viewModel.shouldHideLogo())

        requireActivity().currentFocus?.let(KeyboardUtils::hideKeyboard)
    }

    private fun onContinueClicked(view: View) {
        analyticsDelegate.trackControl(
            screen,
            getIdDocSetType(),
            Control.ContinueButton
        )
        // Runs after tracking, so the tap is logged even if onContinue changes the screen.
        viewModel.onContinue()
    }
}
