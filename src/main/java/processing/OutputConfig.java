package processing;

public class OutputConfig {
    /** A bit mask of logging.TargetNames' targets. */
    public int targets;
}
