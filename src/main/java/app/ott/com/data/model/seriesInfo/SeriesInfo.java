/*
 * Wraps the details of one series in a single nested info object, whose text fields hold the
 * release date, genre, plot, cast and director.
 */
package app.ott.com.data.model.seriesInfo;

/**
 * The details of one series that the player shows beside its seasons.
 */
public class SeriesInfo {
    /**
     * Null when the reply has no info object, so callers check it before reading any field.
     */
    private Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info {
        private String releaseDate;
        private String genre;
        private String plot;
        private String cast;
        private String director;

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getGenre() {
            return genre;
        }

        public String getPlot() {
            return plot;
        }

        public String getCast() {
            return cast;
        }

        public String getDirector() {
            return director;
        }
    }
}
