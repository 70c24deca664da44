/*
 * Shows one channel's programme guide as a plain text list. onCreate builds a ListView over rows,
 * asks LoginViewModel for the EPG of the streamId extra, and redraws on every Resource update: a
 * loading line first, then one line per listing or a single fallback message.
 */
package app.ott.com.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.List;

import app.ott.com.data.model.Resource;
import app.ott.com.data.model.guide.Epg;
import app.ott.com.ui.LoginViewModel;

/**
 * The TV guide of one channel: its programmes from the server's EPG, one row each.
 */
public class GuideActivity extends AppCompatActivity {
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static void start(Context context, String categoryId, Integer streamId) {
        context.startActivity(new Intent(context, GuideActivity.class)
                .putExtra("categoryId", categoryId)
                .putExtra("streamId", streamId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        setContentView(list);
        LoginViewModel viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        viewModel.getEpg().observe(this, this::onEpg);
        // A missing streamId extra reads as -1, which is passed on as the string "-1".
        viewModel.loadEpg(String.valueOf(getIntent().getIntExtra("streamId", -1)));
    }

    private void onEpg(Resource<Epg> resource) {
        // rows is the adapter's backing list, so it is rebuilt in place and the adapter is told
        // afterwards.
        rows.clear();
        if (resource.status == Resource.Status.LOADING) {
            rows.add("Loading...");
        } else if (resource.status == Resource.Status.ERROR || resource.data.getEpgListings() == null
                || resource.data.getEpgListings().isEmpty()) {
            rows.add("No programme information");
        } else {
            for (Epg.EpgListing listing : resource.data.getEpgListings()) {
                // Start and end are shown exactly as getStart and getEnd return them, without
                // formatting.
                rows.add(listing.getStart() + " - " + listing.getEnd() + "   " + listing.getTitle());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
