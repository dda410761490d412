/*
 * Robolectric tests of MessageHandler in its key roles: per-kind key size checks, parameter
 * building that needs a size before a variant, a constructor registry builder, key record parsing
 * and a keyset writer backed by preferences. Each test builds handlers directly and inspects their
 * primary or secondary fields.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeysTest {
    @Test
    public void keySizesAreCheckedPerKind() throws Exception {
        MessageHandler aes = new MessageHandler(2, null, null);
        // Kind 2 accepts 16 and 32 but rejects 64, and a rejected size leaves the earlier 16 in
        // primary.
        aes.checkKeySize(16);
        assertThrows(InvalidAlgorithmParameterException.class, () -> aes.checkKeySize(64));
        assertEquals(16, aes.primary);
        aes.checkKeySize(32);
        assertEquals(32, aes.primary);

        MessageHandler siv = new MessageHandler(3, null, null);
        // Kind 3 accepts 48 but rejects 16.
        siv.checkKeySize(48);
        assertThrows(InvalidAlgorithmParameterException.class, () -> siv.checkKeySize(16));
        assertEquals(48, siv.primary);
    }

    @Test
    public void parametersNeedKeySizeBeforeVariant() {
        shared.KeyVariant variant = new shared.KeyVariant();
        assertSame(variant, new MessageHandler(2, variant, 16).buildVariant().variant);
        assertEquals(Integer.valueOf(32), new MessageHandler(3, new keyformats.FormatVariant(), 32).buildKeyParams().keySize);
        // The size is checked first, so when both are missing the message names the key size.
        assertEquals("Key size is not set", assertThrows(IllegalStateException.class, () -> new MessageHandler(2, null, null).buildVariant()).getMessage());
        assertEquals("Variant is not set", assertThrows(IllegalStateException.class, () -> new MessageHandler(2, null, 16).buildVariant()).getMessage());
        assertEquals("Key size is not set", assertThrows(IllegalStateException.class, () -> new MessageHandler(3, null, null).buildKeyParams()).getMessage());
        assertEquals("Variant is not set", assertThrows(IllegalStateException.class, () -> new MessageHandler(3, null, 64).buildKeyParams()).getMessage());
    }

    @Test
    public void registryBuilderRefusesADifferentConstructorForTheSameTypes() throws Exception {
        PrimitiveRegistry registry = new PrimitiveRegistry();
        PrimitiveConstructor first = new PrimitiveConstructor(String.class, Integer.class);
        registry.constructors.put(new ConstructorIndex(String.class, Integer.class), first);
        // The builder starts from the registry's constructors, and registering the instance
        // already there again is accepted.
        MessageHandler builder = new MessageHandler(registry);
        builder.registerPrimitiveConstructor(first);
        builder.registerPrimitiveConstructor(new PrimitiveConstructor(String.class, Long.class));
        // The builder's map grows to two while the registry stays at one, so registrations never
        // reach the registry.
        assertEquals(2, ((java.util.Map) builder.primary).size());
        assertEquals(1, registry.constructors.size());

        // A different constructor for an existing type pair is refused, and null is refused with
        // IllegalArgumentException.
        GeneralSecurityException refused = assertThrows(GeneralSecurityException.class, () -> builder.registerPrimitiveConstructor(new PrimitiveConstructor(String.class, Integer.class)));
        assertTrue(refused.getMessage().endsWith("String with primitive type: Integer"));
        assertThrows(IllegalArgumentException.class, () -> builder.registerPrimitiveConstructor(null));
    }

    @Test
    public void recordPayloadIsParsed() throws Exception {
        keyset.KeyRecord record = new keyset.KeyRecord("{\"keyId\": 7}");
        // The record's JSON becomes primary and the record itself is kept as secondary; malformed
        // JSON fails with IllegalArgumentException.
        MessageHandler key = MessageHandler.fromRecord(record);
        assertEquals(7, ((org.json.JSONObject) key.primary).getInt("keyId"));
        assertSame(record, key.secondary);
        assertThrows(IllegalArgumentException.class, () -> MessageHandler.fromRecord(new keyset.KeyRecord("{\"keyId\":")));
    }

    @Test
    public void keysetWriterEditsTheNamedOrDefaultPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        ((SharedPreferences.Editor) new MessageHandler(context, "keyset", "keys").primary).putString("keyset", "named").commit();
        ((SharedPreferences.Editor) new MessageHandler(context, "keyset", null).primary).putString("keyset", "default").commit();
        assertEquals("named", context.getSharedPreferences("keys", 0).getString("keyset", null));
        assertEquals("default", PreferenceManager.getDefaultSharedPreferences(context).getString("keyset", null));
        assertFalse(context.getSharedPreferences("keys", 0).contains("other"));
        // A null context is refused with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new MessageHandler(null, null, "keys"));
    }
}
