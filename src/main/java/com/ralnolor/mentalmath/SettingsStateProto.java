/*
 * Defines a protocol buffer message with twenty-one scalar fields: ten booleans, nine floats (a
 * limit plus min/max pairs for plus, minus, multiply and divide) and two enum fields, each backed
 * by a nested enum. Bytes enter through PARSER, which runs Builder.mergeFrom(CodedInputStream) to
 * fill builder fields and set matching bits in bitField0_, then buildPartial copies only the
 * flagged fields into a new message. The message itself has only getters. It serializes through
 * writeTo and getSerializedSize, which skip default values and emit fields in ascending
 * field-number order. Enum fields are kept as raw ints, so wire numbers this code does not know
 * survive a parse/serialize round trip, and size, hash and initialization results are memoized on
 * the message.
 */
package com.ralnolor.mentalmath;

/**
 * Protobuf type {@code SettingsStateProto}
 */
public final class SettingsStateProto extends
        com.google.protobuf.GeneratedMessageV3 implements
        SettingsStateProtoOrBuilder {
    // @@protoc_insertion_point(message_implements:SettingsStateProto)
    private static final long serialVersionUID = 0L;

    // Use SettingsStateProto.newBuilder() to construct.
    private SettingsStateProto(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // The superclass constructor receives the builder; the declared fields keep their
        // initializer defaults here and are filled in afterwards by Builder.buildPartial0, only
        // for fields whose bit is set.
        super(builder);
    }

    /**
     * Builds the all-default message used as DEFAULT_INSTANCE and by newInstance; zero for both
     * enum fields means SYSTEM and OFF, the values writeTo treats as absent.
     */
    private SettingsStateProto() {
        themeMode_ = 0;
        notificationMode_ = 0;
    }

    /**
     * Returns a fresh message with every field at its default, the same contents as
     * DEFAULT_INSTANCE but a distinct object, so identity checks against DEFAULT_INSTANCE in
     * toBuilder and mergeFrom do not match it.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new SettingsStateProto();
    }

    /**
     * The message descriptor is owned by the Settings class; both nested enums look up their own
     * descriptors through this one by position in its enum-type list.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return Settings.internal_static_SettingsStateProto_descriptor;
    }

    /**
     * Binds reflective accessors for this class and its Builder on first use; the table finds
     * getters and setters by the camel-cased field names, so renaming a getIsX/setIsX method
     * breaks reflection-based calls such as setField.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Settings.internal_static_SettingsStateProto_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SettingsStateProto.class, SettingsStateProto.Builder.class);
    }

    /**
     * Protobuf enum {@code SettingsStateProto.ThemeMode}
     */
    public enum ThemeMode
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>SYSTEM = 0;</code>
         */
        SYSTEM(0),
        /**
         * <code>LIGHT = 1;</code>
         */
        LIGHT(1),
        /**
         * <code>DARK = 2;</code>
         */
        DARK(2),
        /**
         * Placeholder for wire numbers this enum does not list; forNumber never returns it, but
         * getThemeMode maps a null lookup to it, and it has no descriptor and no number of its
         * own.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>SYSTEM = 0;</code>
         */
        public static final int SYSTEM_VALUE = 0;
        /**
         * <code>LIGHT = 1;</code>
         */
        public static final int LIGHT_VALUE = 1;
        /**
         * <code>DARK = 2;</code>
         */
        public static final int DARK_VALUE = 2;


        /**
         * Throws instead of returning -1 so that UNRECOGNIZED can never be written back as a
         * value; this is also why setThemeMode(UNRECOGNIZED) fails, since it calls getNumber.
         */
        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ThemeMode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ThemeMode forNumber(int value) {
            // Maps wire numbers 0, 1 and 2 to their constants and anything else, for example 3 or
            // -1, to null; callers in this file turn that null into UNRECOGNIZED rather than
            // storing it.
            switch (value) {
                case 0:
                    return SYSTEM;
                case 1:
                    return LIGHT;
                case 2:
                    return DARK;
                default:
                    return null;
            }
        }

        /**
         * Exposes the number-to-constant lookup that the protobuf runtime uses when it resolves
         * enum values without going through descriptors.
         */
        public static com.google.protobuf.Internal.EnumLiteMap<ThemeMode>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Shares forNumber's behaviour exactly, including returning null for numbers outside 0..2.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                ThemeMode> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ThemeMode>() {
                    @Override
                    public ThemeMode findValueByNumber(int number) {
                        return ThemeMode.forNumber(number);
                    }
                };

        @Override
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // Uses ordinal() as an index into the descriptor's value list, which only works while
            // the Java declaration order SYSTEM, LIGHT, DARK matches the schema order; for example
            // DARK has ordinal 2 and picks the third descriptor value.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Index 0 is the first enum type declared inside the message; NotificationMode uses
            // index 1, so reordering the enum declarations in the schema changes which descriptor
            // each enum receives.
            return SettingsStateProto.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Caches values() once because each values() call allocates a new array; the array also
         * contains UNRECOGNIZED as its last element.
         */
        private static final ThemeMode[] VALUES = values();

        public static ThemeMode valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Compares descriptors by identity, so a value descriptor belonging to any other enum
            // type, even one with the same names, is rejected.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // An index of -1 stands for a value outside the schema; any other index selects the
            // constant with that ordinal, for example index 1 gives LIGHT.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        /**
         * Stores the wire number returned by getNumber; UNRECOGNIZED stores -1, which getNumber
         * refuses to expose.
         */
        ThemeMode(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:SettingsStateProto.ThemeMode)
    }

    /**
     * Protobuf enum {@code SettingsStateProto.NotificationMode}
     */
    public enum NotificationMode
            implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>OFF = 0;</code>
         */
        OFF(0),
        /**
         * <code>DAILY = 1;</code>
         */
        DAILY(1),
        /**
         * <code>THREEDAILY = 2;</code>
         */
        THREEDAILY(2),
        /**
         * <code>WEEKLY = 3;</code>
         */
        WEEKLY(3),
        /**
         * Placeholder for wire numbers not listed above, returned by getNotificationMode when
         * forNumber finds nothing; like ThemeMode.UNRECOGNIZED it has no number and no descriptor.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>OFF = 0;</code>
         */
        public static final int OFF_VALUE = 0;
        /**
         * <code>DAILY = 1;</code>
         */
        public static final int DAILY_VALUE = 1;
        /**
         * <code>THREEDAILY = 2;</code>
         */
        public static final int THREEDAILY_VALUE = 2;
        /**
         * <code>WEEKLY = 3;</code>
         */
        public static final int WEEKLY_VALUE = 3;


        @Override
        public final int getNumber() {
            // Throws for UNRECOGNIZED, so setNotificationMode cannot be given that placeholder as
            // a real value.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static NotificationMode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static NotificationMode forNumber(int value) {
            // Accepts only 0 through 3; for example 4 returns null, which getNotificationMode
            // converts to UNRECOGNIZED.
            switch (value) {
                case 0:
                    return OFF;
                case 1:
                    return DAILY;
                case 2:
                    return THREEDAILY;
                case 3:
                    return WEEKLY;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<NotificationMode>
        internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Delegates to forNumber, so lookups of unknown numbers yield null here as well.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<
                NotificationMode> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<NotificationMode>() {
                    @Override
                    public NotificationMode findValueByNumber(int number) {
                        return NotificationMode.forNumber(number);
                    }
                };

        @Override
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // Indexes the descriptor values by ordinal, relying on OFF, DAILY, THREEDAILY, WEEKLY
            // being declared in the same order as in the schema; WEEKLY, ordinal 3, maps to the
            // fourth entry.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
        getDescriptor() {
            // Second enum type of the message descriptor; this position must match the schema,
            // with ThemeMode at 0.
            return SettingsStateProto.getDescriptor().getEnumTypes().get(1);
        }

        /**
         * Cached copy of values() read by valueOf(EnumValueDescriptor).
         */
        private static final NotificationMode[] VALUES = values();

        public static NotificationMode valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 marks a value unknown to the schema; otherwise the index equals the ordinal
            // of the matching constant.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        NotificationMode(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:SettingsStateProto.NotificationMode)
    }

    /**
     * Field-number constants are mixed into hashCode and match the numbers in the wire tags; for
     * example field 1 with varint type gives tag 1<<3|0 = 8, the case handled in
     * Builder.mergeFrom.
     */
    public static final int IS_MODE_ENABLED_FIELD_NUMBER = 1;
    /**
     * Message-side fields hold their defaults (false, 0F, 0) until Builder.buildPartial0
     * overwrites the ones the builder flagged; nothing else in this class assigns them after
     * construction.
     */
    private boolean isModeEnabled_ = false;

    /**
     * <code>bool is_mode_enabled = 1;</code>
     *
     * @return The isModeEnabled.
     */
    @Override
    public boolean getIsModeEnabled() {
        return isModeEnabled_;
    }

    public static final int LIMIT_FIELD_NUMBER = 2;
    /**
     * A limit of exactly 0.0f is indistinguishable from unset: writeTo skips it and
     * getSerializedSize counts nothing for it.
     */
    private float limit_ = 0F;

    /**
     * <code>float limit = 2;</code>
     *
     * @return The limit.
     */
    @Override
    public float getLimit() {
        return limit_;
    }

    public static final int PLUS_MIN_FIELD_NUMBER = 3;
    /**
     * Each operation has a min and a max float stored as independent fields; nothing in this class
     * checks that min is below max or that either is finite.
     */
    private float plusMin_ = 0F;

    /**
     * <code>float plus_min = 3;</code>
     *
     * @return The plusMin.
     */
    @Override
    public float getPlusMin() {
        return plusMin_;
    }

    public static final int PLUS_MAX_FIELD_NUMBER = 4;
    private float plusMax_ = 0F;

    /**
     * <code>float plus_max = 4;</code>
     *
     * @return The plusMax.
     */
    @Override
    public float getPlusMax() {
        return plusMax_;
    }

    public static final int MINUS_MIN_FIELD_NUMBER = 5;
    private float minusMin_ = 0F;

    /**
     * <code>float minus_min = 5;</code>
     *
     * @return The minusMin.
     */
    @Override
    public float getMinusMin() {
        return minusMin_;
    }

    public static final int MINUS_MAX_FIELD_NUMBER = 6;
    private float minusMax_ = 0F;

    /**
     * <code>float minus_max = 6;</code>
     *
     * @return The minusMax.
     */
    @Override
    public float getMinusMax() {
        return minusMax_;
    }

    public static final int MULTIPLY_MIN_FIELD_NUMBER = 7;
    private float multiplyMin_ = 0F;

    /**
     * <code>float multiply_min = 7;</code>
     *
     * @return The multiplyMin.
     */
    @Override
    public float getMultiplyMin() {
        return multiplyMin_;
    }

    public static final int MULTIPLY_MAX_FIELD_NUMBER = 8;
    private float multiplyMax_ = 0F;

    /**
     * <code>float multiply_max = 8;</code>
     *
     * @return The multiplyMax.
     */
    @Override
    public float getMultiplyMax() {
        return multiplyMax_;
    }

    public static final int DIVIDE_MIN_FIELD_NUMBER = 9;
    private float divideMin_ = 0F;

    /**
     * <code>float divide_min = 9;</code>
     *
     * @return The divideMin.
     */
    @Override
    public float getDivideMin() {
        return divideMin_;
    }

    public static final int DIVIDE_MAX_FIELD_NUMBER = 10;
    private float divideMax_ = 0F;

    /**
     * <code>float divide_max = 10;</code>
     *
     * @return The divideMax.
     */
    @Override
    public float getDivideMax() {
        return divideMax_;
    }

    public static final int IS_PLUS_ENABLED_FIELD_NUMBER = 11;
    /**
     * The four per-operation switches are plain booleans with no rule linking them to each other
     * or to the min/max pairs.
     */
    private boolean isPlusEnabled_ = false;

    /**
     * <code>bool is_plus_enabled = 11;</code>
     *
     * @return The isPlusEnabled.
     */
    @Override
    public boolean getIsPlusEnabled() {
        return isPlusEnabled_;
    }

    public static final int IS_MINUS_ENABLED_FIELD_NUMBER = 12;
    private boolean isMinusEnabled_ = false;

    /**
     * <code>bool is_minus_enabled = 12;</code>
     *
     * @return The isMinusEnabled.
     */
    @Override
    public boolean getIsMinusEnabled() {
        return isMinusEnabled_;
    }

    public static final int IS_MULTIPLY_ENABLED_FIELD_NUMBER = 13;
    private boolean isMultiplyEnabled_ = false;

    /**
     * <code>bool is_multiply_enabled = 13;</code>
     *
     * @return The isMultiplyEnabled.
     */
    @Override
    public boolean getIsMultiplyEnabled() {
        return isMultiplyEnabled_;
    }

    public static final int IS_DIVIDE_ENABLED_FIELD_NUMBER = 14;
    private boolean isDivideEnabled_ = false;

    /**
     * <code>bool is_divide_enabled = 14;</code>
     *
     * @return The isDivideEnabled.
     */
    @Override
    public boolean getIsDivideEnabled() {
        return isDivideEnabled_;
    }

    public static final int IS_SHEET_OPEN_FIELD_NUMBER = 15;
    /**
     * Like every boolean here, false is the proto default and is never written to the wire.
     */
    private boolean isSheetOpen_ = false;

    /**
     * <code>bool is_sheet_open = 15;</code>
     *
     * @return The isSheetOpen.
     */
    @Override
    public boolean getIsSheetOpen() {
        return isSheetOpen_;
    }

    public static final int THEME_MODE_FIELD_NUMBER = 16;
    /**
     * Stored as the raw wire int rather than as a ThemeMode so that a number this code does not
     * know, for example 7, is kept and written back unchanged.
     */
    private int themeMode_ = 0;

    /**
     * <pre>
     * themes
     * </pre>
     *
     * <code>.SettingsStateProto.ThemeMode theme_mode = 16;</code>
     *
     * @return The enum numeric value on the wire for themeMode.
     */
    @Override
    public int getThemeModeValue() {
        return themeMode_;
    }

    /**
     * <pre>
     * themes
     * </pre>
     *
     * <code>.SettingsStateProto.ThemeMode theme_mode = 16;</code>
     *
     * @return The themeMode.
     */
    @Override
    public ThemeMode getThemeMode() {
        // Converts the raw int through forNumber; for a stored 7 this returns UNRECOGNIZED while
        // getThemeModeValue still returns 7.
        @SuppressWarnings("deprecation")
        ThemeMode result = ThemeMode.forNumber(themeMode_);
        return result == null ? ThemeMode.UNRECOGNIZED : result;
    }

    public static final int IS_NUMPAD_DEFAULT_FIELD_NUMBER = 17;
    /**
     * No initializer, so Java's default false applies, which is the same value the initialized
     * boolean fields use.
     */
    private boolean isNumpadDefault_;

    /**
     * <code>bool is_numpad_default = 17;</code>
     *
     * @return The isNumpadDefault.
     */
    @Override
    public boolean getIsNumpadDefault() {
        return isNumpadDefault_;
    }

    public static final int IS_RIGHT_TO_LEFT_DEFAULT_FIELD_NUMBER = 18;
    private boolean isRightToLeftDefault_;

    /**
     * <code>bool is_right_to_left_default = 18;</code>
     *
     * @return The isRightToLeftDefault.
     */
    @Override
    public boolean getIsRightToLeftDefault() {
        return isRightToLeftDefault_;
    }

    public static final int NOTIFICATION_MODE_FIELD_NUMBER = 19;
    /**
     * Raw wire int for the notification enum; 0 is OFF and is skipped on serialization.
     */
    private int notificationMode_ = 0;

    /**
     * <pre>
     * notifications
     * </pre>
     *
     * <code>.SettingsStateProto.NotificationMode notification_mode = 19;</code>
     *
     * @return The enum numeric value on the wire for notificationMode.
     */
    @Override
    public int getNotificationModeValue() {
        return notificationMode_;
    }

    /**
     * <pre>
     * notifications
     * </pre>
     *
     * <code>.SettingsStateProto.NotificationMode notification_mode = 19;</code>
     *
     * @return The notificationMode.
     */
    @Override
    public NotificationMode getNotificationMode() {
        // Maps the stored int to a constant, returning UNRECOGNIZED for numbers outside 0..3, for
        // example 9, without changing the stored value.
        @SuppressWarnings("deprecation")
        NotificationMode result = NotificationMode.forNumber(notificationMode_);
        return result == null ? NotificationMode.UNRECOGNIZED : result;
    }

    public static final int IS_SOUND_ENABLED_FIELD_NUMBER = 20;
    private boolean isSoundEnabled_;

    /**
     * <code>bool is_sound_enabled = 20;</code>
     *
     * @return The isSoundEnabled.
     */
    @Override
    public boolean getIsSoundEnabled() {
        return isSoundEnabled_;
    }

    public static final int IS_VERTICAL_FORM_DEFAULT_FIELD_NUMBER = 21;
    private boolean isVerticalFormDefault_;

    /**
     * <code>bool is_vertical_form_default = 21;</code>
     *
     * @return The isVerticalFormDefault.
     */
    @Override
    public boolean getIsVerticalFormDefault() {
        return isVerticalFormDefault_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means known to be initialized.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * The message has no required fields, so the first call stores 1 and returns true and later
     * calls return from the cache; build and the parser therefore never reject a message on
     * initialization grounds.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes each field only when it differs from its default, in ascending field-number order,
     * then appends unknown fields; any change to a condition here must be mirrored in
     * getSerializedSize, because callers size their buffers from it.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        if (isModeEnabled_ != false) {
            output.writeBool(1, isModeEnabled_);
        }
        // Compares raw bits rather than using != 0F: positive zero has bits 0 and is skipped, but
        // -0.0f has bits 0x80000000 and is written, so a negative zero survives a round trip.
        if (java.lang.Float.floatToRawIntBits(limit_) != 0) {
            output.writeFloat(2, limit_);
        }
        if (java.lang.Float.floatToRawIntBits(plusMin_) != 0) {
            output.writeFloat(3, plusMin_);
        }
        if (java.lang.Float.floatToRawIntBits(plusMax_) != 0) {
            output.writeFloat(4, plusMax_);
        }
        if (java.lang.Float.floatToRawIntBits(minusMin_) != 0) {
            output.writeFloat(5, minusMin_);
        }
        if (java.lang.Float.floatToRawIntBits(minusMax_) != 0) {
            output.writeFloat(6, minusMax_);
        }
        if (java.lang.Float.floatToRawIntBits(multiplyMin_) != 0) {
            output.writeFloat(7, multiplyMin_);
        }
        if (java.lang.Float.floatToRawIntBits(multiplyMax_) != 0) {
            output.writeFloat(8, multiplyMax_);
        }
        if (java.lang.Float.floatToRawIntBits(divideMin_) != 0) {
            output.writeFloat(9, divideMin_);
        }
        if (java.lang.Float.floatToRawIntBits(divideMax_) != 0) {
            output.writeFloat(10, divideMax_);
        }
        if (isPlusEnabled_ != false) {
            output.writeBool(11, isPlusEnabled_);
        }
        if (isMinusEnabled_ != false) {
            output.writeBool(12, isMinusEnabled_);
        }
        if (isMultiplyEnabled_ != false) {
            output.writeBool(13, isMultiplyEnabled_);
        }
        if (isDivideEnabled_ != false) {
            output.writeBool(14, isDivideEnabled_);
        }
        if (isSheetOpen_ != false) {
            output.writeBool(15, isSheetOpen_);
        }
        // SYSTEM's number is 0, so this writes the field only for a non-zero raw value, including
        // unrecognized numbers.
        if (themeMode_ != ThemeMode.SYSTEM.getNumber()) {
            output.writeEnum(16, themeMode_);
        }
        if (isNumpadDefault_ != false) {
            output.writeBool(17, isNumpadDefault_);
        }
        if (isRightToLeftDefault_ != false) {
            output.writeBool(18, isRightToLeftDefault_);
        }
        // OFF's number is 0; any other stored int, known or not, is written.
        if (notificationMode_ != NotificationMode.OFF.getNumber()) {
            output.writeEnum(19, notificationMode_);
        }
        if (isSoundEnabled_ != false) {
            output.writeBool(20, isSoundEnabled_);
        }
        if (isVerticalFormDefault_ != false) {
            output.writeBool(21, isVerticalFormDefault_);
        }
        // Unknown fields from earlier parsing go last, so data this code does not understand is
        // carried forward rather than dropped.
        getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSize starts at -1; the first call computes the byte count and caches it. For example
     * isModeEnabled true plus limit 10f gives 2 bytes for the bool (1 tag byte, 1 value byte) plus
     * 5 for the float (1 tag byte, 4 value bytes), 7 in total.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (isModeEnabled_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(1, isModeEnabled_);
        }
        // A float field always costs its tag plus four fixed bytes; for field numbers 2 to 10 the
        // tag fits in one byte, so 5 bytes each.
        if (java.lang.Float.floatToRawIntBits(limit_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeFloatSize(2, limit_);
        }
        if (java.lang.Float.floatToRawIntBits(plusMin_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeFloatSize(3, plusMin_);
        }
        if (java.lang.Float.floatToRawIntBits(plusMax_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeFloatSize(4, plusMax_);
        }
        if (java.lang.Float.floatToRawIntBits(minusMin_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeFloatSize(5, minusMin_);
        }
        if (java.lang.Float.floatToRawIntBits(minusMax_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeFloatSize(6, minusMax_);
        }
        if (java.lang.Float.floatToRawIntBits(multiplyMin_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeFloatSize(7, multiplyMin_);
        }
        if (java.lang.Float.floatToRawIntBits(multiplyMax_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeFloatSize(8, multiplyMax_);
        }
        if (java.lang.Float.floatToRawIntBits(divideMin_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeFloatSize(9, divideMin_);
        }
        if (java.lang.Float.floatToRawIntBits(divideMax_) != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeFloatSize(10, divideMax_);
        }
        if (isPlusEnabled_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(11, isPlusEnabled_);
        }
        if (isMinusEnabled_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(12, isMinusEnabled_);
        }
        if (isMultiplyEnabled_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(13, isMultiplyEnabled_);
        }
        if (isDivideEnabled_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(14, isDivideEnabled_);
        }
        if (isSheetOpen_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(15, isSheetOpen_);
        }
        // From field 16 on, the tag is at least 16<<3 = 128 and needs two varint bytes, so DARK
        // (value 2) costs 3 bytes, and booleans 17 to 21 cost 3 bytes each instead of 2.
        if (themeMode_ != ThemeMode.SYSTEM.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(16, themeMode_);
        }
        if (isNumpadDefault_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(17, isNumpadDefault_);
        }
        if (isRightToLeftDefault_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(18, isRightToLeftDefault_);
        }
        if (notificationMode_ != NotificationMode.OFF.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(19, notificationMode_);
        }
        if (isSoundEnabled_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(20, isSoundEnabled_);
        }
        if (isVerticalFormDefault_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(21, isVerticalFormDefault_);
        }
        // Caching is sound because the fields are only assigned inside Builder.buildPartial0,
        // before the message is handed out, so the size cannot change later.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares every field plus the unknown fields; a non-SettingsStateProto argument is passed to
     * the superclass's equality check instead of returning false directly.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SettingsStateProto)) {
            return super.equals(obj);
        }
        SettingsStateProto other = (SettingsStateProto) obj;

        if (getIsModeEnabled()
                != other.getIsModeEnabled()) return false;
        // floatToIntBits collapses all NaNs to one pattern, so NaN equals NaN here, while 0.0f and
        // -0.0f have different bits and are unequal.
        if (java.lang.Float.floatToIntBits(getLimit())
                != java.lang.Float.floatToIntBits(
                other.getLimit())) return false;
        if (java.lang.Float.floatToIntBits(getPlusMin())
                != java.lang.Float.floatToIntBits(
                other.getPlusMin())) return false;
        if (java.lang.Float.floatToIntBits(getPlusMax())
                != java.lang.Float.floatToIntBits(
                other.getPlusMax())) return false;
        if (java.lang.Float.floatToIntBits(getMinusMin())
                != java.lang.Float.floatToIntBits(
                other.getMinusMin())) return false;
        if (java.lang.Float.floatToIntBits(getMinusMax())
                != java.lang.Float.floatToIntBits(
                other.getMinusMax())) return false;
        if (java.lang.Float.floatToIntBits(getMultiplyMin())
                != java.lang.Float.floatToIntBits(
                other.getMultiplyMin())) return false;
        if (java.lang.Float.floatToIntBits(getMultiplyMax())
                != java.lang.Float.floatToIntBits(
                other.getMultiplyMax())) return false;
        if (java.lang.Float.floatToIntBits(getDivideMin())
                != java.lang.Float.floatToIntBits(
                other.getDivideMin())) return false;
        if (java.lang.Float.floatToIntBits(getDivideMax())
                != java.lang.Float.floatToIntBits(
                other.getDivideMax())) return false;
        if (getIsPlusEnabled()
                != other.getIsPlusEnabled()) return false;
        if (getIsMinusEnabled()
                != other.getIsMinusEnabled()) return false;
        if (getIsMultiplyEnabled()
                != other.getIsMultiplyEnabled()) return false;
        if (getIsDivideEnabled()
                != other.getIsDivideEnabled()) return false;
        if (getIsSheetOpen()
                != other.getIsSheetOpen()) return false;
        // Enum fields compare as raw ints, so two messages both holding the unrecognized theme
        // number 7 are equal, but 7 and 8 are not, even though both read as UNRECOGNIZED.
        if (themeMode_ != other.themeMode_) return false;
        if (getIsNumpadDefault()
                != other.getIsNumpadDefault()) return false;
        if (getIsRightToLeftDefault()
                != other.getIsRightToLeftDefault()) return false;
        if (notificationMode_ != other.notificationMode_) return false;
        if (getIsSoundEnabled()
                != other.getIsSoundEnabled()) return false;
        if (getIsVerticalFormDefault()
                != other.getIsVerticalFormDefault()) return false;
        // Unknown fields count too, so two messages that differ only in data this code does not
        // understand are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    /**
     * 0 in memoizedHashCode means not yet computed; a hash that happens to come out as 0 is simply
     * recomputed on each call.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from the descriptor's hash, then for each field folds in its number (times 37)
        // and its value (times 53), letting int overflow wrap; the values hashed agree with what
        // equals compares, including floatToIntBits for floats.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + IS_MODE_ENABLED_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getIsModeEnabled());
        hash = (37 * hash) + LIMIT_FIELD_NUMBER;
        hash = (53 * hash) + java.lang.Float.floatToIntBits(
                getLimit());
        hash = (37 * hash) + PLUS_MIN_FIELD_NUMBER;
        hash = (53 * hash) + java.lang.Float.floatToIntBits(
                getPlusMin());
        hash = (37 * hash) + PLUS_MAX_FIELD_NUMBER;
        hash = (53 * hash) + java.lang.Float.floatToIntBits(
                getPlusMax());
        hash = (37 * hash) + MINUS_MIN_FIELD_NUMBER;
        hash = (53 * hash) + java.lang.Float.floatToIntBits(
                getMinusMin());
        hash = (37 * hash) + MINUS_MAX_FIELD_NUMBER;
        hash = (53 * hash) + java.lang.Float.floatToIntBits(
                getMinusMax());
        hash = (37 * hash) + MULTIPLY_MIN_FIELD_NUMBER;
        hash = (53 * hash) + java.lang.Float.floatToIntBits(
                getMultiplyMin());
        hash = (37 * hash) + MULTIPLY_MAX_FIELD_NUMBER;
        hash = (53 * hash) + java.lang.Float.floatToIntBits(
                getMultiplyMax());
        hash = (37 * hash) + DIVIDE_MIN_FIELD_NUMBER;
        hash = (53 * hash) + java.lang.Float.floatToIntBits(
                getDivideMin());
        hash = (37 * hash) + DIVIDE_MAX_FIELD_NUMBER;
        hash = (53 * hash) + java.lang.Float.floatToIntBits(
                getDivideMax());
        hash = (37 * hash) + IS_PLUS_ENABLED_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getIsPlusEnabled());
        hash = (37 * hash) + IS_MINUS_ENABLED_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getIsMinusEnabled());
        hash = (37 * hash) + IS_MULTIPLY_ENABLED_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getIsMultiplyEnabled());
        hash = (37 * hash) + IS_DIVIDE_ENABLED_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getIsDivideEnabled());
        hash = (37 * hash) + IS_SHEET_OPEN_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getIsSheetOpen());
        hash = (37 * hash) + THEME_MODE_FIELD_NUMBER;
        // Adds the raw enum int, matching equals, which compares themeMode_ directly.
        hash = (53 * hash) + themeMode_;
        hash = (37 * hash) + IS_NUMPAD_DEFAULT_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getIsNumpadDefault());
        hash = (37 * hash) + IS_RIGHT_TO_LEFT_DEFAULT_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getIsRightToLeftDefault());
        hash = (37 * hash) + NOTIFICATION_MODE_FIELD_NUMBER;
        hash = (53 * hash) + notificationMode_;
        hash = (37 * hash) + IS_SOUND_ENABLED_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getIsSoundEnabled());
        hash = (37 * hash) + IS_VERTICAL_FORM_DEFAULT_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getIsVerticalFormDefault());
        // Unknown fields are folded in last, consistent with equals comparing them.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands the input to PARSER; the ones without a registry rely on the
     * parser's default, and all of them throw InvalidProtocolBufferException on malformed bytes.
     */
    public static SettingsStateProto parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SettingsStateProto parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SettingsStateProto parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SettingsStateProto parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SettingsStateProto parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SettingsStateProto parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads read until the end of the stream and surface I/O failures as IOException
     * rather than wrapping them as protocol errors.
     */
    public static SettingsStateProto parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SettingsStateProto parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Delimited parsing first reads a varint length and then exactly that many bytes, so several
     * messages can be read in turn from one stream.
     */
    public static SettingsStateProto parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static SettingsStateProto parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SettingsStateProto parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SettingsStateProto parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * A fresh empty builder, identical to newBuilder().
     */
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the identity branch and returns a new empty Builder
        // without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SettingsStateProto prototype) {
        // Starts empty and merges the prototype, which copies only its non-default fields plus its
        // unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a bare Builder; any other message
        // is merged in, so only its non-default values end up flagged in bitField0_.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder nested under a parent builder; its onChanged calls notify that parent.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code SettingsStateProto}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:SettingsStateProto)
            SettingsStateProtoOrBuilder {
        /**
         * Same descriptor as SettingsStateProto.getDescriptor. The Builder mirrors each message
         * field and adds bitField0_, in which bit n-1 records that field n has been assigned since
         * the last clear.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return Settings.internal_static_SettingsStateProto_descriptor;
        }

        /**
         * Registers both classes with the shared accessor table, so reflective setField and
         * getField calls on a Builder reach the typed setters and getters below.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Settings.internal_static_SettingsStateProto_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SettingsStateProto.class, Builder.class);
        }

        // Construct using SettingsStateProto.newBuilder()
        private Builder() {

        }

        /**
         * Used by newBuilderForType(BuilderParent); the parent is told about later changes through
         * onChanged.
         */
        private Builder(
                BuilderParent parent) {
            super(parent);

        }

        /**
         * Resets every field to its proto default and clears all bits, so a following buildPartial
         * skips buildPartial0 entirely and returns an all-default message.
         */
        @Override
        public Builder clear() {
            super.clear();
            // Zeroing the bit mask is what makes the cleared values count as unset; without it
            // buildPartial0 would still copy the old flags.
            bitField0_ = 0;
            isModeEnabled_ = false;
            limit_ = 0F;
            plusMin_ = 0F;
            plusMax_ = 0F;
            minusMin_ = 0F;
            minusMax_ = 0F;
            multiplyMin_ = 0F;
            multiplyMax_ = 0F;
            divideMin_ = 0F;
            divideMax_ = 0F;
            isPlusEnabled_ = false;
            isMinusEnabled_ = false;
            isMultiplyEnabled_ = false;
            isDivideEnabled_ = false;
            isSheetOpen_ = false;
            themeMode_ = 0;
            isNumpadDefault_ = false;
            isRightToLeftDefault_ = false;
            notificationMode_ = 0;
            isSoundEnabled_ = false;
            isVerticalFormDefault_ = false;
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return Settings.internal_static_SettingsStateProto_descriptor;
        }

        @Override
        public SettingsStateProto getDefaultInstanceForType() {
            return SettingsStateProto.getDefaultInstance();
        }

        /**
         * isInitialized on this message always returns true, so build behaves like buildPartial
         * and does not throw here.
         */
        @Override
        public SettingsStateProto build() {
            SettingsStateProto result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Creates the message first and then copies the flagged fields into it, so unflagged
         * fields keep the constructor defaults.
         */
        @Override
        public SettingsStateProto buildPartial() {
            SettingsStateProto result = new SettingsStateProto(this);
            // With no bits set, every field is already at its default in the new message, so the
            // copy is skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Notifies the builder base class that a message was built from the current state.
            onBuilt();
            return result;
        }

        /**
         * Reads the mask once and copies each field whose bit is set; bit k corresponds to field
         * number k+1, for example 0x00000200 is bit 9 and field 10, divideMax.
         */
        private void buildPartial0(SettingsStateProto result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.isModeEnabled_ = isModeEnabled_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.limit_ = limit_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.plusMin_ = plusMin_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.plusMax_ = plusMax_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.minusMin_ = minusMin_;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.minusMax_ = minusMax_;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.multiplyMin_ = multiplyMin_;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.multiplyMax_ = multiplyMax_;
            }
            if (((from_bitField0_ & 0x00000100) != 0)) {
                result.divideMin_ = divideMin_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.divideMax_ = divideMax_;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.isPlusEnabled_ = isPlusEnabled_;
            }
            if (((from_bitField0_ & 0x00000800) != 0)) {
                result.isMinusEnabled_ = isMinusEnabled_;
            }
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.isMultiplyEnabled_ = isMultiplyEnabled_;
            }
            if (((from_bitField0_ & 0x00002000) != 0)) {
                result.isDivideEnabled_ = isDivideEnabled_;
            }
            if (((from_bitField0_ & 0x00004000) != 0)) {
                result.isSheetOpen_ = isSheetOpen_;
            }
            // 0x00008000 is 1<<15, the bit for field 16; the enum is copied as its raw int,
            // unknown numbers included.
            if (((from_bitField0_ & 0x00008000) != 0)) {
                result.themeMode_ = themeMode_;
            }
            if (((from_bitField0_ & 0x00010000) != 0)) {
                result.isNumpadDefault_ = isNumpadDefault_;
            }
            if (((from_bitField0_ & 0x00020000) != 0)) {
                result.isRightToLeftDefault_ = isRightToLeftDefault_;
            }
            if (((from_bitField0_ & 0x00040000) != 0)) {
                result.notificationMode_ = notificationMode_;
            }
            if (((from_bitField0_ & 0x00080000) != 0)) {
                result.isSoundEnabled_ = isSoundEnabled_;
            }
            if (((from_bitField0_ & 0x00100000) != 0)) {
                result.isVerticalFormDefault_ = isVerticalFormDefault_;
            }
        }

        /**
         * Delegates to the superclass copy; the override narrows the return type to Builder.
         */
        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * This and the following reflective overrides only narrow the return type to Builder so
         * calls can be chained; the superclass routes them through the field accessor table.
         */
        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Dispatches to the typed merge when the argument is this message type; any other Message
         * goes through the superclass's descriptor-driven merge.
         */
        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof SettingsStateProto) {
                return mergeFrom((SettingsStateProto) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Copies only fields whose value in other differs from its default, so merging can set but
         * never reset a field: if this builder has limit 5 and other has limit 0, limit stays 5.
         */
        public Builder mergeFrom(SettingsStateProto other) {
            // The default instance has no non-default fields and no unknown fields, so merging it
            // would change nothing.
            if (other == SettingsStateProto.getDefaultInstance()) return this;
            if (other.getIsModeEnabled() != false) {
                setIsModeEnabled(other.getIsModeEnabled());
            }
            // Uses a numeric comparison, unlike writeTo's raw-bit check: -0.0f equals 0F and is
            // not copied, while NaN is unequal to 0F and is copied.
            if (other.getLimit() != 0F) {
                setLimit(other.getLimit());
            }
            if (other.getPlusMin() != 0F) {
                setPlusMin(other.getPlusMin());
            }
            if (other.getPlusMax() != 0F) {
                setPlusMax(other.getPlusMax());
            }
            if (other.getMinusMin() != 0F) {
                setMinusMin(other.getMinusMin());
            }
            if (other.getMinusMax() != 0F) {
                setMinusMax(other.getMinusMax());
            }
            if (other.getMultiplyMin() != 0F) {
                setMultiplyMin(other.getMultiplyMin());
            }
            if (other.getMultiplyMax() != 0F) {
                setMultiplyMax(other.getMultiplyMax());
            }
            if (other.getDivideMin() != 0F) {
                setDivideMin(other.getDivideMin());
            }
            if (other.getDivideMax() != 0F) {
                setDivideMax(other.getDivideMax());
            }
            if (other.getIsPlusEnabled() != false) {
                setIsPlusEnabled(other.getIsPlusEnabled());
            }
            if (other.getIsMinusEnabled() != false) {
                setIsMinusEnabled(other.getIsMinusEnabled());
            }
            if (other.getIsMultiplyEnabled() != false) {
                setIsMultiplyEnabled(other.getIsMultiplyEnabled());
            }
            if (other.getIsDivideEnabled() != false) {
                setIsDivideEnabled(other.getIsDivideEnabled());
            }
            if (other.getIsSheetOpen() != false) {
                setIsSheetOpen(other.getIsSheetOpen());
            }
            // Reads the raw int directly, so an unknown theme number such as 7 is copied through
            // setThemeModeValue instead of being lost as UNRECOGNIZED.
            if (other.themeMode_ != 0) {
                setThemeModeValue(other.getThemeModeValue());
            }
            if (other.getIsNumpadDefault() != false) {
                setIsNumpadDefault(other.getIsNumpadDefault());
            }
            if (other.getIsRightToLeftDefault() != false) {
                setIsRightToLeftDefault(other.getIsRightToLeftDefault());
            }
            // Same raw-int rule for the notification enum: any non-zero stored number is copied.
            if (other.notificationMode_ != 0) {
                setNotificationModeValue(other.getNotificationModeValue());
            }
            if (other.getIsSoundEnabled() != false) {
                setIsSoundEnabled(other.getIsSoundEnabled());
            }
            if (other.getIsVerticalFormDefault() != false) {
                setIsVerticalFormDefault(other.getIsVerticalFormDefault());
            }
            // Unknown fields from other are merged into this builder's set, then a single
            // onChanged notifies any parent.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * No required fields exist, so a builder is always ready to build.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tag after tag until the end of input, storing each recognised field and setting
         * its bit; if a field appears more than once, the last value read wins. Unrecognised tags
         * are kept as unknown fields.
         */
        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A registry is required even though no field here uses extensions; it is passed on to
            // parseUnknownField.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 when the input is exhausted, which ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag = field number shifted left 3, OR wire type; 8 is field 1 with
                        // varint type 0, which is how booleans are encoded.
                        case 8: {
                            isModeEnabled_ = input.readBool();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        // 21 is (2<<3)|5: field 2 with wire type 5, the fixed 32-bit encoding that
                        // floats use; every float case below follows the same pattern, for example
                        // 85 = (10<<3)|5.
                        case 21: {
                            limit_ = input.readFloat();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 21
                        case 29: {
                            plusMin_ = input.readFloat();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 29
                        case 37: {
                            plusMax_ = input.readFloat();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 37
                        case 45: {
                            minusMin_ = input.readFloat();
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 45
                        case 53: {
                            minusMax_ = input.readFloat();
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 53
                        case 61: {
                            multiplyMin_ = input.readFloat();
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 61
                        case 69: {
                            multiplyMax_ = input.readFloat();
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 69
                        case 77: {
                            divideMin_ = input.readFloat();
                            bitField0_ |= 0x00000100;
                            break;
                        } // case 77
                        case 85: {
                            divideMax_ = input.readFloat();
                            bitField0_ |= 0x00000200;
                            break;
                        } // case 85
                        case 88: {
                            isPlusEnabled_ = input.readBool();
                            bitField0_ |= 0x00000400;
                            break;
                        } // case 88
                        case 96: {
                            isMinusEnabled_ = input.readBool();
                            bitField0_ |= 0x00000800;
                            break;
                        } // case 96
                        case 104: {
                            isMultiplyEnabled_ = input.readBool();
                            bitField0_ |= 0x00001000;
                            break;
                        } // case 104
                        case 112: {
                            isDivideEnabled_ = input.readBool();
                            bitField0_ |= 0x00002000;
                            break;
                        } // case 112
                        case 120: {
                            isSheetOpen_ = input.readBool();
                            bitField0_ |= 0x00004000;
                            break;
                        } // case 120
                        // 128 is 16<<3 with varint type 0; enums are varints, and readEnum returns
                        // the raw number without checking it against ThemeMode.
                        case 128: {
                            // Storing the raw int means an unknown value such as 7 is kept, so
                            // getThemeMode reports UNRECOGNIZED but writeTo later writes 7 back.
                            themeMode_ = input.readEnum();
                            bitField0_ |= 0x00008000;
                            break;
                        } // case 128
                        case 136: {
                            isNumpadDefault_ = input.readBool();
                            bitField0_ |= 0x00010000;
                            break;
                        } // case 136
                        case 144: {
                            isRightToLeftDefault_ = input.readBool();
                            bitField0_ |= 0x00020000;
                            break;
                        } // case 144
                        case 152: {
                            notificationMode_ = input.readEnum();
                            bitField0_ |= 0x00040000;
                            break;
                        } // case 152
                        case 160: {
                            isSoundEnabled_ = input.readBool();
                            bitField0_ |= 0x00080000;
                            break;
                        } // case 160
                        case 168: {
                            isVerticalFormDefault_ = input.readBool();
                            bitField0_ |= 0x00100000;
                            break;
                        } // case 168
                        // Any tag not listed, including a known field number arriving with a
                        // different wire type, is handed to the superclass, which stores it as an
                        // unknown field.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                // parseUnknownField returns false only for an end-group tag, which
                                // ends this message's portion of the input.
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Rethrows any underlying IOException in its original form rather than as a
                // protocol-buffer exception.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure, so a parent builder learns about fields already
                // applied before an error.
                onChanged();
            } // finally
            return this;
        }

        /**
         * One bit per field, 21 bits in use; set by setters and by parsing, cleared by the clear
         * methods and by clear().
         */
        private int bitField0_;

        private boolean isModeEnabled_;

        /**
         * <code>bool is_mode_enabled = 1;</code>
         *
         * @return The isModeEnabled.
         */
        @Override
        public boolean getIsModeEnabled() {
            return isModeEnabled_;
        }

        /**
         * <code>bool is_mode_enabled = 1;</code>
         *
         * @param value The isModeEnabled to set.
         * @return This builder for chaining.
         */
        public Builder setIsModeEnabled(boolean value) {

            // The bit is set even when the value equals the default, for example false;
            // buildPartial0 then copies false, which gives the same result as leaving it unset.
            isModeEnabled_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>bool is_mode_enabled = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsModeEnabled() {
            // Clears the bit and restores the default, so buildPartial leaves this field at false
            // in the next message.
            bitField0_ = (bitField0_ & ~0x00000001);
            isModeEnabled_ = false;
            onChanged();
            return this;
        }

        private float limit_;

        /**
         * <code>float limit = 2;</code>
         *
         * @return The limit.
         */
        @Override
        public float getLimit() {
            return limit_;
        }

        /**
         * <code>float limit = 2;</code>
         *
         * @param value The limit to set.
         * @return This builder for chaining.
         */
        public Builder setLimit(float value) {

            // No range or finiteness check: any float, including NaN or a negative value, is
            // stored as given.
            limit_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>float limit = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLimit() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // Resetting to positive zero means writeTo will skip the field in the next built
            // message.
            limit_ = 0F;
            onChanged();
            return this;
        }

        private float plusMin_;

        /**
         * <code>float plus_min = 3;</code>
         *
         * @return The plusMin.
         */
        @Override
        public float getPlusMin() {
            return plusMin_;
        }

        /**
         * <code>float plus_min = 3;</code>
         *
         * @param value The plusMin to set.
         * @return This builder for chaining.
         */
        public Builder setPlusMin(float value) {

            // Stored without comparison to plusMax; keeping the pair ordered is left to callers.
            plusMin_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>float plus_min = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPlusMin() {
            bitField0_ = (bitField0_ & ~0x00000004);
            plusMin_ = 0F;
            onChanged();
            return this;
        }

        private float plusMax_;

        /**
         * <code>float plus_max = 4;</code>
         *
         * @return The plusMax.
         */
        @Override
        public float getPlusMax() {
            return plusMax_;
        }

        /**
         * <code>float plus_max = 4;</code>
         *
         * @param value The plusMax to set.
         * @return This builder for chaining.
         */
        public Builder setPlusMax(float value) {

            plusMax_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>float plus_max = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPlusMax() {
            bitField0_ = (bitField0_ & ~0x00000008);
            plusMax_ = 0F;
            onChanged();
            return this;
        }

        private float minusMin_;

        /**
         * <code>float minus_min = 5;</code>
         *
         * @return The minusMin.
         */
        @Override
        public float getMinusMin() {
            return minusMin_;
        }

        /**
         * <code>float minus_min = 5;</code>
         *
         * @param value The minusMin to set.
         * @return This builder for chaining.
         */
        public Builder setMinusMin(float value) {

            // As with the other bounds, the setter stores the float as given and flags field 5.
            minusMin_ = value;
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>float minus_min = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMinusMin() {
            bitField0_ = (bitField0_ & ~0x00000010);
            minusMin_ = 0F;
            onChanged();
            return this;
        }

        private float minusMax_;

        /**
         * <code>float minus_max = 6;</code>
         *
         * @return The minusMax.
         */
        @Override
        public float getMinusMax() {
            return minusMax_;
        }

        /**
         * <code>float minus_max = 6;</code>
         *
         * @param value The minusMax to set.
         * @return This builder for chaining.
         */
        public Builder setMinusMax(float value) {

            minusMax_ = value;
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>float minus_max = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMinusMax() {
            bitField0_ = (bitField0_ & ~0x00000020);
            minusMax_ = 0F;
            onChanged();
            return this;
        }

        private float multiplyMin_;

        /**
         * <code>float multiply_min = 7;</code>
         *
         * @return The multiplyMin.
         */
        @Override
        public float getMultiplyMin() {
            return multiplyMin_;
        }

        /**
         * <code>float multiply_min = 7;</code>
         *
         * @param value The multiplyMin to set.
         * @return This builder for chaining.
         */
        public Builder setMultiplyMin(float value) {

            // Flags field 7 via bit 0x40; the value is kept exactly as passed.
            multiplyMin_ = value;
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>float multiply_min = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMultiplyMin() {
            bitField0_ = (bitField0_ & ~0x00000040);
            multiplyMin_ = 0F;
            onChanged();
            return this;
        }

        private float multiplyMax_;

        /**
         * <code>float multiply_max = 8;</code>
         *
         * @return The multiplyMax.
         */
        @Override
        public float getMultiplyMax() {
            return multiplyMax_;
        }

        /**
         * <code>float multiply_max = 8;</code>
         *
         * @param value The multiplyMax to set.
         * @return This builder for chaining.
         */
        public Builder setMultiplyMax(float value) {

            multiplyMax_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        /**
         * <code>float multiply_max = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMultiplyMax() {
            bitField0_ = (bitField0_ & ~0x00000080);
            multiplyMax_ = 0F;
            onChanged();
            return this;
        }

        private float divideMin_;

        /**
         * <code>float divide_min = 9;</code>
         *
         * @return The divideMin.
         */
        @Override
        public float getDivideMin() {
            return divideMin_;
        }

        /**
         * <code>float divide_min = 9;</code>
         *
         * @param value The divideMin to set.
         * @return This builder for chaining.
         */
        public Builder setDivideMin(float value) {

            // Flags field 9 via bit 0x100; no relation to divideMax is enforced.
            divideMin_ = value;
            bitField0_ |= 0x00000100;
            onChanged();
            return this;
        }

        /**
         * <code>float divide_min = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDivideMin() {
            bitField0_ = (bitField0_ & ~0x00000100);
            divideMin_ = 0F;
            onChanged();
            return this;
        }

        private float divideMax_;

        /**
         * <code>float divide_max = 10;</code>
         *
         * @return The divideMax.
         */
        @Override
        public float getDivideMax() {
            return divideMax_;
        }

        /**
         * <code>float divide_max = 10;</code>
         *
         * @param value The divideMax to set.
         * @return This builder for chaining.
         */
        public Builder setDivideMax(float value) {

            divideMax_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * <code>float divide_max = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDivideMax() {
            bitField0_ = (bitField0_ & ~0x00000200);
            divideMax_ = 0F;
            onChanged();
            return this;
        }

        private boolean isPlusEnabled_;

        /**
         * <code>bool is_plus_enabled = 11;</code>
         *
         * @return The isPlusEnabled.
         */
        @Override
        public boolean getIsPlusEnabled() {
            return isPlusEnabled_;
        }

        /**
         * <code>bool is_plus_enabled = 11;</code>
         *
         * @param value The isPlusEnabled to set.
         * @return This builder for chaining.
         */
        public Builder setIsPlusEnabled(boolean value) {

            // Sets bit 0x400 for field 11; the four operation switches are independent of each
            // other.
            isPlusEnabled_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * <code>bool is_plus_enabled = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsPlusEnabled() {
            bitField0_ = (bitField0_ & ~0x00000400);
            isPlusEnabled_ = false;
            onChanged();
            return this;
        }

        private boolean isMinusEnabled_;

        /**
         * <code>bool is_minus_enabled = 12;</code>
         *
         * @return The isMinusEnabled.
         */
        @Override
        public boolean getIsMinusEnabled() {
            return isMinusEnabled_;
        }

        /**
         * <code>bool is_minus_enabled = 12;</code>
         *
         * @param value The isMinusEnabled to set.
         * @return This builder for chaining.
         */
        public Builder setIsMinusEnabled(boolean value) {

            isMinusEnabled_ = value;
            bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        /**
         * <code>bool is_minus_enabled = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsMinusEnabled() {
            bitField0_ = (bitField0_ & ~0x00000800);
            isMinusEnabled_ = false;
            onChanged();
            return this;
        }

        private boolean isMultiplyEnabled_;

        /**
         * <code>bool is_multiply_enabled = 13;</code>
         *
         * @return The isMultiplyEnabled.
         */
        @Override
        public boolean getIsMultiplyEnabled() {
            return isMultiplyEnabled_;
        }

        /**
         * <code>bool is_multiply_enabled = 13;</code>
         *
         * @param value The isMultiplyEnabled to set.
         * @return This builder for chaining.
         */
        public Builder setIsMultiplyEnabled(boolean value) {

            isMultiplyEnabled_ = value;
            bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * <code>bool is_multiply_enabled = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsMultiplyEnabled() {
            bitField0_ = (bitField0_ & ~0x00001000);
            isMultiplyEnabled_ = false;
            onChanged();
            return this;
        }

        private boolean isDivideEnabled_;

        /**
         * <code>bool is_divide_enabled = 14;</code>
         *
         * @return The isDivideEnabled.
         */
        @Override
        public boolean getIsDivideEnabled() {
            return isDivideEnabled_;
        }

        /**
         * <code>bool is_divide_enabled = 14;</code>
         *
         * @param value The isDivideEnabled to set.
         * @return This builder for chaining.
         */
        public Builder setIsDivideEnabled(boolean value) {

            isDivideEnabled_ = value;
            bitField0_ |= 0x00002000;
            onChanged();
            return this;
        }

        /**
         * <code>bool is_divide_enabled = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsDivideEnabled() {
            bitField0_ = (bitField0_ & ~0x00002000);
            isDivideEnabled_ = false;
            onChanged();
            return this;
        }

        private boolean isSheetOpen_;

        /**
         * <code>bool is_sheet_open = 15;</code>
         *
         * @return The isSheetOpen.
         */
        @Override
        public boolean getIsSheetOpen() {
            return isSheetOpen_;
        }

        /**
         * <code>bool is_sheet_open = 15;</code>
         *
         * @param value The isSheetOpen to set.
         * @return This builder for chaining.
         */
        public Builder setIsSheetOpen(boolean value) {

            // Bit 0x4000 marks field 15; like every setter it also calls onChanged.
            isSheetOpen_ = value;
            bitField0_ |= 0x00004000;
            onChanged();
            return this;
        }

        /**
         * <code>bool is_sheet_open = 15;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsSheetOpen() {
            bitField0_ = (bitField0_ & ~0x00004000);
            isSheetOpen_ = false;
            onChanged();
            return this;
        }

        /**
         * Raw wire number of the theme; 0 is SYSTEM and also the cleared state.
         */
        private int themeMode_ = 0;

        /**
         * <pre>
         * themes
         * </pre>
         *
         * <code>.SettingsStateProto.ThemeMode theme_mode = 16;</code>
         *
         * @return The enum numeric value on the wire for themeMode.
         */
        @Override
        public int getThemeModeValue() {
            return themeMode_;
        }

        /**
         * <pre>
         * themes
         * </pre>
         *
         * <code>.SettingsStateProto.ThemeMode theme_mode = 16;</code>
         *
         * @param value The enum numeric value on the wire for themeMode to set.
         * @return This builder for chaining.
         */
        public Builder setThemeModeValue(int value) {
            // Accepts any int without validation; for example 5 is stored and serialized as is,
            // and getThemeMode then returns UNRECOGNIZED.
            themeMode_ = value;
            bitField0_ |= 0x00008000;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * themes
         * </pre>
         *
         * <code>.SettingsStateProto.ThemeMode theme_mode = 16;</code>
         *
         * @return The themeMode.
         */
        @Override
        public ThemeMode getThemeMode() {
            @SuppressWarnings("deprecation")
            ThemeMode result = ThemeMode.forNumber(themeMode_);
            return result == null ? ThemeMode.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * themes
         * </pre>
         *
         * <code>.SettingsStateProto.ThemeMode theme_mode = 16;</code>
         *
         * @param value The themeMode to set.
         * @return This builder for chaining.
         */
        public Builder setThemeMode(ThemeMode value) {
            // Rejects null with a NullPointerException; passing UNRECOGNIZED throws from
            // getNumber, because only listed constants carry a number.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00008000;
            themeMode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * themes
         * </pre>
         *
         * <code>.SettingsStateProto.ThemeMode theme_mode = 16;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearThemeMode() {
            // Returns the field to 0, SYSTEM, which writeTo then omits.
            bitField0_ = (bitField0_ & ~0x00008000);
            themeMode_ = 0;
            onChanged();
            return this;
        }

        private boolean isNumpadDefault_;

        /**
         * <code>bool is_numpad_default = 17;</code>
         *
         * @return The isNumpadDefault.
         */
        @Override
        public boolean getIsNumpadDefault() {
            return isNumpadDefault_;
        }

        /**
         * <code>bool is_numpad_default = 17;</code>
         *
         * @param value The isNumpadDefault to set.
         * @return This builder for chaining.
         */
        public Builder setIsNumpadDefault(boolean value) {

            // Bit 0x10000 marks field 17.
            isNumpadDefault_ = value;
            bitField0_ |= 0x00010000;
            onChanged();
            return this;
        }

        /**
         * <code>bool is_numpad_default = 17;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsNumpadDefault() {
            bitField0_ = (bitField0_ & ~0x00010000);
            isNumpadDefault_ = false;
            onChanged();
            return this;
        }

        private boolean isRightToLeftDefault_;

        /**
         * <code>bool is_right_to_left_default = 18;</code>
         *
         * @return The isRightToLeftDefault.
         */
        @Override
        public boolean getIsRightToLeftDefault() {
            return isRightToLeftDefault_;
        }

        /**
         * <code>bool is_right_to_left_default = 18;</code>
         *
         * @param value The isRightToLeftDefault to set.
         * @return This builder for chaining.
         */
        public Builder setIsRightToLeftDefault(boolean value) {

            isRightToLeftDefault_ = value;
            bitField0_ |= 0x00020000;
            onChanged();
            return this;
        }

        /**
         * <code>bool is_right_to_left_default = 18;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsRightToLeftDefault() {
            bitField0_ = (bitField0_ & ~0x00020000);
            isRightToLeftDefault_ = false;
            onChanged();
            return this;
        }

        /**
         * Raw wire number of the notification mode; 0 means OFF.
         */
        private int notificationMode_ = 0;

        /**
         * <pre>
         * notifications
         * </pre>
         *
         * <code>.SettingsStateProto.NotificationMode notification_mode = 19;</code>
         *
         * @return The enum numeric value on the wire for notificationMode.
         */
        @Override
        public int getNotificationModeValue() {
            return notificationMode_;
        }

        /**
         * <pre>
         * notifications
         * </pre>
         *
         * <code>.SettingsStateProto.NotificationMode notification_mode = 19;</code>
         *
         * @param value The enum numeric value on the wire for notificationMode to set.
         * @return This builder for chaining.
         */
        public Builder setNotificationModeValue(int value) {
            // Stores any int unchecked, so numbers outside 0..3 are kept and later read back as
            // UNRECOGNIZED.
            notificationMode_ = value;
            bitField0_ |= 0x00040000;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * notifications
         * </pre>
         *
         * <code>.SettingsStateProto.NotificationMode notification_mode = 19;</code>
         *
         * @return The notificationMode.
         */
        @Override
        public NotificationMode getNotificationMode() {
            @SuppressWarnings("deprecation")
            NotificationMode result = NotificationMode.forNumber(notificationMode_);
            return result == null ? NotificationMode.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * notifications
         * </pre>
         *
         * <code>.SettingsStateProto.NotificationMode notification_mode = 19;</code>
         *
         * @param value The notificationMode to set.
         * @return This builder for chaining.
         */
        public Builder setNotificationMode(NotificationMode value) {
            // Null is rejected up front, and UNRECOGNIZED fails inside getNumber, so only OFF,
            // DAILY, THREEDAILY or WEEKLY can be set through this method.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00040000;
            notificationMode_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * notifications
         * </pre>
         *
         * <code>.SettingsStateProto.NotificationMode notification_mode = 19;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearNotificationMode() {
            bitField0_ = (bitField0_ & ~0x00040000);
            // Back to 0, OFF, which serializes as absent.
            notificationMode_ = 0;
            onChanged();
            return this;
        }

        private boolean isSoundEnabled_;

        /**
         * <code>bool is_sound_enabled = 20;</code>
         *
         * @return The isSoundEnabled.
         */
        @Override
        public boolean getIsSoundEnabled() {
            return isSoundEnabled_;
        }

        /**
         * <code>bool is_sound_enabled = 20;</code>
         *
         * @param value The isSoundEnabled to set.
         * @return This builder for chaining.
         */
        public Builder setIsSoundEnabled(boolean value) {

            // Bit 0x80000 marks field 20.
            isSoundEnabled_ = value;
            bitField0_ |= 0x00080000;
            onChanged();
            return this;
        }

        /**
         * <code>bool is_sound_enabled = 20;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsSoundEnabled() {
            bitField0_ = (bitField0_ & ~0x00080000);
            isSoundEnabled_ = false;
            onChanged();
            return this;
        }

        private boolean isVerticalFormDefault_;

        /**
         * <code>bool is_vertical_form_default = 21;</code>
         *
         * @return The isVerticalFormDefault.
         */
        @Override
        public boolean getIsVerticalFormDefault() {
            return isVerticalFormDefault_;
        }

        /**
         * <code>bool is_vertical_form_default = 21;</code>
         *
         * @param value The isVerticalFormDefault to set.
         * @return This builder for chaining.
         */
        public Builder setIsVerticalFormDefault(boolean value) {

            // Bit 0x100000 is the highest bit in use, for field 21.
            isVerticalFormDefault_ = value;
            bitField0_ |= 0x00100000;
            onChanged();
            return this;
        }

        /**
         * <code>bool is_vertical_form_default = 21;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsVerticalFormDefault() {
            bitField0_ = (bitField0_ & ~0x00100000);
            isVerticalFormDefault_ = false;
            onChanged();
            return this;
        }

        /**
         * Both unknown-field overrides only narrow the return type to Builder; they are final so
         * subclasses cannot alter how unknown data is kept.
         */
        @Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:SettingsStateProto)
    }

    // @@protoc_insertion_point(class_scope:SettingsStateProto)
    private static final SettingsStateProto DEFAULT_INSTANCE;

    static {
        // Created once when the class loads; every field holds its default, and mergeFrom and
        // toBuilder compare against this exact object by identity.
        DEFAULT_INSTANCE = new SettingsStateProto();
    }

    /**
     * Returns the single shared all-default instance rather than a new object each time.
     */
    public static SettingsStateProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses by filling a fresh Builder and returning buildPartial, so the result is never checked
     * for initialization; with no required fields that makes no difference here.
     */
    private static final com.google.protobuf.Parser<SettingsStateProto>
            PARSER = new com.google.protobuf.AbstractParser<SettingsStateProto>() {
        @Override
        public SettingsStateProto parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Each parse starts from an empty builder, so no values carry over from a previous
            // parse.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches whatever had been parsed before the failure, so callers can inspect the
                // partial message from the exception.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // Converted to the parser's declared exception type, again carrying the partial
                // message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Any other I/O failure is wrapped the same way, so this method only throws
                // InvalidProtocolBufferException.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial, not build, because the parser API returns possibly partial messages
            // and leaves any check to the caller.
            return builder.buildPartial();
        }
    };

    /**
     * Static access to the same PARSER that every parseFrom overload uses.
     */
    public static com.google.protobuf.Parser<SettingsStateProto> parser() {
        return PARSER;
    }

    /**
     * Instance form of parser(), used by code that holds a message of this type.
     */
    @Override
    public com.google.protobuf.Parser<SettingsStateProto> getParserForType() {
        return PARSER;
    }

    /**
     * Same object as getDefaultInstance(), shared by every call.
     */
    @Override
    public SettingsStateProto getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
