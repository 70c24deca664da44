/*
 * Fills the view fields of a VodZalPlayer from its inflated layout in one pass inside the
 * constructor. Each field is paired with a layout id, and the field name is passed along as text
 * for the lookup. Every lookup runs against the same source view, so each id has to exist
 * somewhere under that root. The binder keeps no reference to the target or the source after the
 * constructor returns.
 */
package app.ott.com.ui.vod;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Tvappnewcrs.app.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VodZalPlayer_ViewBinding implements Unbinder {
    public VodZalPlayer_ViewBinding(VodZalPlayer target, View source) {
        target.tv_VideoSize = Utils.findRequiredViewAsType(source, R.id.tv_VideoSize, "field 'tv_VideoSize'", TextView.class);
        // The player field is read from the id video_view, not from an id named after the field,
        // so renaming either side means changing this pair.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'playerView'", PlayerView.class);
        target.tv_channel_name = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tv_channel_name'", TextView.class);
        target.rv_Episodes = Utils.findRequiredViewAsType(source, R.id.rv_Episodes, "field 'rv_Episodes'", RecyclerView.class);
        target.rv_Seasons = Utils.findRequiredViewAsType(source, R.id.rv_Seasons, "field 'rv_Seasons'", RecyclerView.class);
        target.layoutInfo=Utils.findRequiredViewAsType(source,R.id.layoutInfo,"field 'layoutInfo'", ScrollView.class);
        target.movieLinearInfo=Utils.findRequiredViewAsType(source,R.id.movieLinearInfo,"field 'movieLinearInfo'", LinearLayout.class);
        target.progressInfo=Utils.findRequiredViewAsType(source,R.id.progressInfo,"field 'progressInfo'", ProgressBar.class);
        // Each metadata attribute from here on is bound as a pair: a row layout and its text view,
        // such as genreLayout with genre and plotLayout with plot.
        target.releasedateLayout = Utils.findRequiredViewAsType(source, R.id.releasedateLayout, "field 'releasedateLayout'", LinearLayout.class);
        target.releasedate = Utils.findRequiredViewAsType(source, R.id.releasedate, "field 'releasedate'", TextView.class);
        target.genreLayout = Utils.findRequiredViewAsType(source, R.id.genreLayout, "field 'genreLayout'", LinearLayout.class);
        target.genre = Utils.findRequiredViewAsType(source, R.id.genre, "field 'genre'", TextView.class);
        target.plotLayout = Utils.findRequiredViewAsType(source, R.id.plotLayout, "field 'plotLayout'", LinearLayout.class);
        target.plot = Utils.findRequiredViewAsType(source, R.id.plot, "field 'plot'", TextView.class);
        target.castLayout = Utils.findRequiredViewAsType(source, R.id.castLayout, "field 'castLayout'", LinearLayout.class);
        target.cast = Utils.findRequiredViewAsType(source, R.id.cast, "field 'cast'", TextView.class);
        target.directorLayout = Utils.findRequiredViewAsType(source, R.id.directorLayout, "field 'directorLayout'", LinearLayout.class);
        target.director = Utils.findRequiredViewAsType(source, R.id.director, "field 'director'", TextView.class);
        // The poster field movieVodImage is read from the id movieImage, the same id name the
        // movie list item uses for its poster.
        target.movieVodImage = Utils.findRequiredViewAsType(source, R.id.movieImage, "field 'movieVodImage'", ImageView.class);
        target.rv_recorded = Utils.findRequiredViewAsType(source, R.id.rv_recorded, "field 'rv_recorded'", RecyclerView.class);
        target.contentOfSeries = Utils.findRequiredViewAsType(source, R.id.contentOfSeries, "field 'contentOfSeries'", ConstraintLayout.class);

    }

    @Override
    public void unbind() {

    }
}
