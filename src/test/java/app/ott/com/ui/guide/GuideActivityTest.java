/*
 * Opens the guide screen for one stream and reads the ListView it fills from the stub server. Rows
 * are plain strings, one per programme, or a single message row when the server has no guide for
 * the stream.
 */
package app.ott.com.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ott.com.SignedIn;
import app.ott.com.Waiting;

/** The TV guide against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() {
        SignedIn.session();
    }

    private ListView guideOf(int streamId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class)
                .putExtra("categoryId", "2").putExtra("streamId", streamId);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        // The ListView is the first child of the content frame.
        return (ListView) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void listsNowAndNextOfTheChannel() {
        ListView guide = guideOf(201);
        Waiting.until(() -> guide.getCount() == 2);
        String now = (String) guide.getItemAtPosition(0);
        // A row reads start and end time, three spaces, then the title; the pattern accepts either
        // stubbed title in the first row.
        assertTrue(now, now.matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d   (Match Day|Goals Review)"));
    }

    @Test
    public void saysSoWhenTheServerHasNoGuide() {
        ListView guide = guideOf(999);
        // Stream 999 has no stubbed guide, so the list shows one message row instead.
        Waiting.until(() -> "No programme information".equals(guide.getItemAtPosition(0)));
        assertEquals(1, guide.getCount());
    }
}
