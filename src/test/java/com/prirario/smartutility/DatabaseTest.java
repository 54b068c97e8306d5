/*
 * Robolectric tests for the database side: how UploadData picks the salesman number, which rows
 * its Select_ methods return before and after the matching Update_SyncStatus_ call, and what each
 * DBAdapter call returns. Device.reset empties the data folder and restores default settings
 * before each test, and Device.clean closes the database afterwards. Each test builds the database
 * through Device.database with its own rows, then opens it with DBAdapter.Open_Database before
 * calling the code under test. UploadData's methods are found by reflection from a table name, so
 * one loop covers many tables.
 */
package com.prirario.smartutility;

import static com.prirario.smartutility.Device.database;
import static com.prirario.smartutility.Device.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        Device.reset("");
    }

    @After
    public void clean() {
        Device.clean();
    }

    /** The first column of what UploadData's Select_ method for select returns. */
    private static List<String> column(String select) throws Exception {
        // Select_<name> is found by name and invoked statically. The cursor is read to its end and
        // closed, and only column 0 of each row is kept.
        Cursor cursor = (Cursor) UploadData.class.getMethod("Select_" + select).invoke(null);
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }

    private Boolean update(String table) throws Exception {
        // Invokes Update_SyncStatus_<table>(context, "1"). The Boolean it returns says whether any
        // row changed.
        return (Boolean) UploadData.class.getMethod("Update_SyncStatus_" + table, Context.class, String.class)
                .invoke(null, context, "1");
    }

    @Test
    public void salesmanIsTheOneWhoIsHisOwnSupervisorElseTheLowest() throws Exception {
        database();
        assertTrue(DBAdapter.Open_Database());
        // With an empty Sales table the salesman number is the empty string.
        assertEquals("", UploadData.Get_SalesmanNo());
        // Rows are inserted one at a time and checked after each. S09 alone gives S09; adding S03
        // gives the lower number, S03. Adding S05, whose SupNo is itself, gives S05 even though
        // S03 is lower.
        String[][] sales = {{"S09", "S01"}, {"S03", "S01"}, {"S05", "S05"}};
        String[] expected = {"S09", "S03", "S05"};
        for (int i = 0; i < sales.length; i++) {
            ContentValues values = new ContentValues();
            values.put("SalesNo", sales[i][0]);
            values.put("SupNo", sales[i][1]);
            assertTrue(DBAdapter.ExecuteNonQuery_Insert(context, "Sales", values));
            assertEquals(expected[i], UploadData.Get_SalesmanNo());
        }
    }

    @Test
    public void documentSelectsTakePendingHeadersAndTheirLinesUntilMarked() throws Exception {
        String[][] documents = {
                {"ServicesHeader", "DocNo", "DocStatus", "ServicesDetail", "ServicesDetailQuestion"},
                {"OrderHeader", "OrderNo", "OrderStatus", "OrderDetail"},
                {"PaymentHeader", "PaymentNo", "PaymentStatus", "PaymentDetail"},
                {"RefundHeader", "RefundNo", "RefundStatus", "RefundDetail"},
                {"ReqHeader", "ReqNo", "ReqStatus", "ReqDetail"},
        };
        // Each header is {number, status, SyncStatus}. Only 1 to 3 are pending: status A with
        // SyncStatus null, 0 or 2. Number 4 is already marked 1, and numbers 5 and 6 have status R
        // and N.
        String[][] headers = {{"1", "A", null}, {"2", "A", "0"}, {"3", "A", "2"}, {"4", "A", "1"}, {"5", "R", null}, {"6", "N", null}};
        List<String[]> rows = new ArrayList<>();
        for (String[] document : documents) {
            for (String[] header : headers) {
                // The header row gets the document's number and status columns. Each line table
                // gets a row with the same number, so the line selects can be checked against the
                // header numbers.
                rows.add(row(document[0], document[1], header[0], document[2], header[1], "SyncStatus", header[2]));
                for (int i = 3; i < document.length; i++) {
                    rows.add(row(document[i], document[1], header[0]));
                }
            }
        }
        database(rows.toArray(new String[0][]));
        assertTrue(DBAdapter.Open_Database());

        for (String[] document : documents) {
            assertSelects(document, Arrays.asList("1", "2", "3"));
            // The first update marks the pending documents and reports a change. The second finds
            // nothing left and reports false, after which every select is empty.
            assertTrue(document[0], update(document[0]));
            assertFalse(document[0], update(document[0]));
            assertSelects(document, Arrays.asList());
        }
    }

    /** The header's select and each of its lines' selects give the document numbers expected. */
    private static void assertSelects(String[] document, List<String> expected) throws Exception {
        for (int i = 0; i < document.length; i++) {
            // Indexes 1 and 2 hold column names rather than tables, so only the header and line
            // tables are queried.
            if (i != 1 && i != 2) {
                assertEquals(document[i], expected, column(document[i]));
            }
        }
    }

    @Test
    public void otherSelectsTakePendingRowsUntilMarked() throws Exception {
        String[] tables = {"Outstanding", "Project", "Projecttask", "Image", "Transac_Header"};
        List<String[]> rows = new ArrayList<>();
        for (String table : tables) {
            for (String sync : new String[]{null, "0", "2", "1"}) {
                // SyncStatus null, 0 and 2 count as pending and 1 as done, giving three rows per
                // table. For tables other than Image the second pair repeats SyncStatus with the
                // same value; Image rows also get ImageName a.jpg.
                rows.add(row(table, "SyncStatus", sync, table.equals("Image") ? "ImageName" : "SyncStatus", table.equals("Image") ? "a.jpg" : sync));
            }
        }
        // An Image row with an empty name and no SyncStatus is not among the three rows
        // Select_Image returns. After marking, it also does not make Exist_Image_Not_Synchronize
        // true.
        rows.add(row("Image", "ImageName", ""));
        rows.add(row("Sales", "SalesNo", "S01"));
        rows.add(row("Sales", "SalesNo", "S02"));
        database(rows.toArray(new String[0][]));
        assertTrue(DBAdapter.Open_Database());

        for (String table : tables) {
            assertEquals(table, 3, column(table).size());
            assertTrue(table, update(table));
            assertEquals(table, 0, column(table).size());
        }
        assertFalse(UploadData.Exist_Image_Not_Synchronize());
        // Select_Sales is not filtered by sync status: both rows come back even after all the
        // marking.
        assertEquals(Arrays.asList("S01", "S02"), column("Sales"));
    }

    @Test
    public void adapterCallsSayWhetherTheyChangedAnything() throws Exception {
        Field db = DBAdapter.class.getDeclaredField("db");
        db.setAccessible(true);
        db.set(null, null); // as in a new process, where no database was opened yet
        // With no database file, Open_Database fails, yet Close_Database still reports true.
        assertFalse(DBAdapter.Exists_Database_File());
        assertFalse(DBAdapter.Open_Database());
        assertTrue(DBAdapter.Close_Database());
        database();
        assertTrue(DBAdapter.Exists_Database_File());
        assertTrue(DBAdapter.Open_Database());
        assertTrue(DBAdapter.Database_Connected());

        ContentValues values = new ContentValues();
        values.put("SalesNo", "S01");
        assertTrue(DBAdapter.ExecuteNonQuery_Insert(context, "Sales", values));
        // Writes to an unknown table return false instead of throwing. Updates and deletes also
        // return false when no row matches, as the repeated calls show.
        assertFalse(DBAdapter.ExecuteNonQuery_Insert(context, "NoSuchTable", values));
        values.put("SalesName", "Somchai");
        assertTrue(DBAdapter.ExecuteNonQuery_Update(context, "Sales", "SalesName IS NULL", values));
        assertFalse(DBAdapter.ExecuteNonQuery_Update(context, "Sales", "SalesName IS NULL", values));
        assertFalse(DBAdapter.ExecuteNonQuery_Update(context, "NoSuchTable", null, values));
        assertTrue(DBAdapter.ExecuteNonQuery_Delete(context, "Sales", "SalesName IS NOT NULL"));
        assertFalse(DBAdapter.ExecuteNonQuery_Delete(context, "Sales", "SalesName IS NOT NULL"));
        assertFalse(DBAdapter.ExecuteNonQuery_Delete(context, "NoSuchTable", null));
        // ExecuteSQL returns true here although Sales is already empty, so it reports only whether
        // the statement ran.
        assertTrue(DBAdapter.ExecuteSQL(context, "DELETE FROM Sales"));
        assertFalse(DBAdapter.ExecuteSQL(context, "DELETE FROM NoSuchTable"));

        assertTrue(DBAdapter.Close_Database());
        assertFalse(DBAdapter.Database_Connected());
        // Exists_Database_File follows the file on disk, which can be removed once the database is
        // closed.
        new File(Device.DATABASE).delete();
        assertFalse(DBAdapter.Exists_Database_File());
    }
}
