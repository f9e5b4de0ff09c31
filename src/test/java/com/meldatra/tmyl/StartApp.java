/*
 * Runs the app the way a launch from the home screen would, under Robolectric. It starts
 * ChatServer and opens the launcher activity. It clicks the agree button of a showing dialog and
 * follows the activity that screen starts. It then opens the screen named by the start property,
 * or logs in. Each opened screen's visible texts are printed through open, settle and print, the
 * last screen is drawn to target/start.png, and the server is shut down in every case.
 */
package com.meldatra.tmyl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meldatra.tmyl.view.activity.user.LoginMobileCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import chatserver.ChatServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the app from its launcher as Android would, with the
 * server's stand-in running; a person agrees to the privacy dialog; prints the texts each screen
 * shows and writes target/start.png of the last one. -Dstart=Name (an activity of the manifest,
 * simple or full name) opens that screen next; -Dstart=login is the job: a phone number and its code
 * log in as the user the server's stand-in returns, and the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The reply the server gives to the login request in the login job: status 0 with the user's
     * data.
     */
    private static final String USER = "{\"status\":0,\"msg\":\"\",\"data\":{\"id\":\"10086\",\"shortId\":\"886\",\"nickname\":\"阿明\","
            + "\"avatar\":\"https://chat-server.example:8443/avatar/10086.png\",\"token\":\"t-10086\",\"rcToken\":\"10086\","
            + "\"gender\":\"MALE\",\"switchConfig\":{},\"wallet\":{\"coins\":100}}}";

    @Test
    public void start() throws Exception {
        ChatServer server = new ChatServer().start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // The launch intent comes from the manifest's launcher entry, so the first screen is
            // whichever activity the manifest marks.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = open(launch);
            // Checked right after settle, which returns early once a dialog shows. When there is
            // no dialog, or the dialog has no plain_confirm, the screen is left as it is.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print("dialog", dialog.getWindow().getDecorView());
                View agree = dialog.findViewById(R.id.plain_confirm);
                if (agree != null) {
                    agree.performClick();
                    // Idling runs what the click posted, such as the start of the next activity.
                    ShadowLooper.idleMainLooper();
                }
            }
            // getNextStartedActivity consumes the intent; settle only peeked at it, so it is still
            // here. If nothing was started, the launcher screen stays current.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
            }
            // An unset property gives the empty string, which skips both branches and shoots the
            // current screen.
            String name = System.getProperty("start", "");
            if (name.equals("login")) {
                // Registered before the submit so that the login request gets this reply.
                server.answer("user/v1/login/mobile", USER);
                Activity code = open(new Intent(app, LoginMobileCodeActivity.class).putExtra("mobile", "13800000000"));
                ((EditText) code.findViewById(R.id.login_code_input)).setText("1234");
                code.findViewById(R.id.login_code_submit).performClick();
                // The submit's answer comes back off the main thread, so Await polls for the
                // started activity and throws AssertionError if none comes in time.
                screen = open(Await.until(() -> shadowOf(code).getNextStartedActivity()));
            } else if (!name.isEmpty()) {
                screen = open(new Intent().setClassName(app, find(app, name)));
            }
            shot(screen.getWindow().getDecorView());
        } finally {
            // The server is shut down even when a step throws, so none is left running after a
            // failure.
            server.shutdown();
        }
    }

    /**
     * Loads the activity class named by the intent's component and runs it through setup (create,
     * start, resume) with that intent. An intent without a component cannot be opened here.
     */
    private static Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(activity);
        print(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /** Lets the screen's requests (answered off the main thread) come back, for up to five seconds. */
    private static void settle(Activity activity) throws InterruptedException {
        // 200 rounds of about 25 ms give the five seconds; a timeout raises no error, and the
        // screen is used as it is then.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog or a pending start means the screen has reacted, so waiting longer
            // is pointless; peeking leaves the intent for getNextStartedActivity.
            if ((dialog != null && dialog.isShowing()) || shadowOf(activity).peekNextStartedActivity() != null) {
                return;
            }
            Thread.sleep(25);
        }
    }

    /**
     * Maps a name to a full class name from the manifest. For example, "LoginActivity" matches a
     * name ending in ".LoginActivity" but not one ending in "V7LoginActivity", because of the dot.
     * The first match in manifest order wins, and no match throws IllegalArgumentException.
     */
    private static String find(Context app, String name) throws Exception {
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                return info.name;
            }
        }
        throw new IllegalArgumentException("no activity " + name + " in the manifest");
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Invisible and gone views are skipped together with all their children, so only what the
        // screen shows is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their texts print as well; empty texts are
        // left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void shot(View view) throws Exception {
        // The view must be laid out, because createBitmap rejects a zero width or height; the
        // NATIVE graphics mode is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The target directory must already exist, since FileOutputStream does not create it.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote target/start.png");
    }
}
