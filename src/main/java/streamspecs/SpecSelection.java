package streamspecs;

import java.util.Map;

public final class SpecSelection {
    /** Use case to its stream spec. */
    public final Map specs;
    public final int limit;

    public SpecSelection(Map specs, int limit) {
        this.specs = specs;
        this.limit = limit;
    }
}
