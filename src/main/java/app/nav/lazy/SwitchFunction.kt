/*
 * Runs one of several lazy computations chosen by caseIndex, so one Function0 type can serve as
 * the deferred initializer for many unrelated values. Both fields are set once in the constructor,
 * and each invoke casts payload to the type its case expects, so the index and the payload must be
 * chosen together or the call fails with ClassCastException. Cases 0 through 28 are matched
 * explicitly, and any other index falls to the last branch, which expects a Bundle. Nothing is
 * cached here, so each invoke computes its value again.
 */
package app.nav.lazy

import annotations.AnnotationDefaults
import annotations.BuiltInAnnotation
import annotations.RetentionKind
import binaries.BinaryClass
import builtins.BuiltinNames
import bundles.Bundle
import cells.ValueCell
import com.google.android.gms.internal.measurement.e4_2
import components.JavaComponents
import constants.EnumValue
import deserialization.ClassDeserializer
import deserialization.DeserializationComponents
import deserialized.DeserializedClass
import deserialized.DeserializedMemberScope
import deserialized.DeserializedPackageScope
import deserialized.DeserializedTypeAlias
import descriptors.CallableDescriptor
import descriptors.FunctionDescriptor
import descriptors.Modality
import descriptors.PropertyDescriptor
import descriptors.ScopeHolder
import descriptors.TypeParameterDescriptor
import errors.ErrorTypeKind
import errors.ErrorUtils
import app.di6.FinancesComponent
import impl.AbstractTypeAlias
import impl.FunctionImpl
import impl.ReceiverParameter
import impl.SimpleFunctionImpl
import impl.TypeAliasConstructor
import impl.TypeParameterImpl
import jvm.JvmPackageScope
import jvmbuiltins.BuiltinsSettings
import jvmbuiltins.JvmBuiltins
import mapping.AnnotationParameters
import mapping.AnnotationTargetMapper
import mapping.RetentionAnnotation
import mapping.TargetAnnotation
import metadata.NameResolver
import names.ClassName
import names.Name
import names.SpecialNames
import nullability.NullabilityReportSettings
import nullability.ReportLevel
import packages.PackageClasses
import receivers.ContextReceiverValue
import reflect.CallableReference
import reflect.Property0
import reflect.Property0Accessor
import reflect.Property1
import reflect.Property1Accessor
import reflect.Property2
import reflect.Property2Accessor
import reflect.Property3
import reflect.Property3Accessor
import reflect.Property4
import reflect.Property4Accessor
import reflect.ReflectType
import reflect.ReflectTypeParameter
import reflect.ReflectionSupport
import refinement.CapturedTypeConstructor
import refinement.TypeRefiners
import resolve.DescriptorFactory
import resolve.OverrideGenerator
import runtime.ArrayValueArgument
import runtime.EnumValueArgument
import scopes.CollectingOverrideStrategy
import scopes.DeclaredFunctionsScope
import scopes.MemberScope
import scopes.SubstitutingScope
import sections.Section
import support.Lists
import support.NameResolvers
import support.Scopes
import support.TypeScopes
import types.AbstractTypeConstructor
import types.DeferredValue
import types.StarProjection
import types.Supertypes
import types.TypeSubstitutor
import types.TypeUtils
import types.Variance
import util.CollectionUtils

class SwitchFunction : Function0<Any?> {
	/**
	 * Picks the branch of invoke; it is never checked against payload, so the caller must keep the
	 * two consistent.
	 */
	public final val caseIndex: Int
	public final val payload: Any?
	
	
	constructor(caseIndex: Int, payload: Any?) {
		this.caseIndex = caseIndex
		this.payload = payload
	}
	
	/**
	 * Reads both fields into locals and returns from inside the when, so each case yields its own
	 * result type, boxed as Any?.
	 */
	override fun invoke(): Any? {
		val caseIndex: Int = this.caseIndex
		val payload: Any? = this.payload
		when (caseIndex) {
			0 -> {
				return (payload as DeferredValue).compute()
			}
			1 -> {
				// Evaluated only for their side effects; the result is always false
				(payload as FinancesComponent).dependencies.config.current
				Section.Cabinet
				Section.Cabinet
				return false
			}
			2 -> {
				// Builds the report as a string array: the global level first, then the migration
				// level if set, then one entry per user-defined level. For a global description g,
				// a migration description m and one entry with key k and description d, the result
				// is [g, "under-migration:m", "@k:d"].
				val settings = payload as NullabilityReportSettings
				return buildList<String> {
					add(settings.globalLevel.description)
					val migrationLevel = settings.migrationLevel
					if (migrationLevel != null) {
						add("under-migration:" + migrationLevel.description)
					}
					for (entry in settings.userDefinedLevels.entries) {
						add("@" + entry.key + ":" + (entry.value as ReportLevel).description)
					}
				}.toTypedArray()
			}
			3 -> {
				val scope = payload as DeclaredFunctionsScope
				val declaredFunctions = scope.computeDeclaredFunctions()
				val generated = ArrayList<FunctionDescriptor>(3)
				val containingClass = scope.containingClass
				// Gathers every callable contributed by the supertypes' member scopes; these are
				// the candidates that can be inherited or overridden.
				val inheritedMembers = containingClass.typeConstructor().supertypes()
					.flatMap { Scopes.contributedDescriptors(it.memberScope(), null, 3) }
					.filterIsInstance<CallableDescriptor>()
				for ((name, sameName) in inheritedMembers.groupBy { it.name }) {
					// Splits each name group into functions and non-functions, so a property and a
					// function with the same name are matched separately.
					for ((isFunction, group) in sameName.groupBy { it is FunctionDescriptor }) {
						// Only the functions group is given the class's own declared functions of
						// that name, so properties are matched against nothing declared here.
						val fromCurrent = if (isFunction) {
							declaredFunctions.filter { it.name == name }
						} else {
							emptyList()
						}
						// The strategy adds each fake override it produces to `generated`, which
						// is why that list is read after the loops.
						OverrideGenerator.DEFAULT.generateOverrides(
							name, group, fromCurrent, containingClass,
							CollectingOverrideStrategy(generated, scope)
						)
					}
				}
				// Declared functions come first, followed by the generated overrides after
				// compacting.
				return declaredFunctions + CollectionUtils.compact(generated)
			}
			4 -> {
				return TypeSubstitutor.create((payload as TypeSubstitutor).substitution())
			}
			5 -> {
				val scope = payload as SubstitutingScope
				return scope.substitute(Scopes.contributedDescriptors(scope.innerScope, null, 3))
			}
			6 -> {
				val argument = (payload as RetentionAnnotation).firstArgument
				val enumArgument = if (argument is EnumValueArgument) argument else null
				val retention = if (enumArgument != null) {
					// Looks up the retention kind by the enum entry's name; a non-enum argument or
					// an unknown name leaves retention null.
					AnnotationTargetMapper.retentionsByName[Name.identifier(enumArgument.entry.name).asString()] as RetentionKind?
				} else {
					null
				}
				// Wraps the kind as an enum value of the built-in retention class, which is split
				// into its parent and short name.
				val value = if (retention != null) {
					val retentionName = BuiltinNames.annotationRetention
					EnumValue(
						ClassName(retentionName.parent(), retentionName.path.shortName()),
						Name.identifier(retention.name)
					)
				} else {
					null
				}
				val arguments = if (value != null) mapOf(AnnotationParameters.retentionValue to value) else null
				// Returns the single retention entry when the argument was recognized, and
				// otherwise an empty map, never null.
				return arguments ?: emptyMap()
			}
			7 -> {
				val argument = (payload as TargetAnnotation).firstArgument
				// An array argument maps all of its elements, a single enum argument is treated as
				// a one-element list, and any other argument kind yields no targets.
				val targets = when (argument) {
					is ArrayValueArgument -> AnnotationTargetMapper.mapTargets(argument.elements())
					is EnumValueArgument -> AnnotationTargetMapper.mapTargets(listOf(argument))
					else -> null
				}
				val arguments = if (targets != null) mapOf(AnnotationParameters.targetValue to targets) else null
				return arguments ?: emptyMap()
			}
			8 -> {
				// Reads the keys of the class index as a LinkedHashMap, so the names come out in
				// insertion order.
				val classIds = ((payload as PackageClasses).classIndex.byId as LinkedHashMap<ClassName, *>).keys
				// Only top-level classes not on the excluded list are kept, and each is reduced to
				// its short name.
				return classIds
					.filter { !it.isNested() && !ClassDeserializer.excludedIds.contains(it) }
					.map { it.shortName() }
			}
			9 -> {
				val packageScope = payload as JvmPackageScope
				val fragment = packageScope.packageFragment
				// Makes one member scope per binary class in the package fragment; when the
				// factory returns null for a class, mapNotNull drops it.
				val scopes = (fragment.binaryClasses.invoke() as Map<*, *>).values.mapNotNull {
					(packageScope.context.components as JavaComponents).scopeFactory.createScope(fragment, it as BinaryClass)
				}
				return Lists.compactOf(scopes).toTypedArray<MemberScope>()
			}
			10 -> {
				val names = HashSet<Name>()
				val descriptor = (payload as ValueCell).content as DeserializedClass
				val typeConstructor = descriptor.typeConstructor
				val context = descriptor.context
				val classProto = descriptor.classProto
				for (supertype in typeConstructor.supertypes()) {
					// Only simple functions and properties from the supertypes contribute names;
					// every other descriptor kind is skipped.
					for (member in Scopes.contributedDescriptors(supertype.memberScope(), null, 3)) {
						if (member !is SimpleFunctionImpl && member !is PropertyDescriptor) {
							continue
						}
						names.add((member as CallableDescriptor).name)
					}
				}
				// Adds the names of the functions and properties declared in the class proto by
				// resolving each name index through the context's name resolver.
				for (function in classProto.functions) {
					names.add(NameResolvers.name(context.nameResolver as NameResolver, function.nameIndex))
				}
				for (property in classProto.properties) {
					names.add(NameResolvers.name(context.nameResolver as NameResolver, property.nameIndex))
				}
				return names + names
			}
			11 -> {
				val scope = payload as DeserializedMemberScope
				val extraNames = scope.nonDeclaredNames()
				// A null set of non-declared names makes the whole result null; otherwise it is
				// the union of class names, type alias names and those extra names.
				return if (extraNames == null) {
					null
				} else {
					scope.declaredClassNames() + scope.memberIndex.typeAliasProtos.keys + extraNames
				}
			}
			12 -> {
				val scope = payload as DeserializedPackageScope
				val context = scope.context
				return s70.d0_2.n0(
					(context.components as DeserializationComponents).packageIndex
						.classNamesIn(scope.packageName, context.nameResolver as NameResolver)
				)
			}
			13 -> {
				return Supertypes((payload as AbstractTypeConstructor).computeSupertypes())
			}
			14 -> {
				return TypeUtils.typeOf((payload as StarProjection).typeParameter as TypeParameterDescriptor)
			}
			15 -> {
				// Produces an error type of the erased-bound kind, with the payload's string form
				// as its message.
				return ErrorUtils.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, (payload as e4_2).toString())
			}
			16 -> {
				return ReflectionSupport.resolve((payload as CallableReference).descriptor())
			}
			17 -> {
				// Cases 17 to 21 each wrap a property reference of the matching arity in its
				// accessor.
				return Property0Accessor(payload as Property0)
			}
			18 -> {
				return Property1Accessor(payload as Property1)
			}
			19 -> {
				return Property2Accessor(payload as Property2)
			}
			20 -> {
				return Property3Accessor(payload as Property3)
			}
			21 -> {
				return Property4Accessor(payload as Property4)
			}
			22 -> {
				// Wraps each upper bound of the parameter's descriptor in a ReflectType, keeping
				// the declared order.
				return (payload as ReflectTypeParameter).descriptor.upperBounds.map { ReflectType(it) }
			}
			23 -> {
				val provider = (payload as CapturedTypeConstructor).supertypesProvider
				// A captured type constructor without a provider has no supertypes to report, so
				// the result is null.
				return if (provider != null) provider.invoke() as List<*> else null
			}
			24 -> {
				var hashSum = 0
				// Adds together one term per entry, so the total does not depend on iteration
				// order, and Int addition wraps on overflow. Arrays are hashed by content, so
				// equal arrays give equal terms. For a key with hash 1 and a value with hash 0,
				// the term is 0 xor 127 = 127.
				for ((key, value) in payload as Map<String, Any>) {
					val valueHash = when (value) {
						is BooleanArray -> value.contentHashCode()
						is CharArray -> value.contentHashCode()
						is ByteArray -> value.contentHashCode()
						is ShortArray -> value.contentHashCode()
						is IntArray -> value.contentHashCode()
						is FloatArray -> value.contentHashCode()
						is LongArray -> value.contentHashCode()
						is DoubleArray -> value.contentHashCode()
						is Array<*> -> value.contentHashCode()
						else -> value.hashCode()
					}
					hashSum += valueHash xor (key.hashCode() * 127)
				}
				return hashSum
			}
			25 -> {
				val builtins = payload as JvmBuiltins
				// The initializer is consumed by the first call, so calling again on the same
				// builtins throws this AssertionError.
				val initializer = builtins.settingsInitializer
					?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
				val settings = initializer.invoke() as BuiltinsSettings
				// Clears the initializer after it has run once, so the settings computation never
				// runs twice.
				builtins.settingsInitializer = null
				return settings
			}
			26 -> {
				return (payload as ScopeHolder).scopeFactory.invoke(TypeRefiners.defaultRefiner) as MemberScope
			}
			27 -> {
				val annotation = payload as BuiltInAnnotation
				return annotation.builtIns.classByName(annotation.fqName).defaultType()
			}
			28 -> {
				val typeAlias = payload as AbstractTypeAlias
				val deserializedAlias = typeAlias as DeserializedTypeAlias
				val classDescriptor = deserializedAlias.classDescriptor()
				// An alias that does not resolve to a class has no constructors to expose.
				if (classDescriptor == null) {
					return emptyList<TypeAliasConstructor>()
				}
				return classDescriptor.constructors().mapNotNull { constructor ->
					val storageManager = typeAlias.storageManager
					// The expanded type is only substituted while the alias still points to a class
					val substitutor = if (deserializedAlias.classDescriptor() == null) {
						null
					} else {
						TypeSubstitutor.fromType(deserializedAlias.expandedType)
					}
					// A constructor with no substitutor is skipped, and so is one whose signature
					// or value parameters cannot be substituted.
					if (substitutor == null) {
						return@mapNotNull null
					}
					val substitutedConstructor = constructor.substitute(substitutor) ?: return@mapNotNull null
					val aliasConstructor = TypeAliasConstructor(
						storageManager, typeAlias, substitutedConstructor, null,
						constructor.annotations, constructor.kind(), typeAlias.source()
					)
					val valueParameters = FunctionImpl.substitutedValueParameters(
						aliasConstructor, constructor.valueParameters(), substitutor, false, false, null
					) ?: return@mapNotNull null
					// The return type is the substituted constructor's type, abbreviated by the
					// alias's own type, so it still refers to the alias.
					val returnType = TypeUtils.withAbbreviation(
						TypeUtils.asSimpleType((substitutedConstructor as FunctionImpl).returnType.unwrap()),
						deserializedAlias.defaultType
					)
					val dispatchReceiver = constructor.dispatchReceiver
					val noAnnotations = AnnotationDefaults.none
					// A dispatch receiver is carried over only if the underlying constructor has
					// one, with its type substituted invariantly.
					val receiverParameter = if (dispatchReceiver != null) {
						DescriptorFactory.createReceiverParameter(
							aliasConstructor,
							substitutor.substitute(dispatchReceiver.type(), Variance.INVARIANT),
							noAnnotations
						)
					} else {
						null
					}
					val owner = deserializedAlias.classDescriptor()
					val contextReceivers = if (owner != null) {
						// Each context receiver is renamed with the indexed prefix and its
						// position, for example index 0 gives the prefix followed by "_0".
						constructor.contextReceiverParameters().mapIndexed { index, receiver ->
							ReceiverParameter(
								owner,
								ContextReceiverValue(
									owner,
									substitutor.substitute(receiver.type(), Variance.INVARIANT),
									(receiver.value() as ContextReceiverValue).customLabel(),
									0
								),
								noAnnotations,
								Name.identifier(SpecialNames.indexedPrefix + "_" + index)
							)
						}
					} else {
						emptyList()
					}
					// The alias constructor takes the alias's type parameters and visibility, and
					// its modality is always final.
					aliasConstructor.initialize(
						receiverParameter, null, contextReceivers, typeAlias.declaredTypeParameters,
						valueParameters, returnType, Modality.FINAL, typeAlias.visibility
					)
					aliasConstructor
				}
			}
			else -> {
				// The last branch handles every index outside 0 to 28; the bundle's second item
				// gives the scope's debug label and its third gives the bounds to intersect.
				val bundle = payload as Bundle
				return TypeScopes.intersection(
					"Scope for type parameter " + (bundle.second as Name).asString(),
					(bundle.third as TypeParameterImpl).upperBounds
				)
			}
		}
	}
}
