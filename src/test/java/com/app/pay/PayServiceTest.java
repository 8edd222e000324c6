/*
 * Checks the pay_service channel's two package queries and AppPackagePlugin's attach, detach and
 * destroy steps. install registers a fake package whose APK is a temp file holding the ASCII bytes
 * abc, with version 2.1, version code 42 and one signer, so the digests and details have known
 * inputs. call sends one method with a list of names and waits for the list of maps that comes
 * back.
 */
package com.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import io.flutter.embedding.engine.FlutterEngine;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pay.AppPackagePlugin;
import pay.PackageInfoFetcher;

@RunWith(RobolectricTestRunner.class)
public class PayServiceTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void install(String name) throws Exception {
        // A new temp file is made per install, so each package has its own APK path, and the fixed
        // content makes the expected MD5 fixed too.
        File apk = File.createTempFile("app", ".apk");
        Files.write(apk.toPath(), "abc".getBytes(StandardCharsets.US_ASCII));
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionName = "2.1";
        // The long version code 42 comes back from getPackageDetails as the string "42".
        info.setLongVersionCode(42);
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2})};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.sourceDir = apk.getPath();
        // The shadow package manager takes this PackageInfo as given, and the MD5 check below
        // relies on sourceDir naming the temp file.
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    private List<Map> call(String method, List names) throws InterruptedException {
        return (List<Map>) Reply.send(activity, "pay_service", method, names).await().value;
    }

    @Test
    public void apkHashesAreGivenOncePerTrimmedName() throws Exception {
        install("org.example.shop");
        // Five names give three entries: " com.app.pay" trims to com.app.pay, its repeat adds
        // nothing, and the empty name is dropped, leaving com.app.pay, org.example.shop and
        // missing.pkg.
        List<Map> hashes = call("getApkHashes", Arrays.asList(" com.app.pay", "com.app.pay", "", "org.example.shop", "missing.pkg"));
        assertEquals(3, hashes.size());
        for (Map entry : hashes) {
            if (entry.get("packageName").equals("org.example.shop")) {
                // This is the expected digest of the temp APK's three bytes, abc.
                assertEquals("900150983cd24fb0d6963f7d28e17f72", entry.get("apkMd5"));
            } else if (entry.get("packageName").equals("missing.pkg")) {
                // A package that is not installed still gets an entry, with an empty apkMd5.
                assertEquals("", entry.get("apkMd5"));
            } else {
                assertEquals("com.app.pay", entry.get("packageName"));
            }
        }
    }

    @Test
    public void packageDetailsOfInstalledAndMissingPackages() throws Exception {
        install("org.example.shop");
        Map shop = call("getPackageDetails", Arrays.asList("org.example.shop")).get(0);
        assertEquals(Boolean.TRUE, shop.get("installed"));
        assertEquals("2.1", shop.get("versionName"));
        // versionCode comes back as a string, not a number.
        assertEquals("42", shop.get("versionCode"));
        // SHA-256 of the signer's bytes {1, 2}.
        assertEquals(Arrays.asList("a12871fee210fb8619291eaea194581cbd2531e4b23759d225f6806923f63222"), shop.get("signatures"));

        // A missing package is reported rather than failed: installed is FALSE, versionCode is
        // empty, signatures is an empty list and there is no error key.
        Map missing = call("getPackageDetails", Arrays.asList("missing.pkg")).get(0);
        assertEquals(Boolean.FALSE, missing.get("installed"));
        assertEquals("", missing.get("versionCode"));
        assertEquals(new ArrayList(), missing.get("signatures"));
        assertTrue(!missing.containsKey("error"));
    }

    @Test
    public void emptyListAndDetachedPluginReplyEmptyList() throws Exception {
        // An empty name list gets an empty list back.
        assertEquals(new ArrayList(), call("getApkHashes", Collections.emptyList()));

        AppPackagePlugin plugin = new AppPackagePlugin();
        FlutterEngine engine = new FlutterEngine(activity);
        // Attaching the engine and then adding the plugin hands it this activity. Detaching clears
        // the activity, and destroying the engine clears the plugin's executor and channel.
        engine.attachToActivity(activity);
        engine.getPlugins().add(plugin);
        assertSame(activity, plugin.activity);
        engine.detachFromActivity();
        assertNull(plugin.activity);
        engine.destroy();
        assertNull(plugin.executor);
        assertNull(plugin.channel);

        // With no executor left, fetchAll answers an empty list at once, so the value is read
        // without await.
        Reply reply = new Reply();
        plugin.fetchAll(Arrays.asList("com.app.pay"), reply, new PackageInfoFetcher(plugin, activity.getPackageManager(), 0));
        assertEquals(new ArrayList(), reply.value);
    }
}
