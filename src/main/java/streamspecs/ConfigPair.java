/*
 * Holds a use case's own settings together with a settings reader whose options act as fallback
 * values.
 */
package streamspecs;

public final class ConfigPair {
    public final camera.UseCaseSettings primaryConfig;
    public final camera.SettingsReader fallbackConfig;

    public ConfigPair(camera.UseCaseSettings primaryConfig, camera.SettingsReader fallbackConfig) {
        this.primaryConfig = primaryConfig;
        this.fallbackConfig = fallbackConfig;
    }
}
