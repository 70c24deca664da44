/*
 * Checks the Room DAO's channel and episode queries against the app's real database. Every DAO
 * call is handed to one worker thread and awaited, so each test runs its steps in order while
 * keeping queries off the main thread. tearDown empties all tables after each test, so rows from
 * one test never reach the next.
 */
package app.ott.com.data.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ott.com.ZalApp;
import app.ott.com.data.model.liveChannels.ChannelModel;
import app.ott.com.data.model.series.Episodes.EpisodeModel;

@RunWith(RobolectricTestRunner.class)
public class ContentDaoTest {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final ContentDao dao = ZalApp.getDatabase().contentDao();

    @After
    public void tearDown() throws Exception {
        // Room refuses queries on the main thread, as the screens' worker threads show.
        onWorker(() -> { ZalApp.getDatabase().clearAllTables(); return null; });
        worker.shutdown();
    }

    /**
     * Blocks until the worker has run the call and returns its result; an exception thrown inside
     * arrives wrapped by Future.get and fails the test. With a single thread, calls run in the
     * order they are submitted.
     */
    private <T> T onWorker(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    private static ChannelModel channel(int num, String name, String categoryId) {
        ChannelModel channel = new ChannelModel();
        channel.num = num;
        channel.name = name;
        channel.categoryId = categoryId;
        return channel;
    }

    private static EpisodeModel episode(int id, int season) {
        EpisodeModel episode = new EpisodeModel();
        episode.id = id;
        episode.season = season;
        return episode;
    }

    @Test
    public void channelsAreCachedByCategoryNumberAndFavourite() throws Exception {
        onWorker(() -> {
            // Channels 1 and 3 share category "5", so that category should hold two rows.
            dao.insertChannels(channel(1, "News", "5"), channel(2, "Sport", "6"), channel(3, "Old", "5"));
            // A second insert with number 3 replaces the "Old" row instead of adding one, which
            // the "Music" lookup and the count of two below both confirm.
            dao.insertChannels(channel(3, "Music", "5"));
            // The favourite flag is set on a row read back and written with updateChannels, so
            // getFavoriteChannels must see the stored flag.
            ChannelModel favourite = dao.getChannelByNum(2);
            favourite.favorite = 1;
            dao.updateChannels(favourite);
            return null;
        });

        List<ChannelModel> news = onWorker(() -> dao.getChannelsByCategory("5"));
        assertEquals(2, news.size());
        assertEquals("Music", onWorker(() -> dao.getChannelByNum(3)).name);
        assertEquals("Sport", onWorker(() -> dao.getFavoriteChannels()).get(0).name);
        // Numbers come back once each and ascending, even after the duplicate insert.
        assertEquals(Arrays.asList(1, 2, 3), onWorker(() -> dao.getChannelNums()));
        // An unknown number gives null instead of throwing.
        assertNull(onWorker(() -> dao.getChannelByNum(9)));

        onWorker(() -> { dao.deleteAllChannels(); return null; });
        assertEquals(0, onWorker(() -> dao.getAllChannels()).size());
    }

    @Test
    public void episodesAreGroupedIntoSeasons() throws Exception {
        // Seasons go in out of order, 2, 1, 2, so the next line checks that getSeasons drops the
        // repeat and sorts them to 1, 2.
        onWorker(() -> { dao.insertEpisodes(episode(10, 2), episode(11, 1), episode(12, 2)); return null; });

        assertEquals(Arrays.asList(1, 2), onWorker(() -> dao.getSeasons()));
        assertEquals(2, onWorker(() -> dao.getEpisodesBySeason(2)).size());
    }
}
