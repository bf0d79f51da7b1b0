/*
 * Decodes annotation protos into AnnotationInfo values and trees of ConstantArg, using a NameTable
 * to turn integer indices into names and strings. annotationFromProto resolves the annotation's
 * class name and then decodes each argument through constantValue. constantValue calls
 * annotationFromProto for nested annotations and calls itself for array elements. Values whose
 * type is null come back as null and are dropped by both callers. normalizeValue is separate: when
 * asked, it replaces a primitive Kotlin type descriptor with a ClassType naming that primitive's
 * wrapper class.
 */
package app.ui2;

import java.util.ArrayList;
import java.util.Map;

import collections.MapsUtil;
import constants.AnnotationArg;
import constants.AnnotationInfo;
import constants.ArrayArg;
import constants.ArrayClassArg;
import constants.BooleanArg;
import constants.ByteArg;
import constants.CharArg;
import constants.ClassArg;
import constants.ConstantArg;
import constants.DoubleArg;
import constants.EnumArg;
import constants.FloatArg;
import constants.IntArg;
import constants.LongArg;
import constants.ShortArg;
import constants.StringArg;
import constants.UByteArg;
import constants.UIntArg;
import constants.ULongArg;
import constants.UShortArg;
import jvm.ClassNames;
import jvm.PrimitiveKind;
import jvmtype.ClassType;
import jvmtype.KotlinTypeDesc;
import jvmtype.PrimitiveType;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import names.QualifiedName;
import proto.AnnotationProto;
import proto.ArgumentProto;
import proto.ValueProto;
import proto.ValueType;
import resolve.NameTable;
import resolve.ProtoFlags;
import text.StringConcat;
import unsigned.UnsignedByte;
import unsigned.UnsignedInt;
import unsigned.UnsignedLong;
import unsigned.UnsignedShort;

public abstract class AnnotationDecoder {
    /**
     * When isKotlinClass is set, value must be a KotlinTypeDesc, or the cast throws
     * ClassCastException. A PrimitiveType with a non-null kind becomes a ClassType built from the
     * internal name of kind.wrapperName. Every other value is returned as it was.
     */
    public static final Object normalizeValue(Object value, boolean isKotlinClass) {
        if (isKotlinClass) {
            value = (KotlinTypeDesc) value;
            if (value instanceof PrimitiveType) {
                PrimitiveKind kind = ((PrimitiveType) value).kind;
                if (kind != null) {
                    QualifiedName release = kind.wrapperName;
                    // If a primitive kind has no wrapper name, PrimitiveKind.reportNull(15) is
                    // called, and throw null then raises a NullPointerException.
                    if (release == null) {
                        PrimitiveKind.reportNull(15);
                        throw null;
                    }
                    String string = ClassNames.fromQualifiedName(release).internalName();
                    return new ClassType(string);
                }
            }
        }
        return value;
    }

    public static final String qualifiedName(NameTable nameResolver, int fqNameIndex) {
        String result = nameResolver.getQualifiedName(fqNameIndex);
        // For indices the table marks as local class names, the resolved name is passed to
        // StringConcat.concat together with "."; other names are returned as resolved.
        return nameResolver.isLocalClassName(fqNameIndex) ? StringConcat.concat(".", result) : result;
    }

    public static final AnnotationInfo annotationFromProto(AnnotationProto proto, NameTable nameResolver) {
        String annotationClassId = qualifiedName(nameResolver, proto.id);
        Iterable arguments = (Iterable) proto.arguments;
        ArrayList destination = new ArrayList<>();
        for (ArgumentProto argument : (Iterable<ArgumentProto>) arguments) {
            ConstantArg value = constantValue(argument.value, nameResolver);
            Pair pair;
            // The argument's name is looked up only for arguments whose value decoded to non-null,
            // so arguments with no value type leave no entry in the map.
            if (value != null) {
                String name = nameResolver.getString(argument.nameId);
                pair = new Pair<>(name, value);
            } else {
                pair = null;
            }
            if (pair != null) {
                destination.add(pair);
            }
        }
        Map result = MapsUtil.toMap(destination);
        return new AnnotationInfo(annotationClassId, result);
    }

    public static final ConstantArg constantValue(ValueProto value, NameTable nameResolver) {
        // The unsigned flag is tested before the type. Only BYTE, SHORT, INT and LONG can be
        // unsigned; any other type, including null, throws IllegalStateException.
        if (ProtoFlags.IS_UNSIGNED.get(value.flags)) {
            ValueType type = value.type;
            if (type != null) {
                switch (type) {
                    case BYTE:
                        UnsignedByte.Companion byteCompanion = UnsignedByte.COMPANION;
                        // intValue is a long that carries every integral kind, so narrowing keeps
                        // only the low bits. For example, 255 becomes the byte -1, which UByteArg
                        // holds as the unsigned 255.
                        byte byteValue = (byte) value.intValue;
                        return new UByteArg(byteValue);
                    case SHORT:
                        UnsignedShort.Companion shortCompanion = UnsignedShort.COMPANION;
                        short shortValue = (short) value.intValue;
                        return new UShortArg(shortValue);
                    case INT:
                        UnsignedInt.Companion intCompanion = UnsignedInt.COMPANION;
                        int intValue = (int) value.intValue;
                        return new UIntArg(intValue);
                    case LONG:
                        UnsignedLong.Companion longCompanion = UnsignedLong.COMPANION;
                        long longValue = value.intValue;
                        return new ULongArg(longValue);
                    default:
                        break;
                }
            }
            throw new IllegalStateException("Cannot read value of unsigned type: " + value.type);
        }
        ValueType type2 = value.type;
        if (type2 == null) {
            // A signed value with no type yields null instead of an exception, and the callers
            // skip it.
            return null;
        }
        switch (type2) {
            case BYTE:
                byte byteValue2 = (byte) value.intValue;
                return new ByteArg(byteValue2);
            case SHORT:
                short shortValue2 = (short) value.intValue;
                return new ShortArg(shortValue2);
            case INT:
                int intValue2 = (int) value.intValue;
                return new IntArg(intValue2);
            case LONG:
                long longValue2 = value.intValue;
                return new LongArg(longValue2);
            case CHAR:
                char charValue = (char) value.intValue;
                return new CharArg(charValue);
            case FLOAT:
                float floatValue = value.floatValue;
                return new FloatArg(floatValue);
            case DOUBLE:
                double doubleValue = value.doubleValue;
                return new DoubleArg(doubleValue);
            case BOOLEAN:
                // Any nonzero intValue is true, so 2 decodes the same as 1.
                boolean booleanValue = value.intValue != 0;
                return new BooleanArg(booleanValue);
            case STRING:
                String stringValue = nameResolver.getString(value.stringValue);
                return new StringArg(stringValue);
            case CLASS:
                String type3 = qualifiedName(nameResolver, value.classId);
                int dimensions = value.arrayDimensionCount;
                // A dimension count of 0 gives a plain class reference. Any other count, for
                // example 2, gives an ArrayClassArg that carries the element class name and that
                // count.
                return dimensions == 0 ? new ClassArg(type3) : new ArrayClassArg(type3, dimensions);
            case ENUM:
                String type4 = qualifiedName(nameResolver, value.classId);
                String entryName = nameResolver.getString(value.enumValueId);
                return new EnumArg(type4, entryName);
            case ANNOTATION:
                AnnotationInfo annotation = annotationFromProto(value.annotation, nameResolver);
                return new AnnotationArg(annotation);
            case ARRAY:
                Iterable elements = (Iterable) value.arrayElements;
                ArrayList destination = new ArrayList<>();
                // Each element is decoded with the same NameTable. Null results are left out, so
                // the resulting array can have fewer items than the proto list.
                for (ValueProto element : (Iterable<ValueProto>) elements) {
                    ConstantArg item = constantValue(element, nameResolver);
                    if (item != null) {
                        destination.add(item);
                    }
                }
                return new ArrayArg(destination);
            default:
                // Reached only for a ValueType constant that none of the cases above handles.
                throw new NoWhenBranchMatchedException();
        }
    }
}
