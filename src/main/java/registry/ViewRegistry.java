package registry;

import java.util.HashMap;

public class ViewRegistry {
    /** View type to its factory. */
    public final HashMap factories = new HashMap();
}
