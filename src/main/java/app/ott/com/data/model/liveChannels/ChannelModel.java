/*
 * One cached live channel, stored by Room and parsed from the server's JSON, that builds its own
 * stream address. Equality and hashing use the server's stream id, not the table key.
 */
package app.ott.com.data.model.liveChannels;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Objects;

/**
 * A live channel, a row of the channel table; favorite is 1 for a favourite.
 */
@Entity(tableName = "channel")
public class ChannelModel {
    /**
     * Room's key for the row. LoginViewModel matches favourites and channel-number lookups on this
     * value.
     */
    @PrimaryKey
    public Integer num;
    public String name;
    public int favorite;
    public String streamType;
    public Integer streamId;
    public String streamIcon;
    public String added;
    public String categoryId;
    public String customSid;
    public Integer tvArchive;
    public String directSource;
    public Integer tvArchiveDuration;

    public String getCategoryId() {
        return categoryId;
    }

    public int getFavorite() {
        return favorite;
    }

    public String getName() {
        return name;
    }

    public Integer getNum() {
        return num;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public Integer getStreamId() {
        return streamId;
    }

    @Override
    public boolean equals(Object o) {
        // Two channels are equal when their stream ids match, even if their num values differ. Two
        // channels whose stream ids are both null are also equal.
        return o instanceof ChannelModel && Objects.equals(streamId, ((ChannelModel) o).streamId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(streamId);
    }

    /** The live stream of this channel on the server at baseUrl. */
    public String getChannelStreamUrl(String baseUrl, String username, String password) {
        // Example: baseUrl B, username u, password p and streamId 7 give B/live/u/p/7.ts.
        return baseUrl + "/live/" + username + "/" + password + "/" + streamId + ".ts";
    }
}
