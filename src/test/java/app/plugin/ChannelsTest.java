/*
 * Robolectric tests that send encoded messages through an EngineMessenger and check the replies
 * from channel handlers built with shared.Channel and MessageHandler. A send reaches the handler
 * registered under the channel name and returns the encoded reply, or null when no reply is
 * produced; decode failures escape the send. Other tests cover argument lookup, overlay and bar
 * style parsing, the selection map, the settings reply queue and the text input plugin's setup.
 */
package app.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
    /**
     * JUnit makes a new instance for each test, so handlers registered in one test never reach
     * another.
     */
    private final messaging.EngineMessenger messenger = new messaging.EngineMessenger();

    private static ByteBuffer json(String text) {
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Sends a JSON call and renders the decoded reply as text, such as "[5]".
     */
    private String sendJson(String channel, String call) {
        return String.valueOf(codecs.JsonCodec.INSTANCE.decode(messenger.send(channel, json(call))));
    }

    /** Sends a standard-codec call without arguments and gives [envelope byte, value], or null. */
    private List sendStandard(String channel, String method) {
        ByteBuffer name = codecs.StandardCodec.INSTANCE.encode(method);
        // The zero byte after the encoded name stands for the missing argument, and the buffer is
        // sized to hold exactly both.
        ByteBuffer call = ByteBuffer.allocate(name.remaining() + 1).put(name).put((byte) 0);
        // flip sets the limit to the bytes written and the position to 0, so the messenger reads
        // the whole call.
        ByteBuffer reply = messenger.send(channel, (ByteBuffer) call.flip());
        // Arguments are evaluated left to right, so get() consumes the envelope byte before decode
        // reads the value.
        return reply == null ? null : Arrays.asList(reply.get(), codecs.StandardCodec.INSTANCE.decode(reply));
    }

    @Test
    public void methodChannelEncodesTheHandlersAnswers() {
        // One handler covers each reply path: success, error with details, a thrown exception and
        // notImplemented.
        codecs.CallHandler handler = (call, result) -> {
            if (call.primary.equals("add")) {
                result.success(((JSONArray) call.secondary).optInt(0) + ((JSONArray) call.secondary).optInt(1));
            } else if (call.primary.equals("fail")) {
                result.error("bad", "it failed", call.getArgument("why"));
            } else if (call.primary.equals("throw")) {
                throw new IllegalStateException("boom");
            } else {
                result.notImplemented();
            }
        };
        new shared.Channel(messenger, "test/method", codecs.JsonCodec.INSTANCE, null, 6).setHandler(handler);

        // Worked example: args [2,3] give 5, and a success reply is a one-element array, "[5]".
        assertEquals("[5]", sendJson("test/method", "{\"method\":\"add\",\"args\":[2,3]}"));
        // An error reply is [code, message, details], and here the details come from getArgument
        // on the JSON object args.
        assertEquals("[\"bad\",\"it failed\",\"cold\"]", sendJson("test/method", "{\"method\":\"fail\",\"args\":{\"why\":\"cold\"}}"));
        // notImplemented produces no reply at all.
        assertNull(messenger.send("test/method", json("{\"method\":\"other\"}")));

        // A thrown exception becomes an error reply whose third element contains the exception's
        // class and message.
        JSONArray thrown = (JSONArray) codecs.JsonCodec.INSTANCE.decode(messenger.send("test/method", json("{\"method\":\"throw\"}")));
        assertEquals("error", thrown.optString(0));
        assertEquals("boom", thrown.optString(1));
        assertTrue(thrown.optString(2).contains("IllegalStateException: boom"));

        ByteBuffer[] replies = new ByteBuffer[1];
        // Called directly, the registered handler throws DecodeFailure for a call with no method
        // and for truncated JSON, and it never invokes the reply callback.
        codecs.InboundHandler registered = (codecs.InboundHandler) messenger.handlers.get("test/method");
        assertThrows(codecerrors.DecodeFailure.class, () -> registered.handleMessage(json("{\"args\":1}"), reply -> replies[0] = json("sent")));
        assertThrows(codecerrors.DecodeFailure.class, () -> registered.handleMessage(json("{\"method\":"), reply -> replies[0] = json("sent")));
        assertNull(replies[0]);
    }

    @Test
    public void basicMessageChannelRepliesThroughDispatchReply() {
        shared.Channel channel = new shared.Channel(messenger, "test/basic", codecs.StandardCodec.INSTANCE, null, 19);
        channel.setHandler((codecs.MessageListener) (message, reply) -> {
            if (message.equals("crash")) {
                throw new IllegalArgumentException("no");
            }
            reply.dispatchReply(Arrays.asList(message, 7L));
        });
        // The listener echoes the decoded message in a list with 7L, and the expected bytes are
        // the standard codec's encoding of that list. Because array() returns the whole backing
        // array, the reply must have no spare capacity.
        ByteBuffer reply = messenger.send("test/basic", ByteBuffer.wrap(new byte[] {7, 2, 'h', 'i'}));
        assertArrayEquals(new byte[] {12, 2, 7, 2, 'h', 'i', 4, 7, 0, 0, 0, 0, 0, 0, 0}, reply.array());
        // A listener that throws yields no reply.
        assertNull(messenger.send("test/basic", codecs.StandardCodec.INSTANCE.encode("crash")));
    }

    @Test
    public void platformChannelAppliesOverlaysAndStyle() {
        // Building kind 13 registers the platform channel, so only this side effect is used.
        new MessageHandler(messenger, 13);
        String overlays = "{\"method\":\"SystemChrome.setEnabledSystemUIOverlays\",\"args\":";
        String style = "{\"method\":\"SystemChrome.setSystemUIOverlayStyle\",\"args\":";
        // A successful call answers [null]; an unknown enum name becomes an error reply whose
        // message names the type and the value, with null details.
        assertEquals("[null]", sendJson("flutter/platform", overlays + "[\"SystemUiOverlay.top\",\"SystemUiOverlay.bottom\"]}"));
        assertEquals("[null]", sendJson("flutter/platform", style + "{\"statusBarIconBrightness\":\"Brightness.dark\"}}"));
        assertEquals("[\"error\",\"No such SystemUiOverlay: SystemUiOverlay.left\",null]", sendJson("flutter/platform", overlays + "[\"SystemUiOverlay.left\"]}"));
        assertEquals("[\"error\",\"No such Brightness: Brightness.dim\",null]", sendJson("flutter/platform", style + "{\"systemNavigationBarIconBrightness\":\"Brightness.dim\"}}"));
        // A method the channel does not handle gets no reply.
        assertNull(messenger.send("flutter/platform", json("{\"method\":\"SystemNavigator.pop\"}")));
    }

    @Test
    public void textInputAndLocalizationChannelsUseTheJsonCodec() {
        // Kinds 16 and 3 register the text input and localization channels, and both use the JSON
        // codec.
        new MessageHandler(messenger, 16);
        new MessageHandler(messenger, 3);
        for (String channel : new String[] {"flutter/textinput", "flutter/localization"}) {
            assertTrue(messenger.handlers.containsKey(channel));
            assertNull(messenger.send(channel, json("{\"method\":\"TextInput.show\"}")));
            // A payload in the standard codec cannot be decoded as JSON, and the DecodeFailure
            // escapes send.
            assertThrows(codecerrors.DecodeFailure.class, () -> messenger.send(channel, codecs.StandardCodec.INSTANCE.encode("TextInput.show")));
        }
    }

    @Test
    public void processTextListsTheResolvedActivities() {
        // Two PROCESS_TEXT activities for text/plain go into the shadow package manager before the
        // handler is built from it.
        Application context = RuntimeEnvironment.getApplication();
        for (String name : new String[] {"Translate", "Define"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            info.activityInfo.packageName = "app.text";
            info.activityInfo.name = "app.text." + name;
            info.nonLocalizedLabel = name;
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), info);
        }
        new MessageHandler(messenger, context.getPackageManager());
        Map expected = new HashMap();
        expected.put("app.text.Translate", "Translate");
        expected.put("app.text.Define", "Define");
        // After the zero envelope byte, the query reply maps each activity's class name to its
        // label.
        assertEquals(Arrays.asList((byte) 0, expected), sendStandard("flutter/processtext", "ProcessText.queryTextActions"));
        // The action call without arguments gets no reply.
        assertNull(sendStandard("flutter/processtext", "ProcessText.processTextAction"));
    }

    @Test
    public void keyboardStateAnswersTheFirstRespondersPressedKeys() {
        keyevents.EmbedderResponder responder = new keyevents.EmbedderResponder();
        responder.pressedKeys.put(4294967304L, 4294967305L);
        keyboard.KeyboardManager manager = new keyboard.KeyboardManager();
        manager.responders = new keyevents.Responder[] {responder};
        camera.Relay relay = new camera.Relay(0, manager);
        new shared.Channel(messenger, "flutter/keyboard", codecs.StandardCodec.INSTANCE, null, 6).setHandler(new MessageHandler(relay));

        // The copy is made before the keys are cleared below, so it still holds the pressed key.
        assertEquals(Arrays.asList((byte) 0, new HashMap(responder.pressedKeys)), sendStandard("flutter/keyboard", "getKeyboardState"));
        // getPressedKeys is not answered.
        assertNull(sendStandard("flutter/keyboard", "getPressedKeys"));
        relay.target = null;
        responder.pressedKeys.clear();
        // Once the relay's target is null, even an unknown method name is answered with an empty
        // map.
        assertEquals(Arrays.asList((byte) 0, new HashMap()), sendStandard("flutter/keyboard", "anything"));
    }

    @Test
    public void getArgumentReadsMapsAndJsonObjects() throws Exception {
        // Kind 12 is built from call arguments and a method name, and getArgument looks up keys in
        // Map and JSONObject arguments.
        assertEquals(1, new MessageHandler(12, Collections.singletonMap("a", 1), "m").getArgument("a"));
        assertNull(new MessageHandler(12, Collections.singletonMap("a", 1), "m").getArgument("b"));
        assertEquals(2, new MessageHandler(12, new JSONObject("{\"a\":2}"), "m").getArgument("a"));
        assertNull(new MessageHandler(12, new JSONObject("{\"a\":2}"), "m").getArgument("b"));
        // Missing keys and null arguments give null, while a String argument fails with
        // ClassCastException.
        assertNull(new MessageHandler(12, null, "m").getArgument("a"));
        assertThrows(ClassCastException.class, () -> new MessageHandler(12, "text", "m").getArgument("a"));
    }

    @Test
    public void parsersAndSelectionMap() throws Exception {
        // Overlays keep the input order and any duplicates, and an empty array gives an empty
        // list.
        assertEquals(Arrays.asList(channels.OverlayKind.BOTTOM_OVERLAYS, channels.OverlayKind.TOP_OVERLAYS, channels.OverlayKind.BOTTOM_OVERLAYS),
                MessageHandler.parseOverlays(null, new JSONArray("[\"SystemUiOverlay.bottom\",\"SystemUiOverlay.top\",\"SystemUiOverlay.bottom\"]")));
        assertTrue(MessageHandler.parseOverlays(null, new JSONArray()).isEmpty());

        // Numbers come out as Integer and booleans as Boolean, while a null value and an absent
        // key, as with the divider color, both come out as null.
        chrome.SystemBarStyle style = MessageHandler.parseSystemBarStyle(null, new JSONObject(
                "{\"statusBarColor\":16711680,\"statusBarIconBrightness\":\"Brightness.light\",\"systemStatusBarContrastEnforced\":true,"
                        + "\"systemNavigationBarColor\":null,\"systemNavigationBarIconBrightness\":\"Brightness.dark\",\"systemNavigationBarContrastEnforced\":false}"));
        assertEquals(Integer.valueOf(16711680), style.statusBarColor);
        assertSame(channels.IconBrightness.LIGHT, style.statusBarIconBrightness);
        assertEquals(Boolean.TRUE, style.statusBarContrastEnforced);
        assertNull(style.navigationBarColor);
        assertSame(channels.IconBrightness.DARK, style.navigationBarIconBrightness);
        assertNull(style.navigationBarDividerColor);
        assertEquals(Boolean.FALSE, style.navigationBarContrastEnforced);

        // The map stores the text and the four offsets under fixed keys and passes -1 through
        // unchanged.
        HashMap selection = MessageHandler.buildSelectionMap("hello", 1, 3, -1, 9);
        assertEquals("hello", selection.get("text"));
        assertArrayEquals(new Object[] {1, 3, -1, 9}, new Object[] {selection.get("selectionBase"), selection.get("selectionExtent"), selection.get("composingBase"), selection.get("composingExtent")});
    }

    @Test
    public void settingsReplyRemovesItsEntryAndLogsWhileOthersWait() {
        // Two entries are queued, and only the first has a generation set.
        channels.ConfigEntry first = new channels.ConfigEntry();
        first.generation = 1;
        channels.ConfigEntry second = new channels.ConfigEntry();
        ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue(Arrays.asList(first, second));
        shared.StateHolder holder = new shared.StateHolder(queue, null);

        // A reply for the first entry, while the second still waits, removes it and logs one error
        // ending with its generation.
        new MessageHandler(15, holder, first).dispatchReply(null);
        assertEquals(Arrays.asList(second), Arrays.asList(queue.toArray()));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SettingsChannel");
        assertEquals(1, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertTrue(logs.get(0).msg.endsWith("generation 1"));

        // A reply for the last entry empties the queue and adds no log.
        new MessageHandler(15, holder, second).dispatchReply(null);
        assertTrue(queue.isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("SettingsChannel").size());
    }

    @Test
    public void textInputPluginPreparesTheViewAndTakesTheBinding() {
        Context context = RuntimeEnvironment.getApplication();
        View view = new View(context);
        camera.Binding binding = new camera.Binding(15, null);
        // Building the plugin turns off the view's auto handwriting, makes the plugin the
        // binding's target and keeps the view as secondary.
        MessageHandler plugin = new MessageHandler(view, (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE), binding);
        assertFalse(view.isAutoHandwritingEnabled());
        assertSame(plugin, binding.target);
        assertSame(view, plugin.secondary);
    }
}
