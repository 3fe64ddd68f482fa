/*
 * Drives the app headless under Robolectric, keeping its own list of live activities because
 * started intents are only recorded, not opened. run opens the launcher activity and then works
 * through the steps; after each one, settle opens whatever intents the app queued, prunes
 * finishing activities and prints the visible text of a new front activity. main runs this test
 * class through JUnit so it can start as a plain program.
 */
package com.example.carson_ho.webview_demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): opens the app from its launcher under Robolectric, then runs the
 * comma-separated steps of -Dsteps: a view id name taps that view on the screen in front, "launch"
 * opens the app again from its launcher. Prints each screen that comes to the front and writes the
 * last one to target/screen.png. Not named *Test, so surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Activities in the order they were opened; after settle the last entry is the front.
     */
    private final List<Activity> stack = new ArrayList<>();
    /**
     * The activity printed last; settle compares against it so a screen prints only when the front
     * changes.
     */
    private Activity front;

    public static void main(String[] args) {
        List<Failure> failures = JUnitCore.runClasses(Start.class).getFailures();
        for (Failure failure : failures) {
            System.err.println(failure.getTrace());
        }
        // A nonzero status on any failure lets a calling script detect a failed run.
        System.exit(failures.isEmpty() ? 0 : 1);
    }

    /** Starts the activity that the intent names, as Android would. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        // An intent without a component throws NullPointerException here, and a class that is not
        // an Activity throws ClassCastException.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the activity through create, start, resume and visible, so its views exist
        // before any click or draw.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void run() throws Exception {
        stack.add(open(launcher()));
        settle();
        // With no -Dsteps the empty default splits to one empty element, which is skipped, so only
        // the first screen is captured.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            if (step.equals("launch")) {
                // Drops every tracked activity without finishing it, so the fresh launcher
                // activity becomes the front on the next settle.
                stack.clear();
                stack.add(open(launcher()));
            } else {
                // getIdentifier yields 0 when the front activity's package has no id of that name.
                front.findViewById(front.getResources().getIdentifier(step, "id", front.getPackageName())).performClick();
            }
            settle();
        }
        View root = front.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on the front window having
        // been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/screen.png");
    }

    /** Starts what the app asked to start, drops finished activities and prints a new front. */
    private void settle() throws ClassNotFoundException {
        Intent next;
        // Keeps draining until empty, because opening an activity runs its onCreate, which may
        // queue further starts.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            stack.add(open(next));
        }
        // Pruning before choosing the front lets a screen that closed itself give way to the one
        // it started.
        stack.removeIf(Activity::isFinishing);
        // Throws IndexOutOfBoundsException if every tracked activity is finishing and the list is
        // empty.
        if (stack.get(stack.size() - 1) != front) {
            front = stack.get(stack.size() - 1);
            System.out.println("== " + front.getClass().getName());
            print(front.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // isShown also checks ancestors, so hidden views and their whole subtree are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            // Buttons are TextViews too, so their labels print here as well.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println(id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
