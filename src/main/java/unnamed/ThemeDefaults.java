/*
 * Static provider set to ThemeSources.DEFAULT; initialization first reads
 * Dispatchers.DEFAULT_CONTEXT.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final ThemeProvider provider;

    static {
        DefaultContext defaultContext = Dispatchers.DEFAULT_CONTEXT;
        provider = ThemeSources.DEFAULT;
    }
}
