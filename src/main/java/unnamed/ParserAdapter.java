/*
 * Parses one message by reading into a PartialMessage seeded from the source's default instance,
 * returning the immutable result.
 */
package unnamed;

import java.io.IOException;

public final class ParserAdapter extends AbstractParser {
    public final MessageSource sourceHandler;

    public ParserAdapter(MessageSource source) {
        this.sourceHandler = source;
    }

    @Override
    public Object parse(InputReader reader, ExtensionLookup lookup) {
        MessageDefault defaultInstance = this.sourceHandler.defaultInstance;
        PartialMessage message = new PartialMessage(defaultInstance);
        try {
            message.readFrom(reader, lookup);
        } catch (ParseFailure e) {
            message.makeImmutable();
            throw e;
        } catch (IOException e2) {
            // I/O errors are wrapped in ParseFailure with the original message and cause, so
            // callers see one failure type, and the partial message is frozen on both failure
            // paths.
            ParseFailure failure = new ParseFailure(e2.getMessage(), e2);
            message.makeImmutable();
            throw failure;
        }
        return message.makeImmutable();
    }
}
