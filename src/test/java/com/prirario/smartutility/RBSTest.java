/*
 * Tests how RBS writes its settings file and how it formats dates and numbers, under Robolectric
 * with a fresh data folder for each test. The config file is read back through
 * java.util.Properties to check the keys written by Change_PropertyFile, Load_PropertyFile and the
 * Update_PropertyFile_ methods. The first test shows that the link text files are read only while
 * no config file exists.
 */
package com.prirario.smartutility;

import static com.prirario.smartutility.Device.write;
import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class RBSTest {
    private static final File CONFIG = new File(RBS.PATH_RBS, RBS.FILE_CONFIG);

    @Before
    public void reset() {
        Device.reset("");
    }

    @After
    public void clean() {
        Device.clean();
    }

    private static Properties config() throws Exception {
        Properties properties = new Properties();
        try (FileInputStream input = new FileInputStream(CONFIG)) {
            properties.load(input);
        }
        return properties;
    }

    @Test
    public void firstRunReadsTheLinkFilesIntoTheConfig() throws Exception {
        String[][] links = {{"setcompanycode", "ACME"}, {"pathUrl", "http://127.0.0.1:9"}, {"setlanguage", "TH"},
                {"setprint", "Bluetooth"}, {"setprintname", "1"}, {"setprintaddress", "P1"}, {"setprintaddressvalue", "00:11"}};
        for (String[] link : links) {
            // Each link file holds its value padded with spaces, then a second line; only the
            // first line is used, trimmed.
            write("link/" + link[0] + ".txt", " " + link[1] + " \nignored\n");
        }
        RBS.Change_PropertyFile();
        RBS.Load_PropertyFile();
        Properties config = config();
        // BRANCH takes the company code and REGISTER_STATUS becomes active. A setprintname of 1
        // maps to Zebra, setprintaddress fills PrinterName and setprintaddressvalue fills
        // PrinterAddress.
        String[][] expected = {{"COMPANY", "ACME"}, {"BRANCH", "ACME"}, {"URL_SYNCHRONIZE", "http://127.0.0.1:9"},
                {"REGISTER_STATUS", "active"}, {"Language", "TH"}, {"Printer", "Bluetooth"}, {"PrinterModel", "Zebra"},
                {"PrinterName", "P1"}, {"PrinterAddress", "00:11"}};
        for (String[] key : expected) {
            assertEquals(key[0], key[1], config.getProperty(key[0]));
        }

        // Once a config exists, a changed link file is ignored and COMPANY stays ACME.
        write("link/setcompanycode.txt", "OTHER");
        RBS.Change_PropertyFile();
        assertEquals("ACME", RBS.COMPANY);

        // Deleting the config before each run makes the link files count again. 0 gives Woosim, 2
        // gives Sewoo, and another value such as 7 also gives Woosim.
        String[][] models = {{"0", "Woosim"}, {"2", "Sewoo"}, {"7", "Woosim"}};
        for (String[] model : models) {
            CONFIG.delete();
            write("link/setprintname.txt", model[0]);
            RBS.Change_PropertyFile();
            assertEquals(model[1], RBS.PrinterModel);
        }
    }

    @Test
    public void updateMethodsWriteTheirKeys() throws Exception {
        // REGISTER_STATUS is set only in RBS, so one of the four update calls below must write it
        // together with its own key.
        RBS.Load_PropertyFile();
        RBS.URL_SYNCHRONIZE = "http://127.0.0.1:9";
        RBS.REGISTER_STATUS = "active";
        RBS.EXPIRED = "true";
        RBS.Language = "TH";
        RBS.Printer = "Bluetooth";
        RBS.PrinterModel = "Sewoo";
        RBS.PrinterName = "P1";
        RBS.PrinterAddress = "00:11";
        RBS.Update_PropertyFile_URL_SYNCHRONIZE();
        RBS.Update_PropertyFile_EXPIRED();
        RBS.Update_PropertyFile_Language();
        RBS.Update_PropertyFile_Printer();
        Properties config = config();
        String[][] expected = {{"URL_SYNCHRONIZE", "http://127.0.0.1:9"}, {"REGISTER_STATUS", "active"}, {"EXPIRED", "true"},
                {"Language", "TH"}, {"Printer", "Bluetooth"}, {"PrinterModel", "Sewoo"}, {"PrinterName", "P1"},
                {"PrinterAddress", "00:11"}};
        for (String[] key : expected) {
            assertEquals(key[0], key[1], config.getProperty(key[0]));
        }
    }

    @Test
    public void datesAndNumbersAreFormatted() {
        assertEquals("23-01-2026", RBS.DDMMYYYY("2026/01/23", "-"));
        assertEquals("23/01/2026", RBS.DDMMYYYY("2026-01-23", "/"));
        // A date without three parts does not throw; its parts come back joined with no separator.
        assertEquals("20261", RBS.DDMMYYYY("2026/1", "/"));

        // Ties are not always rounded up: 0.125 gives 0.12, while 0.135 gives 0.14.
        assertEquals(0.12, RBS.NumberFormat(0.125, 2), 0);
        assertEquals(0.14, RBS.NumberFormat(0.135, 2), 0);
        assertEquals(1.2346, RBS.NumberFormat(1.23456, 4), 0);
        // Two places keep a trailing zero, as in 1.50. Zero places give a whole number, and a
        // request for 3 places still prints two here.
        assertEquals("1.50", RBS.NumberTextFormat(1.5, 2));
        assertEquals("2", RBS.NumberTextFormat(2.4, 0));
        assertEquals("1.2346", RBS.NumberTextFormat(1.23456, 4));
        assertEquals("1.50", RBS.NumberTextFormat(1.5, 3));

        Locale locale = Locale.getDefault();
        // Under a German default locale, whose decimal separator is a comma, NumberFormat must
        // still return 1.5. The finally restores the locale so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(1.5, RBS.NumberFormat(1.5, 2), 0);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
