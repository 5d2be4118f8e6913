/*
 * Reads a saved Google sign-in account from a private preferences file. One shared instance is
 * created lazily under a static lock and is built from the application context. All preference
 * reads go through getString, which holds an instance lock. getSavedAccount makes two reads: it
 * first finds the stored account reference, then loads and parses the JSON stored under a key
 * built from that reference.
 */
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public final class SignInStore {
    /**
     * Guards creation of the single shared instance, so concurrent first calls build only one
     * store.
     */
    public static final ReentrantLock instanceLock = new ReentrantLock();
    @GuardedBy("instanceLock")
    public static SignInStore instance;
    /**
     * Per-instance lock that serialises every preference read made through getString.
     */
    public final ReentrantLock prefsLock = new ReentrantLock();
    @GuardedBy("prefsLock")
    public final SharedPreferences prefs;

    public SignInStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * Rejects a null context before locking. Later calls return the existing instance, whatever
     * context they pass.
     */
    public static SignInStore getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // Uses the application context so the singleton does not keep the caller's
                // Activity or Service alive.
                instance = new SignInStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    /**
     * Returns null when the key is absent.
     */
    public final String getString(String key) {
        this.prefsLock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            this.prefsLock.unlock();
        }
    }

    /**
     * Example: if defaultGoogleSignInAccount holds "abc", the JSON is read from
     * "googleSignInAccount:abc". Returns null when the reference is null or empty, when no JSON is
     * stored under the built key, or when the JSON fails to parse.
     */
    public final GoogleSignInAccount getSavedAccount() {
        String accountKeyRef = getString("defaultGoogleSignInAccount");
        String accountKeyValue = null;
        if (!TextUtils.isEmpty(accountKeyRef)) {
            accountKeyValue = "googleSignInAccount:" + accountKeyRef;
        }
        if (accountKeyValue != null) {
            String json = getString(accountKeyValue);
            if (json != null) {
                try {
                    // A JSONException is swallowed, and the method falls through to return null.
                    return GoogleSignInAccount.fromJson(json);
                } catch (JSONException e) {
                }
            }
        }
        return null;
    }
}
