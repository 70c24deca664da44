/*
 * Describes one episode row in Room's cache: its series id, its season and episode number, and the
 * container extension of its file.
 */
package app.ott.com.data.model.series.Episodes;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An episode of a series, a row of the episode table.
 */
@Entity(tableName = "episode")
public class EpisodeModel {
    /**
     * A primitive key, so an episode whose id is never set is stored with 0.
     */
    @PrimaryKey
    public int id;
    public Integer seriesId;
    public String name;
    public String cover;
    public String title;
    public String containerExtension;
    public String link;
    public Integer episodeNum;
    public Integer season;

    public String getContainerExtension() {
        return containerExtension;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getSeason() {
        return season;
    }
}
