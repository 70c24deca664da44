/*
 * Maps seven content tables to model objects through Room. Small builders turn a table name, a
 * column list and a model-to-array function into insert-or-replace, update-by-key and delete-all
 * statements. One query helper binds arguments to any SELECT and reads each row with a per-table
 * reader. Every write runs in its own transaction and reads block the calling thread, while the
 * LiveData variants re-run their query whenever Room reports a change to the watched table. The
 * column arrays, the values() arrays and the readers must name the same fields, because statements
 * bind values by position and readers fetch them by column name.
 */
package app.ott.com.data.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ott.com.data.model.liveCategories.LiveCategoryModel;
import app.ott.com.data.model.liveChannels.ChannelModel;
import app.ott.com.data.model.movies.MoviesModel;
import app.ott.com.data.model.moviesCategories.MoviesCategoriesModel;
import app.ott.com.data.model.series.Episodes.EpisodeModel;
import app.ott.com.data.model.series.SeriesModel;
import app.ott.com.data.model.seriesCategory.SeriesCategoriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Room implementation of ContentDao over the seven tables that ZalDB_Impl creates. Each table's
 * key is its first column; inserts replace a row with the same key, updates match it by key.
 */
public final class ContentDao_Impl implements ContentDao {
  /**
   * Column order is the bind order: each values() method must return its fields in exactly this
   * order, and the first name is the key that the update statement matches on.
   */
  private static final String[] CATEGORY = {"categoryId", "categoryName", "parentId", "isLocked"};
  private static final String[] CHANNEL = {"num", "name", "favorite", "streamType", "streamId", "streamIcon", "added", "categoryId", "customSid", "tvArchive", "directSource", "tvArchiveDuration"};
  /**
   * Shared by moviesCategory and seriesCategory, whose rows carry the same three fields.
   */
  private static final String[] VOD_CATEGORY = {"categoryId", "categoryName", "parentId"};
  private static final String[] MOVIES = {"num", "name", "streamType", "streamId", "streamIcon", "rating", "rating5based", "added", "categoryId", "vodUrl", "containerExtension", "customSid", "directSource", "favorite"};
  private static final String[] SERIES = {"num", "name", "seriesId", "cover", "plot", "cast", "director", "genre", "releaseDate", "lastModified", "rating", "rating5based", "youtubeTrailer", "episodeRunTime", "categoryId", "favorite"};
  private static final String[] EPISODE = {"id", "seriesId", "name", "cover", "title", "containerExtension", "link", "episodeNum", "season"};

  /**
   * Database that every statement and query here runs against; each adapter below is built on it.
   */
  private final RoomDatabase __db;
  private final EntityInsertionAdapter<LiveCategoryModel> __insertionAdapterOfLiveCategoryModel;
  private final EntityDeletionOrUpdateAdapter<LiveCategoryModel> __updateAdapterOfLiveCategoryModel;
  private final EntityInsertionAdapter<MoviesCategoriesModel> __insertionAdapterOfMoviesCategoriesModel;
  private final EntityInsertionAdapter<SeriesCategoriesModel> __insertionAdapterOfSeriesCategoriesModel;
  private final EntityInsertionAdapter<ChannelModel> __insertionAdapterOfChannelModel;
  private final EntityDeletionOrUpdateAdapter<ChannelModel> __updateAdapterOfChannelModel;
  private final EntityInsertionAdapter<MoviesModel> __insertionAdapterOfMoviesModel;
  private final EntityDeletionOrUpdateAdapter<MoviesModel> __updateAdapterOfMoviesModel;
  private final EntityInsertionAdapter<SeriesModel> __insertionAdapterOfSeriesModel;
  private final EntityDeletionOrUpdateAdapter<SeriesModel> __updateAdapterOfSeriesModel;
  private final EntityInsertionAdapter<EpisodeModel> __insertionAdapterOfEpisodeModel;
  /**
   * Each delete-all statement is compiled once and then reused through acquire and release in
   * execute.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllChannels;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMovies;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMoviesCategories;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSeries;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSeriesCategories;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEpisodes;

  /**
   * Builds every adapter eagerly; only categories, channels, movies and series get an update
   * adapter, so the other three tables change only through insert-or-replace or delete-all.
   */
  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    __insertionAdapterOfLiveCategoryModel = inserter("category", CATEGORY, ContentDao_Impl::values);
    __updateAdapterOfLiveCategoryModel = updater("category", CATEGORY, ContentDao_Impl::values);
    // The three-field row is written inline here because no values() overload takes the movie or
    // series category types.
    __insertionAdapterOfMoviesCategoriesModel = inserter("moviesCategory", VOD_CATEGORY, c -> new Object[] {c.categoryId, c.categoryName, c.parentId});
    __insertionAdapterOfSeriesCategoriesModel = inserter("seriesCategory", VOD_CATEGORY, c -> new Object[] {c.categoryId, c.categoryName, c.parentId});
    __insertionAdapterOfChannelModel = inserter("channel", CHANNEL, ContentDao_Impl::values);
    __updateAdapterOfChannelModel = updater("channel", CHANNEL, ContentDao_Impl::values);
    __insertionAdapterOfMoviesModel = inserter("movies", MOVIES, ContentDao_Impl::values);
    __updateAdapterOfMoviesModel = updater("movies", MOVIES, ContentDao_Impl::values);
    __insertionAdapterOfSeriesModel = inserter("series", SERIES, ContentDao_Impl::values);
    __updateAdapterOfSeriesModel = updater("series", SERIES, ContentDao_Impl::values);
    __insertionAdapterOfEpisodeModel = inserter("episode", EPISODE, ContentDao_Impl::values);
    __preparedStmtOfDeleteAllCategories = deleter("category");
    __preparedStmtOfDeleteAllChannels = deleter("channel");
    __preparedStmtOfDeleteAllMovies = deleter("movies");
    __preparedStmtOfDeleteAllMoviesCategories = deleter("moviesCategory");
    __preparedStmtOfDeleteAllSeries = deleter("series");
    __preparedStmtOfDeleteAllSeriesCategories = deleter("seriesCategory");
    __preparedStmtOfDeleteAllEpisodes = deleter("episode");
  }

  // Category

  @Override
  public void insertLiveCategories(final LiveCategoryModel... categories) {
    // The whole array goes in one transaction: if any row throws, endTransaction rolls back every
    // row of the call. An empty array commits an empty transaction.
    inTransaction(() -> __insertionAdapterOfLiveCategoryModel.insert(categories));
  }

  @Override
  public void updateLiveCategories(final LiveCategoryModel... categories) {
    // Rows whose key is not in the table are left untouched; the count of changed rows that
    // handleMultiple returns is discarded.
    inTransaction(() -> __updateAdapterOfLiveCategoryModel.handleMultiple(categories));
  }

  @Override
  public LiveData<List<LiveCategoryModel>> getLiveCategoriesLive() {
    // Emits the whole table when first observed and again after each write that touches category.
    return live("category", "SELECT * FROM category", ContentDao_Impl::category);
  }

  @Override
  public LiveData<List<LiveCategoryModel>> getLiveCategoryListLive() {
    // Same SQL and reader as getLiveCategoriesLive, so both emit identical lists.
    return live("category", "SELECT * FROM category", ContentDao_Impl::category);
  }

  @Override
  public List<LiveCategoryModel> getAllLiveCategories() {
    // One-shot blocking read of the same rows; an empty table gives an empty list, never null.
    return query("SELECT * FROM category", ContentDao_Impl::category);
  }

  @Override
  public void insertMoviesCategories(final MoviesCategoriesModel... moviesCategoriesModel) {
    inTransaction(() -> __insertionAdapterOfMoviesCategoriesModel.insert(moviesCategoriesModel));
  }

  @Override
  public LiveData<List<MoviesCategoriesModel>> getMoviesCategoriesLive() {
    // Reads only the three shared columns; parentId stays null where the column holds NULL.
    return live("moviesCategory", "SELECT * FROM moviesCategory", _cursor -> {
      final MoviesCategoriesModel _item = new MoviesCategoriesModel();
      _item.categoryId = string(_cursor, "categoryId");
      _item.categoryName = string(_cursor, "categoryName");
      _item.parentId = integer(_cursor, "parentId");
      return _item;
    });
  }

  @Override
  public void insertSeriesCategories(final SeriesCategoriesModel... seriesCategoriesModel) {
    inTransaction(() -> __insertionAdapterOfSeriesCategoriesModel.insert(seriesCategoriesModel));
  }

  @Override
  public LiveData<List<SeriesCategoriesModel>> getSeriesCategoriesLive() {
    return live("seriesCategory", "SELECT * FROM seriesCategory", _cursor -> {
      final SeriesCategoriesModel _item = new SeriesCategoriesModel();
      _item.categoryId = string(_cursor, "categoryId");
      _item.categoryName = string(_cursor, "categoryName");
      _item.parentId = integer(_cursor, "parentId");
      return _item;
    });
  }

  @Override
  public void deleteAllCategories() {
    // Empties the table in its own transaction; the insert adapters can refill it afterwards.
    execute(__preparedStmtOfDeleteAllCategories);
  }

  // Channels

  @Override
  public void insertChannels(final ChannelModel... channels) {
    inTransaction(() -> __insertionAdapterOfChannelModel.insert(channels));
  }

  @Override
  public void updateChannels(final ChannelModel... channels) {
    // Sets every column of the row with the same num, favorite included, so a caller that toggles
    // one field must pass a fully filled model; a field left null writes NULL.
    inTransaction(() -> __updateAdapterOfChannelModel.handleMultiple(channels));
  }

  @Override
  public LiveData<List<ChannelModel>> getAllChannelsLive() {
    return live("channel", "SELECT * FROM channel", ContentDao_Impl::channel);
  }

  @Override
  public List<ChannelModel> getAllChannels() {
    // Runs on the calling thread and blocks until every row is read; Room rejects it on the main
    // thread unless the database allows main-thread queries.
    return query("SELECT * FROM channel", ContentDao_Impl::channel);
  }

  @Override
  public List<ChannelModel> getAllChannelsSync() {
    // Same SQL and reader as getAllChannels.
    return query("SELECT * FROM channel", ContentDao_Impl::channel);
  }

  @Override
  public LiveData<List<ChannelModel>> getFavoriteChannelsLive() {
    // favorite is compared with the integer 1, so rows holding 0 or NULL are left out.
    return live("channel", "SELECT * FROM channel WHERE favorite = 1", ContentDao_Impl::channel);
  }

  @Override
  public List<ChannelModel> getFavoriteChannels() {
    return query("SELECT * FROM channel WHERE favorite = 1", ContentDao_Impl::channel);
  }

  @Override
  public LiveData<List<ChannelModel>> getChannelsByCategoryLive(final String categoryId) {
    // The id is bound to the ? placeholder through bindValue as text; a null id binds NULL, which
    // matches no row because NULL = NULL is not true in SQL.
    return live("channel", "SELECT * FROM channel WHERE categoryId = ?", ContentDao_Impl::channel, categoryId);
  }

  @Override
  public List<ChannelModel> getChannelsByCategory(final String categoryId) {
    return query("SELECT * FROM channel WHERE categoryId = ?", ContentDao_Impl::channel, categoryId);
  }

  @Override
  public ChannelModel getChannelByNum(final int num) {
    // num is the key, so at most one row matches; first turns no match into null.
    return first(query("SELECT * FROM channel WHERE num = ?", ContentDao_Impl::channel, num));
  }

  @Override
  public void deleteAllChannels() {
    execute(__preparedStmtOfDeleteAllChannels);
  }

  // Movies

  @Override
  public void insertMovies(final MoviesModel... movies) {
    inTransaction(() -> __insertionAdapterOfMoviesModel.insert(movies));
  }

  @Override
  public void updateMovies(final MoviesModel... movies) {
    inTransaction(() -> __updateAdapterOfMoviesModel.handleMultiple(movies));
  }

  @Override
  public List<MoviesModel> getAllMovies() {
    // Loads every movie into memory in a single list.
    return query("SELECT * FROM movies", ContentDao_Impl::movie);
  }

  @Override
  public MoviesModel getMovieByNum(final int num) {
    // Null when no movie has this num.
    return first(query("SELECT * FROM movies WHERE num = ?", ContentDao_Impl::movie, num));
  }

  @Override
  public List<MoviesModel> getMoviesByCategory(final String categoryId) {
    // Same binding rules as getChannelsByCategory: a null categoryId returns an empty list.
    return query("SELECT * FROM movies WHERE categoryId = ?", ContentDao_Impl::movie, categoryId);
  }

  @Override
  public List<MoviesModel> getFavoriteMovies() {
    return query("SELECT * FROM movies WHERE favorite = 1", ContentDao_Impl::movie);
  }

  @Override
  public List<Integer> getChannelNums() {
    // Reads only the num column of the channel table, one Integer per channel, in no fixed order
    // since there is no ORDER BY.
    return query("SELECT num FROM channel", _cursor -> integer(_cursor, "num"));
  }

  @Override
  public void deleteAllMovies() {
    // Clears the movies table only; its categories live in moviesCategory and need
    // deleteAllMoviesCategories.
    execute(__preparedStmtOfDeleteAllMovies);
  }

  @Override
  public void deleteAllMoviesCategories() {
    execute(__preparedStmtOfDeleteAllMoviesCategories);
  }

  // Series

  @Override
  public void insertSeries(final SeriesModel... series) {
    inTransaction(() -> __insertionAdapterOfSeriesModel.insert(series));
  }

  @Override
  public void updateSeries(final SeriesModel... series) {
    // Replaces every column of the row whose num matches, so partially filled models overwrite
    // stored fields with NULL.
    inTransaction(() -> __updateAdapterOfSeriesModel.handleMultiple(series));
  }

  @Override
  public List<SeriesModel> getAllSeries() {
    return query("SELECT * FROM series", ContentDao_Impl::series);
  }

  @Override
  public List<SeriesModel> getAllSeriesSync() {
    // Same SQL and reader as getAllSeries.
    return query("SELECT * FROM series", ContentDao_Impl::series);
  }

  @Override
  public List<SeriesModel> getSeriesByCategory(final String categoryId) {
    // A null categoryId binds NULL and so returns an empty list.
    return query("SELECT * FROM series WHERE categoryId = ?", ContentDao_Impl::series, categoryId);
  }

  @Override
  public void deleteAllSeries() {
    // Clears series rows only; episodes and series categories stay until their own delete-all
    // runs.
    execute(__preparedStmtOfDeleteAllSeries);
  }

  @Override
  public void deleteAllSeriesCategories() {
    execute(__preparedStmtOfDeleteAllSeriesCategories);
  }

  // Episodes

  @Override
  public void insertEpisodes(final EpisodeModel... episodeModelList) {
    // Each episode replaces any stored row with the same id, whatever series either row belongs
    // to.
    inTransaction(() -> __insertionAdapterOfEpisodeModel.insert(episodeModelList));
  }

  @Override
  public List<EpisodeModel> getEpisodesBySeries(final Integer seriesId) {
    // seriesId is an Integer and binds as a long; null binds NULL and returns an empty list.
    return query("SELECT * FROM episode WHERE seriesId = ?", ContentDao_Impl::episode, seriesId);
  }

  @Override
  public LiveData<List<EpisodeModel>> getEpisodesLive() {
    // Watches the whole episode table, every series together, and re-emits on any episode write.
    return live("episode", "SELECT * FROM episode", ContentDao_Impl::episode);
  }

  @Override
  public List<Integer> getSeasons() {
    // Each season number once, in ascending order; if a NULL season is stored it comes first as a
    // null element, because SQLite sorts NULL before numbers.
    return query("SELECT DISTINCT season FROM episode ORDER BY season", _cursor -> integer(_cursor, "season"));
  }

  @Override
  public List<EpisodeModel> getEpisodesBySeason(final Integer season) {
    // Filters on season alone, across every row of the episode table whatever its seriesId.
    return query("SELECT * FROM episode WHERE season = ?", ContentDao_Impl::episode, season);
  }

  @Override
  public void deleteAllEpisodes() {
    // Empties the episode table inside its own transaction.
    execute(__preparedStmtOfDeleteAllEpisodes);
  }

  // Statements

  private <T> EntityInsertionAdapter<T> inserter(final String table, final String[] columns, final Function<T, Object[]> values) {
    // One adapter is made per table in the constructor; Room compiles the SQL from createQuery and
    // reuses the statement for each row of a call.
    return new EntityInsertionAdapter<T>(__db) {
      @Override
      public String createQuery() {
        // For CATEGORY this yields INSERT OR REPLACE INTO `category`
        // (`categoryId`,`categoryName`,`parentId`,`isLocked`) VALUES (?,?,?,?), one placeholder
        // per column, and a row whose key already exists is replaced.
        return "INSERT OR REPLACE INTO `" + table + "` (`" + String.join("`,`", columns) + "`) VALUES ("
            + String.join(",", java.util.Collections.nCopies(columns.length, "?")) + ")";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T value) {
        // values turns the model into its row array, which bindAll binds to placeholders 1 to n.
        bindAll(stmt, values.apply(value));
      }
    };
  }

  private <T> EntityDeletionOrUpdateAdapter<T> updater(final String table, final String[] columns, final Function<T, Object[]> values) {
    return new EntityDeletionOrUpdateAdapter<T>(__db) {
      @Override
      public String createQuery() {
        // For CATEGORY this yields UPDATE OR ABORT `category` SET `categoryId` = ?,`categoryName`
        // = ?,`parentId` = ?,`isLocked` = ? WHERE `categoryId` = ?, so the key is also set to
        // itself.
        return "UPDATE OR ABORT `" + table + "` SET `" + String.join("` = ?,`", columns) + "` = ? WHERE `" + columns[0] + "` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, T value) {
        final Object[] _row = values.apply(value);
        bindAll(stmt, _row);
        // The key is bound a second time for the WHERE placeholder: with CATEGORY the four SET
        // values take indexes 1 to 4 and categoryId takes 5.
        bindValue(stmt, _row.length + 1, _row[0]);
      }
    };
  }

  private SharedSQLiteStatement deleter(final String table) {
    return new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is deleted.
        return "DELETE FROM `" + table + "`";
      }
    };
  }

  private void inTransaction(Runnable body) {
    // Throws when the current thread is inside a suspending, coroutine-held transaction, which
    // these blocking calls may not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      body.run();
      // Reached only if body returns normally; an exception skips it, so endTransaction rolls the
      // changes back and the exception propagates to the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private void execute(SharedSQLiteStatement statement) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and handed back in finally, so even a
    // failed delete returns it for the next call.
    final SupportSQLiteStatement _stmt = statement.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  /**
   * Binds values[0] at index 1, values[1] at index 2 and so on, because SQL placeholders count
   * from 1.
   */
  private static void bindAll(SupportSQLiteStatement stmt, Object[] values) {
    for (int _i = 0; _i < values.length; _i++) {
      bindValue(stmt, _i + 1, values[_i]);
    }
  }

  /**
   * Takes SupportSQLiteProgram so both write statements and RoomSQLiteQuery arguments go through
   * it. Null binds NULL, a String binds text and a Double binds a real; anything else is cast to
   * Number and bound as a long, so an Integer such as isLocked = 1 binds 1L and a non-number
   * throws ClassCastException.
   */
  private static void bindValue(androidx.sqlite.db.SupportSQLiteProgram stmt, int index, Object value) {
    if (value == null) {
      stmt.bindNull(index);
    } else if (value instanceof String) {
      stmt.bindString(index, (String) value);
    } else if (value instanceof Double) {
      stmt.bindDouble(index, (Double) value);
    } else {
      stmt.bindLong(index, ((Number) value).longValue());
    }
  }

  // Queries

  private <T> List<T> query(String sql, Function<Cursor, T> reader, Object... args) {
    // Takes a pooled query object sized to the argument count; release in the finally block
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int _i = 0; _i < args.length; _i++) {
      bindValue(_statement, _i + 1, args[_i]);
    }
    __db.assertNotSuspendingTransaction();
    // false and null mean no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count up front; zero rows give an empty list, never null.
      final List<T> _result = new ArrayList<T>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The reader fetches columns by name, so the column order of SELECT * does not matter, but
        // a missing column makes getColumnIndexOrThrow throw.
        _result.add(reader.apply(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private <T> LiveData<List<T>> live(String table, String sql, Function<Cursor, T> reader, Object... args) {
    // Room runs the lambda off the main thread when the LiveData becomes active and again each
    // time a write invalidates the named table; false means the query is not wrapped in a
    // transaction. Only that one table is watched, so writes to other tables never trigger a
    // re-run.
    return __db.getInvalidationTracker().createLiveData(new String[] {table}, false, () -> query(sql, reader, args));
  }

  private static <T> T first(List<T> rows) {
    // Null for an empty list, otherwise the first row.
    return rows.isEmpty() ? null : rows.get(0);
  }

  private static String string(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    // The column is found by name on each call; SQL NULL becomes Java null rather than an empty
    // string.
    return cursor.isNull(_index) ? null : cursor.getString(_index);
  }

  private static Integer integer(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    // NULL becomes null rather than 0, so callers that unbox the result must check it first.
    return cursor.isNull(_index) ? null : cursor.getInt(_index);
  }

  private static Double real(Cursor cursor, String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    // Used for rating5based, which values() binds as a Double, so the fraction survives the round
    // trip.
    return cursor.isNull(_index) ? null : cursor.getDouble(_index);
  }

  // Rows

  private static Object[] values(LiveCategoryModel c) {
    // Same order as CATEGORY, key first.
    return new Object[] {c.categoryId, c.categoryName, c.parentId, c.isLocked};
  }

  private static LiveCategoryModel category(Cursor cursor) {
    final LiveCategoryModel _item = new LiveCategoryModel();
    _item.categoryId = string(cursor, "categoryId");
    _item.categoryName = string(cursor, "categoryName");
    _item.parentId = integer(cursor, "parentId");
    _item.isLocked = integer(cursor, "isLocked");
    return _item;
  }

  private static Object[] values(ChannelModel c) {
    // Twelve values in CHANNEL order; num comes first because the updater matches on it.
    return new Object[] {c.num, c.name, c.favorite, c.streamType, c.streamId, c.streamIcon, c.added, c.categoryId, c.customSid, c.tvArchive, c.directSource, c.tvArchiveDuration};
  }

  private static ChannelModel channel(Cursor cursor) {
    final ChannelModel _item = new ChannelModel();
    _item.num = integer(cursor, "num");
    _item.name = string(cursor, "name");
    _item.favorite = integer(cursor, "favorite");
    _item.streamType = string(cursor, "streamType");
    _item.streamId = integer(cursor, "streamId");
    _item.streamIcon = string(cursor, "streamIcon");
    _item.added = string(cursor, "added");
    _item.categoryId = string(cursor, "categoryId");
    _item.customSid = string(cursor, "customSid");
    _item.tvArchive = integer(cursor, "tvArchive");
    _item.directSource = string(cursor, "directSource");
    _item.tvArchiveDuration = integer(cursor, "tvArchiveDuration");
    return _item;
  }

  private static Object[] values(MoviesModel m) {
    // rating is bound as text and rating5based as a real, matching how movie() reads them back.
    return new Object[] {m.num, m.name, m.streamType, m.streamId, m.streamIcon, m.rating, m.rating5based, m.added, m.categoryId, m.vodUrl, m.containerExtension, m.customSid, m.directSource, m.favorite};
  }

  private static MoviesModel movie(Cursor cursor) {
    final MoviesModel _item = new MoviesModel();
    _item.num = integer(cursor, "num");
    _item.name = string(cursor, "name");
    _item.streamType = string(cursor, "streamType");
    _item.streamId = integer(cursor, "streamId");
    _item.streamIcon = string(cursor, "streamIcon");
    _item.rating = string(cursor, "rating");
    _item.rating5based = real(cursor, "rating5based");
    _item.added = string(cursor, "added");
    _item.categoryId = string(cursor, "categoryId");
    _item.vodUrl = string(cursor, "vodUrl");
    _item.containerExtension = string(cursor, "containerExtension");
    _item.customSid = string(cursor, "customSid");
    _item.directSource = string(cursor, "directSource");
    _item.favorite = integer(cursor, "favorite");
    return _item;
  }

  private static Object[] values(SeriesModel s) {
    // Sixteen values in SERIES order; num, not seriesId, is the key, so two rows may share a
    // seriesId.
    return new Object[] {s.num, s.name, s.seriesId, s.cover, s.plot, s.cast, s.director, s.genre, s.releaseDate, s.lastModified, s.rating, s.rating5based, s.youtubeTrailer, s.episodeRunTime, s.categoryId, s.favorite};
  }

  private static SeriesModel series(Cursor cursor) {
    final SeriesModel _item = new SeriesModel();
    _item.num = integer(cursor, "num");
    _item.name = string(cursor, "name");
    _item.seriesId = integer(cursor, "seriesId");
    _item.cover = string(cursor, "cover");
    _item.plot = string(cursor, "plot");
    _item.cast = string(cursor, "cast");
    _item.director = string(cursor, "director");
    _item.genre = string(cursor, "genre");
    _item.releaseDate = string(cursor, "releaseDate");
    _item.lastModified = string(cursor, "lastModified");
    _item.rating = string(cursor, "rating");
    _item.rating5based = real(cursor, "rating5based");
    _item.youtubeTrailer = string(cursor, "youtubeTrailer");
    _item.episodeRunTime = string(cursor, "episodeRunTime");
    _item.categoryId = string(cursor, "categoryId");
    _item.favorite = integer(cursor, "favorite");
    return _item;
  }

  private static Object[] values(EpisodeModel e) {
    // Nine values in EPISODE order, with id first as the key that inserts replace on.
    return new Object[] {e.id, e.seriesId, e.name, e.cover, e.title, e.containerExtension, e.link, e.episodeNum, e.season};
  }

  private static EpisodeModel episode(Cursor cursor) {
    final EpisodeModel _item = new EpisodeModel();
    _item.id = integer(cursor, "id");
    _item.seriesId = integer(cursor, "seriesId");
    _item.name = string(cursor, "name");
    _item.cover = string(cursor, "cover");
    _item.title = string(cursor, "title");
    _item.containerExtension = string(cursor, "containerExtension");
    _item.link = string(cursor, "link");
    _item.episodeNum = integer(cursor, "episodeNum");
    _item.season = integer(cursor, "season");
    return _item;
  }
}
