/*
 * Builds filler by repeating the one-character string "H" ten times. fillerBlock is what ra1.l
 * returns for filler, a newline and filler.
 */
package unnamed;

public abstract class FillerStrings {
    public static final String filler;
    public static final String fillerBlock;

    static {
        int length = "H".length();
        String str = "";
        // The branch depends on the source string's length. Empty leaves str empty, one character
        // fills a ten-slot char array, and longer strings are appended ten times. With "H", only
        // the char-array branch runs.
        if (length != 0) {
            if (length == 1) {
                char ch = "H".charAt(0);
                char[] chars = new char[10];
                for (int i = 0; i < 10; i++) {
                    chars[i] = ch;
                }
                str = new String(chars);
            } else {
                StringBuilder sb = new StringBuilder("H".length() * 10);
                int count = 1;
                while (true) {
                    sb.append((CharSequence) "H");
                    if (count == 10) {
                        break;
                    } else {
                        count++;
                    }
                }
                String string = sb.toString();
                str = string;
            }
        }
        filler = str;
        fillerBlock = ra1.l(filler, "\n", filler);
    }
}
