// Stand-in for the Flutter engine's platform-views channel handler of a controller: primary is the
// controller it serves. Each view call is recorded in calls; view ids are handed out in turn.
package io.flutter.plugin.platform;

import java.util.ArrayList;
import java.util.List;

public class ViewCalls {
    public Object primary;
    public List calls = new ArrayList();
    public long nextViewId;

    public void forwardPlatformViewCall(channels.ResizeRequest request, failures.Reporter callback) {
        calls.add("forwardPlatformViewCall " + request.viewId);
    }

    public long getViewId(channels.CreationRequest request) {
        calls.add("getViewId " + request.viewType);
        return nextViewId++;
    }

    public void onPlatformMessage(channels.CreationRequest request) {
        calls.add("onPlatformMessage " + request.viewType);
    }

    public void onScrollChanged(int viewId, double top, double left) {
        calls.add("onScrollChanged " + viewId + " " + top + " " + left);
    }

    public void onSizeChanged(int viewId, int value) {
        calls.add("onSizeChanged " + viewId + " " + value);
    }

    public void onTouchEvent(channels.TouchRequest touch) {
        calls.add("onTouchEvent " + touch.viewId);
    }

    public void onViewCreated(int viewId) {
        calls.add("onViewCreated " + viewId);
    }

    public void onViewDestroyed(int viewId) {
        calls.add("onViewDestroyed " + viewId);
    }
}
