/*
 * Shows one pack of puzzles as a grid, marks progress from a stored array of solved flags, and
 * opens the puzzle screen for a tile the player may play. onCreate reads the cross, level, pack
 * and pack name from the starting intent. It then loads the solved flags and the coin count, both
 * keyed by the selected language, and wires the grid, the coin button and the back button.
 * onResume reloads the flags and rebuilds the grid, so puzzles solved on the puzzle screen show on
 * return. The coin button shows a rewarded AdColony video, and its reward callback adds coins to
 * the stored count.
 */
package com.lanbevel.logo.quiz.cross.word;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

public class LevelActivity extends  Activity implements AdColonyAdAvailabilityListener, AdColonyV4VCListener, AdColonyAdListener {
    String language;
    int cross;
    int level;
    int mPack;
    private TextViewBryantRegular packTxt;
    private String packText;
    /**
     * One flag per puzzle across all crosses and packs, decoded from the JSON stored under
     * "<language>_solved"; it stays null if nothing has been stored yet.
     */
    boolean solved[];
    /**
     * Position within the pack (0-based) of the first unsolved puzzle, handed to the grid adapter;
     * if every puzzle in the pack is solved it keeps its earlier value, which is 0 on first
     * creation.
     */
    private int current;
    private GridView gridView;
    private TextView coinTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new LangChanger(this).setLocaleConfiguration();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The extras arrive as strings and are parsed to ints, so a missing or non-numeric
            // value throws NumberFormatException.
            cross = Integer.parseInt(extras.getString("cross"));
            level = Integer.parseInt(extras.getString("level"));
            packText = extras.getString("packName");
            new SettingsManager(this);
            // The language read here prefixes every preference key used below, so progress and
            // coins are kept per language.
            language = SettingsManager.getLocaleSelected();
            mPack = Integer.parseInt(extras.getString("pack"));
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        // The empty default means nothing is saved yet, and in that case solved is left as it was.
        String json = prefs.getString(language + "_solved", "");
        if (json.length() > 0) {
            solved = gson.fromJson(json, boolean[].class);
        }
        // Coins live in a private preferences file named "<language>_coins", under a key of the
        // same name, so each language has its own balance; it starts at 200 when none is stored.
        SharedPreferences coins = getSharedPreferences(language + "_coins", Context.MODE_PRIVATE);
        int coin  = coins.getInt(language+"_coins", 200);

        coinTxt = (TextView)findViewById(R.id.coinTxt);
        coinTxt.setText(""+coin);

        // Global index of the pack's first puzzle. Crosses 0 and 1 use packs of 4, so pack 2
        // starts at 4. Later crosses start after those first 8 slots and take 12 slots each, in
        // packs of 6; for example cross 3, pack 2 gives 8 + 12 + 6 = 26.
        int ind;
        if (cross <= 1) {
            ind = (mPack-1)*4;
        } else {
            ind = 8 + (cross - 2) * 12 + (mPack-1)*6 ;
        }

        int range;

        // Pack size, matching the layout used to compute ind.
        if (cross <= 1)
            range = 4;
        else
            range=6;

        // Scans the pack for its first unsolved puzzle; for example, with ind 26 and puzzles 26
        // and 27 solved, current becomes 2.
        for(int i=ind;i<ind+range;i++){
            if(!solved[i]) {
                current = i-ind;
                break;
            }
        }
        gridView = (GridView) findViewById(R.id.logo_stage_grid);
        gridView.setAdapter(new GridOnAdapter(this, cross, mPack, "english", solved, current));

        // Method called when the user clicks on a square
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                int ind;
                if (cross <= 1)
                    ind = (mPack-1)*4;
                else
                    ind = 8 + (cross - 2) * 12 + (mPack-1) * 6;
                // Turns the tapped grid position into the global index of that puzzle in solved.
                ind = ind + position;
                // The first tile opens whenever it is unsolved. A later tile opens only when it is
                // unsolved and the puzzle before it in the pack is solved, so puzzles unlock one
                // at a time. Taps on solved or locked tiles do nothing.
                if (position == 0) {
                    if (solved[ind]) {

                    } else {
                        Intent puzzlePage = new Intent(LevelActivity.this, MainActivity.class);
                        puzzlePage.putExtra("cross", "" + cross);
                        // The puzzle screen gets the position within the pack, not the global
                        // index; cross, language and pack tell it where to look.
                        puzzlePage.putExtra("level", String.valueOf(position));
                        puzzlePage.putExtra("lang", language);
                        puzzlePage.putExtra("pack", String.valueOf(mPack));
                        startActivity(puzzlePage);
                        overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);
                    }
                } else {
                    if ((!solved[ind]) && (ind == 0 || solved[ind - 1])) {
                        Intent puzzlePage = new Intent(LevelActivity.this, MainActivity.class);
                        puzzlePage.putExtra("cross", "" + cross);
                        puzzlePage.putExtra("level", String.valueOf(position));
                        puzzlePage.putExtra("lang", language);
                        puzzlePage.putExtra("pack", String.valueOf(mPack));
                        startActivity(puzzlePage);
                        overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);
                    }
                }
            }


        });
        findViewById(R.id.coins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                earn();
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        packTxt = (TextViewBryantRegular) findViewById(R.id.pack);
        packTxt.setText(packText);
    }
    /**
     * Configures AdColony, registers this activity for availability and reward callbacks, and
     * shows a rewarded video with confirmation and results dialogs; coins are credited later, in
     * onAdColonyV4VCReward, not here.
     */
    public void earn(){
        AdColony.configure(this, "version:1.0,store:google", "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID");
        AdColony.addAdAvailabilityListener(this);
        AdColony.addV4VCListener(this);
        AdColonyV4VCAd ad = new AdColonyV4VCAd()

                .withConfirmationDialog()
                .withResultsDialog()
                .withListener(this);
        ad.show();

        if (AdColony.statusForZone("YOUR_ADCOLONY_ZONE_ID").equals("active")) {
        } else {
        }
    }

    @Override
    public void onAdColonyAdAvailabilityChange(final boolean available, String zone_id) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (available) {
                } else {
                }
            }
        });
    }
    @Override
    public void onAdColonyV4VCReward(AdColonyV4VCReward reward) {
        // Only a successful reward changes the balance, and the amount is added to the value read
        // fresh from storage; for example, 200 stored plus a reward of 25 gives 225.
        if (reward.success()) {
            int amount = reward.amount();
            String name = reward.name();
            Toast.makeText(this, amount + " " + name + " awarded!", Toast.LENGTH_LONG).show();

            SharedPreferences coins = getSharedPreferences(language + "_coins", Context.MODE_PRIVATE);
            int coin = coins.getInt(language + "_coins", 200);
            coin += amount;
            coinTxt.setText("" + coin);
            SharedPreferences prefs = getSharedPreferences(language + "_coins", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // clear() wipes the language's coin file before the new total is written, so the file
            // holds only this one key; commit() writes synchronously.
            editor.clear();
            editor.putInt(language + "_coins", coin);
            editor.commit();
        }
    }
    @Override
    public void onAdColonyAdAttemptFinished(AdColonyAd ad) {

    }

    @Override
    public void onAdColonyAdStarted(AdColonyAd ad) {
    }
    @Override
    public void onPause() {
        super.onPause();
        // AdColony is paused and resumed along with the activity's lifecycle.
        AdColony.pause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        AdColony.resume(this);

        // Reloads progress each time the activity returns to the foreground, since the puzzle
        // screen may have marked more puzzles solved.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        String json = prefs.getString(language + "_solved", "");
        if (json.length() > 0) {
            solved = gson.fromJson(json, boolean[].class);
        }


        int ind;
        if (cross <= 1) {
            ind = (mPack-1)*4;
        } else {
            ind = 8 + (cross - 2) * 12 + (mPack - 1) * 6;
        }

        int range;

        if (cross <= 1)
            range = 4;
        else
            range=6;

        for(int i=ind;i<ind+range;i++){
            if(!solved[i]) {
                current = i-ind;
                break;
            }
        }
        // A new adapter is set so the grid redraws with the fresh flags and the new current
        // position.
        gridView.setAdapter(new GridOnAdapter(this, cross, mPack, "english", solved, current));

        // Method called when the user clicks on a square
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                int ind;
                if (cross <= 1)
                    ind = (mPack-1)*4;
                else
                    ind = 8 + (cross - 2) * 12 +  (mPack-1)*6;
                ind = ind + position;
                if (position == 0) {
                    if (solved[ind]) {

                    } else {
                        Intent puzzlePage = new Intent(LevelActivity.this, MainActivity.class);
                        puzzlePage.putExtra("cross", "" + cross);
                        puzzlePage.putExtra("level", String.valueOf(position));
                        puzzlePage.putExtra("lang", language);
                        puzzlePage.putExtra("pack", String.valueOf(mPack));
                        startActivity(puzzlePage);
                        overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);
                    }
                } else {
                    // Same unlock rule as in onCreate: the tapped puzzle must be unsolved and the
                    // one before it solved.
                    if ((!solved[ind]) && (ind == 0 || solved[ind - 1])) {
                        Intent puzzlePage = new Intent(LevelActivity.this, MainActivity.class);
                        puzzlePage.putExtra("cross", "" + cross);
                        puzzlePage.putExtra("level", String.valueOf(position));
                        puzzlePage.putExtra("lang", language);
                        puzzlePage.putExtra("pack", String.valueOf(mPack));
                        startActivity(puzzlePage);
                        overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit_anim);
                    }
                }
            }


        });
        findViewById(R.id.coins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                earn();
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

         // Restores the pack title from the name kept since onCreate.
         packTxt.setText(packText);

    }
}
