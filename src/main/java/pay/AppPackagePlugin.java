/*
 * A Flutter plugin that registers the pay_service method channel and runs per-package lookups on a
 * small fixed thread pool. fetchAll cleans and de-duplicates the names, then submits one
 * PackageCheckTask per name. Each task adds an entry to a synchronized list and decrements a
 * shared counter, and whichever task finishes last posts the whole list to the main thread as the
 * reply. The pool is created on engine attach and shut down on detach, and the activity field
 * follows the activity lifecycle callbacks. Static helpers hash APK files and signing certificates
 * into lowercase hex.
 */
package pay;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodChannel;

import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public class AppPackagePlugin implements FlutterPlugin, ActivityAware {
    /**
     * Between 2 and 4 threads: for example, 8 cores give 4 and 1 core gives 2.
     */
    public static final int POOL_SIZE = Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()));
    /**
     * Handler on the main looper, so the final reply runs on the main thread whichever worker
     * finishes last.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MethodChannel channel;
    public ExecutorService executor;
    public Activity activity;

    /**
     * Records a failed package as a map holding packageName and the message, or an empty string
     * when the exception has no message.
     */
    public static void addErrorEntry(List list, String packageName, Exception e) {
        HashMap map = new HashMap();
        map.put("packageName", packageName);
        map.put("error", e.getMessage() == null ? "" : e.getMessage());
        list.add(map);
    }

    public static String computeMd5(String sourceDir) {
        // A null or blank path returns an empty string without touching the file system.
        if (sourceDir == null || sourceDir.trim().isEmpty()) {
            return "";
        }
        try {
            FileInputStream fis = new FileInputStream(sourceDir);
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // Reads the file in 8 KB chunks so a large APK is never held in memory whole; read
                // returns -1 at end of file.
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = fis.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    md.update(buffer, 0, read);
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : md.digest()) {
                    // Two lowercase hex digits per byte, so the 16-byte MD5 becomes 32 characters;
                    // for example, byte 0x0a becomes "0a".
                    sb.append(String.format("%02x", b));
                }
                String string = sb.toString();
                fis.close();
                return string;
            } catch (Throwable th) {
                try {
                    fis.close();
                } catch (Throwable th2) {
                }
                throw th;
            }
        } catch (Exception e) {
            return "";
        }
    }

    public static ArrayList getSignatureHashes(PackageInfo packageInfo) {
        ArrayList arrayList = new ArrayList();
        // On API 28 and later, when signingInfo is present, the current APK signers are used;
        // otherwise it falls back to the older signatures field, and a null there yields an empty
        // list.
        Signature[] contentsSigners = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && packageInfo.signingInfo != null ? packageInfo.signingInfo.getApkContentsSigners() : packageInfo.signatures;
        if (contentsSigners != null) {
            for (Signature signer : contentsSigners) {
                byte[] encoded = signer.toByteArray();
                String str = "";
                try {
                    // Each signer is hashed with SHA-256 into 64 hex characters. If hashing fails,
                    // that entry is an empty string, so the list still has one entry per signer.
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(encoded);
                    StringBuilder sb = new StringBuilder();
                    for (byte b: digest) {
                        sb.append(String.format("%02x", b));
                    }
                    str = sb.toString();
                } catch (Exception e) {
                }
                arrayList.add(str);
            }
        }
        return arrayList;
    }

    public final void finishIfLast(MethodChannel.Result result, List list, AtomicInteger atomicInteger) {
        // Only the call that brings the count to zero replies, so the Flutter result is answered
        // once; N packages need N calls, whether from tasks or from rejected submissions.
        if (atomicInteger.decrementAndGet() == 0) {
            // Deliver the collected entries on the main thread.
            mainHandler.post(() -> result.success(list));
        }
    }

    public final void fetchAll(List list, MethodChannel.Result result, PackageInfoFetcher packageInfoFetcher) {
        // Trims each name, drops null and blank ones, and removes duplicates in first-seen order;
        // for example, [" a", "a", ""] becomes [a]. A non-String entry throws ClassCastException.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (Object obj : list) {
            String str = (String) obj;
            String trim = str == null ? "" : str.trim();
            if (!trim.isEmpty()) {
                linkedHashSet.add(trim);
            }
        }
        ArrayList arrayList = new ArrayList(linkedHashSet);
        // With nothing to look up, replies at once with an empty list, since no task would ever
        // bring the counter to zero.
        if (arrayList.isEmpty()) {
            result.success(new ArrayList());
            return;
        }
        List synchronizedList = Collections.synchronizedList(new ArrayList());
        // Starts at the number of unique names. It must be set before the first submission,
        // because a task may finish straight away.
        AtomicInteger atomicInteger = new AtomicInteger(arrayList.size());
        ExecutorService executorService = this.executor;
        if (executorService != null && !executorService.isShutdown()) {
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                String packageName = (String) arrayList.get(i);
                try {
                    executorService.execute(new PackageCheckTask(this, synchronizedList, packageInfoFetcher, packageName, result, atomicInteger));
                } catch (RejectedExecutionException e) {
                    addErrorEntry(synchronizedList, packageName, e);
                    finishIfLast(result, synchronizedList, atomicInteger);
                }
                i++;
            }
            return;
        }
        // With no pool, or one that has been shut down, replies with an empty list and performs no
        // lookups.
        result.success(new ArrayList());
    }

    @Override
    public final void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        // Reuses a live pool and creates a new one only when there is none or the old one has been
        // shut down.
        this.executor = this.executor == null || this.executor.isShutdown() ? Executors.newFixedThreadPool(POOL_SIZE) : this.executor;
        this.channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "pay_service");
        this.channel.setMethodCallHandler(new PluginMethodCallHandler(0, this));
    }

    @Override
    public final void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        ExecutorService executorService = this.executor;
        // Cleared before shutdownNow, so fetchAll sees no pool from this point on.
        this.executor = null;
        if (executorService != null) {
            executorService.shutdownNow();
        }
        MethodChannel methodChannel = this.channel;
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            this.channel = null;
        }
    }

    @Override
    public final void onAttachedToActivity(ActivityPluginBinding activityPluginBinding) {
        // Stores the bound activity; both detach callbacks clear it, and reattaching sets it
        // again.
        this.activity = activityPluginBinding.getActivity();
    }

    @Override
    public final void onDetachedFromActivity() {
        this.activity = null;
    }

    @Override
    public final void onReattachedToActivityForConfigChanges(ActivityPluginBinding activityPluginBinding) {
        this.activity = activityPluginBinding.getActivity();
    }

    @Override
    public final void onDetachedFromActivityForConfigChanges() {
        this.activity = null;
    }
}
