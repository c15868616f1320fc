/*
 * Tests for tip records stored through TipBeanSqlUtil and TipBeanDao, and for the bottom menu
 * dialog in EditDialogUtil. TipBeanSqlUtil keeps a single shared instance on the app database
 * "TipBean_db". Some tests open their own DaoMaster sessions, on that database or on a separate
 * one, to read rows straight from the table. Records are compared as Gson JSON with nulls
 * serialized, so every field, null or set, must survive a round trip through the table.
 */
package com.brabevel.yyscreencover;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.database.sqlite.SQLiteConstraintException;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevel.yyscreencover.Activity.MainActivity;
import com.brabevel.yyscreencover.Bean.DaoMaster;
import com.brabevel.yyscreencover.Bean.TipBean;
import com.brabevel.yyscreencover.Bean.TipBeanDao;
import com.brabevel.yyscreencover.Bean.TipBeanSqlUtil;
import com.brabevel.yyscreencover.Util.EditDialogUtil;
import com.brabevel.yyscreencover.Util.EditDialogUtil.MenuBean;
import com.google.gson.GsonBuilder;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TipRecordsTest extends AppTestBase {

    /**
     * The two variants differ in every column: text columns set against null, numbers reversed and
     * booleans flipped, so one wrong column mapping makes a comparison fail.
     */
    private static TipBean bean(Long id, String tipID, boolean full) {
        return full ? new TipBean(id, tipID, "LED", "name", 1, 2, 3, 4, 5, 6, "#11223344", "#55667788",
                "2020-01-01 12:00:00", true, false, true, false, true)
                : new TipBean(id, tipID, null, null, 6, 5, 4, 3, 2, 1, null, null, null, false, true, false, true, false);
    }

    private static String json(TipBean b) {
        // serializeNulls keeps null fields in the output, so a null read back as a value, or the
        // reverse, changes the JSON.
        return new GsonBuilder().serializeNulls().create().toJson(b);
    }

    private static List<String> tipIDs(List<TipBean> list) {
        List<String> ids = new ArrayList<>();
        for (TipBean b : list) ids.add(b.getTipID());
        return ids;
    }

    @Test
    public void recordsAreAddedFoundListedInIdOrderAndDeleted() {
        app.init();
        TipBeanSqlUtil db = TipBeanSqlUtil.getInstance();
        db.add(bean(3L, "c", true));
        db.add(bean(1L, "a", true));
        db.add(bean(2L, "b", false));
        db.add(bean(2L, "b2", true)); // same key: replaces the row
        // searchAll returns rows by ascending id even though they were added as 3, 1, 2.
        assertEquals(Arrays.asList("a", "b2", "c"), tipIDs(db.searchAll()));
        assertEquals(Long.valueOf(3), db.searchByID("c").getId());
        // The row with id 2 now holds "b2", so "b" is no longer found.
        assertNull(db.searchByID("b"));
        // Passing a null tipID to search gives null; passing it to delete leaves every row in
        // place.
        assertNull(db.searchByID(null));
        db.delByID("a");
        db.delByID(null);
        assertEquals(Arrays.asList("b2", "c"), tipIDs(db.searchAll()));
        db.delAll();
        assertTrue(db.searchAll().isEmpty());
    }

    @Test
    public void daoReadsBackNullAndSetColumns() {
        app.init();
        // A session of its own, so what it reads comes from the table, not from the util's cache.
        TipBeanDao dao = DaoMaster.newDevSession(app, "TipBean_db").getTipBeanDao();
        for (boolean full : new boolean[]{true, false}) {
            // The id starts null and add fills it in on the bean, which is why b.getId() can be
            // read back afterwards.
            TipBean b = bean(null, "t" + full, full);
            TipBeanSqlUtil.getInstance().add(b);
            assertEquals(json(b), json(dao.load(b.getId())));
            TipBean again = new TipBean();
            again.setId(b.getId());
            // refresh loads every column into a bean that holds only the id.
            dao.refresh(again);
            assertEquals(json(b), json(again));
        }
    }

    @Test
    public void tipIdIsUnique() {
        // A separate database keeps rows from the other tests out of the uniqueness check.
        TipBeanDao dao = DaoMaster.newDevSession(app, "unique_db").getTipBeanDao();
        dao.insert(bean(null, "same", true));
        assertThrows(SQLiteConstraintException.class, () -> dao.insert(bean(null, "same", false)));
        // The rejected insert leaves only the first row.
        assertEquals(1, dao.count());
    }

    @Test
    public void devUpgradeDropsTheTableAndMakesItAnew() {
        app.init();
        TipBeanSqlUtil.getInstance().add(bean(null, "old", true));
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, "TipBean_db");
        // The dev helper's upgrade empties the table, and the add that follows works, so the table
        // is created again.
        helper.onUpgrade(helper.getWritableDb(), 25, 26);
        assertTrue(TipBeanSqlUtil.getInstance().searchAll().isEmpty());
        TipBeanSqlUtil.getInstance().add(bean(null, "old", false));
        assertEquals(1, TipBeanSqlUtil.getInstance().searchAll().size());
    }

    @Test
    public void bottomMenuListsItemsAndReportsTheChosenOne() {
        MainActivity main = start(MainActivity.class);
        List<MenuBean> menu = Arrays.asList(new MenuBean(0, "Copy", null), new MenuBean(0, "Share", "to friends"),
                new MenuBean(0, "Delete", ""));
        int[] chosen = {-1};
        for (int round = 0; round < 2; round++) {
            // The listener records the chosen position in the array so the lambda can write to it.
            EditDialogUtil.getInstance().buttomMenuDialog(main, 4, menu, p -> chosen[0] = p, false, false);
            Dialog d = latestDialog();
            assertTrue(d.isShowing());
            ListView list = d.findViewById(R.id.id_listview);
            ListAdapter adapter = list.getAdapter();
            assertEquals(3, adapter.getCount());
            for (int i = 0; i < 3; i++) {
                TextView name = adapter.getView(i, null, list).findViewById(R.id.id_name);
                assertEquals(menu.get(i).getName(), name.getText().toString());
            }
            // Round 0 picks row 1 and round 1 presses cancel; both must close the dialog.
            click(round == 0 ? adapter.getView(1, null, list) : d.findViewById(R.id.id_cancel));
            assertFalse(d.isShowing());
            assertEquals(1, chosen[0]); // the cancel round reports nothing
        }
        EditDialogUtil.getInstance().buttomMenuDialog(main, 4, null, p -> chosen[0] = p, false, false);
        // A null menu list gives an empty list rather than an error.
        assertEquals(0, ((ListView) latestDialog().findViewById(R.id.id_listview)).getAdapter().getCount());
    }
}
