package unnamed;

public abstract class JsonEscapes {
    public static final String[] ESCAPES;
    public static final byte[] ESCAPE_MARKERS;

    static {
        String[] strArr = new String[93];
        for (int i = 0; i < 32; i++) {
            StringBuilder builder = new StringBuilder("\\u");
            builder.append(hexDigit(i >> 12));
            builder.append(hexDigit(i >> 8));
            builder.append(hexDigit(i >> 4));
            builder.append(hexDigit(i));
            strArr[i] = builder.toString();
        }
        strArr[34] = "\\\"";
        strArr[92] = "\\\\";
        strArr[9] = "\\t";
        strArr[8] = "\\b";
        strArr[10] = "\\n";
        strArr[13] = "\\r";
        strArr[12] = "\\f";
        ESCAPES = strArr;
        // Same length 93; nonzero exactly where ESCAPES has an entry.
        byte[] bArr = new byte[93];
        for (int i3 = 0; i3 < 32; i3++) {
            bArr[i3] = 1;
        }
        bArr[34] = (byte) 34;
        bArr[92] = (byte) 92;
        bArr[9] = (byte) 116;
        bArr[8] = (byte) 98;
        bArr[10] = (byte) 110;
        bArr[13] = (byte) 114;
        bArr[12] = (byte) 102;
        ESCAPE_MARKERS = bArr;
    }

    public static final void printQuoted(StringBuilder sb, String str) {
        sb.append('\"');
        int length = str.length();
        // i is the start of the run not yet copied, so unescaped text is copied in bulk.
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            char cCharAt = str.charAt(i2);
            String[] strArr = ESCAPES;
            if (cCharAt < strArr.length) {
                String str2 = strArr[cCharAt];
                if (str2 != null) {
                    sb.append((CharSequence) str, i, i2);
                    sb.append(str2);
                    i = i2 + 1;
                }
            }
        }
        // If nothing was escaped, the whole string is appended at once.
        if (i != 0) {
            sb.append((CharSequence) str, i, str.length());
        } else {
            sb.append((Object) str);
        }
        sb.append('\"');
    }

    public static final char hexDigit(int i) {
        int i2 = i & 15;
        return (char) (i2 < 10 ? i2 + 48 : i2 + 87);
    }
}
