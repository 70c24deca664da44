/*
 * Concrete database that owns the schema, the open-time checks and the DAO instance for seven
 * content tables: category, channel, moviesCategory, movies, seriesCategory, series and episode.
 * createOpenHelper gives a version 1 RoomOpenHelper delegate to the configured SQLite helper
 * factory. That delegate creates the tables on a fresh file, records the identity hash, and on
 * open checks every table against the expected columns before use. createInvalidationTracker lists
 * the same seven tables so observers learn of writes, clearAllTables empties them in one
 * transaction, and contentDao() lazily builds one shared ContentDao_Impl.
 */
package app.ott.com.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ZalDB_Impl extends ZalDB {
  /**
   * volatile so that a thread reading a non-null value in contentDao() without the lock sees a
   * fully constructed instance.
   */
  private volatile ContentDao _contentDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema declares no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables exactly. A write to any listed table marks it
    // invalidated, which lets LiveData queries over it refresh. A new table must be added here and
    // also in createAllTables, dropAllTables, clearAllTables and onValidateSchema.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category","channel","moviesCategory","movies","seriesCategory","series","episode");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The two strings passed after the delegate are the identity hash
    // and the legacy hash that RoomOpenHelper compares with what the file stores.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // categoryId is a NOT NULL TEXT primary key, so inserting a category without an id fails.
        // isLocked is also NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, `isLocked` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
        // num is declared as INTEGER with a table-level PRIMARY KEY, which in SQLite makes it an
        // alias of the rowid. Inserting a channel with a null num therefore gets a new number
        // assigned instead of failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`num` INTEGER, `name` TEXT, `favorite` INTEGER NOT NULL, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `added` TEXT, `categoryId` TEXT, `customSid` TEXT, `tvArchive` INTEGER, `directSource` TEXT, `tvArchiveDuration` INTEGER, PRIMARY KEY(`num`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `moviesCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, PRIMARY KEY(`categoryId`))");
        // As with channel, movies.num is a nullable INTEGER primary key, so a null num is replaced
        // by a rowid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `movies` (`num` INTEGER, `name` TEXT, `streamType` TEXT, `streamId` INTEGER, `streamIcon` TEXT, `rating` TEXT, `rating5based` REAL, `added` TEXT, `categoryId` TEXT, `vodUrl` TEXT, `containerExtension` TEXT, `customSid` TEXT, `directSource` TEXT, `favorite` INTEGER NOT NULL, PRIMARY KEY(`num`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `seriesCategory` (`categoryId` TEXT NOT NULL, `categoryName` TEXT, `parentId` INTEGER, PRIMARY KEY(`categoryId`))");
        // Unlike channel and movies, series.num is NOT NULL, so a series row must supply its num.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `series` (`num` INTEGER NOT NULL, `name` TEXT, `seriesId` INTEGER, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` TEXT, `rating` TEXT, `rating5based` REAL, `youtubeTrailer` TEXT, `episodeRunTime` TEXT, `categoryId` TEXT, `favorite` INTEGER NOT NULL, PRIMARY KEY(`num`))");
        // Episodes are keyed by a NOT NULL id. seriesId and season are plain nullable columns with
        // no foreign key or index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `episode` (`id` INTEGER NOT NULL, `seriesId` INTEGER, `name` TEXT, `cover` TEXT, `title` TEXT, `containerExtension` TEXT, `link` TEXT, `episodeNum` INTEGER, `season` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity in the single row with id 42. The string must equal the
        // identity hash given to RoomOpenHelper, or later opens treat the file as a different
        // schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b8e509b728eebd419c121da1f223d565')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every table, including ones with rows, so all stored content is lost. Callbacks
        // are told afterwards through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `channel`");
        _db.execSQL("DROP TABLE IF EXISTS `moviesCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `movies`");
        _db.execSQL("DROP TABLE IF EXISTS `seriesCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `series`");
        _db.execSQL("DROP TABLE IF EXISTS `episode`");
        // mCallbacks is null when no callbacks were registered on the database builder, hence the
        // check in each hook.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Tables already exist at this point through createAllTables, so this hook only forwards
        // the event to callbacks.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised because the tracker and later queries
        // work through that handle.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing is needed after migrating, since onValidateSchema runs to check the result.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration steps run, so they cannot fire on
        // half-migrated tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes name, declared type, notNull, primary key position, default value and
        // creation source. For example, categoryId is TEXT, NOT NULL and position 1 of the primary
        // key, mirroring its CREATE statement. A column that differs in any of these makes
        // validation fail.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
        _columnsCategory.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        // Reads the table's real shape from the open file so it can be compared with the expected
        // shape.
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        // The first mismatching table returns a failure with the expected and found descriptions,
        // and later tables are not checked.
        if (!_infoCategory.equals(_existingCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "category(app.ott.com.data.model.liveCategories.LiveCategoryModel).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(12);
        // notNull is false yet primary key position is 1, matching the nullable num column in the
        // channel CREATE statement.
        _columnsChannel.put("num", new TableInfo.Column("num", "INTEGER", false, 1, null, 1));
        _columnsChannel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsChannel.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        _columnsChannel.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
        _columnsChannel.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
        _columnsChannel.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsChannel.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsChannel.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
        _columnsChannel.put("tvArchive", new TableInfo.Column("tvArchive", "INTEGER", false, 0, null, 1));
        _columnsChannel.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
        _columnsChannel.put("tvArchiveDuration", new TableInfo.Column("tvArchiveDuration", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChannel = new TableInfo("channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        final TableInfo _existingChannel = TableInfo.read(_db, "channel");
        if (!_infoChannel.equals(_existingChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "channel(app.ott.com.data.model.liveChannels.ChannelModel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        final HashMap<String, TableInfo.Column> _columnsMoviesCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsMoviesCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsMoviesCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsMoviesCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoviesCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoviesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoviesCategory = new TableInfo("moviesCategory", _columnsMoviesCategory, _foreignKeysMoviesCategory, _indicesMoviesCategory);
        final TableInfo _existingMoviesCategory = TableInfo.read(_db, "moviesCategory");
        if (!_infoMoviesCategory.equals(_existingMoviesCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "moviesCategory(app.ott.com.data.model.moviesCategories.MoviesCategoriesModel).\n"
                  + " Expected:\n" + _infoMoviesCategory + "\n"
                  + " Found:\n" + _existingMoviesCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsMovies = new HashMap<String, TableInfo.Column>(14);
        // Same nullable primary key shape as channel.num; changing one does not change the other.
        _columnsMovies.put("num", new TableInfo.Column("num", "INTEGER", false, 1, null, 1));
        _columnsMovies.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMovies.put("streamType", new TableInfo.Column("streamType", "TEXT", false, 0, null, 1));
        _columnsMovies.put("streamId", new TableInfo.Column("streamId", "INTEGER", false, 0, null, 1));
        _columnsMovies.put("streamIcon", new TableInfo.Column("streamIcon", "TEXT", false, 0, null, 1));
        _columnsMovies.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
        _columnsMovies.put("rating5based", new TableInfo.Column("rating5based", "REAL", false, 0, null, 1));
        _columnsMovies.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, 1));
        _columnsMovies.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsMovies.put("vodUrl", new TableInfo.Column("vodUrl", "TEXT", false, 0, null, 1));
        _columnsMovies.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0, null, 1));
        _columnsMovies.put("customSid", new TableInfo.Column("customSid", "TEXT", false, 0, null, 1));
        _columnsMovies.put("directSource", new TableInfo.Column("directSource", "TEXT", false, 0, null, 1));
        // favorite is the only NOT NULL column in movies besides what the key implies, matching
        // its CREATE statement.
        _columnsMovies.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovies = new TableInfo("movies", _columnsMovies, _foreignKeysMovies, _indicesMovies);
        final TableInfo _existingMovies = TableInfo.read(_db, "movies");
        if (!_infoMovies.equals(_existingMovies)) {
          return new RoomOpenHelper.ValidationResult(false, "movies(app.ott.com.data.model.movies.MoviesModel).\n"
                  + " Expected:\n" + _infoMovies + "\n"
                  + " Found:\n" + _existingMovies);
        }
        final HashMap<String, TableInfo.Column> _columnsSeriesCategory = new HashMap<String, TableInfo.Column>(3);
        _columnsSeriesCategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 1, null, 1));
        _columnsSeriesCategory.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
        _columnsSeriesCategory.put("parentId", new TableInfo.Column("parentId", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeriesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriesCategory = new TableInfo("seriesCategory", _columnsSeriesCategory, _foreignKeysSeriesCategory, _indicesSeriesCategory);
        final TableInfo _existingSeriesCategory = TableInfo.read(_db, "seriesCategory");
        if (!_infoSeriesCategory.equals(_existingSeriesCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "seriesCategory(app.ott.com.data.model.seriesCategory.SeriesCategoriesModel).\n"
                  + " Expected:\n" + _infoSeriesCategory + "\n"
                  + " Found:\n" + _existingSeriesCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsSeries = new HashMap<String, TableInfo.Column>(16);
        // notNull true here, unlike channel and movies, because series.num is created NOT NULL.
        _columnsSeries.put("num", new TableInfo.Column("num", "INTEGER", true, 1, null, 1));
        _columnsSeries.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSeries.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 0, null, 1));
        _columnsSeries.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsSeries.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, 1));
        _columnsSeries.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, 1));
        _columnsSeries.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, 1));
        _columnsSeries.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
        _columnsSeries.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, 1));
        _columnsSeries.put("lastModified", new TableInfo.Column("lastModified", "TEXT", false, 0, null, 1));
        _columnsSeries.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, 1));
        _columnsSeries.put("rating5based", new TableInfo.Column("rating5based", "REAL", false, 0, null, 1));
        _columnsSeries.put("youtubeTrailer", new TableInfo.Column("youtubeTrailer", "TEXT", false, 0, null, 1));
        _columnsSeries.put("episodeRunTime", new TableInfo.Column("episodeRunTime", "TEXT", false, 0, null, 1));
        _columnsSeries.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, 1));
        _columnsSeries.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeries = new TableInfo("series", _columnsSeries, _foreignKeysSeries, _indicesSeries);
        final TableInfo _existingSeries = TableInfo.read(_db, "series");
        if (!_infoSeries.equals(_existingSeries)) {
          return new RoomOpenHelper.ValidationResult(false, "series(app.ott.com.data.model.series.SeriesModel).\n"
                  + " Expected:\n" + _infoSeries + "\n"
                  + " Found:\n" + _existingSeries);
        }
        final HashMap<String, TableInfo.Column> _columnsEpisode = new HashMap<String, TableInfo.Column>(9);
        // The episode key id is NOT NULL and is position 1 of the primary key.
        _columnsEpisode.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEpisode.put("seriesId", new TableInfo.Column("seriesId", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, 1));
        _columnsEpisode.put("episodeNum", new TableInfo.Column("episodeNum", "INTEGER", false, 0, null, 1));
        _columnsEpisode.put("season", new TableInfo.Column("season", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpisode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpisode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpisode = new TableInfo("episode", _columnsEpisode, _foreignKeysEpisode, _indicesEpisode);
        final TableInfo _existingEpisode = TableInfo.read(_db, "episode");
        if (!_infoEpisode.equals(_existingEpisode)) {
          return new RoomOpenHelper.ValidationResult(false, "episode(app.ott.com.data.model.series.Episodes.EpisodeModel).\n"
                  + " Expected:\n" + _infoEpisode + "\n"
                  + " Found:\n" + _existingEpisode);
        }
        // Reached only when all seven tables matched, so the database may be used.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b8e509b728eebd419c121da1f223d565", "6de06519e252655fd2d087a27be2f9bd");
    // The helper configuration carries the app context, the database file name and the open
    // callback built above. A null name gives an in-memory database under the SQLite open helper
    // contract.
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from the database configuration, so the SQLite helper it supplies decides
    // how the file is opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, because the deletes and VACUUM below block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The seven deletes run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `channel`");
      _db.execSQL("DELETE FROM `moviesCategory`");
      _db.execSQL("DELETE FROM `movies`");
      _db.execSQL("DELETE FROM `seriesCategory`");
      _db.execSQL("DELETE FROM `series`");
      _db.execSQL("DELETE FROM `episode`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally keeps it from staying open when a delete throws. Without
      // setTransactionSuccessful the deletes roll back.
      super.endTransaction();
      // A full WAL checkpoint writes logged changes into the main file, and the returned cursor is
      // closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open. Otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ContentDao contentDao() {
    // Fast path without locking once the DAO exists. The volatile field makes this read see a
    // complete object.
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads that both saw null still create only one
        // instance.
        if(_contentDao == null) {
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }
}
