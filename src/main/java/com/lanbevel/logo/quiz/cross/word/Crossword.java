package com.lanbevel.logo.quiz.cross.word;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The grid is 1-based with a border of empty squares on every side, so neighbour checks at row or
 * column 1 and the last row or column never index out of range.
 */
public class Crossword {

    private PuzzleSquare[][] m_Puzzle;
    private PuzzleSquare[][] m_BestPuzzle;
    private int m_BestLeftOver;
    private ArrayList<String> m_RandomWordList;

    private ArrayList<String> m_WordList;

    private int m_Width;
    private int m_Height;
    private Point[] m_TestPoints;

    int m_LastRow;
    int m_LastCol;
    int m_BestScore;

    boolean m_bScoreBySize;
    boolean m_bStartInCorner;
    int m_ClumpBonus;
    int m_WordScore;
    int m_OverlapScore;

    private int m_CurrentScore;
    boolean m_bFirstTime;

    int m_UsedWords;
    private final static int MAX_SIZE = 50;
    private final static int MAX_ARRAY_SIZE = 52;

    enum _Direction {
        HORIZONTAL(0), VERTICAL(1);
        @SuppressWarnings("unused")
        private int value;

        _Direction(int value) {
            this.value = value;
        }
    }

    public Crossword(ArrayList<String> words) {
        /* constructor */

        m_Puzzle = new PuzzleSquare[MAX_ARRAY_SIZE][MAX_ARRAY_SIZE];
        m_BestPuzzle = new PuzzleSquare[MAX_ARRAY_SIZE][MAX_ARRAY_SIZE];
        // Playable area is 9 rows by 12 columns; width and height add the two border cells, giving
        // 14 by 11.
        m_LastRow = 9;
        m_LastCol = 12;

        m_BestLeftOver = 0;
        m_RandomWordList = new ArrayList<>();

        m_Width = m_LastCol + 2;
        m_Height = m_LastRow + 2;
        m_TestPoints = new Point[MAX_ARRAY_SIZE * MAX_ARRAY_SIZE];
        m_BestScore = 0;

        m_bScoreBySize = false;
        m_bStartInCorner = false;
        m_ClumpBonus = 0;
        m_WordScore = 0;
        m_OverlapScore = 0;
        m_bFirstTime = true;
        m_UsedWords = 0;
        m_WordList = words;
    }

    /**
     * Returns 0 to range-1; the clamp keeps a value of 1 from yielding range.
     */
    public int ran(int range) {

        double val = Math.random();

        if (val == 1)
            val = .999999999;

        return (int) (range * val);
    }

    /**
     * Swaps each slot with a random slot, six passes over the array.
     */
    public void Shuffle(int[] pNumbers, int Count) {
        /* shuffle an array of ints */

        int Index;
        int Counter;
        int Switch;
        int Temp;

        for (Index = 0; Index < 6; Index++) {
            for (Counter = 0; Counter < Count; Counter++) {
                Switch = ran(Count);
                Temp = pNumbers[Counter];
                pNumbers[Counter] = pNumbers[Switch];
                pNumbers[Switch] = Temp;
            }
        }
    }

    public void Shuffle(Point[] pPoints, int Count) {
        /* shuffle an array of points */

        int Index;
        int Counter;
        int Switch;
        Point Temp;

        for (Index = 0; Index < 6; Index++) {
            for (Counter = 0; Counter < Count; Counter++) {
                Switch = ran(Count);
                Temp = pPoints[Counter];
                pPoints[Counter] = pPoints[Switch];
                pPoints[Switch] = Temp;
            }
        }
    }

    /**
     * m_Letter holds the answer; m_dot holds the letter only when revealed, otherwise '.'.
     */
    public void PlaceLetter(int x, int y, char Letter, _Direction Direction, boolean shouldSet) {

        /* set a letter and direction */

        m_Puzzle[y][x].m_Letter = Letter;
        if (shouldSet) {
            m_Puzzle[y][x].m_dot = Letter;
        } else {
            m_Puzzle[y][x].m_dot = '.';
        }

        if (Direction == _Direction.VERTICAL)
            m_Puzzle[y][x].m_bGoodVertical = true;
        else
            m_Puzzle[y][x].m_bGoodHorizontal = true;
    }

    public _Direction GetDirection(int Value) {
        return Value == 0 ? _Direction.HORIZONTAL : _Direction.VERTICAL;
    }

    public boolean PlaceWords() {

        int TestCount;
        int Counter;
        int Word;
        _Direction Direction;
        int Position;
        boolean bResult;

        boolean bPlaced = false;
        // TestCount is 14*11=154 but only the 9*12=108 interior points are filled; the rest keep
        // (0,0) from WorkerThread and shuffle in with them.
        TestCount = m_Width * m_Height;
        Counter = 0;
        for (int Row = 1; Row <= m_LastRow; Row++) {
            for (int Col = 1; Col <= m_LastCol; Col++) {
                m_TestPoints[Counter].x = Col;
                m_TestPoints[Counter].y = Row;
                Counter++;
            }
        }

        Shuffle(m_TestPoints, TestCount);

        /* loop through until no words are left to be placed */
        for (Word = 0; Word < 15; Word++) {
            if (m_RandomWordList.size() > 0) {
                int RemainingWords = m_RandomWordList.size();
                for (Counter = 0; ((Counter < TestCount) && (m_RandomWordList.size() > 0) && (m_UsedWords != m_WordList
                        .size())); Counter++) {
                    Iterator<String> it = m_RandomWordList.iterator();
                    while (it.hasNext()) {
                        String NextWord = it.next();
                        Direction = _Direction.VERTICAL;
                        // Position lets CheckCrossingString skip the word being placed when
                        // matching crossing strings.
                        Position = m_RandomWordList.indexOf(NextWord);
                        bResult = PlaceWord(m_TestPoints[Counter].x, m_TestPoints[Counter].y,
                                Direction, NextWord, Position);
                        if (bResult == false) {
                            Direction = _Direction.HORIZONTAL;
                            bResult = PlaceWord(m_TestPoints[Counter].x, m_TestPoints[Counter].y,
                                    Direction, NextWord, Position);
                        }

                        // The iterator is abandoned after a removal, so the next test point starts
                        // a fresh iteration.
                        if (bResult) {
                            m_UsedWords++;
                            bPlaced = true;
                            it.remove();
                            break;
                        }
                    }
                }
                if (m_RandomWordList.size() == RemainingWords) {
                    break;
                }
            }
        }
        return bPlaced;
    }

    //=================================================================
    // puzzle manipulation and validation
    //=================================================================

    boolean SimplePlaceWord(int x, int y, _Direction Direction, String Word) {
        /*
         * this routine performs a simple placement of a word. It assumes that
         * the word has already be tested to ensure it can be placed and does
         * not overwrite any other words or create bad letter combinations.
         *
         * It also properly marks 'keep clear' characters around the ends of the
         * words.
         */

        int dx;
        int dy;
        boolean shouldSet;
        int wrdLen;
        int len;

        /* determine increments for positioning */

        dx = Direction == _Direction.HORIZONTAL ? 1 : 0;
        dy = Direction == _Direction.VERTICAL ? 1 : 0;

        /* mark previous letter as keep clear */

        m_Puzzle[y - dy][x - dx].m_bKeepClear = true;

        /* place the letters, revealing only some of them */

        wrdLen = 0;
        len = Word.length();
        while (wrdLen < Word.length()) {
            shouldSet = false;
            // Reveals one letter: the middle for length 7 or more, else the first for odd lengths,
            // else the last. Length 8 reveals index 4; length 5 reveals index 0; length 4 reveals
            // index 3.
            if (len >= 7 && wrdLen == (len / 2)) {
                shouldSet = true;
            } else if (len % 2 == 1 && wrdLen == 0) {
                shouldSet = true;
            } else if (len % 2 == 0 && wrdLen == (len - 1)) {
                shouldSet = true;
            }

            PlaceLetter(x, y, Word.charAt(wrdLen), Direction, shouldSet);
            wrdLen++;
            x += dx;
            y += dy;
            // Stops at the edge so the keep-clear mark below lands at most on the border cell.
            if ((x > m_LastCol) || (y > m_LastRow)) {
                break;
            }
        }

        /* mark next letter as keep clear; x and y already stand past the last letter */
        m_Puzzle[y][x].m_bKeepClear = true;

        return true;
    }

    boolean CheckCrossingString(int x, int y, _Direction Direction, char Letter, int PositionInList) {
        /*
         * This routine determines if when the puzzle thread is run, that if a
         * character is placed at them specified position and direction if a
         * valid word will be created.
         *
         * returns true if the word is good false if the word is NOT good
         */

        _Direction CrossDirection;
        int dx;
        int dy;
        int Position;
        char[] TestString = new char[MAX_SIZE];
        int TestLength;

        /* determine crossing vertical */

        CrossDirection = Direction == _Direction.HORIZONTAL ? _Direction.VERTICAL
                : _Direction.HORIZONTAL;

        /* set increments */

        dx = CrossDirection == _Direction.HORIZONTAL ? 1 : 0;
        dy = CrossDirection == _Direction.HORIZONTAL ? 0 : 1;

        /* if not isolated */

        if ((m_Puzzle[y - dy][x - dx].m_Letter != 0) || (m_Puzzle[y + dy][x + dx].m_Letter != 0)) {

            /*
             * step backwards until there is no letter, this should position us
             * at the beginning of the string
             */

            int x1 = x;
            int y1 = y;
            while (m_Puzzle[y1 - dy][x1 - dx].m_Letter != 0) {
                x1 -= dx;
                y1 -= dy;
            }

            /*
             * set the test string start loop through the word and fill in the
             * word
             */

            TestLength = 0;
            while ((x1 <= m_LastCol) && (y1 <= m_LastRow)) {
                if ((x1 == x) && (y1 == y)) {
                    TestString[TestLength] = Letter;
                    TestLength++;
                } else if (m_Puzzle[y1][x1].m_Letter != 0) {
                    TestString[TestLength] = m_Puzzle[y1][x1].m_Letter;
                    TestLength++;
                } else
                    break;

                x1 += dx;
                y1 += dy;
            }

            /* if we didn't find any new words, then return true */

            if (TestLength <= 1) {
                return true;
            }

            /* zero string terminate */

            TestString[TestLength] = 0;

            /*
             * search all words for the string if none of them have it, then
             * there is an error
             */

            for (Position = 0; Position < (m_RandomWordList.size()); Position++) {

                if (Position == PositionInList)
                    continue;

                String OtherWord = m_RandomWordList.get(Position);
                // The crossing string passes only if it is a substring of another remaining word,
                // not necessarily a whole word.
                if (OtherWord.indexOf(String.valueOf(TestString).trim()) >= 0) {
                    return true;
                }
            }

            return false;

        }

        return true;
    }

    public boolean PlaceWord(int x, int y, _Direction Direction, String Word, int PositionInList) {
        /*
         * Returns TRUE if the word can be placed at the specified position and
         * direction, and places it.
         *
         * Rules:
         *
         * To place the word: 1) ensure it does not overwrite any other word 2)
         * ensure that by placing it we do not create a crossing string that is
         * not good. 3) ensure that if we cross, we create a good word
         */

        int dx;
        int dy;
        int Score;
        boolean bOverlap;
        int pLetter;

        if (Direction == _Direction.HORIZONTAL) {
            dx = 1;
        } else {
            dx = 0;
        }

        if (Direction == _Direction.HORIZONTAL) {
            dy = 0;
        } else {
            dy = 1;
        }

        /* if there is a word already at the front then don't place */

        if ((((y - dy) >= 0) && ((x - dx) >= 0))
                && (m_Puzzle[y - dy][x - dx].m_Letter != 0)) {
            return false;
        }

        /*
         * if the word goes past the grid then it can't be placed; find the last
         * letter in the word
         */

        int End = Word.length() - 1;
        int xLast = (x + (dx * End));
        int yLast = (y + (dy * End));
        // Rejects a word running past the last playable row or column; with the border, xLast+dx
        // stays in the array.
        if ((!(xLast <= m_LastCol)) || (!(yLast <= m_LastRow))) {
            return false;
        }

        /* if there is a word that follows on the end of it, return false */

        if (m_Puzzle[yLast + dy][xLast + dx].m_Letter != 0) {
            return false;
        }

        /*
         * now we know at least it fits within the confines of the grid and we
         * are not overwriting any letters
         */

        /*
         * calculate score: m_OverlapScore points per letter overlap
         */

        Score = 0;
        bOverlap = false;
        pLetter = 0;
        int x1 = x;
        int y1 = y;
        while (pLetter < Word.length()) {
            if (m_Puzzle[y1][x1].m_bKeepClear) {
                return false;
            }

            /*
             * if the character is the same letter, increment score by overlap
             * points and set overlap flag
             */

            if (m_Puzzle[y1][x1].m_Letter != 0) {
                if (m_Puzzle[y1][x1].m_Letter != (Word.charAt(pLetter))) {
                    return false;
                }

                bOverlap = true;
                Score += m_OverlapScore;
            }
            pLetter++;
            x1 += dx;
            y1 += dy;
        }

        /*
         * now if we haven't overlapped with anything return false
         */

        if (!bOverlap) {
            return false;
        }

        /*
         * now check crossing strings
         */

        pLetter = 0;
        x1 = x;
        y1 = y;
        while (pLetter < Word.length()) {
            /* if no letter then check for crossing letters */

            if (m_Puzzle[y1][x1].m_Letter == 0) {
                if (!CheckCrossingString(x1, y1, Direction, Word.charAt(pLetter), PositionInList)) {
                    return false;
                }
            }

            pLetter++;
            x1 += dx;
            y1 += dy;
        }

        /*
         * now we know we have a good crossing string and we know we haven't
         * overlapped any proper strings and we also know that we have
         * overlapped, so we can now write it to the string fill in the spots
         * and set up keep clears
         */

        SimplePlaceWord(x, y, Direction, Word);
        if (!m_bScoreBySize)
            m_CurrentScore += Score;

        return true;
    }

    public boolean ValidatePuzzle() {
        /*
         * returns true if the puzzle state is valid
         */

        for (int y = 1; y <= m_LastRow; y++) {
            for (int x = 1; x <= m_LastCol; x++) {
                if (m_Puzzle[y][x].m_Letter != 0) {
                    if (((m_Puzzle[y][x - 1].m_Letter != 0) || (m_Puzzle[y][x + 1].m_Letter != 0))
                            && (!(m_Puzzle[y][x].m_bGoodHorizontal))) {
                        return false;
                    }

                    if (((m_Puzzle[y - 1][x].m_Letter != 0) || (m_Puzzle[y + 1][x].m_Letter != 0))
                            && (!m_Puzzle[y][x].m_bGoodVertical)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    public int generatePuzzle() {
        int items;
        int score = 0;
        int[] pOrder;
        int Counter;
        String word;
        _Direction Direction;
        int x;
        int y;

        items = m_WordList.size();

        // An empty list scores 0 and places nothing.
        if (items == 0)
            return score;

        pOrder = new int[items];
        if (pOrder == null)
            return score;

        /* reset the words and shuffle them */

        for (Counter = 0; Counter < items; Counter++) {
            pOrder[Counter] = Counter;
        }

        Shuffle(pOrder, items);
        m_RandomWordList.clear();
        for (Counter = 0; Counter < items; Counter++) {
            m_RandomWordList.add(m_WordList.get(pOrder[Counter]));
        }

        /* reset seeding options */

        m_CurrentScore = 0;
        m_bScoreBySize = false;
        m_bStartInCorner = false;
        m_ClumpBonus = 4;
        m_WordScore = 1;
        m_OverlapScore = 1;
        m_UsedWords = 0;

        /* seed the first word */

        word = m_RandomWordList.get(0);
        if ((Math.random()) >= .5) {
            Direction = _Direction.VERTICAL;
        } else {
            Direction = _Direction.HORIZONTAL;
        }

        x = 1;
        y = 1;

        if (!m_bStartInCorner) {
            x = m_Width / 2;
            y = m_Height / 2;
            // Centres the seed on its axis; with width 14 and a 6-letter horizontal word, x is
            // 7-3=4.
            x -= (Direction == _Direction.VERTICAL ? 0 : word.length() / 2);
            y -= (Direction == _Direction.HORIZONTAL ? 0 : word.length() / 2);

            // A word too long to centre gives score 0 and an empty grid.
            if ((x <= 0) || (y <= 0)) {
                return score;
            }
        }

        if (SimplePlaceWord(x, y, Direction, word)) {
            m_UsedWords++;
            m_RandomWordList.remove(0);
        }

        PlaceWords();
        if (ValidatePuzzle()) {
            // Only a valid grid gets a score; an invalid one returns 0 and is never kept as best.
            m_CurrentScore += BumpScore();
            m_RandomWordList.clear();
            score = m_CurrentScore;
        }

        return score;
    }

    public int BumpScore() {
        /*
         * this routine will bump the score by how well formed the puzzle is and
         * how many words we got in
         */

        int Row;
        int Col;
        int AdditionalScore;
        int Words;

        AdditionalScore = 0;
        for (Row = 1; Row <= m_LastRow; Row++) {
            for (Col = 1; Col <= m_LastCol; Col++) {
                // Each filled 2x2 block adds the clump bonus, rewarding dense grids.
                if ((m_Puzzle[Row][Col].m_Letter != 0)
                        && (m_Puzzle[Row + 1][Col].m_Letter != 0)
                        && (m_Puzzle[Row][Col + 1].m_Letter != 0)
                        && (m_Puzzle[Row + 1][Col + 1].m_Letter != 0)) {
                    AdditionalScore += m_ClumpBonus;
                }
            }
        }
        // Words counts those placed, since placed words are removed from the random list.
        Words = m_WordList.size() - m_RandomWordList.size();
        AdditionalScore += (m_WordScore * Words);
        return AdditionalScore;
    }

    /**
     * Fills the arrays first because every other method expects non-null squares and points.
     */
    public char[][] WorkerThread() {

        int CompleteAttempts = 0;
        int Score;
        int i;
        int j;

        for (i = 0; i < m_Puzzle.length; i++) {
            for (j = 0; j < m_Puzzle[0].length; j++) {
                m_Puzzle[i][j] = new PuzzleSquare();
            }
        }

        for (i = 0; i < m_BestPuzzle.length; i++) {
            for (j = 0; j < m_BestPuzzle[0].length; j++) {
                m_BestPuzzle[i][j] = new PuzzleSquare();
            }
        }

        for (i = 0; i < m_TestPoints.length; i++) {
            m_TestPoints[i] = new Point();
        }

        m_BestLeftOver = 0;
        m_BestScore = 0;
        int Range;
        int BestRange = Integer.MAX_VALUE;

        // Repeats until one valid attempt places every word; this never ends if no layout fits
        // them all.
        while (m_BestScore == 0) {

            for (i = 0; i < m_Puzzle.length; i++) {
                for (j = 0; j < m_Puzzle[0].length; j++) {
                    m_Puzzle[i][j] = new PuzzleSquare();
                }
            }

            Score = generatePuzzle();
            Range = m_Width * m_Height;
            // Range is always 154 here, so ties never replace the best.
            if ((m_UsedWords == m_WordList.size())
                    && ((Score > m_BestScore) || ((Score > 0) && (Score == m_BestScore) && (Range < BestRange)))) {

                for (i = 0; i < m_Puzzle.length; i++) {
                    for (j = 0; j < m_Puzzle[i].length; j++) {
                        // Copies references; this is safe only because each attempt allocates
                        // fresh squares.
                        m_BestPuzzle[i][j] = m_Puzzle[i][j];
                    }
                }
                m_BestLeftOver = Math.max(0, m_WordList.size() - m_UsedWords);
                m_BestScore = Score;
                BestRange = Range;
            }
            if (m_UsedWords == m_WordList.size()) {
                CompleteAttempts++;
            }
        }

        for (i = 0; i < m_Puzzle.length; i++) {
            for (j = 0; j < m_Puzzle[i].length; j++) {
                m_Puzzle[i][j] = m_BestPuzzle[i][j];
            }
        }

        // Strips the border: row i and column j map to answer[i-1][j-1], empty squares as '-'.
        char[][] answer = new char[m_LastRow][m_LastCol];
        for (i = 1; i <= m_LastRow; i++) {
            for (j = 1; j <= m_LastCol; j++) {
                if (m_BestPuzzle[i][j].m_Letter == 0)
                    answer[i - 1][j - 1] = '-';
                else
                    answer[i - 1][j - 1] = m_BestPuzzle[i][j].m_Letter;
            }
        }

        return answer;
    }

    /**
     * Only valid after WorkerThread; shows revealed letters and '.' for hidden ones.
     */
    public char[][] display() {
        char[][] chrs = new char[m_LastRow][m_LastCol];
        for (int row = 1; row <= m_LastRow; row++) {
            for (int col = 1; col <= m_LastCol; col++) {
                if (m_BestPuzzle[row][col].m_Letter == 0)
                    chrs[row - 1][col - 1] = '-';
                else
                    chrs[row - 1][col - 1] = m_BestPuzzle[row][col].m_dot;
            }
        }
        return chrs;
    }
}
