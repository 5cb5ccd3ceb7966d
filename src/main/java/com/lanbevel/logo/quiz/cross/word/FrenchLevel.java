/*
 * Serves French puzzle data from three parallel arrays of twenty entries: word lists, letter grids
 * and dotted grids. getCross, getGrid and getDGrid each turn a cross, pack and level into one flat
 * index with the same formula. The grid getters then hand the chosen string to process to get a
 * 9×12 char array. getPackLength and count assume the same layout, so the arrays, the formula and
 * those methods must change together.
 */
package com.lanbevel.logo.quiz.cross.word;

public class FrenchLevel {

    /**
     * One level's words per entry, comma-separated without spaces; entries 0–7 form cross 1 (two
     * packs of four), entries 8–19 cross 2 (two packs of six).
     */
    private String[] crosses={ //crosses

            "fille,ballon,chiot,lit,fenêtre,rideau",
            "chatons,jouer,mignon,lit,patte",
            "randonnée,carte,chaussures,chapeau,sac,fleurs,herbe",
            "café,livre,crayon,chocolat,biscuits,lecture,tasse",
            "fille,chapeau,cheveux,livre,lecture,herbe,roche,route",
            "chaton,patte,aquarium,poissonrouge,arbres,eau,verre",
            "gâteau,anniversaire,fleurs,ballons,bougies,cheval,fête",
            "peinture,brosse,art,rouge,bocal,bouteille,lumière,porte,papier",
            "déjeuner,omelette,casserole,planche,pain,fourchette,lait",
            "fille,jardin,extérieur,chaise,table,clôture,ciel,soleil,arbres",
            "mode,lunettes,montre,sac,caméra,stylo,journal",
            "peinture,cahier,brosse,crayon,mousse,papier,clips,table",
            "gadgets,bureau,téléphone,bourse,carte,cravate,cuir,stylo",
            "glace,cornet,chariot,parapluie,vendeur,roue,bleu",
            "collection,voitures,oiseau,chien,drapeau,boissons",
            "page,bleu,sable,plage,parapluie,chaise,seau,tapis",
            "caméra,photo,carte,antiquité,lunettes,crayon,fil,loupe",
            "métier,activité,papier,ciseaux,ficelle,perles,saule,papillon",
            "planche,sel,nature,ciel,bleu,nuages,enfants,montagne,homme",
            "lit,fruits,eau,tasse,café,biscuits,verre,livre,fourchette,orange"
    };
    /**
     * process reads each string as 9 rows of 12 cells, with '-' for an empty cell. In entry 0, row
     * 1 holds "chiot" from column 2, and column 4 read down from row 0 gives r, i, d, e, a, u, so
     * the two words share the cell at row 1, column 4.
     */
    public String[] grids= {

            "----r---------chiot---------d---f-------e---e------ballon-------u-i-ê---------t-t-----------r-------fille---",

            "---------j--------c--o--------h--u-------patte--------t--r------l-o--------mignon-------t-s-----------------",

            "---------------------------carte--f----h------l---randonnée----p------u-s-herbe---r-a--a------s-chaussures--",

            "---------------biscuits-------r----l-----tasse-e------y----c----chocolat----a-n----u----f------r----é--livre",

            "f-----------i-----------l---h-l-c---livre-e-h---e---roche-------b-t-v---chapeau-e---------route-------e-x---",

            "---------a-----a--c--q--verre-h--u-p---b-eau-a-a---r--t--r-t---e--o--i-tpoissonrouge---------m--------------",

            "--b--------bg-a---fête-oâ-l---l----ut-l-cheval-ge-o---u----ianniversaireu-s---s----s------------------------",

            "papier-----b--e--------o--i-porte--u--n---o----tart--lumière--u---g----i-brosse----l--e----bocal-----------e",

            "casserole---------m--d--planche--é--a-----l--j--i-----e--e--n--lait--u--------t--n--fourchette-----------r--",

            "clôture--f--i-----x--i--e--c--table-l--h--é--l-----a-arbres----i--i--------soleil------e--u---------jardin--",

            "------l--c------journal-------n--m-----mode--é--------t--r--------t-sac--montre-----------stylo-------------",

            "---clips----------e--------t--i---p--crayon-m-a--a-b--t-o-p--h-l--u-u-i--i-e-brosse--e----e-s-r--r------e---",

            "----------g---c-s-bureau--a-t-----d---r-y---b-g---téléphone---e-o---u-t------cuir-s---------s-----cravate---",

            "v-----p-----e-----a-----n--chariot--d--o--a-----e--r--p-----u--n-glace--roue--u--------t--i---------bleu----",

            "---b-----------o--d------voitures------s--a--c-----s--p--h----collection---n--a--e---oiseau--n--------------",

            "----tapis------c--a-e------h--r-a------a--a-u----p-i--p------l-sable----page--u------g----i------e--bleu----",

            "-------fil---loupe---u------h----n----c-o----e----antiquité---m-o----t----é--carte----r------s--crayon------",

            "------a--------p--c-p--m-c-a--t-e--é-i-papier--t-s-i--v-l--i-e-l-ficellesaule-t-s--r-u-o--é------x-n--------",

            "-----------------homme-----b----o----sel--n-n------enfants---c-u--t-a----i---nuages--e----r-n---planche-e---",

            "-----livre---------e-----c-f--orange-a-r---r-----fourchette--é-i----a------t--l-s----biscuits---------t-eau-"

    };


    /**
     * Same order and 9×12 layout as grids. In entry 0 the non-'-' cells match the letter cells of
     * grids[0], but most of them hold '.', as in "c...." where grids[0] has "chiot".
     */
    private String[] dgrids= {
            "----.---------c....---------.---f-------.---.------...l..-------u-.-ê---------.-.-----------.-------f....---",

            "---------j--------c--.--------.--.-------p....--------t--.------l-.--------.....n-------.-.-----------------",

            "---------------------------c....--.----.------.---r...o....----p------.-s-h....---.-.--.------s-.....s...s--",

            "---------------....u..s-------.----l-----t....-.------.----.----....o..t----.-n----.----.------.----é--l....",

            "f-----------.-----------.---h-l-c---.....-.-.---.---.....-------.-t-v---c..p...-.---------r....-------.-.---",

            "---------.-----.--.--.--v....-.--.-p---.-e..-.-.---.--.--r-.---.--.--.-....s..n.....---------m--------------",

            "--b--------b.-.---...e-..-.---.----..-l-.....l-g.-.---.----.......r.....u-.---s----.------------------------",

            ".....r-----b--.--------.--.-p....--.--.---.----.a..--l..i..e--.---.----.-.....e----.--e----b....-----------.",

            "c...e....---------.--.--...n...--.--.-----.--.--.-----e--.--n--...t--u--------.--.--.....h....-----------r--",

            "...t...--f--.-----.--.--.--.--t....-l--.--.--.-----.-.....s----.--.--------.....l------e--.---------.....n--",

            "------.--.------j..r...-------.--.-----...e--.--------t--.--------.-s..--.....e-----------s....-------------",

            "---c....----------.--------t--.---.--.....n-.-.--.-.--t-.-.--.-.--.-.-.--.-.-......--.----e-.-r--r------e---",

            "----------g---c-s-.....u--.-.-----.---.-.---.-g---....p....---.-.---.-.------...r-.---------.-----c..v...---",

            "v-----p-----.-----.-----.--...r...--d--.--.-----.--.--p-----.--.-g....--...e--.--------t--.---------...u----",

            "---.-----------.--d------....u..s------.--.--c-----s--p--.----.....c...n---.--.--.---..s..u--.--------------",

            "----t....------.--.-.------.--.-.------.--.-u----p-.--p------.-.....----...e--.------.----.------.--...u----",

            "-------f..---l....---.------.----.----.-.----.----....q..t.---.-.----.----.--c....----.------s--.....n------",

            "------.--------.--.-.--.-c-.--.-.--.-.-.....r--.-.-.--v-.--.-e-l-f......s....-.-s--r-.-.--é------.-n--------",

            "-----------------h....-----.----.----s..--.-.------.......---.-u--.-a----.---.....s--.----.-.---pl.n...-e---",

            "-----l....---------.-----.-.--.....e-.-.---.-----.....h.t.e--é-.----.------.--l-.----..s.u..s---------.-e..-"

    };

    public String[]names= {

            "DÉBUTANT",
            "STAGIAIRE"

    };

    FrenchLevel(){

    }

    /**
     * Four levels for cross 1 or below, six for each later cross; these are the same pack sizes
     * the index formula below steps by.
     */
    public  int getPackLength(int cross){
        return cross<=1?4:6;

    }

    public String getCross(int mCross,int pack,int level){
        // crosses up to 1 hold packs of 4 levels, later crosses packs of 6
        int index;
        // Example: cross 2, pack 2, level 3 gives 0*12+8+1*6+3 = 17, the "métier,activité,..."
        // entry.
        if(mCross<=1)
            index=(pack-1)*4;

        else
            index=(mCross-2)*12+8+(pack-1)*6;

        // level is zero-based; a level past the pack length reads into the next pack, and an index
        // past 19 throws ArrayIndexOutOfBoundsException.
        return crosses[index+level];


    }
    public  int count(){
        // The first 8 entries make one cross and each further 12 make another: (20-8)/12+1 = 2.
        // Integer division drops a partial group, so 26 entries would still give 2.
        return (crosses.length-8)/12+1;
    }

    /**
     * Uses the same index as getCross, so a level's words and its grid always come from the same
     * position.
     */
    public char[][] getGrid(int mCross,int pack,int level){
        int index;
        if(mCross<=1)
            index=(pack-1)*4;

        else
            index=((mCross-2)*12)+8+(pack-1)*6;

        index+=level;
        return process(grids[index] );
    }
    public char[][] getDGrid(int mCross,int pack,int level){
        int index;
        if(mCross<=1)
            index=(pack-1)*4;
        else
            index=((mCross-2)*12)+8+(pack-1)*6;
        index+=level;
        return process(dgrids[index] );
    }

    /**
     * Cell [i][j] is character i*12+j, so row 1, column 2 is character 14. A string shorter than
     * 108 characters throws StringIndexOutOfBoundsException, and characters past 108 are ignored.
     */
    public char[][] process(String s){
        char[][] grid=new char[9][12];
        for(int i=0;i<9;i++){
            for(int j=0;j<12;j++ ){
                grid[i][j]=s.charAt(i*12+j);
            }
        }
        return grid;
    }

/**
 * This getter and the two below return the backing arrays themselves, so writing into them changes
 * later lookups.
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
