/*
 * Pairs a key class with a primitive class so the pair can serve as a hash map key. Equality
 * compares both classes and the hash combines the same two, so equal pairs always hash alike.
 */
package app.plugin;

import java.util.Objects;

/**
 * The key of a registered constructor: its key type and primitive type.
 */
public final class ConstructorIndex {
    private final Class keyType;
    private final Class primitiveType;

    public ConstructorIndex(Class keyType, Class primitiveType) {
        this.keyType = keyType;
        this.primitiveType = primitiveType;
    }

    @Override
    public boolean equals(Object other) {
        // A null class in the other index throws NullPointerException, because equals is called on
        // that index's own fields.
        return other instanceof ConstructorIndex && ((ConstructorIndex) other).keyType.equals(keyType) && ((ConstructorIndex) other).primitiveType.equals(primitiveType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyType, primitiveType);
    }

    @Override
    public String toString() {
        return keyType.getSimpleName() + " with primitive type: " + primitiveType.getSimpleName();
    }
}
