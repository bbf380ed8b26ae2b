package com.dalnorio.delhiford.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import org.robolectric.shadows.ShadowDialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Predicate;

/**
 * The phone's part around the app under Robolectric, shared by the start (AppHost) and the tests:
 * what Android does at an app's start that Robolectric leaves out, the permissions a user allows,
 * the activity stack (started and finished activities followed as Android would), services the
 * app starts, and waiting until the app's threads and callbacks have finished.
 */
public class Phone {
    private static volatile boolean connected;
    /** The phone's link for every HTTP client that asks the system's proxy setting: offline, a closed port. */
    private static final ProxySelector LINK = new ProxySelector() {
        @Override
        public List<Proxy> select(URI uri) {
            return Collections.singletonList(connected ? Proxy.NO_PROXY
                    : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", 9)));
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
        }
    };
    public final Application app;
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Intents the app sent to other apps (dialler, browser, PDF viewer), oldest first. */
    public final List<Intent> outside = new ArrayList<>();

    private Phone(Application app) {
        this.app = app;
    }

    /** Sets the app up as Android would at its start; nothing is launched yet. */
    public static Phone boot() throws Exception {
        freshProcess();
        // The graphics runtime caches its java.nio classes on first use; that lookup aborts at random on a decoding thread.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // Android names the app's process after its package; WorkManager runs work only there.
        app.getApplicationInfo().processName = pkg;
        ShadowApplication.setProcessName(pkg);
        PackageInfo info = app.getPackageManager().getPackageInfo(pkg,
                PackageManager.GET_PROVIDERS | PackageManager.GET_PERMISSIONS);
        if (info.providers != null) {
            for (ProviderInfo provider : info.providers) {
                @SuppressWarnings("unchecked")
                Class<? extends ContentProvider> type =
                        (Class<? extends ContentProvider>) Class.forName(provider.name);
                Robolectric.setupContentProvider(type, provider.authority);
            }
        }
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        Phone phone = new Phone(app);
        phone.online(true);
        return phone;
    }

    /** A new process holds no library singleton left from an earlier run in this JVM. */
    private static void freshProcess() throws Exception {
        String[][] singletons = {{"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"}, {"com.squareup.picasso.Picasso", "singleton"}, {"androidx.startup.AppInitializer", "sInstance"}};
        for (String[] singleton : singletons) {
            Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Launches the launcher activity as the home screen does, and waits for it. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts an activity as the system or another app would, and waits for the app. */
    public Activity start(Intent intent) {
        open(intent);
        settle();
        return top();
    }

    public Activity top() {
        ActivityController<? extends Activity> controller = stack.peek();
        return controller == null ? null : controller.get();
    }

    public List<Activity> activities() {
        List<Activity> list = new ArrayList<>();
        for (ActivityController<? extends Activity> controller : stack) {
            list.add(controller.get());
        }
        return list;
    }

    /** Presses back on the foreground activity. */
    public void back() {
        Activity top = top();
        if (top != null) {
            top.onBackPressed();
        }
        settle();
    }

    /**
     * The phone's connection: what the app asks ConnectivityManager, and whether its requests get
     * out (LINK).
     */
    public void online(boolean connected) {
        Phone.connected = connected;
        ProxySelector.setDefault(LINK);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(cm);
        if (connected) {
            shadow.setDefaultNetworkActive(true);
            shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadow.setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
        } else {
            shadow.setActiveNetworkInfo(null);
            shadow.setDefaultNetworkActive(false);
        }
    }

    /** Hands the app a GPS fix, as the location provider would. */
    public void gps(double latitude, double longitude) {
        LocationManager lm = app.getSystemService(LocationManager.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(location);
        settle();
    }

    /** Lets time pass on the phone: due callbacks run, then the app settles. */
    public void waitFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        settle();
    }

    /**
     * Runs the main thread's work until the app is quiet: no message due, no AsyncTask running,
     * and nothing new for a short while (Ion, WorkManager and the app's own threads post back to
     * the main thread). Activities and services the app starts meanwhile are brought up, finished
     * ones taken down. Callbacks a few seconds ahead (a splash delay, a toast's end) are let run,
     * as on a phone whose user waits for the screen to settle.
     */
    public void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 20_000;
        long quietSince = System.currentTimeMillis();
        Duration ahead = Duration.ofSeconds(5);
        while (System.currentTimeMillis() < deadline) {
            boolean busy = false;
            if (!main.isIdle()) {
                main.idle();
                busy = true;
            }
            busy |= follow();
            ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
            if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                busy = true;
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                // time passes until the next callback due on any thread (a library's own
                // HandlerThread too, e.g. Picasso's batching and retries)
                Duration now = Duration.ofMillis(SystemClock.uptimeMillis());
                Duration next = Duration.ZERO;
                for (Looper looper : ShadowLooper.getAllLoopers()) {
                    Duration due = shadowOf(looper).getNextScheduledTaskTime();
                    if (due.compareTo(now) > 0 && (next.isZero() || due.compareTo(next) < 0)) {
                        next = due;
                    }
                }
                if (next.isZero() || next.minus(now).compareTo(ahead) > 0) {
                    return;
                }
                ahead = ahead.minus(next.minus(now));
                main.idleFor(next.minus(now));
                quietSince = System.currentTimeMillis();
                continue;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Brings up what the app started and takes down what it finished; true if anything changed. */
    private boolean follow() {
        boolean changed = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            open(intent);
            changed = true;
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> type = ownClass(intent, Service.class);
            if (type != null) {
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            }
            changed = true;
        }
        Iterator<ActivityController<? extends Activity>> it = stack.iterator();
        boolean wasTop = true;
        while (it.hasNext()) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                close(controller, wasTop);
                it.remove();
                if (wasTop && stack.peek() != null) {
                    stack.peek().restart().resume();
                }
                changed = true;
            }
            wasTop = false;
        }
        return changed;
    }

    private <T> Class<? extends T> ownClass(Intent intent, Class<T> kind) {
        if (intent.getComponent() == null || !app.getPackageName().equals(intent.getComponent().getPackageName())) {
            return null;
        }
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(kind);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private void open(Intent intent) {
        Class<? extends Activity> type = ownClass(intent, Activity.class);
        if (type == null) {
            outside.add(intent);
            return;
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            boolean top = true;
            while (!stack.isEmpty()) {
                close(stack.pop(), top);
                top = false;
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && contains(type)) {
            boolean top = true;
            while (!stack.isEmpty()) {
                ActivityController<? extends Activity> controller = stack.pop();
                close(controller, top);
                top = false;
                if (controller.get().getClass() == type) {
                    break;
                }
            }
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private boolean contains(Class<? extends Activity> type) {
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get().getClass() == type) {
                return true;
            }
        }
        return false;
    }

    private static void close(ActivityController<? extends Activity> controller, boolean top) {
        if (top) {
            controller.pause().stop();
        }
        controller.destroy();
    }

    /** The open dialogs' windows, then the foreground activity's. */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : dialogs()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The dialogs open over the foreground activity, the latest first. */
    public List<Dialog> dialogs() {
        List<Dialog> dialogs = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && dialog.getWindow() != null && (!(owner instanceof Activity) || owner == top())) {
                dialogs.add(0, dialog);
            }
        }
        return dialogs;
    }

    public Dialog openDialog() {
        if (dialogs().isEmpty()) {
            throw new IllegalStateException("no dialog is open");
        }
        return dialogs().get(0);
    }

    /** A view by its id name or its text, in the open dialogs first, then the screen. */
    public View find(String target) {
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        for (View root : roots()) {
            View view = id == 0 ? null : root.findViewById(id);
            if (view == null) {
                view = first(root, v -> v.isShown() && v instanceof TextView
                        && ((TextView) v).getText().toString().trim().equalsIgnoreCase(target));
            }
            if (view != null) {
                return view;
            }
        }
        throw new IllegalArgumentException("no view " + target);
    }

    /** The first view of the tree under view that matches. */
    public static View first(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = first(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A tap lands on the view or its nearest clickable parent, as a finger would; on a list row
     * it is the list's item click.
     */
    public static void tap(View view) {
        for (View child = view; ; child = (View) child.getParent()) {
            if (child.isClickable() || child.hasOnClickListeners()) {
                child.performClick();
                return;
            }
            if (!(child.getParent() instanceof View)) {
                break;
            }
            View parent = (View) child.getParent();
            if (parent instanceof AdapterView && !(parent instanceof Spinner)) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }

    /** Taps a view by id name or text and waits for the app. */
    public void tap(String target) {
        tap(find(target));
        settle();
    }
}
