/*
 * Dispatches a decoded call on the pair of this binding's kind and the method name, and answers
 * through the ResultReply once per call. The two kind-8 branches hand the call's arguments to
 * MessageHandler parsers, and the kind-10 branch builds a map from the package manager. A
 * JSONException or NoSuchFieldException from any branch becomes an error reply with code "error".
 */
package camera;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.plugin.MessageHandler;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The call handler of a plug-in channel, chosen by kind: 8 serves flutter/platform and 10
 * flutter/processtext for the MessageHandler in target. Other kinds serve no method.
 */
public class Binding implements codecs.CallHandler {
    public int kind;
    public Object target;

    public Binding(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMethodCall(MessageHandler call, channels.ResultReply result) {
        // The cast runs before the try, so a non-String method name throws ClassCastException and
        // this method sends no reply.
        String method = (String) call.primary;
        try {
            if (kind == 8 && method.equals("SystemChrome.setEnabledSystemUIOverlays")) {
                MessageHandler.parseOverlays(call, (JSONArray) call.secondary);
                result.success(null);
            } else if (kind == 8 && method.equals("SystemChrome.setSystemUIOverlayStyle")) {
                MessageHandler.parseSystemBarStyle(call, (JSONObject) call.secondary);
                result.success(null);
            } else if (kind == 10 && method.equals("ProcessText.queryTextActions")) {
                PackageManager packageManager = (PackageManager) ((MessageHandler) target).primary;
                Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain");
                HashMap actions = new HashMap();
                // Each activity that handles plain-text ACTION_PROCESS_TEXT adds its class name
                // mapped to its label; when two share a class name, the later label wins.
                for (ResolveInfo info : packageManager.queryIntentActivities(intent, 0)) {
                    actions.put(info.activityInfo.name, info.loadLabel(packageManager).toString());
                }
                result.success(actions);
            } else {
                result.notImplemented();
            }
        } catch (JSONException | NoSuchFieldException e) {
            result.error("error", e.getMessage(), null);
        }
    }
}
