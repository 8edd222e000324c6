/*
 * Builds a map describing one package by name, in a mode fixed at construction. Mode 0 reports
 * packageName and apkMd5; any other mode reports installed, versionName, versionCode and
 * signatures. Exceptions from the lookups are caught and turned into empty field values.
 * PackageCheckTask calls this once per package on the plugin's worker threads.
 */
package pay;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;

public final class PackageInfoFetcher {
    public final int mode;
    public final PackageManager packageManager;

    public PackageInfoFetcher(AppPackagePlugin appPackagePlugin, PackageManager packageManager, int mode) {
        this.mode = mode;
        this.packageManager = packageManager;
    }

    public final HashMap fetchPackageInfo(String packageName) {
        switch (mode) {
            case 0:
                HashMap item = new HashMap();
                item.put("packageName", packageName);
                try {
                    // sourceDir is the installed APK path. computeMd5 returns an empty string for
                    // a blank path or a read failure, and a missing package reaches the catch,
                    // which stores the same empty value.
                    item.put("apkMd5", AppPackagePlugin.computeMd5(packageManager.getApplicationInfo(packageName, 0).sourceDir));
                    return item;
                } catch (Exception e) {
                    item.put("apkMd5", "");
                    return item;
                }
            default:
                HashMap item2 = new HashMap();
                item2.put("packageName", packageName);
                try {
                    // The flag differs by release, matching getSignatureHashes, which reads
                    // signingInfo on API 28 and later and the signatures array before that.
                    PackageInfo info = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES) : packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                    item2.put("installed", Boolean.TRUE);
                    String versionName = info.versionName;
                    item2.put("versionName", versionName == null ? "" : versionName);
                    // versionCode is sent as a string: the long version code on API 28 and later,
                    // the int field before that. For example, 42 becomes "42".
                    item2.put("versionCode", String.valueOf(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode));
                    item2.put("signatures", AppPackagePlugin.getSignatureHashes(info));
                } catch (PackageManager.NameNotFoundException e2) {
                    // A missing package is not treated as an error: installed is false, the other
                    // fields are empty, and no error key is added.
                    item2.put("installed", Boolean.FALSE);
                    item2.put("versionName", "");
                    item2.put("versionCode", "");
                    item2.put("signatures", new ArrayList());
                } catch (Exception e3) {
                    // Any other failure fills the same empty fields and also adds an error
                    // message, which is empty when the exception has none.
                    item2.put("installed", Boolean.FALSE);
                    item2.put("versionName", "");
                    item2.put("versionCode", "");
                    item2.put("signatures", new ArrayList());
                    item2.put("error", e3.getMessage() != null ? e3.getMessage() : "");
                }
                return item2;
        }
    }
}
