/*
 * Builds a two-pane screen in code. A category list takes one quarter of the width; the other
 * three quarters hold a search field above a grid with 3 columns on phones (device type 0) or 5
 * otherwise. Subclasses call setUpScreen from onCreate and keep the grid it returns. Typing swaps
 * the grid to a filtered search adapter built on a worker thread, and clearing the field restores
 * the category items. showFavoriteChanged refreshes one cell of whichever adapter the grid shows
 * at that moment.
 */
package app.ott.com.ui.vod;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ott.com.ZalApp;

/**
 * A movies or series screen: the categories beside a grid of the chosen one's items, with a search
 * field above the grid that shows the items whose name holds its text.
 */
public abstract class BrowseActivity extends AppCompatActivity {
    private RecyclerView grid;
    /**
     * The items adapter for the chosen category, kept so that an empty search can put it back.
     */
    private RecyclerView.Adapter<?> gridAdapter;

    /** Builds the screen; returns the grid. */
    protected RecyclerView setUpScreen(RecyclerView.Adapter<?> categoryAdapter, RecyclerView.Adapter<?> gridAdapter) {
        this.gridAdapter = gridAdapter;
        LinearLayout root = new LinearLayout(this);
        RecyclerView categories = new RecyclerView(this);
        categories.setLayoutManager(new LinearLayoutManager(this));
        categories.setAdapter(categoryAdapter);
        // A width of 0 with weight 1, against the content's weight 3, gives the category list one
        // quarter of the row.
        root.addView(categories, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setHint("Search");
        search.setSingleLine();
        content.addView(search);
        grid = new RecyclerView(this);
        // Phones (device type 0) get 3 columns; every other device type gets 5.
        grid.setLayoutManager(new GridLayoutManager(this, ZalApp.getDeviceType(this) == 0 ? 3 : 5));
        grid.setAdapter(gridAdapter);
        content.addView(grid);
        root.addView(content, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3));
        setContentView(root);
        // Only afterTextChanged acts: once per edit, with the whole text of the field.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                search(text.toString());
            }
        });
        return grid;
    }

    /** Blocking, called on a worker thread: a search adapter over all the items. */
    protected abstract RecyclerView.Adapter<?> searchAdapter();

    private void search(String text) {
        // An empty field, for example after the last letter is deleted, reattaches the original
        // adapter without starting a thread.
        if (TextUtils.isEmpty(text)) {
            grid.setAdapter(gridAdapter);
            return;
        }
        // searchAdapter may block, so it runs on a new thread. The grid is touched only after
        // returning to the UI thread.
        new Thread(() -> {
            RecyclerView.Adapter<?> found = searchAdapter();
            runOnUiThread(() -> {
                // The adapter is attached before filtering. It must implement Filterable, or the
                // cast throws ClassCastException.
                grid.setAdapter(found);
                ((Filterable) found).getFilter().filter(text);
            });
        }).start();
    }

    protected void showFavoriteChanged(boolean favorite, int position) {
        Toast.makeText(this, favorite ? "Added to favorites" : "Removed from favorites", Toast.LENGTH_SHORT).show();
        // The cell is refreshed in the adapter the grid shows now, normal or search, so position
        // must index that adapter.
        grid.getAdapter().notifyItemChanged(position);
    }
}
