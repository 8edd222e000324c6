/*
 * Stand-in for the Flutter embedding (no registry serves it here): the binding between a plugin and the
 * activity it is attached to.
 */
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {
    Activity getActivity();
}
