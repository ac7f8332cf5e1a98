/*
 * Holds the protobuf file descriptor for the settings schema and the reflection accessor table for
 * its message SettingsStateProto. Everything is built once in the static initializer, so
 * getDescriptor and the two package-private fields are ready once the class is first used.
 */
package com.ralnolor.mentalmath;

public final class Settings {
  private Settings() {}
  /**
   * Casts to the lite registry and delegates, so both overloads behave the same way.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * The body is empty, so calling this adds nothing to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Never returns null after class initialization, because the static block assigns descriptor
   * before any outside caller can get here.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_SettingsStateProto_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_SettingsStateProto_fieldAccessorTable;
  static {
    // The serialized schema is split into concatenated string pieces whose escapes are raw bytes.
    // Any edit must keep those bytes exact, or building the descriptor below fails.
    java.lang.String[] descriptorData = {
      "\n\016settings.proto\"\273\005\n\022SettingsStateProto\022\027" +
      "\n\017is_mode_enabled\030\001 \001(\010\022\r\n\005limit\030\002 \001(\002\022\020" +
      "\n\010plus_min\030\003 \001(\002\022\020\n\010plus_max\030\004 \001(\002\022\021\n\tmi" +
      "nus_min\030\005 \001(\002\022\021\n\tminus_max\030\006 \001(\002\022\024\n\014mul" +
      "tiply_min\030\007 \001(\002\022\024\n\014multiply_max\030\010 \001(\002\022\022\n" +
      "\ndivide_min\030\t \001(\002\022\022\n\ndivide_max\030\n \001(\002\022\027" +
      "\n\017is_plus_enabled\030\013 \001(\010\022\030\n\020is_minus_enab" +
      "led\030\014 \001(\010\022\033\n\023is_multiply_enabled\030\r \001(\010\022\031" +
      "\n\021is_divide_enabled\030\016 \001(\010\022\025\n\ris_sheet_op" +
      "en\030\017 \001(\010\0221\n\ntheme_mode\030\020 \001(\0162\035.Settings" +
      "StateProto.ThemeMode\022\031\n\021is_numpad_default" +
      "\030\021 \001(\010\022 \n\030is_right_to_left_default\030\022 \001(\010" +
      "\022?\n\021notification_mode\030\023 \001(\0162$.SettingsSt" +
      "ateProto.NotificationMode\022\030\n\020is_sound_en" +
      "abled\030\024 \001(\010\022 \n\030is_vertical_form_default\030" +
      "\025 \001(\010\",\n\tThemeMode\022\n\n\006SYSTEM\020\000\022\t\n\005LIGHT" +
      "\020\001\022\010\n\004DARK\020\002\"B\n\020NotificationMode\022\007\n\003OFF\020" +
      "\000\022\t\n\005DAILY\020\001\022\016\n\nTHREEDAILY\020\002\022\n\n\006WEEKLY\020\003" +
      "B\033\n\027com.ralnolor.mentalmathP\001b\006pr" +
      "oto3"
    };
    // The empty dependency array means the schema imports no other proto files.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        });
    // Takes the first top-level message type from the built descriptor and uses it for
    // SettingsStateProto.
    internal_static_SettingsStateProto_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The camel-case names follow field order, with 21 entries matching the 21 fields read through
    // SettingsStateProtoOrBuilder. Reflection pairs each name with the field at the same position,
    // so adding or reordering a field means updating this list to match.
    internal_static_SettingsStateProto_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_SettingsStateProto_descriptor,
        new java.lang.String[] { "IsModeEnabled", "Limit", "PlusMin", "PlusMax", "MinusMin", "MinusMax", "MultiplyMin", "MultiplyMax", "DivideMin", "DivideMax", "IsPlusEnabled", "IsMinusEnabled", "IsMultiplyEnabled", "IsDivideEnabled", "IsSheetOpen", "ThemeMode", "IsNumpadDefault", "IsRightToLeftDefault", "NotificationMode", "IsSoundEnabled", "IsVerticalFormDefault", });
  }
}
