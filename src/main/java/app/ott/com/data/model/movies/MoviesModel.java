package app.ott.com.data.model.movies;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A movie, a row of the movies table; favorite is 1 for a favourite.
 */
@Entity(tableName = "movies")
public class MoviesModel {
    @PrimaryKey
    public Integer num;
    public String name;
    public String streamType;
    public Integer streamId;
    public String streamIcon;
    public String rating;
    public Double rating5based;
    public String added;
    public String categoryId;
    public String vodUrl;
    public String containerExtension;
    public String customSid;
    public String directSource;
    public int favorite;

    public int getFavorite() {
        return favorite;
    }

    public String getName() {
        return name;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    /** The stream of this movie on the server at baseUrl. */
    public String getMovieStreamUrl(String baseUrl, String username, String password) {
        return baseUrl + "/movie/" + username + "/" + password + "/" + streamId + "." + containerExtension;
    }
}
