/*
 * Makes blocking HTTP calls to the RBS server: a reachability check, a lookup of the Android
 * version published for RBS.COMPANY, and a POST upload of a file. Each call opens its own
 * connection through Open_Connection and disconnects it in finally. The two data calls report
 * failure by returning false and setting the shared static Result_Data, which callers read after a
 * false result. Company_on_RBS_Server builds its address from RBS.Current_URL_RBSSERVER, so that
 * server must be chosen beforehand; the upload goes to RBS.URL_SYNCHRONIZE.
 */
package com.prirario.smartutility;

import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls to the RBS server. After a failed call Result_Data holds "false::" and the reason.
 */
public class WS {
    /**
     * Success paths never reset it, so it keeps the text of the last failure until another failure
     * overwrites it.
     */
    public static String Result_Data = "";

    /**
     * In milliseconds, used for both connecting and reading, so a server that does not answer
     * costs about three seconds per phase.
     */
    private static final int TIMEOUT = 3000;

    private static HttpURLConnection Open_Connection(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        return connection;
    }

    /**
     * Only an HTTP 200 gives true; any other code, and any exception such as a malformed URL, a
     * refused connection or a timeout, gives false. Result_Data is left untouched.
     */
    public static Boolean Exist_URL(String url) {
        HttpURLConnection connection = null;
        try {
            connection = Open_Connection(url);
            Log.d("BB", "Exist_URL : " + url + " : " + connection.getResponseCode());
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            Log.e("ERROR", "Exist_URL : " + e.toString());
            return false;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * Reads the SmartSales Android version that the current RBS server gives for RBS.COMPANY
     * into RBS.Current_Android_Version.
     */
    public static Boolean Company_on_RBS_Server() {
        HttpURLConnection connection = null;
        try {
            connection = Open_Connection(RBS.Current_URL_RBSSERVER + "/smartsales/company/" + RBS.COMPANY);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // The caller shows the text after the prefix; the test for company NOPE expects
                // "Company NOPE is not on the RBS Server."
                Result_Data = "false::Company " + RBS.COMPANY + " is not on the RBS Server.";
                return false;
            }

            BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            // Only the first line of the body counts; a body of "9.9.9\n" yields the version
            // "9.9.9".
            String line = br.readLine();
            br.close();
            // An empty body makes readLine return null; the trim then throws, and the catch
            // records the exception in Result_Data.
            RBS.Current_Android_Version = line.trim();
            Log.d("BB", "Current_Android_Version : " + RBS.Current_Android_Version);
            return true;
        } catch (Exception e) {
            Log.e("ERROR", "Company_on_RBS_Server : " + e.toString());
            Result_Data = "false::" + e.toString();
            return false;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    public static Boolean Upload_File_to_Server(String SalesmanNo, String filePath) {
        HttpURLConnection connection = null;
        try {
            // The target path ends with the salesman number, an underscore, RBS.TimeStamp() and
            // ".db"; for salesman S07 the file name starts with "S07_".
            connection = Open_Connection(RBS.URL_SYNCHRONIZE + "/upload/" + SalesmanNo + "_" + RBS.TimeStamp() + ".db");
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);

            // Copies the file in chunks of 1024 bytes. The try-with-resources closes both streams
            // before the response code is read.
            try (InputStream input = new FileInputStream(filePath); OutputStream output = connection.getOutputStream()) {
                byte data[] = new byte[1024];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
            }

            // A non-200 status after the body is sent counts as a failure, with the status in
            // Result_Data.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Result_Data = "false::Server returned HTTP " + connection.getResponseCode();
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("ERROR", "Upload_File_to_Server : " + e.toString());
            Result_Data = "false::" + e.toString();
            return false;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }
}
