/*
 * Stand-in for the Flutter embedding (no registry serves it here): the MethodChannel.Result that a channel
 * hands its handler; it passes each reply back to the Dart-side caller.
 */
package M2;

import io.flutter.plugin.common.MethodChannel;

public final class c_2 implements MethodChannel.Result {
    private final MethodChannel.Result caller;

    public c_2(MethodChannel.Result caller) {
        this.caller = caller;
    }

    @Override
    public void success(Object result) {
        caller.success(result);
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        caller.error(errorCode, errorMessage, errorDetails);
    }

    @Override
    public void notImplemented() {
        caller.notImplemented();
    }
}
