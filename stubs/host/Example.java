// The example: plays the engine's part (the host) for the plug-in's flutter/platform channel.
package host;

import app.plugin.MessageHandler;

import java.nio.ByteBuffer;

/**
 * Sends two SystemChrome overlay calls as JSON over flutter/platform through an EngineMessenger
 * and prints each decoded reply.
 */
public class Example {
    public static void main(String[] args) {
        messaging.EngineMessenger messenger = new messaging.EngineMessenger();
        new MessageHandler(messenger, 13);
        call(messenger, "[\"SystemUiOverlay.top\", \"SystemUiOverlay.bottom\"]");
        call(messenger, "[\"SystemUiOverlay.left\"]");
    }

    private static void call(messaging.EngineMessenger messenger, String overlays) {
        String call = "{\"method\": \"SystemChrome.setEnabledSystemUIOverlays\", \"args\": " + overlays + "}";
        ByteBuffer reply = messenger.send("flutter/platform", ByteBuffer.wrap(call.getBytes()));
        System.out.println(overlays + " -> " + codecs.JsonCodec.INSTANCE.decode(reply));
    }
}
