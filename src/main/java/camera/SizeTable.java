package camera;

import java.util.List;

public class SizeTable {
    /** Size limits in ascending order; a size's class is the index of the first that holds it. */
    public final List<android.util.Size> limits;

    public SizeTable(List<android.util.Size> limits) {
        this.limits = limits;
    }
}
