/*
 * Declares four activity lifecycle callbacks; the attach and reattach ones receive an
 * ActivityPluginBinding.
 */
package app.activity;

public interface ActivityAware {
    void onAttachedToActivity(ActivityPluginBinding binding);
    void onDetachedFromActivity();
    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);
    void onDetachedFromActivityForConfigChanges();
}
