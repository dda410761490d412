package app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.flutter.plugin.platform.ViewCalls;
import io.flutter.plugin.platform.i_2;
import io.flutter.plugin.platform.j_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PlatformViewsTest {
    @Test
    public void viewCallsReachTheSecondControllerThenTheFirstsHandler() {
        i_2 second = new i_2();
        j_2 first = new j_2();
        first.m0 = new ViewCalls();
        first.m0.primary = first;
        List calls = new ArrayList();
        // A single list is shared so that the calls of both controllers and the handler land in
        // one sequence.
        second.calls = first.calls = first.m0.calls = calls;
        // The second controller is passed ahead of the first.
        MessageHandler views = new MessageHandler(0, second, first);

        views.j(1);
        assertTrue(views.i(2));
        views.l();
        views.forwardPlatformViewCall(new channels.ResizeRequest(3), new failures.Reporter());
        views.onScrollChanged(4, 1.5, 2.5);
        views.onSizeChanged(5, 9);
        views.onTouchEvent(new channels.TouchRequest(6));
        views.onViewCreated(7);
        views.onViewDestroyed(8);
        // Each forwarded view call is expected to follow an i_2.j with the same view id, and l
        // reaches j_2 before i_2.
        assertEquals(List.of("i_2.j 1", "j_2.j 1", "i_2.j 2", "j_2.i 2", "j_2.l", "i_2.l", "i_2.j 3", "forwardPlatformViewCall 3",
                "i_2.j 4", "onScrollChanged 4 1.5 2.5", "i_2.j 5", "onSizeChanged 5 9", "i_2.j 6", "onTouchEvent 6",
                "i_2.j 7", "onViewCreated 7", "i_2.j 8", "onViewDestroyed 8"), calls);

        calls.clear();
        // Ids come from the handler's counter, so the first request gets 0 and the next gets 1.
        assertEquals(0, views.getViewId(new channels.CreationRequest("map")));
        assertEquals(1, views.getViewId(new channels.CreationRequest("map")));
        views.onPlatformMessage(new channels.CreationRequest("web"));
        // These three calls log no i_2.j entry, unlike the view calls above.
        assertEquals(List.of("getViewId map", "getViewId map", "onPlatformMessage web"), calls);

        views.setInterceptEnabled(true);
        assertTrue(first.i0);
        io.flutter.view.n_2 bridge = new io.flutter.view.n_2();
        views.d(bridge);
        // The same bridge object is expected in both controllers' delegates.
        assertSame(bridge, first.Z.a);
        assertSame(bridge, second.X.a);

        // This stays false while V is null and while its flag is unset, and becomes true only once
        // the flag is set.
        assertFalse(views.isSurfaceControlEnabled());
        second.V = new io.flutter.embedding.engine.FlutterJNI();
        assertFalse(views.isSurfaceControlEnabled());
        second.V.surfaceControlEnabled = true;
        assertTrue(views.isSurfaceControlEnabled());

        second.f0 = new ViewCalls();
        second.f0.primary = second;
        second.S = new registry.ViewRegistry();
        // The registry is empty, so any view type fails here.
        IllegalStateException unregistered = assertThrows(IllegalStateException.class, () -> views.createPlatformView(new channels.CreationRequest("camera")));
        assertTrue(unregistered.getMessage().endsWith("unregistered type: camera"));
    }

    @Test
    public void toStringListsTheEntriesUnderTheOwnersName() {
        MessageHandler helper = new MessageHandler(new StringBuilder());
        // The owner's simple class name wraps the entries.
        assertEquals("StringBuilder{}", helper.toString());
        helper.addEntry(1, "a");
        helper.addEntry(null, "b");
        // Entries appear in insertion order as name=value, and a null value prints as null.
        assertEquals("StringBuilder{a=1, b=null}", helper.toString());
    }

    @Test
    public void unregisterListenerRemovesOnlyTheHeldListener() {
        listeners.ListenerRegistry registry = new listeners.ListenerRegistry();
        tasks.TaskListener held = new tasks.TaskListener() { };
        tasks.TaskListener other = new tasks.TaskListener() { };
        registry.listeners.add(other);
        registry.listeners.add(held);
        // The argument is null, yet the held listener is removed and the other one stays.
        new MessageHandler(0, registry, held).unregisterListener(null);
        assertEquals(List.of(other), registry.listeners);
    }
}
