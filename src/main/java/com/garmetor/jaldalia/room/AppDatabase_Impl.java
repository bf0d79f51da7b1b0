/*
 * Concrete database that builds the SQLite open helper, the table change tracker and the two DAOs
 * for the chat drafts and image placeholders. createOpenHelper wraps a Delegate for schema version
 * 4 inside an OpenCallback. That delegate creates, drops, validates and prepares the tables and
 * relays lifecycle events to the registered callbacks. Once opened, the database is stored in the
 * inherited database field and the change tracker is started on it. Each DAO is built lazily, at
 * most once per database instance, under the instance lock.
 */
package com.garmetor.jaldalia.room;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.ChatDraftMessageDao;
import dao.ChatDraftMessageDao_Impl;
import dao.ChatImagePlaceholderDao;
import dao.ChatImagePlaceholderDao_Impl;

import persistence.DatabaseConfig;
import persistence.OpenCallback;
import persistence.TableChangeTracker;

import sqlite.SqlDatabase;
import sqlite.SqlOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a DAO assigned inside the lock is fully visible to threads reading it on the
   * lock-free fast path in the accessor.
   */
  private volatile ChatDraftMessageDao _draftMessageDao;

  private volatile ChatImagePlaceholderDao _imagePlaceholderDao;

  @Override
  protected SqlOpenHelper createOpenHelper(DatabaseConfig config) {
    // Version 4 must equal the end version of the last migration in AppDatabase, or an upgraded
    // file would not match what this delegate expects.
    final OpenCallback _openCallback = new OpenCallback(config, new OpenCallback.Delegate(4) {
      @Override
      public void createAllTables(SqlDatabase _db) {
        _db.execSql("CREATE TABLE IF NOT EXISTS `chat_draft_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `roomId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `message` TEXT, `mainImagePreview` TEXT, `mainImageUrl` TEXT, `mainImagePath` TEXT, `answerMessage` TEXT, `answerMessageId` INTEGER NOT NULL, `answerUserId` INTEGER NOT NULL, `answerUsername` TEXT, `answerAvatarName` TEXT, `answerAvatarUrl` TEXT, `answerImagePreview` TEXT, `answerImageUrl` TEXT, `linkUrl` TEXT, `linkTitle` TEXT, `linkText` TEXT, `linkImagePreview` TEXT, `linkImageUrl` TEXT)");
        _db.execSql("CREATE TABLE IF NOT EXISTS `chat_image_placeholder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `urlId` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `color` INTEGER NOT NULL)");
        // The master table holds one row with fixed id 42 that stores the identity hash. The
        // INSERT OR REPLACE keeps it a single row even if table creation runs more than once.
        _db.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'deb98c98e3195bcc1dcfa15d8f083d05')");
      }

      @Override
      public void dropAllTables(SqlDatabase _db) {
        _db.execSql("DROP TABLE IF EXISTS `chat_draft_messages`");
        _db.execSql("DROP TABLE IF EXISTS `chat_image_placeholder`");
        // callbacks is inherited and may be null, so every relay loop checks it first. Each
        // callback hears that the data was dropped rather than migrated.
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SqlDatabase _db) {
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SqlDatabase _db) {
        // The database field and the change tracker are set before the callbacks run, so a
        // callback that issues queries from onOpen already sees a working database.
        database = _db;
        initTableChangeTracker(_db);
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            callbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SqlDatabase _db) {
      }

      @Override
      public void onPreMigrate(SqlDatabase _db) {
        // Runs before any migration step touches the tables.
        schema.DbUtils.prepareForMigration(_db);
      }

      @Override
      public OpenCallback.ValidationResult onValidateSchema(SqlDatabase _db) {
        // Builds the expected column map for the draft table by hand. Each entry must match
        // createAllTables: the boolean is true exactly where the CREATE statement says NOT NULL,
        // and the fourth argument is 1 only for the primary key id.
        final HashMap<String, schema.TableSchema.Column> _columnsChatDraftMessages = new HashMap<String, schema.TableSchema.Column>(20);
        _columnsChatDraftMessages.put("id", new schema.TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatDraftMessages.put("roomId", new schema.TableSchema.Column("roomId", "INTEGER", true, 0, null, 1));
        _columnsChatDraftMessages.put("userId", new schema.TableSchema.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsChatDraftMessages.put("message", new schema.TableSchema.Column("message", "TEXT", false, 0, null, 1));
        _columnsChatDraftMessages.put("mainImagePreview", new schema.TableSchema.Column("mainImagePreview", "TEXT", false, 0, null, 1));
        _columnsChatDraftMessages.put("mainImageUrl", new schema.TableSchema.Column("mainImageUrl", "TEXT", false, 0, null, 1));
        _columnsChatDraftMessages.put("mainImagePath", new schema.TableSchema.Column("mainImagePath", "TEXT", false, 0, null, 1));
        _columnsChatDraftMessages.put("answerMessage", new schema.TableSchema.Column("answerMessage", "TEXT", false, 0, null, 1));
        _columnsChatDraftMessages.put("answerMessageId", new schema.TableSchema.Column("answerMessageId", "INTEGER", true, 0, null, 1));
        _columnsChatDraftMessages.put("answerUserId", new schema.TableSchema.Column("answerUserId", "INTEGER", true, 0, null, 1));
        _columnsChatDraftMessages.put("answerUsername", new schema.TableSchema.Column("answerUsername", "TEXT", false, 0, null, 1));
        _columnsChatDraftMessages.put("answerAvatarName", new schema.TableSchema.Column("answerAvatarName", "TEXT", false, 0, null, 1));
        _columnsChatDraftMessages.put("answerAvatarUrl", new schema.TableSchema.Column("answerAvatarUrl", "TEXT", false, 0, null, 1));
        _columnsChatDraftMessages.put("answerImagePreview", new schema.TableSchema.Column("answerImagePreview", "TEXT", false, 0, null, 1));
        _columnsChatDraftMessages.put("answerImageUrl", new schema.TableSchema.Column("answerImageUrl", "TEXT", false, 0, null, 1));
        _columnsChatDraftMessages.put("linkUrl", new schema.TableSchema.Column("linkUrl", "TEXT", false, 0, null, 1));
        _columnsChatDraftMessages.put("linkTitle", new schema.TableSchema.Column("linkTitle", "TEXT", false, 0, null, 1));
        _columnsChatDraftMessages.put("linkText", new schema.TableSchema.Column("linkText", "TEXT", false, 0, null, 1));
        _columnsChatDraftMessages.put("linkImagePreview", new schema.TableSchema.Column("linkImagePreview", "TEXT", false, 0, null, 1));
        _columnsChatDraftMessages.put("linkImageUrl", new schema.TableSchema.Column("linkImageUrl", "TEXT", false, 0, null, 1));
        final HashSet<schema.TableSchema.ForeignKey> _foreignKeysChatDraftMessages = new HashSet<schema.TableSchema.ForeignKey>(0);
        final HashSet<schema.TableSchema.Index> _indicesChatDraftMessages = new HashSet<schema.TableSchema.Index>(0);
        final schema.TableSchema _infoChatDraftMessages = new schema.TableSchema("chat_draft_messages", _columnsChatDraftMessages, _foreignKeysChatDraftMessages, _indicesChatDraftMessages);
        // Reads the table's real layout from the open file. equals then compares columns, foreign
        // keys and indices, so any added, missing or retyped column fails validation.
        final schema.TableSchema _existingChatDraftMessages = schema.TableSchema.read(_db, "chat_draft_messages");
        // Returns on the first table that differs, so the placeholder table is checked only when
        // the draft table already matches. The message prints the expected and found layouts for
        // diagnosis.
        if (!_infoChatDraftMessages.equals(_existingChatDraftMessages)) {
          return new OpenCallback.ValidationResult(false, "chat_draft_messages(com.garmetor.jaldalia.models.roomChat.RChatDraftMessage).\n"
                  + " Expected:\n" + _infoChatDraftMessages + "\n"
                  + " Found:\n" + _existingChatDraftMessages);
        }
        final HashMap<String, schema.TableSchema.Column> _columnsChatImagePlaceholder = new HashMap<String, schema.TableSchema.Column>(5);
        _columnsChatImagePlaceholder.put("id", new schema.TableSchema.Column("id", "INTEGER", true, 1, null, 1));
        _columnsChatImagePlaceholder.put("urlId", new schema.TableSchema.Column("urlId", "TEXT", false, 0, null, 1));
        _columnsChatImagePlaceholder.put("width", new schema.TableSchema.Column("width", "INTEGER", true, 0, null, 1));
        _columnsChatImagePlaceholder.put("height", new schema.TableSchema.Column("height", "INTEGER", true, 0, null, 1));
        _columnsChatImagePlaceholder.put("color", new schema.TableSchema.Column("color", "INTEGER", true, 0, null, 1));
        final HashSet<schema.TableSchema.ForeignKey> _foreignKeysChatImagePlaceholder = new HashSet<schema.TableSchema.ForeignKey>(0);
        final HashSet<schema.TableSchema.Index> _indicesChatImagePlaceholder = new HashSet<schema.TableSchema.Index>(0);
        final schema.TableSchema _infoChatImagePlaceholder = new schema.TableSchema("chat_image_placeholder", _columnsChatImagePlaceholder, _foreignKeysChatImagePlaceholder, _indicesChatImagePlaceholder);
        final schema.TableSchema _existingChatImagePlaceholder = schema.TableSchema.read(_db, "chat_image_placeholder");
        if (!_infoChatImagePlaceholder.equals(_existingChatImagePlaceholder)) {
          return new OpenCallback.ValidationResult(false, "chat_image_placeholder(com.garmetor.jaldalia.models.roomChat.RChatImagePlaceholder).\n"
                  + " Expected:\n" + _infoChatImagePlaceholder + "\n"
                  + " Found:\n" + _existingChatImagePlaceholder);
        }
        // Reached only when both tables match their expected layout.
        return new OpenCallback.ValidationResult(true, null);
      }
    }, "deb98c98e3195bcc1dcfa15d8f083d05", "854b75253fe48fca3cf626c866729855");
    // The open helper is configured with the database name from config and the callback above, so
    // every create, open and migrate event goes through the delegate.
    final SqlOpenHelper.Configuration _sqliteConfig = SqlOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The helper is built by whatever factory config supplies, which leaves the SQLite
    // implementation interchangeable.
    final SqlOpenHelper _helper = config.helperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected TableChangeTracker createTableChangeTracker() {
    // There are no shadow tables and no views, so both maps stay empty and only the two named
    // tables are watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new TableChangeTracker(this, _shadowTablesMap, _viewTables, "chat_draft_messages","chat_image_placeholder");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converter classes its implementation reports needing, so the
    // base class can check that the required converters are supplied.
    _typeConvertersMap.put(ChatDraftMessageDao.class, ChatDraftMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatImagePlaceholderDao.class, ChatImagePlaceholderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations are declared, so both methods return empty
    // collections.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<migration.SchemaMigration> getAutoMigrations(
      final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public ChatDraftMessageDao chatDraftMessageDao() {
    // Fast path: after the first creation, the DAO is returned without taking the lock.
    if (_draftMessageDao != null) {
      return _draftMessageDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because two threads can both see null on the fast path and
        // only one of them may create the DAO.
        if(_draftMessageDao == null) {
          _draftMessageDao = new ChatDraftMessageDao_Impl(this);
        }
        return _draftMessageDao;
      }
    }
  }

  @Override
  public ChatImagePlaceholderDao chatImagePlaceholderDao() {
    // Same lazy creation and lock handling as the draft DAO above.
    if (_imagePlaceholderDao != null) {
      return _imagePlaceholderDao;
    } else {
      synchronized(this) {
        if(_imagePlaceholderDao == null) {
          _imagePlaceholderDao = new ChatImagePlaceholderDao_Impl(this);
        }
        return _imagePlaceholderDao;
      }
    }
  }
}
