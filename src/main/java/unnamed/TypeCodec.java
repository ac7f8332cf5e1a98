/*
 * A single Callback whose behaviour is chosen by the variant byte given at construction. Most
 * variants rebuild a value from its saved form, usually a List whose entries are decoded one by
 * one through the restore callbacks held by Fields or StyleFields; nested values such as TypeFaceA
 * and TypeFaceB are rebuilt this way piece by piece. Other variants reset a state object, read a
 * holder, test the UI night mode, set a property on a sink or read ids from a SQL connection.
 * Every throwable raised in any branch leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class TypeCodec implements Callback {
    /**
     * Selects the branch of invoke; the values 0 to 28 have their own branch, and any other byte,
     * including negatives, takes the final fallback.
     */
    public final byte variant;

    public TypeCodec(byte b) {
        this.variant = b;
    }

    // Each variant restores a different value from its saved form or runs a small action.
    @Override
    public final Object invoke(Object p0) {
        // The try spans every branch so that any throwable, checked or not, is rethrown unchanged
        // by sneakyThrow rather than wrapped.
        try {
            pa2 unit = pa2.a;
            // Stays true throughout; it is only returned, as the true result, by branches 21 and
            // 26.
            boolean matched = true;
            byte b = this.variant;
            Object obj = p0;
            // Variant 0 rebuilds a LocaleListValue from a List of saved locales, decoding each
            // entry in list order with the LOCALE restore callback. An entry that is null, or that
            // matches Boolean.FALSE by equalsNullable, becomes null and then fails the getClass
            // check with NullPointerException, so every entry must be present.
            if (b == 0) {
                obj.getClass();
                List list = (List) obj;
                // Presized to the input length; an empty list yields an empty LocaleListValue.
                ArrayList result = new ArrayList<>(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    Object item = list.get(i);
                    FieldRef field = Fields.LOCALE;
                    LocaleValue localeValue;
                    if (ComposeHelpersKt.equalsNullable(item, Boolean.FALSE) || item == null) {
                        localeValue = null;
                    } else {
                        localeValue = (LocaleValue) ((Callback) field.restore).invoke(item);
                    }
                    localeValue.getClass();
                    result.add(localeValue);
                }
                return new LocaleListValue(result);
            }
            // Variant 1 parses a BCP 47 language tag with Locale.forLanguageTag. If the result's
            // tag is und, a warning goes to standard error, but the Undetermined locale is still
            // wrapped and returned. For example, en-US parses normally, while en_US is not
            // well-formed, resolves to und and prints the warning.
            if (b == 1) {
                obj.getClass();
                String languageTag = (String) obj;
                Locale locale = Locale.forLanguageTag(languageTag);
                if (ComposeHelpersKt.equalsNullable(locale.toLanguageTag(), "und")) {
                    System.err.println("The language tag " + languageTag
                            + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.");
                }
                return new LocaleValue(locale);
            }
            // Variant 2 expects a list of a language string and a saved script. The string is
            // required, and null throws NullPointerException. A null or FALSE script entry gives a
            // LocaleTag with a null script.
            if (b == 2) {
                obj.getClass();
                List list = (List) obj;
                Object first = list.get(0);
                String string = first != null ? (String) first : null;
                string.getClass();
                Object second = list.get(1);
                FieldRef field = Fields.SCRIPT;
                ScriptValue script = ComposeHelpersKt.equalsNullable(second, Boolean.FALSE) || second == null ? null : (ScriptValue) ((Callback) field.restore).invoke(second);
                return new LocaleTag(string, script);
            }
            // Variant 3 rebuilds a TripleValue from a saved float, a saved int and a saved small
            // int, each decoded through its Fields restore callback. Only a null entry counts as
            // absent here and then fails its getClass check; a FALSE entry is passed to the
            // restore callback as it is.
            if (b == 3) {
                obj.getClass();
                List list = (List) obj;
                Object tripleDefault = TripleValue.DEFAULT;
                Object first = list.get(0);
                float floatDefault = FloatValue.DEFAULT;
                TypedFieldRef floatField = Fields.FLOAT;
                Boolean no = Boolean.FALSE;
                ComposeHelpersKt.equalsNullable(first, no);
                FloatValue floatValue;
                if (first != null) {
                    floatValue = (FloatValue) floatField.restore.invoke(first);
                } else {
                    floatValue = null;
                }
                floatValue.getClass();
                float value = floatValue.value;
                Object second = list.get(1);
                TypedFieldRef intField = Fields.INT;
                ComposeHelpersKt.equalsNullable(second, no);
                IntValue intValue;
                if (second != null) {
                    intValue = (IntValue) intField.restore.invoke(second);
                } else {
                    intValue = null;
                }
                intValue.getClass();
                int int0 = intValue.value;
                Object third = list.get(2);
                TypedFieldRef smallIntField = Fields.SMALL_INT;
                ComposeHelpersKt.equalsNullable(third, no);
                SmallIntValue smallIntValue;
                if (third != null) {
                    smallIntValue = (SmallIntValue) smallIntField.restore.invoke(third);
                } else {
                    smallIntValue = null;
                }
                smallIntValue.getClass();
                int int1 = smallIntValue.value;
                return new TripleValue(value, int0, int1);
            }
            // Variant 4 unboxes a Float, runs FloatValue.validate on it and wraps it; a null input
            // throws NullPointerException at the getClass check.
            if (b == 4) {
                obj.getClass();
                float value = (Float) obj;
                FloatValue.validate(value);
                return new FloatValue(value);
            }
            // Variants 5, 7, 13, 14, 16 and 20 each unbox an Integer and wrap it in their own
            // value type; a null input throws NullPointerException in each of them, and a
            // non-Integer throws ClassCastException.
            if (b == 5) {
                obj.getClass();
                int value = (Integer) obj;
                return new IntValue(value);
            }
            // Variant 6 rebuilds a FontDescriptor from a five-entry list: index 0 is the FontStyle
            // that picks the payload type, index 1 the saved payload, indexes 2 and 3 the start
            // and end ints, and index 4 the tag string. Style, start, end and tag are required,
            // and each payload case below also requires its payload to decode to non-null.
            if (b == 6) {
                obj.getClass();
                List list = (List) obj;
                Object first = list.get(0);
                FontStyle style = first != null ? (FontStyle) first : null;
                style.getClass();
                Object third = list.get(2);
                Integer start = third != null ? (Integer) third : null;
                start.getClass();
                int startValue = start.intValue();
                Object fourth = list.get(3);
                Integer end = fourth != null ? (Integer) fourth : null;
                end.getClass();
                int endValue = end.intValue();
                Object fifth = list.get(4);
                String tag = fifth != null ? (String) fifth : null;
                tag.getClass();
                FontDescriptor descriptor;
                // Dispatch is on the enum ordinal, so reordering FontStyle constants changes which
                // decoder a saved list uses. For example, a style with ordinal 2 decodes index 1
                // with FILE_SOURCE and wraps the resulting FileSource.
                switch (style.ordinal()) {
                    case 0: {
                        Object item = list.get(1);
                        FieldRef field = Fields.TYPEFACE_A;
                        TypeFaceA typeFaceA;
                        if (ComposeHelpersKt.equalsNullable(item, Boolean.FALSE) || item == null) {
                            typeFaceA = null;
                        } else {
                            typeFaceA = (TypeFaceA) ((Callback) field.restore).invoke(item);
                        }
                        typeFaceA.getClass();
                        descriptor = new FontDescriptor(typeFaceA, startValue, endValue, tag);
                        break;
                    }
                    case 1: {
                        Object item = list.get(1);
                        FieldRef field = Fields.TYPEFACE_B;
                        TypeFaceB typeFaceB;
                        if (ComposeHelpersKt.equalsNullable(item, Boolean.FALSE) || item == null) {
                            typeFaceB = null;
                        } else {
                            typeFaceB = (TypeFaceB) ((Callback) field.restore).invoke(item);
                        }
                        typeFaceB.getClass();
                        descriptor = new FontDescriptor(typeFaceB, startValue, endValue, tag);
                        break;
                    }
                    case 2: {
                        Object item = list.get(1);
                        FieldRef field = Fields.FILE_SOURCE;
                        FileSource fileSource;
                        if (ComposeHelpersKt.equalsNullable(item, Boolean.FALSE) || item == null) {
                            fileSource = null;
                        } else {
                            fileSource = (FileSource) ((Callback) field.restore).invoke(item);
                        }
                        fileSource.getClass();
                        descriptor = new FontDescriptor(fileSource, startValue, endValue, tag);
                        break;
                    }
                    case 3: {
                        Object item = list.get(1);
                        FieldRef field = Fields.RESOURCE_SOURCE;
                        ResourceSource resourceSource;
                        if (ComposeHelpersKt.equalsNullable(item, Boolean.FALSE) || item == null) {
                            resourceSource = null;
                        } else {
                            resourceSource = (ResourceSource) ((Callback) field.restore).invoke(item);
                        }
                        resourceSource.getClass();
                        descriptor = new FontDescriptor(resourceSource, startValue, endValue, tag);
                        break;
                    }
                    case 4: {
                        Object item = list.get(1);
                        FieldRef field = Fields.HANDLER_SOURCE;
                        HandlerSource handlerSource;
                        if (ComposeHelpersKt.equalsNullable(item, Boolean.FALSE) || item == null) {
                            handlerSource = null;
                        } else {
                            handlerSource = (HandlerSource) ((Callback) field.restore).invoke(item);
                        }
                        handlerSource.getClass();
                        descriptor = new FontDescriptor(handlerSource, startValue, endValue, tag);
                        break;
                    }
                    case 5: {
                        Object item = list.get(1);
                        FieldRef field = Fields.LOCALE_TAG;
                        LocaleTag localeTag;
                        if (ComposeHelpersKt.equalsNullable(item, Boolean.FALSE) || item == null) {
                            localeTag = null;
                        } else {
                            localeTag = (LocaleTag) ((Callback) field.restore).invoke(item);
                        }
                        localeTag.getClass();
                        descriptor = new FontDescriptor(localeTag, startValue, endValue, tag);
                        break;
                    }
                    // Ordinal 6 needs no restore callback, because index 1 is the raw string that
                    // becomes a UriSource.
                    case 6: {
                        Object item = list.get(1);
                        String text = item != null ? (String) item : null;
                        text.getClass();
                        UriSource uriSource = new UriSource(text);
                        descriptor = new FontDescriptor(uriSource, startValue, endValue, tag);
                        break;
                    }
                    // Any other ordinal calls ya.c(); if that call returns, this branch returns a
                    // null descriptor.
                    default:
                        ya.c();
                        descriptor = null;
                        break;
                }
                return descriptor;
            }
            if (b == 7) {
                obj.getClass();
                int value = (Integer) obj;
                return new SmallIntValue(value);
            }
            // Variants 8 and 9 wrap a path or name string. Objects.requireNonNull throws
            // NullPointerException for a null input, and a non-String input throws
            // ClassCastException.
            if (b == 8) {
                String path = obj != null ? (String) obj : null;
                return new FileSource(Objects.requireNonNull(path));
            }
            if (b == 9) {
                String name = obj != null ? (String) obj : null;
                return new ResourceSource(Objects.requireNonNull(name));
            }
            // Variant 10 rebuilds a TypeFaceA from a nine-entry list, passed in index order to the
            // constructor. Align (0), direction (1), duration (2), size (6) and break mode (7) are
            // required and are unwrapped to primitives. Indent (3), shape (4), triple (5) and
            // extras (8) stay null when their entry is null or FALSE. For align, direction,
            // duration and break mode only null counts as absent, so a FALSE entry still reaches
            // the restore callback.
            if (b == 10) {
                obj.getClass();
                List list = (List) obj;
                Object item0 = list.get(0);
                TypedFieldRef alignField = Fields.ALIGN;
                Boolean no = Boolean.FALSE;
                ComposeHelpersKt.equalsNullable(item0, no);
                AlignValue align;
                if (item0 != null) {
                    align = (AlignValue) alignField.restore.invoke(item0);
                } else {
                    align = null;
                }
                align.getClass();
                int alignValue = align.value;
                Object item1 = list.get(1);
                TypedFieldRef directionField = Fields.DIRECTION;
                ComposeHelpersKt.equalsNullable(item1, no);
                DirectionValue direction;
                if (item1 != null) {
                    direction = (DirectionValue) directionField.restore.invoke(item1);
                } else {
                    direction = null;
                }
                direction.getClass();
                int directionValue = direction.value;
                Object item2 = list.get(2);
                DurationUnit[] units = DurationValue.UNITS;
                TypedFieldRef durationField = Fields.DURATION;
                ComposeHelpersKt.equalsNullable(item2, no);
                DurationValue duration;
                if (item2 != null) {
                    duration = (DurationValue) durationField.restore.invoke(item2);
                } else {
                    duration = null;
                }
                duration.getClass();
                long durationValue = duration.value;
                Object item3 = list.get(3);
                IndentValue indentDefault = IndentValue.DEFAULT;
                FieldRef indentField = Fields.INDENT;
                IndentValue indent = ComposeHelpersKt.equalsNullable(item3, no) || item3 == null ? null : (IndentValue) ((Callback) indentField.restore).invoke(item3);
                Object item4 = list.get(4);
                FieldRef shapeField = StyleFields.SHAPE;
                ShapeValue shape = ComposeHelpersKt.equalsNullable(item4, no) || item4 == null ? null : (ShapeValue) ((Callback) shapeField.restore).invoke(item4);
                Object item5 = list.get(5);
                TripleValue tripleDefault = TripleValue.DEFAULT;
                FieldRef tripleField = Fields.TRIPLE;
                TripleValue triple = ComposeHelpersKt.equalsNullable(item5, no) || item5 == null ? null : (TripleValue) ((Callback) tripleField.restore).invoke(item5);
                Object item6 = list.get(6);
                FieldRef sizeField = StyleFields.SIZE;
                SizeValue size;
                if (ComposeHelpersKt.equalsNullable(item6, no) || item6 == null) {
                    size = null;
                } else {
                    size = (SizeValue) ((Callback) sizeField.restore).invoke(item6);
                }
                size.getClass();
                int sizeValue = size.value;
                Object item7 = list.get(7);
                TypedFieldRef breakField = Fields.BREAK_MODE;
                ComposeHelpersKt.equalsNullable(item7, no);
                BreakModeValue breakMode;
                if (item7 != null) {
                    breakMode = (BreakModeValue) breakField.restore.invoke(item7);
                } else {
                    breakMode = null;
                }
                breakMode.getClass();
                int breakValue = breakMode.value;
                Object item8 = list.get(8);
                FieldRef extraSetField = StyleFields.EXTRA_SET;
                ExtraValueSet extras;
                if (ComposeHelpersKt.equalsNullable(item8, no) || item8 == null) {
                    extras = null;
                } else {
                    extras = (ExtraValueSet) ((Callback) extraSetField.restore).invoke(item8);
                }
                return new TypeFaceA(alignValue, directionValue, durationValue, indent, shape, triple, sizeValue, breakValue, extras);
            }
            // Variant 11 rebuilds a TypeFaceB from a list of at least fourteen entries. Index 5 is
            // never read, and null is passed in its constructor position. Indexes 0 and 11 are
            // time values: FALSE becomes TimeValue.UNSET, any other non-null entry must be an
            // Integer converted by ContextUtils.toPackedValue, and null throws
            // NullPointerException.
            if (b == 11) {
                obj.getClass();
                List list = (List) obj;
                Object item0 = list.get(0);
                int defaultCode = TimeValue.DEFAULT_CODE;
                Boolean no = Boolean.FALSE;
                ComposeHelpersKt.equalsNullable(item0, no);
                TimeValue firstTime;
                if (item0 != null) {
                    // This inner FALSE test is what turns a saved FALSE into UNSET; only a null
                    // entry fails at the getClass check below.
                    if (ComposeHelpersKt.equalsNullable(item0, Boolean.FALSE)) {
                        firstTime = new TimeValue(TimeValue.UNSET);
                    } else {
                        firstTime = new TimeValue(ContextUtils.toPackedValue((Integer) item0));
                    }
                } else {
                    firstTime = null;
                }
                firstTime.getClass();
                long firstValue = firstTime.value;
                Object item1 = list.get(1);
                DurationUnit[] units = DurationValue.UNITS;
                // One duration restore callback is read once and reused for indexes 1 and 7, and
                // both durations are required.
                Callback durationRestore = Fields.DURATION.restore;
                ComposeHelpersKt.equalsNullable(item1, no);
                DurationValue duration;
                if (item1 != null) {
                    duration = (DurationValue) durationRestore.invoke(item1);
                } else {
                    duration = null;
                }
                duration.getClass();
                long durationValue = duration.value;
                Object item2 = list.get(2);
                ColorValue colorDefault = ColorValue.DEFAULT;
                FieldRef colorField = Fields.COLOR;
                ColorValue color = ComposeHelpersKt.equalsNullable(item2, no) || item2 == null ? null : (ColorValue) ((Callback) colorField.restore).invoke(item2);
                Object item3 = list.get(3);
                FieldRef slantField = Fields.SLANT;
                SlantValue slant = ComposeHelpersKt.equalsNullable(item3, no) || item3 == null ? null : (SlantValue) ((Callback) slantField.restore).invoke(item3);
                Object item4 = list.get(4);
                FieldRef emphasisField = Fields.EMPHASIS;
                EmphasisValue emphasis = ComposeHelpersKt.equalsNullable(item4, no) || item4 == null ? null : (EmphasisValue) ((Callback) emphasisField.restore).invoke(item4);
                Object item6 = list.get(6);
                // The text at index 6 is optional and is passed on as it is, possibly null.
                String text = item6 != null ? (String) item6 : null;
                Object item7 = list.get(7);
                ComposeHelpersKt.equalsNullable(item7, no);
                DurationValue secondDuration;
                if (item7 != null) {
                    secondDuration = (DurationValue) durationRestore.invoke(item7);
                } else {
                    secondDuration = null;
                }
                secondDuration.getClass();
                long secondDurationValue = secondDuration.value;
                Object item8 = list.get(8);
                FieldRef shiftField = Fields.SHIFT;
                ShiftValue shift = ComposeHelpersKt.equalsNullable(item8, no) || item8 == null ? null : (ShiftValue) ((Callback) shiftField.restore).invoke(item8);
                Object item9 = list.get(9);
                FieldRef transformField = Fields.TRANSFORM;
                TransformValue transform = ComposeHelpersKt.equalsNullable(item9, no) || item9 == null ? null : (TransformValue) ((Callback) transformField.restore).invoke(item9);
                Object item10 = list.get(10);
                LocaleListValue emptyLocales = LocaleListValue.EMPTY;
                FieldRef localeListField = Fields.LOCALE_LIST;
                LocaleListValue locales = ComposeHelpersKt.equalsNullable(item10, no) || item10 == null ? null : (LocaleListValue) ((Callback) localeListField.restore).invoke(item10);
                Object item11 = list.get(11);
                ComposeHelpersKt.equalsNullable(item11, no);
                TimeValue lastTime;
                if (item11 != null) {
                    if (ComposeHelpersKt.equalsNullable(item11, Boolean.FALSE)) {
                        lastTime = new TimeValue(TimeValue.UNSET);
                    } else {
                        lastTime = new TimeValue(ContextUtils.toPackedValue((Integer) item11));
                    }
                } else {
                    lastTime = null;
                }
                lastTime.getClass();
                long lastValue = lastTime.value;
                Object item12 = list.get(12);
                FieldRef decorationField = Fields.DECORATION;
                DecorationValue decoration = ComposeHelpersKt.equalsNullable(item12, no) || item12 == null ? null : (DecorationValue) ((Callback) decorationField.restore).invoke(item12);
                Object item13 = list.get(13);
                ShadowValue noShadow = ShadowValue.NONE;
                FieldRef shadowField = Fields.SHADOW;
                ShadowValue shadow = ComposeHelpersKt.equalsNullable(item13, no) || item13 == null ? null : (ShadowValue) ((Callback) shadowField.restore).invoke(item13);
                // Color, slant, emphasis, shift, transform, locales, decoration and shadow reach
                // the constructor as null whenever their saved entry is null or FALSE.
                return new TypeFaceB(firstValue, durationValue, color, slant, emphasis, null, text, secondDurationValue, shift, transform, locales, lastValue, decoration, shadow, 49184);
            }
            // Variant 12 reads a Boolean flag and a saved weight, and builds ShapeValue with the
            // weight first and the flag second, the reverse of list order; both are required.
            if (b == 12) {
                obj.getClass();
                List list = (List) obj;
                Object item0 = list.get(0);
                Boolean flag = item0 != null ? (Boolean) item0 : null;
                flag.getClass();
                boolean flagValue = flag;
                Object item1 = list.get(1);
                FieldRef weightField = StyleFields.WEIGHT;
                WeightValue weight;
                if (ComposeHelpersKt.equalsNullable(item1, Boolean.FALSE) || item1 == null) {
                    weight = null;
                } else {
                    weight = (WeightValue) ((Callback) weightField.restore).invoke(item1);
                }
                weight.getClass();
                int weightValue = weight.value;
                return new ShapeValue(weightValue, flagValue);
            }
            if (b == 13) {
                obj.getClass();
                int value = (Integer) obj;
                return new WeightValue(value);
            }
            if (b == 14) {
                obj.getClass();
                int value = (Integer) obj;
                return new SizeValue(value);
            }
            // Variant 15 reads a saved extra and a Boolean flag into an ExtraValueSet; both are
            // required.
            if (b == 15) {
                obj.getClass();
                List list = (List) obj;
                Object item0 = list.get(0);
                FieldRef extraField = StyleFields.EXTRA;
                ExtraValue extra;
                if (ComposeHelpersKt.equalsNullable(item0, Boolean.FALSE) || item0 == null) {
                    extra = null;
                } else {
                    extra = (ExtraValue) ((Callback) extraField.restore).invoke(item0);
                }
                extra.getClass();
                int extraValue = extra.value;
                Object item1 = list.get(1);
                Boolean flag = item1 != null ? (Boolean) item1 : null;
                flag.getClass();
                boolean flagValue = flag;
                return new ExtraValueSet(extraValue, flagValue);
            }
            if (b == 16) {
                obj.getClass();
                int value = (Integer) obj;
                return new ExtraValue(value);
            }
            // Variants 17 and 22 apply the same reset to a ResettableState: count goes back to 0,
            // ready and active are set and dirty is cleared. Both return pa2.a, and a null state
            // throws NullPointerException.
            if (b == 17) {
                ResettableState state = (ResettableState) obj;
                state.getClass();
                state.count = 0;
                state.ready = true;
                state.dirty = false;
                state.active = true;
                return unit;
            }
            // Variant 18 returns the holder's stored value. Variant 19 returns the length of its
            // range as end minus start, so start 3 and end 10 give 7.
            if (b == 18) {
                return ((Holder) obj).value;
            }
            if (b == 19) {
                SpanBounds range = ((Holder) obj).range;
                return range.end - range.start;
            }
            if (b == 20) {
                int value = (Integer) obj;
                return new CountValue(value);
            }
            // Variant 21 is a null test that returns true only for a null input.
            if (b == 21) {
                return obj != null ? false : matched;
            }
            if (b == 22) {
                ResettableState state = (ResettableState) obj;
                state.getClass();
                state.count = 0;
                state.ready = true;
                state.dirty = false;
                state.active = true;
                return unit;
            }
            if (b == 23) {
                ItemValue item = (ItemValue) obj;
                return unit;
            }
            if (b == 24) {
                PairValue pair = (PairValue) obj;
                return unit;
            }
            // Variant 25 sets the FLAG property to true on the given sink and returns pa2.a.
            if (b == 25) {
                SinkValue sink = (SinkValue) obj;
                PropertyRef[] properties = PropertyTable.PROPERTIES;
                PropertyKey key = PropertyKeys.FLAG;
                PropertyRef property = PropertyTable.PROPERTIES[5];
                Boolean value = Boolean.TRUE;
                key.getClass();
                sink.set(key, value);
                return unit;
            }
            if (b == 26) {
                // For example, uiMode 0x21 masks to 0x20, which is 32, and gives true; 0x11 masks
                // to 16 and gives false.
                Resources resources = (Resources) obj;
                resources.getClass();
                // Night mode is active when the UI mode's night bits equal 32.
                return (resources.getConfiguration().uiMode & 0x30) != 32 ? false : matched;
            }
            // Variant 27 runs the query on the given connection and collects column 0 of each row
            // as text, in the order the rows are stepped. DISTINCT keeps duplicate ids out, and a
            // table with no rows gives an empty list.
            if (b == 27) {
                SqlConnection connection = (SqlConnection) obj;
                connection.getClass();
                SqlStatement statement = connection.prepare("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                ArrayList ids;
                // The finally block closes the statement even when stepping or reading a column
                // throws, and that exception still propagates.
                try {
                    ids = new ArrayList<>();
                    while (statement.step()) {
                        ids.add(statement.getText(0));
                    }
                } finally {
                    statement.close();
                }
                return ids;
            }
            if (b == 28) {
                List list = (List) obj;
                return unit;
            }
            // Every variant byte without its own branch above ends here.
            AnyValue any = (AnyValue) obj;
            return unit;
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only lets this path end
            // without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and erased, so it never throws
        // ClassCastException and checked exceptions pass through unwrapped.
        throw (T) thrown;
    }
}
