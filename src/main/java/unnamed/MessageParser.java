/*
 * Parses a ParsedMessage from coded input by merging into a fresh builder taken from the default
 * instance. It returns buildPartial, which skips the initialization check. Every failure surfaces
 * as InvalidMessageException: IO errors are wrapped and uninitialized errors are converted.
 */
package unnamed;

import java.io.IOException;

public final class MessageParser extends ParserBase {
    @Override
    public final Object parsePartial(CodedInput input, ExtensionRegistry registry) {
        try {
            ParsedMessageBuilder builder = ParsedMessage.DEFAULT_INSTANCE.newBuilder();
            try {
                // keeps the catch clause below valid
                if (false) {
                    throw (InvalidMessageException) null;
                }
                builder.mergeFromStream(input, registry);
            } catch (InvalidMessageException e) {
                // buildPartial is called before each rethrow and its result is discarded, so the
                // exception carries no partial message.
                builder.buildPartial();
                throw e;
            } catch (UninitializedException e3) {
                InvalidMessageException e4 = e3.asInvalidMessageException();
                builder.buildPartial();
                throw e4;
            } catch (IOException e5) {
                // Plain IO errors are wrapped with their message and cause kept.
                InvalidMessageException invalid = new InvalidMessageException(e5.getMessage(), e5);
                builder.buildPartial();
                throw invalid;
            }
            return builder.buildPartial();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
