/*
 * Builder for Settings messages with an optional string field 1 and an optional NestedSettings
 * field 2, tracking presence in bitField0. It fills its fields from an encoded stream or by
 * merging another Settings, and produces a Settings through buildPartial. build and buildMessage
 * also reject a result whose nested message is not initialized. The nested field is held either as
 * a plain value in nested or, once it must be edited in place, through nestedBuilder; creating
 * that builder clears nested, so the two never both hold the value.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class SettingsBuilder extends BaseBuilder {
    /**
     * Bit 1 marks stringValue as set and bit 2 marks the nested field as set.
     */
    public int bitField0;
    public NestedSettings nested;
    public FieldBuilder nestedBuilder;
    /**
     * Holds either a String or the bytes read from the stream, and is copied into the message as
     * it is.
     */
    public Serializable stringValue;

    public SettingsBuilder() {
        this.stringValue = "";
        int builderMode = BaseMessage.fieldBuilderMode;
    }

    @Override
    public final void readFrom(MessageInput input, ExtensionLookup extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
    }

    public final void mergeFromStream(MessageInput input, ExtensionLookup extensionRegistry) {
        try {
            // A null registry fails here with NullPointerException before any input is read.
            Objects.requireNonNull(extensionRegistry);
            int done = 0;
            while (done == 0) {
                try {
                    try {
                        if (false) {
                            throw (InvalidMessageException) null;
                        }
                        // Tag 0 ends the input. Other tags are the field number shifted left by
                        // three plus the wire type, so 10 is field 1 and 18 is field 2, both
                        // length-delimited.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // field 1: string value
                            if (tag == 10) {
                                this.stringValue = input.readBytes();
                                this.bitField0 |= 1;
                                continue;
                            }
                            // field 2: nested message, read through its field builder
                            if (tag == 18) {
                                FieldBuilder messageBuilder = this.nestedBuilder;
                                if (messageBuilder == null) {
                                    NestedSettings current;
                                    if (messageBuilder == null) {
                                        current = this.nested;
                                        if (current == null) {
                                            current = NestedSettings.DEFAULT_INSTANCE;
                                        }
                                    } else {
                                        current = (NestedSettings) messageBuilder.currentValue();
                                    }
                                    // The field builder starts from the current nested value, or
                                    // from the default instance if there is none, and is parented
                                    // to this builder; nested is then cleared.
                                    ParentLink parent = this.getParentForChildren();
                                    boolean clean = this.isClean;
                                    messageBuilder = this.nestedBuilder = new FieldBuilder(current, parent, clean);
                                    this.nested = null;
                                }
                                // Reading into the field builder's value builder merges the nested
                                // message into what is already there, so repeated occurrences of
                                // field 2 combine.
                                input.readMessage(messageBuilder.valueBuilder(), extensionRegistry);
                                this.bitField0 |= 2;
                                continue;
                            }
                            // Any other tag is kept as an unknown field; if mergeField returns
                            // false, the loop ends just as it does for tag 0.
                            if (this.unknownFieldsBuilder().mergeField(tag, input)) {
                                continue;
                            }
                        }
                        done = 1;
                    } catch (InvalidMessageException e) {
                        throw e.unwrapIOException();
                    }
                } catch (Throwable e) {
                    // onChanged runs even when parsing fails, since fields read before the failure
                    // stay in the builder.
                    this.onChanged();
                    throw e;
                }
            }
            this.onChanged();
        } catch (Throwable undeclared) {
            // rethrow passes any Throwable, checked or not, out of this method without declaring
            // it.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final MessageBuilderBase mergeFrom(MessageBase message) {
        if (message instanceof Settings) {
            this.mergeFromMessage((Settings) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final MessageBuilderBase mergeFromCoded(MessageInput input, ExtensionLookup extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final MessageBuilderBase mergeFromAny(MessageBase message) {
        if (message instanceof Settings) {
            this.mergeFromMessage((Settings) message);
        } else {
            super.mergeFrom(message);
        }
        return this;
    }

    @Override
    public final AccessorTable getBuilderAccessorTable() {
        AccessorTable table = DescriptorRegistry.settingsAccessors;
        table.initAccessors(Settings.class, SettingsBuilder.class);
        return table;
    }

    @Override
    public final MessageBase getDefaultMessage() {
        return Settings.DEFAULT_INSTANCE;
    }

    @Override
    public final LiteMessage build() {
        Settings message = buildPartial();
        boolean initialized = message.isInitialized();
        if (initialized) {
            return message;
        } else {
            throw MessageBuilderBase.uninitializedError(message);
        }
    }

    @Override
    public final MessageDescriptor getDescriptorForType() {
        return DescriptorRegistry.settingsDescriptor;
    }

    @Override
    public final LiteBuilder mergeFromLite(MessageInput input, ExtensionLookup extensionRegistry) {
        this.mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // Only a set nested field can fail the check; with bit 2 clear, the builder counts as
        // initialized.
        if ((this.bitField0 & 2) != 0) {
            FieldBuilder builder = this.nestedBuilder;
            NestedSettings current;
            if (builder == null) {
                current = this.nested;
                if (current == null) {
                    current = NestedSettings.DEFAULT_INSTANCE;
                }
            } else {
                current = (NestedSettings) builder.currentValue();
            }
            if (!current.isInitialized()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final MessageBase buildMessage() {
        Settings result = this.buildPartial();
        if (result.isInitialized()) {
            return result;
        }
        throw MessageBuilderBase.uninitializedError(result);
    }

    @Override
    public final MessageBase buildPartialMessage() {
        return this.buildPartial();
    }

    @Override
    public final Settings buildPartial() {
        Settings message = new Settings(this);
        // The string starts empty and is replaced below only when bit 1 is set.
        message.stringValue = "";
        message.memoizedIsInitialized = -1;
        int bits = this.bitField0;

        if (bits != 0) {
            int rightBits;
            if ((bits & 1) != 0) {
                message.stringValue = this.stringValue;
                rightBits = 1;
            } else {
                rightBits = 0;
            }

            if ((bits & 2) != 0) {
                FieldBuilder builder = this.nestedBuilder;
                message.nested = builder == null ? this.nested : (NestedSettings) builder.buildValue();
                rightBits |= 2;
            }
            // rightBits copies only the set bits. For example, bits 3 gives rightBits 3, and bits
            // 2 gives 2 with the string left empty.
            message.bitField0 |= rightBits;
        }

        this.onBuilt();
        return message;
    }

    public final void mergeFromMessage(Settings other) {
        // The default instance has nothing set, so merging it would change nothing; the method
        // returns before any onChanged call.
        if (other == Settings.DEFAULT_INSTANCE) {
            return;
        }
        // A set string in other replaces this one rather than being combined with it.
        if ((other.bitField0 & 1) != 0) {
            this.stringValue = other.stringValue;
            this.bitField0 |= 1;
            this.onChanged();
        }
        if (other.hasNested()) {
            NestedSettings mergeValue = other.getNested();
            FieldBuilder builderCache = this.nestedBuilder;
            if (builderCache == null) {
                int bits = this.bitField0;
                // An existing non-default nested value is merged field by field through a field
                // builder. If it is unset, null or the default instance, other's value simply
                // replaces it.
                if ((bits & 2) != 0) {
                    NestedSettings cur = this.nested;
                    if (cur != null) {
                        NestedSettings base = NestedSettings.DEFAULT_INSTANCE;
                        if (cur != base) {
                            // A non-default value is already set: merge into it through a field builder.
                            this.bitField0 = bits | 2;
                            this.onChanged();
                            FieldBuilder builder = this.nestedBuilder;
                            if (builder == null) {
                                if (builder == null) {
                                    NestedSettings existing = this.nested;
                                    if (existing != null) {
                                        base = existing;
                                    }
                                } else {
                                    base = (NestedSettings) builder.currentValue();
                                }
                                ParentLink parent = this.getParentForChildren();
                                boolean clean = this.isClean;
                                builder = this.nestedBuilder = new FieldBuilder(base, parent, clean);
                                this.nested = null;
                            }
                            ((NestedSettingsBuilder) builder.valueBuilder()).mergeFromNested(mergeValue);
                        } else {
                            this.nested = mergeValue;
                        }
                    } else {
                        this.nested = mergeValue;
                    }
                } else {
                    this.nested = mergeValue;
                }
            } else {
                // With a field builder already in place, merging is handed to it.
                builderCache.mergeValue(mergeValue);
            }
            if (this.nested != null) {
                this.bitField0 |= 2;
                this.onChanged();
            }
        }
        // Unknown fields from other are merged after the known ones.
        this.mergeUnknownFields(other.unknownFields);
        this.onChanged();
    }

    public SettingsBuilder(ParentHandle parent) {
        super(parent);
    }

    /**
     * The unchecked cast to T is erased, so the thrown object leaves unchanged while callers need
     * not declare checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
