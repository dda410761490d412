package app.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public final class KeyDataParser {
    /** The payload as a JSON object; malformed JSON is an IllegalArgumentException. */
    public static JSONObject parse(String payload) {
        try {
            return new JSONObject(payload);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid key data: " + e.getMessage(), e);
        }
    }
}
