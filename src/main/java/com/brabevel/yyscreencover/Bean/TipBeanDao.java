/*
 * Maps TipBean to the TIP_BEAN table for greenDAO. The Properties index of each field is also its
 * column position in createTable, its bind slot minus one in bindValues and its cursor offset in
 * readEntity. All four places must stay aligned. AbstractDao drives the calls: bindValues on
 * insert and update, readEntity and readKey when loading, and updateKeyAfterInsert to copy the new
 * row id back into the bean. DaoMaster calls createTable and dropTable on create and upgrade.
 */
package com.brabevel.yyscreencover.Bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TipBeanDao extends AbstractDao<TipBean, Long> {

    /**
     * The SQL in createTable and dropTable spells this name out itself, so a rename must touch all
     * three.
     */
    public static final String TABLENAME = "TIP_BEAN";

    /**
     * The Property arguments are ordinal, Java type, field name, primary-key flag and column name,
     * and the ordinal is the column position.
     */
    public static class Properties {
        /**
         * The only primary-key property, stored in the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared UNIQUE in createTable, so duplicate non-null tip IDs are rejected by SQLite.
         */
        public final static Property TipID = new Property(1, String.class, "tipID", false, "TIP_ID");
        public final static Property TipType = new Property(2, String.class, "tipType", false, "TIP_TYPE");
        public final static Property TipName = new Property(3, String.class, "tipName", false, "TIP_NAME");
        public final static Property FillType = new Property(4, int.class, "fillType", false, "FILL_TYPE");
        public final static Property Direcet = new Property(5, int.class, "direcet", false, "DIRECET");
        public final static Property TextSize = new Property(6, int.class, "textSize", false, "TEXT_SIZE");
        public final static Property TextSpeed = new Property(7, int.class, "textSpeed", false, "TEXT_SPEED");
        public final static Property TextRadio = new Property(8, int.class, "textRadio", false, "TEXT_RADIO");
        public final static Property TextSpace = new Property(9, int.class, "textSpace", false, "TEXT_SPACE");
        public final static Property TextColor = new Property(10, String.class, "textColor", false, "TEXT_COLOR");
        public final static Property BgColor = new Property(11, String.class, "bgColor", false, "BG_COLOR");
        public final static Property Time = new Property(12, String.class, "time", false, "TIME");
        public final static Property ShowTiTa = new Property(13, boolean.class, "showTiTa", false, "SHOW_TI_TA");
        public final static Property ShowSecond = new Property(14, boolean.class, "showSecond", false, "SHOW_SECOND");
        public final static Property ShowDate = new Property(15, boolean.class, "showDate", false, "SHOW_DATE");
        public final static Property ShowWeek = new Property(16, boolean.class, "showWeek", false, "SHOW_WEEK");
        public final static Property ShowSign = new Property(17, boolean.class, "showSign", false, "SHOW_SIGN");
    }

    /**
     * Builds a DAO with no session attached, while DaoSession uses the two-argument form.
     */
    public TipBeanDao(DaoConfig config) {
        super(config);
    }

    public TipBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * true adds IF NOT EXISTS, while DaoMaster's OpenHelper passes false because it creates the
     * table only in a new database.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here defines positions 0 to 17. AUTOINCREMENT keeps SQLite from reusing ids
        // of deleted rows, and every primitive field gets NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TIP_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TIP_ID\" TEXT UNIQUE ," +
                "\"TIP_TYPE\" TEXT," +
                "\"TIP_NAME\" TEXT," +
                "\"FILL_TYPE\" INTEGER NOT NULL ," +
                "\"DIRECET\" INTEGER NOT NULL ," +
                "\"TEXT_SIZE\" INTEGER NOT NULL ," +
                "\"TEXT_SPEED\" INTEGER NOT NULL ," +
                "\"TEXT_RADIO\" INTEGER NOT NULL ," +
                "\"TEXT_SPACE\" INTEGER NOT NULL ," +
                "\"TEXT_COLOR\" TEXT," +
                "\"BG_COLOR\" TEXT," +
                "\"TIME\" TEXT," +
                "\"SHOW_TI_TA\" INTEGER NOT NULL ," +
                "\"SHOW_SECOND\" INTEGER NOT NULL ," +
                "\"SHOW_DATE\" INTEGER NOT NULL ," +
                "\"SHOW_WEEK\" INTEGER NOT NULL ," +
                "\"SHOW_SIGN\" INTEGER NOT NULL );");
    }

    /**
     * true adds IF EXISTS so the drop does not fail on a missing table, which is how DevOpenHelper
     * calls it during upgrade.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TIP_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Statement slot n holds Property n-1. clearBindings comes first, because a skipped null field
     * must leave its slot NULL rather than keep the value bound for the previous entity on a
     * reused statement.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TipBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, and SQLite then assigns the next key to the INTEGER
        // PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tipID = entity.getTipID();
        if (tipID != null) {
            stmt.bindString(2, tipID);
        }

        String tipType = entity.getTipType();
        if (tipType != null) {
            stmt.bindString(3, tipType);
        }

        String tipName = entity.getTipName();
        if (tipName != null) {
            stmt.bindString(4, tipName);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(5, entity.getFillType());
        stmt.bindLong(6, entity.getDirecet());
        stmt.bindLong(7, entity.getTextSize());
        stmt.bindLong(8, entity.getTextSpeed());
        stmt.bindLong(9, entity.getTextRadio());
        stmt.bindLong(10, entity.getTextSpace());

        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(11, textColor);
        }

        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(12, bgColor);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(13, time);
        }
        // Flags become 1L or 0L, so showTiTa true binds 1 in slot 14.
        stmt.bindLong(14, entity.getShowTiTa() ? 1L : 0L);
        stmt.bindLong(15, entity.getShowSecond() ? 1L : 0L);
        stmt.bindLong(16, entity.getShowDate() ? 1L : 0L);
        stmt.bindLong(17, entity.getShowWeek() ? 1L : 0L);
        stmt.bindLong(18, entity.getShowSign() ? 1L : 0L);
    }

    /**
     * The same mapping for Android's SQLiteStatement, and any column change must be made
     * identically in both bindValues methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TipBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tipID = entity.getTipID();
        if (tipID != null) {
            stmt.bindString(2, tipID);
        }

        String tipType = entity.getTipType();
        if (tipType != null) {
            stmt.bindString(3, tipType);
        }

        String tipName = entity.getTipName();
        if (tipName != null) {
            stmt.bindString(4, tipName);
        }
        stmt.bindLong(5, entity.getFillType());
        stmt.bindLong(6, entity.getDirecet());
        stmt.bindLong(7, entity.getTextSize());
        stmt.bindLong(8, entity.getTextSpeed());
        stmt.bindLong(9, entity.getTextRadio());
        stmt.bindLong(10, entity.getTextSpace());

        String textColor = entity.getTextColor();
        if (textColor != null) {
            stmt.bindString(11, textColor);
        }

        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(12, bgColor);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(13, time);
        }
        stmt.bindLong(14, entity.getShowTiTa() ? 1L : 0L);
        stmt.bindLong(15, entity.getShowSecond() ? 1L : 0L);
        stmt.bindLong(16, entity.getShowDate() ? 1L : 0L);
        stmt.bindLong(17, entity.getShowWeek() ? 1L : 0L);
        stmt.bindLong(18, entity.getShowSign() ? 1L : 0L);
    }

    /**
     * The key sits at offset+0, and a NULL there yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * offset shifts every read, so offset 3 reads the id from column 3 and showSign from column
     * 20. Strings are null-checked, while int and flag columns are NOT NULL and read directly. A
     * flag is true for any non-zero short.
     */
    @Override
    public TipBean readEntity(Cursor cursor, int offset) {
        TipBean entity = new TipBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tipID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tipType
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tipName
                cursor.getInt(offset + 4), // fillType
                cursor.getInt(offset + 5), // direcet
                cursor.getInt(offset + 6), // textSize
                cursor.getInt(offset + 7), // textSpeed
                cursor.getInt(offset + 8), // textRadio
                cursor.getInt(offset + 9), // textSpace
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // textColor
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // bgColor
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // time
                cursor.getShort(offset + 13) != 0, // showTiTa
                cursor.getShort(offset + 14) != 0, // showSecond
                cursor.getShort(offset + 15) != 0, // showDate
                cursor.getShort(offset + 16) != 0, // showWeek
                cursor.getShort(offset + 17) != 0 // showSign
        );
        return entity;
    }

    /**
     * Refreshes an existing object in place, using the same column positions as the constructor
     * variant above.
     */
    @Override
    public void readEntity(Cursor cursor, TipBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTipID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTipType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTipName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFillType(cursor.getInt(offset + 4));
        entity.setDirecet(cursor.getInt(offset + 5));
        entity.setTextSize(cursor.getInt(offset + 6));
        entity.setTextSpeed(cursor.getInt(offset + 7));
        entity.setTextRadio(cursor.getInt(offset + 8));
        entity.setTextSpace(cursor.getInt(offset + 9));
        entity.setTextColor(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBgColor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setShowTiTa(cursor.getShort(offset + 13) != 0);
        entity.setShowSecond(cursor.getShort(offset + 14) != 0);
        entity.setShowDate(cursor.getShort(offset + 15) != 0);
        entity.setShowWeek(cursor.getShort(offset + 16) != 0);
        entity.setShowSign(cursor.getShort(offset + 17) != 0);
    }

    /**
     * Copies the row id SQLite assigned into the entity and returns it as the key, so the bean can
     * be updated or deleted afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(TipBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity yields a null key rather than throwing.
     */
    @Override
    public Long getKey(TipBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the id is set, either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(TipBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO run update on existing rows through bindValues.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
