/*
 * Shows the crossword list for the selected language, with each crossword's two packs and the coin
 * balance. Per-grid solved flags are read from default SharedPreferences as JSON under
 * "<lang>_solved" and resized to the current grid count. They are then tallied into two counts per
 * crossword, which IndexAdapter shows together with the unlocked crossword number from the
 * "<lang>_cross" preferences file. onResume repeats this loading so progress made in LevelActivity
 * appears on return. Tapping the coin view starts an AdColony reward ad, and a successful reward
 * is added to the "<lang>_coins" file and to the label.
 */
package com.lanbevel.logo.quiz.cross.word;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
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

/**
 * This class extracts the details of the Pack selected by the user in the menu and displays
 * the appropriate list of crosswords with some basic details.
 */
public class IndexActivity extends Activity  implements
        AdColonyAdAvailabilityListener,
        AdColonyV4VCListener,
        AdColonyAdListener {

    String language;
    /**
     * Language name from SettingsManager; it prefixes every preference key and file name used
     * here, so each language keeps its own progress and coins.
     */
    String lang;
    ListView listView;
    IndexAdapter indexAdapter;
    /**
     * One flag per grid, in the flat order LanguageManager uses: entries 0 to 7 for the first
     * crossword, then 12 for each later one.
     */
    private boolean[] solved;
    /**
     * Two counts per crossword, at index (crossword-1)*2 for pack 1 and +1 for pack 2.
     */
    private int[] solvedCounts;
    int dataLength;
    /**
     * Highest unlocked crossword number, 1 when nothing is stored; the adapter enables rows up to
     * this value.
     */
    private int cross;
    /**
     * Crossword numbers 1..count(), one list row each.
     */
    private int[] level;
    private TextView coinTxt;
    /**
     * Balance shown at start, 200 when nothing is stored.
     */
    private int coins;
    private String[] names;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before setContentView so the layout below is inflated with the chosen locale's
        // resources.
        new LangChanger(IndexActivity.this).setLocaleConfiguration(); //Set language
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);

        //Set up the main elements
        SettingsManager settingsManager = new SettingsManager(IndexActivity.this);
        lang = settingsManager.getLocaleSelected()	;
        level = new int[new LanguageManager(lang).count()];
        for(int i=0;i<level.length;i++) {
            level[i] = i +1;
        }
        dataLength = new LanguageManager(lang).grids.length;
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Initializing the Gson object
        Gson gson = new Gson();
        // Retrieving the saved string
        String saved = mPrefs.getString(lang+"_solved", "");
        if(saved.length()>0) {
            solved = gson.fromJson(saved, boolean[].class);
            // A stored list of a different length is fitted to dataLength: the overlapping prefix
            // is kept, any new slots stay false, and the result is written back. For example, 20
            // stored flags with dataLength 32 keep flags 0 to 19 and leave 20 to 31 unsolved.
            if(solved.length!=dataLength) {
                boolean[] sol = new boolean[dataLength];
                // A longer stored list keeps only its first dataLength flags.
                for(int i=0;i<solved.length && i<dataLength;i++) {
                    sol[i] = solved[i];
                }
                solved = sol;
                save();
            }
        }
        else
        {
            // No saved progress yet, so every grid starts unsolved and the empty list is stored at
            // once.
            solved = new boolean[dataLength];
            for(int i=0;i<solved.length;i++) {
                solved[i] = false;
            }
            save();
        }
        mPrefs = getSharedPreferences(lang+"_cross",MODE_PRIVATE);
        cross = mPrefs.getInt(lang+"_cross", 1);
        mPrefs = getSharedPreferences(lang+"_coins",MODE_PRIVATE);
        coins = mPrefs.getInt(lang+"_coins", 200);
        coinTxt = (TextView)findViewById(R.id.coinTxt);
        coinTxt.setText(coins+"");
        // For crossword index i and pack j, the flat offset is i*2*len + j*len - shift. i=0 gives
        // j*4, and i>=1 gives 8 + (i-1)*12 + j*6. For example, i=1, j=1 gives 12+6-4 = 14, the
        // first grid of crossword 2's second pack.
        solvedCounts = new int[level.length*2];
        for(int i=0;i<level.length;i++) {
            for(int j=0;j<2;j++) {
                int len = i==0?4:6;
                int shift = i<1?0:4;
                int solv=0;
                for(int k=0;k<len;k++) {
                    if(solved[(i*2*len)+(j*len)+k-shift]) solv++;
                }
                solvedCounts[(i*2) +j] = solv;
            }
        }
        names = new LanguageManager(lang).names;
        // Passes the shared static indexIDs table, which holds six images per crossword.
        indexAdapter = new IndexAdapter(IndexActivity.this,level,cross,LanguageManager.indexIDs,solvedCounts,names);
        listView = (ListView)findViewById(R.id.list);

        listView.setAdapter(indexAdapter);
        listView.setFastScrollEnabled(true);
        listView.setScrollingCacheEnabled(false);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.coins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap configures AdColony again and shows a new ad.
                earn();
            }
        });

    }

    /**
     * Writes the whole solved array as JSON under "<lang>_solved" with a synchronous commit, so
     * the next read sees it.
     */
    public void save() {
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        String json = gson.toJson(solved);
        prefsEditor.putString(lang+"_solved", json);
        prefsEditor.commit();
    }

    //Earning coins via AdColony

    public void earn() {
        AdColony.configure( IndexActivity.this, "version:1.0,store:google", "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID" );
        AdColony.addAdAvailabilityListener( this );

        AdColony.addV4VCListener( this );

        // Shows the ad with confirmation and results dialogs; this activity receives the reward
        // callback.
        AdColonyV4VCAd ad = new AdColonyV4VCAd().withConfirmationDialog().withResultsDialog().withListener( this );
        ad.show();

        if ( AdColony.statusForZone( "YOUR_ADCOLONY_ZONE_ID" ).equals( "active" ) ) {

        }
    }
    @Override
    public void onAdColonyAdAvailabilityChange( final boolean available, String zone_id ) {
        runOnUiThread( new Runnable() {
            @Override
            public void run() {
                if ( available == true ) {
                }
            }
        } );
    }

    @Override
    public void onAdColonyV4VCReward( AdColonyV4VCReward reward )
    {
        // Only a successful reward changes the balance. The total is reread from the preferences
        // file, not the field, so for example a stored 200 plus an amount of 25 gives 225. The
        // local coins shadows the field, which keeps its onCreate value.
        if (reward.success())
        {
            int coins = reward.amount();
            String name = reward.name();
            Toast.makeText(IndexActivity.this, coins + " " + name + " awarded!", Toast.LENGTH_LONG).show();
            SharedPreferences mPrefs = IndexActivity.this.getSharedPreferences(lang + "_coins", MODE_PRIVATE);
            int currentCoins = mPrefs.getInt(lang + "_coins", 200);
            currentCoins += coins;
            coinTxt.setText(currentCoins + "");
            SharedPreferences.Editor mPrefsEditor = IndexActivity.this.getSharedPreferences(lang + "_coins", MODE_PRIVATE).edit();
            // Empties the "<lang>_coins" file before the single total key is written back.
            mPrefsEditor.clear();
            mPrefsEditor.putInt(lang + "_coins", currentCoins);
            mPrefsEditor.commit();
        }
    }

    @Override
    public void onAdColonyAdAttemptFinished( AdColonyAd ad ) {}

    @Override
    public void onAdColonyAdStarted( AdColonyAd ad ) {}

    /**
     * Called to pause AdColony upon Activity pause.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        // Paired with AdColony.resume in onResume.
        AdColony.pause();
    }


    @Override
    protected void onResume() {
        super.onResume();
        //Re-initialize and update elements
        AdColony.resume( IndexActivity.this );
        // Rebuilds the list state from storage each time the screen returns, using the same steps
        // as onCreate, so newly solved grids and unlocked crosswords are shown. names is still the
        // array loaded in onCreate.
        level = new int[new LanguageManager(lang).count()];
        for(int i=0;i<level.length;i++) {
            level[i] = i +1;
        }
        dataLength = new LanguageManager(lang).grids.length;
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Initializing the Gson object
        Gson gson = new Gson();
        // Retrieving the saved string
        String saved = mPrefs.getString(lang+"_solved", "");
        if(saved.length()>0) {
            solved = gson.fromJson(saved, boolean[].class);
            if(solved.length!=dataLength) {
                boolean[] sol = new boolean[dataLength];
                for(int i=0;i<solved.length;i++) {
                    sol[i] = solved[i];
                }
                solved = sol;
                save();
            }
        }
        else
        {
            solved = new boolean[dataLength];
            for(int i=0;i<solved.length;i++) {
                solved[i] = false;
            }
            save();
        }
        solvedCounts = new int[level.length*2];
        for(int i=0;i<level.length;i++) {
            for(int j=0;j<2;j++) {
                int len = i==0?4:6;
                int shift = i<1?0:4;
                int solv=0;
                for(int k=0;k<len;k++) {
                    if(solved[(i*2*len)+(j*len)+k-shift]) solv++;
                }
                solvedCounts[(i*2) +j] = solv;
            }
        }
        mPrefs = getSharedPreferences(lang+"_cross",MODE_PRIVATE);
        cross = mPrefs.getInt(lang+"_cross", 1);

        indexAdapter = new IndexAdapter(IndexActivity.this,level,cross,LanguageManager.indexIDs,solvedCounts,names);
        listView.setAdapter(indexAdapter);
        listView.setFastScrollEnabled(true);
        listView.setScrollingCacheEnabled(false);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.coins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                earn();
            }
        });
    }
}
