// Stand-in for androidx.recyclerview:recyclerview (an AAR that no registry here serves): a list view
// that makes a view holder for each of its adapter's items, binds it, and lays the items out one
// after another (LinearLayoutManager: down, or across) with the space its item decorations ask for,
// drawing the decorations under and over the items; adapter changes lay the list out again.
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

open class RecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    abstract class ViewHolder(val itemView: View) {
        internal var position = NO_POSITION
        internal var ownerAdapter: Adapter<*>? = null

        var itemViewType: Int = 0
            internal set

        val bindingAdapterPosition: Int get() = position
        val absoluteAdapterPosition: Int get() = position
        val layoutPosition: Int get() = position

        @Deprecated("Use bindingAdapterPosition")
        val adapterPosition: Int get() = position

        val bindingAdapter: Adapter<*>? get() = ownerAdapter
    }

    abstract class AdapterDataObserver {
        open fun onChanged() {}
    }

    abstract class Adapter<VH : ViewHolder> {
        private val observers = ArrayList<AdapterDataObserver>()

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH
        abstract fun onBindViewHolder(holder: VH, position: Int)
        abstract fun getItemCount(): Int
        open fun getItemViewType(position: Int): Int = 0
        open fun getItemId(position: Int): Long = NO_ID
        open fun onViewRecycled(holder: VH) {}

        open fun onBindViewHolder(holder: VH, position: Int, payloads: List<Any>) = onBindViewHolder(holder, position)

        fun registerAdapterDataObserver(observer: AdapterDataObserver) {
            observers += observer
        }

        fun unregisterAdapterDataObserver(observer: AdapterDataObserver) {
            observers -= observer
        }

        fun notifyDataSetChanged() = observers.toList().forEach { it.onChanged() }
        fun notifyItemChanged(position: Int) = notifyDataSetChanged()
        fun notifyItemChanged(position: Int, payload: Any?) = notifyDataSetChanged()
        fun notifyItemInserted(position: Int) = notifyDataSetChanged()
        fun notifyItemRemoved(position: Int) = notifyDataSetChanged()
        fun notifyItemMoved(fromPosition: Int, toPosition: Int) = notifyDataSetChanged()
        fun notifyItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
    }

    abstract class LayoutManager {
        internal abstract val vertical: Boolean
    }

    class State internal constructor(private val count: () -> Int) {
        val itemCount: Int get() = count()
    }

    abstract class ItemDecoration {
        open fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            outRect.set(0, 0, 0, 0)
        }

        open fun onDraw(c: Canvas, parent: RecyclerView, state: State) {}
        open fun onDrawOver(c: Canvas, parent: RecyclerView, state: State) {}
    }

    private val holders = ArrayList<ViewHolder>()
    private val decorations = ArrayList<ItemDecoration>()
    private val state = State { adapter?.getItemCount() ?: 0 }
    private val observer = object : AdapterDataObserver() {
        override fun onChanged() = rebuild()
    }

    var layoutManager: LayoutManager? = null
        set(value) {
            field = value
            requestLayout()
        }

    var adapter: Adapter<*>? = null
        set(value) {
            field?.unregisterAdapterDataObserver(observer)
            field = value
            value?.registerAdapterDataObserver(observer)
            rebuild()
        }

    init {
        setWillNotDraw(false)
    }

    fun addItemDecoration(decor: ItemDecoration) {
        decorations += decor
        requestLayout()
    }

    fun removeItemDecoration(decor: ItemDecoration) {
        decorations -= decor
        requestLayout()
    }

    val itemDecorationCount: Int get() = decorations.size

    fun getChildViewHolder(child: View): ViewHolder? = holders.firstOrNull { it.itemView === child }

    fun getChildAdapterPosition(child: View): Int = getChildViewHolder(child)?.position ?: NO_POSITION

    fun findViewHolderForAdapterPosition(position: Int): ViewHolder? = holders.getOrNull(position)

    @Suppress("UNCHECKED_CAST")
    private fun rebuild() {
        removeAllViews()
        holders.forEach { holder -> (holder.ownerAdapter as Adapter<ViewHolder>?)?.onViewRecycled(holder) }
        holders.clear()
        val current = adapter as Adapter<ViewHolder>? ?: return requestLayout()
        for (position in 0 until current.getItemCount()) {
            val type = current.getItemViewType(position)
            val holder = current.onCreateViewHolder(this, type)
            holder.itemViewType = type
            holder.position = position
            holder.ownerAdapter = current
            current.onBindViewHolder(holder, position, emptyList())
            holders += holder
            addView(holder.itemView)
        }
        requestLayout()
        invalidate()
    }

    private val vertical: Boolean get() = layoutManager?.vertical ?: true

    private fun offsetsOf(child: View): Rect {
        val total = Rect()
        val one = Rect()
        for (decor in decorations) {
            one.set(0, 0, 0, 0)
            decor.getItemOffsets(one, child, this, state)
            total.left += one.left
            total.top += one.top
            total.right += one.right
            total.bottom += one.bottom
        }
        return total
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        var main = 0
        var cross = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val insets = offsetsOf(child)
            if (vertical) {
                val lp = child.layoutParams
                val childWidth = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight + insets.left + insets.right, lp?.width ?: LayoutParams.MATCH_PARENT)
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                main += child.measuredHeight + insets.top + insets.bottom
                cross = maxOf(cross, child.measuredWidth + insets.left + insets.right)
            } else {
                val lp = child.layoutParams
                val childHeight = getChildMeasureSpec(heightMeasureSpec, paddingTop + paddingBottom + insets.top + insets.bottom, lp?.height ?: LayoutParams.MATCH_PARENT)
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), childHeight)
                main += child.measuredWidth + insets.left + insets.right
                cross = maxOf(cross, child.measuredHeight + insets.top + insets.bottom)
            }
        }
        val wantedWidth = (if (vertical) cross else main) + paddingLeft + paddingRight
        val wantedHeight = (if (vertical) main else cross) + paddingTop + paddingBottom
        setMeasuredDimension(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) width else resolveSize(wantedWidth, widthMeasureSpec),
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) height else resolveSize(wantedHeight, heightMeasureSpec),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = paddingLeft
        var y = paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val insets = offsetsOf(child)
            val left = x + insets.left
            val top = y + insets.top
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            if (vertical) y = top + child.measuredHeight + insets.bottom else x = left + child.measuredWidth + insets.right
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        decorations.forEach { it.onDraw(canvas, this, state) }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        decorations.forEach { it.onDrawOver(canvas, this, state) }
    }

    companion object {
        const val NO_POSITION = -1
        const val NO_ID = -1L
        const val VERTICAL = 1
        const val HORIZONTAL = 0
    }
}

open class LinearLayoutManager @JvmOverloads constructor(
    val context: Context?,
    val orientation: Int = RecyclerView.VERTICAL,
    val reverseLayout: Boolean = false,
) : RecyclerView.LayoutManager() {
    override val vertical: Boolean get() = orientation == RecyclerView.VERTICAL

    companion object {
        const val VERTICAL = RecyclerView.VERTICAL
        const val HORIZONTAL = RecyclerView.HORIZONTAL
    }
}
