/*
 * readHeader scans a class's declared annotations into an r90.d_2 reader, then builds a metadata
 * object from what was collected, or returns null. Each annotation is matched by its fully
 * qualified name to one of two visitors; failing that, its class id is looked up in the r90.d_2.j
 * kind table. rememberContent is separate. It calls composer.d0 with a fixed key, gets a content
 * object through Saveables.remember, fills its c field from composer.k, and finishes with
 * composer.q(false).
 */
package app.ui2;

import java.lang.annotation.Annotation;

public abstract class MetadataReader {
	public static a90.b_2 readHeader(Class<?> k){
		// Every reader field starts empty. c is a flag int, and bit 8 of it is tested below as the
		// second version argument.
		r90.d_2 headerReader = new r90.d_2();
		headerReader.a = null;
		headerReader.b = null;
		headerReader.c = 0;
		headerReader.d = null;
		headerReader.e = null;
		headerReader.f = null;
		headerReader.g = null;
		headerReader.h = null;
		Annotation[] annotations = k.getDeclaredAnnotations();
		for(Annotation annotation: annotations) {
			  Class<?> annotationType = ((f80.h_2) AnnotationTypes.kotlinClassOf(annotation)).a();
			  x90.b_2 classId = b90.c_2.a(annotationType);
			  q90.l visitor = null;
			  x90.c_2 annotationFqName = classId.a();
			  if (annotationFqName.equals(h90.w_2.a)) {
				  visitor = new jf.c_2(26, headerReader);
			  } else if (annotationFqName.equals(h90.w_2.o)) {
				  visitor = new jf.d_2(20, headerReader);
			  } else {

				  // Only the first annotation found in the kind table sets g, and none does when
				  // the static flag i is set.
				  if (!r90.d_2.i && headerReader.g == null) {
					  r90.a_2 kind = (r90.a_2) r90.d_2.j.get(classId);
					  if (kind != null) {
						  headerReader.g = kind;
						  visitor = new r7.c_2(headerReader);
					  }
				  }

			  }
			// Let the chosen visitor read the annotation's arguments.
			  if (visitor != null) {
				  BankListFieldCompanion.visitArguments(visitor, annotation, annotationType);
			  }
		}
		gg.a_2 metadata = null;
		u90.e_2 latestVersion = u90.e_2.g;
		// Without both a kind (g) and version data (a), no metadata is built and the method
		// returns null.
		if(headerReader.g != null && headerReader.a != null){
			u90.e_2 metadataVersion = new u90.e_2(headerReader.a, (headerReader.c & 8) != 0);
			boolean isCompatible = metadataVersion.b(latestVersion);
			// An incompatible version moves d into f and clears d, so the result carries that data
			// only under f.
			if (!isCompatible) {
				headerReader.f = headerReader.d;
				headerReader.d = null;
			}
			// skipErrors is true only for a compatible CLASS, FILE_FACADE or MULTIFILE_CLASS_PART
			// whose d is null, and that case leaves metadata null.
			Boolean skipErrors = isCompatible && ((headerReader.g == r90.a_2.CLASS || headerReader.g == r90.a_2.FILE_FACADE || headerReader.g == r90.a_2.MULTIFILE_CLASS_PART) &&
				(headerReader.d == null));
			if (!skipErrors) {
				if (headerReader.h != null) {
					// h is handed to w90.a_2.a only when metadata is about to be built.
					w90.a_2.a(headerReader.h);
				}
				metadata = new gg.a_2(headerReader.g,
						metadataVersion,
						headerReader.d,
						headerReader.f,
						headerReader.e,
						headerReader.b,
						headerReader.c);
			}
		}
		if(metadata == null)
			return null;
		return new a90.b_2(k,metadata);
	}

	public static final l2.g_2 rememberContent(c2.n_2 composer) {
		composer.d0(-796079677);
		l2.g_2 content = (l2.g_2) Saveables.remember(new Object[0], l2.g_2.e, l2.h_2.g,composer, 3072, 4);
		// c is set on every call, after remember returns, so a remembered object gets the current
		// composer value.
		content.c = (l2.j_2) composer.k(l2.l.a);
		composer.q(false);
		return content;
	}
}
