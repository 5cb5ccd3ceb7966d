/*
 * Runs one crossword level: a board of letter cells built from a solution grid and a display grid,
 * a block of shuffled letter tiles, and jokers that cost coins. Tapping a cell selects the across
 * or down word through it, and tapping tiles fills that word's slots in order. A correct word is
 * written into the display grid and saved. When no unsolved cell remains, the level is marked
 * solved, coins are paid, and the next level or pack is chosen and loaded in place after an
 * interstitial ad. Coins, progress and per-level grids live in SharedPreferences as integers and
 * Gson JSON, and rewarded AdColony videos add coins.
 */
package com.lanbevel.logo.quiz.cross.word;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.TypeEvaluator;
import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.plattysoft.leonids.ParticleSystem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class MainActivity extends Activity implements
        AdColonyAdAvailabilityListener, AdColonyV4VCListener,
        AdColonyAdListener {
	public static String[] prgmNameList = { "", "", "", "", "", "", "", "", "" };
	public static int[] prgmImages = {};
	/**
	 * Orders cells by view id. A cell's id is row * width + col, so ascending ids give
	 * left-to-right order along a row and top-to-bottom order down a column. Ids here are small
	 * and non-negative, so the subtraction cannot overflow.
	 */
	public static Comparator<TextView> IdAscComparator = new Comparator<TextView>() {

		public int compare(TextView  view1, TextView view2) {

			return view1.getId()-view2.getId();

		}
	};

	/**
	 * Solution letters of the level, one char per cell, with '-' marking a blocked square. Every
	 * row must have the width of row 0, because cell ids and their row and column arithmetic use
	 * grids[0].length.
	 */
	char[][] grids;
	Context context;
	Crossword crossword;
	ArrayList prgmName;
	/**
	 * Cells of the currently selected word in reading order; slot k of the word is
	 * ansTextViews[k].
	 */
	private TextView[] ansTextViews;
	/**
	 * For each slot, the id of the tile that filled it, or -1 while no tile letter sits there; a
	 * tile id minus 2000 is its index in randomTextViews.
	 */
	private int[] ansIds;
	/**
	 * Tile letters of the current word; buildRandomLetters reallocates it to the tile count, and
	 * share() prints it.
	 */
	private char[] randomLetters = new char[18];
	private char[] shownLetters = new char[18];
	private char[] answerLetters = new char[18];
	private char[] drandomLetters = new char[18];
	private int mLevel;
	private int mCross;
	private String language;
	/**
	 * Uppercase word being solved, rebuilt from grids when a cell is tapped; until then this
	 * initial value sizes the first tile build.
	 */
	private String answer = "tomatopoplpkpiuopi";
	private final Random random = new Random();
	private int randomLetterCount = 0;
	private ImageView img;
	/**
	 * Lets init() do its one-time work only on the first layout pass.
	 */
	private boolean firstLayout = true;
	/**
	 * Orientation of the selected word, true across and false down; it picks the highlight colour
	 * restored when a letter is given back.
	 */
	private boolean isRow;
	private LinearLayout rootLayout;
	private FrameLayout mRandomFrameLayout;
	private TextView coinTxt;
	private int coins;
	private SoundManager sm;
	/**
	 * Flipped by every click on the picture; back presses check it before leaving.
	 */
	private boolean full = false;

	/**
	 * Resource id of the level picture, replaced in onCreate and change() by a lookup from the
	 * level coordinates.
	 */
	private int image =  R.mipmap.girl;
	GridView gv;
	final int sdk = Build.VERSION.SDK_INT;
	private boolean toggle = false;
	String black = "#101010";
	String white = "#E6DFCC";
	/**
	 * Set by displayLetter just before it clicks a tile, so that click stores the bought letter in
	 * dgrids permanently and then clears the flag.
	 */
	private boolean displayed = false;
	/**
	 * Display state per cell: '-' is a blocked square, '.' an open cell not yet solved, and any
	 * other char a letter already placed. onCreate always replaces this default before anything is
	 * drawn.
	 */
	public char[][] dgrids = { { 'p', 'u', 'm', 'p', 'e', 'r', 'n', 'i', 'c',
			'k', 'e', 'l', '-' },
			{ 'a', '-', '-', '-', '-', '-', '-', '-', 'a', '-', '-', 'e', '-' },
			{ 'l', '-', 's', 'n', 'i', 'c', 'k', 'e', 'r', '-', '-', 'a', '-' },
			{ 'a', '-', 'a', '-', '-', '-', '-', '-', 'a', '-', '-', 'v', '-' },
			{ 'd', '-', 'f', '-', 'c', '-', '-', '-', 'm', '-', '-', 'e', '-' },
			{ 'i', '-', 'f', 'j', 'o', 'r', 'd', '-', 'e', '-', '-', 'n', '-' },
			{ 'n', '-', 'r', '-', 'd', '-', '-', '-', 'l', 'i', 'p', '-', '-' },
			{ '-', 'c', 'o', 'r', 'a', 'l', '-', '-', '-', '-', 'i', '-', '-' },
			{ '-', '-', 'n', '-', '-', 'i', '-', '-', '-', '-', 's', '-', '-' },
			{ '-', '-', '-', '-', '-', 'm', 'i', 's', 't', '-', 't', '-', '-' },
			{ 'p', 'l', 'a', 'g', 'u', 'e', '-', '-', '-', '-', 'o', '-', '-' },
			{ '-', '-', '-', '-', '-', '-', '-', 'd', 'a', 'w', 'n', '-', '-' },
			{ '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-' } };
	/**
	 * Next id given to a letter tile; ids start at 2000, so a tile's tag minus 2000 is its array
	 * slot.
	 */
	private int viewCount = 2000;
	/**
	 * Room for 18 tiles, the largest count buildRandomLetters produces.
	 */
	private TextView[] randomTextViews = new TextView[18];
	/**
	 * Cell views indexed [row][col]; the fixed 9 by 12 size bounds the grid dimensions.
	 */
	private TextView[][] textViews = new TextView[9][12];
	private boolean first = true;
	private char[][] currentGrid;
	private char[][] currentdGrid;
	private char[][] nextGrid;
	private char[][] nextdGrid;

	private InterstitialAd interstitial;
	private int mPack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The locale is set before super.onCreate and setContentView, so the inflated layout uses
		// strings for the chosen language.
		new LangChanger(this).setLocaleConfiguration();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Extras carry level, cross and pack as strings parsed to ints, plus the language code
		// that prefixes every preferences key below.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			mLevel = Integer.parseInt(extras.getString("level"));
			mCross = Integer.parseInt(extras.getString("cross"));
			language = extras.getString("lang");
			mPack = Integer.parseInt(extras.getString("pack"));

		}

		coinTxt = (TextView) findViewById(R.id.coinTxt);
		// Coins live in a preferences file and under a key, both named after the language; a
		// player with nothing saved starts with 200.
		SharedPreferences prefs = getSharedPreferences(language + "_coins", MODE_PRIVATE);
		coins = prefs.getInt(language + "_coins", 200);
		coinTxt.setText(coins + "");


		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		Gson gson = new Gson();

		// A saved level is keyed by language, cross, pack and level; language x, cross 1, pack 2,
		// level 0 gives "x_1_2_0_grids". When that key is present, both grids come from JSON and
		// letters already placed survive.
		String json = preferences.getString(language + "_" + mCross + "_" + mPack
				+ "_" + mLevel + "_grids", "");

		if (json.length() > 0) {
			grids = gson.fromJson(json, char[][].class);

			json = preferences.getString(language + "_" + mCross + "_" + mPack + "_"
					+ mLevel + "_dgrids", "");

			dgrids = gson.fromJson(json, char[][].class);

		} else {
			// First visit: the grids come from LanguageManager and are saved at once, so later
			// visits take the branch above.
			crossword = new Crossword(new ArrayList<String>(
					Arrays.asList(new LanguageManager(language).getCross(
							mCross, mPack, mLevel).toLowerCase().split(","))));
			grids = new LanguageManager(language).getGrid(mCross, mPack, mLevel);
			dgrids = new LanguageManager(language).getDGrid(mCross, mPack, mLevel);
		

			save();
		}

		// The add-letter joker buys one correct letter for the current slot.
		findViewById(R.id.fl_joker_add_letter).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				displayLetter();
			}

		});

		// This joker shares a picture of the puzzle image, the tile letters and blanks for the
		// answer.
		findViewById(R.id.fl_joker_remove_letter).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						share();
					}

				});
		sm = new SoundManager(this);
		 img = (ImageView) findViewById(R.id.image);

		// Levels are zero-based but picture names are one-based, so cross 1, pack 2, level 0 looks
		// up the mipmap "cross_1_pack_2_level_1"; getIdentifier returns 0 when no such resource
		// exists.
		String mDrawableName = "cross_"+mCross+"_pack_"+mPack+"_level_"+(mLevel + 1);
		image = getResources().getIdentifier(mDrawableName , "mipmap",
				getPackageName());
		// Tiles and jokers start hidden and the tap hint is shown until a word is selected.
		hide();
		findViewById(R.id.back).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						onBackPressed();
					}

				});
		admobInit();


		DisplayMetrics screenMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);

		// The picture is a square whose side is a quarter of the screen height, e.g. 480 px on a
		// screen 1920 px tall.
		int imageWidth = (int) (screenMetrics.heightPixels * 0.25);
		int imageHeight = (int) (screenMetrics.heightPixels * 0.25);

		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img
				.getLayoutParams();

		lp.width = imageWidth;
		lp.height = imageHeight;
		lp.gravity = Gravity.CENTER_HORIZONTAL;
		img.setLayoutParams(lp);
		// Each click flips full, and the click that turns it off also reloads the level picture;
		// init() and back presses rely on that to show the picture.
		img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (full) {

					full = false;

					img.setImageResource(image);
				} else {

					full = true;
				}
			}
		});
		GridLayout gridLayout = (GridLayout) findViewById(R.id.gl);

		// The column count equals the solution width, so GridLayout wraps the cells into rows that
		// match grids.
		gridLayout.setColumnCount(grids[0].length);

		for (int i = 0; i < grids.length; i++) {
			for (int j = 0; j < grids[i].length; j++) {
				FrameLayout frameLayout = new FrameLayout(this);
				// Wrapper ids are 4000 plus the cell index, since viewCount is still 2000 here.
				frameLayout.setId(viewCount * 2 + (grids[0].length * i + j));

				TextView cell = new TextView(this);
				// Only placed letters show; unsolved and blocked cells start blank.
				if ((dgrids[i][j] == '-') || (dgrids[i][j] == '.')) {
					cell.setText("");
				} else
					cell.setText(("" + dgrids[i][j]).toUpperCase());

				DisplayMetrics dm = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(dm);
				int screenWidth = dm.widthPixels;
				Log.e("widub", "" + screenWidth);

				// Each cell is a fifteenth of the screen width, e.g. 72 px on a screen 1080 px
				// wide.
				int cellWidth = screenWidth / 15;
				Log.e("widu", "" + cellWidth + " " + dpToPx(cellWidth));
				cell.setWidth(cellWidth);
				cell.setHeight(cellWidth);

				cell.setTextSize(12);
				// Id and tag both encode the cell as row * width + col. In a grid 13 wide, row 2,
				// col 5 is 31, and 31 / 13 = 2 and 31 % 13 = 5 recover it.
				cell.setId(grids[0].length * i + j);
				cell.setTag(grids[0].length * i + j);
				cell.setGravity(Gravity.CENTER);
				cell.setTypeface(CustomFontHelper.get(
						"font/Aileron-Black.otf", getApplicationContext()), Typeface.BOLD);
				cell.setTextColor(Color.parseColor(black));
				// Blank cells are black when blocked and cream when open; cells with a placed
				// letter get pure white.
				if ((dgrids[i][j] == '-') || (dgrids[i][j] == '.')) {
					if (grids[i][j] == '-')
						cell.setBackgroundColor(Color.parseColor(black));
					else
						cell.setBackgroundColor(Color.parseColor(white));

				} else {
					cell.setBackgroundColor(Color.parseColor("#FFFFFF"));

				}

				textViews[i][j] = cell;
				// A tap either gives back a letter from the selected word or selects the word
				// through the cell.
				textViews[i][j].setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						int vid = v.getId();

						final int row = vid / grids[0].length, col = vid
								% grids[0].length;
						// Any open cell flashes white on tap; the branches below repaint it.
						if (grids[row][col] != '-')

							textViews[row][col].setBackgroundColor(Color
									.parseColor("#FFFFFFFF"));
						// Only cells of an unsolved word (dgrids '.') that show a letter can give
						// it back; taps on solved cells fall through to word selection.
						if ((textViews[row][col].getText().length() > 0)
								&& (dgrids[row][col] == '.')) {
							// tapping a filled cell of the current word returns its letter
							for (int i = 0; i < ansTextViews.length; i++) {
								// Finds the slot the tapped cell occupies by matching view ids.
								if (ansTextViews[i].getId() == textViews[row][col]
										.getId()) {

									// A slot holding a tile id returns its letter to that tile; a
									// slot marked -1 has no tile to return to, so nothing happens.
									if (ansIds[i] != -1) {

										randomTextViews[ansIds[i] - 2000]
												.setText(ansTextViews[i]
														.getText());

										// Marking the slot free lets getCurrent return it again.
										ansIds[i] = -1;

										ansTextViews[i].setText("");
										for (int q = 0; q < ansTextViews.length; q++) {
											ansTextViews[q].clearAnimation();
										}
										Animation anim = new AlphaAnimation(
												0.0f, 1.0f);
										anim.setDuration(750);
										anim.setStartOffset(100);
										anim.setRepeatMode(Animation.REVERSE);
										anim.setRepeatCount(Animation.INFINITE);
										// The blink moves to the first empty slot, which may be
										// the slot just cleared or an earlier one.
										ansTextViews[getCurrent()]
												.startAnimation(anim);
										// Restores the selection colour of the word's orientation,
										// red across and gold down.
										if (isRow) {
											ansTextViews[i]
													.setBackgroundColor(Color
															.parseColor("#e91100"));
										} else {
											ansTextViews[i]
													.setBackgroundColor(Color
															.parseColor("#FFFFD700"));

										}

										break;

									}

								}
							}

						} else {

							if (grids[row][col] != '-') {

								// Stops the blink left on the first slot of the previous word
								// before a new word is chosen.
								if (ansTextViews != null) {
									ansTextViews[0].clearAnimation();
								}

								LinearLayout ll_tap = (LinearLayout) findViewById(R.id.ll_tap);
								ll_tap.setVisibility(View.GONE);
								FrameLayout fl_random = (FrameLayout) findViewById(R.id.fl_random_letters);

								// Resets the whole board: blocked squares turn black and unsolved
								// cells are emptied and turned cream. Letters typed into a
								// half-done word are dropped when another word is picked.
								for (int i = 0; i < grids.length; i++) {
									for (int j = 0; j < grids[i].length; j++) {

										if (grids[i][j] == '-')
											textViews[i][j]
													.setBackgroundColor(Color
															.parseColor(black));
										else if (dgrids[i][j] == '.') {
											textViews[i][j].setText("");
											textViews[i][j]
													.setBackgroundColor(Color
															.parseColor(white));
										}
									}
								}
								// vertical word
								if (((row + 1 < grids.length) && (grids[row + 1][col] != '-'))
										|| ((row - 1 >= 0) && (grids[row - 1][col] != '-'))) {

									// Down word, chosen whenever a neighbour above or below is
									// open; a cell where two words cross therefore always selects
									// the down word.
									ArrayList<TextView> tViews = new ArrayList<TextView>();
									// lrow and rrow track the top and bottom rows reached,
									// starting from values that any real row replaces.
									int lrow = 9999, rrow = 0;
									// Walks down, then up, from the tapped row until a blocked
									// square or the edge. The tapped cell is visited twice, and
									// the contains check keeps it once.
									for (int i = row; i < grids.length
											&& grids[i][col] != '-'; i++) {
										if (dgrids[i][col] == '.')
											textViews[i][col]
													.setBackgroundColor(Color
															.parseColor("#FFFFD700"));
										if (!tViews
												.contains(textViews[i][col]))
											tViews.add(textViews[i][col]);
										if (lrow > i)
											lrow = i;
										if (rrow < i)
											rrow = i;

									}
									for (int i = row; i >= 0
											&& grids[i][col] != '-'; i--) {
										if (dgrids[i][col] == '.')
											textViews[i][col]
													.setBackgroundColor(Color
															.parseColor("#FFFFD700"));
										if (!tViews
												.contains(textViews[i][col]))
											tViews.add(textViews[i][col]);
										if (lrow > i)
											lrow = i;
										if (rrow < i)
											rrow = i;

									}

									// The answer is read from the solution grid between the
									// bounds, e.g. rows 2 to 6 of a column give a five-letter
									// word.
									answer = "";
									for (int i = lrow; i <= rrow; i++) {
										answer += String
												.valueOf(grids[i][col]);
									}

									answer = answer.toUpperCase();
									Collections.sort(tViews,
											IdAscComparator);
									// toArray fills this pre-sized array, because the list holds
									// exactly one view per letter.
									ansTextViews = new TextView[answer.length()];
									ansTextViews = tViews.toArray(ansTextViews);
									// If the cells already spell the answer, the word is solved,
									// so only the tap hint shows and no tiles are built.
									String q = "";
									for (int i = 0; i < ansTextViews.length; i++)
										q += ansTextViews[i].getText();
									if (q.equalsIgnoreCase(answer)) {
										ll_tap.setVisibility(View.VISIBLE);
									} else {
										// setup() needs answer and ansTextViews, which are set
										// above; the new tiles are then sized for this answer.
										setup();
										fl_random.removeAllViews();
										buildRandomLetters();
										fl_random
												.setVisibility(View.VISIBLE);
										findViewById(R.id.ll_jokers)
												.setVisibility(View.VISIBLE);
										isRow = false;
									}
								}

								// horizontal word
								else {

									// Across word: the same walk as the down case, right and then
									// left along the row, painting unsolved cells red.
									ArrayList<TextView> tViews = new ArrayList<TextView>();
									int lcol = 9999, rcol = 0;
									for (int i = col; i < grids[0].length
											&& grids[row][i] != '-'; i++) {
										if (dgrids[row][i] == '.')
											textViews[row][i]
													.setBackgroundColor(Color
															.parseColor("#e91100"));
										if (!tViews
												.contains(textViews[row][i]))
											tViews.add(textViews[row][i]);
										if (lcol > i)
											lcol = i;
										if (rcol < i)
											rcol = i;
									}
									for (int i = col; i >= 0
											&& grids[row][i] != '-'; i--) {
										if (dgrids[row][i] == '.')
											textViews[row][i]
													.setBackgroundColor(Color
															.parseColor("#e91100"));
										if (!tViews
												.contains(textViews[row][i]))
											tViews.add(textViews[row][i]);
										if (lcol > i)
											lcol = i;
										if (rcol < i)
											rcol = i;
									}
									// e.g. columns 3 to 7 give a five-letter across word.
									answer = "";
									for (int i = lcol; i <= rcol; i++) {
										answer += String
												.valueOf(grids[row][i]);
									}
									answer = answer.toUpperCase();

									Collections.sort(tViews,
											IdAscComparator);
									ansTextViews = new TextView[answer.length()];
									ansTextViews = tViews.toArray(ansTextViews);
									String q = "";
									for (int i = 0; i < ansTextViews.length; i++)
										q += ansTextViews[i].getText();
									if (q.equalsIgnoreCase(answer)) {
										ll_tap.setVisibility(View.VISIBLE);
									} else {



										fl_random.removeAllViews();
										buildRandomLetters();
										fl_random
												.setVisibility(View.VISIBLE);
										findViewById(R.id.ll_jokers)
												.setVisibility(View.VISIBLE);
										setup();
										// isRow set to true makes letters returned from this word
										// restore the red across highlight.
										isRow = true;
									}

								}
							}
						}

					}
				});

				frameLayout.addView(cell);

				gridLayout.addView(frameLayout);

				GridLayout.LayoutParams params = (GridLayout.LayoutParams) frameLayout
						.getLayoutParams();

				// Leaves a 2 dp gap above and to the left of each cell.
				params.setMargins(dpToPx(2), dpToPx(2), dpToPx(0), dpToPx(0));

				frameLayout.setLayoutParams(params);
			}
		}
		rootLayout = (LinearLayout) findViewById(R.id.ll_root);
		ViewTreeObserver vto = rootLayout.getViewTreeObserver();
		// Tile sizes depend on the measured sizes of rl_grid and ll_root, which are zero before
		// layout, so building waits for the first global layout. The listener removes itself so it
		// runs once.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {

				rootLayout.getViewTreeObserver()
						.removeGlobalOnLayoutListener(this);
				init();
				buildRandomLetters();
			}
		});

		// Tapping the coin counter offers a rewarded AdColony video.
		findViewById(R.id.coins).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						earn();
					}
				});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	/**
	 * Divides by the screen's horizontal dpi over 160 and rounds; at 320 xdpi, 10 px becomes 5 dp.
	 */
	public int pxToDp(int px) {
		DisplayMetrics displayMetrics = getApplicationContext().getResources()
				.getDisplayMetrics();
		int dp = Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
		return dp;
	}

	/**
	 * Inverse of pxToDp: at 320 xdpi, 2 dp becomes 4 px.
	 */
	public int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getApplicationContext().getResources()
				.getDisplayMetrics();
		int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
		return px;
	}

	/**
	 * Fades out over 300 ms and back once, one blink of 600 ms.
	 */
	public Animation getBlinkAnimation() {
		Animation animation = new AlphaAnimation(1, 0);
		animation.setDuration(300);
		animation.setInterpolator(new LinearInterpolator());
		animation.setRepeatCount(1);
		animation.setRepeatMode(Animation.REVERSE);

		return animation;
	}

	/**
	 * Since full starts false, the two clicks turn it on and back off, and the second click loads
	 * the level picture into the image view.
	 */
	public void init() {
		
		if (firstLayout) {
			
			viewCount = 2000;
			firstLayout = false;

			img.performClick();
			img.performClick();

		}

	}

	/**
	 * Replaces the tiles with a fresh shuffled set for answer. The count grows with word length:
	 * up to 6 letters gives 8 tiles, 7–8 gives 10, 9–12 gives 14, 13–14 gives 16, and longer gives
	 * 18. Answers must have at most 18 letters, the size of randomTextViews.
	 */
	public void buildRandomLetters() {
		Log.e("forked", "for");
		randomLetterCount = 0;
		if (answer.length() <= 6) {
			randomLetterCount = 8;
		} else if (answer.length() <= 8) {
			randomLetterCount = 10;
		} else if (answer.length() <= 12) {
			randomLetterCount = 14;
		} else if (answer.length() <= 14) {
			randomLetterCount = 16;
		} else {
			randomLetterCount = 18;
		}
		// The arrays are resized here because genRandomLetters fills each one to its length.
		randomLetters = new char[randomLetterCount];
		shownLetters = new char[randomLetterCount];
		
		answerLetters = new char[randomLetterCount];
		drandomLetters = new char[randomLetterCount];

		genRandomLetters();

		// Tile ids restart at 2000 on every build, so tags always map back to randomTextViews from
		// slot 0.
		viewCount = 2000;
		mRandomFrameLayout = (FrameLayout) findViewById(R.id.fl_random_letters);

		// get screen size
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int heightPixels = displaymetrics.heightPixels;
		int widthPixels = displaymetrics.widthPixels;

		// i holds the grid container width in pixels here and is reused as the loop counter below.
		RelativeLayout rl_grid = (RelativeLayout) findViewById(R.id.rl_grid);
		int i = rl_grid.getWidth();
		Log.e("has", "has " + i);
		View mRootView = findViewById(R.id.ll_root);

		// calculate max width and height for a letter
		int mMaxWidthLetter = (int) ((0.878 * i) / 10);
		// Each letter box is 8.78% of the container width wide and an eighth of half the root
		// height tall.
		int mMaxHeightLetter = (int) (0.125 * (mRootView.getHeight() / 2));
		int halfrandom = randomLetterCount / 2;

		// For a container 1000 px wide and 8 tiles (4 per row): width 87, spacing 21, and left
		// offset j = (1000 - (4*21 + 4*87)) / 2 = 284, which centres each row.
		int mMaxSpacingBetweenLetter = (int) ((0.35 * 0.25 * i) / (halfrandom));

		int mHeightRandomLetterFrameLayout = mMaxHeightLetter * 2
				+ mMaxSpacingBetweenLetter;
		int j = (i - (mMaxSpacingBetweenLetter * (halfrandom) + mMaxWidthLetter
				* halfrandom)) / 2;

		// define height for this FrameLayout

		final RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) mRandomFrameLayout
				.getLayoutParams();
		// The tile area holds two rows plus one spacing gap.
		layoutParams.height = mHeightRandomLetterFrameLayout;
		mRandomFrameLayout.setLayoutParams(layoutParams);

		// drawTextView

		for (i = 0; i < randomLetterCount; i++) {
			randomTextViews[i] = new TextViewBryantRegular(this);
			// Tag and id are both the tile number plus 2000.
			randomTextViews[i].setTag(viewCount);
			randomTextViews[i].setId(viewCount);
			viewCount++;

			randomTextViews[i].setTextSize(20);
			randomTextViews[i].setTextColor(Color.parseColor(black));

			// A '-' entry would start the tile empty; genRandomLetters only copies answer letters
			// and a–z into shownLetters.
			if (shownLetters[i] == '-')
				randomTextViews[i].setText("");
			else
				randomTextViews[i].setText(randomLetters[i] + "");
			randomTextViews[i].setGravity(Gravity.CENTER);

			// setBackgroundDrawable is used before Jelly Bean and setBackgroundResource from then
			// on.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			    randomTextViews[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_corner));
			}else {
				randomTextViews[i].setBackgroundResource(R.drawable.rounded_corner);
			}

			FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(
					mMaxWidthLetter, mMaxHeightLetter);
			itemParams.gravity = Gravity.TOP | Gravity.LEFT;

			// two rows of letters, the second one starts at halfrandom
			if (i < halfrandom) {
				// Tile k of a row sits at j + k * (spacing + width). The second row restarts k at
				// halfrandom and sits one letter height plus one spacing lower.
				if (i != 0) {

					itemParams.leftMargin = j + (i) * mMaxSpacingBetweenLetter
							+ (i) * mMaxWidthLetter;
				} else
					itemParams.leftMargin = j;

			} else {
				if (i != halfrandom) {
					itemParams.leftMargin = j + (i - halfrandom)
							* mMaxSpacingBetweenLetter + (i - halfrandom)
							* mMaxWidthLetter;
				} else {
					itemParams.leftMargin = j;

				}
				itemParams.topMargin = mMaxHeightLetter
						+ mMaxSpacingBetweenLetter;

			}
			randomTextViews[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {

					// The tile's letter goes into the first empty slot. getCurrent returns a value
					// past the end when every slot is full, and the click then does nothing.
					int slot = getCurrent();

					if (!randomTextViews[Integer.parseInt(v.getTag()
							.toString()) - 2000].getText().equals("")
							&& slot < answer.length()) {

						ansTextViews[slot].setText(""
								+ randomTextViews[Integer.parseInt(v.getTag()
										.toString()) - 2000].getText());

						sm.play(2);

						// A letter bought by displayLetter is committed: its cell turns white, and
						// dgrids keeps the letter so it survives reselection and restarts.
						if (displayed) {
							ansTextViews[slot].setBackgroundColor(Color
									.parseColor("#FFFFFF"));

							int vid = ansTextViews[slot].getId();

							final int row = vid / grids[0].length, col = vid
									% grids[0].length;
							dgrids[row][col] = ansTextViews[slot].getText()
									.charAt(0);
							displayed = false;

							save();
						}
						// Clears every slot's blink before the blink moves to the next empty slot.
						for (int i = 0; i < answer.length(); i++) {
							if (ansTextViews[i] != null)
								ansTextViews[i].clearAnimation();
						}
						// The used tile goes blank and its id is recorded, so giving the letter
						// back can restore it.
						randomTextViews[Integer
								.parseInt(v.getTag().toString()) - 2000]
								.setText("");

						ansIds[slot] = Integer.parseInt(v.getTag().toString());

						Animation anim = new AlphaAnimation(0.0f, 1.0f);
						anim.setDuration(750); // You can manage the blinking
												// time with this parameter
						anim.setStartOffset(20);
						anim.setRepeatMode(Animation.REVERSE);
						anim.setRepeatCount(Animation.INFINITE);
						int nextSlot = getCurrent();
						if (nextSlot < answer.length()
								&& ansTextViews[nextSlot] != null)
							ansTextViews[nextSlot].startAnimation(anim);
						// On a correct word, each letter is written into dgrids, the cells turn
						// white and burst stars, the grid is saved, and the tiles hide again.
						if (checkAns()) {
							coins += 0;
							saveCoins();
							sm.play(0);
							Animation scale = AnimationUtils.loadAnimation(
									MainActivity.this, R.anim.scale);
							for (int i = 0; i < ansTextViews.length; i++) {

								ansTextViews[i].startAnimation(scale);
								int vid = ansTextViews[i].getId();

								final int row = vid / grids[0].length, col = vid
										% grids[0].length;
								dgrids[row][col] = ansTextViews[i].getText()
										.charAt(0);
								ansTextViews[i].setBackgroundColor(Color
										.parseColor("#FFFFFF"));
								// Each burst holds at most 10 particles and emits 2 from the slot;
								// particle lifetime is 500 + 100 * i ms, so later slots last
								// longer.
								new ParticleSystem(MainActivity.this, 10,
										R.drawable.star, i * 100 + 500)
										.setSpeedRange(0.002f, 0.05f)
										.oneShot(ansTextViews[i], 2);

							}
							save();

							hide();

							// Counts the '.' cells left on the whole board; zero means the level
							// is finished.
							int count = 0;
							for (int i = 0; i < dgrids.length; i++)
								for (int j = 0; j < dgrids[i].length; j++) {
									if (dgrids[i][j] == '.') {
										count++;
									}
								}
							if (count == 0) {

								// A finished level pays 20 coins and records its index in the
								// language's solved array.
								coins += 20;
								saveCoins();
								sm.play(4);
								saveSolved();
								if (packSolved()) {
									
									// When the pack is finished, the next cross number is stored
									// as progress; clear() first empties that whole preferences
									// file.
									SharedPreferences prefs = getSharedPreferences(language+"_cross", MODE_PRIVATE);
				 					SharedPreferences.Editor editor2 = prefs.edit();
				 					editor2.clear();
				 					editor2.putInt(language+"_cross", mCross+1);
				 					editor2.commit();
									// After the last cross nothing more loads, and the method
									// returns before the interstitial and the level change.
									if(crossSolved()&&mCross+1>new LanguageManager(language).count()){
										return;
									}
									
									else if(crossSolved()&&mCross+1<=new LanguageManager(language).count()){
										// A finished cross moves on to pack 1 of the next cross.
										mCross++;
										mPack=1;
									}
									else{
									
									
									
									// Otherwise play switches to the other of the two packs in the
									// same cross.
									if (mPack == 1)
										mPack = 2;
									else
										mPack = 1;
									}
									// The level is set one below the target because change()
									// increments it before loading; -1 loads level 0 when every
									// level of the new pack is solved.
									mLevel = -1;
									SharedPreferences preferences = PreferenceManager
											.getDefaultSharedPreferences(MainActivity.this);
									Gson gson = new Gson();
									String json = preferences.getString(language
											+ "_solved", "");
									boolean solved[] = gson.fromJson(json,
											boolean[].class);
									// Solved-array layout: cross 1 holds two packs of 4 at indices
									// 0–7, and each later cross holds two packs of 6 from 8 + 12 *
									// (cross - 2). Cross 3, pack 2 therefore starts at 8 + 12 + 6
									// = 26.
									int packStart;
									if (mCross <= 1)
										packStart = ((mPack - 1) * 4);
									else
										packStart = (mCross - 2) * 12 + 8
												+ (mPack - 1) * 6;
									int load = 4;
									if (mCross <= 1)
										load = 4;
									else
										load = 6;
									// continue with the first unsolved level of the next pack
									for (int u = packStart; u < packStart + load; u++) {
										// The first unsolved level is chosen; index 28 in a pack
										// starting at 26 is level 2, stored as 1.
										if (solved[u] == false) {
											mLevel = u - packStart;
											mLevel = mLevel - 1;
											break;
										}
									}
								}

								// The ad shows only if one is loaded; in either case the next
								// level appears after a 3 second delay.
								displayInterstitial();
								
								Handler handler = new Handler();
			
								handler.postDelayed(new Runnable() {
									public void run() {
										change();
									}

								}, 3000);

							}
						}

					}

				}
			});
			randomTextViews[i].setLayoutParams(itemParams);
			mRandomFrameLayout.addView(randomTextViews[i]);

		}

	}

	/**
	 * Builds the tile letters from the answer without spaces, padded with random a–z up to
	 * randomLetterCount, then shuffled and uppercased. A 5-letter answer with 8 tiles gets 3
	 * random letters. The three letter arrays receive identical copies.
	 */
	public void genRandomLetters() {

		String alphabet = "abcdefghijklmnopqrstuvwxyz";

		String letters = answer.replaceAll(" ", "");
		int padding = randomLetterCount - letters.length();
		for (int i = 0; i < padding; i++) {
			letters += alphabet.charAt(random.nextInt(alphabet.length()));
		}
		letters = shuffle(letters);
		for (int i = 0; i < randomLetters.length; i++) {
			randomLetters[i] = letters.charAt(i);
			shownLetters[i] = letters.charAt(i);
			drandomLetters[i] = letters.charAt(i);

		}

	}

	/**
	 * Draws characters at random without replacement, then uppercases the result to match answer.
	 */
	public String shuffle(String input) {
		List<Character> characters = new ArrayList<Character>();
		for (char c : input.toCharArray()) {
			characters.add(c);
		}
		StringBuilder output = new StringBuilder(input.length());
		while (characters.size() != 0) {
			int randPicker = (int) (Math.random() * characters.size());
			output.append(characters.remove(randPicker));
		}

		return output.toString().toUpperCase();
	}

	/**
	 * Returns the first slot that shows no text and has no tile id, or ansIds.length + 1 when none
	 * is free; callers test the result against answer.length(). It needs setup() to have created
	 * ansIds.
	 */
	public int getCurrent() {
		for (int i = 0; i < ansIds.length && i < ansTextViews.length; i++) {
			if ((ansTextViews[i] == null || (ansTextViews[i].getText().length() <= 0))
					&& ansIds[i] == -1)
				return i;
		}
		return ansIds.length + 1;
	}

	/**
	 * Rotates the bitmap by angle degrees around its centre at draw time; save and restore keep
	 * the rotation off later drawing on the same canvas.
	 */
	Drawable getRotateDrawable(final Bitmap b, final float angle) {
		final BitmapDrawable drawable = new BitmapDrawable(getResources(), b) {
			@Override
			public void draw(final Canvas canvas) {
				canvas.save();
				canvas.rotate(angle, b.getWidth() / 2, b.getHeight() / 2);
				super.draw(canvas);
				canvas.restore();
			}
		};
		return drawable;
	}

	/**
	 * Paints blocked cells black and all others half-transparent white, leaving their text
	 * unchanged.
	 */
	public void updateGrid() {
		for (int i = 0; i < grids.length; i++) {
			for (int j = 0; j < grids[i].length; j++) {
				if (grids[i][j] == '-')
					textViews[i][j].setBackgroundColor(Color
							.parseColor(black));
				else
					textViews[i][j].setBackgroundColor(Color
							.parseColor("#80FFFFFF"));
			}
		}
	}

	/**
	 * Sizes ansIds to the answer with every slot -1, stops blinks on all grid cells and blinks the
	 * first free slot. It walks the whole 9 by 12 textViews array, so every entry must hold a
	 * view, which is only the case when the grid has exactly that size.
	 */
	public void setup() {
		ansIds = new int[answer.length()];
		for (int i = 0; i < ansIds.length; i++) {
			ansIds[i] = -1;
		}

		for (int i = 0; i < textViews.length; i++) {
			for (int j = 0; j < textViews[0].length; j++) {
				textViews[i][j].clearAnimation();
			}
		}
		Animation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(750); // You can manage the blinking time with this
								// parameter
		anim.setStartOffset(100);
		anim.setRepeatMode(Animation.REVERSE);
		anim.setRepeatCount(Animation.INFINITE);
		if(getCurrent()<answer.length())
		ansTextViews[getCurrent()].startAnimation(anim);
	}

	/**
	 * Joins the slot texts; an empty slot shortens the string, so the ignore-case match succeeds
	 * only when every slot is filled correctly.
	 */
	public boolean checkAns() {
		String ans = "";
		for (int i = 0; i < ansIds.length; i++)
			ans += ansTextViews[i].getText();
		return ans.equalsIgnoreCase(answer);

	}

	/**
	 * Stretches the view vertically from startScale to endScale over one second, keeping its
	 * width, with the pivot at its bottom-right corner.
	 */
	public void scaleView(View v, float startScale, float endScale) {
		Animation anim = new ScaleAnimation(1f, 1f, // Start and end values for
													// the X axis scaling
				startScale, endScale, // Start and end values for the Y axis
										// scaling
				Animation.RELATIVE_TO_SELF, 1f, // Pivot point of X scaling
				Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
		anim.setDuration(1000);
		v.startAnimation(anim);
	}

	/**
	 * Stores both grids as JSON under the key for the current mLevel; commit writes synchronously,
	 * so the state is stored before play continues.
	 */
	public void save() {

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		Gson gson = new Gson();
		SharedPreferences.Editor editor = preferences.edit();
		String json = gson.toJson(grids);
		editor.putString(language + "_" + mCross + "_" + mPack + "_" + mLevel
				+ "_grids", json);
		json = gson.toJson(dgrids);
		editor.putString(language + "_" + mCross + "_" + mPack + "_" + mLevel
				+ "_dgrids", json);
		editor.commit();

	}

	/**
	 * While full is set, back clicks the picture, which clears full and reloads it, instead of
	 * closing the screen.
	 */
	@Override
	public void onBackPressed()  {

		if (full) {
			img.performClick();
		} else
			super.onBackPressed();

	}

	public void displayLetter() {

		// A revealed letter costs 5 coins, taken only when an empty slot exists and a tile holds
		// the needed letter; that tile is then clicked as if the player had tapped it.
		if (coins >= 5) {
			int slot = getCurrent();
			if (slot<answer.length()) {
				for (int i = 0; i < randomTextViews.length; i++) {
					// Tiles and answer are both uppercase, so a direct char comparison finds a
					// tile with the needed letter.
					if (!randomTextViews[i].getText().equals("")
							&& randomTextViews[i].getText().toString()
									.charAt(0) == answer.charAt(slot)) {
						coins -= 5;
						Log.e("hujk",coins+"");
						saveCoins();
						displayed = true;
						// performClick runs the tile listener, which places the letter, sees
						// displayed set and commits it.
						randomTextViews[i].performClick();
						break;
					}
				}
			}
		}
	}



	/**
	 * INVISIBLE keeps the jokers' space in the layout, while GONE collapses the tile area.
	 */
	public void hide() {
		findViewById(R.id.ll_jokers).setVisibility(View.INVISIBLE);
		findViewById(R.id.fl_random_letters).setVisibility(View.GONE);
		findViewById(R.id.ll_tap).setVisibility(View.VISIBLE);
	}

	/**
	 * Builds a picture 1.5 times the image height: the image on top, then a centred "Letters" line
	 * with every tile letter and a "Solution" line with one underscore per answer letter. It then
	 * passes the picture to shareBitmap. The image view must be laid out, since createBitmap
	 * rejects a zero width or height.
	 */
	public void share() {
		Bitmap bitmap = getBitmapFromView(this, img, img.getWidth(),
				img.getHeight());

		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		Bitmap returnedBitmap = Bitmap.createBitmap(w,
				(int) (h * 1.5), Bitmap.Config.ARGB_8888);

		returnedBitmap = overlay(returnedBitmap, bitmap);
		Canvas canvas = new Canvas(returnedBitmap);
		float scale = getResources().getDisplayMetrics().density;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		// text size in pixels
		paint.setTextSize((int) (14 * scale));
		String gText = "Letters : ";

		for (int i = 0; i < randomLetters.length; i++) {
			gText += (randomLetters[i]);
			gText += (" ");
		}

		// draw text to the Canvas center

		Rect bounds = new Rect();
		paint.getTextBounds(gText, 0, gText.length(), bounds);
		int x = (returnedBitmap.getWidth() - bounds.width()) / 2;

		// The text baselines sit 30 and 80 px below the image, plus the height of each text.
		int y = bitmap.getHeight() + 30 + bounds.height();
		canvas.drawText(gText, x, y, paint);

		gText = "Solution : ";
		for (int i = 0; i < answer.length(); i++) {
			gText += ("_ ");
		}

		// draw text to the Canvas center
		Rect bounds1 = new Rect();
		paint.getTextBounds(gText, 0, gText.length(), bounds1);
		x = (returnedBitmap.getWidth() - bounds1.width()) / 2;
		y = bitmap.getHeight() + 80 + bounds1.height();
		canvas.drawText(gText, x, y, paint);

		shareBitmap(returnedBitmap, "shared");

	}

	/**
	 * Writes the bitmap as shared.png in the cache directory, makes the file readable by all, and
	 * opens a chooser for ACTION_SEND with a file Uri and a help message. Any exception is only
	 * printed, and nothing is shared.
	 */
	private void shareBitmap(Bitmap bitmap, String fileName) {
		try {
			File file = new File(this.getCacheDir(), fileName + ".png");
			FileOutputStream fOut = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			fOut.flush();
			fOut.close();
			file.setReadable(true, false);
			final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(Intent.EXTRA_TEXT,
					"Hey, can you help me? I'm stuck on this puzzle!");

			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			intent.setType("image/png");
			startActivity(Intent.createChooser(intent, "Share on"));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies bmp1 into a new bitmap of the same size and config, then draws bmp2 over it from the
	 * top-left corner.
	 */
	private Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
		Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(),
				bmp1.getHeight(), bmp1.getConfig());
		Canvas canvas = new Canvas(bmOverlay);
		canvas.drawBitmap(bmp1, new Matrix(), null);
		canvas.drawBitmap(bmp2, new Matrix(), null);
		return bmOverlay;
	}

	/**
	 * Renders the view into a new ARGB bitmap: it measures the view exactly at its current size,
	 * lays it out at width by height from its current top-left, then draws it.
	 */
	public Bitmap getBitmapFromView(Context context, View view, int width,
			int height) {
		Bitmap returnedBitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);

		// Bind a canvas to it
		Canvas canvas = new Canvas(returnedBitmap);

		// Measure the view at the exact dimensions (otherwise build drawing
		// cache
		// might fail)
		view.measure(
				View.MeasureSpec.makeMeasureSpec(view.getWidth(),
						View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(view.getHeight(),
						View.MeasureSpec.EXACTLY));
		view.layout(view.getLeft(), view.getTop(), view.getLeft() + width, view.getTop() + height);
		view.draw(canvas);

		return returnedBitmap;

	}

	/**
	 * clear() empties the whole coins file before the one key is written back; the counter then
	 * shows the new total.
	 */
	public void saveCoins() {
		SharedPreferences.Editor editor = getSharedPreferences(language
				+ "_coins", MODE_PRIVATE).edit();
		editor.clear();
		editor.putInt(language + "_coins", coins);
		editor.commit();
		coinTxt.setText(coins + "");
	}

	/**
	 * Slides a coin image from the middle answer slot toward the counter, 200 ms per run and
	 * repeated 10 more times. It also counts the stored coins up from 10 below the saved value
	 * over two seconds.
	 */
	public void animateCoins() {

		final ImageView imageView = new ImageView(this);
		imageView.setImageResource(R.drawable.ic_count_coins);
		float x = ViewHelper.getX(coinTxt)
				- ViewHelper.getX(ansTextViews[ansTextViews.length / 2]);
		float y = ViewHelper.getY(coinTxt)
				- ViewHelper.getY(ansTextViews[ansTextViews.length / 2]);

		ObjectAnimator animY = ObjectAnimator.ofFloat(imageView,
				"translationY", 0f, y);
		animY.setDuration(200);
		animY.setInterpolator(new LinearInterpolator());
		animY.setRepeatCount(10);
		animY.start();

		ObjectAnimator animX = ObjectAnimator.ofFloat(imageView,
				"translationX", 0f, x + (imageView.getWidth()/2));
		animX.setDuration(200);
		animX.setInterpolator(new LinearInterpolator());
		animX.setRepeatCount(10);
		animX.start();

		animX.addListener(new Animator.AnimatorListener() {

			@Override public void onAnimationStart(Animator animation) {

			}

			@Override public void onAnimationEnd(Animator animation) {

			}

			@Override public void onAnimationCancel(Animator animation) {

			}

			@Override public void onAnimationRepeat(Animator animation) {

			} });

		SharedPreferences prefs = getSharedPreferences(language + "_coins", MODE_PRIVATE);
		int storedCoins = prefs.getInt(language + "_coins", 200);
		ValueAnimator coinCounter = new ValueAnimator();
		coinCounter.setObjectValues(storedCoins - 10, storedCoins);
		coinCounter
				.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

					@Override
					public void onAnimationUpdate(ValueAnimator animation) {

					}
				});
		coinCounter.setEvaluator(new TypeEvaluator<Integer>() {

			public Integer evaluate(float fraction, Integer startValue,
					Integer endValue) {
				// Linear integer interpolation: from 190 to 200 at fraction 0.5 gives 195.
				return Math.round(startValue
						+ (endValue - startValue) * fraction);
			}
		});
		coinCounter.setDuration(2000);
		coinCounter.start();
	}

	/**
	 * Slides the picture out, increments mLevel, loads or builds the new level's grids and
	 * repaints the board. The increment runs before the slide-out ends, so the end listener
	 * already names the new level's picture.
	 */
	public void change() {
		Animation animation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.left_to_right);
		final Animation animation1 = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.animationone);
		img.startAnimation(animation);

		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				String mDrawableName = "cross_"+mCross+"_pack_"+mPack+"_level_"+(mLevel + 1);
				Log.e("hukl", mDrawableName);
				image = getResources().getIdentifier(mDrawableName , "mipmap",
						getPackageName());
				img.setImageResource(image);
				img.startAnimation(animation1);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		mLevel++;
		
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		Gson gson = new Gson();

		String json = preferences.getString(language + "_" + mCross + "_" + mPack
				+ "_" + mLevel + "_grids", "");

		// Same load-or-build rule as onCreate, keyed by the incremented level.
		if (json.length() > 0) {
			grids = gson.fromJson(json, char[][].class);
			json = preferences.getString(language + "_" + mCross + "_" + mPack + "_"
					+ mLevel + "_dgrids", "");
			dgrids = gson.fromJson(json, char[][].class);
		} else {
			crossword = new Crossword(new ArrayList<String>(
					Arrays.asList(new LanguageManager(language).getCross(
							mCross, mPack, mLevel).toLowerCase().split(","))));
			grids = new LanguageManager(language).getGrid(mCross, mPack, mLevel);
			dgrids = new LanguageManager(language).getDGrid(mCross, mPack,
					mLevel);
			save();
		}
		changeGrid();

	}

	/**
	 * Reuses the existing cell views, found by their index id, and repaints text and colours from
	 * dgrids. The new level must therefore have the same width and height as the board already
	 * built.
	 */
	public void changeGrid() {
		viewCount = 0;
		Animation animation = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.left_to_right);
		for (int i = 0; i < grids.length; i++) {
			for (int j = 0; j < grids[i].length; j++) {
				TextView cell = ((TextView) findViewById(grids[0].length * i + j));

				if ((dgrids[i][j] == '-') || (dgrids[i][j] == '.')) {
					cell.setText("");
				} else
					cell.setText(("" + dgrids[i][j]).toUpperCase());

				if ((dgrids[i][j] == '-') || (dgrids[i][j] == '.')) {
					if (grids[i][j] == '-')
						cell.setBackgroundColor(Color.parseColor(black));
					else
						cell.setBackgroundColor(Color.parseColor(white));

				} else {
					cell.setBackgroundColor(Color.parseColor("#FFFFFF"));

				}
				textViews[i][j] = cell;

			}
		}

	}

	/**
	 * Sets index packStart + mLevel to true in the JSON boolean array under the language's
	 * "_solved" key. That array must already be stored and cover the index; nothing here creates
	 * or grows it.
	 */
	public void saveSolved() {

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);

		Gson gson = new Gson();
		String json = preferences.getString(language + "_solved",
				"");

		boolean solved[] = gson.fromJson(json, boolean[].class);
		int packStart;
		if (mCross <= 1)
			packStart = ((mPack - 1) * 4);
		else
			packStart = (mCross - 2) * 12 + 8 + (mPack - 1) * 6;
		solved[mLevel + packStart] = true;
		SharedPreferences.Editor editor = preferences.edit();
		json = gson.toJson(solved);
		editor.putString(language + "_solved", json);
		editor.commit();
	}

	/**
	 * ANDs the solved flags of the current pack: 4 levels in cross 1 and 6 in later crosses, using
	 * the same start index as saveSolved.
	 */
	public boolean packSolved() {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		Gson gson = new Gson();
		String json = preferences.getString(language + "_solved",
				"");
		boolean solved[] = gson.fromJson(json, boolean[].class);
		int packStart;
		if (mCross <= 1)
			packStart = ((mPack - 1) * 4);
		else
			packStart = (mCross - 2) * 12 + 8 + (mPack - 1) * 6;
		int load = 4;
		if (mCross <= 1)
			load = 4;
		else
			load = 6;
		boolean complete = true;
		for (int i = packStart; i < packStart + load; i++) {
			complete = complete & solved[i];
		}
		return complete;

	}

	/**
	 * Same check over a whole cross: 8 flags from index 0 for cross 1, otherwise 12 flags from 8 +
	 * 12 * (cross - 2).
	 */
	public boolean crossSolved() {
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);

		Gson gson = new Gson();
		String json = preferences.getString(language + "_solved", "");

		boolean solved[] = gson.fromJson(json, boolean[].class);
		int crossStart;

		if (mCross <= 1)
			crossStart = 0;
		else
			crossStart = (mCross - 2) * 12 + 8;

		int load = 8;

		if (mCross <= 1)
			load = 8;
		else
			load = 12;
		boolean complete = true;
		for (int i = crossStart; i < crossStart + load; i++) {
			complete = complete & solved[i];
		}
		return complete;

	}

	/**
	 * Configures AdColony, registers this activity for availability and reward callbacks, and
	 * shows a rewarded video with confirmation and result dialogs. Coins arrive later through
	 * onAdColonyV4VCReward.
	 */
	public void earn() {
		AdColony.configure(
				this,
				"version:1.0,store:google",
				"YOUR_ADCOLONY_APP_ID", 
				"YOUR_ADCOLONY_ZONE_ID" 
				);

		// Add listeners for ad availability changes and video completion events
		AdColony.addAdAvailabilityListener(this);
		AdColony.addV4VCListener(this);

		// Create and show a V4VC ad
		AdColonyV4VCAd ad = new AdColonyV4VCAd().withConfirmationDialog()
				.withResultsDialog().withListener(this);
		ad.show();
		if (AdColony.statusForZone("YOUR_ADCOLONY_ZONE_ID").equals("active"))
		{}
	}

	@Override
	public void onAdColonyAdAvailabilityChange(final boolean available, String zone_id) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (available) {

				}
			}
		});
	}

	/**
	 * A successful reward is added to the stored coin total rather than the in-memory one; the sum
	 * is then written back and displayed.
	 */
	@Override
	public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
		if (reward.success()) {
			int amount = reward.amount();
			String name = reward.name();

			Toast.makeText(this, amount + " " + name + " awarded!",
					Toast.LENGTH_LONG).show();
			SharedPreferences prefs = getSharedPreferences(language + "_coins",
					MODE_PRIVATE);
			int storedCoins = prefs.getInt(language + "_coins", 200);
			storedCoins += amount;
			coins = storedCoins;
			coinTxt.setText(storedCoins + "");
			SharedPreferences.Editor editor = getSharedPreferences(
					language + "_coins", MODE_PRIVATE).edit();
			editor.clear();
			editor.putInt(language + "_coins", storedCoins);
			editor.commit();
		}
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) {

	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) {

	}

	/**
	 * AdColony is paused and resumed along with this activity.
	 */
	@Override
	public void onPause() {
		super.onPause();
		AdColony.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdColony.resume(this); // Call with the current activity reference
	}

	/**
	 * Creates the interstitial and starts loading it. Each time an ad closes, another load starts
	 * with the same request, so a fresh ad can be ready for the next finished level.
	 */
	public void admobInit() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

			}

			public void onAdClosed() {
				super.onAdClosed();
				interstitial.loadAd(adRequest);
			}
		});
	}

	/**
	 * Shows the ad only if one has finished loading; otherwise it does nothing and play continues.
	 */
	public void displayInterstitial() {
		Log.d("called", "called");
		if (interstitial.isLoaded()) {
			interstitial.show();
			Log.d("showed", "showed");
		}
	}

}
