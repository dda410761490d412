package camera;

import java.util.Map;

public class SettingsReader {
    public final Map options;

    public SettingsReader(Map options) {
        this.options = options;
    }

    /** The stored value when the key is present, even null; otherwise the fallback. */
    public Object retrieve(Object key, Object fallback) {
        return options.containsKey(key) ? options.get(key) : fallback;
    }
}
