/*
 * Checks each screen with a coin counter: the pack index, the level grid and the puzzle. Each must
 * add a rewarded video's coins only when the reward succeeded, store the new total and show it.
 */
package com.lanbevel.logo.quiz.cross.word;

import static com.lanbevel.logo.quiz.cross.word.Screens.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EarnTest {

    /**
     * Compares both the stored total and the text of the screen's coin counter.
     */
    private static void assertCoins(Activity screen, int coins) {
        assertEquals(coins, storedCoins());
        assertEquals("" + coins, ((TextView) screen.findViewById(R.id.coinTxt)).getText().toString());
    }

    @Test
    public void aSuccessfulRewardAddsItsCoinsOnEveryScreenAndTheButtonPaysNothing() {
        PuzzleTest play = new PuzzleTest();
        // Opens cross 1, pack 1, level 0, so the puzzle screen is checked alongside the other two.
        play.open(1, 1, 0);
        Activity[] screens = {
                Robolectric.buildActivity(IndexActivity.class).setup().get(),
                Robolectric.buildActivity(LevelActivity.class, levelIntent(1, 1)).setup().get(),
                play.puzzle};
        for (Activity screen : screens) {
            storeCoins(200);
            // Tapping the coins button alone must leave the total at 200.
            screen.findViewById(R.id.coins).performClick();
            assertCoins(screen, 200);
            ((AdColonyV4VCListener) screen).onAdColonyV4VCReward(new AdColonyV4VCReward(false, "coins", 25));
            assertCoins(screen, 200);
            ((AdColonyV4VCListener) screen).onAdColonyV4VCReward(new AdColonyV4VCReward(true, "coins", 25));
            assertCoins(screen, 225);
        }

        // The puzzle screen goes on from the rewarded total.
        play.fill(play.wordWithEmptySquares());
        assertCoins(play.puzzle, 225);
        play.select(play.wordWithEmptySquares());
        play.puzzle.findViewById(R.id.fl_joker_add_letter).performClick();
        assertCoins(play.puzzle, 220);
    }
}
