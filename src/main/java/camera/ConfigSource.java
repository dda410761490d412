/*
 * Enumerates configuration sources; capture-session tables are the only one.
 */
package camera;

public enum ConfigSource {
    CAPTURE_SESSION_TABLES
}
