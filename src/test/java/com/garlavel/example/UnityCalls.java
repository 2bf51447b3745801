/*
 * After each call, the test idles the looper, checks for started activities, jumps the looper
 * clock 20 seconds, and checks again. This lets delayed posts such as ad timers fire before the
 * next call runs.
 */
package com.garlavel.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Does Unity's part, and no more: starts an activity (-Dactivity, the launcher by default) and
 * calls its public methods by name, one call a line of the file named by -Dcalls, as
 * AndroidJavaObject.Call does: "Method|arg|arg". The main looper and its clock run between calls;
 * the activities the app opens are started, and the log prints to stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityCalls {
    /**
     * These are looper-clock seconds advanced after each call; the real clock does not wait.
     */
    private static final long SECONDS_BETWEEN_CALLS = 20;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The player allows what the game asks for.
        app.grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.ACCESS_FINE_LOCATION);
        // The default is com.garlavel.u3d.MainActivity; a named class that is not an Activity
        // fails at asSubclass with a ClassCastException.
        Class<?> type = Class.forName(System.getProperty("activity", "com.garlavel.u3d.MainActivity"));
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class)).setup().get();
        // Activities started during the launcher's setup are opened before any call runs.
        openStarted(app);
        // A missing calls property makes Paths.get throw, so the run needs -Dcalls.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            // The -1 limit keeps trailing empty fields, so "Save|" passes one empty argument
            // instead of none.
            String[] parts = line.split("\\|", -1);
            System.out.println("Unity calls " + line);
            call(activity, parts[0].trim(), java.util.Arrays.copyOfRange(parts, 1, parts.length));
            shadowOf(Looper.getMainLooper()).idle();
            openStarted(app);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SECONDS_BETWEEN_CALLS));
            openStarted(app);
        }
    }

    /**
     * Picks the first public method, inherited ones included, whose name and argument count match;
     * with several such overloads, the choice follows getMethods order, which is unspecified.
     */
    private static void call(Object target, String name, String[] args) throws Exception {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    Class<?> p = method.getParameterTypes()[i];
                    // Boolean parameters use Boolean.valueOf, so any text but "true" in any case
                    // becomes false. Int parameters use Integer.valueOf, which throws on
                    // non-numbers. Every other parameter gets the raw string.
                    values[i] = p == boolean.class ? Boolean.valueOf(args[i]) : p == int.class ? Integer.valueOf(args[i]) : args[i];
                }
                method.invoke(target, values);
                return;
            }
        }
        // When no method matches, the whole run stops.
        throw new NoSuchMethodException(name + " with " + args.length + " arguments");
    }

    private static void openStarted(ShadowApplication app) throws ClassNotFoundException {
        Intent intent;
        // Drains every queued intent, including ones started while earlier activities were being
        // set up.
        while ((intent = app.getNextStartedActivity()) != null) {
            // Only intents naming a component of this app are built and set up; implicit intents
            // and other packages' components are just printed.
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                System.out.println("The app opens " + intent.getComponent().getClassName());
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            } else {
                System.out.println("The app opens " + intent);
            }
        }
    }
}
