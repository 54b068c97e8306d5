/*
 * Holds the app's global settings as mutable static fields and keeps them in step with a Java
 * Properties file, app.rbs, under /sdcard/data, alongside date, number and dialog helpers. At
 * start-up Change_PropertyFile has to run before Load_PropertyFile to have any effect: it fills
 * the statics from one-line link files only while the config file is absent. Load_PropertyFile
 * then creates the folders and either writes those statics into a new config file or refreshes the
 * URL keys of an existing one, and finally reads every key back into the statics. After that, each
 * Update_PropertyFile_* method rewrites a subset of keys from the current statics and leaves the
 * others as stored. Every file method catches all exceptions and only logs them, so callers get no
 * failure signal.
 */
package com.prirario.smartutility;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Properties;

public class RBS
{
    // AppVersion //
    public static String AppVersion = "2.00.12";
    public static String AppModified = "2026-01-23";
    // AppName //
    public static final String APP_NAME = "SmartSales";
    /**
     * All four flags resolve to false through this chain, so changing BB_ENABLE_GPS alone changes
     * the other three as well.
     */
    public static final Boolean BB_ENABLE_GPS = false;
    public static final Boolean BB_ENABLE_SYNC = BB_ENABLE_GPS;
    public static final Boolean BB_ENABLE_REGISTER = BB_ENABLE_SYNC;
    public static final Boolean BB_FIXED_TEST_SYNC = BB_ENABLE_REGISTER;
    public static final Integer FIXED_IMAGE_C = 4;
    public static final Integer FIXED_IMAGE_T = 8;
    // Fixed Settings //
    public final static String PATH_RBS = "/sdcard/data";
    /**
     * The database folder is derived from PATH_RBS, so moving the base path moves it too;
     * Load_PropertyFile creates both folders when they are missing.
     */
    public final static String PATH_RBS_DB = PATH_RBS + "/db";
    /**
     * The property methods always join this name to PATH_RBS with File.separator. Whether the file
     * exists decides if Change_PropertyFile reads the link files and if Load_PropertyFile creates
     * the file or refreshes it.
     */
    public final static String FILE_CONFIG = "app.rbs";
    public final static String FILE_APK = "SmartSalesAndroid.apk";
    public final static String FILE_DATABASE_NAME = "smartvandb_main_android.db";
    //Variable Settings//
    public static String COMPANY = "RBS";            // COMPANY
    public static String BRANCH = "RBS";             // BRANCH
    /**
     * When the config file already exists, Load_PropertyFile writes this in-memory value over the
     * stored URL key. The value held in memory at that call is therefore the one that survives.
     */
    public static String URL = "http://sync-server.example:8888";
    public static String URL2 = "";
    public static String URL3 = "";
    public static String URL4 = "";
    /**
     * Filled from pathUrl.txt by Change_PropertyFile and saved, together with REGISTER_STATUS, by
     * Update_PropertyFile_URL_SYNCHRONIZE.
     */
    public static String URL_SYNCHRONIZE = "";
    /**
     * Becomes "active" as soon as Change_PropertyFile has read pathUrl.txt without error.
     */
    public static String REGISTER_STATUS = "";
    public static String Printer = "None";
    /**
     * Change_PropertyFile maps the digit in setprintname.txt to one of three model names and
     * stores the name here; any digit other than 1 or 2 gets the same name as "0".
     */
    public static String PrinterModel = "None";
    public static String PrinterName = "None";
    public static String PrinterAddress = "None";

    /**
     * Kept as the text "false" rather than a boolean, because it round-trips through the
     * Properties file as a string.
     */
    public static String EXPIRED = "false";

    /**
     * Persisted under the key URL_CURRENT, not under its own name.
     */
    public static String Current_URL_RBSSERVER = "";
    public static String Current_Android_Version = "";

    public static String Latitude = "";
    public static String Longitude = "";
    public static String SatelliteTime = "";

    public static String Use_Payment_CA_Complete = "";
    public static String Use_Signature = "";
    public static String Use_CaseInsurance_Refund = "";
    public static String Use_BillDiscount = "";
    public static String Use_Language = "";
    public static String Use_Promotion_By_Attribute = "";
    public static String Use_MultipleVatRate = "";
    public static String Use_CountStock_PWD = "";
    public static String Use_Salesman_Schedule = "";
    public static String Use_Online_Tracking = "";
    public static String Use_Print_Amphur_Province = "";
    public static String Update_Android_Version = "";
    public static String Use_Printer_INCH = "4";
    public static String Use_Print_Invoice_Format = "";
    public static String Use_SKUSuggest = "";
    public static String Use_Audit = "";
    public static String Use_CallCard = "";
    public static String Use_Return_DetailByInvoice = "";
    public static String NoUse_Manual_Discount = "";
    public static String PrintIV_2Copies = "";

    /**
     * Default language code, replaced from setlanguage.txt or from the stored Language key.
     */
    public static String Language = "EN";

    //================================ Current Date time ================================

    public static String CurrentDate() // Date //
    {
        String strReturn = "";

        Calendar cal = Calendar.getInstance();
        // Uses the device's default time zone and locale. A new SimpleDateFormat is built on each
        // call, so no formatter instance is shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        strReturn = sdf.format(cal.getTime());

        return strReturn;
    }

    public static String CurrentTime() // Time //
    {
        String strReturn = "";

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        strReturn = sdf.format(cal.getTime());

        return strReturn;
    }

    public static String LastModified() // Last Modified Datetime //
    {
        String strReturn = "";

        Calendar cal = Calendar.getInstance();
        // Puts the year first and uses a 24-hour clock, so the text order of two results matches
        // their time order.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        strReturn = sdf.format(cal.getTime());

        return strReturn;
    }

    public static String TimeStamp() // Last Modified Datetime //
    {
        String strReturn = "";

        Calendar cal = Calendar.getInstance();
        // Contains only digits and one underscore, with no slashes, colons or spaces, so the
        // result can sit inside a file name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        strReturn = sdf.format(cal.getTime());

        return strReturn;
    }

    public static String DDMMYYYY(String strYYYYMMDD, String strSeparator)
    {
        String strReturn = "";

        try
        {
            // Both separators are removed first, so "YYYY/MM/DD", "YYYY-MM-DD" and "YYYYMMDD" all
            // end up with the same eight leading digits in the same positions.
            strYYYYMMDD = strYYYYMMDD.replace("/", "");
            strYYYYMMDD = strYYYYMMDD.replace("-", "");

            // Only the first eight characters are used, so anything after the day, such as a time
            // part, is dropped. With separator "." the input "YYYY-MM-DD" becomes "DD.MM.YYYY".
            String YYYY = strYYYYMMDD.substring(0, 4);
            String MM = strYYYYMMDD.substring(4, 6);
            String DD = strYYYYMMDD.substring(6, 8);

            strReturn = DD + strSeparator + MM + strSeparator + YYYY;
        }
        catch (Exception e)
        {
            // If the text is shorter than eight characters after stripping, substring throws and
            // the stripped text, not the original, is returned. A null input comes back as null.
            strReturn = strYYYYMMDD;
        }

        return strReturn;

    }

    public static String DisplayDate()
    {
        String strReturn = "";

        Calendar calc = Calendar.getInstance();
        // Returns only the long Thai name of the current month, with no day or year.
        strReturn = calc.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale("th"));

        return strReturn;
    }

    //================================ Message Dialog ================================

    // Message Dialog Alert : OK  //
    public static void MessageBox(Context context, String title, String msg)
    {
        // Because of setCancelable(false), the back key and taps outside the dialog don't close
        // it; only OK dismisses it, and its handler just logs. The Builder needs a context that
        // can host a dialog, such as an Activity, and show() must run on the main thread.
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setIcon(android.R.drawable.ic_dialog_info).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        Log.i("BB", "Yes");
                    }
                }).show();
    }

    //================================ Number Format ================================

    public static Double NumberFormat(Double numDigit, Integer intDigit)
    {
        Double dbReturn = 0D;
        // CDigit receives one digit more than the precision kept here; the DecimalFormat below
        // then rounds to the final places. A null intDigit throws a NullPointerException here,
        // when it is unboxed.
        numDigit = CDigit(numDigit, intDigit + 1);

        DecimalFormat getNumberFormat;

        // Only 4 gets four decimals. 2 and every other value, including 0, get two, so
        // NumberFormat(x, 0) still keeps two decimal places.
        if (intDigit == 4)
        {
            getNumberFormat = new DecimalFormat("###0.0000");
        }
        else if (intDigit == 2)
        {
            getNumberFormat = new DecimalFormat("###0.00");
        }
        else
        {
            getNumberFormat = new DecimalFormat("###0.00");
        }

        // Double.valueOf reads only a '.' decimal point, whatever the device's locale.
        getNumberFormat.setDecimalFormatSymbols(DecimalFormatSymbols.getInstance(Locale.US));
        // DecimalFormat rounds half-even by default: 1.23456 with intDigit 4 formats as "1.2346"
        // and comes back as 1.2346. Going back through Double drops trailing zeros, so 2.5 with 2
        // digits returns 2.5, not 2.50.
        dbReturn = Double.valueOf(getNumberFormat.format(numDigit).toString());

        return dbReturn;
    }

    /**
     * Rounds the same way as NumberFormat but returns the formatted text, and it also handles
     * intDigit 0 with no decimals. Any value other than 0, 2 or 4 gives two decimals.
     */
    public static String NumberTextFormat(Double numDigit, Integer intDigit)
    {
        String strReturn = "";
        numDigit = CDigit(numDigit, intDigit + 1);

        DecimalFormat getNumberFormat;

        if (intDigit == 4)
        {
            getNumberFormat = new DecimalFormat("###0.0000");
        }
        else if (intDigit == 2)
        {
            getNumberFormat = new DecimalFormat("###0.00");
        }
        else if (intDigit == 0)
        {
            // With no decimals, half-even rounding applies to the whole number: 2.5 gives "2" and
            // 3.5 gives "4".
            getNumberFormat = new DecimalFormat("###0");
        }
        else
        {
            getNumberFormat = new DecimalFormat("###0.00");
        }

        // Unlike NumberFormat, this method sets no fixed locale symbols, so the decimal separator
        // follows the device's default locale. The patterns have no grouping, so 12345.6 with 2
        // digits gives "12345.60" in a locale that uses '.'.
        strReturn = getNumberFormat.format(numDigit).toString();

        return strReturn;
    }

    /**
     * Works on the decimal text of value. On any exception it logs and returns value unchanged, so
     * NumberFormat and NumberTextFormat never see an error from it.
     */
    private static Double CDigit(Double value, Integer digit)
    {
        try
        {
            String strOrgNum = value.toString();

            String[] strArrayNum;
            strArrayNum = strOrgNum.split(".");

            if (strArrayNum.length > 1)
            {
                if (strArrayNum[1].length() >= digit)
                {
                    // ปัดเศษ
                    String RemainNum = strArrayNum[1].substring(0, digit);

                    if (RemainNum.endsWith("5"))
                    {
                        String ConvertNum;
                        ConvertNum = "";
                        String digitPlus5 = "";
                        String old_strArrayNum = RemainNum;
                        Integer countstring = 0;
                        for (int i = 0; i < old_strArrayNum.length(); i++)
                        {
                            countstring++;
                            if (countstring >= digit)
                            {
                                digitPlus5 = Integer.valueOf(Integer.parseInt(old_strArrayNum.substring(i, 1)) + 1).toString();
                            }
                            ConvertNum = ConvertNum + digitPlus5;
                        }

                        RemainNum = strArrayNum[0] + "." + ConvertNum;
                        value = Double.parseDouble(RemainNum);

                    }
                    else
                    {
                        RemainNum = strArrayNum[0] + "." + RemainNum;
                        value = Double.parseDouble(RemainNum);
                    }
                }

            }
            return value;
        }
        catch (Exception e)
        {
            Log.e("ERROR", "CDigit : " + e.toString());
        }
        return value;
    }

    //================================ Setting Config ================================

    public static void Change_PropertyFile() // Read link files //
    {
        Log.d("BB", "Change_PropertyFile.");
        try
        {
            // This method must run before Load_PropertyFile. Once Load_PropertyFile has created
            // app.rbs, this branch is never taken again, and the values read here reach the file
            // only because Load_PropertyFile writes the statics into a newly created config.
            File file_config = new File(RBS.PATH_RBS + File.separator + RBS.FILE_CONFIG);

            // Link files are read only while the config file does not exist //
            if (!file_config.exists())
            {
                // Each link file gives only its first line, trimmed. A missing or empty file
                // (readLine returns null, so trim throws) jumps to the catch: fields assigned
                // before it keep their new values and all later fields keep their previous ones.
                File file = new File(RBS.PATH_RBS + "/link/setcompanycode.txt");

                BufferedReader br = new BufferedReader(new FileReader(file));
                String line = br.readLine();
                br.close();
                Log.d("BB", "COMPANY" + line.trim());
                // A single line sets COMPANY and BRANCH to the same code.
                COMPANY = line.trim();
                BRANCH = line.trim();

                file = new File(RBS.PATH_RBS + "/link/pathUrl.txt");
                br = new BufferedReader(new FileReader(file));
                line = br.readLine();
                br.close();
                Log.d("BB", "URL_SYNCHRONIZE" + line.trim());
                URL_SYNCHRONIZE = line.trim();
                // REGISTER_STATUS is set to "active" only after pathUrl.txt has been read
                // successfully.
                REGISTER_STATUS = "active";

                file = new File(RBS.PATH_RBS + "/link/setlanguage.txt");
                br = new BufferedReader(new FileReader(file));
                line = br.readLine();
                br.close();
                Log.d("BB", "Language" + line.trim());
                Language = line.trim();

                file = new File(RBS.PATH_RBS + "/link/setprint.txt");
                br = new BufferedReader(new FileReader(file));
                line = br.readLine();
                br.close();
                Log.d("BB", "Printer" + line.trim());
                Printer = line.trim();

                file = new File(RBS.PATH_RBS + "/link/setprintname.txt");
                br = new BufferedReader(new FileReader(file));
                line = br.readLine();
                br.close();
                Log.d("BB", "PrinterModel" + line.trim());
                PrinterModel = line.trim();
                // "0" and any unknown value give the first model name; "1" and "2" give the other
                // two.
                if ("0".equals(PrinterModel))
                {
                    PrinterModel = "Woosim";
                }
                else if ("1".equals(PrinterModel))
                {
                    PrinterModel = "Zebra";
                }
                else if ("2".equals(PrinterModel))
                {
                    PrinterModel = "Sewoo";
                }
                else
                {
                    PrinterModel = "Woosim";
                }

                file = new File(RBS.PATH_RBS + "/link/setprintaddress.txt");
                br = new BufferedReader(new FileReader(file));
                line = br.readLine();
                br.close();
                Log.d("BB", "PrinterName" + line.trim());
                // PrinterName comes from setprintaddress.txt, while the address itself comes from
                // setprintaddressvalue.txt.
                PrinterName = line.trim();

                file = new File(RBS.PATH_RBS + "/link/setprintaddressvalue.txt");
                br = new BufferedReader(new FileReader(file));
                line = br.readLine();
                br.close();
                Log.d("BB", "PrinterAddress" + line.trim());
                PrinterAddress = line.trim();
            }
        }
        catch (Exception e)
        {
            Log.e("ERROR", "Change_PropertyFile : " + e.toString());
        }
    }

    private static void deleteRecursive(File fileOrDirectory)
    {
        // Children are deleted first because File.delete does not remove a non-empty directory. A
        // plain file skips the loop and is deleted directly.
        if (fileOrDirectory.isDirectory())
        {
            for (File child : fileOrDirectory.listFiles())
            {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }

    public static void Load_PropertyFile() // Read File Property //
    {
        Log.d("BB", "Load_PropertyFile.");
        // Create Folder //
        Properties properties = new Properties();

        try
        {
            // The folders are created up front so the FileOutputStream below can create app.rbs
            // inside PATH_RBS; mkdirs also creates any missing parent folders.
            File dir_rbs = new File(PATH_RBS);

            if (!dir_rbs.exists())
            {
                dir_rbs.mkdirs();
            }

            File dir_db = new File(PATH_RBS_DB);

            if (!dir_db.exists())
            {
                dir_db.mkdirs();
            }

            File dir_images = new File("/sdcard/data/images/");

            if (!dir_images.exists())
            {
                dir_images.mkdirs();
            }

            File file_config = new File(RBS.PATH_RBS + File.separator + FILE_CONFIG);

            // On first run every current static, including values set by Change_PropertyFile, is
            // written as the initial config.
            if (!file_config.exists())
            {
                Log.d("BB", "!file_config.exists()");
                properties.setProperty("COMPANY", COMPANY);
                properties.setProperty("BRANCH", BRANCH);
                properties.setProperty("URL", URL);
                properties.setProperty("URL2", URL2);
                properties.setProperty("URL3", URL3);
                properties.setProperty("URL4", URL4);
                properties.setProperty("URL_SYNCHRONIZE", URL_SYNCHRONIZE);
                properties.setProperty("REGISTER_STATUS", REGISTER_STATUS);
                properties.setProperty("Language", Language);
                properties.setProperty("Printer", Printer);
                properties.setProperty("PrinterModel", PrinterModel);
                properties.setProperty("PrinterName", PrinterName);
                properties.setProperty("PrinterAddress", PrinterAddress);
                properties.setProperty("URL_CURRENT", Current_URL_RBSSERVER);
                properties.setProperty("EXPIRED", EXPIRED);
                try (FileOutputStream output = new FileOutputStream(file_config))
                {
                    properties.store(output, null);
                }
            }
            else
            {
                Log.d("BB", "file_config.exists()");

                try (FileInputStream input = new FileInputStream(file_config))
                {
                    properties.load(input);
                }

                // For an existing file, the URL keys are overwritten with the in-memory values
                // before saving. After this method, URL, URL2, URL3, URL4, URL_SYNCHRONIZE and
                // Current_URL_RBSSERVER therefore keep what memory held at call time, while all
                // other keys come from the file.
                properties.setProperty("URL", URL);
                properties.setProperty("URL2", URL2);
                properties.setProperty("URL3", URL3);
                properties.setProperty("URL4", URL4);
                properties.setProperty("URL_SYNCHRONIZE", URL_SYNCHRONIZE);
                properties.setProperty("URL_CURRENT", Current_URL_RBSSERVER);
                try (FileOutputStream output = new FileOutputStream(file_config))
                {
                    properties.store(output, null);
                }
            }

            // The file is read back in both branches so one set of getProperty calls serves both
            // cases. Each call passes the current static as its default, so a key missing from the
            // file leaves that field unchanged.
            try (FileInputStream input = new FileInputStream(file_config))
            {
                properties.load(input);
            }

            Language = properties.getProperty("Language", Language);
            Printer = properties.getProperty("Printer", Printer);
            PrinterModel = properties.getProperty("PrinterModel", PrinterModel);
            PrinterName = properties.getProperty("PrinterName", PrinterName);
            PrinterAddress = properties.getProperty("PrinterAddress", PrinterAddress);
            COMPANY = properties.getProperty("COMPANY", COMPANY);
            BRANCH = properties.getProperty("BRANCH", BRANCH);
            URL = properties.getProperty("URL", URL);
            URL2 = properties.getProperty("URL2", URL2);
            URL3 = properties.getProperty("URL3", URL3);
            URL4 = properties.getProperty("URL4", URL4);
            URL_SYNCHRONIZE = properties.getProperty("URL_SYNCHRONIZE", URL_SYNCHRONIZE);
            REGISTER_STATUS = properties.getProperty("REGISTER_STATUS", REGISTER_STATUS);
            EXPIRED = properties.getProperty("EXPIRED", EXPIRED);
            Current_URL_RBSSERVER = properties.getProperty("URL_CURRENT", Current_URL_RBSSERVER);

            Log.i("BB", "RBS.REGISTER_STATUS : " + REGISTER_STATUS);
            Log.i("BB", "RBS.EXPIRED : " + EXPIRED);
            Log.i("BB", "RBS.COMPANY : " + COMPANY);
            Log.i("BB", "RBS.BRANCH : " + BRANCH);
            Log.i("BB", "RBS.URL : " + URL);
            Log.i("BB", "RBS.URL2 : " + URL2);
            Log.i("BB", "RBS.URL3 : " + URL3);
            Log.i("BB", "RBS.URL4 : " + URL4);
            Log.i("BB", "RBS.URL_SYNCHRONIZE : " + URL_SYNCHRONIZE);

            Log.i("BB", "RBS.Language : " + Language);
            Log.i("BB", "RBS.Printer : " + Printer);
            Log.i("BB", "RBS.PrinterModel : " + PrinterModel);
            Log.i("BB", "RBS.PrinterName : " + PrinterName);
            Log.i("BB", "RBS.PrinterAddress : " + PrinterAddress);

            Log.i("BB", "RBS.Current_URL_RBSSERVER : " + Current_URL_RBSSERVER);
        }
        catch (Exception e)
        {
            // Any failure is only logged. The statics keep whatever values had been assigned
            // before the failing step.
            Log.e("ERROR", "Load_PropertyFile : " + e.toString());
        }
    }

    public static void Update_PropertyFile_URL_SYNCHRONIZE() // Update Property config //
    {
        Log.i("BB", "Update_PropertyFile_URL_SYNCHRONIZE.");

        Properties properties = new Properties();

        try
        {
            // Read-modify-write: every other key in app.rbs is kept as stored. If the file doesn't
            // exist, FileInputStream throws, the catch logs it and nothing is written, so
            // Load_PropertyFile must have created the file first.
            File file_config = new File(RBS.PATH_RBS + File.separator + FILE_CONFIG);
            try (FileInputStream input = new FileInputStream(file_config))
            {
                properties.load(input);
            }

            // Both keys are written in one store, using the statics as they are at call time.
            properties.setProperty("URL_SYNCHRONIZE", URL_SYNCHRONIZE);
            properties.setProperty("REGISTER_STATUS", REGISTER_STATUS);

            // FileOutputStream empties the file when it opens. The load above has to finish and
            // its stream must close first, which the separate try-with-resources blocks make sure
            // of.
            try (FileOutputStream output = new FileOutputStream(file_config))
            {
                properties.store(output, null);
            }
        }
        catch (Exception e)
        {
            Log.e("ERROR", "Update_PropertyFile_URL_SYNCHRONIZE : " + e.toString());
        }
    }

    public static void Update_PropertyFile_Setting() // Update Property config //
    {
        Log.i("BB", "Update_PropertyFile_Setting.");

        Properties properties = new Properties();

        try
        {
            File file_config = new File(RBS.PATH_RBS + File.separator + FILE_CONFIG);
            try (FileInputStream input = new FileInputStream(file_config))
            {
                properties.load(input);
            }

            // URL_SYNCHRONIZE is not in this set; only Update_PropertyFile_URL_SYNCHRONIZE and
            // Load_PropertyFile write it.
            properties.setProperty("COMPANY", COMPANY);
            properties.setProperty("BRANCH", BRANCH);
            properties.setProperty("URL", URL);
            properties.setProperty("URL2", URL2);
            properties.setProperty("URL3", URL3);
            properties.setProperty("URL4", URL4);

            try (FileOutputStream output = new FileOutputStream(file_config))
            {
                properties.store(output, null);
            }
        }
        catch (Exception e)
        {
            Log.e("ERROR", "Update_PropertyFile_Setting : " + e.toString());
        }
    }

    public static void Update_PropertyFile_EXPIRED() // Update Property config //
    {
        Log.i("BB", "Update_PropertyFile_EXPIRED.");

        Properties properties = new Properties();

        try
        {
            File file_config = new File(RBS.PATH_RBS + File.separator + FILE_CONFIG);
            try (FileInputStream input = new FileInputStream(file_config))
            {
                properties.load(input);
            }

            // Only EXPIRED changes, and the stored value is whatever string the static holds, so
            // EXPIRED has to be set before this call.
            properties.setProperty("EXPIRED", EXPIRED);

            try (FileOutputStream output = new FileOutputStream(file_config))
            {
                properties.store(output, null);
            }
        }
        catch (Exception e)
        {
            Log.e("ERROR", "Update_PropertyFile_EXPIRED : " + e.toString());
        }
    }

    public static void Update_PropertyFile_Language() // Update Property config //
    {
        Log.i("BB", "Update_PropertyFile_Language.");

        Properties properties = new Properties();

        try
        {
            File file_config = new File(RBS.PATH_RBS + File.separator + FILE_CONFIG);
            try (FileInputStream input = new FileInputStream(file_config))
            {
                properties.load(input);
            }

            // Only the Language key is replaced; printer, company and URL keys stay as stored.
            properties.setProperty("Language", Language);

            try (FileOutputStream output = new FileOutputStream(file_config))
            {
                properties.store(output, null);
            }
        }
        catch (Exception e)
        {
            Log.e("ERROR", "Update_PropertyFile_Language : " + e.toString());
        }
    }

    public static void Update_PropertyFile_Printer() // Update Property config //
    {
        Log.i("BB", "Update_PropertyFile_Printer.");

        Properties properties = new Properties();

        try
        {
            File file_config = new File(RBS.PATH_RBS + File.separator + FILE_CONFIG);
            try (FileInputStream input = new FileInputStream(file_config))
            {
                properties.load(input);
            }

            // All four printer fields are written together, so the whole printer selection has to
            // be set in the statics before this call.
            properties.setProperty("Printer", Printer);
            properties.setProperty("PrinterModel", PrinterModel);
            properties.setProperty("PrinterName", PrinterName);
            properties.setProperty("PrinterAddress", PrinterAddress);

            try (FileOutputStream output = new FileOutputStream(file_config))
            {
                properties.store(output, null);
            }
        }
        catch (Exception e)
        {
            Log.e("ERROR", "Update_PropertyFile_Printer : " + e.toString());
        }
    }

}
