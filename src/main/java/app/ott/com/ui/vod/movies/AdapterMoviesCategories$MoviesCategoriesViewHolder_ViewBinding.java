/*
 * Fills a category row holder: binds the name text, then looks up the row layout once, assigns it,
 * and routes its clicks through a debouncing listener to the holder's clicked method.
 */
package app.ott.com.ui.vod.movies;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Tvappnewcrs.app.R;

public class AdapterMoviesCategories$MoviesCategoriesViewHolder_ViewBinding implements Unbinder {

    public AdapterMoviesCategories$MoviesCategoriesViewHolder_ViewBinding(AdapterMoviesCategories.MoviesCategoriesViewHolder target, View source) {
        View view;
        target.tv_movie_category_name_item = Utils.findRequiredViewAsType(source, R.id.tv_movie_category_name_item, "field 'tv_movie_category_name_item'", TextView.class);
        // The same view is both the field and the click target, so clicks are handled on the row
        // container rather than on the text.
        view = Utils.findRequiredView(source, R.id.linear_movie_category_item, "field 'linear_movie_category_item' and method 'clicked'");
        target.linear_movie_category_item = Utils.castView(view, R.id.linear_movie_category_item, "field 'linear_movie_category_item'", LinearLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clicked();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
