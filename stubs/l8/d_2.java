/*
 * Stand-in: Firebase's FirebaseRemoteConfig (short name l8.d_2). Values come from the activated
 * config; before activation every key reads as the static default ("", 0, false).
 */
package l8;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import app.tasks.CompletedTask;
import app.tasks.TaskSetter;

import com.google.firebase.remoteconfig.internal.b_2;
import com.google.firebase.remoteconfig.internal.e_2;

public final class d_2 {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    /** The executor settings and activation run on: the calling thread. */
    public final Executor b = Runnable::run;
    /** The fetch handler. */
    public final com.google.firebase.remoteconfig.internal.a_2 e =
            new com.google.firebase.remoteconfig.internal.a_2(b);
    private final b_2 activatedConfigs = new b_2();

    /** Makes the last fetched config the active one; true when that changed the values. */
    public CompletedTask<Boolean> activate() {
        e_2 fetched = e.e.current();
        e_2 active = activatedConfigs.current();
        boolean changed = fetched != null && (active == null || fetched.fetchTimeMillis > active.fetchTimeMillis);
        if (changed) {
            activatedConfigs.put(fetched);
        }
        TaskSetter<Boolean> setter = new TaskSetter<>();
        setter.setResult(changed);
        return setter.source;
    }

    public String getString(String key) {
        e_2 active = activatedConfigs.current();
        String value = active == null ? null : active.values.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key).trim()).matches();
    }
}
