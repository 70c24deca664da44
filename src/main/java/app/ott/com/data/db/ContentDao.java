/*
 * Declares the read, write and delete operations on stored live categories, channels, movies,
 * series, episodes, and movie and series categories. Inserts and updates take varargs, so one call
 * can pass many rows. Several lookups come in two forms: one returns LiveData for callers that
 * observe, the other a plain List for direct calls. ZalDB hands out an instance through
 * contentDao().
 */
package app.ott.com.data.db;

import androidx.lifecycle.LiveData;

import app.ott.com.data.model.liveCategories.LiveCategoryModel;
import app.ott.com.data.model.liveChannels.ChannelModel;
import app.ott.com.data.model.movies.MoviesModel;
import app.ott.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.ott.com.data.model.series.Episodes.EpisodeModel;
import app.ott.com.data.model.series.SeriesModel;
import app.ott.com.data.model.seriesCategory.SeriesCategoriesModel;

import java.util.List;

public interface ContentDao {

    // Category
    void insertLiveCategories(LiveCategoryModel... categories);

    void updateLiveCategories(LiveCategoryModel... categories);

    LiveData<List<LiveCategoryModel>> getLiveCategoriesLive();

    LiveData<List<LiveCategoryModel>> getLiveCategoryListLive();

    List<LiveCategoryModel> getAllLiveCategories();

    void insertMoviesCategories(MoviesCategoriesModel ... moviesCategoriesModel);

    LiveData<List<MoviesCategoriesModel>> getMoviesCategoriesLive();

    void insertSeriesCategories(SeriesCategoriesModel ... seriesCategoriesModel);

    LiveData<List<SeriesCategoriesModel>> getSeriesCategoriesLive();

    /**
     * Movie and series categories have their own bulk deletes, deleteAllMoviesCategories and
     * deleteAllSeriesCategories.
     */
    void deleteAllCategories();

    // Channels
    void insertChannels(ChannelModel... channels);

    void updateChannels(ChannelModel... channels);

    LiveData<List<ChannelModel>> getAllChannelsLive();

    List<ChannelModel> getAllChannels();

    List<ChannelModel> getAllChannelsSync();

    LiveData<List<ChannelModel>> getFavoriteChannelsLive();

    List<ChannelModel> getFavoriteChannels();

    LiveData<List<ChannelModel>> getChannelsByCategoryLive(String categoryId);

    List<ChannelModel> getChannelsByCategory(String categoryId);

    /**
     * num is the primary key of the channel table, so at most one row can match.
     */
    ChannelModel getChannelByNum(int num);

    void deleteAllChannels();

    // Movies
    void insertMovies(MoviesModel... movies);

    void updateMovies(MoviesModel... movies);

    List<MoviesModel> getAllMovies();

    /**
     * num is the primary key of the movies table, so at most one row can match.
     */
    MoviesModel getMovieByNum(int num);

    List<MoviesModel> getMoviesByCategory(String categoryId);

    List<MoviesModel> getFavoriteMovies();

    List<Integer> getChannelNums();

    void deleteAllMovies();

    void deleteAllMoviesCategories();

    // Series
    void insertSeries(SeriesModel... series);

    void updateSeries(SeriesModel... series);

    List<SeriesModel> getAllSeries();

    List<SeriesModel> getAllSeriesSync();

    List<SeriesModel> getSeriesByCategory(String categoryId);

    void deleteAllSeries();

    void deleteAllSeriesCategories();

    // Episodes
    void insertEpisodes(EpisodeModel... episodeModelList);

    /**
     * Episodes carry their series in the episode table's nullable seriesId column.
     */
    List<EpisodeModel> getEpisodesBySeries(Integer seriesId);

    LiveData<List<EpisodeModel>> getEpisodesLive();

    /**
     * The distinct season numbers of the stored episodes, in ascending order.
     */
    List<Integer> getSeasons();

    List<EpisodeModel> getEpisodesBySeason(Integer season);

    void deleteAllEpisodes();

}
