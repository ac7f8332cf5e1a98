/*
 * Message with two optional fields: a string written as field 2 and an int32 written as field 3,
 * with unknown fields written after them. Presence is tracked in bits, and the serialized size and
 * hash code are computed once and then cached. The string is held either as a String or as a
 * ByteSequence that is decoded when read. A default instance and a parser are built in the static
 * block, and builders start either empty or as a merged copy of an existing message.
 */
package unnamed;

import java.io.Serializable;

public final class ProtoSettings extends BaseMessage {
    public static final ProtoSettings DEFAULT_INSTANCE;
    public static final ProtoSettingsParser PARSER;
    /**
     * Presence bits: 1 means value is set and 2 means string_value is set; no other bits are read
     * here.
     */
    public int bits;
    /**
     * Holds either a String or a ByteSequence; being volatile, a String cached by one thread is
     * seen by other threads that read the field.
     */
    public volatile Serializable string_value;
    public int value;
    /**
     * Cached initialization result: -1 means not yet checked, 1 means initialized and 0 means not
     * initialized.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // No required fields are checked, so the first call settles the cache at 1.
        this.memoizedIsInitialized = 1;
        return true;
    }

    public final String getStringValue() {
        Object obj = this.string_value;
        if ((obj instanceof String)) {
            return (String) obj;
        }
        ByteSequence bytes = (ByteSequence) obj;
        String str = bytes.toUtf8String();
        // The decoded String replaces the bytes only when they are valid UTF-8; otherwise the raw
        // bytes stay, and every call decodes them again.
        if (bytes.isValidUtf8()) {
            this.string_value = str;
        }
        return str;
    }

    public final boolean hasStringValue() {
        return (this.bits & 2) != 0;
    }

    @Override
    public final void writeTo(MessageOutput output) {
        if ((this.bits & 2) != 0) {
            BaseMessage.writeStringField(output, 2, this.string_value);
        }
        if ((this.bits & 1) != 0) {
            output.writeInt32(3, this.value);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSize;
        // -1 marks the size as not yet computed; once it is stored, later changes to the fields
        // are not reflected in it.
        if (i != -1) {
            return i;
        }
        int v = 0;
        if ((this.bits & 2) != 0) {
            v = BaseMessage.computeStringFieldSize(2, this.string_value);
        }
        if ((this.bits & 1) != 0) {
            int computeInt32Size = MessageOutput.computeInt32Size(3, this.value);
            v += computeInt32Size;
        }
        int serializedSize = this.unknownFields.getSerializedSize() + v;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProtoSettings)) {
            return super.equals(obj);
        }
        ProtoSettings protoSettings = (ProtoSettings) obj;
        int i = this.bits;
        // Two messages are equal only when each field has the same presence in both and every
        // present field matches. Strings are compared in decoded form, so a String and a
        // ByteSequence with the same text match.
        if (((i & 1) != 0) != ((protoSettings.bits & 1) != 0) || (i & 1) != 0 && this.value != protoSettings.value || hasStringValue() != protoSettings.hasStringValue()) {
            return false;
        }
        if (!hasStringValue() || getStringValue().equals(protoSettings.getStringValue())) {
            return this.unknownFields.equals(protoSettings.unknownFields);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.memoizedHashCode;
        if (hashCode != 0) {
            return hashCode;
        }

        // Starts from the descriptor's hash plus 779, then for each present field mixes in its
        // field number before adding that field's own hash.
        int hash = DescriptorRegistry.protoSettingsDescriptor.hashCode() + 779;
        if ((this.bits & 1) != 0) {
            hash = HashHelper.mix(hash, 37, 3, 53) + this.value;
        }
        if (hasStringValue()) {
            hash = HashHelper.mix(hash, 37, 2, 53) + getStringValue().hashCode();
        }
        // A result of exactly 0 cannot be told apart from the unset cache, so it is recomputed on
        // every call.
        hashCode = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    static {
        MessageVersionCheck.validate("EditionDefault");
        ProtoSettings instance = new ProtoSettings();
        instance.value = 0;
        instance.string_value = "";
        instance.memoizedIsInitialized = -1;
        instance.value = 0;
        instance.string_value = "";
        DEFAULT_INSTANCE = instance;
        PARSER = new ProtoSettingsParser();
    }

    public ProtoSettings() {
    }

    public ProtoSettings(BaseBuilder builder) {
        super(builder);
    }

    @Override
    public final LiteMessage getDefaultLiteMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageBase getDefaultMessage() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final AccessorTable getFieldAccessorTable() {
        AccessorTable table = DescriptorRegistry.protoSettingsAccessors;
        table.initAccessors(ProtoSettings.class, ProtoSettingsBuilder.class);
        return table;
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        return DescriptorRegistry.protoSettingsDescriptor;
    }

    @Override
    public final MessageParser getParserForType() {
        return PARSER;
    }

    @Override
    public final MessageBuilderBase newBuilderWithParent(FieldBuilder parent) {
        ProtoSettingsBuilder builder = new ProtoSettingsBuilder(parent);
        builder.value = 0;
        builder.stringValue = "";
        return builder;
    }

    @Override
    public final MessageBuilderBase newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public final MessageBuilderBase toMessageBuilder() {
        return toBuilder();
    }

    @Override
    public final ProtoSettingsBuilder toBuilder() {
        // The default instance has no fields set, so a fresh builder is returned without any
        // merge.
        if (this == DEFAULT_INSTANCE) {
            return new ProtoSettingsBuilder();
        } else {
            ProtoSettingsBuilder builder = new ProtoSettingsBuilder();
            builder.mergeFromProtoSettings(this);
            return builder;
        }
    }

}
