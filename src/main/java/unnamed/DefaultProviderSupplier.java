/*
 * Returns a fallback value for a provider slot picked by a numeric id fixed at construction, all
 * through one switch in getDefaultValue. An id can yield a shared singleton, a constant, a new box
 * or null, or it can fail: some ids throw IllegalStateException, and others call
 * LocalErrors.noLocalProvidedFor with the local's name. Two ids look up SQLiteDatabase session
 * methods by reflection and return null when the lookup fails.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

public final class DefaultProviderSupplier implements Supplier2 {
    /**
     * Picks the switch branch; an id with no case of its own falls to the default branch.
     */
    public final byte providerId;

    public DefaultProviderSupplier(byte id) {
        this.providerId = id;
    }

    @Override
    public final Object getDefaultValue() {
        switch (providerId) {
            case 19:
                return Unit.INSTANCE;
            case 27:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 22:
                return SecondLocalDefault.INSTANCE;
            case 24:
                return FourthLocalDefault.INSTANCE;
            case 7:
            case 17:
            case 28:
                return null;
            case 15:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 5:
                LocalErrors.noLocalProvidedFor("LocalProvidableLocaleList");
                // throw null ends the branch for the compiler, and it raises NullPointerException
                // only if noLocalProvidedFor returns normally.
                throw null;
            case 3:
                LocalErrors.noLocalProvidedFor("LocalInputManager");
                throw null;
            case 1:
                LocalErrors.noLocalProvidedFor("LocalFontLoader");
                throw null;
            case 26:
                // A new box is made on each call, unlike the shared INSTANCE values of other ids.
                return new IntValueBox(3);
            case 9:
                LocalErrors.noLocalProvidedFor("LocalUriHandler");
                throw null;
            case 10:
                // The report is made first, and then UninitializedException is thrown.
                Diagnostics.report("Unexpected call to default provider");
                throw new UninitializedException();
            case 23:
                return ThirdLocalDefault.INSTANCE;
            case 18:
                return new DpValue(48.0F);
            case 12:
                return Boolean.FALSE;
            case 2:
                LocalErrors.noLocalProvidedFor("LocalHapticFeedback");
                throw null;
            case 13:
                try {
                    // Looks up the non-public getThreadSession on SQLiteDatabase and makes it
                    // accessible. Any Throwable, such as a missing method, gives null instead of
                    // propagating.
                    Method threadSessionMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    threadSessionMethod.setAccessible(true);
                    return threadSessionMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 0:
                LocalErrors.noLocalProvidedFor("LocalFocusManager");
                throw null;
            case 14:
                try {
                    // The method comes from SqliteReflection.threadSessionMethod, and its return
                    // type is searched for beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal). A null method, null class or any Throwable gives null.
                    Method threadSessionMethod = (Method) SqliteReflection.threadSessionMethod.getValue();
                    if (threadSessionMethod != null) {
                        Class sessionClass = threadSessionMethod.getReturnType();
                        if (sessionClass != null) {
                            return sessionClass.getDeclaredMethod("beginTransaction", int.class, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                    return null;
                } catch (Throwable unused2) {
                    return null;
                }
            case 8:
                LocalErrors.noLocalProvidedFor("LocalTextToolbar");
                throw null;
            case 16:
                ProvidableLocal configurationLocal = ConfigurationLocals.LOCAL;
                return ConfigurationDefaults.DEFAULT;
            case 4:
                LocalErrors.noLocalProvidedFor("LocalLayoutDirection");
                throw null;
            case 11:
                // The float is autoboxed to a Float.
                return 1.0F;
            case 21:
                return FirstLocalDefault.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 6:
                return null;
            case 25:
                return FifthLocalDefault.INSTANCE;
            default:
                ProvidableLocal fallbackLocal = FallbackLocals.LOCAL;
                return LayoutKeys.FALLBACK_VALUE;
        }
    }

    /**
     * Stores only the id, because owner is not kept, so this constructor behaves like the
     * one-argument form.
     */
    public DefaultProviderSupplier(OwnerScope owner, byte id) {
        this.providerId = id;
    }
}
