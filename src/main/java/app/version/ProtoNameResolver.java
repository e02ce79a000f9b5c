/*
 * Resolves integer indexes against two protobuf tables, a string table and a qualified-name table.
 * getString reads the string table directly. getQualifiedName and b both go through
 * decodeQualifiedName, which follows each entry's parent index until it reaches -1. Along the way
 * it sorts segments into package and class lists and records whether any segment was LOCAL.
 * getQualifiedName joins packages with "/" and classes with ".", and puts a "/" between the two
 * parts.
 */
package app.version;

import java.util.LinkedList;
import java.util.List;

import kotlin.Triple;
import kotlin.collections.q_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$QualifiedNameTable;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$StringTable;

public final class ProtoNameResolver implements NameResolver {
    public final ProtoBuf$StringTable strings;
    public final ProtoBuf$QualifiedNameTable qualifiedNames;

    public String getString(int index) {
        String string = (String) this.strings.o.get(index);
        Intrinsics.d(string, "strings.getString(index)");
        return string;
    }

    public boolean b(int index) {
        // True when at least one segment in the parent chain has kind LOCAL.
        return (Boolean) decodeQualifiedName(index).p;
    }

    public String getQualifiedName(int index) {
        Triple<List<String>, List<String>, Boolean> names = this.decodeQualifiedName(index);
        List<String> packages = names.n;
        // Class segments joined with dots, so an outer class Map and an inner class Entry give
        // "Map.Entry".
        String className = q_2.z0(names.o, ".", null, null, 0, null, null, 62);
        // With no package segments the result is only the class part with no leading slash;
        // otherwise you get, for example, "kotlin/collections/Map.Entry".
        return packages.isEmpty() ? className : q_2.z0(packages, "/", null, null, 0, null, null, 62) + '/' + className;
    }

    // Walks the parent chain, collecting package and class segments from the innermost name outwards
    public final Triple<List<String>, List<String>, Boolean> decodeQualifiedName(int index) {
        LinkedList<String> packages = new LinkedList<>();
        LinkedList<String> classes = new LinkedList<>();
        int idx = index;
        boolean local = false;

        while(true) {
            // An index of -1 marks the end of the chain; the index passed in is never checked
            // against the table before use.
            if (idx == -1) {
                return new Triple<>(packages, classes, local);
            }

            // In each entry, p holds the parent index, q the string-table index of the segment's
            // text and r its kind.
            ProtoBuf$QualifiedNameTable.QualifiedName name = this.qualifiedNames.o.get(idx);
            ProtoBuf$StringTable stringTable = this.strings;
            int lastIndex = name.q;
            String str = (String) stringTable.o.get(lastIndex);
            ProtoBuf$QualifiedNameTable.QualifiedName.Kind kind = name.r;
            Intrinsics.c(kind);

            switch(kind) {
                case CLASS:
                    // Each new segment is inserted at the front because the walk moves outward,
                    // which leaves both lists ordered outermost first.
                    classes.addFirst(str);
                    break;
                case PACKAGE:
                    packages.addFirst(str);
                    break;
                case LOCAL:
                    classes.addFirst(str);
                    // A LOCAL segment counts as a class segment and also sets the flag.
                    local = true;
                    break;
                default:
                    // Kinds other than the three handled add nothing, but the walk still moves on
                    // to the parent.
                    break;
            }

            idx = name.p;
        }
    }

    public ProtoNameResolver(ProtoBuf$StringTable strings, ProtoBuf$QualifiedNameTable qualifiedNames) {
        this.strings = strings;
        this.qualifiedNames = qualifiedNames;
    }
}
