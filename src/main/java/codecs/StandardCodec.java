/*
 * Serializes values to the binary layout in the class comment and back, with one recursive writer
 * and one recursive reader shared by all operations. encode and decode handle bare values,
 * decodeCall reads two values in sequence, and the envelope encoders write a marker byte first.
 * Decoding fails with DecodeFailure on an unknown type byte or a short buffer, and decode and
 * decodeCall also fail on leftover bytes. Encoding fails with EncodeFailure on an unsupported
 * type.
 */
package codecs;

import app.plugin.MessageHandler;

import java.io.ByteArrayOutputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The standard binary format, little-endian: a type byte, then the value. Null (0), true (1),
 * false (2), int (3), long (4), String (7, UTF-8), List (12) and Map (13). Sizes below 254 take one
 * byte, else 254 and two bytes, or 255 and four bytes. A call is method then arguments; a success
 * envelope is 0 then the result, an error envelope 1 then code, message and details.
 */
public final class StandardCodec implements MessageCodec, MethodCodec {
    public static final StandardCodec INSTANCE = new StandardCodec();

    @Override
    public ByteBuffer encode(Object message) {
        // A null message yields no buffer at all, not the one-byte null encoding.
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeValue(out, message);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public Object decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        Object value = readValue(message);
        // Bytes left over after one complete value mean the message is corrupt.
        if (message.hasRemaining()) {
            throw new codecerrors.DecodeFailure("Message corrupted");
        }
        return value;
    }

    @Override
    public MessageHandler decodeCall(ByteBuffer message) {
        Object method = readValue(message);
        Object args = readValue(message);
        // Both values are read before this check, so a broken argument part already fails inside
        // readValue; a non-String method name or trailing bytes fail here.
        if (!(method instanceof String) || message.hasRemaining()) {
            throw new codecerrors.DecodeFailure("Method call corrupted");
        }
        // Kind 12 is unused by the roles; a call only carries its method name and arguments.
        return new MessageHandler(12, args, method);
    }

    @Override
    public ByteBuffer encodeSuccess(Object result) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0);
        writeValue(out, result);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public ByteBuffer encodeError(String code, String message, Object details) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);
        writeValue(out, code);
        writeValue(out, message);
        writeValue(out, details);
        return ByteBuffer.wrap(out.toByteArray());
    }

    private static void writeValue(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            // A boolean is only its type byte, with no payload.
            out.write(((Boolean) value) ? 1 : 2);
        } else if (value instanceof Integer) {
            out.write(3);
            // For example, 258 writes 03 02 01 00 00, low byte first.
            writeLittleEndian(out, (Integer) value, 4);
        } else if (value instanceof Long) {
            out.write(4);
            writeLittleEndian(out, (Long) value, 8);
        } else if (value instanceof String) {
            // The size counts UTF-8 bytes, not characters, so the one-character string é has size
            // 2.
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.write(7);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            out.write(12);
            writeSize(out, ((List) value).size());
            // Elements are written recursively, so lists and maps can nest.
            for (Object item : (List) value) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.write(13);
            writeSize(out, ((Map) value).size());
            // Entries are written in the map's own iteration order.
            for (Map.Entry entry : (Iterable<Map.Entry>) ((Map) value).entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            // Any other type, such as Double, aborts the whole encode, and the bytes already
            // written are discarded with the stream.
            throw new codecerrors.EncodeFailure("Unsupported value: " + value.getClass().getName());
        }
    }

    private static void writeSize(ByteArrayOutputStream out, int size) {
        // For example, 300 is at least 254 and fits in 16 bits, so it is written as 254 followed
        // by 2C 01.
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            writeLittleEndian(out, size, 2);
        } else {
            out.write(255);
            writeLittleEndian(out, size, 4);
        }
    }

    private static void writeLittleEndian(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            // The shift brings byte i to the bottom, and ByteArrayOutputStream.write keeps only
            // the low eight bits.
            out.write((int) (value >>> (8 * i)));
        }
    }

    private static Object readValue(ByteBuffer buffer) {
        // ByteBuffer defaults to big-endian, so the order is set on every read; this also changes
        // the caller's buffer.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        try {
            // get returns a signed byte, so any type byte above 127 is negative and reaches the
            // default case.
            int type = buffer.get();
            switch (type) {
                case 0:
                    return null;
                case 1:
                    return Boolean.TRUE;
                case 2:
                    return Boolean.FALSE;
                case 3:
                    return buffer.getInt();
                case 4:
                    return buffer.getLong();
                case 7:
                    byte[] bytes = new byte[readSize(buffer)];
                    buffer.get(bytes);
                    return new String(bytes, StandardCharsets.UTF_8);
                case 12:
                    int length = readSize(buffer);
                    ArrayList list = new ArrayList(length);
                    for (int i = 0; i < length; i++) {
                        list.add(readValue(buffer));
                    }
                    return list;
                case 13:
                    int entries = readSize(buffer);
                    HashMap map = new HashMap();
                    for (int i = 0; i < entries; i++) {
                        // Java evaluates arguments left to right, so the key is read before its
                        // value; a repeated key keeps the later value.
                        map.put(readValue(buffer), readValue(buffer));
                    }
                    return map;
                default:
                    throw new codecerrors.DecodeFailure("Message corrupted: type " + type);
            }
        } catch (BufferUnderflowException e) {
            // A buffer that ends partway through a value becomes a DecodeFailure rather than an
            // underflow.
            throw new codecerrors.DecodeFailure("Message corrupted: too short");
        }
    }

    private static int readSize(ByteBuffer buffer) {
        // The mask reads the byte as unsigned: 0xFE read as a signed byte is -2, and after masking
        // it is 254.
        int size = buffer.get() & 0xff;
        if (size == 254) {
            // The two-byte size is likewise read as unsigned, so it can reach 65535.
            return buffer.getShort() & 0xffff;
        }
        return size == 255 ? buffer.getInt() : size;
    }
}
