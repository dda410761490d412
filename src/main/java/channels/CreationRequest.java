/*
 * Carries the view type of a platform-view creation request, stored unchanged.
 */
package channels;

public class CreationRequest {
    public final Object viewType;

    public CreationRequest(Object viewType) {
        this.viewType = viewType;
    }
}
