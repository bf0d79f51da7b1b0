/*
 * Computes, on each call to invoke, one of five values about the class held in classData.b, with
 * id choosing which one. Ids 0 to 2 first read the value of the Lazy stored in context.c and use
 * it when it is non-null. Id 0 builds KClass objects from the names in its l list, or else calls
 * two Method objects cached in ja_2.c(). Id 1 resolves the names in its i list relative to its b
 * name, or else uses Class.declaredClasses. Id 2 reads a static field to get an object instance,
 * id 3 wraps type parameters in w1, and any other id builds v1_2 supertypes.
 */
package app.lambdas

import app.ui2.fe_2
import app.ui2.ja_2
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KClass
import app.lambdas.c0_2
import app.lambdas.g2_2
import app.lambdas.v1_2
import app.lambdas.w1
import app.lambdas.y_2
import app.lambdas.z_2

/**
 * Lazily computed class data; [id] selects which value is produced.
 */
class ClassMembersLoader(
    val context: z_2,
    val classData: c0_2,
    val id: Int
) : Function0<Any?> {

    /**
     * This constructor fixes id at 0, so an instance built this way only ever runs the first
     * branch.
     */
    constructor(classData: c0_2, context: z_2) : this(context, classData, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val jClass: Class<*> = classData.b
                // A class loaded by the bootstrap loader reports a null classLoader, so the system
                // loader is used instead and g2_2.h always receives a loader.
                val classLoader = jClass.classLoader ?: ClassLoader.getSystemClassLoader()
                // context.c must hold a Lazy, or this cast throws ClassCastException; a null value
                // sends the branch to the reflective fallback.
                val metadata = (context.c as Lazy<*>).value as d90.m0_2?
                if (metadata != null) {
                    val subclasses = ArrayList<KClass<*>>()
                    for (name in metadata.l as ArrayList<String>) {
                        // Names that g2_2.h cannot turn into a class give null and are skipped, so
                        // the list can be shorter than metadata.l.
                        val subclass = g2_2.h(classLoader, fe_2.b(name), 0)
                        val kClass = subclass?.kotlin
                        if (kClass != null) {
                            subclasses.add(kClass)
                        }
                    }
                    subclasses
                } else {
                    // Fall back to the cached reflective methods: a flag check, then the class list
                    val flagMethod = ja_2.c().a as Method?
                    if ((flagMethod?.invoke(jClass) as Boolean?) == true) {
                        val classesMethod = ja_2.c().b as Method?
                        val classes = classesMethod?.invoke(jClass) as Array<Class<*>>?
                        classes?.map { it.kotlin } ?: emptyList()
                    } else {
                        // An empty list is returned when the cached flag method is absent, returns
                        // null or returns false.
                        emptyList()
                    }
                }
            }

            1 -> {
                val jClass: Class<*> = classData.b
                val metadata = (context.c as Lazy<*>).value as d90.m0_2?
                if (metadata != null) {
                    // Names in metadata.i are short names, each combined with the id built from
                    // metadata.b through d and x90.e_2.e before it is loaded.
                    val classId = fe_2.b(metadata.b)
                    val classLoader = jClass.classLoader ?: ClassLoader.getSystemClassLoader()
                    val nestedClasses = ArrayList<KClass<*>>()
                    for (name in metadata.i as ArrayList<String>) {
                        val nested = g2_2.h(classLoader, classId.d(x90.e_2.e(name)), 0)
                        val kClass = nested?.kotlin
                        if (kClass != null) {
                            nestedClasses.add(kClass)
                        }
                    }
                    nestedClasses
                } else {
                    // With no metadata, the nested classes are the Java-declared member classes in
                    // the order reflection reports them.
                    val declaredClasses = jClass.declaredClasses
                    val nestedClasses = ArrayList<KClass<*>>()
                    for (nested in declaredClasses) {
                        nestedClasses.add(nested.kotlin)
                    }
                    nestedClasses
                }
            }

            2 -> {
                val jClass: Class<*> = classData.b
                val metadata = (context.c as Lazy<*>).value as d90.m0_2?
                var instance: Any? = null
                // Only the OBJECT and COMPANION_OBJECT kinds yield an instance; every other case
                // leaves instance null.
                if (metadata != null &&
                    (d90.o_2.a(metadata) == d90.p_2.OBJECT || d90.o_2.a(metadata) == d90.p_2.COMPANION_OBJECT)
                ) {
                    val field: Field
                    if (d90.o_2.a(metadata) == d90.p_2.COMPANION_OBJECT) {
                        // For these companions the field lives on the enclosing class and is named
                        // after the last segment of metadata.b; for example, "a/b/Outer.Companion"
                        // becomes "Outer.Companion" after the '/' step and "Companion" after the
                        // '.' step.
                        if (fe_2.b(metadata.b).e() !in s80.d_2.a) {
                            val enclosingClass = jClass.enclosingClass
                            val className = metadata.b
                            // require throws IllegalArgumentException for a name starting with
                            // '.', before any field lookup.
                            require(!className.startsWith(".")) { "Local class is not supported: $className" }
                            val simpleName = className.substringAfterLast('/')
                            field = enclosingClass.getDeclaredField(simpleName.substringAfterLast('.'))
                        } else {
                            field = jClass.getDeclaredField("INSTANCE")
                        }
                    } else {
                        field = jClass.getDeclaredField("INSTANCE")
                    }
                    // The receiver is null because the field is read as a static field.
                    instance = field.get(null)
                }
                instance
            }

            3 -> {
                val typeParameters = context.a().v() as Iterable<v80.q0_2>
                typeParameters.map { w1(classData, it) }
            }

            else -> {
                val supertypes = context.a().C().j() as Collection<oa0.w_2>
                // The list is presized to the declared supertype count; at most one root supertype
                // is appended later.
                val result = ArrayList<v1_2>(supertypes.size)
                for (supertype in supertypes) {
                    // Each supertype is paired with an l90.w_2 built from id 4, the supertype,
                    // context and classData.
                    result.add(v1_2(supertype, l90.w_2(4, supertype, context, classData), false))
                }
                val descriptor = context.a()
                // Add the implicit root supertype when every declared supertype is an interface or annotation
                if (!s80.i_2.b(descriptor, s80.o_2.a) &&
                    !s80.i_2.b(descriptor, s80.o_2.b) &&
                    result.all {
                        val kind = aa0.f_2.c(it.a).j()
                        kind == v80.f_2.INTERFACE || kind == v80.f_2.ANNOTATION_CLASS
                    }
                ) {
                    // The appended root supertype is paired with y_2.a instead of a per-supertype
                    // l90.w_2.
                    result.add(v1_2(ea0.e_2.e(context.a()).e(), y_2.a, false))
                }
                // The list is returned only after passing through xa0.k_2.e.
                xa0.k_2.e(result)
            }
        }
    }
}
