/*
 * Loads one language's crossword data and finds single puzzles in its flat arrays. The first
 * crossword holds two packs of four puzzles (entries 0 to 7), and each later crossword holds two
 * packs of six. So crossword c starts at 8 + (c-2)*12, and pack p adds (p-1)*6. getCross, getGrid
 * and getDGrid share this position formula, and the grid methods turn a stored string into a 9 by
 * 12 char array.
 */
package com.lanbevel.logo.quiz.cross.word;

/**
 * Class that interprets the grids and dgrids objects after calling the required language
 * Refers to the level class of the required language and extracts the cross,grid,dgrid and names
 */
//Static array to store the details of each cross, as they are not language specific

public class LanguageManager {
    /**
     * Shared by all languages: six thumbnails per crossword, three for each of its two packs.
     */
    public static int[] indexIDs = new int[]{
            R.mipmap.ccross_1_pack_1_level_1, R.mipmap.ccross_1_pack_1_level_2, R.mipmap.ccross_1_pack_1_level_3,
            R.mipmap.ccross_1_pack_2_level_1, R.mipmap.ccross_1_pack_2_level_2, R.mipmap.ccross_1_pack_2_level_3,
            R.mipmap.ccross_2_pack_1_level_1, R.mipmap.ccross_2_pack_1_level_2, R.mipmap.ccross_2_pack_1_level_3,
            R.mipmap.ccross_2_pack_2_level_1, R.mipmap.ccross_2_pack_2_level_2, R.mipmap.ccross_2_pack_2_level_3,
            R.mipmap.ccross_3_pack_1_level_1, R.mipmap.ccross_3_pack_1_level_2, R.mipmap.ccross_3_pack_1_level_3,
            R.mipmap.ccross_3_pack_2_level_1, R.mipmap.ccross_3_pack_2_level_2, R.mipmap.ccross_3_pack_2_level_3,
            R.mipmap.ccross_4_pack_1_level_1, R.mipmap.ccross_4_pack_1_level_2, R.mipmap.ccross_4_pack_1_level_3,
            R.mipmap.ccross_4_pack_2_level_1, R.mipmap.ccross_4_pack_2_level_2, R.mipmap.ccross_4_pack_2_level_3,
            R.mipmap.ccross_5_pack_1_level_1, R.mipmap.ccross_5_pack_1_level_2, R.mipmap.ccross_5_pack_1_level_3,
            R.mipmap.ccross_5_pack_2_level_1, R.mipmap.ccross_5_pack_2_level_2, R.mipmap.ccross_5_pack_2_level_3,
            R.mipmap.ccross_6_pack_1_level_1, R.mipmap.ccross_6_pack_1_level_2, R.mipmap.ccross_6_pack_1_level_3,
            R.mipmap.ccross_6_pack_2_level_1, R.mipmap.ccross_6_pack_2_level_2, R.mipmap.ccross_6_pack_2_level_3};
    public String[] grids,dgrids, names;
    private String lang;
    private String[] crosses;

    public LanguageManager(String lang)
    {
        // Only english, spanish and french are matched, ignoring case. For any other name every
        // field stays null.
        if (lang.equalsIgnoreCase("english")) {
            EnglishLevel level = new EnglishLevel();
            crosses = level.getCross();
            grids = level.getGrid();
            dgrids = level.getDGrid();
            names = level.names;
        } else if (lang.equalsIgnoreCase("spanish")) {
            SpanishLevel level = new SpanishLevel();
            crosses = level.getCross();
            grids = level.getGrid();
            dgrids = level.getDGrid();
            names = level.names;
        } else if (lang.equalsIgnoreCase("french")) {
            FrenchLevel level = new FrenchLevel();
            crosses = level.getCross();
            grids = level.getGrid();
            dgrids = level.getDGrid();
            names = level.names;
        }


    }
    public int getPackLength(int cross) {
        // Puzzles per pack: 4 for crossword 1, 6 for the rest.
        return cross<=1?4:6;
    }
    public String getCross(int cross, int pack, int level)
    {
        int pos;
        if(cross<=1)
        {
            pos = (pack-1)*4;
        }
        else
        {
            // level is a 0-based offset within the pack. For example, crossword 3, pack 2, level 1
            // gives 8 + 12 + 6 + 1 = 27.
            pos = 8 + (cross-2)*12 + (pack-1)*6;
        }
        pos+=level;
        return crosses[pos];
    }
    public int count() {
        // Inverts the layout: 68 entries give (68-8)/12 + 1 = 6 crosswords. Integer division drops
        // any partial group.
        return (crosses.length-8)/12 +1;
    }

    /**
     * Function which returns the appropriate grid for the specific level, pack in the grid format
     */
    public char[][] getGrid(int cross, int pack, int level) {
        int pos;
        if(cross<=1)
        {
            pos = (pack-1)*4;
        }
        else
        {
            pos = 8 + (cross-2)*12 + (pack-1)*6;
        }
        pos += level;
        return process(grids[pos]);
    }

    public char[][] getDGrid(int cross, int pack, int level) {
        int pos;
        if(cross<=1)
        {
            pos = (pack-1)*4;
        }
        else
        {
            pos = 8 + (cross-2)*12 + (pack-1)*6;
        }
        pos += level;
        return process(dgrids[pos]);
    }

    public char[][] process(String grid) {
        // Reads the string row by row, 12 characters per row, so it needs at least 108 characters.
        // cells[2][3] is charAt(27).
        char[][] cells = new char[9][12];
        for(int i=0;i<9;i++) {
            for(int j=0;j<12;j++) {
                cells[i][j] = grid.charAt((i*12)+j);
            }
        }
        return cells;
    }
}
