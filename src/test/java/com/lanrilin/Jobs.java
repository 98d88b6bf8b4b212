/*
 * Shared Robolectric checks run for every app: the launcher intent reaches main, main's button
 * starts run, and run plays its raw video, toggles with its button, follows the lifecycle and
 * handles back. Subclasses supply the two activity classes; views and drawables are looked up by
 * resource name so one body fits each app's R, and ad behaviour is read back from the lines the ad
 * stubs log under the tag Ads.
 */
package com.lanrilin;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.VideoView;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The jobs of one app, run by a subclass in that app's package, under that app's manifest. */
@RunWith(AppRunner.class)
public abstract class Jobs {
    private final Class<? extends Activity> run;
    private final Class<? extends Activity> main;

    protected Jobs(Class<? extends Activity> run, Class<? extends Activity> main) {
        this.run = run;
        this.main = main;
    }

    @Test
    public void launcherOpensMainActivityWhoseButtonOpensRun() {
        Context context = RuntimeEnvironment.getApplication();
        // Asks the package manager as a launcher would, so this checks the manifest's launcher
        // entry rather than just main.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(main.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        View open = view(activity, "open");
        assertTrue(open.isShown());
        open.performClick();
        // getNextStartedActivity returns the intent the click passed to startActivity; Robolectric
        // records it without starting run.
        assertEquals(run.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void runPlaysItsOwnVideoAndLoadsTheAds() {
        Activity activity = Robolectric.buildActivity(run).setup().get();
        VideoView video = view(activity, "videoView");
        String uri = shadowOf(video).getVideoURIString();
        int id = activity.getResources().getIdentifier("video", "raw", activity.getPackageName());
        assertEquals("android.resource://" + activity.getPackageName() + "/" + id, uri);
        assertTrue(video.isPlaying());
        // Two initialized lines mean initialize was called twice during setup; the interstitial
        // line comes last because its load completes only on a later main-looper pass.
        assertEquals(asList("initialized", "initialized", "banner loaded", "interstitial loaded"), ads());
    }

    @Test
    public void buttonPausesAndPlaysAndShowsTheInterstitial() {
        Activity activity = Robolectric.buildActivity(run).setup().get();
        VideoView video = view(activity, "videoView");
        ImageButton start = view(activity, "start");
        assertEquals(drawable(activity, "play"), shadowOf(start.getDrawable()).getCreatedFromResId());
        // Drops the setup's ad lines so ads() at the end sees only what the two clicks caused.
        ShadowLog.clear();
        start.performClick();
        // Runs the load the first show posted, so the second click finds a loaded interstitial;
        // without idling the second show would log nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(video.isPlaying());
        assertEquals(drawable(activity, "start1"), shadowOf(start.getDrawable()).getCreatedFromResId());
        start.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(video.isPlaying());
        assertEquals(drawable(activity, "play"), shadowOf(start.getDrawable()).getCreatedFromResId());
        // Each click shows the loaded interstitial and then starts a new load, which finishes on
        // the idle that follows.
        assertEquals(asList("interstitial shown", "interstitial loaded", "interstitial shown", "interstitial loaded"), ads());
    }

    @Test
    public void leavingPausesTheVideoAndComingBackPlaysOn() {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(run).setup();
        VideoView video = view(controller.get(), "videoView");
        controller.pause();
        assertFalse(video.isPlaying());
        controller.resume();
        assertTrue(video.isPlaying());
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records the name of every lifecycle callback from here on; all the
        // callbacks return void, so returning null is enough.
        controller.get().getApplication().registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                }));
        controller.pause().stop();
        assertFalse(video.isPlaying());
        // Pausing and stopping must not start the activity again.
        assertFalse(calls.contains("onActivityStarted"));
        // Coming back goes through restart, start and resume, after which the video must be
        // playing again.
        controller.restart().start().resume();
        assertTrue(video.isPlaying());
    }

    @Test
    public void backOpensMainActivityOverRunAndShowsTheInterstitial() {
        Activity activity = Robolectric.buildActivity(run).setup().get();
        ShadowLog.clear();
        activity.onBackPressed();
        assertEquals(main.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back opens main without finishing run, so run stays below it.
        assertFalse(activity.isFinishing());
        assertEquals(asList("interstitial shown"), ads());
    }

    /**
     * Resolves the id by name in the activity's own package; the cast to T is unchecked, so a
     * wrong type fails at the caller's assignment.
     */
    private static <T extends View> T view(Activity activity, String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private static int drawable(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "drawable", activity.getPackageName());
    }

    /**
     * Messages under tag Ads in the order the stubs logged them.
     */
    private static List<String> ads() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            lines.add(item.msg);
        }
        return lines;
    }
}
