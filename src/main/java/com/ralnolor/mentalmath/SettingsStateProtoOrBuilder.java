package com.ralnolor.mentalmath;

/**
 * Read-only accessors shared by SettingsStateProto and its builder. The fields are proto3 scalars
 * without presence, so an unset field reads as false, 0.0f or the enum's zero value, the same as
 * an explicit default. Min/max pairs are plain floats, and nothing here enforces min below max.
 * For both enums, the Value getter returns the raw wire number, which may be unknown to this
 * build. In that case the typed getter returns UNRECOGNIZED.
 */
public interface SettingsStateProtoOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>bool is_mode_enabled = 1;</code>
   * @return The isModeEnabled.
   */
  boolean getIsModeEnabled();

  /**
   * <code>float limit = 2;</code>
   * @return The limit.
   */
  float getLimit();

  /**
   * <code>float plus_min = 3;</code>
   * @return The plusMin.
   */
  float getPlusMin();

  /**
   * <code>float plus_max = 4;</code>
   * @return The plusMax.
   */
  float getPlusMax();

  /**
   * <code>float minus_min = 5;</code>
   * @return The minusMin.
   */
  float getMinusMin();

  /**
   * <code>float minus_max = 6;</code>
   * @return The minusMax.
   */
  float getMinusMax();

  /**
   * <code>float multiply_min = 7;</code>
   * @return The multiplyMin.
   */
  float getMultiplyMin();

  /**
   * <code>float multiply_max = 8;</code>
   * @return The multiplyMax.
   */
  float getMultiplyMax();

  /**
   * <code>float divide_min = 9;</code>
   * @return The divideMin.
   */
  float getDivideMin();

  /**
   * <code>float divide_max = 10;</code>
   * @return The divideMax.
   */
  float getDivideMax();

  /**
   * <code>bool is_plus_enabled = 11;</code>
   * @return The isPlusEnabled.
   */
  boolean getIsPlusEnabled();

  /**
   * <code>bool is_minus_enabled = 12;</code>
   * @return The isMinusEnabled.
   */
  boolean getIsMinusEnabled();

  /**
   * <code>bool is_multiply_enabled = 13;</code>
   * @return The isMultiplyEnabled.
   */
  boolean getIsMultiplyEnabled();

  /**
   * <code>bool is_divide_enabled = 14;</code>
   * @return The isDivideEnabled.
   */
  boolean getIsDivideEnabled();

  /**
   * <code>bool is_sheet_open = 15;</code>
   * @return The isSheetOpen.
   */
  boolean getIsSheetOpen();

  /**
   * <code>.SettingsStateProto.ThemeMode theme_mode = 16;</code>
   * @return The enum numeric value on the wire for themeMode.
   */
  int getThemeModeValue();
  /**
   * <code>.SettingsStateProto.ThemeMode theme_mode = 16;</code>
   * @return The themeMode.
   */
  SettingsStateProto.ThemeMode getThemeMode();

  /**
   * <code>bool is_numpad_default = 17;</code>
   * @return The isNumpadDefault.
   */
  boolean getIsNumpadDefault();

  /**
   * <code>bool is_right_to_left_default = 18;</code>
   * @return The isRightToLeftDefault.
   */
  boolean getIsRightToLeftDefault();

  /**
   * <code>.SettingsStateProto.NotificationMode notification_mode = 19;</code>
   * @return The enum numeric value on the wire for notificationMode.
   */
  int getNotificationModeValue();
  /**
   * <code>.SettingsStateProto.NotificationMode notification_mode = 19;</code>
   * @return The notificationMode.
   */
  SettingsStateProto.NotificationMode getNotificationMode();

  /**
   * <code>bool is_sound_enabled = 20;</code>
   * @return The isSoundEnabled.
   */
  boolean getIsSoundEnabled();

  /**
   * <code>bool is_vertical_form_default = 21;</code>
   * @return The isVerticalFormDefault.
   */
  boolean getIsVerticalFormDefault();
}
