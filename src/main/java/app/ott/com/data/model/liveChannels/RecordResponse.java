package app.ott.com.data.model.liveChannels;

/**
 * Reply of the record server: no url while a recording runs, the file url and size once it ended.
 */
public class RecordResponse {
    private String status;
    private String url;
    private Long filesize;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getFilesize() {
        return filesize;
    }

    public void setFilesize(Long filesize) {
        this.filesize = filesize;
    }
}
