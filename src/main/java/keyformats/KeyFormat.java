/*
 * Pairs a key size, boxed so it may be null, with a format variant.
 */
package keyformats;

public final class KeyFormat {
    public final Integer keySize;
    public final FormatVariant variant;

    public KeyFormat(Integer keySize, FormatVariant variant) {
        this.keySize = keySize;
        this.variant = variant;
    }
}
