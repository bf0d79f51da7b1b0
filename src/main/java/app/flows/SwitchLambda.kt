/*
 * Implements a one-argument function whose behaviour is fixed at construction by a case number,
 * with one captured value as the state the chosen branch reads. The no-argument constructor picks
 * the bottom-sheet loading toggle, the class-element constructor picks case 24, and the general
 * constructor takes both the case and the value. invoke casts its argument and the captured value
 * to whatever the chosen case expects, so handing it the wrong types throws ClassCastException.
 * Many cases rewrite a list by dropping entries of one class and appending the captured value; the
 * rest resolve nullability report levels, per-package settings, type parameters, package fragments
 * and deserialized classes, or filter Java methods.
 */
package app.flows

import authflow.ChangeEmailScheme
import authflow.LoginProviderWrapper
import app.util3.ModalBottomSheet
import callbacks.RequestCodes
import collections.CollectionUtils
import collections.EmptyList
import com.facebook.FacebookException
import com.google.firebase.messaging.t_2
import common.DescriptorNames
import coroutines.SuspendedTask
import descriptors.CallableElement
import descriptors.ClassElement
import descriptors.DeclarationOwner
import descriptors.PackageFragment
import descriptors.PackageFragments
import descriptorutil.ClassIds
import deserialized.DeserializedClassElement
import deserializer.ClassLookupKey
import deserializer.ClassResolver
import deserializer.DeserializerContext
import factories.ClassFactory
import java.lang.reflect.Method
import javadescriptors.CallableMember
import javaload.AnnotationMapper
import javaload.OverrideCallback
import javamembers.JavaClassInfo
import javamembers.MemberIndex
import javaresolve.JavaComponents
import javaresolve.LazyAnnotationSet
import javaresolve.TypeParameterResolver
import lazyjava.JavaClassScope
import lazyjava.LazyJavaClass
import lazyjava.MethodFilter
import lazyjava.ResolvedTypeParameter
import login.LoginHandler
import lookup.LookupSource
import memo.CachedFunction
import names.QualifiedName
import names.SimpleName
import nullability.AnnotationSettings
import nullability.NullabilityDefaults
import nullability.NullabilitySettings
import nullability.ReportingLevel
import nullability.SpecialSignatures
import otp.OtpSchemeScreen
import packages.DeserializedPackage
import app.payment.AddWalletMethod
import app.payment.WalletVerificationId
import app.dispatch3.ZenteTro
import app.dispatch3.InstrumentAnalytics
import app.dispatch3.QuateVel
import providers.PackageProvider
import reflectmodel.AnnotationModel
import reflectmodel.ClassModel
import reflectmodel.ClassifierType
import reflectmodel.MethodModel
import reflectmodel.TypeParameterModel
import reflectmodel.ValueParameterModel
import app.rooms.RoomCreation2
import app.list.filter.AccountDetailsRoute
import app.list.filter.AnniversaryChallengeRoute
import app.list.filter.BestOfTheBestApplicationRoute
import app.list.filter.WebViewRoute
import app.list.filter.WidgetConfigure
import scopes.ScopeView
import settings.PackageSettings
import sociallogin.LoginCallbacks
import storage.StorageHandle
import tables.TypeTableWrapper
import util.AnnotationContexts
import util.QualifiedNames
import util.VersionRequirements
import versions.Version

/**
 * Function object whose behaviour is chosen by [caseIndex]; [captured] holds the value the chosen branch works with.
 */
class SwitchLambda : (Any?) -> Any? {
    /**
     * Never changes after construction, so one instance always runs the same branch of invoke.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Mutable, so callers may swap the value the branch works with after construction; most
     * branches cast it to a nullable type, but cases 10, 11 and 17 to 22 cast it to a non-null
     * type and throw if it is null.
     */
    @JvmField
    var captured: Any? = null

    /**
     * Case 8 starts with no captured sheet, so until captured is set, invoke only casts its
     * argument and returns Unit.
     */
    constructor() {
        caseIndex = 8
    }

    constructor(caseIndex: Int, captured: Any?) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * Picks case 24 and keeps only the class element; the other three parameters are not stored.
     */
    constructor(classElement: ClassElement, memberIndex: MemberIndex, storage: StorageHandle, classInfo: JavaClassInfo) {
        caseIndex = 24
        captured = classElement
    }

    /**
     * Any caseIndex outside 0 to 28, negatives included, falls through to the last branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Compares exact runtime classes, so a subclass of DormantOption is kept; for example
            // a list of A, DormantOption and B is filtered to A and B, and the captured value is
            // then passed to CollectionUtils.plus.
            0 -> { val items = (p1 as List<Any>).filter { it.javaClass != DormantOption::class.java }; CollectionUtils.plus(items, captured as DormantOption?) }
            1 -> { val items = (p1 as List<Any>).filter { it.javaClass != WalletVerificationId::class.java }; CollectionUtils.plus(items, captured as WalletVerificationId?) }
            2 -> { val items = (p1 as List<Any>).filter { it.javaClass != AddWalletMethod::class.java }; CollectionUtils.plus(items, captured as AddWalletMethod?) }
            3 -> { val items = (p1 as List<Any>).filter { it.javaClass != WebViewRoute::class.java }; CollectionUtils.plus(items, captured as WebViewRoute?) }
            4 -> { val items = (p1 as List<Any>).filter { it.javaClass != AnniversaryChallengeRoute::class.java }; CollectionUtils.plus(items, captured as AnniversaryChallengeRoute?) }
            // Unlike the type-filtering cases, this branch ignores element types and passes the
            // count 1 with the list to CollectionUtils.drop before appending the captured route.
            5 -> CollectionUtils.plus(CollectionUtils.drop(1, p1 as List<*>), captured as AccountDetailsRoute?)
            6 -> { val items = (p1 as List<Any>).filter { it.javaClass != BestOfTheBestApplicationRoute::class.java }; CollectionUtils.plus(items, captured as BestOfTheBestApplicationRoute?) }
            7 -> { val items = (p1 as List<Any>).filter { it.javaClass != WidgetConfigure::class.java }; CollectionUtils.plus(items, captured as WidgetConfigure?) }
            // Takes the flag as the argument; a null captured sheet is skipped by the safe call,
            // and Unit is returned either way.
            8 -> {
                val markLoading = p1 as Boolean
                (captured as ModalBottomSheet?)?.loading = markLoading
                Unit
            }
            // Answers whether the name DescriptorNames gives for the captured member is a key of
            // SpecialSignatures.NAME_MAP.
            9 -> SpecialSignatures.NAME_MAP.containsKey(DescriptorNames.nameOf(captured as CallableMember?))
            // An explicit level in the default annotation settings wins; otherwise the nullability
            // defaults decide, and a name found in neither yields IGNORE.
            10 -> {
                val version = captured as Version
                val name = p1 as QualifiedName
                (AnnotationSettings.DEFAULT.reportLevels as CachedFunction).invoke(name) as ReportingLevel? ?: run {
                    val settings = (NullabilityDefaults.SETTINGS.reportLevels as CachedFunction).invoke(name) as NullabilitySettings?
                    if (settings == null) ReportingLevel.IGNORE else {
                        val sinceVersion = settings.sinceVersion
                        // A since-version at or below the captured version selects levelAfter:
                        // since 5 with version 7 gives -2, so levelAfter, while since 9 with
                        // version 7 gives 2, so levelBefore, as does a missing since-version.
                        if (sinceVersion != null && sinceVersion.value - version.value <= 0) settings.levelAfter else settings.levelBefore
                    }
                }
            }
            // Collects the settings whose key is the queried name or its parent, keeping the map's
            // iteration order; a root name has no parent, so only an exact key matches it.
            11 -> {
                val settings = captured as PackageSettings
                val name = p1 as QualifiedName
                val candidates = LinkedHashMap<Any?, Any?>()
                for (entry in (settings.valuesByPackage as Map<*, *>).entries) {
                    val key = entry.key as QualifiedName?
                    // Only the name itself or its direct parent qualifies
                    if (name != key && (if (name.path.isRoot()) null else name.parent()) != key) continue
                    candidates[entry.key] = entry.value
                }
                // An empty match set gives null; otherwise the entry with the shortest
                // QualifiedNames.tail text wins, and minByOrNull keeps the earlier entry on a tie.
                candidates.takeIf { it.isNotEmpty() }
                    ?.entries
                    ?.minByOrNull { QualifiedNames.tail(it.key as QualifiedName, name).path.text.length }
                    ?.value
            }
            12 -> {
                (captured as OverrideCallback).reporter.report(p1 as CallableElement)
                Unit
            }
            // Resumes the captured task with a successful Unit before returning Unit.
            13 -> Unit.also { (captured as SuspendedTask).resumeWith(Result.success(Unit)) }
            14 -> {
                captured as LoginHandler
                // Without a registered callback registry this branch throws instead of returning.
                val registry = LoginCallbacks.registry
                    ?: throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
                // Removes the callback stored under the login request code, so it is no longer
                // kept in the registry.
                registry.callbacks.remove(RequestCodes.Login.toRequestCode())
                Unit
            }
            // Like case 5, passes the count 1 with the list to CollectionUtils.drop and then
            // appends the captured room value.
            15 -> CollectionUtils.plus(CollectionUtils.drop(1, p1 as List<*>), captured as RoomCreation2?)
            16 -> { val items = (p1 as List<Any>).filter { it.javaClass != OtpSchemeScreen::class.java }; CollectionUtils.plus(items, captured as OtpSchemeScreen?) }
            17 -> {
                val annotations = captured as LazyAnnotationSet
                // Maps the annotation model with the context and options held by the captured
                // annotation set.
                AnnotationMapper.mapAnnotation(p1 as AnnotationModel, annotations.context, annotations.options)
            }
            // Gives null for a parameter the resolver has no index for, so only known parameters
            // become resolved ones.
            18 -> {
                val resolver = captured as TypeParameterResolver
                val parameter = p1 as TypeParameterModel
                val indices = resolver.indicesByParameter as LinkedHashMap<*, *>
                val owner = resolver.owner as DeclarationOwner
                val index = indices[parameter] as Int?
                if (index != null) {
                    val outerContext = resolver.outerContext as t_2
                    val components = outerContext.a as JavaComponents
                    val lazyOwner = outerContext.c
                    // Builds a fresh t_2 from the components, this resolver and the lazy value
                    // taken from the outer context, then adds the owner's annotations to it.
                    val context = AnnotationContexts.withAnnotations(t_2(components, resolver, lazyOwner as Lazy<*>), owner.annotations)
                    // The final index adds the resolver's offset, so offset 2 and a stored index
                    // of 1 give position 3.
                    ResolvedTypeParameter(context, parameter, resolver.indexOffset + index, owner)
                } else null
            }
            19 -> {
                val provider = captured as PackageProvider
                val fragment = provider.findPackage(p1 as QualifiedName)
                // Initializes a found fragment with the provider's components before returning it;
                // a missing package gives null.
                fragment?.initialize(provider.components)
                fragment
            }
            20 -> {
                val resolver = captured as ClassResolver
                val lookupKey = p1 as ClassLookupKey
                val classId = lookupKey.classId
                val components = resolver.components
                // Each class factory is tried in order and the first non-null class is returned
                // from invoke at once, so factories run before the exclusion check and may still
                // produce an excluded id.
                for (factory in components.classFactories as Iterable<ClassFactory>) {
                    val created = factory.createClass(classId)
                    if (created != null) return created
                }
                if (ClassResolver.EXCLUDED_CLASS_IDS.contains(classId)) return null
                // Class data carried in the lookup key is used first; the data finder is asked
                // only when the key has none, and null from both ends the lookup.
                val classData = lookupKey.classData ?: components.dataFinder.findClassData(classId) ?: return null
                val nameResolver = classData.nameResolver
                val classProto = classData.classProto
                val metadataVersion = classData.metadataVersion
                val source = classData.source
                val outerClassId = classId.outerClassId()
                // A top-level class takes a new context rooted in a package fragment, while a
                // nested class reuses the context of its outer class.
                val context = if (outerClassId == null) {
                    val fragments = ArrayList<PackageFragment>()
                    PackageFragments.collect(components.module, classId.packageName, fragments)
                    // A deserialized package only fits when its scope knows the class name
                    val fragment = fragments.firstOrNull {
                        // Non-deserialized fragments are accepted as they are; a deserialized one
                        // with a null scope is rejected.
                        if (it !is DeserializedPackage) true else {
                            val shortName = classId.shortClassName()
                            val scope = it.scope
                            scope != null && scope.classNames().contains(shortName)
                        }
                    } ?: return null
                    DeserializerContext(
                        components, nameResolver, fragment, TypeTableWrapper(classProto.typeTable),
                        VersionRequirements.fromProto(classProto.versionRequirementTable), metadataVersion, null, null, EmptyList.INSTANCE
                    )
                } else {
                    // Resolves the outer class through the resolver's own classes function with no
                    // class data in the key; anything other than a deserialized class ends in
                    // null.
                    val outerClass = resolver.classes.invoke(ClassLookupKey(outerClassId, null)) as? DeserializedClassElement ?: return null
                    // Rejects the nested class when the outer class's scope does not list its
                    // short name.
                    if (!outerClass.scope().classNames().contains(classId.shortClassName())) return null
                    outerClass.context
                }
                DeserializedClassElement(context, classProto, nameResolver, metadataVersion, source)
            }
            // Keeps a method only when the member filter accepts it and it is not an interface
            // redeclaration of an Object method.
            21 -> {
                val filter = captured as MethodFilter
                val method = p1 as MethodModel
                var keep = false
                if (filter.memberFilter.invoke(method) as Boolean) {
                    // Interface methods overriding those of java.lang.Object are left out
                    val isObjectMethod = if ((method.member() as Method).declaringClass.isInterface) {
                        when (method.name().asString()) {
                            "equals" -> {
                                // equals counts as an Object method only with exactly one
                                // parameter whose classifier type is the class named
                                // java.lang.Object.
                                val type = (CollectionUtils.singleOrNull(method.parameters()) as ValueParameterModel?)?.type as? ClassifierType
                                if (type == null) false else {
                                    val classifier = type.classifier
                                    if (classifier is ClassModel) {
                                        val qualifiedName = classifier.qualifiedName()
                                        qualifiedName != null && qualifiedName.path.text == "java.lang.Object"
                                    } else false
                                }
                            }
                            "hashCode", "toString" -> (method.parameters() as ArrayList<*>).isEmpty()
                            else -> false
                        }
                    } else false
                    if (!isObjectMethod) keep = true
                }
                keep
            }
            22 -> {
                val owner = captured as LazyJavaClass
                // Builds a new scope on each call; the boolean passed is whether the owner has an
                // additional supertype.
                JavaClassScope(owner.context, owner, owner.javaElement, owner.additionalSupertype != null, owner.mainScope)
            }
            // Looks up the captured name among the scope's functions, tagging the lookup as a
            // search for super members.
            23 -> (p1 as ScopeView).functionsNamed(captured as SimpleName?, LookupSource.WHEN_GET_SUPER_MEMBERS)
            24 -> {
                // The class id is computed and discarded; this branch always returns null.
                ClassIds.classIdOf(captured as ClassElement?)
                null
            }
            25 -> { val items = (p1 as List<Any>).filter { it.javaClass != ChangeEmailScheme::class.java }; CollectionUtils.plus(items, captured as ChangeEmailScheme?) }
            26 -> { val items = (p1 as List<Any>).filter { it.javaClass != LoginProviderWrapper::class.java }; CollectionUtils.plus(items, captured as LoginProviderWrapper?) }
            27 -> { val items = (p1 as List<Any>).filter { it.javaClass != ZenteTro::class.java }; CollectionUtils.plus(items, captured as ZenteTro?) }
            28 -> { val items = (p1 as List<Any>).filter { it.javaClass != QuateVel::class.java }; CollectionUtils.plus(items, captured as QuateVel?) }
            else -> { val items = (p1 as List<Any>).filter { it.javaClass != InstrumentAnalytics::class.java }; CollectionUtils.plus(items, captured as InstrumentAnalytics?) }
        }
    }
}
