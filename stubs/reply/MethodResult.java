// Stand-in for Flutter's MethodChannel.Result: the reply to one method call. Java, as in Flutter, so its
// String parameters are platform types: Kotlin callers may pass String? and implementers may declare String.
package reply;

public interface MethodResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
