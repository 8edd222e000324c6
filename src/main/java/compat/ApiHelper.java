/*
 * Static wrappers, one per platform feature, around calls found only on recent Android releases:
 * registering back callbacks at overlay or default priority, turning off automatic handwriting on
 * a view, building PackageManager flag objects, configuring ImageReader and SurfaceControl
 * builders, and waiting on a SyncFence. The methods keep no state and do not depend on each other,
 * so they can be called in any order.
 */
package compat;

import Y2.b_2;

import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.hardware.HardwareBuffer;
import android.hardware.SyncFence;
import android.media.ImageReader;
import android.view.SurfaceControl;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class ApiHelper {

    /**
     * Only a cast; it throws ClassCastException if cb does not implement OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback asBackCallback(Object cb) {
        return (OnBackInvokedCallback) cb;
    }

    /**
     * Overlay priority means this callback is offered a back event before callbacks registered at
     * default priority, such as through registerDefaultCallback.
     */
    public static void registerPriorityCallback(OnBackInvokedDispatcher d, b_2 cb) {
        d.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, cb);
    }

    public static void registerDefaultCallback(OnBackInvokedDispatcher d, OnBackInvokedCallback cb) {
        d.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, cb);
    }

    public static void disableHandwriting(View view) {
        view.setAutoHandwritingEnabled(false);
    }

    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlagsDefaultOnly() {
        return PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY);
    }

    public static PackageManager.ResolveInfoFlags resolveInfoFlagsNone() {
        // A zero flags value asks for no extra matching or filtering.
        return PackageManager.ResolveInfoFlags.of(0);
    }

    public static void setPrivateImageFormat(ImageReader.Builder builder) {
        builder.setImageFormat(ImageFormat.PRIVATE);
    }

    public static void setUsageFlags(ImageReader.Builder builder) {
        builder.setUsage(HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE);
    }

    public static void limitMaxImages(ImageReader.Builder builder) {
        // Caps how many images can be acquired from the reader at once: 4 here, and 7 in
        // limitMaxImagesSeven.
        builder.setMaxImages(4);
    }

    public static void limitMaxImagesSeven(ImageReader.Builder builder) {
        builder.setMaxImages(7);
    }

    public static void showSurface(SurfaceControl.Builder builder) {
        builder.setHidden(false);
    }

    public static void awaitFence(SyncFence fence) {
        // Blocks the calling thread with no timeout until the fence signals.
        fence.awaitForever();
    }

    public static ImageReader.Builder newImageReaderBuilder(int w, int h) {
        // w and h are the width and height of the reader's images, in pixels.
        return new ImageReader.Builder(w, h);
    }

    public static void doNothing() {
    }
}
