/*
 * Stand-in for the Flutter embedding (no registry serves it here): the engine's plugins.
 */
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
    /** Attaches the plugin to the engine and, when an activity is attached, to the activity. */
    void add(FlutterPlugin plugin);
}
