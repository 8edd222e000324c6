/*
 * Stand-in for the Flutter embedding (no registry serves it here): the ActivityPluginBinding that the engine
 * hands its plugins; the field o holds the activity.
 */
package m2;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public final class c_2 implements ActivityPluginBinding {
    public final Object o;

    public c_2(Object activity) {
        this.o = activity;
    }
}
