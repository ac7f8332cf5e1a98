/*
 * Mutable builder for FeatureSetMessage with five optional fields: three enum numbers checked
 * against EditionValue and two string-or-bytes values. Each field has a bit in bitField that is
 * set when the field is assigned. buildPartial copies only the flagged fields into a new message
 * and sets the same bits there. Fields are filled either from another message through
 * mergeFromMessage or from encoded input through mergeFromStream, and the build and merge
 * overrides all route to these methods. Both merge paths call onChanged after changing state.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class FeatureSetBuilder extends ProtoMessageBuilder {
    /**
     * Presence bits: 1 introduced, 2 deprecated, 4 description, 8 stable, 16 label.
     */
    public int bitField;
    public int introduced;
    public int deprecated;
    /**
     * Holds either the initial "" String or whatever readBytes returned. It is declared
     * Serializable so both kinds fit.
     */
    public Serializable description;
    public int stable;
    public Serializable label;

    /**
     * Starts with zero enum numbers, empty strings and no presence bits set.
     */
    public FeatureSetBuilder() {
        this.introduced = 0;
        this.deprecated = 0;
        this.description = "";
        this.stable = 0;
        this.label = "";
    }

    @Override
    public final AccessorTable accessorTable() {
        // The shared accessor table is initialized against the message and builder classes before
        // it is returned.
        AccessorTable table = DescriptorTables.featureSetAccessorTable;
        table.ensureInitialized(FeatureSetMessage.class, FeatureSetBuilder.class);
        return table;
    }

    @Override
    public final FeatureSetMessage buildPartial() {
        int i;
        FeatureSetMessage message = new FeatureSetMessage(this);
        // The new message gets defaults first, so fields that are not flagged stay zero or empty
        // even though the constructor received this builder.
        message.introduced = 0;
        message.deprecated = 0;
        message.description = "";
        message.stable = 0;
        message.label = "";
        message.initializedState = -1;
        int i2 = this.bitField;
        // With no bits set, the copy is skipped and the message keeps its defaults and its own
        // bitField.
        if (i2 != 0) {
            if ((i2 & 1) != 0) {
                message.introduced = this.introduced;
                // i collects the bits actually copied. For example, bitField 5 copies introduced
                // and description and ORs 5 into the message's bitField.
                i = 1;
            } else {
                i = 0;
            }
            if ((i2 & 2) != 0) {
                message.deprecated = this.deprecated;
                i |= 2;
            }
            if ((i2 & 4) != 0) {
                message.description = this.description;
                i |= 4;
            }
            if ((i2 & 8) != 0) {
                message.stable = this.stable;
                i |= 8;
            }
            if ((i2 & 16) != 0) {
                message.label = this.label;
                i |= 16;
            }
            message.bitField |= i;
        }
        onBuilt();
        return message;
    }

    public final void mergeFromMessage(FeatureSetMessage other) {
        // Merging the shared default instance returns at once and skips even the unknown-field
        // merge.
        if (other == FeatureSetMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 1) != 0) {
            // An enum number that EditionValue does not recognize is stored as EDITION_UNKNOWN's
            // number rather than as the raw value. The deprecated and stable fields are handled
            // the same way.
            EditionValue edition = EditionValue.forNumber(other.introduced);
            if (edition == null) {
                edition = EditionValue.EDITION_UNKNOWN;
            }
            this.bitField |= 1;
            this.introduced = edition.number;
            onChanged();
        }
        if (other.hasDeprecated()) {
            EditionValue edition2 = EditionValue.forNumber(other.deprecated);
            if (edition2 == null) {
                edition2 = EditionValue.EDITION_UNKNOWN;
            }
            this.bitField |= 2;
            this.deprecated = edition2.number;
            onChanged();
        }
        if (other.hasDescription()) {
            // String and bytes fields are taken over as they are, without the enum check.
            this.description = other.description;
            this.bitField |= 4;
            onChanged();
        }
        if (other.hasStable()) {
            EditionValue edition3 = EditionValue.forNumber(other.stable);
            if (edition3 == null) {
                edition3 = EditionValue.EDITION_UNKNOWN;
            }
            this.bitField |= 8;
            this.stable = edition3.number;
            onChanged();
        }
        if (other.hasLabel()) {
            this.label = other.label;
            this.bitField |= 16;
            onChanged();
        }
        // Unknown fields of other are merged even when none of the known fields were set.
        mergeUnknownFields(other.unknownFields);
        onChanged();
    }

    public final void mergeFromStream(CodedInput input, ExtensionRegistry registry) {
        try {
            // registry is only checked for null; no extensions are read from it below.
            Objects.requireNonNull(registry);
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // keeps the catch clause below valid
                        if (false) {
                            throw (InvalidMessageException) null;
                        }
                        // Each tag is the field number times 8 plus the wire type: 8 is field 1
                        // varint, 16 is field 2, 26 is field 3 length-delimited, 32 is field 4 and
                        // 42 is field 5. Tag 0 ends the loop.
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                int value = input.readEnum();
                                // An enum number not found in EditionValue is kept as an unknown
                                // varint under its field number instead of being dropped, and the
                                // field's presence bit stays clear.
                                if (EditionValue.forNumber(value) == null) {
                                    mergeUnknownVarint(1, value);
                                } else {
                                    this.introduced = value;
                                    this.bitField |= 1;
                                }
                                continue;
                            }
                            if (tag == 16) {
                                int value3 = input.readEnum();
                                if (EditionValue.forNumber(value3) == null) {
                                    mergeUnknownVarint(2, value3);
                                } else {
                                    this.deprecated = value3;
                                    this.bitField |= 2;
                                }
                                continue;
                            }
                            if (tag == 26) {
                                this.description = input.readBytes();
                                this.bitField |= 4;
                                continue;
                            }
                            if (tag == 32) {
                                int value2 = input.readEnum();
                                if (EditionValue.forNumber(value2) == null) {
                                    mergeUnknownVarint(4, value2);
                                } else {
                                    this.stable = value2;
                                    this.bitField |= 8;
                                }
                                continue;
                            }
                            if (tag == 42) {
                                this.label = input.readBytes();
                                this.bitField |= 16;
                                continue;
                            }
                            // Any other tag goes to the unknown fields. If that call returns
                            // false, the loop ends just as it does for tag 0.
                            if (unknownFieldsBuilder().mergeFieldFrom(tag, input)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidMessageException e) {
                        // An InvalidMessageException is rethrown as whatever unwrapIOException
                        // returns.
                        throw e.unwrapIOException();
                    }
                } catch (Throwable th) {
                    // onChanged runs before the error propagates, because fields read before the
                    // failure remain set in this builder.
                    onChanged();
                    throw th;
                }
            }
            onChanged();
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked exceptions without declaring them, so callers receive
            // the original exception unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final ProtoMessage defaultInstance() {
        return FeatureSetMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final LiteMessage build() {
        FeatureSetMessage message = buildPartial();
        // build and buildChecked both throw if the message reports that it is uninitialized.
        // buildUnchecked returns the partial message as it is.
        if (message.isInitialized()) {
            return message;
        }
        throw AbstractBuilder.newUninitializedException(message);
    }

    @Override
    public final MessageDescriptor descriptor() {
        return DescriptorTables.featureSetDescriptor;
    }

    @Override
    public final LiteBuilder mergeFromInput(CodedInput input, ExtensionRegistry registry) {
        mergeFromStream(input, registry);
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // The builder always reports itself as initialized.
        return true;
    }

    @Override
    public final ProtoMessage buildChecked() {
        FeatureSetMessage message = buildPartial();
        if (message.isInitialized()) {
            return message;
        }
        throw AbstractBuilder.newUninitializedException(message);
    }

    @Override
    public final ProtoMessage buildUnchecked() {
        return buildPartial();
    }

    @Override
    public final AbstractBuilder mergeFrom(ProtoMessage other) {
        // A FeatureSetMessage is merged field by field. Any other message type goes to the
        // superclass's generic merge.
        if (other instanceof FeatureSetMessage) {
            mergeFromMessage((FeatureSetMessage) other);
            return this;
        }
        super.mergeFrom(other);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFromCoded(CodedInput input, ExtensionRegistry registry) {
        mergeFromStream(input, registry);
        return this;
    }

    @Override
    public final AbstractBuilder mergeFromOther(ProtoMessage other) {
        if (other instanceof FeatureSetMessage) {
            mergeFromMessage((FeatureSetMessage) other);
        } else {
            super.mergeFrom(other);
        }
        return this;
    }

    @Override
    public final void readFrom(CodedInput input, ExtensionRegistry registry) {
        mergeFromStream(input, registry);
    }

    /**
     * Builder attached to a parent Callback. Unlike the no-argument constructor, this one leaves
     * description and label null instead of "".
     */
    public FeatureSetBuilder(Callback parent) {
        super(parent);
    }

    /**
     * Throws the given throwable unchanged. The generic cast lets checked exceptions pass without
     * a throws clause, and the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
