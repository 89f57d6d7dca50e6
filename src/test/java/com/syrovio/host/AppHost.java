/*
 * Starts the app the way the launcher would and reports where it ends up. Each activity started by
 * the previous one is launched in turn until none is started. The visible text of the last screen
 * is then printed.
 */
package com.syrovio.host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrovio.testing.AppTest;

import org.junit.Test;

/**
 * The README's start command: Robolectric, the app's host here, boots the manifest's Application
 * and launcher activity, follows the screens the app opens by itself and prints the screen it
 * reaches.
 */
public class AppHost extends AppTest {

    @Test
    public void start() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity screen = null;
        while (intent != null) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = launch(cls, intent);
            System.out.println("screen: " + cls.getSimpleName());
            // Three seconds of idling gives delayed work the chance to start the next screen
            // before the loop checks for one.
            idle(3000);
            intent = nextStarted();
        }
        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("reached " + screen.getClass().getName() + ":" + texts);
    }

    private void collectTexts(View view, StringBuilder out) {
        // An invisible or gone view hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView falls back to its hint, so empty input fields still show what they
            // ask for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.append("\n  ").append(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
