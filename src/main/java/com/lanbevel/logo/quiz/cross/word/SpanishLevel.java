/*
 * Stores the Spanish word-cross puzzles as three parallel arrays: word lists, solved grids and
 * grids with letters still hidden. It maps a (cross, pack, level) triple to one flat index into
 * all three arrays. Cross 1 holds packs of four puzzles and later crosses packs of six, two packs
 * per cross, so the first cross spans eight entries and each later one twelve. getCross, getGrid
 * and getDGrid compute the same index, and the two grid getters reshape the chosen string into a 9
 * by 12 char array through process.
 */
package com.lanbevel.logo.quiz.cross.word;

public class SpanishLevel {
	/**
	 * Comma-separated words for each puzzle; entry i goes with grids[i] and dgrids[i], so all
	 * three arrays must keep the same length and order.
	 */
	private String[] crosses = {

		"niña,globos,perrito,cama,ventana,cortina",
		"gatitos,juego,lindo,cama,pata,ojos",
		
   		"senderismo,mapa,zapatos,sombrero,mochila,flores,hierba",
		"café,libro,lápiz,chocolate,galletas,lectura,taza",
		"niña,sombrero,pelo,libro,lectura,césped,roca,camino",
		"gatito,pata,acuario,goldfish,árboles,agua,vidrio",
        "torta,celebración,flores,globos,dos,caballo,velas",
        "pintura,cepillos,arte,rojo,frasco,botella,luz,puerta,papel",
        "desayuno,sartén,tenedor,leche,taza,huevo,madera,blanco",
        "niña,bicicleta,jardín,silla,mesa,cerca,cielo,árboles,sol",
        "moda,gafas,reloj,bolso,cámara,pluma,diario",
        "pintura,cuaderno,cepillo,lápiz,espuma,papel,mesa",
        "oficina,teléfono,monedero,tarjeta,corbata,cuero,pluma",
        "helado,carreta,paraguas,vendedor,rueda,azul",
        "colección,coches,pájaro,estantes,perro,escalera,bandera,bebidas",
        "playa,fondo,página,azul,arena,paraguas,silla,estera,pala",
        "cámara,fotos,mapa,antigüedad,vidrios,lápiz,hilo,lupa",
        "artesanía,actividad,papel,tijeras,cuerda,perlas,mariposa",
        "salar,naturaleza,cielo,azul,nubes,niños,montaña,hombre",
        "agua,cama,vaso,naranja,taza,uvas,galletas,café,frutas,libro",
	};
	/**
	 * Solved layouts, each read row-major as 9 rows of 12 cells, where '-' marks an unused cell
	 * and letters spell the words of the matching crosses entry.
	 */
	public String[] grids = {
				
        "-------------g----v------l---perrito-o----n------b--n-t-----cortina------s--ñ-n--------cama-----------------",
        "----p----o---cama----j------t-l--o-----gatitos--------n-----------d-------juego-----------------------------",
                           
		    "-flores----z------o-mapa------m-o--p---h--b-c--a---i--r-h--t--senderismo---r--r-l--s---b--o-a------a--------",
		    "----l-----g-----i---t-a---l-b---a-l---e-r---z-l---chocolate---t--a-á--t---u--f-p--a---r--é-i--s---a----z----",
		    "c--lectura--é--i--------sombrero--p-p--r--o---e-e--o--c-n-l-d----camino---------ñ-----------a---------------", 
		    "-----------------g--á---gatito--r--------l--b------vidrio---p----f--l---acuario-e---t----s--s---agua-h------",
            
		    "--------------g---c-----celebración---o---b-------b---a--v---dos-flores---s---l--l-------torta-----------s--",
		    "cepillos------i-u---p-----n-z-r-u--parte-botella--u---j-r--p-frasco-t--e--a-----a--l------------------------",
		    "--d--- -----huevo-taza----s---e----- sartén--b--l-y---e--l--e-u-madera--c-n---o--n--h-o---r--c--e--------o--",
		    "-------á-------- jardín--------b--i----- --o--ñ-- bicicleta--m--i--e-----e--e--sol-- silla-------a--o-------",
		    
		    "---- -----m-----d- reloj----i-g---d- cámara---a-p---r-f-----l---i-a-----u- bolso----m-----------a-----------",
		    "---- cepillo----e-----------s- lápiz----p----i---- cuaderno-----m----t---- papel-u-----------r------- mesa--",
		    "--- -- cuero- -p--m----f teléfono--i-a-u--n----c-r-m--e----i-j-a--d----n-e----e----a-t- corbata--a----o-----",
		    "---------------- azul- -----r-----c-----u--h--a--- vendedor-----d--l--r- paraguas-e--------d--t--------o--a-",
		    
		    "------coches----b-o-----b---a-l----pestantes---áb---d-c--p-ji---escalerad---r-i--r-ra---a-ó--r-os-----n--o--",
		    "paraguas--f----z------o----u--página--playa---d-----r-l---o--estera---------n-------silla-------------------",
		    "-------------c--lupa-----á--á---v----m--p---i----antigüedad--r--z---r---mapa---hilo---------o-------fotos---",
		    "--perlas--c-------c---u--t----t---e--i----i---r--j--p-v---d--e-mariposa--r--p-d------artesanía---s--l-d-----",
		    
			"--------n-c----n--m-u-i----i-hombre----ñ--n-e-l----o--t-s-o----salar--------z-ñ------naturaleza-----l-------",		    
			"-------u-----taza--v-n------g-cama----frutas-r-l----a-f--a-i------é--n-b---------j-r--------vaso------------",
	    };
	
	
	/**
	 * Must match grids cell for cell in layout, with '.' standing in the word cells whose letters
	 * are not yet shown.
	 */
	private String[] dgrids = {
			
	        "-------------.----v------.---p..r...-.----.------.--.-t-----c..t...------s--.-.--------...a-----------------",
	        "----.----.---...a----.------.-l--.-----ga.i..s--------.-----------.-------j....-----------------------------",
	                           
			    "-.....s----z------.-....------.-.--.---.--.-.--a---.--r-h--.--.....r....---.--.-.--.---.--o-.------a--------",
			    "----l-----.-----.---.-.---l-.---.-.---.-.---.-.---....ola.e---t--.-.--.---.--.-.--.---.--é-.--s---.----.----",
			    ".--l..t...--.--.--------....r..o--.-.--.--.---.-.--.--.-.-.-d----.....o---------.-----------a---------------", 
			    "-----------------.--á---.....o--.--------.--.------.....o---.----f--.---...a...-.---.----.--.---...a-h------",
	            
			    "--------------.---c-----c....r.....---.---.-------.---a--v---d..-.....s---s---.--.-------t....-----------.--",
			    "....l..s------.-.---.-----.-.-.-.--p...e-b......--.---.-.--.-.....o-.--.--.-----a--.------------------------",
			    "--.---.-----h....-...a----.---.-----...r...--.--.-y---e--.--.-.-......--.-.---.--.--.-o---r--.--e--------o--",
			    "-------á-------- ......--------.--.-----.--o--.-- ....c...a--.--.--.-----.--.--s..--.....a-------.--o-------",
			    
			    "---- -----.-----.-.....j----.-.---.-...ma..---a-.---.-.-----.---.-.-----.-.....o----.-----------a-----------",
			    "----....i..o----.-----------.-.....z----p----.---- ...d....-----.----t----.....l-.-----------.------- ....--",
			    "---.--.....o-.-.--.----. ...é....--.-.-.--.----c-.-.--e----.-j-a--.----.-.----.----.-.-....b..a--a----.-----",
			    "---------------- ....-.-----.-----.-----.--.--.--- ...d....-----.--.--r- ...a....-.--------.--.--------o--a-",
			    
			    "------.....s----b-.-----b---.-.----........s---..---d-c--p-.i---....l....---.-.--.-..---.-.--.-o.-----.--.--",
			    "....g..s--f----.------.----.--.....a--pl...---.-----.-.---.--.....a---------.-------s....-------------------",
			    "-------------.--...a-----.--.---v----.--.---.----.....ü...d--.--.---r---...a---...o---------.-------f....---",
			    "--.....s--.-------.---.--t----.---.--.----.---.--.--p-v---.--e-....p..a--.--.-.------....s....---.--.-.-----",
			    
				"--------n-c----n--m-.-.----.-......----.--.-.-.----.--t-.-.----.....--------.-.------.....a...a-----l-------",		    
				"-------.-----...a--.-n------.-....----.....s-.-l----a-.--a-.------é--.-.---------.-.--------....------------",
	    };		
	
	
	
	
	public String[] names = {
			"PRIMERIZO",
			"APPRENDIZ",
	};
	
	SpanishLevel(){
		
	}
	
	/**
	 * Returns 4 puzzles per pack for cross 1 or lower and 6 for every later cross, matching the
	 * strides 4 and 6 in the index formula below.
	 */
	public int getPackLength(int cross){
		return cross<=1?4:6;
	}
	//Get the Cross String
	public String getCross(int mCross, int pack, int level) {
		// Pack counts from 1 and level is an offset inside the pack; e.g. mCross 1, pack 2, level
		// 3 gives 4+3 = 7, and mCross 2, pack 2, level 1 gives 0+8+6+1 = 15.
		int index;
		if (mCross<=1)
			index=(pack-1)*4;
		else
			index=(mCross-2)*12+8+(pack-1)*6;
		// With the 20 entries shown, valid indices run from 0 to 19.
		return crosses[index + level];
	}
	
	public int count() {
		// Derives the number of crosses from the array size: the first cross takes 8 entries and
		// each later one 12, so 20 entries give (20-8)/12+1 = 2; integer division drops any
		// partial cross.
		return (crosses.length-8) / 12 + 1;
	}
	
	public char[][] getGrid(int mCross, int pack, int level){
		// Same index formula as getCross, so all three lookups stay in step; change them together.
		int index;
		if (mCross<=1) 
			index=(pack-1)*4;
		else
			index=(mCross-2)*12+8+(pack-1)*6;
		index += level;
		
		return process(grids[index]);
	}
	
	//Grid in which the letters still to be found are shown as dots.
	public char[][] getDGrid(int mCross, int pack, int level){
		int index;
		if (mCross<=1) 
			index=(pack-1)*4;
		else
			index=(mCross-2)*12+8+(pack-1)*6;
		index += level;
		
		return process(dgrids[index]);
	}
	
	
	/**
	 * Fills cell (i, j) from character i*12+j, so row 2, column 3 comes from character 27. The
	 * string needs at least 108 characters or charAt throws StringIndexOutOfBoundsException, and
	 * any characters past 108 are ignored.
	 */
	public char[][] process(String grid){
		int rows = 9;
		int cols = 12;
		char[][] g = new char[rows][cols];
		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				g[i][j] = grid.charAt(i * cols + j);
			}
		}
		return g;
	}
	
	/**
	 * Returns the backing array itself rather than a copy, so a caller that writes into it changes
	 * the stored puzzles; the two getters below behave the same way.
	 */
	public String[] getCross(){
		return crosses;
	}
	
	public String[] getGrid(){
		return grids;
	}
	public String[] getDGrid(){
		return dgrids;
	}
	
}
