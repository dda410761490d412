/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package apiclient;

public class ClientKey {
}
