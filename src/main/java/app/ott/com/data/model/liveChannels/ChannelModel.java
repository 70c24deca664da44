package app.ott.com.data.model.liveChannels;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A live channel, a row of the channel table; favorite is 1 for a favourite.
 */
@Entity(tableName = "channel")
public class ChannelModel {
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
}
