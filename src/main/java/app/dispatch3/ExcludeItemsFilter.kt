package app.dispatch3

import app.util.CollectionUtils

class ExcludeItemsFilter(
    private val excludedType: InstrumentDetails2,
    private val something: Int
) : (Any?) -> Any? {

    // Modes 0..4 drop every InstrumentDetails2 entry before appending; any other mode appends only when it is not already last.
    override fun invoke(
        p1: Any?
    ): Any? = when (something) {
        0, 1, 2, 3, 4 -> {
            CollectionUtils.plus(
                // copy without the excluded
                (p1 as List<Any>).filter {
                    // Exact class match, so subclasses of InstrumentDetails2 survive the filter;
                    // excludedType is then appended once at the end.
                    it::class.java != InstrumentDetails2::class.java
                }, excludedType
            )
        }
        else -> {
            // p1 must be a List; null or any other type throws here.
            p1 as List<*>
            if (CollectionUtils.lastElement(p1) != excludedType) CollectionUtils.plus(p1, excludedType) else p1
        }
    }
}
