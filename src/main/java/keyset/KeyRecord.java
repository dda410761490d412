/*
 * Wraps one payload string, fixed at construction and returned unchanged by the getter.
 */
package keyset;

public class KeyRecord {
    private final String payload;

    public KeyRecord(String payload) {
        this.payload = payload;
    }

    public String getPayload() {
        return payload;
    }
}
