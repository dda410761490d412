/*
 * Holds two shared, mutable raw hash maps that callers fill and read directly.
 */
package app.plugin;

import java.util.HashMap;

public class PrimitiveRegistry {
    /** ConstructorIndex to PrimitiveConstructor. */
    public final HashMap constructors = new HashMap();
    public final HashMap wrappers = new HashMap();
}
