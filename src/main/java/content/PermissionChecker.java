package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission check: PackageManager.PERMISSION_GRANTED (0) when held.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
