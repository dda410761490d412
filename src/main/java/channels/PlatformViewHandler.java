/*
 * Declares the platform-view operations that an implementation must provide: creation, view id
 * lookup, size and scroll updates, touch forwarding, creation and destruction notices, and a
 * switch for interception.
 */
package channels;

/**
 * The platform-view calls that the engine's platform-views channel makes on the plug-in.
 */
public interface PlatformViewHandler {
    void forwardPlatformViewCall(ResizeRequest request, failures.Reporter callback);

    long getViewId(CreationRequest request);

    boolean isSurfaceControlEnabled();

    void onPlatformMessage(CreationRequest request);

    void createPlatformView(CreationRequest request);

    void onScrollChanged(int viewId, double top, double left);

    void onSizeChanged(int viewId, int value);

    void onTouchEvent(TouchRequest touch);

    void onViewCreated(int viewId);

    void onViewDestroyed(int viewId);

    void setInterceptEnabled(boolean enabled);
}
