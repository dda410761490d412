/*
 * Holds a public array of key event responders, which stays null until assigned.
 */
package keyboard;

public class KeyboardManager {
    public keyevents.Responder[] responders;
}
