// Stand-in for the xyz.kumaraswamy autostart library's Autostart: reads Xiaomi's autostart
// app-op (10008) for this app through AppOpsManager's checkOpNoThrow, found by reflection.
// Devices from other makers have no such op, and there the state is NO_INFO (not ENABLED).
package xyz.kumaraswamy.autostart;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.lang.reflect.Method;

public final class Autostart {
    private static final int OP_AUTO_START = 10008;

    private final Context context;

    public Autostart(Context context) {
        this.context = context;
    }

    public State getAutoStartState() {
        if (!"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return State.NO_INFO;
        }
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method checkOp = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object mode = checkOp.invoke(appOps, OP_AUTO_START, Process.myUid(), context.getPackageName());
            if (!(mode instanceof Integer)) {
                return State.UNEXPECTED_RESULT;
            }
            switch ((Integer) mode) {
                case AppOpsManager.MODE_ALLOWED:
                    return State.ENABLED;
                case AppOpsManager.MODE_IGNORED:
                case AppOpsManager.MODE_ERRORED:
                    return State.DISABLED;
                default:
                    return State.UNEXPECTED_RESULT;
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            return State.NO_INFO;
        }
    }

    public enum State {
        ENABLED, DISABLED, NO_INFO, UNEXPECTED_RESULT
    }
}
