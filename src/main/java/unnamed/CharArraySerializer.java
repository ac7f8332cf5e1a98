/*
 * Serializes char arrays one element at a time. Decoding appends chars to a growable builder,
 * encoding walks the first size chars, and empty supplies a zero-length array.
 */
package unnamed;

public final class CharArraySerializer extends PrimitiveArraySerializer {
    public static final CharArraySerializer INSTANCE = new CharArraySerializer(CharDescriptors.instance);

    @Override
    public final int sizeOf(Object obj) {
        char[] collection = (char[]) obj;
        return collection.length;
    }

    @Override
    public final void readElement(Decoder decoder, int index, Object obj) {
        CharArrayBuilder builder = (CharArrayBuilder) obj;
        char cDecodeCharElement = decoder.decodeCharElement(this.descriptor, index);
        // Capacity is ensured before the write so the slot at position exists; position then moves
        // up by one, so it always equals the number of chars read.
        ArrayCapacity.ensureCapacity(builder);
        char[] cArr = builder.buffer;
        int i = builder.position;
        builder.position = i + 1;
        cArr[i] = cDecodeCharElement;
    }

    @Override
    public final Object toBuilder(Object obj) {
        char[] cArr = (char[]) obj;
        CharArrayBuilder charArrayBuilder = new CharArrayBuilder();
        charArrayBuilder.buffer = cArr;
        // Position starts at the wrapped array's length so later reads append after the existing
        // chars; for example, with a 3-char array the next read lands at index 3.
        charArrayBuilder.position = cArr.length;
        charArrayBuilder.ensureCapacity(10);
        return charArrayBuilder;
    }

    @Override
    public final Object empty() {
        return new char[0];
    }

    @Override
    public final void writeElement(kotlinx.serialization.json.internal.b encoder, Object obj, int size) {
        char[] content = (char[]) obj;
        for (int i = 0; i < size; i++) {
            char c = content[i];
            encoder.f(this.descriptor, i);
            encoder.d(c);
        }
    }

    public CharArraySerializer(ArrayDescriptor arrayDescriptor) {
        super(arrayDescriptor);
    }
}
