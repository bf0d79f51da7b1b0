/*
 * Declares the abstract chat database, its two DAO accessors and the hand-written steps that
 * upgrade a stored database from schema version 1 to 4. Each SchemaMigration pairs a start and an
 * end version and runs one SQL statement. The three chain 1→2, 2→3 and 3→4, so a version 1 file
 * reaches the current schema only by running all three in that order.
 */
package com.garmetor.jaldalia.room;

import dao.ChatDraftMessageDao;
import dao.ChatImagePlaceholderDao;

import persistence.BaseDatabase;

import sqlite.SqlDatabase;

public abstract class AppDatabase extends BaseDatabase {

    public static final migration.SchemaMigration MIGRATION_1_2 = new migration.SchemaMigration(1, 2) {
        @Override
        public void migrate(SqlDatabase database) {
            // The column is NOT NULL, so the DEFAULT 0 is what fills it for draft rows that
            // already exist when the column is added.
            database.execSql("ALTER TABLE chat_draft_messages ADD COLUMN answerMessageId INTEGER DEFAULT 0 NOT NULL");
        }
    };

    public static final migration.SchemaMigration MIGRATION_2_3 = new migration.SchemaMigration(2, 3) {
        @Override
        public void migrate(SqlDatabase database) {
            database.execSql("CREATE TABLE IF NOT EXISTS `chat_image_placeholder` (`id` INTEGER NOT NULL DEFAULT 0,`urlId` TEXT,`width` INTEGER NOT NULL DEFAULT 0,`height` INTEGER NOT NULL DEFAULT 0,`color` INTEGER NOT NULL DEFAULT 0,PRIMARY KEY (`id`))");
        }
    };

    public static final migration.SchemaMigration MIGRATION_3_4 = new migration.SchemaMigration(3, 4) {
        @Override
        public void migrate(SqlDatabase database) {
            // No default is given, so existing drafts read null for this column.
            database.execSql("ALTER TABLE chat_draft_messages ADD COLUMN mainImagePath TEXT");
        }
    };

    public abstract ChatDraftMessageDao chatDraftMessageDao();
    public abstract ChatImagePlaceholderDao chatImagePlaceholderDao();
}
