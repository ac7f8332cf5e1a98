/*
 * Writes a string as a JSON string literal. A static block builds a replacement table indexed by
 * character code: each control character gets a six-character unicode escape, and quote,
 * backslash, tab, backspace, newline, carriage return and form feed get short forms. A parallel
 * byte table gives the same codes nonzero entries. printQuoted copies unescaped runs in bulk and
 * swaps in table entries.
 */
package unnamed;

public abstract class JsonEscapes {
    public static final String[] ESCAPES;
    public static final byte[] ESCAPE_MARKERS;

    static {
        // Size 93 reaches the backslash at 92, the highest code with an entry; higher characters
        // fall outside the table and are copied as they are.
        String[] escapes = new String[93];
        // Each shift feeds the next 4 bits to hexDigit, most significant first; for i = 31 the
        // digits come out 0, 0, 1, f.
        for (int i = 0; i < 32; i++) {
            StringBuilder builder = new StringBuilder("\\u");
            builder.append(hexDigit(i >> 12));
            builder.append(hexDigit(i >> 8));
            builder.append(hexDigit(i >> 4));
            builder.append(hexDigit(i));
            escapes[i] = builder.toString();
        }
        // These overwrite the generic escapes where a short form exists; quote and backslash lie
        // above 31 and get their only entry here.
        escapes[34] = "\\\"";
        escapes[92] = "\\\\";
        escapes[9] = "\\t";
        escapes[8] = "\\b";
        escapes[10] = "\\n";
        escapes[13] = "\\r";
        escapes[12] = "\\f";
        ESCAPES = escapes;
        byte[] markers = new byte[93];
        for (int i = 0; i < 32; i++) {
            markers[i] = 1;
        }
        markers[34] = (byte) 34;
        markers[92] = (byte) 92;
        markers[9] = (byte) 116;
        markers[8] = (byte) 98;
        markers[10] = (byte) 110;
        markers[13] = (byte) 114;
        markers[12] = (byte) 102;
        ESCAPE_MARKERS = markers;
    }

    public static final void printQuoted(StringBuilder sb, String str) {
        sb.append('\"');
        int length = str.length();
        // runStart is the start of the run not yet copied, so unescaped text is copied in bulk.
        int runStart = 0;
        for (int index = 0; index < length; index++) {
            char c = str.charAt(index);
            if (c < ESCAPES.length) {
                String escape = ESCAPES[c];
                if (escape != null) {
                    sb.append(str, runStart, index);
                    sb.append(escape);
                    runStart = index + 1;
                }
            }
        }
        // If nothing was escaped, runStart is still 0 and the whole string goes in at once;
        // otherwise only the tail after the last escape is left. For a"b the loop writes a and the
        // quote escape, leaving b for this step.
        if (runStart != 0) {
            sb.append(str, runStart, str.length());
        } else {
            sb.append(str);
        }
        sb.append('\"');
    }

    /**
     * Only the low 4 bits count, so callers can pass unmasked shifted values; 0-9 become '0'-'9'
     * and 10-15 become 'a'-'f', e.g. 11 + 87 = 98, which is 'b'.
     */
    public static final char hexDigit(int i) {
        int digit = i & 15;
        return (char) (digit < 10 ? digit + 48 : digit + 87);
    }
}
