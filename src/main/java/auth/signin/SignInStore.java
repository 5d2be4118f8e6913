package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import e5.m_2;

import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

/**
 * One instance per process, created under instanceLock from the application context so it holds no
 * Activity.
 */
public final class SignInStore {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    @GuardedBy("sLk")
    public static SignInStore instance;
    public final ReentrantLock prefsLock = new ReentrantLock();
    @GuardedBy("mLk")
    public final SharedPreferences prefs;

    public SignInStore(Context context) {
        // Mode 0 is MODE_PRIVATE.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInStore getInstance(Context context) {
        m_2.i(context);
        instanceLock.lock();
        try {
            // Later callers get the first instance, and their context is not stored.
            if (instance == null) {
                instance = new SignInStore(context.getApplicationContext());
            }
            SignInStore signInStore = instance;
            return signInStore;
        } finally {
            instanceLock.unlock();
        }
    }

    public final String getString(String key) {
        this.prefsLock.lock();
        try {
            String string = this.prefs.getString(key, null);
            return string;
        } finally {
            this.prefsLock.unlock();
        }
    }

    /**
     * Reads twice: first the id stored under "defaultGoogleSignInAccount", then the JSON stored
     * under "googleSignInAccount:" plus that id, e.g. "googleSignInAccount:abc". An empty id,
     * missing JSON or a JSONException each give null.
     */
    public final GoogleSignInAccount getSavedAccount() {
        String accountKeyRef = getString("defaultGoogleSignInAccount");
        String accountKeyValue = null;
        if (!TextUtils.isEmpty(accountKeyRef)) {
            // The prefix with its colon is 20 characters, so the capacity fits exactly.
            accountKeyValue = new StringBuilder(String.valueOf(accountKeyRef).length() + 20).append("googleSignInAccount").append(":").append(accountKeyRef).toString();
        }
        if (accountKeyValue != null) {
            String json = getString(accountKeyValue);
            if (json != null) {
                try {
                    return GoogleSignInAccount.m(json);
                } catch (JSONException e) {
                }
            }
        }
        return null;
    }
}
