/*
 * Builds kotlinx.serialization KSerializer instances for java.lang.reflect types.
 * serializerForType recurses through generic arrays, classes, parameterized types and wildcards,
 * building serializers for type arguments first and then choosing a built-in collection, map,
 * entry, pair or triple serializer by raw class. Any other class falls through to
 * serializerForClass, which tries three lookups in turn. With defaultSerializerOnly false, a
 * missing serializer anywhere in the tree makes the whole call return null. Index and range checks
 * that throw with the offending numbers sit alongside, as does getRawClass, which reduces a type
 * to a Class.
 */
package app.ui2;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.collections.ArrayUtils;
import app.collections.CollectionHelpers;
import app.collections.EmptyList;
import app.coroutine2.MapUtils;
import app.reflect.ReflectionAccess;
import app.strings.TextJoin;
import app.textbuild.StringConcat;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LinkedHashSetSerializer;
import kotlinx.serialization.internal.MapEntrySerializer;
import kotlinx.serialization.internal.PairSerializer;
import kotlinx.serialization.internal.ReferenceArraySerializer;
import kotlinx.serialization.internal.TripleSerializer;
import kotlinx.serialization.modules.SerializersModule;

public abstract class SerializerFactory {
    /**
     * Tries three sources in order and returns the first non-null one. First is
     * kotlinx.serialization.internal.l.d, given the class and an array copy of the argument
     * serializers. Next is a map read from kotlinx.serialization.internal.p_2.a, keyed by the
     * class's KClass. Last is the module, given the KClass and the original list. Only the
     * module's result is returned without a null check.
     */
    public static final KSerializer serializerForClass(SerializersModule module, final Class clazz, List argSerializers) {
        Collection collection = argSerializers;
        KSerializer[] serializerArray = (KSerializer[]) collection.toArray(new KSerializer[0]);
        KSerializer serializer = kotlinx.serialization.internal.l.d(clazz, (KSerializer[]) Arrays.copyOf(serializerArray, serializerArray.length));
        if (serializer != null) {
            return serializer;
        } else {
            KClass kClass = ReflectionAccess.factory.kotlinClass(clazz);
            KSerializer builtinSerializer = (KSerializer) ((Map) kotlinx.serialization.internal.p_2.a).get(kClass);
            if (builtinSerializer == null) {
                return module.b(kClass, argSerializers);
            }
            return builtinSerializer;
        }
    }

    // Resolves a serializer for a reflected Java type; without defaultSerializerOnly, returns null when none is found.
    public static final KSerializer serializerForType(SerializersModule module,
    Type type,
    boolean defaultSerializerOnly
) {
    
    if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
// A wildcard component is replaced by its first upper bound, e.g. ? extends Number becomes Number.
if (componentType instanceof WildcardType) {
        Type[] upperBounds = ((WildcardType) componentType).getUpperBounds();
        componentType = (Type) ArrayUtils.first(upperBounds);
    }

            // In strict mode the component goes to SerializerResolver.requireSerializer; otherwise
            // the lenient recursion may yield null, which is passed straight up.
            var elementSerializer = defaultSerializerOnly ? SerializerResolver.requireSerializer(module, componentType) : serializerForType(module, componentType, false);
            if (!defaultSerializerOnly && elementSerializer == null) return null;

            KClass kClass;
    // Only a ParameterizedType or a KClass component yields a class for ReferenceArraySerializer.
    // For List<String>[] that is List's KClass with an ArrayListSerializer over String. Any other
    // component, such as a type variable, ends in IllegalStateException naming its reflection
    // class.
    if (componentType instanceof ParameterizedType) {
        ParameterizedType parameterized = (ParameterizedType) componentType;
        Class rawType = (Class) parameterized.getRawType();
        kClass = ReflectionAccess.factory.kotlinClass(rawType);
    } else if (componentType instanceof KClass) {
        kClass = (KClass) componentType;
    } else {
        StringBuilder builder = new StringBuilder("unsupported type in GenericArray: ");
        Class javaClass = componentType.getClass();
        java.lang.String message = MapUtils.describeClass(ReflectionAccess.factory, javaClass, builder);

        throw new IllegalStateException((java.lang.String)message);
    }

            return new ReferenceArraySerializer(kClass, elementSerializer);
        } else if (type instanceof Class) {
            final Class valueType = (Class) type;
            // Object arrays such as Integer[] get a ReferenceArraySerializer over the component's
            // serializer. Primitive arrays like int[] and non-array classes go to
            // serializerForClass with no argument serializers.
            if (valueType.isArray() && !valueType.getComponentType().isPrimitive()) {
                Class componentType = valueType.getComponentType();
                var elementSerializer = defaultSerializerOnly ? SerializerResolver.requireSerializer(module, componentType) : serializerForType(module, componentType, false);
                if (!defaultSerializerOnly && elementSerializer == null) return null;

                KClass kClass = ReflectionAccess.factory.kotlinClass(componentType);
                return new ReferenceArraySerializer(kClass, elementSerializer);
            } else {
                return serializerForClass(module, valueType, (EmptyList.INSTANCE));
            }
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Class rawType = (Class) parameterizedType.getRawType();
            // One serializer per type argument, in declaration order, so below index 0 is the
            // element or key and index 1 the value.
            Type[] typeArgs = parameterizedType.getActualTypeArguments();
            ArrayList argSerializers;
            if (defaultSerializerOnly) {
                ArrayList result1 = new ArrayList(typeArgs.length);
                Type[] typeArr = typeArgs;
                int i = 0;
        int count = typeArr.length;

        while (i < count) {
            final Type typeArg = typeArr[i];
            result1.add(SerializerResolver.requireSerializer(module, typeArg));
                    i++;
                }
                argSerializers = result1;
            } else {
                ArrayList collected = new ArrayList(typeArgs.length);
                Type[] argTypes = typeArgs;
                int index = 0;
        int length = typeArgs.length;

        // Stops at the first argument that has no serializer; argSerializers is then null, and the
        // method returns null without looking at the rest.
        while (true) {
            if (index >= length) {
                argSerializers = collected;
                break;
            }

            final Type it = argTypes[index];
            var result2 = serializerForType(module, it, false);
            if (result2 == null) {
                argSerializers = null;
                break;
            }

            collected.add(result2);
            ++index;
        }
            }

            if (argSerializers == null) return null;

            Class rawClass = rawType;
                // Set is tested before List and Collection because every Set is a Collection;
                // swapping the order would give sets an ArrayListSerializer. Example: Map<String,
                // List<Integer>> resolves its arguments to [String serializer,
                // ArrayListSerializer(Integer serializer)] and becomes a LinkedHashMapSerializer
                // over them.
                if (Set.class.isAssignableFrom(rawClass)) {
                    return new LinkedHashSetSerializer((KSerializer) argSerializers.get(0));
                } else if (!List.class.isAssignableFrom(rawClass) && !Collection.class.isAssignableFrom(rawClass)) {
                    if (Map.class.isAssignableFrom(rawClass)) {
                        return new LinkedHashMapSerializer((KSerializer) argSerializers.get(0), (KSerializer) ((KSerializer) argSerializers.get(1)));
                    } else if (Map.Entry.class.isAssignableFrom(rawClass)) {
                        return new MapEntrySerializer((KSerializer) argSerializers.get(0), (KSerializer) ((KSerializer) argSerializers.get(1)));
                    } else if (Pair.class.isAssignableFrom(rawClass)) {
                        return new PairSerializer((KSerializer) argSerializers.get(0), (KSerializer) ((KSerializer) argSerializers.get(1)));
                    } else if (Triple.class.isAssignableFrom(rawClass)) {
                        return new TripleSerializer((KSerializer) argSerializers.get(0), (KSerializer) ((KSerializer) argSerializers.get(1)), (KSerializer) ((KSerializer) argSerializers.get(2)));
                    } else {
                        // Any other generic class, such as a user type Box<String>, passes a copy
                        // of its argument serializers to serializerForClass.
                        int size = CollectionHelpers.collectionSizeOrDefault(argSerializers, 10);
                        ArrayList result = new ArrayList(size);
                        Iterator i = argSerializers.iterator();

                        while (i.hasNext()) {
                            KSerializer element = (KSerializer) i.next();
                            result.add(element);
                        }

                        return serializerForClass(module, rawClass, result);
                    }
                } else {
                    // Reached for any List or other non-Set Collection, using the first argument's
                    // serializer for the elements.
                    return new ArrayListSerializer((KSerializer) argSerializers.get(0));
                }
            } else if (type instanceof WildcardType) {
                // A wildcard is reduced to its first upper bound. The recursion passes true, so
                // the bound and anything nested in it go through the strict path whatever the
                // caller's flag.
                Type upperBound = (Type) ArrayUtils.first(((WildcardType) type).getUpperBounds());
                return serializerForType(module, upperBound, true);
            } else {
                // Type variables and other Type implementations are rejected with
                // IllegalArgumentException.
                StringBuilder builder = new StringBuilder("type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument ");
                builder.append(type).append(" has type ");
                Class typeClass = type.getClass();
                java.lang.String message = MapUtils.describeClass(ReflectionAccess.factory, typeClass, builder);

                throw new IllegalArgumentException((java.lang.String)message);
            }
        }

    /**
     * Valid element indexes are 0 to size - 1: with size 3, index 2 passes and index 3 throws
     * IndexOutOfBoundsException.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
        throw new IndexOutOfBoundsException(TextJoin.joinInts(index, size, "index: ", ", size: "));
        }
    }

    /**
     * Positions also allow size itself, an insertion point at the end: with size 3, index 3 passes
     * and 4 throws.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(TextJoin.joinInts(index, size, "index: ", ", size: "));
        }
    }

    /**
     * Bounds are checked before order. So (-1, 0, 5) and (0, 6, 5) throw
     * IndexOutOfBoundsException, while (3, 2, 5) passes the bounds and throws
     * IllegalArgumentException. An empty range like (2, 2, 5) is allowed.
     */
    public static final void checkRangeBounds(int startIndex, int endIndex, int size) {
        if (startIndex < 0 || endIndex > size) {
            throw new IndexOutOfBoundsException(StringConcat.startBuilder("fromIndex: ", startIndex, ", toIndex: ", endIndex, ", size: ").append(size)
                    .toString());
        } else if (startIndex > endIndex) {
            throw new IllegalArgumentException(TextJoin.joinInts(startIndex, endIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * Reduces a type to a Class by unwrapping recursively: a ParameterizedType to its raw type, a
     * wildcard to its first upper bound, and a GenericArrayType to its component's raw class. So
     * List<String>[] yields List.class rather than an array class. Any other kind of Type throws
     * IllegalArgumentException.
     */
    public static final Class getRawClass(Type type) {
        Class rawClass;
        if (type instanceof Class) {
             rawClass = (Class) type;
        } else if (type instanceof ParameterizedType) {
            Type parameterizedRaw = ((ParameterizedType) type).getRawType();
            rawClass = getRawClass(parameterizedRaw);
        } else if (type instanceof WildcardType) {
            Type upperBound = (Type) ArrayUtils.first(((WildcardType) type).getUpperBounds());
            rawClass = getRawClass(upperBound);
        } else {
            if (!(type instanceof GenericArrayType)) {
                StringBuilder builder = new StringBuilder("type should be an instance of Class<?>, GenericArrayType, ParametrizedType or WildcardType, but actual argument ");
                builder.append(type).append(" has type ");
                Class typeClass = type.getClass();
                java.lang.String message = MapUtils.describeClass(ReflectionAccess.factory, typeClass, builder);

                throw new IllegalArgumentException((java.lang.String)message);
            }
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            rawClass = getRawClass(componentType);
        }
        
        return rawClass;
    }
}
