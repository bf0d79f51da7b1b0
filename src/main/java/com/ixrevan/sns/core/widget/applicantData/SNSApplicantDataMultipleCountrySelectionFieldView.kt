/*
 * A read-only field where the user picks several countries from a picker dialog. A single tap on
 * the edit text calls openSelector, which opens the multi-country picker with items and the
 * current selection. The chosen list comes back through onCountriesSelected into
 * selectedCountries, whose setter redraws the text and flag before onCountrySelectionChanged is
 * invoked. The end icon is kept in endIcon so it can be hidden and restored when the view is
 * enabled or disabled.
 */
package com.ixrevan.sns.core.widget.applicantData

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.helper.DrawableHelper
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView
import com.ixrevan.sns.core.widget.SNSFlagView
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout
import com.ixrevan.sns.internal.features.presentation.country.CountryFlagProvider
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import com.ixrevan.sns.internal.features.presentation.country.picker.CountryPickerLauncher

@SuppressLint("ClickableViewAccessibility")
class SNSApplicantDataMultipleCountrySelectionFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.sns_applicantDataFieldViewStyle,
    defStyleRes: Int = R.style.Widget_SNSApplicantDataFieldView_Country
) : SNSApplicantDataFieldView(context, attrs, defStyleAttr, defStyleRes), SNSApplicantDataBaseFieldView.Selectable {

    var onCountrySelectionChanged: (() -> Unit)? = null

    var items: List<CountryItem> = emptyList()

    /**
     * Setter shows the selection: titles are joined with the default ", " separator, so two
     * countries read "A, B" with no flag. Exactly one country also shows its flag, and an empty
     * list clears both.
     */
    var selectedCountries: List<CountryItem> = emptyList()
        set(value) {
            field = value
            val inputText = value.joinToString {
                it.title()
            }
            inputLayout?.editText?.setText(inputText)
            val countryFlag = if (value.size == 1) {
                CountryFlagProvider.getFlag(value[0], context)
            } else {
                null
            }
            snsFlagView?.setImageDrawable(countryFlag)
        }

    private var endIcon: Drawable? = null

    private val snsFlagView: SNSFlagView?
        get() = (inputLayout as? SNSFlaggedInputLayout)?.flagView

    init {
        // Falls back to the DISCLOSURE icon when the MORE drawable can't be found.
        endIcon = DrawableHelper.getDrawable(context, SNSIconHandler.SNSCommonIcons.MORE.imageName)
            ?: DrawableHelper.getDrawable(context, SNSIconHandler.SNSCommonIcons.DISCLOSURE.imageName)
        inputLayout?.endIconDrawable = endIcon
        val detector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Only a finished tap opens the picker, so scrolls and long presses on the field
                // do not.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    openSelector()
                    return super.onSingleTapUp(e)
                }
            }
        )
        inputLayout?.editText?.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
        // With no key listener, typing is blocked and the text changes only through
        // selectedCountries.
        inputLayout?.editText?.keyListener = null
        onInitializationFinished()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The icon is removed while disabled, and openSelector also does nothing then.
        inputLayout?.endIconDrawable = if (enabled) endIcon else null
    }

    private fun onCountriesSelected(items: List<CountryItem>) {
        inputLayout?.editText?.clearFocus()
        // Assigned before the callback runs, so listeners already see the new text and selection.
        selectedCountries = items
        onCountrySelectionChanged?.invoke()
    }

    override fun openSelector() {
        // Passes the current selection as a set so the picker can pre-check those countries.
        if (isEnabled) {
            CountryPickerLauncher.instance.showMultiCountryPicker(
                context,
                items,
                selectedCountries.toSet(),
                object : CountryPickerLauncher.CountryPickerMultiListener {
                    override fun onDismiss() {
                        inputLayout?.editText?.clearFocus()
                    }

                    override fun onItemsSelected(items: List<CountryItem>) {
                        onCountriesSelected(items)
                    }
                }
            )
        }
    }
}
