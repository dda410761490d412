/*
 * Implements both codec interfaces over JSON text using org.json. encode turns a value into UTF-8
 * bytes, decode parses one value back, and the method-call operations build on these two. A null
 * buffer passes through as null in both directions.
 */
package codecs;

import app.plugin.MessageHandler;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Messages as UTF-8 JSON text. A call is {"method": name, "args": value}; a success envelope is
 * [result] and an error envelope [code, message, details].
 */
public final class JsonCodec implements MessageCodec, MethodCodec {
    public static final JsonCodec INSTANCE = new JsonCodec();

    @Override
    public ByteBuffer encode(Object message) {
        if (message == null) {
            return null;
        }
        Object wrapped = JSONObject.wrap(message);
        // wrap leaves a String bare, so it is quoted here, while other values print as JSON text;
        // for example, the string hi encodes as the four bytes "hi", quotes included.
        String text = wrapped instanceof String ? JSONObject.quote((String) wrapped) : String.valueOf(wrapped);
        return ByteBuffer.wrap(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Object decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try {
            // Only the first JSON value is read; any text after it is not checked.
            return new JSONTokener(new String(bytes, StandardCharsets.UTF_8)).nextValue();
        } catch (JSONException e) {
            throw new codecerrors.DecodeFailure("Invalid JSON: " + e.getMessage());
        }
    }

    @Override
    public MessageHandler decodeCall(ByteBuffer message) {
        Object decoded = decode(message);
        // A call must be a JSON object whose method member is a string; anything else, including a
        // null buffer, is rejected.
        if (!(decoded instanceof JSONObject) || !(((JSONObject) decoded).opt("method") instanceof String)) {
            throw new codecerrors.DecodeFailure("Invalid method call: " + decoded);
        }
        JSONObject call = (JSONObject) decoded;
        Object args = call.opt("args");
        // Kind 12 is unused by the roles; a call only carries its method name and arguments.
        return new MessageHandler(12, args == JSONObject.NULL ? null : args, call.opt("method"));
    }

    @Override
    public ByteBuffer encodeSuccess(Object result) {
        // wrap turns a null result into JSONObject.NULL, so success(null) still sends the bytes
        // [null] rather than a null buffer.
        return encode(new JSONArray().put(JSONObject.wrap(result)));
    }

    @Override
    public ByteBuffer encodeError(String code, String message, Object details) {
        return encode(new JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)));
    }
}
