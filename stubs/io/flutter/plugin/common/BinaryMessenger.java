/*
 * Stand-in for the Flutter embedding (no registry serves it here): the messenger that method channels register
 * their handlers with. No codec: calls and replies pass as Java objects.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Sets, or with null clears, the handler for the named channel. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
