package capture;

import java.util.HashMap;

public class CombinationStore {
    /** Camera id to its SurfaceCombination. */
    public final HashMap combinations = new HashMap();
}
