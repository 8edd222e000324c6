/*
 * Answers the pay_service channel for AppPackagePlugin. getApkHashes gives each package's APK MD5
 * and getPackageDetails its install state, version and signer hashes; both take a list of package
 * names and look them up through the plugin's pool with the bound activity's PackageManager. Any
 * other method name gets notImplemented.
 */
package pay;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

public final class PluginMethodCallHandler implements MethodChannel.MethodCallHandler {
    public final int kind;
    public final AppPackagePlugin plugin;

    public PluginMethodCallHandler(int kind, AppPackagePlugin plugin) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        int mode;
        if ("getApkHashes".equals(call.method)) {
            mode = 0;
        } else if ("getPackageDetails".equals(call.method)) {
            mode = 1;
        } else {
            result.notImplemented();
            return;
        }
        plugin.fetchAll((List) call.arguments, result,
                new PackageInfoFetcher(plugin, plugin.activity.getPackageManager(), mode));
    }
}
