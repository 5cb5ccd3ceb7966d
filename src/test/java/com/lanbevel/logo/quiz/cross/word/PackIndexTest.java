/*
 * Drives the pack index and the level grid with Robolectric and checks what a player may open. It
 * starts from stored solved flags, reads the rows the adapters build, and taps them. It expects a
 * started activity only for an unlocked cross and for the first unsolved level of a pack. It also
 * checks how a stored solved list of the wrong length is fitted to the 20 English levels.
 */
package com.lanbevel.logo.quiz.cross.word;

import static com.lanbevel.logo.quiz.cross.word.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PackIndexTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Taps the parent view of the pack's first picture.
     */
    private static void clickPack(View row, int firstImageId) {
        ((View) row.findViewById(firstImageId).getParent()).performClick();
    }

    @Test
    public void firstPlayListsTheEnglishCrossesAndOpensOnlyTheUnlockedOne() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ListView list = (ListView) index.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());
        // A first run starts with 200 coins.
        assertEquals("200", ((TextView) index.findViewById(R.id.coinTxt)).getText().toString());

        View first = row(list, 0);
        assertEquals("BEGINNER", text(first, R.id.packTitle));
        // Each pack of the first cross shows solved over total, 0 of its 4 levels, at full
        // opacity. The second cross is drawn at half opacity while locked, and taps on either of
        // its packs start nothing.
        assertEquals("0/4", text(first, R.id.p1));
        assertEquals("0/4", text(first, R.id.p2));
        assertEquals(1f, first.getAlpha(), 0f);
        View second = row(list, 1);
        assertEquals("APPRENTICE", text(second, R.id.packTitle));
        assertEquals("0/6", text(second, R.id.p1));
        assertEquals(0.5f, second.getAlpha(), 0f);

        clickPack(second, R.id.f1);
        clickPack(second, R.id.s1);
        assertNull(started(index));

        // The s1 picture belongs to the second pack, so the extras carry cross "1" and pack "2",
        // both as strings.
        clickPack(first, R.id.s1);
        Intent level = shadowOf(index).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), level.getComponent().getClassName());
        assertEquals("1", level.getStringExtra("cross"));
        assertEquals("2", level.getStringExtra("pack"));
    }

    /**
     * Lays the view out at 96 by 96 and draws it onto a bitmap; a drawn circle is
     * MarkableImageView's solved mark.
     */
    private static boolean drawnChecked(View picture) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888));
        picture.layout(0, 0, 96, 96);
        picture.draw(canvas);
        return shadowOf(canvas).hasDrawnCircle();
    }

    @Test
    public void levelGridOpensOnlyTheFirstUnsolvedLevel() {
        storeSolved(new boolean[20]);
        ActivityController<LevelActivity> controller =
                Robolectric.buildActivity(LevelActivity.class, levelIntent(1, 1)).setup();
        LevelActivity level = controller.get();
        GridView grid = (GridView) level.findViewById(R.id.logo_stage_grid);
        assertEquals(4, grid.getAdapter().getCount());
        assertFalse(drawnChecked(row(grid, 0)));

        // Level 2 lies past the first unsolved level and opens nothing. Level 0 starts
        // MainActivity with level, pack and language as string extras.
        clickItem(grid, 2);
        assertNull(started(level));
        clickItem(grid, 0);
        Intent puzzle = shadowOf(level).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), puzzle.getComponent().getClassName());
        assertEquals("0", puzzle.getStringExtra("level"));
        assertEquals("1", puzzle.getStringExtra("pack"));
        assertEquals(LANGUAGE, puzzle.getStringExtra("lang"));

        boolean[] solved = new boolean[20];
        solved[0] = true;
        storeSolved(solved);
        // Pausing and resuming makes the grid read the stored flags again. Level 0 now shows the
        // mark, level 1, the next to play, has no color filter, and level 2 still has one.
        controller.pause().resume();
        assertTrue(drawnChecked(row(grid, 0)));
        assertNull(((MarkableImageView) row(grid, 1)).getColorFilter());
        assertNotNull(((MarkableImageView) row(grid, 2)).getColorFilter());
        // Passing level 0's view as the recycled view for level 2 checks that the adapter clears
        // the mark and sets the filter again instead of keeping the old state.
        View recycled = grid.getAdapter().getView(2, row(grid, 0), grid);
        assertFalse(drawnChecked(recycled));
        assertNotNull(((MarkableImageView) recycled).getColorFilter());
        // A solved level no longer opens, while the first unsolved one, level 1, does.
        clickItem(grid, 0);
        assertNull(started(level));
        clickItem(grid, 1);
        assertEquals("1", shadowOf(level).getNextStartedActivity().getStringExtra("level"));
    }

    @Test
    public void aStoredSolvedListOfAnotherLengthIsFittedAndKeepsItsFlags() {
        // Five stored flags are padded to 20 and keep their places. Flags 0 and 1 fall in the
        // first pack (2/4) and flag 4 in the second (1/4).
        storeSolved(new boolean[]{true, true, false, false, true});
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        boolean[] solved = storedSolved();
        assertEquals(20, solved.length);
        assertTrue(solved[0] && solved[1] && solved[4] && !solved[5]);
        View first = row((ListView) index.findViewById(R.id.list), 0);
        assertEquals("2/4", text(first, R.id.p1));
        assertEquals("1/4", text(first, R.id.p2));

        // A longer list is cut to 20, so flag 24 is dropped while flag 0 stays.
        boolean[] longer = new boolean[25];
        longer[0] = longer[24] = true;
        storeSolved(longer);
        Robolectric.buildActivity(IndexActivity.class).setup();
        solved = storedSolved();
        assertEquals(20, solved.length);
        assertTrue(solved[0] && !solved[1]);
    }
}
