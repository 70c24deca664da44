/*
 * Holds one channel's programme guide as a list of listings, each a title with start and end kept
 * as text.
 */
package app.ott.com.data.model.guide;

import java.util.List;

/**
 * The programme guide of one channel, listings in time order.
 */
public class Epg {
    /**
     * Null until filled; no setter exists here.
     */
    private List<EpgListing> epgListings;

    public List<EpgListing> getEpgListings() {
        return epgListings;
    }

    public static class EpgListing {
        private String title;
        private String start;
        private String end;

        public String getTitle() {
            return title;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }
    }
}
