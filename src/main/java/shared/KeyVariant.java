/*
 * Empty class whose instances compare by identity, as Object's equals does.
 */
package shared;

public class KeyVariant {
}
