/*
 * Parses a message by merging the input into a new builder from the default instance and returning
 * its buildPartial result. The three failure types are each rethrown as InvalidProtoException.
 */
package unnamed;

import java.io.IOException;

public final class ProtoParserTask extends BaseParser {
    @Override
    public final Object parseFrom(InputReader corruptionCheckInputStream, ExtensionTable value) {
        RecordBuilder builder = ProtoMessage.defaultInstance.newBuilder();
        try {
            builder.mergeFrom(corruptionCheckInputStream, value);
        } catch (InvalidProtoException invalid) {
            builder.buildPartial();
            throw invalid;
        } catch (UninitializedException uninitialized) {
            // Missing required fields are turned into the same InvalidProtoException type the
            // caller already handles.
            InvalidProtoException invalid = uninitialized.asInvalidProto();
            builder.buildPartial();
            throw invalid;
        } catch (IOException ioException) {
            // I/O errors are wrapped, keeping their message and cause.
            InvalidProtoException invalid = new InvalidProtoException(ioException.getMessage(), ioException);
            builder.buildPartial();
            throw invalid;
        }
        return builder.buildPartial();
    }
}
