/*
 * Tests how SignInStore loads the saved sign-in account from shared preferences. The account is
 * found through the default id and then parsed from the JSON stored under a key built from that
 * id. The store is a process-wide singleton, so each case resets it before reading.
 */
package auth.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInStoreTest {
    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Clears the singleton and the preferences, writes the default id and, when json is not null,
     * the account under "googleSignInAccount:" plus that id, then builds a new store. commit
     * writes synchronously, so the store sees the values.
     */
    private SignInStore storeWith(String defaultId, String json) {
        SignInStore.instance = null;
        SharedPreferences.Editor editor = this.context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE).edit().clear();
        editor.putString("defaultGoogleSignInAccount", defaultId);
        if (json != null) {
            editor.putString("googleSignInAccount:" + defaultId, json);
        }
        editor.commit();
        return SignInStore.getInstance(this.context);
    }

    @Test
    public void readsTheAccountSavedUnderTheDefaultId() {
        SignInStore store = storeWith("abc", "{\"id\":\"abc\",\"email\":\"owner@example.com\"}");

        assertEquals("owner@example.com", store.getSavedAccount().email);
        // One store per process, kept from the first call.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // A different context still returns the same instance, because getInstance keeps the one
        // created first.
        assertSame(store, SignInStore.getInstance(activity));
    }

    @Test
    public void emptyIdMissingOrBrokenJsonGiveNoAccount() {
        // No account is given for any of these: an empty default id, a missing account entry, or
        // text that does not parse as JSON.
        assertNull(storeWith("", "{\"id\":\"\"}").getSavedAccount());
        assertNull(storeWith("abc", null).getSavedAccount());
        assertNull(storeWith("abc", "not json").getSavedAccount());
    }
}
