/*
 * Holds one mutable reference to any object, set and read directly.
 */
package camera;

public class Reference {
    public Object target;
}
