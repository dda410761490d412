/*
 * Declares the single method that delivers a reply object.
 */
package codecs;

public interface ReplyTarget {
    void dispatchReply(Object reply);
}
