/*
 * Plays English levels on MainActivity through its views, as a player would, and checks the
 * results in the stored data. open starts a level and keeps its solved grid. The helpers read
 * square texts by view id, pick a word to act on and tap letter tiles to fill its empty squares.
 * The tests cover placing and returning a letter, saving a found word, finishing a level and
 * moving on, unlocking the next cross, and both jokers. EarnTest drives a puzzle through open,
 * fill, select and wordWithEmptySquares too.
 */
package com.lanbevel.logo.quiz.cross.word;

import static com.lanbevel.logo.quiz.cross.word.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToneGenerator;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    MainActivity puzzle;
    /**
     * The solved grid of the open level. letterAt and the word helpers read it, so it must be
     * switched whenever the screen moves to another level.
     */
    private char[][] grid;

    @Before
    public void noLevelSolvedYet() {
        // Runs before each test so that every level starts unsolved.
        storeSolved(new boolean[20]);
    }

    void open(int cross, int pack, int level) {
        puzzle = startPuzzle(cross, pack, level);
        grid = new LanguageManager(LANGUAGE).getGrid(cross, pack, level);
    }

    private TextView square(int[] square) {
        // Each square's view id is row * 12 + column, so row 2, column 3 has id 27.
        return (TextView) puzzle.findViewById(square[0] * 12 + square[1]);
    }

    private String letterAt(int[] square) {
        // Grid letters are lower case, while the squares show upper case.
        return String.valueOf(Character.toUpperCase(grid[square[0]][square[1]]));
    }

    /** The grid as shown: each square's letter, or '.' where it shows none. */
    private String shown() {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 12; j++) {
                String text = square(new int[]{i, j}).getText().toString();
                shown.append(text.isEmpty() ? "." : text);
            }
        }
        return shown.toString();
    }

    /** What a level shows when it opens fresh: the letters that its dgrid reveals. */
    private static String revealed(int cross, int pack, int level) {
        StringBuilder shown = new StringBuilder();
        for (char[] row : new LanguageManager(LANGUAGE).getDGrid(cross, pack, level)) {
            for (char c : row) {
                shown.append(c == '-' ? '.' : Character.toUpperCase(c));
            }
        }
        return shown.toString();
    }

    private List<int[]> emptySquares(List<int[]> word) {
        List<int[]> empty = new ArrayList<>();
        for (int[] square : word) {
            if (square(square).getText().length() == 0) {
                empty.add(square);
            }
        }
        return empty;
    }

    /** Taps a square of the word: any one of a word down, one that no word down crosses of a word across. */
    void select(List<int[]> word) {
        // A word lies across when its first two squares share a row; runs never yields a
        // one-square word, so get(1) exists.
        boolean across = word.get(0)[0] == word.get(1)[0];
        for (int[] square : word) {
            int row = square[0];
            int col = square[1];
            // Checks the squares above and below; the bounds 0 and 8 keep the lookup inside the 9
            // rows.
            boolean crossed = (row > 0 && grid[row - 1][col] != '-') || (row < 8 && grid[row + 1][col] != '-');
            if (!across || !crossed) {
                square(square).performClick();
                return;
            }
        }
        fail("no square selects this word");
    }

    /**
     * Compares each tile's whole text with the letter, which therefore has to be in the upper case
     * that letterAt gives.
     */
    private List<TextView> tilesWith(String letter) {
        ViewGroup tiles = (ViewGroup) puzzle.findViewById(R.id.fl_random_letters);
        List<TextView> found = new ArrayList<>();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            TextView tile = (TextView) tiles.getChildAt(i);
            if (tile.getText().toString().equals(letter)) {
                found.add(tile);
            }
        }
        return found;
    }

    private void tapTile(String letter) {
        List<TextView> tiles = tilesWith(letter);
        assertFalse("a tile with " + letter, tiles.isEmpty());
        tiles.get(0).performClick();
    }

    /** Selects the word and taps the tiles of its empty squares in order. */
    void fill(List<int[]> word) {
        // The empty squares are collected once, before any tile is tapped, and their letters are
        // tapped in the word's order from start to end.
        List<int[]> empty = emptySquares(word);
        select(word);
        for (int[] square : empty) {
            tapTile(letterAt(square));
        }
    }

    private void solveAll() {
        for (List<int[]> word : LevelDataTest.runs(grid)) {
            // A word whose squares were all filled by the words crossing it is skipped, since
            // selecting it would leave nothing to place.
            if (!emptySquares(word).isEmpty()) {
                fill(word);
            }
        }
    }

    List<int[]> wordWithEmptySquares() {
        for (List<int[]> word : LevelDataTest.runs(grid)) {
            // At least two empty squares, so placing a single letter never completes the word; the
            // first test relies on this to take the letter back.
            if (emptySquares(word).size() >= 2) {
                return word;
            }
        }
        throw new AssertionError("no word to play");
    }

    private static char[][] savedDGrid(int cross, int pack, int level) {
        // Progress is saved in the default preferences as Gson JSON of a char[][], under the key
        // LANGUAGE_cross_pack_level_dgrids.
        return new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(app()).getString(
                LANGUAGE + "_" + cross + "_" + pack + "_" + level + "_dgrids", ""), char[][].class);
    }

    /** Whether SoundManager played the tone of this sound number. */
    private static boolean played(int sound) {
        for (ShadowToneGenerator.Tone tone : ShadowToneGenerator.getPlayedTones()) {
            // Matches SoundManager, which plays TONE_DTMF_0 plus the sound number, so sound 4 is
            // TONE_DTMF_4.
            if (tone.type() == ToneGenerator.TONE_DTMF_0 + sound) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aRightWordStaysIsSavedAndATappedLetterGoesBackToItsTile() {
        open(1, 1, 0);
        // A fresh level shows exactly the letters its dgrid reveals.
        assertEquals(revealed(1, 1, 0), shown());

        List<int[]> word = wordWithEmptySquares();
        select(word);
        for (int[] square : word) {
            assertFalse(tilesWith(letterAt(square)).isEmpty());
        }
        int[] first = emptySquares(word).get(0);
        // Tapping a tile places the letter and removes one matching tile. Tapping the square again
        // empties it and brings the tile back, so the count returns to what it was.
        int tiles = tilesWith(letterAt(first)).size();
        tapTile(letterAt(first));
        assertEquals(letterAt(first), square(first).getText().toString());
        assertEquals(tiles - 1, tilesWith(letterAt(first)).size());
        square(first).performClick();
        assertEquals("", square(first).getText().toString());
        assertEquals(tiles, tilesWith(letterAt(first)).size());

        fill(word);
        // The saved board may hold the letter in either case, so it is lowered before being
        // compared with the grid.
        char[][] saved = savedDGrid(1, 1, 0);
        for (int[] square : word) {
            assertEquals(letterAt(square), square(square).getText().toString());
            assertEquals(grid[square[0]][square[1]], Character.toLowerCase(saved[square[0]][square[1]]));
        }
        // Sound 2 is a placed letter and sound 0 a right word, as in SoundManager.
        assertTrue(played(2) && played(0));

        String progress = shown();
        // Opening the same level again must restore the saved progress rather than the fresh
        // dgrid.
        open(1, 1, 0);
        assertEquals(progress, shown());
    }

    @Test
    public void findingEveryWordPaysMarksTheLevelShowsTheInterstitialAndLoadsTheNext() throws Exception {
        open(1, 1, 0);
        solveAll();
        // Finishing the level pays 20 coins on top of the starting 200 and marks only level 0
        // solved; sound 4 marks a solved level.
        assertEquals("220", ((TextView) puzzle.findViewById(R.id.coinTxt)).getText().toString());
        assertEquals(220, storedCoins());
        assertTrue(storedSolved()[0]);
        assertFalse(storedSolved()[1]);
        assertTrue(played(4));

        // A log line under the tag "showed" and a loaded interstitial, read from MainActivity's
        // private field by reflection, show that the ad step ran.
        assertFalse(ShadowLog.getLogsForTag("showed").isEmpty());
        Field interstitial = MainActivity.class.getDeclaredField("interstitial");
        interstitial.setAccessible(true);
        assertTrue(((InterstitialAd) interstitial.get(puzzle)).isLoaded());

        // The next level loads on a delay. At 2900 ms the old board is still there, and by 3000 ms
        // level 1 is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(revealed(1, 1, 1).equals(shown()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        grid = new LanguageManager(LANGUAGE).getGrid(1, 1, 1);
        assertEquals(revealed(1, 1, 1), shown());
    }

    @Test
    public void solvingThePacksLastLevelUnlocksTheNextCrossAndGoesToTheOtherPack() {
        // Levels 0 to 2 of the first pack are solved, so level 3 is the last of its 4.
        storeSolved(new boolean[]{true, true, true, false, false, false, false, false,
                false, false, false, false, false, false, false, false, false, false, false, false});
        open(1, 1, 3);
        solveAll();
        // Finishing the pack stores 2 as the language's open cross; the read falls back to 1 if
        // nothing was stored.
        assertEquals(2, app().getSharedPreferences(LANGUAGE + "_cross", 0).getInt(LANGUAGE + "_cross", 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After the 3 s delay the game moves to the first level of pack 2 of the same cross.
        assertEquals(revealed(1, 2, 0), shown());
    }

    @Test
    public void theLetterJokerBuysTheNextRightLetterForFiveCoins() {
        open(1, 1, 0);
        List<int[]> word = wordWithEmptySquares();
        int[] first = emptySquares(word).get(0);
        select(word);
        // One tap on the letter joker costs 5 coins, taking 200 to 195. It fills the first empty
        // square of the selected word with its right letter and saves it.
        puzzle.findViewById(R.id.fl_joker_add_letter).performClick();
        assertEquals("195", ((TextView) puzzle.findViewById(R.id.coinTxt)).getText().toString());
        assertEquals(195, storedCoins());
        assertEquals(letterAt(first), square(first).getText().toString());
        assertEquals(grid[first[0]][first[1]], Character.toLowerCase(savedDGrid(1, 1, 0)[first[0]][first[1]]));

        // With 4 coins, one short of the price, the joker changes nothing: the coins stay at 4 and
        // the square stays empty.
        storeCoins(4);
        open(1, 1, 0);
        word = wordWithEmptySquares();
        first = emptySquares(word).get(0);
        select(word);
        puzzle.findViewById(R.id.fl_joker_add_letter).performClick();
        assertEquals(4, storedCoins());
        assertEquals("", square(first).getText().toString());
    }

    @Test
    public void theShareJokerSavesThePictureAndOpensTheChooser() {
        open(1, 1, 0);
        select(wordWithEmptySquares());
        // The fl_joker_remove_letter button shares the board. It writes shared.png to the cache
        // directory and starts a chooser wrapping an ACTION_SEND of that PNG as a file Uri.
        puzzle.findViewById(R.id.fl_joker_remove_letter).performClick();
        File shared = new File(puzzle.getCacheDir(), "shared.png");
        assertTrue(shared.length() > 0);
        Intent chooser = shadowOf(puzzle).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.fromFile(shared), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
