/*
 * Robolectric tests that drive MessageHandler in several roles. As a stream spec selector it gets
 * a session's new and attached use cases and must return one spec per use case: attached ones
 * first with their specs kept, new ones at their largest fitting size. As attach state it answers
 * queries from a LinkedHashMap of AttachEntry records. As processor nodes of kinds 25 and 7 it
 * hands outputs to a processor until that processor is released, and it logs downstream failures
 * under a tag for each kind.
 */
package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import camera.AttachEntry;
import camera.CameraDetails;
import camera.SessionSettings;
import camera.StreamSpec;
import camera.UseCaseSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import usecase.CaptureUseCase;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * These match the YUV_420_888 and JPEG codes of android.graphics.ImageFormat.
     */
    private static final int YUV = 35;
    private static final int JPEG = 256;
    private static final Map SIZES = Map.of(YUV, List.of(new Size(640, 480), new Size(4000, 3000), new Size(1920, 1080)), JPEG, List.of(new Size(320, 240), new Size(800, 600)));
    /**
     * The 1920x1080 rectangle acts as the bound in the expected results, which rules out the
     * 4000x3000 YUV size.
     */
    private static final CameraDetails CAMERA = new CameraDetails("0", new Rect(0, 0, 1920, 1080), SIZES);

    private static CaptureUseCase useCase(int format) {
        return new CaptureUseCase(new UseCaseSettings(format, null, 1, new HashMap()));
    }

    /**
     * The store knows only camera "0": a YUV table of 640x480 and 1920x1080, plus 30, which comes
     * back as the selection's limit when new use cases are placed.
     */
    private static MessageHandler selector() {
        MessageHandler handler = new MessageHandler(new capture.DeviceProperties());
        capture.CombinationStore store = new capture.CombinationStore();
        Map tables = Map.of(YUV, new camera.SizeTable(List.of(new Size(640, 480), new Size(1920, 1080))));
        store.combinations.put("0", new capture.SurfaceCombination(tables, 30));
        handler.secondary = store;
        return handler;
    }

    /**
     * Every selection uses session type 0, an empty camera config, a frame rate range of 15 to 30
     * and false.
     */
    private static streamspecs.SpecSelection select(MessageHandler handler, CameraDetails details, CaptureUseCase[] added, CaptureUseCase... attached) {
        return handler.buildSessionConfig(0, details, new ArrayList(Arrays.asList(added)), new ArrayList(Arrays.asList(attached)), new camera.CameraConfig(new HashMap()), new Range(15, 30), false);
    }

    @Test
    public void newUseCasesGetTheirLargestFittingSizeAfterTheAttachedOnes() {
        CaptureUseCase attached = useCase(YUV);
        attached.attachedSpec = new StreamSpec(new Size(1280, 720), null, null);
        CaptureUseCase preview = useCase(YUV);
        CaptureUseCase still = useCase(JPEG);
        streamspecs.SpecSelection selection = select(selector(), CAMERA, new CaptureUseCase[] {preview, still}, attached);
        // Attached use cases come first, then new ones in the order given.
        assertEquals(List.of(attached, preview, still), new ArrayList(selection.specs.keySet()));
        assertSame(attached.attachedSpec, selection.specs.get(attached));
        // Worked example: the YUV sizes that fit are 640x480 (area 307200) and 1920x1080 (area
        // 2073600), so the larger area wins.
        assertEquals(new Size(1920, 1080), ((StreamSpec) selection.specs.get(preview)).resolution);
        // For JPEG, 800x600 (area 480000) beats 320x240 (area 76800).
        assertEquals(new Size(800, 600), ((StreamSpec) selection.specs.get(still)).resolution);
        assertEquals(30, selection.limit);

        // With nothing new to place, the limit is Integer.MAX_VALUE instead of the combination's
        // 30.
        assertEquals(Integer.MAX_VALUE, select(selector(), CAMERA, new CaptureUseCase[0], attached).limit);
        CameraDetails unknownSensor = new CameraDetails("0", null, SIZES);
        // A null rectangle disables the fit check, so 4000x3000 (area 12000000) is chosen.
        assertEquals(new Size(4000, 3000), ((StreamSpec) select(selector(), unknownSensor, new CaptureUseCase[] {preview}).specs.get(preview)).resolution);
    }

    @Test
    public void sessionConfigFailsWithoutWhatItNeeds() {
        CaptureUseCase[] none = new CaptureUseCase[0];
        CaptureUseCase[] preview = {useCase(YUV)};
        // An attached use case without an attachedSpec is refused.
        assertThrows(IllegalStateException.class, () -> select(selector(), CAMERA, none, useCase(YUV)));
        CaptureUseCase nullRate = useCase(YUV);
        // An absent frame rate option worked in the first test, but an option that is present and
        // null is refused.
        nullRate.settings.options.put(UseCaseSettings.TARGET_FRAME_RATE, null);
        nullRate.attachedSpec = new StreamSpec(new Size(640, 480), null, null);
        assertThrows(IllegalStateException.class, () -> select(selector(), CAMERA, none, nullRate));
        // Camera id "9" has no combination in the store.
        assertThrows(IllegalArgumentException.class, () -> select(selector(), new CameraDetails("9", null, SIZES), preview));
        assertThrows(NullPointerException.class, () -> select(new MessageHandler(new capture.DeviceProperties()), CAMERA, preview));
        // Format 34 has no entry in SIZES.
        assertThrows(IllegalStateException.class, () -> select(selector(), CAMERA, new CaptureUseCase[] {useCase(34)}));
    }

    @Test
    public void attachStateFollowsTheFlagsInRegistrationOrder() {
        MessageHandler state = new MessageHandler("0");
        LinkedHashMap entries = (LinkedHashMap) state.secondary;
        AttachEntry[] entry = new AttachEntry[4];
        for (int i = 0; i < 4; i++) {
            entry[i] = new AttachEntry(new SessionSettings(), new UseCaseSettings(YUV, null, 1, new HashMap()), null, List.of());
            // Per id: a is attached and active, b is only attached, c is only active, d is
            // neither.
            entry[i].attached = i < 2;
            entry[i].active = i % 2 == 0;
            entries.put("abcd".substring(i, i + 1), entry[i]);
        }
        // Active use cases need both flags, so only a counts; all use cases need only the attached
        // flag.
        assertEquals(List.of(entry[0].session), state.getActiveUseCases().sessions);
        assertEquals(List.of(entry[0].session, entry[1].session), state.getAllUseCases().sessions);
        // Stream specs and isUseCaseActive below follow the attached flag alone, so b counts and c
        // does not.
        assertEquals(List.of(entry[0].settings, entry[1].settings), new ArrayList(state.getActiveStreamSpecs()));
        assertTrue(state.isUseCaseActive("b"));
        assertFalse(state.isUseCaseActive("c"));
        assertFalse(state.isUseCaseActive("z"));

        // The returned surfaces are a snapshot, so attaching c afterwards leaves them unchanged.
        Collection surfaces = state.getActiveSurfaces();
        entry[2].attached = true;
        assertEquals(List.of(entry[0].session, entry[1].session), new ArrayList(surfaces));

        SessionSettings session = new SessionSettings();
        // Updating b puts in an entry with the new session and the same flags; an unknown id adds
        // no entry.
        state.updateUseCase("b", session, null, null, List.of());
        state.updateUseCase("z", session, null, null, List.of());
        AttachEntry updated = (AttachEntry) entries.get("b");
        assertSame(session, updated.session);
        assertTrue(updated.attached);
        assertFalse(updated.active);
        assertEquals(4, entries.size());
    }

    @Test
    public void processorNodesHandOutputsOnUntilReleased() {
        processing.Processor processor = new processing.Processor();
        camera.Reference reference = new camera.Reference();
        reference.target = new dualprocessing.DualProcessor();
        processing.Processor[] processors = {processor, (processing.Processor) reference.target};
        // Kind 25 reaches its processor through a StateHolder, kind 7 through a Reference to a
        // DualProcessor.
        MessageHandler[] nodes = {new MessageHandler(25, new shared.StateHolder(processor, null), null), new MessageHandler(7, reference, null)};
        for (int i = 0; i < 2; i++) {
            processing.ProcessorOutput kept = new processing.ProcessorOutput();
            processing.ProcessorOutput closed = new processing.ProcessorOutput();
            // Before release the output is stored, and after release it is closed instead,
            // matching the choice Processor.submit makes between task and onRejected.
            nodes[i].handleCloseRequest(kept);
            processors[i].released.set(true);
            nodes[i].handleCloseRequest(closed);
            assertEquals(List.of(kept), processors[i].outputs);
            assertFalse(kept.closed);
            assertTrue(closed.closed);
        }
    }

    @Test
    public void failuresAreLoggedByTarget() {
        // Each kind logs under its own tag, so every pass sees exactly its own two entries.
        for (int kind : new int[] {25, 7}) {
            processing.OutputConfig config = new processing.OutputConfig();
            config.targets = 2;
            MessageHandler node = new MessageHandler(kind, null, config);
            // A cancellation logs at debug level and another failure logs a warning naming the
            // targets; mask 3 appears as PREVIEW|VIDEO_CAPTURE.
            node.onFailure(new CancellationException());
            config.targets = 3;
            node.onFailure(new RuntimeException("gone"));
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(kind == 25 ? "SurfaceProcessorNode" : "DualSurfaceProcessorNode");
            assertEquals(2, logs.size());
            assertEquals(Log.DEBUG, logs.get(0).type);
            assertEquals(Log.WARN, logs.get(1).type);
            assertEquals("Downstream node failed to provide Surface. Target: PREVIEW|VIDEO_CAPTURE", logs.get(1).msg);
        }
    }
}
