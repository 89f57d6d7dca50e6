package com.syrovio.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;

import com.syrovio.mine.activity.MyWorkActivity;

import org.junit.Test;

/**
 * My works: the grid of the user's works, with the add cell first.
 */
public class MyWorkTest extends MineAppTest {

    @Test
    public void gridShowsServerWorks() {
        Person student = person("13900000011", "S", "李同学");
        publish(student, "静物");
        publish(student, "石膏");
        signInOnDevice(student, student.token);
        MyWorkActivity works = launch(MyWorkActivity.class, new Intent(app(), MyWorkActivity.class));
        GridView grid = works.findViewById(R.id.gridview);
        waitUntil(() -> grid.getAdapter() != null);
        assertEquals(3, grid.getAdapter().getCount());
    }
}
