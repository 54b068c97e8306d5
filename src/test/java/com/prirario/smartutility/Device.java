package com.prirario.smartutility;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The device that the tests run the app on: its /sdcard/data folder, the app's settings as a
 * new process has them, SmartSales's database made from stubs/smartsales.sql, the stand-in RBS
 * server, and the app's background tasks run to their end.
 */
class Device {
    static final String DATABASE = RBS.PATH_RBS_DB + "/" + RBS.FILE_DATABASE_NAME;

    private static final PausedExecutorService tasks = new PausedExecutorService();
    private static Process server;

    /** An empty /sdcard/data, the settings of a new process, and RBS.URL as given. */
    static void reset(String url) {
        clean();
        RBS.COMPANY = "RBS";
        RBS.BRANCH = "RBS";
        RBS.URL = url;
        RBS.URL2 = "";
        RBS.URL3 = "";
        RBS.URL4 = "";
        RBS.URL_SYNCHRONIZE = "";
        RBS.Current_URL_RBSSERVER = "";
        RBS.Current_Android_Version = "";
        tasks();
    }

    /** The app's background tasks wait for settle(). */
    static void tasks() {
        ShadowPausedAsyncTask.overrideExecutor(tasks);
    }

    /** Closes SmartSales's database and removes what the test left in /sdcard/data. */
    static void clean() {
        if (Boolean.TRUE.equals(DBAdapter.Database_Connected())) {
            DBAdapter.Close_Database();
        }
        delete(new File(RBS.PATH_RBS));
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    static void write(String path, String text) throws Exception {
        File file = new File(RBS.PATH_RBS, path);
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(text);
        }
    }

    /** SmartSales's database made from the stand-in script, then the rows given. */
    static void database(String[]... rows) throws Exception {
        new File(RBS.PATH_RBS_DB).mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DATABASE, null);
        String script = new String(Files.readAllBytes(Paths.get("stubs/smartsales.sql")));
        for (String sql : script.replaceAll("--.*", "").split(";")) {
            if (!sql.trim().isEmpty()) {
                db.execSQL(sql);
            }
        }
        for (String[] row : rows) {
            ContentValues values = new ContentValues();
            for (int i = 1; i < row.length; i += 2) {
                values.put(row[i], row[i + 1]);
            }
            db.insertOrThrow(row[0], null, values);
        }
        db.close();
    }

    /** A row for database(): the table, then column names and values. */
    static String[] row(String... tableColumnsAndValues) {
        return tableColumnsAndValues;
    }

    /** Starts the stand-in RBS server on a free port, serving folder; returns its address. */
    static String server(File folder) throws Exception {
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/RBSServer.java", folder.getPath(), "0")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        return line.split(" ")[2];
    }

    static void stopServer() {
        server.destroy();
    }

    static SmartUtilityActivity start() {
        SmartUtilityActivity activity = Robolectric.buildActivity(SmartUtilityActivity.class).setup().get();
        settle();
        return activity;
    }

    /** Runs the app's background tasks, and what they post to the main thread, to their end. */
    static void settle() {
        do {
            shadowOf(getMainLooper()).idle();
        } while (tasks.runAll() > 0);
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String message() {
        AlertDialog dialog = dialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        return title.getText() + ": " + message.getText();
    }

    static void answer(int button) {
        dialog().getButton(button).performClick();
        settle();
    }
}
