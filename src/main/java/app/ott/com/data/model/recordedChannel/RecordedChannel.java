package app.ott.com.data.model.recordedChannel;

/**
 * A recording saved on this device: its name, a picture (none for now) and its file's url.
 */
public class RecordedChannel {
    private final String name;
    private final String img;
    private final String url;

    public RecordedChannel(String name, String img, String url) {
        this.name = name;
        this.img = img;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
