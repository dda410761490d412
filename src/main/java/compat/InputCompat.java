package compat;

import android.view.View;

public final class InputCompat {
    /** API 33 and above: the view takes no stylus handwriting on its own. */
    public static void prepare(View view) {
        view.setAutoHandwritingEnabled(false);
    }
}
