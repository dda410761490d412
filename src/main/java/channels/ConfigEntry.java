/*
 * Holds a single mutable integer field named generation.
 */
package channels;

public class ConfigEntry {
    public int generation;
}
