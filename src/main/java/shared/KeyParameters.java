/*
 * Immutable pair of a key size and a key variant, neither checked for null.
 */
package shared;

public final class KeyParameters {
    public final Integer keySize;
    public final KeyVariant variant;

    public KeyParameters(Integer keySize, KeyVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
