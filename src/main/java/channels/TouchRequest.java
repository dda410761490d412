/*
 * Carries the integer view id of one touch request.
 */
package channels;

public class TouchRequest {
    public final int viewId;

    public TouchRequest(int viewId) {
        this.viewId = viewId;
    }
}
