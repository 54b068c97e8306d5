/*
 * Robolectric tests of SmartUtilityActivity and SettingActivity against a real HTTP server
 * process, which Device.server starts once per class to serve a temporary folder. The folder
 * mirrors the server paths: smartsales/company/<code> holds a version,
 * smartsales/android/<version>/SmartSalesAndroid.apk holds the package, and upload/ receives
 * posted databases. Before each test the device is reset with this server as RBS.URL and old
 * uploads are removed. Tests click cards, let background work finish through Device.settle, then
 * check the latest dialog, the started intents, RBS fields or files.
 */
package com.prirario.smartutility;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.prirario.smartutility.Device.answer;
import static com.prirario.smartutility.Device.database;
import static com.prirario.smartutility.Device.message;
import static com.prirario.smartutility.Device.row;
import static com.prirario.smartutility.Device.settle;
import static com.prirario.smartutility.Device.start;
import static com.prirario.smartutility.Device.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prirario.smartutility.databinding.ActivitySettingBinding;
import com.prirario.smartutility.databinding.ActivitySmartUtilityBinding;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class SmartUtilityActivityTest {
    /**
     * Used as an address where nothing is expected to answer, so checks against it fail.
     */
    private static final String NO_SERVER = "http://127.0.0.1:1";
    private static File folder;
    private static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        folder = Files.createTempDirectory("rbs").toFile();
        new File(folder, "smartsales/company").mkdirs();
        server = Device.server(folder);
    }

    @AfterClass
    public static void stopServer() {
        // Stops the server process before its folder is deleted.
        Device.stopServer();
        Device.delete(folder);
    }

    @Before
    public void reset() throws Exception {
        Device.reset(server);
        // Clearing uploads before each test lets the send test expect exactly one file.
        Device.delete(new File(folder, "upload"));
    }

    @After
    public void clean() {
        Device.clean();
    }

    private static String text(SmartUtilityActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * After the click and the settled background work, returns the next activity the screen
     * started, or null if it started none.
     */
    private static Intent click(SmartUtilityActivity activity, int card) {
        activity.findViewById(card).performClick();
        settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsVersionAndCompanyFromConfig() throws Exception {
        write(RBS.FILE_CONFIG, "COMPANY=ACME\n");
        SmartUtilityActivity activity = start();
        // The version label comes from the app itself, while the company comes from the config
        // written above.
        assertEquals("Version 2.00.12", text(activity, R.id.textViewAppVersion));
        assertEquals("ACME", text(activity, R.id.textViewCompany));
    }

    @Test
    public void startFindsTheFirstServerThatAnswers() throws Exception {
        // The first URL fails and the second answers, so the second becomes the current server.
        RBS.URL = NO_SERVER;
        RBS.URL2 = server;
        start();
        assertEquals(server, RBS.Current_URL_RBSSERVER);

        // When no server answers, the current server still ends up as the first URL.
        Device.reset(NO_SERVER);
        start();
        assertEquals(NO_SERVER, RBS.Current_URL_RBSSERVER);
    }

    @Test
    public void unInstallAsksToUninstallSmartSales() {
        SmartUtilityActivity activity = start();
        click(activity, R.id.cardviewUnInstall);
        answer(BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, intent.getAction());
        // The uninstall prompt targets the SmartSales package, not this app.
        assertEquals("package:com.prirario.smartsales", intent.getDataString());
    }

    @Test
    public void exitAsksAndNoKeepsTheApp() {
        SmartUtilityActivity activity = start();
        click(activity, R.id.cardviewExit);
        assertEquals("Smart Utility: Do you really want to exit?", message());
        answer(BUTTON_NEGATIVE);
        assertFalse(Device.dialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backMenuAndHomeAreSwallowed() {
        SmartUtilityActivity activity = start();
        // Each key is consumed (onKeyDown returns true) and only shows a toast with its name, so
        // the activity never finishes.
        int[] keys = {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU, KeyEvent.KEYCODE_HOME};
        String[] toasts = {"Back", "Menu", "Home"};
        for (int i = 0; i < keys.length; i++) {
            assertTrue(activity.onKeyDown(keys[i], new KeyEvent(KeyEvent.ACTION_DOWN, keys[i])));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bindingsBindTheirLayoutsAndNameAMissingView() throws Exception {
        SmartUtilityActivity activity = start();
        LayoutInflater inflater = activity.getLayoutInflater();
        // Every public field of each generated binding must be non-null after inflate, so every
        // view id the binding expects is present in its layout.
        Object[] bindings = {ActivitySmartUtilityBinding.inflate(inflater), ActivitySettingBinding.inflate(inflater)};
        for (Object binding : bindings) {
            for (Field field : binding.getClass().getFields()) {
                assertNotNull(field.getName(), field.get(binding));
            }
        }

        View root = inflater.inflate(R.layout.activity_setting, null);
        View buttonNext = root.findViewById(R.id.buttonNext);
        ((ViewGroup) buttonNext.getParent()).removeView(buttonNext);
        try {
            ActivitySettingBinding.bind(root);
            throw new AssertionError("bind passed without buttonNext");
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.prirario.smartutility:id/buttonNext", e.getMessage());
        }
    }

    @Test
    public void installDownloadsTheCompanysApkAndPromptsToInstall() throws Exception {
        byte[] apk = new byte[5000];
        // A fixed seed gives the same 5000 bytes on each run, which are compared with the
        // downloaded file.
        new Random(1).nextBytes(apk);
        new File(folder, "smartsales/android/9.9.9").mkdirs();
        // The file for company RBS, which Device.reset sets, names version 9.9.9, and that
        // version's folder holds the apk.
        Files.write(new File(folder, "smartsales/company/RBS").toPath(), "9.9.9\n".getBytes());
        Files.write(new File(folder, "smartsales/android/9.9.9/SmartSalesAndroid.apk").toPath(), apk);
        // An empty database passes the pending-document check that comes before the confirmation.
        database();
        SmartUtilityActivity activity = start();

        click(activity, R.id.cardviewInstallUpdate);
        assertEquals("Smart Utility: Do you really want to Install or Update ?", message());
        answer(BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, intent.getAction());
        // The installer gets a content URI for the file saved in the data folder, and that file
        // must match the served bytes exactly.
        assertEquals("content://com.prirario.smartutility.provider/root/sdcard/data/SmartSalesAndroid.apk", intent.getDataString());
        assertArrayEquals(apk, Files.readAllBytes(new File(RBS.PATH_RBS, RBS.FILE_APK).toPath()));
    }

    @Test
    public void installStopsOnAnUnknownCompanyOrAMissingApk() throws Exception {
        write(RBS.FILE_CONFIG, "COMPANY=NOPE\n");
        SmartUtilityActivity activity = start();
        click(activity, R.id.cardviewInstallUpdate);
        answer(BUTTON_POSITIVE);
        // The failure text from Company_on_RBS_Server is shown under the title Company, without
        // its "false::" prefix.
        assertEquals("Company: Company NOPE is not on the RBS Server.", message());

        // OLD is known to the server but has no apk for 1.0.0, so the download fails with 404 and
        // no apk file is left behind.
        Files.write(new File(folder, "smartsales/company/OLD").toPath(), "1.0.0\n".getBytes());
        write(RBS.FILE_CONFIG, "COMPANY=OLD\n");
        activity = start();
        click(activity, R.id.cardviewInstallUpdate);
        answer(BUTTON_POSITIVE);
        assertEquals("Warning:  Server returned HTTP 404 Not Found", message());
        assertFalse(new File(RBS.PATH_RBS, RBS.FILE_APK).exists());
    }

    @Test
    public void sendDbUploadsTheDatabaseNamedByTheSalesman() throws Exception {
        // No config exists yet, so the link files supply the company and the sync server on start.
        write("link/setcompanycode.txt", "RBS\n");
        write("link/pathUrl.txt", server + "\n");
        SmartUtilityActivity activity = start();
        click(activity, R.id.cardviewSendDB);
        answer(BUTTON_POSITIVE);
        // Without a database file the upload is reported as failed.
        assertEquals("DB: Upload database not success.", message());

        // S07 is its own supervisor, so the upload is named after S07 rather than S02. The
        // uploaded bytes must equal the local database file.
        database(row("Sales", "SalesNo", "S02", "SupNo", "S01"), row("Sales", "SalesNo", "S07", "SupNo", "S07"));
        activity = start();
        click(activity, R.id.cardviewSendDB);
        answer(BUTTON_POSITIVE);
        assertEquals("DB: Upload database success.", message());
        File[] uploads = new File(folder, "upload").listFiles();
        assertEquals(1, uploads.length);
        assertTrue(uploads[0].getName(), uploads[0].getName().startsWith("S07_"));
        assertArrayEquals(Files.readAllBytes(new File(Device.DATABASE).toPath()), Files.readAllBytes(uploads[0].toPath()));
    }

    @Test
    public void settingShowsSavesAndGoesBack() throws Exception {
        SmartUtilityActivity activity = start();
        Intent intent = click(activity, R.id.cardviewSetting);
        // Opening the settings finishes the main screen.
        assertTrue(activity.isFinishing());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        EditText company = setting.findViewById(R.id.editTextCompany);
        EditText server1 = setting.findViewById(R.id.editTextServer1);
        assertEquals("RBS", company.getText().toString());
        assertEquals(server, server1.getText().toString());
        assertEquals(View.GONE, setting.findViewById(R.id.tableRowServer1).getVisibility());
        setting.findViewById(R.id.buttonAdmin).performClick();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tableRowServer4).getVisibility());

        // A dead first server and the live one as second: after Next, the new main screen shows
        // ACME, picks server 2, and the config file holds COMPANY=ACME.
        company.setText("ACME");
        server1.setText(NO_SERVER);
        ((EditText) setting.findViewById(R.id.editTextServer2)).setText(server);
        setting.findViewById(R.id.buttonNext).performClick();
        intent = shadowOf(setting).getNextStartedActivity();
        activity = Robolectric.buildActivity(SmartUtilityActivity.class, intent).setup().get();
        settle();
        assertEquals("ACME", text(activity, R.id.textViewCompany));
        assertEquals(server, RBS.Current_URL_RBSSERVER);
        assertTrue(new String(Files.readAllBytes(new File(RBS.PATH_RBS, RBS.FILE_CONFIG).toPath())).contains("COMPANY=ACME"));

        // A fresh settings screen left with Back keeps RBS.COMPANY unchanged and still finishes.
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((EditText) setting.findViewById(R.id.editTextCompany)).setText("OTHER");
        setting.findViewById(R.id.buttonBack).performClick();
        assertEquals(SmartUtilityActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ACME", RBS.COMPANY);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void installFirstChecksForPendingDocuments() throws Exception {
        // Each case is the expected message, then a table and column/value pairs for one row. The
        // first six are unsynchronised documents; the last three have SyncStatus 1 but status N,
        // which counts as incomplete.
        String[][] pending = {
                {"Invoice document are not synchronize. Please upload.", "OrderHeader", "OrderStatus", "A"},
                {"Payment document are not synchronize. Please upload.", "PaymentHeader", "SyncStatus", "0"},
                {"Return document are not synchronize. Please upload.", "RefundHeader", "SyncStatus", "2"},
                {"Transfer Money document are not synchronize. Please upload.", "TransMoneyHeader", "SyncStatus", "0"},
                {"Image document are not synchronize. Please upload.", "Image", "ImageName", "a.jpg"},
                {"Receive product document are not synchronize. Please upload.", "Transac_Header", "DocNo", "T1"},
                {" Invoice document are not complete. Please recheck.", "OrderHeader", "OrderStatus", "N", "SyncStatus", "1"},
                {" Payment document are not complete. Please recheck.", "PaymentHeader", "PaymentStatus", "N", "SyncStatus", "1"},
                {" Return document are not complete. Please recheck.", "RefundHeader", "RefundStatus", "N", "SyncStatus", "1"},
        };
        for (String[] document : pending) {
            // A fresh reset and database for each case, so only one pending row exists at a time.
            Device.reset(server);
            database(Arrays.copyOfRange(document, 1, document.length));
            click(start(), R.id.cardviewInstallUpdate);
            assertEquals("Information: " + document[0], message());
        }

        Device.reset(server);
        // Status A with SyncStatus 1 is neither pending nor incomplete, so the install
        // confirmation appears.
        database(row("OrderHeader", "OrderStatus", "A", "SyncStatus", "1"));
        click(start(), R.id.cardviewInstallUpdate);
        assertEquals("Smart Utility: Do you really want to Install or Update ?", message());
    }

    /**
     * The password goes into the EditText that is the first child of the dialog's custom area,
     * then OK is pressed.
     */
    private static void deleteDb(SmartUtilityActivity activity, String password) {
        click(activity, R.id.cardviewDeleteDB);
        FrameLayout custom = Device.dialog().findViewById(androidx.appcompat.R.id.custom);
        ((EditText) custom.getChildAt(0)).setText(password);
        answer(BUTTON_POSITIVE);
    }

    @Test
    public void deleteDbNeedsTheDaysPassword() throws Exception {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1 in the sum of year, month and day.
        int sum = today.get(Calendar.YEAR) + today.get(Calendar.MONTH) + 1 + today.get(Calendar.DATE);
        database();
        SmartUtilityActivity activity = start();
        // An empty entry and a wrong five-digit entry are both refused, and the database file
        // stays.
        for (String wrong : new String[]{"", "00000"}) {
            deleteDb(activity, wrong);
            assertEquals("Warning: Invalid password.", message());
            assertTrue(new File(Device.DATABASE).exists());
        }
        // The password is characters 2 to 6 of sum*5435: a sum of 2050 gives 11141750 and the
        // password 14175.
        deleteDb(activity, Integer.toString(sum * 5435).substring(2, 7));
        assertEquals("Info: Delete database success.", message());
        assertFalse(new File(Device.DATABASE).exists());
    }
}
