// Stand-in for AndPermission (com.yanzhenjie.permission, not served here): checks and
// requests runtime permissions through the platform (granted exactly when the platform says
// so), opens the app's settings page, gives FileProvider URIs and installs an APK file.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AndPermission {
    private AndPermission() {
    }

    public static Options with(Context context) {
        return new Options(context);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return denied(context, Arrays.asList(permissions)).isEmpty();
    }

    public static boolean hasPermissions(Context context, String[]... groups) {
        for (String[] group : groups) {
            if (!hasPermissions(context, group)) {
                return false;
            }
        }
        return true;
    }

    /** True when one of the permissions is refused and the platform no longer offers to ask. */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < 23) {
            return false;
        }
        for (String permission : denied(context, permissions)) {
            if (!((Activity) context).shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasAlwaysDeniedPermission(Context context, String... permissions) {
        return hasAlwaysDeniedPermission(context, Arrays.asList(permissions));
    }

    /** A content URI through the app's FileProvider (authority package + ".fileprovider"). */
    public static Uri getFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    static void start(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static final class Options {
        private final Context context;

        Options(Context context) {
            this.context = context;
        }

        public RuntimeOption runtime() {
            return new RuntimeOption(context);
        }

        public InstallRequest install() {
            return new InstallRequest(context);
        }
    }

    public static final class RuntimeOption {
        private final Context context;

        RuntimeOption(Context context) {
            this.context = context;
        }

        public PermissionRequest permission(String... permissions) {
            return new PermissionRequest(context, permissions);
        }

        public SettingRequest setting() {
            return new SettingRequest(context);
        }
    }

    public static final class SettingRequest {
        private final Context context;

        SettingRequest(Context context) {
            this.context = context;
        }

        /** Opens this app's page in the system settings. */
        public void start(int requestCode) {
            AndPermission.start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName())), requestCode);
        }
    }

    public static final class PermissionRequest {
        private final Context context;
        private final List<String> permissions;
        private Rationale<List<String>> rationale;
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        PermissionRequest(Context context, String[] permissions) {
            this.context = context;
            this.permissions = Arrays.asList(permissions);
        }

        public PermissionRequest rationale(Rationale<List<String>> rationale) {
            this.rationale = rationale;
            return this;
        }

        public PermissionRequest onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        public PermissionRequest onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        /**
         * Granted at once when the platform holds every permission. Otherwise the rationale (if
         * any) is shown for permissions the user refused before, then the system asks.
         */
        public void start() {
            final List<String> missing = denied(context, permissions);
            if (missing.isEmpty()) {
                report();
                return;
            }
            if (rationale != null && context instanceof Activity && Build.VERSION.SDK_INT >= 23) {
                for (String permission : missing) {
                    if (((Activity) context).shouldShowRequestPermissionRationale(permission)) {
                        rationale.showRationale(context, missing, new RequestExecutor() {
                            @Override
                            public void execute() {
                                ask(missing);
                            }

                            @Override
                            public void cancel() {
                                report();
                            }
                        });
                        return;
                    }
                }
            }
            ask(missing);
        }

        private void ask(List<String> missing) {
            PermissionActivity.request(context, missing.toArray(new String[0]), new Runnable() {
                @Override
                public void run() {
                    report();
                }
            });
        }

        private void report() {
            List<String> missing = denied(context, permissions);
            if (missing.isEmpty()) {
                if (granted != null) {
                    granted.onAction(permissions);
                }
            } else if (denied != null) {
                denied.onAction(missing);
            }
        }
    }

    public static final class InstallRequest {
        private final Context context;
        private File file;

        InstallRequest(Context context) {
            this.context = context;
        }

        public InstallRequest file(File file) {
            this.file = file;
            return this;
        }

        /** Hands the file to the package installer, first asking for the install permission if the platform lacks it. */
        public void start() {
            if (Build.VERSION.SDK_INT >= 26 && !context.getPackageManager().canRequestPackageInstalls()) {
                PermissionActivity.request(context, null, new Runnable() {
                    @Override
                    public void run() {
                        if (context.getPackageManager().canRequestPackageInstalls()) {
                            install();
                        }
                    }
                });
            } else {
                install();
            }
        }

        private void install() {
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(getFileUri(context, file), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
    }
}
