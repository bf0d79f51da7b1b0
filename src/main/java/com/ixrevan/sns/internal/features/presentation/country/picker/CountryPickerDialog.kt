/*
 * Shows a full-height bottom sheet listing countries and reports one or several chosen countries
 * to a listener supplied by the companion factories. The factories put the mode, items,
 * preselection and sort flag into the arguments and keep the listener in a field. onCreate reads
 * the mode and builds a single- or multi-select controller. onViewCreated then builds the adapter,
 * passes it to that controller, and wires up search, the list, the confirm button and screen
 * analytics. Each controller follows the adapter's selectedState through a StateFlow: single mode
 * reports a one-item selection and dismisses, while multi mode reports the whole set when confirm
 * is tapped.
 */
package com.ixrevan.sns.internal.features.presentation.country.picker

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseActivity
import com.ixrevan.sns.core.presentation.base.adapter.decorator.InsetDividerDecoration
import com.ixrevan.sns.core.presentation.helper.DrawableHelper
import com.ixrevan.sns.core.theme.SNSColorElement
import com.ixrevan.sns.core.theme.SNSTypographyElement
import com.ixrevan.sns.core.widget.SNSTextInputLayout
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.databinding.DialogCountryPickerBinding
import com.ixrevan.sns.internal.core.analytics.AnalyticsEventFactory
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.AppLocaleProvider
import com.ixrevan.sns.internal.core.common.ScreenUtils
import com.ixrevan.sns.internal.core.common.collectIn
import com.ixrevan.sns.internal.core.common.observe
import com.ixrevan.sns.internal.features.data.repository.dynamic.DataRepositoryApi
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class CountryPickerDialog : BottomSheetDialogFragment() {

    /**
     * Parcels itself by writing its constant name, and createFromParcel restores it with valueOf.
     * A null or unknown name therefore throws instead of yielding a default mode.
     */
    enum class SelectionMode : Parcelable {
        SINGLE,
        MULTI;

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SelectionMode> {
            override fun createFromParcel(parcel: Parcel): SelectionMode =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<SelectionMode?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds the behaviour that differs between modes. config decides whether rows show checkboxes,
     * and bindAdapter receives the adapter once it exists. onConfirm handles confirm taps, and
     * hint supplies the confirm button text; a null hint hides the button in onViewCreated.
     */
    private interface SelectionController {

        val config: Config

        fun bindAdapter(adapter: CountryPickerAdapter)
        fun onConfirm()
        fun hint(): Flow<String?>

        data class Config(val showCheckboxes: Boolean)
    }

    private inner class SingleSelectController(
        private val listener: CountryPickerLauncher.CountryPickerListener?,
    ) : SelectionController {

        override val config = SelectionController.Config(showCheckboxes = false)

        private val adapterState = MutableStateFlow<CountryPickerAdapter?>(null)
        /**
         * adapterState starts as null, so filterNotNull holds back emissions until bindAdapter
         * publishes an adapter, and flatMapLatest then follows that adapter's selectedState.
         * Because of SharingStarted.Eagerly, collection starts when the controller is built in
         * onCreate, and value is emptySet until the adapter's state arrives.
         */
        private val selectedItems = adapterState
            .filterNotNull()
            .flatMapLatest { it.selectedState }
            .stateIn(lifecycleScope, SharingStarted.Eagerly, emptySet())

        override fun bindAdapter(adapter: CountryPickerAdapter) {
            lifecycleScope.launch {
                adapterState.value = adapter
                // Only a selection of exactly one item is reported. For example, {DE} emits DE,
                // {DE, FR} is dropped by singleOrNull, and an empty set is dropped by the filter.
                // distinctUntilChanged stops the same item from being reported twice in a row.
                selectedItems
                    .filter { it.isNotEmpty() }
                    .mapNotNull { it.singleOrNull() }
                    .distinctUntilChanged()
                    .collectIn(lifecycleScope) {
                        // The listener hears onItemSelected first; dismiss then leads to
                        // onDismiss, which also calls listener.onDismiss.
                        listener?.onItemSelected(it)
                        dismiss()
                    }
            }
        }

        /**
         * Single mode has no confirm step. Its hint is always null, so the confirm button stays
         * hidden.
         */
        override fun onConfirm() = Unit

        override fun hint(): Flow<String?> = flowOf<String?>(null)
    }

    private inner class MultiSelectController(
        private val multiListener: CountryPickerLauncher.CountryPickerMultiListener?,
    ) : SelectionController {

        override val config = SelectionController.Config(showCheckboxes = true)

        private val adapterState = MutableStateFlow<CountryPickerAdapter?>(null)
        private val selectedItems = adapterState
            .filterNotNull()
            .flatMapLatest { it.selectedState }
            .stateIn(lifecycleScope, SharingStarted.Eagerly, emptySet())

        override fun bindAdapter(adapter: CountryPickerAdapter) {
            // Only publishes the adapter; the selection is read later, when onConfirm runs.
            lifecycleScope.launch {
                adapterState.value = adapter
            }
        }

        override fun onConfirm() {
            // Sends whatever selectedItems holds at tap time, which is the empty set if the
            // adapter's state has not arrived yet.
            multiListener?.onItemsSelected(selectedItems.value.toSet())
            dismiss()
        }

        /**
         * Emits new button text for each change in selection size. At 0 it uses the selectNothing
         * string, and at 3 it uses selectMultiple with "{count}" replaced by "3". If strings can't
         * be loaded it emits null, which hides the button. loadStrings runs again for every
         * emission.
         */
        override fun hint(): Flow<String?> = flow {
            selectedItems.map { it.size }.collect { selected ->
                emit(
                    loadStrings()?.let {
                        if (selected <= 0) {
                            it.getString("sns_countries_action_selectNothing")
                        } else {
                            it.getString("sns_countries_action_selectMultiple")?.replace(
                                "{count}",
                                selected.toString(),
                            )
                        }
                    },
                )
            }
        }
    }

    /**
     * Assigned in onCreate from the arguments, so it must not be read before onCreate has run.
     */
    private lateinit var controller: SelectionController

    /**
     * Set by the factory methods rather than the arguments, so only the one matching the factory
     * used is non-null.
     */
    private var multiListener: CountryPickerLauncher.CountryPickerMultiListener? = null
    private var listener: CountryPickerLauncher.CountryPickerListener? = null

    private lateinit var binding: DialogCountryPickerBinding

    /**
     * Recomputed on every read from the activity's default display, in pixels; it requires an
     * attached activity.
     */
    private val screenHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                // Expand the sheet to the full screen height.
                val bottomSheetDialog = it as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                val layoutParams = bottomSheet.layoutParams
                // The modified params are assigned back so the new height is applied.
                // STATE_EXPANDED then opens the sheet fully instead of at its peek height.
                layoutParams?.height = screenHeight
                bottomSheet.layoutParams = layoutParams
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

                resolveBackgroundColor(bottomSheet)?.let { backgroundColor ->
                    val background = bottomSheet.background as? MaterialShapeDrawable
                    if (background != null) {
                        DrawableHelper.prepare()
                        background.fillColor = ColorStateList.valueOf(backgroundColor)
                        binding.root.background = null
                    } else {
                        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
                    }
                }
            }
        }
    }

    private fun resolveBackgroundColor(rootView: View): Int? {
        DrawableHelper.prepare()
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is initialised here; onViewCreated and the show listener both rely on it.
        binding = DialogCountryPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Notifies both listener fields, but only the one set by the factory does anything.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        multiListener?.onDismiss()
        listener?.onDismiss()
    }

    /**
     * A cancel reports onDismiss to the listeners in the same way as a dismiss does.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        multiListener?.onDismiss()
        listener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            setupToolbar(toolbar)
            toolbar.setOnCloseButtonClickListener {
                dismiss()
            }

            setupSearch(searchInput)
            // Only preselect items that are present in the list.
            val preselectedSet = readPreselectedItems().intersect(readItems().toSet())
            val adapter = CountryPickerAdapter(
                readItems(),
                preselectedSet,
                readSortEnabled(),
                controller.config.showCheckboxes,
            )

            // Binding before hint() is observed lets the multi-select hint follow this adapter's
            // selection from the start.
            controller.bindAdapter(adapter)

            // Typing in the search field is forwarded to the adapter through SearchTextWatcher.
            searchInput.editText?.addTextChangedListener(
                SearchTextWatcher(
                    adapter,
                    searchInput,
                ),
            )

            // The layout manager and divider decoration are attached before the adapter is set.
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            setupRecycler(recyclerView)
            recyclerView.adapter = adapter

            confirmButton.setOnClickListener {
                controller.onConfirm()
            }
            // Observed with this fragment as the owner; a null value hides the confirm button and
            // clears its text.
            controller.hint().observe(this@CountryPickerDialog) {
                confirmButton.isVisible = it != null
                confirmButton.text = it
            }
            trackScreen()
        }
    }

    private fun trackScreen() {
        // If ScreenUtils cannot classify the screen, the event is sent as "TYPE_UNKNOWN".
        val screenType = ScreenUtils.screenType(this) ?: "TYPE_UNKNOWN"
        AnalyticsEventFactory.create()
            .screen(Screen.CountriesScreen, screenType)
            .appear()
            .withDefaults()
            .build()
            .send()
    }

    private fun setupToolbar(toolBar: SNSToolbarView) {
        val context = requireContext()
        // An icon supplied by the icon handler overrides the close drawable; otherwise the bundled
        // sns_ic_close is used.
        val closeDrawable = AppLocaleProvider.iconHandler
            .onResolveIcon(
                context,
                SNSIconHandler.SNSCommonIcons.CLOSE.imageName,
            )
            ?: ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.sns_ic_close,
                context.theme,
            )
        toolBar.setCloseButtonDrawable(closeDrawable)
    }

    private fun setupSearch(c: SNSTextInputLayout) {
        val context = requireContext()
        // Uses the same override-then-fallback lookup as the toolbar, this time for the search
        // icon.
        val searchIcon = AppLocaleProvider.iconHandler
            .onResolveIcon(
                context,
                SNSIconHandler.SNSCommonIcons.SEARCH.imageName,
            )
            ?: ResourcesCompat.getDrawable(
                context.resources,
                R.drawable.sns_ic_search,
                context.theme,
            )
        c.setStartIconDrawable(searchIcon)
        val helper = DrawableHelper
        helper.prepare()
        c.editText?.let {
            helper.applyStyle(
                it,
                SNSTypographyElement.SUBTITLE2,
                SNSColorElement.FIELD_CONTENT,
            )
        }

        // The placeholder loads asynchronously, so the hint appears after the strings arrive and
        // is null if they can't be loaded.
        lifecycleScope.launch {
            val hint = loadStrings()?.getString("sns_countries_search_placeholder")
            c.editText?.hint = hint
        }
    }

    private fun setupRecycler(recycler: RecyclerView) {
        DrawableHelper.prepare()
        val separatorColor = ContextCompat.getColor(recycler.context, R.color.sns_listSeparator)
        val separatorHeight = recycler.resources.getDimensionPixelSize(R.dimen.sns_list_separator_height_default).toFloat()
        // The divider is inset by sns_margin_medium on both sides, with the list separator height
        // and colour.
        val drawable = InsetDividerDecoration(
            recycler.resources.getDimensionPixelSize(R.dimen.sns_margin_medium).toFloat(),
            recycler.resources.getDimensionPixelSize(R.dimen.sns_margin_medium).toFloat(),
            separatorHeight,
            separatorColor,
        )
        recycler.addItemDecoration(drawable)
    }

    // Localized strings come from the hosting SDK activity, if there is one.
    private suspend fun loadStrings(): DataRepositoryApi.Strings? {
        // Returns null when the activity is not a BaseActivity or has no service locator or
        // repository. A non-null data value of another type makes the cast throw.
        val activity = requireActivity() as? BaseActivity ?: return null
        val repository = activity.serviceLocator?.dataRepository ?: return null
        return repository.getStrings()?.data as DataRepositoryApi.Strings?
    }

    private fun readItems(): List<CountryItem> {
        val arguments = requireArguments()

        // A missing array gives an empty list, and filterIsInstance drops any entry that isn't a
        // CountryItem.
        return (arguments.getParcelableArray("extra_items") ?: return emptyList())
            .filterIsInstance<CountryItem>()
    }

    private fun readPreselectedItems(): List<CountryItem> {
        val arguments = requireArguments()

        return (arguments.getParcelableArray("extra_preselected_items") ?: return emptyList())
            .filterIsInstance<CountryItem>()
    }

    private fun readSelectionMode(): SelectionMode {
        val arguments = requireArguments()
        // Throws if the mode argument is absent, for example when the dialog is created without
        // the companion factories.
        return arguments.getParcelable("extra_selection_mode")!!
    }

    private fun readSortEnabled(): Boolean {
        val arguments = requireArguments()

        // Defaults to true when the key is missing; both factories write true explicitly.
        return arguments.getBoolean("extra_sort", true)
    }

    companion object {
        /**
         * The listener is kept in a field, not in the arguments bundle, so only the passed
         * arguments are stored in the Bundle.
         */
        fun newMultiInstance(
            items: List<CountryItem>,
            preselectedItem: Set<CountryItem>,
            listener: CountryPickerLauncher.CountryPickerMultiListener?,
        ): CountryPickerDialog {
            val dialog = CountryPickerDialog()
            dialog.multiListener = listener
            dialog.arguments = Bundle().apply {
                putParcelable("extra_selection_mode", SelectionMode.MULTI)
                putParcelableArray("extra_items", items.toTypedArray())
                putParcelableArray(
                    "extra_preselected_items",
                    preselectedItem.toTypedArray(),
                )
                putBoolean("extra_sort", true)
            }
            return dialog
        }

        /**
         * Builds a single-select dialog; preselection defaults to none.
         */
        fun newInstance(
            items: List<CountryItem>,
            preselectedItem: Set<CountryItem> = emptySet(),
            listener: CountryPickerLauncher.CountryPickerListener?,
        ): CountryPickerDialog {
            val dialog = CountryPickerDialog()
            dialog.listener = listener
            dialog.arguments = Bundle().apply {
                putParcelable("extra_selection_mode", SelectionMode.SINGLE)
                putParcelableArray("extra_items", items.toTypedArray())
                putParcelableArray(
                    "extra_preselected_items",
                    preselectedItem.toTypedArray(),
                )
                putBoolean("extra_sort", true)
            }
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated uses the controller. It captures whichever listener field
        // the factory set.
        controller = when (readSelectionMode()) {
            SelectionMode.SINGLE -> SingleSelectController(listener)
            SelectionMode.MULTI -> MultiSelectController(multiListener)
        }
    }
}
