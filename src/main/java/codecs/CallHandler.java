package codecs;

import app.plugin.MessageHandler;

/**
 * Handles a decoded method call: primary of the call is the method name, secondary its arguments.
 */
public interface CallHandler {
    void onMethodCall(MessageHandler call, channels.ResultReply result);
}
