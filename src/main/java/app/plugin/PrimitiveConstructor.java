package app.plugin;

/**
 * Builds a primitive of primitiveType from a key of keyType. Equal only to itself.
 */
public class PrimitiveConstructor {
    public final Class keyType;
    public final Class primitiveType;

    public PrimitiveConstructor(Class keyType, Class primitiveType) {
        this.keyType = keyType;
        this.primitiveType = primitiveType;
    }
}
