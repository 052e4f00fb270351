package com.alpha.gather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.network.util.RetrofitUtils;
import com.alpha.gather.stub.server.GatherServer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Drives the app the way a person starts it: the launcher intent from the real manifest, the
 * permission prompt answered, the splash timer run, then the screen the splash routes to.
 */
public final class StartFlow {
    /** Activities this flow opened and the system has not destroyed yet. */
    private static final List<ActivityController<? extends Activity>> open = new ArrayList<>();

    private StartFlow() {
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        open.add(controller);
        return controller.get();
    }

    /**
     * Destroys what an earlier run left open, as the end of its process would: the app's
     * EventBus subscribers live on in this JVM otherwise.
     */
    public static void closeAll() {
        for (ActivityController<? extends Activity> controller : open) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        open.clear();
    }

    /** Destroys the activities that finished, as the system does once they leave the screen. */
    private static void destroyFinished() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(open)) {
            if (controller.get().isFinishing()) {
                open.remove(controller);
                controller.pause().stop().destroy();
            }
        }
    }

    /** Starts the launcher activity; answers its permission request with grant or deny. */
    public static Activity launch(boolean grant) {
        Backend.start();
        closeAll();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(activityClass(launch), launch);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            Intent prompt = shadowOf(splash).peekNextStartedActivity();
            if (prompt != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(prompt.getAction())) {
                shadowOf(splash).getNextStartedActivity();
            }
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (grant) {
                shadowOf(app).grantPermissions(request.requestedPermissions);
            }
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        idle(1600);
        return splash;
    }

    /** Launches the app with permissions granted and opens the screen the splash routes to. */
    public static Activity start() {
        return follow(launch(true));
    }

    /** Opens the next activity that {@code from} started, as the system would. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        Activity activity = open(activityClass(next), next);
        idle(0);
        destroyFinished();
        return activity;
    }

    /**
     * Taps {@code button} with WeChat Pay answering success, tells the server of the payment as
     * WeChat would, and opens WeChat's answer to the app (WXPayEntryActivity).
     */
    public static Activity payByWeChat(Activity pay, int button) {
        WXAPIFactory.setNextPayResult(0);
        click(pay, button);
        until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        GatherServer.notifyPaid(((PayReq) WXAPIFactory.getLastRequest()).prepayId.substring(2));
        return follow(pay);
    }

    /**
     * Signs in as a person does from a fresh install: phone number, the verify code from the
     * server's SMS, and for a new account the WeChat link that the app asks for. Returns the
     * screen the app lands on (MainActivity).
     */
    public static Activity signIn(String phone) {
        Activity login = start();
        type(login, R.id.phoneView, phone);
        click(login, R.id.llVerifCodeView);
        until(() -> Backend.sentCode(phone) != null);
        type(login, R.id.inputVeriCodeView, Backend.sentCode(phone));
        click(login, R.id.loginView);
        Activity next = followWhenStarted(login);
        if (next instanceof com.alpha.gather.ui.activity.login.BindWechatActivity) {
            click(next, R.id.bindView);
            follow(next);
            next = followWhenStarted(next);
        }
        settle();
        return next;
    }

    /**
     * Waits, as a person does before the next step, until the app's requests in flight have come
     * back and their answers are shown: an answer that comes in late would otherwise overwrite a
     * newer one (the unread count on the messages tab).
     */
    public static void settle() {
        Dispatcher calls = ((OkHttpClient) RetrofitUtils.getRetrofit().callFactory()).dispatcher();
        until(() -> calls.runningCallsCount() == 0);
        sleep(50);
        idle(0);
    }

    /** Clicks the shown text's nearest ancestor that reacts to clicks (a list row, a button, a tab). */
    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    public static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(0);
    }

    /** The shown TextView under {@code view} with exactly this text, or null. */
    public static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static final String[] PLACE = {"lat", "lng", "province", "city", "district", "adcode"};

    /** Has the location stand-in report the seed's Hangzhou, 西湖区 (call clearPlace after). */
    public static void placeInHangzhou() {
        String[] values = {"30.2700", "120.1600", "浙江省", "杭州市", "西湖区", "330106"};
        for (int i = 0; i < PLACE.length; i++) {
            System.setProperty("gather.location." + PLACE[i], values[i]);
        }
    }

    public static void clearPlace() {
        for (String key : PLACE) {
            System.clearProperty("gather.location." + key);
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    /** Waits for the requests in flight to finish and opens the activity {@code from} starts. */
    public static Activity followWhenStarted(Activity from) {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return follow(from);
    }

    /**
     * Runs the main looper until the condition holds, while background requests to the backend
     * finish; fails after 10 seconds.
     */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle(0);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a person sees on the screen: shown TextViews, and the hints of empty fields. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (view instanceof EditText && textView.getHint() != null) {
                texts.add("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The text a TextView of the screen shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static boolean shows(Activity activity, String... texts) {
        return visibleTexts(activity).containsAll(Arrays.asList(texts));
    }

    /** How many items a list's adapter holds. */
    public static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Scrolls a list to a row and taps it, once the row is laid out. */
    public static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(0);
    }

    /** The main screen's tab of this type (a fragment that NavFragment created). */
    public static Fragment tab(Activity main, Class<? extends Fragment> type) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** The first view of this type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * While the backend holds its answers back, runs {@code steps} and closes the screen they
     * return, before its answer; then lets the answers arrive and returns what crashed the main
     * thread meanwhile, as a device would have stopped the app.
     */
    public static List<Throwable> crashesAfterLeaving(Supplier<Activity> steps) {
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        List<Throwable> crashes = new ArrayList<>();
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            GatherServer.holdAnswers(() -> {
                steps.get().finish();
                destroyFinished();
            });
            sleep(500);
            idle(0);
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        return crashes;
    }

    /** A person's pause: real time passes while the requests in flight and the server's timers run. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
