/*
 * Receives a decoded message together with the target for its reply.
 */
package codecs;

public interface MessageListener {
    void onMessage(Object message, ReplyTarget reply);
}
