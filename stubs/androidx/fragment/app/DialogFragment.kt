// Stand-in for androidx.fragment.app.DialogFragment of androidx.fragment:fragment (an AAR that no
// registry here serves): a fragment whose view is shown in its own Dialog while it is started; show()
// adds it through the manager and dismiss() removes it.
package androidx.fragment.app

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater

open class DialogFragment : Fragment(), DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    var dialog: Dialog? = null
        private set

    var isCancelable: Boolean = true
        set(value) {
            field = value
            dialog?.setCancelable(value)
        }

    private var styleTheme = 0
    private var dismissed = false

    open val theme: Int
        get() = styleTheme

    fun setStyle(style: Int, theme: Int) {
        styleTheme = theme
    }

    fun requireDialog(): Dialog = dialog ?: error("DialogFragment $this does not have a Dialog.")

    open fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), theme)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val created = dialog ?: onCreateDialog(savedInstanceState).also {
            dialog = it
            it.setCancelable(isCancelable)
            it.setOnCancelListener(this)
            it.setOnDismissListener(this)
        }
        return LayoutInflater.from(created.context)
    }

    override fun onStart() {
        super.onStart()
        val d = dialog ?: return
        val content = view
        if (content != null && content.parent == null) d.setContentView(content)
        dismissed = false
        d.show()
    }

    override fun onStop() {
        super.onStop()
        dialog?.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.let {
            dismissed = true
            it.setOnDismissListener(null)
            it.dismiss()
        }
        dialog = null
    }

    open fun show(manager: FragmentManager, tag: String?) {
        dismissed = false
        manager.beginTransaction().add(this, tag).commit()
    }

    fun showNow(manager: FragmentManager, tag: String?) {
        dismissed = false
        manager.beginTransaction().add(this, tag).commitNow()
    }

    open fun dismiss() = dismissInternal(false)

    open fun dismissAllowingStateLoss() = dismissInternal(true)

    private fun dismissInternal(allowStateLoss: Boolean) {
        if (dismissed) return
        dismissed = true
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        val fm = if (isAdded) parentFragmentManager else return
        val transaction = fm.beginTransaction().remove(this)
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
    }

    override fun onCancel(dialog: DialogInterface) {}

    override fun onDismiss(dialog: DialogInterface) {
        if (!dismissed) dismissInternal(true)
    }

    companion object {
        const val STYLE_NORMAL = 0
        const val STYLE_NO_TITLE = 1
        const val STYLE_NO_FRAME = 2
        const val STYLE_NO_INPUT = 3
    }
}
