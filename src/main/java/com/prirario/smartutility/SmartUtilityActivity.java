/*
 * Runs a maintenance screen for another installed app. On start it asks for storage permission,
 * probes a list of server base URLs on a background task, then shows the company name and opens
 * the local database to read the salesman number. Six cards start the actions: exit,
 * install/update, uninstall, upload the database file, delete it behind a date-derived password,
 * and open settings. Install/update chains a company check task into an APK download task that
 * ends in the system install prompt. All four AsyncTasks share mProgressDialog and hold a partial
 * wake lock from onPreExecute to onPostExecute; three of them also write the Result field.
 */
package com.prirario.smartutility;

import android.Manifest;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

public class SmartUtilityActivity extends AppCompatActivity {

    private CardView cardViewExit;
    private CardView cardViewInstallUpdate;
    private CardView cardViewUnInstall;
    private CardView cardViewSendDB;
    private CardView cardViewDeleteDB;
    private CardView cardViewSetting;
    /**
     * One dialog shared by all four tasks: each onPreExecute replaces it and each onPostExecute
     * dismisses whatever it holds at that moment, so a task should finish before the next one
     * starts.
     */
    private ProgressDialog mProgressDialog;
    private TextView textViewAppVersion;
    private TextView textviewCompany;

    /**
     * Request code passed with PERMISSIONS_STORAGE in request_permission and matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, although only the write permission is
     * checked before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Created with the activity instance itself as its context; Connect_Database opens it.
     */
    final DBAdapter db = new DBAdapter(this);
    /**
     * Shared flag written on the main thread by the transaction checks and on worker threads by
     * the tasks' doInBackground; each writer sets it before reading it back.
     */
    private Boolean Result = false;
    /**
     * Filled by Connect_Database and sent with the database upload; it stays empty when the
     * database could not be opened.
     */
    private String Current_SalesmanNo = "";

    private final int REQUEST_PERMISSIONS_READ_EXTERNAL_STORAGE = 1;
    private final int REQUEST_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_utility);

        request_permission();
        // Binding must come before Load_Default, which writes into textviewCompany on either
        // branch below.
        bindWidgets();
        setWidgetsListener();

        // The property file is changed and loaded before the RBS URL fields are read for the probe
        // below.
        RBS.Change_PropertyFile();
        RBS.Load_PropertyFile();

        // Online, Load_Default runs from RBSServerTask.onPostExecute once the probe ends; offline
        // it runs at once and the current server URL keeps whatever RBS already holds.
        if(isNetworkAvailable()){
            Log.d("BB", "Network is Available.");

            // Four base URLs are probed in this order; RBS.URL is also the fallback when none of
            // them answers.
            new RBSServerTask(SmartUtilityActivity.this).execute(RBS.URL, RBS.URL2, RBS.URL3, RBS.URL4);
        }else {
            Load_Default();
        }
    }

    /**
     * Asks for the storage permissions only when write access is not granted yet; the answer
     * arrives later in onRequestPermissionsResult, so onCreate goes on without waiting.
     */
    private void request_permission() {
        Log.d("BB", "request_permission");
        try {
            int write_permission = ActivityCompat.checkSelfPermission(SmartUtilityActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (write_permission != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(
                        SmartUtilityActivity.this,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            Log.e("ERROR", "request_permission : " + e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Only logs a grant for the storage request; nothing is done here on denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE: {
                // The length check covers an empty result array, which the platform passes when
                // the request is interrupted.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("BB", "onRequestPermissionsResult : PERMISSION_GRANTED : " + PackageManager.PERMISSION_GRANTED);
                }
            }
            break;
        }
    }

    /**
     * Shows the company name from RBS and opens the local database; it is reached either after the
     * server probe or directly when offline, and the flag returned by Connect_Database is not
     * used.
     */
    private void Load_Default(){
        textviewCompany.setText(RBS.COMPANY);

        Connect_Database();
    }

    /**
     * Disables the lock screen through a KeyguardLock as soon as the window is attached, so this
     * screen shows without unlocking first.
     */
    @Override
    public void onAttachedToWindow() {
        Log.i("BB", "onAttachedToWindow");

        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock keyguardLock =  keyguardManager.newKeyguardLock("keyguard");
        keyguardLock.disableKeyguard();
        super.onAttachedToWindow();
    }

    /**
     * Back and Menu are consumed by returning true after a toast, so Back does not close this
     * screen; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if((keyCode == KeyEvent.KEYCODE_BACK)){
            Toast.makeText(getBaseContext(), "Back", Toast.LENGTH_SHORT).show();
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_MENU){
            Toast.makeText(getBaseContext(), "Menu", Toast.LENGTH_SHORT).show();
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_HOME){
            Toast.makeText(getBaseContext(), "Home", Toast.LENGTH_SHORT).show();
            return true;
        }
        else {
            return super.onKeyDown(keyCode,event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must run after setContentView, since findViewById finds nothing before the layout is set;
     * the version label is filled once here.
     */
    private void bindWidgets(){
        cardViewExit = findViewById(R.id.cardviewExit);
        cardViewInstallUpdate = findViewById(R.id.cardviewInstallUpdate);
        cardViewUnInstall = findViewById(R.id.cardviewUnInstall);
        cardViewSendDB = findViewById(R.id.cardviewSendDB);
        cardViewDeleteDB = findViewById(R.id.cardviewDeleteDB);
        cardViewSetting = findViewById(R.id.cardviewSetting);

        textViewAppVersion = findViewById(R.id.textViewAppVersion);
        textviewCompany = findViewById(R.id.textViewCompany);

        textViewAppVersion.setText("Version " + RBS.AppVersion);
    }

    private void setWidgetsListener(){
        cardViewExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SmartUtilityActivity.this)
                        .setTitle("Smart Utility")
                        .setMessage("Do you really want to exit?")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Log.i("BB", "Yes");

                                // finish ends the activity and System.exit then ends the whole
                                // process.
                                finish();
                                System.exit(0);

                            }})
                        .setNegativeButton(android.R.string.no, null).show();
            }
        });

        cardViewInstallUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("BB", "Check Transaction");
                // Unsynchronized documents are checked first; when any exist, the
                // incomplete-document check is not run and no confirmation dialog appears.
                if(Exists_Transaction_Not_Synchronize()){
                    return;
                }
                if(Exists_Transaction_N()){
                    return;
                }

                new AlertDialog.Builder(SmartUtilityActivity.this)
                        .setTitle("Smart Utility")
                        .setMessage("Do you really want to Install or Update ?")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Log.i("BB", "Yes");

                                Log.i("BB", "Start_DownloadFile");
                                // An empty server URL blocks the download; after the probe it can
                                // be empty only if RBS.URL itself is empty, since RBSServerTask
                                // falls back to it.
                                if(RBS.Current_URL_RBSSERVER.equals("")){
                                    RBS.MessageBox(SmartUtilityActivity.this, "Install/Update", "RBS Server not found.!!!\nPlease contact rbs support.");
                                    return;
                                }

                                // The company check runs first; its onPostExecute starts
                                // DownloadFileTask only on a result starting with true::.
                                new CompanyTask(SmartUtilityActivity.this).execute();
                            }})
                        .setNegativeButton(android.R.string.no, null).show();
            }
        });

        cardViewUnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(SmartUtilityActivity.this)
                        .setTitle("Smart Utility")
                        .setMessage("Do you really want to UnInstall ?")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Log.d("BB", "Yes");

                                // The platform uninstall action shows its own confirmation for
                                // this fixed package; nothing here waits for the outcome.
                                Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.parse("package:com.prirario.smartsales"));
                                startActivity(intent);
                            }})
                        .setNegativeButton(android.R.string.no, null).show();
            }
        });

        cardViewSendDB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AlertDialog.Builder(SmartUtilityActivity.this)
                        .setTitle("Smart Utility")
                        .setMessage("Do you really want to Send DB ?")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton){
                                Log.i("BB", "Yes");

                                Log.i("BB", "Start_UploadFileDB");
                                // The URL argument is passed, but doInBackground does not read it
                                // and uploads the database file with Current_SalesmanNo.
                                new UploadFileDBTask(SmartUtilityActivity.this).execute(RBS.URL_SYNCHRONIZE);
                            }})
                        .setNegativeButton(android.R.string.no, null).show();
            }
        });

        cardViewDeleteDB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new input box is made per click and captured by the positive-button listener
                // to read the typed value.
                final EditText input = new EditText(SmartUtilityActivity.this);

                new AlertDialog.Builder(SmartUtilityActivity.this)
                        .setTitle("Smart Utility")
                        .setMessage("Do you really want to Delete DB ?\nPlease input password.")
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setCancelable(false)
                        .setView(input)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton){
                                Log.i("BB", "Yes");

                                String PinValue = input.getText().toString();
                                Calendar calendar = Calendar.getInstance();
                                int year = calendar.get(Calendar.YEAR);
                                // Calendar.MONTH counts from 0, so one is added to get 1 to 12.
                                int month = calendar.get(Calendar.MONTH) + 1;
                                int day = calendar.get(Calendar.DATE);
                                Log.d("BB", "Calendar Value : "+year+" : "+month+" : "+day+"");
                                // daily password: digits 2..6 of (year + month + day) * 5435
                                int result = (year+month+day);
                                result = result*5435;
                                String password = Integer.toString(result);
                                // substring needs a product of at least seven digits, otherwise it
                                // throws StringIndexOutOfBoundsException.
                                String PassValue = password.substring(2, 7);

                                if(PinValue.equals(PassValue)){
                                    File file = new File(RBS.PATH_RBS_DB+File.separator+RBS.FILE_DATABASE_NAME);
                                    // delete returns false when the file is missing or cannot be
                                    // removed, which selects the warning message below.
                                    boolean result_delete = file.delete();
                                    try {
                                        // Blocks the main thread for one second before the result
                                        // message is shown.
                                        Thread.sleep(1000);
                                    }
                                    catch(InterruptedException e){
                                        e.printStackTrace();
                                    }

                                    if (result_delete) {
                                        RBS.MessageBox(SmartUtilityActivity.this, "Info", "Delete database success.");
                                    } else {
                                        RBS.MessageBox(SmartUtilityActivity.this, "Warning", "Delete database not success.");
                                    }
                                }
                                else{
                                    RBS.MessageBox(SmartUtilityActivity.this, "Warning", "Invalid password.");
                                }
                            }})
                        .setNegativeButton(android.R.string.no, null).show();
            }
        });

        cardViewSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity finishes right after starting settings, so no result from request
                // code 0 is handled by this instance.
                Intent i = new Intent(SmartUtilityActivity.this, SettingActivity.class);
                startActivityForResult(i, 0);
                finish();
            }
        });
    }

    /**
     * True only when there is an active network that reports itself available; it does not check
     * that any server answers.
     */
    private Boolean isNetworkAvailable(){
        Boolean result_check = false;
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();

        if ((networkInfo != null) && (networkInfo.isAvailable())) {
            result_check = true;
        }

        return result_check;
    }

    /**
     * Opens the database through db and, on success, reads the salesman number the upload task
     * sends; on failure Current_SalesmanNo keeps its previous value, empty at first.
     */
    private Boolean Connect_Database(){
        Boolean result_check = false;
        if(db.Open_Database()){
            Log.d("BB", "Connect_Database : true");
            result_check = true;

            Current_SalesmanNo = UploadData.Get_SalesmanNo();
            Log.d("BB", "Current_SalesmanNo : "+Current_SalesmanNo);

        }else {
            Log.d("BB", "Connect_Database : false");
        }

        return result_check;
    }

    /**
     * Downloads the install package from the first base URL that answers HTTP 200 into
     * RBS.PATH_RBS/RBS.FILE_APK, then opens the system install prompt; results are strings of the
     * form true : Success or false : followed by a reason.
     */
    private class DownloadFileTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock mWakeLock;

        public DownloadFileTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;

            String result = "";

            try {
                // URLs are tried in order: an empty one or a non-200 reply records a reason and
                // moves on, the first complete download breaks out, and any exception ends the
                // whole loop.
                for (int i = 0; i < sUrl.length; i++) {
                    Log.d("BB", "sUrl[i] : "+sUrl[i]);
                    if (sUrl[i].equals("")) {
                        result = "false : Server not found.";
                        continue;
                    }
                    // The package URL joins the base, a fixed path and
                    // RBS.Current_Android_Version.
                    URL url = new URL(sUrl[i] + "/smartsales/android/" + RBS.Current_Android_Version + "/SmartSalesAndroid.apk");
                    connection = (HttpURLConnection) url.openConnection();
                    connection.connect();
                    Log.d("BB", "Response Code : " + connection.getResponseCode());
                    // expect HTTP 200 OK, so we don't mistakenly save error report
                    // instead of the file
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        result = "false : Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage();

                        continue;
                    }

                    // this will be useful to display download percentage
                    // might be -1: server did not report the length
                    int fileLength = connection.getContentLength();

                    Log.d("BB", "fileLength : " + fileLength);
                    // download the file
                    input = connection.getInputStream();
                    // Opening the stream truncates any earlier download at the same path.
                    output = new FileOutputStream(RBS.PATH_RBS + File.separator + RBS.FILE_APK);

                    // Copies in 1 KB chunks; total is a long so total * 100 cannot overflow int on
                    // large files. For 512 of 2048 bytes the progress is 512 * 100 / 2048 = 25.
                    byte data[] = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        if (fileLength > 0) // only if total length is known
                            publishProgress((int) (total * 100 / fileLength));
                        output.write(data, 0, count);
                    }
                    Log.d("BB", "File = " + total + " : " + fileLength);

                    // Streams are closed here on success; the finally block closes them again and
                    // ignores any IOException.
                    output.flush();
                    output.close();
                    input.close();

                    result = "true : Success";
                    break;
                }

            } catch (Exception e) {
                Log.e("BB", "ERROR : " + e.getMessage());
                result = "false : " + e.toString();
            } finally {
                // Closes whatever streams the last attempt opened and disconnects its connection,
                // on every exit path including an exception.
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }
                if (connection != null)
                    connection.disconnect();
            }
            return result;
        }

        /**
         * Runs on the main thread before doInBackground: takes a partial wake lock tagged with the
         * class name and shows a horizontal 0 to 100 dialog that the user cannot cancel.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // take CPU lock to prevent CPU from going off if the user
            // presses the power button during download
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();

            //show the dialog in progress.
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setTitle("Download file setup.");
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            // Receives the percentages published from doInBackground, on the main thread.
            mProgressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // Releases the lock taken in onPreExecute; every result passes here, success or
            // failure.
            mWakeLock.release();
            mProgressDialog.dismiss();

            if (result.startsWith("true")) {

                File file = new File(RBS.PATH_RBS + File.separator + RBS.FILE_APK);
                if (file.exists()) {
                    Uri fileUri = Uri.fromFile(file);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fileUri = FileProvider.getUriForFile(SmartUtilityActivity.this, getPackageName() + ".provider", file);
                    }

                    Intent promptInstall = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                    // The extra marks the package as not from an unknown source, and the grant
                    // flags let the installer open the content URI.
                    promptInstall.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true);
                    promptInstall.setDataAndType(fileUri, "application/vnd.android.package-archive");
                    promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivity(promptInstall);
                } else {
                    RBS.MessageBox(SmartUtilityActivity.this, "Warning", "File APK not found.");
                }
            } else {
                // split(":")[1] keeps only the text between the first and second colon; for false
                // : Server returned HTTP 404 Not Found the box shows Server returned HTTP 404 Not
                // Found with its leading space.
                RBS.MessageBox(SmartUtilityActivity.this, "Warning", result.split(":")[1]);
            }
        }
    }

    /**
     * Uploads the local database file with Current_SalesmanNo in the background; it publishes no
     * progress, so its horizontal dialog stays at zero.
     */
    private class UploadFileDBTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock mWakeLock;

        public UploadFileDBTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            String result = "";

            try {
                File file = new File(RBS.PATH_RBS_DB+File.separator+RBS.FILE_DATABASE_NAME);
                Boolean result_check = file.exists();

                // A missing file returns early with false:: and no upload is attempted.
                if(!result_check){
                    Log.d("BB", "Database file not found.");
                    return "false::Database file not found.";
                }

                // The outcome of WS.Upload_File_to_Server goes into the shared Result field; on
                // false the task returns WS.Result_Data unchanged.
                Result = WS.Upload_File_to_Server(Current_SalesmanNo, RBS.PATH_RBS_DB+File.separator+RBS.FILE_DATABASE_NAME);

                if(Result){
                    result = "true::";
                }else {
                    result = WS.Result_Data;
                }

            } catch (Exception e) {
                Log.e("BB", "ERROR : " + e.getMessage());
                result =  "false : " + e.toString();
            }
            return result;
        }

        /**
         * Same lock and dialog setup as DownloadFileTask, including the same dialog title.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // take CPU lock to prevent CPU from going off if the user
            // presses the power button while the task runs
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();

            //show the dialog in progress.
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setTitle("Download file setup.");
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            mProgressDialog.setProgress(progress[0]);
        }

        /**
         * Only the true prefix is tested; any other result shows the same generic failure message
         * and the reason text is not displayed.
         */
        @Override
        protected void onPostExecute(String result) {
            mWakeLock.release();
            mProgressDialog.dismiss();

            if (result.startsWith("true")) {
                RBS.MessageBox(SmartUtilityActivity.this, "DB", "Upload database success.");
            }
            else{
                RBS.MessageBox(SmartUtilityActivity.this, "DB", "Upload database not success.");
            }
        }
    }

    /**
     * Probes the base URLs in the given order, stores the first that answers in
     * RBS.Current_URL_RBSSERVER, and ends by calling Load_Default.
     */
    private class RBSServerTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock mWakeLock;

        public RBSServerTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            String result = "";

            try {
                // Cleared first so a value from an earlier run cannot survive when no URL matches.
                RBS.Current_URL_RBSSERVER = "";
                for (String url : sUrl) {
                    Log.d("BB", "sUrl : "+url);

                    // An empty entry only records a reason and the loop goes on to the next URL.
                    if (url.isEmpty()) {
                        result = "false : Server not found.";
                    }else {
                        // A fixed path is appended to the base; a true result from WS.Exist_URL
                        // selects this URL and stops the loop.
                        Result = WS.Exist_URL(url + "/smartsales/");
                        if(Result){
                            RBS.Current_URL_RBSSERVER = url;
                            break;
                        }
                    }
                }

            } catch (Exception e) {
                Log.e("BB", "ERROR : " + e.getMessage());
                result =  "false : " + e.toString();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // take CPU lock to prevent CPU from going off if the user
            // presses the power button while the task runs
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();

            //show the dialog in progress.
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setTitle("RBS Server.");
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setIndeterminate(false);
            // Spinner style, since the probe publishes no progress.
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            mProgressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            mWakeLock.release();
            mProgressDialog.dismiss();

            // No URL answered, so the first configured URL becomes the current server; the string
            // returned by doInBackground is not read.
            if(RBS.Current_URL_RBSSERVER.equals("")){
                RBS.Current_URL_RBSSERVER = RBS.URL;
            }
            Log.d("BB", "RBS.Current_URL_RBSSERVER : "+RBS.Current_URL_RBSSERVER);

            // Loading waits until here so the company name and database open only after the probe.
            Load_Default();
        }
    }

    /**
     * Runs WS.Company_on_RBS_Server in the background and turns its boolean into true:: or the
     * text in WS.Result_Data; it is the gate in front of DownloadFileTask.
     */
    private class CompanyTask extends AsyncTask<String, Integer, String> {

        private Context context;
        private PowerManager.WakeLock mWakeLock;

        public CompanyTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... sUrl) {
            String result = "";

            try {
                Result = WS.Company_on_RBS_Server();

                if(Result){
                    result = "true::";
                }else {
                    result = WS.Result_Data;
                }

            } catch (Exception e) {
                Log.e("BB", "ERROR : " + e.getMessage());
                // Exceptions use the false:: form so onPostExecute can strip the prefix before
                // showing the message.
                result =  "false::" + e.toString();
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // take CPU lock to prevent CPU from going off if the user
            // presses the power button while the task runs
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            mWakeLock.acquire();

            //show the dialog in progress.
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setTitle("Company.");
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);

            mProgressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            // The lock and dialog are released before the download task starts, because its
            // onPreExecute replaces mProgressDialog with a new dialog.
            mWakeLock.release();
            mProgressDialog.dismiss();

            if (result.startsWith("true::")) {
                new DownloadFileTask(SmartUtilityActivity.this).execute(RBS.Current_URL_RBSSERVER);
            } else {
                // Only the false:: prefix is removed; a WS.Result_Data value in another form is
                // shown unchanged.
                RBS.MessageBox(SmartUtilityActivity.this, "Company", result.replace("false::", ""));
            }
        }
    }

    /**
     * Runs all three checks without stopping at the first hit, so RBS.MessageBox is called once
     * per incomplete document type; it returns true when any was found.
     */
    private Boolean Exists_Transaction_N(){
        Result = false;

        if(UploadData.Exist_Invoice_N()){
            RBS.MessageBox(this, "Information", " Invoice document are not complete. Please recheck.");
            Result = true;
        }
        if(UploadData.Exist_Payment_N()){
            RBS.MessageBox(this, "Information", " Payment document are not complete. Please recheck.");
            Result = true;
        }
        if(UploadData.Exist_Return_N()){
            RBS.MessageBox(this, "Information", " Return document are not complete. Please recheck.");
            Result = true;
        }

        return Result;
    }

    /**
     * Same pattern over six kinds of unsynchronized records; the install handler runs it before
     * Exists_Transaction_N and stops when it returns true.
     */
    private Boolean Exists_Transaction_Not_Synchronize(){
        Result = false;

        if(UploadData.Exist_Order_Not_Synchronize()){
            RBS.MessageBox(this, "Information", "Invoice document are not synchronize. Please upload.");
            Result = true;
        }
        if(UploadData.Exist_Payment_Not_Synchronize()){
            RBS.MessageBox(this, "Information", "Payment document are not synchronize. Please upload.");
            Result = true;
        }
        if(UploadData.Exist_Return_Not_Synchronize()){
            RBS.MessageBox(this, "Information", "Return document are not synchronize. Please upload.");
            Result = true;
        }
        if(UploadData.Exist_TransferMoney_Not_Synchronize()){
            RBS.MessageBox(this, "Information", "Transfer Money document are not synchronize. Please upload.");
            Result = true;
        }
        if(UploadData.Exist_Image_Not_Synchronize()){
            RBS.MessageBox(this, "Information", "Image document are not synchronize. Please upload.");
            Result = true;
        }
        if(UploadData.Exist_Transac_Header_Not_Synchronize()){
            RBS.MessageBox(this, "Information", "Receive product document are not synchronize. Please upload.");
            Result = true;
        }

        return Result;
    }
}
