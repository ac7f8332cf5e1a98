/*
 * Stateless singleton serializer for Double whose descriptor names the primitive kind DOUBLE;
 * deserialize reads with decodeDouble, and serialize passes the value on as a double.
 */
package unnamed;

public final class DoubleSerializer implements KSerializer {

    public static final DoubleSerializer INSTANCE = new DoubleSerializer();

    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DOUBLE);

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Reader reader) {
        return reader.decodeDouble();
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.b encoder, Object obj) {
        // Any Number is accepted and widened, so an Integer 3 goes out as 3.0; a null value throws
        // at doubleValue.
        encoder.e(((Number) obj).doubleValue());
    }
}
