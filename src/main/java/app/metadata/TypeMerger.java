/*
 * Copies one protobuf type into a builder, merges the second over it, and builds the combined
 * result.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;

public final class TypeMerger {
    public static ProtoBuf$Type merge(ProtoBuf$Type $this$merge, ProtoBuf$Type other) {
        ProtoBuf$Type.Builder builder = ProtoBuf$Type.newBuilder($this$merge);
        builder.mergeFrom(other);
        return builder.l();
    }
}
