package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission check; PERMISSION_GRANTED (0) when the app holds the permission.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
