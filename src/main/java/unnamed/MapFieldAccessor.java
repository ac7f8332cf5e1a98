/*
 * Field accessor for a single message field descriptor, whose behavior depends on a kind byte
 * fixed by the constructor used. Presence checks ask the message or builder whether the descriptor
 * is set. The map-value, set and clear paths raise IllegalArgumentException naming the runtime
 * class they received.
 */
package unnamed;

import java.util.ArrayList;

public final class MapFieldAccessor implements FieldAccessor, MapAccessor {
    /**
     * Set by the constructor: 0 for the descriptor-and-class form, 1 for the oneof form and 2 for
     * the descriptor-only form.
     */
    public final byte kind;
    public final FieldDescriptor descriptor;

    public MapFieldAccessor(MessageDescriptor messageDescriptor, int i) {
        this.kind = 1;
        // Uses the first field of the oneof at index i. An index past the oneof array, or a oneof
        // with no fields, throws before the object is built.
        this.descriptor = messageDescriptor.oneofs[i].fields[0];
    }

    @Override
    public final boolean hasField(Message message) {
        // Kind 0 refuses presence checks with UnsupportedOperationException; every other kind
        // reports whether the message has the descriptor set.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("hasField() is not supported for repeated fields.");
            default:
                return message.has(this.descriptor);
        }
    }

    @Override
    public final boolean builderHasField(MessageBuilder builder) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("hasField() is not supported for repeated fields.");
            default:
                return builder.has(this.descriptor);
        }
    }

    @Override
    public final void setField(MessageBuilder builder, Object obj) {
        int i = this.descriptor.container.enumTypes;
        throw new IllegalArgumentException("No map fields found in ".concat(builder.getClass().getName()));
    }

    @Override
    public final Builder newBuilder() {
        throw null;
    }

    @Override
    public final void clearField(MessageBuilder builder, Object obj) {
        int i = this.descriptor.container.enumTypes;
        throw new IllegalArgumentException("No map fields found in ".concat(builder.getClass().getName()));
    }

    @Override
    public final FieldDescriptor getFieldIfPresent(Message message) {
        // Returns the descriptor itself when the message has it set and null otherwise, so callers
        // can tell presence from the return value alone.
        FieldDescriptor fieldDescriptor = this.descriptor;
        if (message.has(fieldDescriptor)) {
            return fieldDescriptor;
        }
        return null;
    }

    @Override
    public final Builder newNestedBuilder(MessageBuilder builder) {
        // No kind gives a nested builder; every call throws.
        throw new UnsupportedOperationException("Nested builder not supported for map fields.");
    }

    @Override
    public final FieldDescriptor getFieldIfSet(MessageBuilder builder) {
        FieldDescriptor fieldDescriptor = this.descriptor;
        if (builder.has(fieldDescriptor)) {
            return fieldDescriptor;
        }
        return null;
    }

    @Override
    public final Object getMapValue(MessageBuilder builder) {
        new ArrayList();
        int i = this.descriptor.container.enumTypes;
        throw new IllegalArgumentException("No map fields found in ".concat(builder.getClass().getName()));
    }

    @Override
    public final Object getMapValueOf(Message message) {
        new ArrayList();
        rejectMapField(message);
        throw null;
    }

    public void rejectMapField(Message message) {
        int i = this.descriptor.container.enumTypes;
        throw new IllegalArgumentException("No map fields found in ".concat(message.getClass().getName()));
    }

    public MapFieldAccessor(FieldDescriptor fieldDescriptor, Class cls) {
        this.kind = 0;
        this.descriptor = fieldDescriptor;
        rejectMapField((Message) Message.invokeStatic(Message.getMethod(cls, "getDefaultInstance"), null));
        throw null;
    }

    public MapFieldAccessor(FieldDescriptor fieldDescriptor) {
        this.kind = 2;
        this.descriptor = fieldDescriptor;
    }
}
