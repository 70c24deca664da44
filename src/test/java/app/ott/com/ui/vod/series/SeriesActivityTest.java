/*
 * Robolectric tests of the series screen and the player it opens, with SignedIn.session() run
 * before each test. One test types a search and reads the single matching row; the other clicks
 * the first series card, checks the intent it starts, then starts VodZalPlayer from that intent to
 * read its seasons, episodes, release date and row colour.
 */
package app.ott.com.ui.vod.series;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Tvappnewcrs.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ott.com.SignedIn;
import app.ott.com.Waiting;
import app.ott.com.ui.vod.VodZalPlayer;
import app.ott.com.ui.vod.series.search.AdapterSeriesSearch;

/** Series against stubs/server: the list, then the series' info, seasons and episodes in VodZalPlayer. */
@RunWith(RobolectricTestRunner.class)
public class SeriesActivityTest {

    @Before
    public void setUp() {
        SignedIn.session();
    }

    @Test
    public void aSearchListsTheSeriesWhoseNameHoldsIt() {
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        // The unfiltered list must hold its one series before typing, so that the search runs
        // against loaded data.
        Waiting.until(() -> series.rvSeries.getAdapter().getItemCount() == 1);
        ((EditText) ((ViewGroup) series.rvSeries.getParent()).getChildAt(0)).setText("night");
        // Typing replaces the adapter, and checking the class as well as the count keeps the old
        // one-item list from passing the wait.
        Waiting.until(() -> series.rvSeries.getAdapter() instanceof AdapterSeriesSearch
                && series.rvSeries.getAdapter().getItemCount() == 1);
        // A manual measure and layout make the RecyclerView create its row views; without them
        // getChildAt(0) has no row to read.
        series.rvSeries.measure(0, 0);
        series.rvSeries.layout(0, 0, 1000, 1000);
        assertEquals("Night Shift", ((TextView) series.rvSeries.getChildAt(0).findViewById(R.id.seriesName)).getText().toString());
    }

    @Test
    public void opensASeriesWithItsSeasonsAndEpisodes() {
        SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class).setup().get();
        Waiting.until(() -> series.rvSeries.getAdapter().getItemCount() == 1);
        series.rvSeries.measure(0, 0);
        series.rvSeries.layout(0, 0, 1000, 1000);
        Waiting.click(series.rvSeries.getChildAt(0).findViewById(R.id.itemSeriesCard));
        // Robolectric does not launch the activity on click; the shadow application records the
        // started intent, which this reads.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VodZalPlayer.class.getName(), open.getComponent().getClassName());
        assertEquals(501, open.getIntExtra("seriesId", -1));

        // With no seasons from the server, the remote's right key has nothing to move to.
        Intent noSeasons = new Intent(open).putExtra("seriesId", 999);
        VodZalPlayer empty = Robolectric.buildActivity(VodZalPlayer.class, noSeasons).setup().get();
        // No assertion follows, so this step only requires that the key press does not throw.
        empty.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));

        VodZalPlayer player = Robolectric.buildActivity(VodZalPlayer.class, open).setup().get();
        RecyclerView seasons = player.findViewById(R.id.rv_Seasons);
        RecyclerView episodes = player.findViewById(R.id.rv_Episodes);
        Waiting.until(() -> seasons.getAdapter() != null && episodes.getAdapter().getItemCount() == 3);
        assertEquals(2, seasons.getAdapter().getItemCount());
        assertEquals("2019-03-01", ((TextView) player.findViewById(R.id.releasedate)).getText().toString());

        // A row that showed the selected episode shows the next one in the normal colour.
        AdapterEpisodesInPlayer adapter = (AdapterEpisodesInPlayer) episodes.getAdapter();
        // View type 0, bound first to position 0 and then to position 1 in the same holder,
        // reproduces a recycled row.
        AdapterEpisodesInPlayer.EpisodesViewHolder row = adapter.createViewHolder(episodes, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals(Color.WHITE, row.name.getCurrentTextColor());
    }
}
