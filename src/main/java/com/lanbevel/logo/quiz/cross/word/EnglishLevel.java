/*
 * Supplies the English level data as three parallel string arrays that callers fetch through the
 * getters. A crosses entry is the comma-separated list of words a level asks for, a grids entry is
 * the solved board, and a dgrids entry is the same board as it first appears to the player. Boards
 * are flat strings that the game shows as 9 rows of 12 squares, with '-' for a square outside
 * every word. LevelDataTest walks every level through LanguageManager, checking each word list
 * against its grid and each dgrid against the reveal rule, so an edited entry must still pass
 * both.
 */
package com.lanbevel.logo.quiz.cross.word;

/**
 * Holds the English word lists and grids; the same index in crosses, grids and dgrids describes one
 * level, so entries must be added or removed in all three together.
 */
public class EnglishLevel {

    /**
     * Each entry is split on commas with no trimming, so a space after a comma becomes part of the
     * next word and that word will not be found on the grid. The first entry's words, girl to
     * curtain, all run across or down in the first grids string.
     */
    private String[] crosses={ //crosses

            "girl,balloon,puppy,bed,window,curtain",
            "kittens,play,cute,bed,paws,eyes",
            "hiking,map,shoes,hat,backpack,flowers,grass",
            "coffee,book,pencil,chocolate,cookies,reading,cup",
            "girl,hat,hair,book,reading,grass,rock,road",
            "kitten,paw,aquarium,goldfish,trees,water,glass",
            "cake,birthday,flowers,balloons,candles,horse,party",
            "paint,brush,art,red,jar,bottle,light,door,paper",
            "breakfast,omelette,pan,board,bread,fork,milk",
            "girl,garden,outdoor,chair,table,fence,sky,sun,trees",
            "fashion,glasses,watch,bag,camera,pen,diary",
            "paint,notebook,brush,pencil,foam,paper,clips,table",
            "gadgets,office,phone,wallet,card,tie,leather,pen",
            "icecream,cone,cart,umbrella,vendor,wheel,blue",
            "collection,cars,bird,dog,flag,drinks",
            "page,blue,sand,beach,umbrella,chair,bucket,mat",
            "camera,photo,map,antique,glasses,pencil,thread,magnifier",
            "craft,activity,paper,scissors,string,beads,butterfly",
            "board,salt,nature,sky,blue,clouds,children,mountain,man",
            "bed,fruits,water,cup,coffee,cookies,glass,book,fork,orange"
    };
    /**
     * Every run of two or more letters across or down in a grids string is read as a word, and
     * every word of the matching crosses entry must be among them. There are 20 entries: 4 and 4
     * levels for the two packs of the first cross and 6 and 6 for the second. LevelDataTest
     * requires exactly that count.
     */
    public String[] grids= {

            "--------w----p---g--i---curtain-n----p---r--d----p-balloon---y-e----w------d--------------------------------",

            "----k-----------i---------cute----------t-b-------p-eyes------l-n-d------paws---------y---------------------",

            "----------f-----------l-----h-g---o---m-i-r---w--backpack-e---p-i-s---r-----n-shoes-----g--a-----------t----",

            "cup---------o-e-----r---f-n-c-b-e---f-chocolate-e-i-o-o-d---e-l-k-k-i-------i---n-------e---g-------s-------",

            "--------------------------g-r-hat--b--i-o-a----o--reading--o--l-d-r-rock--------a-----------s-----------s---",

            "------glass-------o-q-------k-l-u-------i-d-a---paw-t-f-r-----a-t-i-i-----trees-u-----e-n-h-m-----r---------",

            "--p-----------a---c-----birthday--h---t---n---o---y-c-d---r----balloons-----k-e---e-flowers-----------------",

            "------------------brush-------o-------light-----------t-----------l--------paper--j-----r--e--a-paint--door-",

            "------b--------board-------r--e--m-----e-pan-i-----a--k--l-----d--fork--------a-----------s------omelette---",

            "--------girl---s----a-----outdoor------n----d-------table---chair---n-------e-------fence-----------sky-----",

            "------------------c------b-d-watch---a-i--m------glasses---p---r--r----e---y-fashion------------------------",

            "p---pencil--a------l----paint--i----e---a--p----r---brush-----f-l--------notebook-----a-----------m---------",

            "-----------w--l-g------a--e-a-pen--l-card-h----l--t-g-office--h-e-n----t--e-tie-------r-s-------------------",

            "----------i-------v---c-----wheel-e-------n---c----b--d-cart---l--o---e----umbrella-cone------m-------------",

            "----------------------d-----------r---d-f---b-i--collection---g-a-a-r-k-----g-r-d-s-------s-----------------",

            "-----------p--------u--a----b-b-m--g----u-e-blue----chair-------k-c-e-------e-h-l-----mat---l----------sand-",

            "------m-------thread----c-----g--g--a---pencil--map---i--a--e-h---f--s--r-o---i--s--antique--e----o---r--s--",

            "----scissors-----r----------paper--------f--------butterfly---e-----------activity----d-----------string----",

            "-------blue-----c--o--------h-salt------i--r----m--clouds---a---d---k---nature--y-------e--------mountain---",

            "---f------w----o--cup-a----r--o---t-book-coffee-e-r---k-r-r-d-a---i-u-----n---e-i-----glass-t-----e-----s---"

    };


    /**
     * A dgrids entry keeps '-' where grids has '-', shows a letter where the level starts with it,
     * and has '.' on a square the player must fill. In the first level "curtain" has 7 letters, so
     * its first letter c (odd length) and its middle letter t (index 7 / 2 = 3) are shown, giving
     * "c..t...". The 4-letter "paws" of the second level shows only its last letter, giving
     * "...s".
     */
    private String[] dgrids= {
            "--------.----p---.--.---c..t...-.----.---.--.----.-b.ll...---.-.----w------.--------------------------------",

            "----k-----------.---------...e----------t-b-------.-...s------.-.-.------...s---------y---------------------",

            "----------f-----------.-----.-g---.---m-.-.---w--....p..k-.---.-.-.---.-----.-sh...-----g--.-----------.----",

            "...---------.-.-----r---.-.-c-.-.---.-....o....-.-.-.-.-d---e-l-k-k-.-------.---.-------.---.-------.-------",

            "--------------------------.-.-h..--.--.-.-.----.--...d..g--.--l-d-r-...k--------.-----------.-----------.---",

            "------g....-------.-.-------.-.-.-------.-.-.---p..-.-f-r-----.-.-.-.-----.....-.-----.-n-h-m-----.---------",

            "--p-----------.---c-----....h..y--h---.---.---.---.-.-d---.----....o...-----.-.---.-f..w...-----------------",

            "------------------b....-------.-------l....-----------.-----------.--------pa..r--j-----.--.--.-p....--....-",

            "------b--------b....-------.--.--.-----.-p..-.-----.--k--.-----.--...k--------.-----------.------....e..e---",

            "--------...l---s----.-----o..d...------.----.-------t....---c....---n-------.-------f....-----------s..-----",

            "------------------.------b-d-w....---.-.--.------...s...---p---.--.----.---.-f..h...------------------------",

            "p---.....l--.------.----.....--.----.---.--.----.---.....-----.-.--------....b..k-----.-----------m---------",

            "-----------.--l-g------.--.-.-p..--.-...d-.----.--t-g-......--.-.-.----t--.-...-------.-.-------------------",

            "----------.-------.---.-----w....-.-------.---.----.--.-...t---.--.---.----....e...-...e------m-------------",

            "----------------------.-----------.---d-.---.-.--..........---.-.-.-.-.-----g-.-d-s-------s-----------------",

            "-----------.--------.--.----.-b-.--.----.-.-...e----.....-------.-.-e-------.-.-.-----m..---.----------...d-",

            "------m-------.....d----.-----.--g--.---......--m.p---i--.--.-.---.--s--.-.---.--.--a..i...--.----.---.--.--",

            "----....s..s-----.----------p....--------.--------b...e....---.-----------....v..y----.-----------.....g----",

            "-------...e-----.--.--------.-...t------.--.----m--.....s---.---d---.---.....e--.-------.--------....t..n---",

            "---.------w----.--c..-.----.--.---.-b..k-......-.-.---k-.-.-.-.---.-.-----.---.-.-----.....-.-----e-----s---"

    };

    /**
     * Two titles, one for each cross in order; the pack index rows show them.
     */
    public String[]names= {

            "BEGINNER",
            "APPRENTICE"

    };

    /**
     * Returns the array itself, so index i lines up with index i of the other two getters, and a
     * change made by one caller is seen by every later caller.
     */
    public  String [] getCross(){
        return crosses;
    }
    public  String [] getGrid(){
        return grids;
    }
    public  String [] getDGrid(){
        return dgrids;
    }

}
