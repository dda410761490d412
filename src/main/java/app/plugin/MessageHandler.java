package app.plugin;

import camera.AttachEntry;
import camera.Command;
import camera.ConfigSource;
import camera.OptionSet;
import camera.RangeSpec;
import camera.Relay;
import camera.SessionBuilder;
import camera.SessionSettings;
import camera.SpecResult;
import camera.SurfaceSelector;
import camera.SurfaceSpec;
import camera.UseCaseSettings;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;

import chrome.SystemBarStyle;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.ReentrantLock;

import capture.SurfaceCombination;

import keyset.KeyRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;
import logging.TargetNames;

import usecase.CaptureUseCase;

/**
 * One class plays many roles, chosen by kind. Methods that do not switch on kind assume a
 * constructor that stored the matching field types.
 */
public final class MessageHandler implements HandlerContract, transport.Sink, tasks.CompletionListener, codecs.CallHandler, codecs.InboundHandler, codecs.ReplyTarget, futures.ResultCallback, io.flutter.plugin.platform.h_2, channels.PlatformViewHandler {
    public static engine.EngineBinding sharedBinding;

    // Selects which of the roles below this instance plays.
    public final int kind;
    /**
     * Type and meaning of primary and secondary depend on kind. Every accessor casts them, so
     * calling a method meant for another kind throws ClassCastException.
     */
    public Object primary;
    public Object secondary;

    /**
     * Offsets are passed through unchanged; no range check against the text length is made here.
     */
    public static HashMap buildSelectionMap(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap map = new HashMap();
        map.put("text", text);
        map.put("selectionBase", Integer.valueOf(selectionBase));
        map.put("selectionExtent", Integer.valueOf(selectionExtent));
        map.put("composingBase", Integer.valueOf(composingBase));
        map.put("composingExtent", Integer.valueOf(composingExtent));
        return map;
    }

    /**
     * Kind 0 keeps the record in secondary and the parsed payload in primary.
     */
    public static MessageHandler fromRecord(KeyRecord record) {
        return new MessageHandler(0, record, KeyDataParser.parse(record.getPayload()));
    }

    /**
     * Overlay names with ordinal 0 map to TOP_OVERLAYS and ordinal 1 to BOTTOM_OVERLAYS. Other
     * ordinals are dropped. Duplicates are kept, and an empty array gives an empty list.
     */
    public static ArrayList parseOverlays(MessageHandler call, JSONArray array) throws NoSuchFieldException, JSONException {
        ArrayList overlays = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            int ordinal = channels.OverlayKind.fromValue(array.getString(i)).ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    overlays.add(channels.OverlayKind.BOTTOM_OVERLAYS);
                }
            } else {
                overlays.add(channels.OverlayKind.TOP_OVERLAYS);
            }
        }
        return overlays;
    }

    /**
     * isNull is true both for a missing key and for JSON null, so any field the sender leaves out
     * reaches SystemBarStyle as null. The status bar keys carry no "system" prefix except the
     * contrast flag, so key names must match the sender exactly.
     */
    public static SystemBarStyle parseSystemBarStyle(MessageHandler call, JSONObject object) throws NoSuchFieldException, JSONException {
        Integer statusBarColor = !object.isNull("statusBarColor") ? Integer.valueOf(object.getInt("statusBarColor")) : null;
        channels.IconBrightness statusBarIconBrightness = !object.isNull("statusBarIconBrightness")
                ? channels.IconBrightness.fromValue(object.getString("statusBarIconBrightness")) : null;
        Boolean statusBarContrastEnforced = !object.isNull("systemStatusBarContrastEnforced")
                ? Boolean.valueOf(object.getBoolean("systemStatusBarContrastEnforced")) : null;
        Integer navigationBarColor = !object.isNull("systemNavigationBarColor")
                ? Integer.valueOf(object.getInt("systemNavigationBarColor")) : null;
        channels.IconBrightness navigationBarIconBrightness = !object.isNull("systemNavigationBarIconBrightness")
                ? channels.IconBrightness.fromValue(object.getString("systemNavigationBarIconBrightness")) : null;
        Integer navigationBarDividerColor = !object.isNull("systemNavigationBarDividerColor")
                ? Integer.valueOf(object.getInt("systemNavigationBarDividerColor")) : null;
        Boolean navigationBarContrastEnforced = !object.isNull("systemNavigationBarContrastEnforced")
                ? Boolean.valueOf(object.getBoolean("systemNavigationBarContrastEnforced")) : null;
        return new SystemBarStyle(statusBarColor, statusBarIconBrightness, statusBarContrastEnforced, navigationBarColor, navigationBarIconBrightness, navigationBarDividerColor, navigationBarContrastEnforced);
    }

    public MessageHandler(capture.DeviceProperties deviceProperties) {
        this.kind = 8;
        this.primary = deviceProperties;
        this.secondary = null;
    }

    /**
     * A null keyset name is rejected before the context is used. Prefs are opened on the
     * application context in MODE_PRIVATE, and only their editor is kept.
     */
    public MessageHandler(Context context, String keysetName, String prefFileName) {
        this.kind = 23;
        if (keysetName == null) {
            failures.Reporter.illegalState("keysetName cannot be null");
            throw null;
        }
        this.secondary = keysetName;
        Context applicationContext = context.getApplicationContext();
        if (prefFileName == null) {
            this.primary = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            this.primary = applicationContext.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit();
        }
    }

    public MessageHandler(Relay relay) {
        this.kind = 11;
        this.secondary = relay;
        this.primary = new HashMap();
    }

    /**
     * The channel is not stored; it stays reachable only through its registration with the
     * messenger.
     */
    public MessageHandler(messaging.Messenger messenger, PackageManager packageManager) {
        this.kind = 14;
        this.primary = packageManager;
        new shared.Channel(messenger, "flutter/processtext", codecs.StandardCodec.INSTANCE, null, 6).setHandler(new Relay(10, this));
    }

    /**
     * The nested handler uses the int constructor's default branch: a ReentrantLock and a
     * LinkedHashMap.
     */
    public MessageHandler(transport.Source source) {
        this.kind = 5;
        this.primary = source;
        this.secondary = new MessageHandler(3);
    }

    /**
     * The LinkedHashMap maps use case names to AttachEntry in registration order, which fixes the
     * order of the builders and collections returned below.
     */
    public MessageHandler(String cameraId) {
        this.kind = 1;
        this.secondary = new LinkedHashMap();
        this.primary = cameraId;
    }

    public MessageHandler(String name, apiclient.ClientKey clientKey, availability.AvailabilityOptions options) {
        this.kind = 4;
        this.secondary = name;
        this.primary = clientKey;
    }

    public MessageHandler(Object owner, String value) {
        this.kind = 20;
        this.primary = value;
        this.secondary = owner;
    }

    /**
     * InputCompat.prepare runs only on API 33 and above. The binding is pointed at this only after
     * both fields are set, so callbacks through it find them initialised.
     */
    public MessageHandler(View view, InputMethodManager inputMethodManager, camera.Binding binding) {
        this.kind = 27;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            compat.InputCompat.prepare(view);
        }
        this.secondary = view;
        this.primary = inputMethodManager;
        binding.target = this;
    }

    /**
     * The binding does not point at this directly but at a kind-22 Binding wrapping it.
     */
    public MessageHandler(engine.EngineState state, camera.Binding binding) {
        this.kind = 24;
        this.primary = state;
        this.secondary = binding;
        binding.target = new camera.Binding(22, this);
    }

    /**
     * The copies are shallow, so later registrations here do not change the source registry and
     * vice versa.
     */
    public MessageHandler(PrimitiveRegistry primitiveRegistry) {
        this.kind = 26;
        this.primary = new HashMap(primitiveRegistry.constructors);
        this.secondary = new HashMap(primitiveRegistry.wrappers);
    }

    public MessageHandler(Object owner) {
        this.kind = 9;
        this.secondary = owner;
        this.primary = new ArrayList();
    }

    /**
     * The second argument goes to secondary and the third to primary, the reverse of their names.
     */
    public MessageHandler(int kind, Object second, Object first) {
        this.kind = kind;
        this.secondary = second;
        this.primary = first;
    }

    public MessageHandler(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 13 binds "flutter/platform", kind 16 "flutter/textinput" and any other kind
     * "flutter/localization", all with the JSON codec. primary is assigned before setHandler, so a
     * handler invoked through the channel already finds it.
     */
    public MessageHandler(messaging.Messenger messenger, int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                shared.Channel platformChannel = new shared.Channel(messenger, "flutter/platform", codecs.JsonCodec.INSTANCE, null, 6);
                this.primary = platformChannel;
                platformChannel.setHandler(new camera.Binding(8, this));
                return;
            case 16:
                shared.Channel textInputChannel = new shared.Channel(messenger, "flutter/textinput", codecs.JsonCodec.INSTANCE, null, 6);
                this.primary = textInputChannel;
                textInputChannel.setHandler(new camera.Binding(15, this));
                return;
            default:
                shared.Channel localizationChannel = new shared.Channel(messenger, "flutter/localization", codecs.JsonCodec.INSTANCE, null, 6);
                this.primary = localizationChannel;
                localizationChannel.setHandler(new camera.Binding(6, this));
                return;
        }
    }

    /**
     * Entries are stored pre-formatted as "name=value" for toString.
     */
    public void addEntry(Object value, String name) {
        String entry = name + "=" + value;
        ((ArrayList) this.primary).add(entry);
    }

    /**
     * Key size is checked before variant, so a builder missing both reports the key size.
     */
    public shared.KeyParameters buildVariant() {
        Integer keySize = (Integer) this.primary;
        if (keySize != null) {
            shared.KeyVariant variant = (shared.KeyVariant) this.secondary;
            if (variant != null) {
                return new shared.KeyParameters(keySize, variant);
            }
            errors.Failures.stateFailure("Variant is not set");
            return null;
        }
        errors.Failures.stateFailure("Key size is not set");
        return null;
    }

    /**
     * Resolves a stream spec for every new use case, checked against the use cases already
     * attached to the same camera. The result holds the attached specs first and then the new or
     * re-resolved ones, together with the limit reported by the surface combination. The limit
     * stays Integer.MAX_VALUE when there are no new use cases.
     */
    public streamspecs.SpecSelection buildSessionConfig(int sessionType, camera.CameraDetails cameraDetails, ArrayList newUseCases, ArrayList attachedUseCases, camera.CameraConfig cameraConfig, Range frameRateRange, boolean strict) {
        // getClass() is a null check: it throws NullPointerException on a null argument before any
        // work is done.
        cameraDetails.getClass();
        cameraConfig.getClass();
        frameRateRange.getClass();
        ArrayList attachedSurfaces = new ArrayList();
        String cameraId = cameraDetails.getCameraId();
        cameraId.getClass();
        LinkedHashMap attachedSpecs = new LinkedHashMap();
        LinkedHashMap surfaceToUseCase = new LinkedHashMap();
        Iterator attachedIterator = attachedUseCases.iterator();
        while (attachedIterator.hasNext()) {
            CaptureUseCase useCase = (CaptureUseCase) attachedIterator.next();
            camera.StreamSpec streamSpec = useCase.attachedSpec;
            if (streamSpec == null) {
                failures.Reporter.illegalState("Attached stream spec cannot be null for already attached use cases.");
                return null;
            }
            capture.CombinationStore store = (capture.CombinationStore) this.secondary;
            if (store == null) {
                errors.Failures.nullFailure("Required value was null.");
                return null;
            }
            int imageFormat = useCase.settings.getImageFormat();
            Size resolution = useCase.attachedSpec != null ? useCase.attachedSpec.resolution : null;
            if (resolution == null) {
                failures.Reporter.illegalState("Attached surface resolution cannot be null for already attached use cases.");
                return null;
            }
            RangeSpec rangeSpec = useCase.settings.getRangeSpec();
            // The camera id must be in the supported combination list, otherwise the precondition
            // fails.
            SurfaceCombination combination = (SurfaceCombination) store.combinations.get(cameraId);
            preconditions.Conditions.check("No such camera id in supported combination list: " + cameraId, combination != null);
            camera.SizeTable sizeTable = combination.sizesFor(imageFormat);
            SurfaceSpec surfaceSpec = surfaceconfigs.SurfaceConfigs.transform(imageFormat, resolution, sizeTable, sessionType, ConfigSource.CAPTURE_SESSION_TABLES, rangeSpec);
            usecase.DynamicRangeInfo dynamicRange = streamSpec.dynamicRange;
            ArrayList captureTypes = capturetypes.CaptureTypes.listFor(useCase);
            OptionSet options = streamSpec.options;
            // A use case without an explicit session type counts as session type 0.
            int sessionKind = ((Integer) useCase.settings.retrieve(UseCaseSettings.SESSION_TYPE, 0)).intValue();
            // Falls back to the unspecified range, so a null here means the setting was stored as
            // null explicitly.
            Range targetRange = (Range) useCase.settings.retrieve(UseCaseSettings.TARGET_FRAME_RATE, camera.StreamSpec.UNSPECIFIED_RANGE);
            if (targetRange == null) {
                failures.Reporter.illegalState("Required value was null.");
                return null;
            }
            Boolean strictFrameRate = (Boolean) useCase.settings.retrieve(UseCaseSettings.STRICT_FRAME_RATE, Boolean.FALSE);
            strictFrameRate.getClass();
            camera.AttachedSurface attachedSurface = new camera.AttachedSurface(surfaceSpec, imageFormat, resolution, dynamicRange, captureTypes, options, sessionKind, targetRange, strictFrameRate.booleanValue());
            attachedSurfaces.add(attachedSurface);
            // Maps each surface back to its use case so the resolved attached specs can be
            // attributed below.
            surfaceToUseCase.put(attachedSurface, useCase);
            attachedSpecs.put(useCase, streamSpec);
        }
        HashMap configs = streamspecs.SpecSupport.collectConfigs(newUseCases, (SurfaceSelector) cameraConfig.retrieve(camera.CameraConfig.SELECTOR, SurfaceSelector.DEFAULT), (capture.DeviceProperties) this.primary, frameRateRange);
        LinkedHashMap suggestedSpecs = new LinkedHashMap();
        int limit = Integer.MAX_VALUE;
        if (!newUseCases.isEmpty()) {
            LinkedHashMap configToUseCase = new LinkedHashMap();
            LinkedHashMap configToSurface = new LinkedHashMap();
            Rect rect = null;
            // A sensor rect that throws NullPointerException is treated as unknown, and the holder
            // then gets a null size.
            try {
                rect = cameraDetails.getSensorRect();
            } catch (NullPointerException ignored) {
            }
            shared.StateHolder holder = new shared.StateHolder(cameraDetails, rect != null ? geometry.SizeUtil.sizeOf(rect) : null);
            Iterator newIterator = newUseCases.iterator();
            boolean hasKindTwo = false;
            while (newIterator.hasNext()) {
                CaptureUseCase useCase = (CaptureUseCase) newIterator.next();
                streamspecs.ConfigPair configPair = (streamspecs.ConfigPair) configs.get(useCase);
                if (configPair == null) {
                    failures.Reporter.illegalState("Required value was null.");
                    return null;
                }
                UseCaseSettings merged = useCase.mergeSettings(cameraDetails, configPair.primaryConfig, configPair.fallbackConfig);
                merged.getClass();
                configToUseCase.put(merged, useCase);
                configToSurface.put(merged, holder.resolve(merged));
                // One new use case with stream kind 2 sets the flag for the whole combination
                // lookup.
                if (merged.getStreamKind() == 2) {
                    hasKindTwo = true;
                }
            }
            capture.CombinationStore store = (capture.CombinationStore) this.secondary;
            if (store == null) {
                errors.Failures.nullFailure("Required value was null.");
                return null;
            }
            // Copies the attached surfaces in insertion order, which follows the order of
            // attachedUseCases.
            ArrayList attachedSurfaceList = new ArrayList(surfaceToUseCase.keySet());
            // The scan stops at the first use case that SpecSupport marks as a special case,
            // because one is enough to set the flag.
            Iterator specialIterator = newUseCases.iterator();
            boolean needsSpecialHandling = false;
            while (true) {
                if (!specialIterator.hasNext()) {
                    break;
                }
                if (streamspecs.SpecSupport.isSpecialCase((CaptureUseCase) specialIterator.next())) {
                    needsSpecialHandling = true;
                    break;
                }
            }
            preconditions.Conditions.check("No new use cases to be bound.", !configToSurface.isEmpty());
            SurfaceCombination combination = (SurfaceCombination) store.combinations.get(cameraId);
            preconditions.Conditions.check("No such camera id in supported combination list: " + cameraId, combination != null);
            SpecResult result = combination.resolveSpecs(sessionType, attachedSurfaceList, configToSurface, hasKindTwo, needsSpecialHandling, strict);
            HashMap resolvedAttachedSpecs = result.attachedSpecs;
            limit = result.limit;
            // Every new merged config must get a spec from the combination, otherwise the whole
            // call fails.
            for (Map.Entry entry : (Set<Map.Entry>) configToUseCase.entrySet()) {
                Object useCase = entry.getValue();
                Object spec = result.newSpecs.get(entry.getKey());
                if (spec == null) {
                    failures.Reporter.illegalState("Required value was null.");
                    return null;
                }
                suggestedSpecs.put(useCase, spec);
            }
            // Only resolved entries whose surface maps back to one of this call's attached use
            // cases are taken; any other keys in the result are skipped.
            for (Map.Entry entry : (Set<Map.Entry>) resolvedAttachedSpecs.entrySet()) {
                Object spec = entry.getValue();
                if (surfaceToUseCase.containsKey(entry.getKey())) {
                    Object useCase = surfaceToUseCase.get(entry.getKey());
                    if (useCase == null) {
                        failures.Reporter.illegalState("Required value was null.");
                        return null;
                    }
                    suggestedSpecs.put(useCase, spec);
                }
            }
        }
        // The attached specs are copied first and the suggested ones are put over them, so a spec
        // re-resolved for an attached use case replaces its old one. The LinkedHashMap keeps
        // attached use cases ahead of new ones.
        LinkedHashMap allSpecs = new LinkedHashMap(attachedSpecs);
        allSpecs.putAll(suggestedSpecs);
        return new streamspecs.SpecSelection(allSpecs, limit);
    }

    /**
     * Accepts 16 or 32 bytes for kind 2 (AES-128 / AES-256). Other kinds accept 32, 48 or 64
     * bytes, since an AES-SIV key is two AES keys, for example 64 = 2 × 32 for AES-256. The size
     * is stored only after it passes, so a rejected size leaves the previous value in place.
     */
    public void checkKeySize(int keySize) throws InvalidAlgorithmParameterException {
        switch (this.kind) {
            case 2:
                if (keySize != 16 && keySize != 32) {
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
                }
                this.primary = Integer.valueOf(keySize);
                return;
            default:
                if (keySize != 32 && keySize != 48 && keySize != 64) {
                    throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported", Integer.valueOf(keySize)));
                }
                this.primary = Integer.valueOf(keySize);
                return;
        }
    }

    /**
     * Same ordering as buildVariant: key size is checked first, then variant.
     */
    public keyformats.KeyFormat buildKeyParams() {
        Integer keySize = (Integer) this.primary;
        if (keySize != null) {
            keyformats.FormatVariant variant = (keyformats.FormatVariant) this.secondary;
            if (variant != null) {
                return new keyformats.KeyFormat(keySize, variant);
            }
            errors.Failures.stateFailure("Variant is not set");
            return null;
        }
        errors.Failures.stateFailure("Key size is not set");
        return null;
    }

    /**
     * Each view call passes the view id to secondary first and then delegates to primary; the
     * platform-view methods below keep the same order.
     */
    @Override
    public void j(int viewId) {
        ((io.flutter.plugin.platform.i_2) this.secondary).j(viewId);
        ((io.flutter.plugin.platform.j_2) this.primary).j(viewId);
    }

    @Override
    public void forwardPlatformViewCall(channels.ResizeRequest request, failures.Reporter callback) {
        ((io.flutter.plugin.platform.i_2) this.secondary).j(request.viewId);
        ((io.flutter.plugin.platform.j_2) this.primary).m0.forwardPlatformViewCall(request, callback);
    }

    /**
     * Only entries that are both active and attached are added, in registration order.
     */
    public SessionBuilder getActiveUseCases() {
        SessionBuilder builder = new SessionBuilder();
        ArrayList names = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            AttachEntry attachEntry = (AttachEntry) entry.getValue();
            if (attachEntry.active && attachEntry.attached) {
                builder.add(attachEntry.session);
                names.add(entry.getKey());
            }
        }
        Logger.debug("UseCaseAttachState", "Active and attached use case: " + names + " for camera: " + this.primary);
        return builder;
    }

    /**
     * Arguments may be a Map or a JSONObject. A missing key gives null in both cases, and so do
     * null arguments. Any other type is a class-cast failure.
     */
    public Object getArgument(String key) {
        Object arguments = this.secondary;
        if (arguments == null) {
            return null;
        }
        if (arguments instanceof Map) {
            return ((Map) arguments).get(key);
        }
        if (arguments instanceof JSONObject) {
            return ((JSONObject) arguments).opt(key);
        }
        errors.Failures.classCastFailure();
        return null;
    }

    /**
     * Attached entries are added whether or not they are active.
     */
    public SessionBuilder getAllUseCases() {
        SessionBuilder builder = new SessionBuilder();
        ArrayList names = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            AttachEntry attachEntry = (AttachEntry) entry.getValue();
            if (attachEntry.attached) {
                builder.add(attachEntry.session);
                names.add(entry.getKey());
            }
        }
        Logger.debug("UseCaseAttachState", "All use case: " + names + " for camera: " + this.primary);
        return builder;
    }

    /**
     * Returns an unmodifiable view of a fresh list, so it does not change when entries are later
     * attached or detached.
     */
    public Collection getActiveStreamSpecs() {
        ArrayList specs = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            if (((AttachEntry) entry.getValue()).attached) {
                specs.add(((AttachEntry) entry.getValue()).settings);
            }
        }
        return Collections.unmodifiableCollection(specs);
    }

    public Collection getActiveSurfaces() {
        ArrayList sessions = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.secondary).entrySet()) {
            if (((AttachEntry) entry.getValue()).attached) {
                sessions.add(((AttachEntry) entry.getValue()).session);
            }
        }
        return Collections.unmodifiableCollection(sessions);
    }

    @Override
    public long getViewId(channels.CreationRequest request) {
        return ((io.flutter.plugin.platform.j_2) this.primary).m0.getViewId(request);
    }

    /**
     * Without a FlutterJNI instance, surface control counts as disabled.
     */
    @Override
    public boolean isSurfaceControlEnabled() {
        FlutterJNI flutterJNI = ((io.flutter.plugin.platform.i_2) this.secondary).V;
        if (flutterJNI == null) {
            return false;
        }
        return flutterJNI.IsSurfaceControlEnabled();
    }

    /**
     * Returns the attached flag only; the active flag is not consulted. An unknown name gives
     * false.
     */
    public boolean isUseCaseActive(String name) {
        Map map = (Map) this.secondary;
        if (!map.containsKey(name)) {
            return false;
        }
        return ((AttachEntry) map.get(name)).attached;
    }

    @Override
    public boolean i(int viewId) {
        ((io.flutter.plugin.platform.i_2) this.secondary).j(viewId);
        return ((io.flutter.plugin.platform.j_2) this.primary).i(viewId);
    }

    /**
     * For kind 9 this prints the owner's simple class name and the "name=value" entries, for
     * example Owner{a=1, b=2}. An empty list gives Owner{}.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 9:
                StringBuilder builder = new StringBuilder(100);
                builder.append(this.secondary.getClass().getSimpleName());
                builder.append('{');
                ArrayList entries = (ArrayList) this.primary;
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    builder.append((String) entries.get(i));
                    if (i < size - 1) {
                        builder.append(", ");
                    }
                }
                builder.append('}');
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * A CancellationException for target 2 is logged at debug level only; every other failure is a
     * warning naming the target. The two kinds differ only in their log tag.
     */
    @Override
    public void onFailure(Throwable error) {
        switch (this.kind) {
            case 25:
                int targets = ((processing.OutputConfig) this.primary).targets;
                if (targets == 2 && (error instanceof CancellationException)) {
                    Logger.debug("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    return;
                } else {
                    Logger.warn("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: ".concat(TargetNames.nameOf(targets)), error);
                    return;
                }
            default:
                int dualTargets = ((processing.OutputConfig) this.primary).targets;
                if (dualTargets == 2 && (error instanceof CancellationException)) {
                    Logger.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.");
                    return;
                } else {
                    Logger.warn("DualSurfaceProcessorNode", "Downstream node failed to provide Surface. Target: ".concat(TargetNames.nameOf(dualTargets)), error);
                    return;
                }
        }
    }

    @Override
    public void onPlatformMessage(channels.CreationRequest request) {
        ((io.flutter.plugin.platform.j_2) this.primary).m0.onPlatformMessage(request);
    }

    @Override
    public void createPlatformView(channels.CreationRequest request) {
        registry.ViewRegistry viewRegistry = ((io.flutter.plugin.platform.i_2) ((io.flutter.plugin.platform.i_2) this.secondary).f0.primary).S;
        String viewType = (String) request.viewType;
        if (viewRegistry.factories.get(viewType) == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewType);
        }
        throw new ClassCastException();
    }

    @Override
    public void l() {
        ((io.flutter.plugin.platform.j_2) this.primary).l();
        ((io.flutter.plugin.platform.i_2) this.secondary).l();
    }

    @Override
    public void onScrollChanged(int viewId, double top, double left) {
        ((io.flutter.plugin.platform.i_2) this.secondary).j(viewId);
        ((io.flutter.plugin.platform.j_2) this.primary).m0.onScrollChanged(viewId, top, left);
    }

    @Override
    public void onSizeChanged(int viewId, int value) {
        ((io.flutter.plugin.platform.i_2) this.secondary).j(viewId);
        ((io.flutter.plugin.platform.j_2) this.primary).m0.onSizeChanged(viewId, value);
    }

    @Override
    public void onTouchEvent(channels.TouchRequest touch) {
        ((io.flutter.plugin.platform.i_2) this.secondary).j(touch.viewId);
        ((io.flutter.plugin.platform.j_2) this.primary).m0.onTouchEvent(touch);
    }

    @Override
    public void onViewCreated(int viewId) {
        ((io.flutter.plugin.platform.i_2) this.secondary).j(viewId);
        ((io.flutter.plugin.platform.j_2) this.primary).m0.onViewCreated(viewId);
    }

    @Override
    public void onViewDestroyed(int viewId) {
        ((io.flutter.plugin.platform.i_2) this.secondary).j(viewId);
        ((io.flutter.plugin.platform.j_2) this.primary).m0.onViewDestroyed(viewId);
    }

    /**
     * Registering the same constructor twice is a no-op. Equality is checked in both directions so
     * an asymmetric equals cannot let a different object through. A different constructor for an
     * existing (key type, primitive type) pair fails.
     */
    public void registerPrimitiveConstructor(PrimitiveConstructor constructor) throws GeneralSecurityException {
        Map map = (Map) this.primary;
        if (constructor == null) {
            arguments.Checks.nullArgument("primitive constructor must be non-null");
            return;
        }
        ConstructorIndex index = new ConstructorIndex(constructor.keyType, constructor.primitiveType);
        if (!map.containsKey(index)) {
            map.put(index, constructor);
            return;
        }
        PrimitiveConstructor existing = (PrimitiveConstructor) map.get(index);
        if (existing.equals(constructor) && constructor.equals(existing)) {
            return;
        }
        errors.Failures.securityFailure(index, "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
    }

    @Override
    public void setInterceptEnabled(boolean enabled) {
        ((io.flutter.plugin.platform.j_2) ((io.flutter.plugin.platform.j_2) this.primary).m0.primary).i0 = enabled;
    }

    @Override
    public void d(io.flutter.view.n_2 bridge) {
        ((io.flutter.plugin.platform.j_2) this.primary).Z.a = bridge;
        ((io.flutter.plugin.platform.i_2) this.secondary).X.a = bridge;
    }

    /**
     * Removes the listener stored in primary; the task argument is not used to find it.
     */
    @Override
    public void unregisterListener(tasks.PendingTask task) {
        ((listeners.ListenerRegistry) this.secondary).listeners.remove(this.primary);
    }

    /**
     * Unknown names are ignored rather than added. For a known name the entry is replaced, but its
     * attached and active flags carry over from the previous entry.
     */
    public void updateUseCase(String name, SessionSettings sessionSettings, UseCaseSettings settings, camera.StreamSpec streamSpec, List list) {
        Map map = (Map) this.secondary;
        if (!map.containsKey(name)) {
            return;
        }
        AttachEntry attachEntry = new AttachEntry(sessionSettings, settings, streamSpec, list);
        AttachEntry previous = (AttachEntry) map.get(name);
        attachEntry.attached = previous.attached;
        attachEntry.active = previous.active;
        map.put(name, attachEntry);
    }

    /**
     * The default kind encodes the reply with the codec of the channel held by the nested handler
     * before sending it.
     */
    @Override
    public void dispatchReply(Object reply) {
        switch (this.kind) {
            case 15:
                shared.StateHolder holder = (shared.StateHolder) this.secondary;
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) holder.value;
                channels.ConfigEntry configEntry = (channels.ConfigEntry) this.primary;
                queue.remove(configEntry);
                if (!((ConcurrentLinkedQueue) holder.value).isEmpty()) {
                    Log.e("SettingsChannel", "The queue becomes empty after removing config generation " + configEntry.generation);
                    return;
                }
                return;
            default:
                ((messaging.Reply) this.primary).reply(((codecs.MessageCodec) ((shared.Channel) ((MessageHandler) this.secondary).secondary).codec).encode(reply));
                return;
        }
    }

    /**
     * Only "getKeyboardState" is served. Until a keyboard manager exists, the reply is whatever
     * map primary holds, which starts empty.
     */
    @Override
    public void onMethodCall(MessageHandler call, channels.ResultReply result) {
        keyboard.KeyboardManager keyboardManager = (keyboard.KeyboardManager) ((Relay) this.secondary).target;
        if (keyboardManager == null) {
            result.success(this.primary);
            return;
        }
        if (!((String) call.primary).equals("getKeyboardState")) {
            result.notImplemented();
            return;
        }
        try {
            // Stores an unmodifiable view rather than a copy, so later replies without a manager
            // still reflect changes in the responder's pressed keys.
            this.primary = Collections.unmodifiableMap(((keyevents.EmbedderResponder) keyboardManager.responders[0]).pressedKeys);
        } catch (IllegalStateException e) {
            result.error("error", e.getMessage(), null);
            return;
        }
        result.success(this.primary);
    }

    /**
     * Kind 19 acts as a basic message channel and any other kind as a method channel. In both, a
     * RuntimeException from the handler is logged and still answered, so the sender always gets a
     * reply.
     */
    @Override
    public void handleMessage(ByteBuffer message, messaging.Reply reply) throws codecerrors.DecodeFailure, codecerrors.EncodeFailure {
        switch (this.kind) {
            case 19:
                shared.Channel channel = (shared.Channel) this.secondary;
                try {
                    ((codecs.MessageListener) this.primary).onMessage(((codecs.MessageCodec) channel.codec).decode(message), new MessageHandler(18, this, reply));
                    return;
                } catch (RuntimeException e) {
                    Log.e("BasicMessageChannel#" + channel.name, "Failed to handle message", e);
                    // A null reply tells the sender the message was not handled.
                    reply.reply(null);
                    return;
                }
            default:
                shared.Channel methodChannel = (shared.Channel) this.secondary;
                codecs.MethodCodec methodCodec = (codecs.MethodCodec) methodChannel.codec;
                // Decoding happens outside the try, so a malformed call propagates as
                // DecodeFailure and no error envelope is sent.
                MessageHandler call = methodCodec.decodeCall(message);
                try {
                    ((codecs.CallHandler) this.primary).onMethodCall(call, new channels.ResultReply(1, this, reply));
                    return;
                } catch (RuntimeException e) {
                    Log.e("MethodChannel#" + methodChannel.name, "Failed to handle method call", e);
                    // The error envelope carries the exception message and the full stack trace as
                    // details.
                    reply.reply(methodCodec.encodeError(e.getMessage(), Log.getStackTraceString(e)));
                    return;
                }
        }
    }

    /**
     * If the processor is already released, the output is closed here, because a submitted task
     * would not run. Kind 25 reads the processor from a StateHolder, and other kinds read a dual
     * processor from a Reference.
     */
    @Override
    public void handleCloseRequest(Object value) {
        switch (this.kind) {
            case 25:
                processing.ProcessorOutput output = (processing.ProcessorOutput) value;
                output.getClass();
                processing.Processor processor = (processing.Processor) ((shared.StateHolder) this.secondary).value;
                if (processor.released.get()) {
                    output.close();
                    return;
                } else {
                    processor.submit(new camera.OutputTask(6, processor, output), new Command(6, output));
                    return;
                }
            default:
                processing.ProcessorOutput dualOutput = (processing.ProcessorOutput) value;
                dualOutput.getClass();
                dualprocessing.DualProcessor dualProcessor = (dualprocessing.DualProcessor) ((camera.Reference) this.secondary).target;
                if (dualProcessor.released.get()) {
                    dualOutput.close();
                    return;
                } else {
                    dualProcessor.submit(new camera.OutputTask(10, dualProcessor, dualOutput), new Command(6, dualOutput));
                    return;
                }
        }
    }

    /**
     * Kind 10 holds a SparseIntArray and the API availability instance, kind 22 the two quirks
     * (either may be null), and kind 26 two empty maps. Every other kind gets a ReentrantLock and
     * an empty LinkedHashMap.
     */
    public MessageHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.primary = new SparseIntArray();
                this.secondary = availability.ApiAvailability.INSTANCE;
                return;
            case 22:
                this.primary = quirks.QuirkStore.quirks.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
                this.secondary = quirks.QuirkStore.quirks.get(PreviewGreenTintQuirk.class);
                return;
            case 26:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                return;
            default:
                this.primary = new ReentrantLock();
                this.secondary = new LinkedHashMap();
                return;
        }
    }
}
