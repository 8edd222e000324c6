/*
 * A Runnable that fetches one package's map, appends it to a shared result list, then tells the
 * plugin that one more package is done. The list, the counter and the result sink are shared by
 * all tasks from one fetchAll call, and fetchAll makes the list synchronized.
 */
package pay;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PackageCheckTask implements Runnable {
    public final AppPackagePlugin plugin;
    public final List results;
    public final AtomicInteger pendingCount;
    public final PackageInfoFetcher fetcher;
    public final String packageName;
    public final MethodChannel.Result resultSink;

    public PackageCheckTask(AppPackagePlugin plugin, List results, PackageInfoFetcher fetcher, String packageName, MethodChannel.Result resultSink, AtomicInteger pendingCount) {
        this.plugin = plugin;
        this.results = results;
        this.fetcher = fetcher;
        this.packageName = packageName;
        this.resultSink = resultSink;
        this.pendingCount = pendingCount;
    }

    @Override
    public final void run() {
        try {
            results.add(fetcher.fetchPackageInfo(packageName));
        } catch (Exception e) {
            AppPackagePlugin.addErrorEntry(results, packageName, e);
            return;
        } finally {
            // The finally block runs on both paths, including the early return after an error
            // entry. The counter therefore drops exactly once per package, and the reply goes out
            // once every package is done.
            plugin.finishIfLast(resultSink, results, pendingCount);
        }
    }
}
