// Device stand-in: runs the app under Robolectric from the manifest's launcher, beside the stand-in
// API server, and takes tap / tap-text / type / back / screen / shot / quit lines on standard input.
package standin.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.http.json.RetrofitFactory;
import standin.server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs as a Robolectric test so the app, its resources and native graphics exist; it keeps its own
 * stack of activity controllers and drives their lifecycle itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceConsole {
    /**
     * Controllers from bottom to top; the last is the shown activity that dumps, back and shot
     * use.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private String lastToast;

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(DeviceConsole.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        ApiServer server = ApiServer.start(0);
        server.setLatestVersion(System.getProperty("chat.latest")); // e.g. JAVA_TOOL_OPTIONS=-Dchat.latest=9.9.9 offers an update
        System.setProperty(RetrofitFactory.SERVER_PROPERTY, server.url());
        System.out.println("stand-in server at " + server.url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first activity answering MAIN/LAUNCHER for this package is opened; with none, get(0)
        // throws and the run fails.
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0).activityInfo.name;
        open(launch.setClassName(RuntimeEnvironment.getApplication(), launcher));
        settle();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        // Reads until end of input or a 'quit' line; splitting into at most three parts keeps
        // spaces in the last, so 'type edt hello world' types 'hello world'.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] w = line.trim().split(" ", 3);
            try {
                switch (w[0]) {
                    case "tap": click(find(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1, null)); break;
                    // substring(9) drops 'tap-text ' (nine characters); a bare 'tap-text' throws
                    // there and is reported.
                    case "tap-text": click(find(null, 1, line.trim().substring(9))); break;
                    case "type": ((EditText) find(w[1], 1, null)).setText(w.length > 2 ? w[2] : ""); break;
                    case "back": top().onBackPressed(); break;
                    case "shot": shot(w[1]); break;
                    case "screen": case "": break;
                    default: System.out.println("? tap ID [N] | tap-text TEXT | type ID TEXT | back | screen | shot FILE.png | quit");
                }
            } catch (RuntimeException e) {
                // Runtime failures print with '!' and the loop goes on; a checked exception, such
                // as an I/O error from shot, ends the run.
                System.out.println("! " + e);
            }
            settle();
            print();
        }
        server.stop();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop(); // the one beneath stops, as on a device
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Runs the main looper until the screen has stayed the same for a while (replies came in). */
    private void settle() throws Exception {
        String before = "";
        // Stops after four rounds in a row with an unchanged screen and no busy worker, or after
        // 100 rounds; before starts empty, so the first round never counts.
        for (int same = 0, round = 0; same < 4 && round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60)); // the clock keeps pace: delayed posts run
            // Started activities are opened in the same round they are queued in.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) open(next);
                else System.out.println("started " + next); // another app, e.g. the package installer
            }
            // Taken before finishing ones are removed: only the shown one needs pausing and
            // stopping before destroy, because the ones beneath are already stopped.
            ActivityController<? extends Activity> was = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                if (c.get().isFinishing()) {
                    stack.remove(c);
                    (c == was ? c.pause().stop() : c).destroy();
                }
            }
            // When the top finished, the one now on top comes back through restart and resume, as
            // after back on a device.
            if (!stack.contains(was) && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
            String now = dump();
            same = now.equals(before) && !busy() ? same + 1 : 0;
            before = now;
            // Real sleep gives worker threads time, since idleFor only moves the main looper's
            // clock.
            Thread.sleep(60);
        }
    }

    /** A request is on its way while an Rx or OkHttp worker thread runs. */
    private static boolean busy() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getState() == Thread.State.RUNNABLE
                && (t.getName().startsWith("Rx") || t.getName().startsWith("OkHttp")));
    }

    /**
     * An empty stack throws here, e.g. 'back' after the last activity finished; the command loop
     * reports it.
     */
    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * The activity window comes first and showing dialogs after it, so find and shot, which start
     * from the end, favour dialogs over the activity, and N counts matches from the top layer.
     */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (stack.isEmpty()) return roots;
        roots.add(top().getWindow().getDecorView());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        }
        return roots;
    }

    private String dump() {
        StringBuilder out = new StringBuilder(stack.isEmpty() ? "(no activity)\n" : top().getClass().getName() + "\n");
        for (View root : roots()) walk(root, out, null, null, 0);
        String toast = ShadowToast.getTextOfLatestToast();
        // The latest toast stays in every dump, so a new toast also counts as a change in settle.
        if (toast != null) out.append("toast: ").append(toast).append('\n');
        return out.toString();
    }

    private void print() {
        String screen = dump();
        String toast = ShadowToast.getTextOfLatestToast();
        // A toast already printed last time is cut, so it appears once though it stays the latest.
        if (toast != null && toast.equals(lastToast)) screen = screen.replace("toast: " + toast + "\n", "");
        lastToast = toast;
        System.out.print("----\n" + screen);
        System.out.flush();
    }

    private String idName(View v) {
        // The top byte is the package part of an id; aapt ids have it set (0x7f for the app),
        // while View.generateViewId values stay below 0x00FFFFFF, so those are skipped.
        if (v.getId() == View.NO_ID || v.getId() >>> 24 == 0) return ""; // generated ids have no name
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            // An id missing from the resources gives no name instead of failing the dump.
            return "";
        }
    }

    /** Prints shown views, or (with want set) collects those matching an id name or a text. */
    private void walk(View v, StringBuilder out, List<View> hits, String[] want, int depth) {
        // A view that is not visible is skipped with its whole subtree, both when printing and
        // when matching.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (hits != null) {
            // An id name, when set, decides; otherwise the whole text must be equal, so 'OK' does
            // not match 'OK!'.
            if (want[0] != null ? want[0].equals(id) : text != null && want[1].equals(text.toString())) hits.add(v);
        } else if (!id.isEmpty() || (text != null && text.length() > 0)) {
            // Two spaces per level, capped at 12 levels; '-' marks a view with no id name.
            out.append("  ".repeat(Math.min(depth, 12))).append(id.isEmpty() ? "-" : id).append(' ')
                    .append(v.getClass().getSimpleName());
            if (text != null && text.length() > 0) out.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            if (v instanceof EditText && text != null && text.length() == 0 && ((EditText) v).getHint() != null) {
                out.append(" hint=\"").append(((EditText) v).getHint()).append('"');
            }
            out.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), out, hits, want, depth + 1);
        }
    }

    private View find(String id, int n, String text) {
        List<View> hits = new ArrayList<>();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) walk(roots.get(i), null, hits, new String[]{id, text}, 0);
        if (hits.size() < n) throw new IllegalArgumentException("no shown view " + (id != null ? id + " #" + n : "\"" + text + "\""));
        return hits.get(n - 1);
    }

    private void click(View v) {
        View target = v;
        // Climbs to the nearest ancestor with a click listener, so tapping a label inside a
        // clickable row taps the row; if none has one, the view itself is clicked.
        while (target != null && !target.hasOnClickListeners()
                && target.getParent() instanceof View) target = (View) target.getParent();
        (target != null && target.hasOnClickListeners() ? target : v).performClick();
    }

    private void shot(String file) throws Exception {
        // An empty roots() throws and is reported; 1x1 is the least size, since createBitmap
        // rejects a zero width or height.
        View root = roots().get(roots().size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }
}
