package logging;

import java.util.ArrayList;

/**
 * Names the output targets set in a bit mask: PREVIEW (1), VIDEO_CAPTURE (2), IMAGE_CAPTURE (4).
 */
public final class TargetNames {
    private static final String[] NAMES = {"PREVIEW", "VIDEO_CAPTURE", "IMAGE_CAPTURE"};

    public static String nameOf(int targets) {
        ArrayList names = new ArrayList();
        for (int bit = 0; bit < NAMES.length; bit++) {
            if ((targets & (1 << bit)) != 0) {
                names.add(NAMES[bit]);
            }
        }
        return String.join("|", names);
    }
}
