/*
 * Describes one series row in Room's cache, with the details shown for it and a favourite flag.
 */
package app.ott.com.data.model.series;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A series, a row of the series table; favorite is 1 for a favourite.
 */
@Entity(tableName = "series")
public class SeriesModel {
    /**
     * Room's key. Because it is a primitive, it reads 0 when never set.
     */
    @PrimaryKey
    public int num;
    public String name;
    public Integer seriesId;
    public String cover;
    public String plot;
    public String cast;
    public String director;
    public String genre;
    public String releaseDate;
    public String lastModified;
    public String rating;
    public Double rating5based;
    public String youtubeTrailer;
    public String episodeRunTime;
    public String categoryId;
    /**
     * 1 marks a favourite; a new object starts at 0.
     */
    public int favorite;

    public String getCover() {
        return cover;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getName() {
        return name;
    }
}
