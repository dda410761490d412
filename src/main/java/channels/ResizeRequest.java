/*
 * Carries the integer view id of one resize request.
 */
package channels;

public class ResizeRequest {
    public final int viewId;

    public ResizeRequest(int viewId) {
        this.viewId = viewId;
    }
}
