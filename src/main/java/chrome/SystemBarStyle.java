/*
 * Holds the requested appearance of the status bar and the navigation bar in final fields. Colors
 * and contrast flags use boxed types, so any of them may be null, and the brightness fields hold
 * values parsed from the channel's strings. The constructor stores each argument as given.
 */
package chrome;

public final class SystemBarStyle {
    public final Integer statusBarColor;
    public final channels.IconBrightness statusBarIconBrightness;
    public final Boolean statusBarContrastEnforced;
    public final Integer navigationBarColor;
    public final channels.IconBrightness navigationBarIconBrightness;
    public final Integer navigationBarDividerColor;
    public final Boolean navigationBarContrastEnforced;

    public SystemBarStyle(Integer statusBarColor, channels.IconBrightness statusBarIconBrightness, Boolean statusBarContrastEnforced, Integer navigationBarColor, channels.IconBrightness navigationBarIconBrightness, Integer navigationBarDividerColor, Boolean navigationBarContrastEnforced) {
        this.statusBarColor = statusBarColor;
        this.statusBarIconBrightness = statusBarIconBrightness;
        this.statusBarContrastEnforced = statusBarContrastEnforced;
        this.navigationBarColor = navigationBarColor;
        this.navigationBarIconBrightness = navigationBarIconBrightness;
        this.navigationBarDividerColor = navigationBarDividerColor;
        this.navigationBarContrastEnforced = navigationBarContrastEnforced;
    }
}
