/*
 * Checks the level data and the crossword generator without starting any screen. runs finds every
 * across and down word on a board, words turns those runs into strings, and assertRevealRule
 * compares a board with its starting view. The tests feed them every stored English level and
 * fresh boards from Crossword.
 */
package com.lanbevel.logo.quiz.cross.word;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LevelDataTest {

    /** Every run of two or more letters across or down, as its squares {row, column}. */
    static List<List<int[]>> runs(char[][] grid) {
        List<List<int[]>> runs = new ArrayList<>();
        for (int down = 0; down < 2; down++) {
            // In the across pass the lines are rows and a run goes along a row. In the down pass
            // the two sizes swap and each square is built as {k, line}.
            int lines = down == 0 ? grid.length : grid[0].length;
            int length = down == 0 ? grid[0].length : grid.length;
            for (int line = 0; line < lines; line++) {
                List<int[]> run = new ArrayList<>();
                // k runs one past the end, so the last step falls into the else branch and flushes
                // a run that reaches the edge. Without it, a row ending in "cup" would lose that
                // word.
                for (int k = 0; k <= length; k++) {
                    int[] square = down == 0 ? new int[]{line, k} : new int[]{k, line};
                    if (k < length && grid[square[0]][square[1]] != '-') {
                        run.add(square);
                    } else {
                        // A lone letter is not a word, so a square crossed only by a down word is
                        // kept only in that down run.
                        if (run.size() > 1) {
                            runs.add(run);
                        }
                        run = new ArrayList<>();
                    }
                }
            }
        }
        return runs;
    }

    static Set<String> words(char[][] grid) {
        // A set, so a word that appears twice on a board counts once.
        Set<String> words = new HashSet<>();
        for (List<int[]> run : runs(grid)) {
            StringBuilder word = new StringBuilder();
            for (int[] square : run) {
                word.append(grid[square[0]][square[1]]);
            }
            words.add(word.toString());
        }
        return words;
    }

    /**
     * Each letter is shown or '.', and a shown one stands where SimplePlaceWord reveals one of the
     * words through it (the middle from 7 letters, and the first of an odd length or the last of
     * an even one). Where two words cross, the one placed last decides.
     */
    static void assertRevealRule(char[][] grid, char[][] dgrid) {
        // reveals counts the words through each square that show it; crossings counts all words
        // through it. For "curtain", length 7, k = 0 matches the odd-length first-letter case and
        // k = 3 matches the middle, 7 / 2. For a word of length 8, k = 7 (the last letter) and k =
        // 4 (the middle) are shown.
        int[][] reveals = new int[grid.length][grid[0].length];
        int[][] crossings = new int[grid.length][grid[0].length];
        for (List<int[]> run : runs(grid)) {
            int length = run.size();
            for (int k = 0; k < length; k++) {
                crossings[run.get(k)[0]][run.get(k)[1]]++;
                if ((length >= 7 && k == length / 2) || k == (length % 2 == 1 ? 0 : length - 1)) {
                    reveals[run.get(k)[0]][run.get(k)[1]]++;
                }
            }
        }
        for (int i = 0; i < grid.length; i++) {
            for (int j = 0; j < grid[i].length; j++) {
                boolean shown = dgrid[i][j] != '.';
                // A '-' in the dgrid counts as shown, so it must match a '-' in the grid; a '.'
                // may only hide a letter square.
                assertTrue(shown ? dgrid[i][j] == grid[i][j] : grid[i][j] != '-');
                if (grid[i][j] != '-') {
                    // A shown letter needs some word that reveals it, and a hidden one needs some
                    // word through it that does not.
                    assertTrue(shown ? reveals[i][j] > 0 : reveals[i][j] < crossings[i][j]);
                }
            }
        }
    }

    @Test
    public void everyEnglishLevelHoldsItsWordsAndItsShownLetters() {
        LanguageManager english = new LanguageManager("english");
        assertEquals(2, english.count());
        assertEquals(Arrays.asList("BEGINNER", "APPRENTICE"), Arrays.asList(english.names));
        int levels = 0;
        for (int cross = 1; cross <= english.count(); cross++) {
            for (int pack = 1; pack <= 2; pack++) {
                // Levels are counted in the order cross, pack, level, and the total must equal the
                // number of stored grids and dgrids, so a stored level that no pack reaches fails.
                for (int level = 0; level < english.getPackLength(cross); level++, levels++) {
                    char[][] grid = english.getGrid(cross, pack, level);
                    List<String> list = Arrays.asList(english.getCross(cross, pack, level).split(","));
                    assertTrue("level " + levels, words(grid).containsAll(list));
                    assertRevealRule(grid, english.getDGrid(cross, pack, level));
                }
            }
        }
        assertEquals(english.grids.length, levels);
        assertEquals(english.dgrids.length, levels);
    }

    @Test
    public void generatorPlacesEveryWordOnTheGridAndRevealsByTheRule() {
        // A list that an attempt can lay out whole but often invalid, which must not be kept.
        List<String> list = Arrays.asList("fork", "orange", "book", "glass", "cookies", "coffee");
        // Each of twenty attempts builds a new Crossword from the same list. Each board must be 9
        // by 12, hold all six words and follow the reveal rule.
        for (int attempt = 0; attempt < 20; attempt++) {
            Crossword crossword = new Crossword(new ArrayList<>(list));
            char[][] grid = crossword.WorkerThread();
            assertEquals(9, grid.length);
            assertEquals(12, grid[0].length);
            assertTrue(words(grid).containsAll(list));
            assertRevealRule(grid, crossword.display());
        }
    }

    @Test
    public void noWordRunsOnIntoTheSquareAfterAPlacedWord() {
        Crossword crossword = new Crossword(new ArrayList<>(Arrays.asList("ab")));
        char[][] grid = crossword.WorkerThread();
        for (int row = 0; row < grid.length; row++) {
            for (int col = 0; col < grid[row].length; col++) {
                if (grid[row][col] == 'a') {
                    Crossword._Direction direction = grid[row][col + 1] == 'b'
                            ? Crossword._Direction.HORIZONTAL : Crossword._Direction.VERTICAL;
                    // Laying "abc" from the start of the placed "ab" in the same direction would
                    // match both letters and put 'c' in the square just past the word, so
                    // PlaceWord must refuse. Column and row are passed one above the array
                    // indices.
                    assertFalse(crossword.PlaceWord(col + 1, row + 1, direction, "abc", 0));
                }
            }
        }
    }
}
