/*
 * Exposes one shared instance of an otherwise empty availability class.
 */
package availability;

public class ApiAvailability {
    public static final ApiAvailability INSTANCE = new ApiAvailability();
}
