/*
 * Carries the outcome of resolving stream specs: specs for attached surfaces, specs for new
 * configs, and an integer limit.
 */
package camera;

import java.util.HashMap;
import java.util.Map;

public final class SpecResult {
    public final HashMap attachedSpecs;
    public final Map newSpecs;
    public final int limit;

    public SpecResult(HashMap attachedSpecs, Map newSpecs, int limit) {
        this.attachedSpecs = attachedSpecs;
        this.newSpecs = newSpecs;
        this.limit = limit;
    }
}
