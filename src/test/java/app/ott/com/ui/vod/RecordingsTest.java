/*
 * Writes two empty recording files into the app's download folder and opens the player in
 * "recorded" mode. The list must show both files and the player must start the newest, chosen by
 * last-modified time.
 */
package app.ott.com.ui.vod;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.Tvappnewcrs.app.R;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import app.ott.com.Waiting;
import app.ott.com.storage.DownloadStorage;

@RunWith(RobolectricTestRunner.class)
public class RecordingsTest {

    @Test
    public void listsTheSavedRecordingsAndPlaysTheNewest() throws Exception {
        File dir = DownloadStorage.getAppDownloadDir();
        File older = new File(dir, "City News_1.ts");
        new FileOutputStream(older).close();
        // Set to near the epoch so the file written next, stamped with the current time, is the
        // newer one.
        older.setLastModified(1000);
        File newer = new File(dir, "World News_2.ts");
        new FileOutputStream(newer).close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodZalPlayer.class).putExtra("type", "recorded");
        VodZalPlayer player = Robolectric.buildActivity(VodZalPlayer.class, intent).setup().get();
        RecyclerView list = player.findViewById(R.id.rv_recorded);
        // The adapter is set only after the folder is read, so the test waits for it.
        Waiting.until(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        PlayerView view = player.findViewById(R.id.video_view);
        // The played item's URI must be the newer file's file URI.
        assertEquals(newer.toURI().toString(), view.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
    }
}
