/*
 * Tests the My works grid and publishing from it. The teacher's works are published on the server
 * first, then the grid is opened from the Mine tab. Its first cell is an add button that opens the
 * add screen. There the test fills the title and description, picks a picture through a gallery
 * result and confirms a work type in a wheel dialog, which dialog finds. After publishing, the
 * grid must reload in place without My works being started again.
 */
package com.syrovio.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.othershe.nicedialog.BaseNiceDialog;
import com.syrovio.main.activity.AddActivity;
import com.syrovio.mine.activity.MyWorkActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;

/**
 * My works: the grid of the user's works after an add cell, which publishes another one.
 */
public class MyWorkTest extends MineAppTest {

    @Test
    public void gridShowsServerWorksAndReloadsAfterPublishing() {
        Person teacher = person("13900000011", "T", "王老师");
        publish(teacher, "静物");
        publish(teacher, "石膏");
        signInOnDevice(teacher, teacher.token);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(openMine().findViewById(R.id.rl_my_works));
        MyWorkActivity works = follow(MyWorkActivity.class);
        GridView grid = works.findViewById(R.id.gridview);
        waitUntil(() -> grid.getAdapter() != null);
        // Two published works plus the add cell at position 0 make three cells.
        assertEquals(3, grid.getAdapter().getCount());

        // getView builds cell 0 outside the grid's layout so that its add button can be tapped.
        tap(grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_add_photo));
        AddActivity add = follow(AddActivity.class);
        assertTrue(add.getIntent().getBooleanExtra("isFromMyWork", false));
        ((EditText) add.findViewById(R.id.et_title)).setText("速写");
        ((EditText) add.findViewById(R.id.et_description)).setText("街景速写");
        ImageView picture = add.findViewById(R.id.iv_picture);
        Drawable before = picture.getDrawable();
        tap(picture);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The gallery result points at a content uri registered to return the test picture's
        // bytes; the wait then compares drawables by identity until the picked one replaces the
        // old one.
        shadowOf(app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(PICTURE));
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        waitUntil(() -> picture.getDrawable() != before);
        tap(add.findViewById(R.id.rl_works_type));
        waitUntil(() -> dialog(add) != null);
        // The work-type wheel is confirmed on its default item.
        tap(dialog(add).findViewById(R.id.tv_confirm));
        tap(add.findViewById(R.id.rl_confirm));
        waitUntil(add::isFinishing);

        // After publishing, the grid reloads in place to four cells, while the server holds three
        // works: the two from setup plus this one.
        waitUntil(() -> grid.getAdapter().getCount() == 4);
        assertEquals(3, call(teacher, "GET", "api/works/").getAsJsonArray("works").size());
        // Every remaining started intent must be implicit; one with a component would mean a
        // screen such as My works was started.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            assertNull(next.getComponent()); // the gallery pick only: My works is not opened again
        }
    }

    /** The view of the wheel dialog the screen shows. */
    private static View dialog(AddActivity screen) {
        // Returns the view of the first added NiceDialog fragment that has one, or null while no
        // dialog is up; the caller polls it.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseNiceDialog && f.isAdded() && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }
}
