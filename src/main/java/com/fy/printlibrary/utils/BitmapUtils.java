package com.fy.printlibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.fy.printlibrary.DeviceManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Pictures for the ticket printer: the merchant logo saved on this device, and pictures read
 * from files and resources.
 */
public class BitmapUtils {
    private static final String TAG = "BitmapUtils";
    private static final String LOGO_FILE = "print_logo.png";

    /**
     * Local path of the saved merchant logo; null or empty while there is none, and then no logo
     * is printed.
     */
    public static String logoUrl;

    /**
     * Downloads the logo at url on a background thread and saves it as a PNG in the device
     * manager's cache folder; logoUrl then points at that file. An empty url clears the logo.
     */
    public static void saveLogoBitmap(final String url) {
        if (TextUtils.isEmpty(url)) {
            logoUrl = null;
            return;
        }
        final Context context = DeviceManager.getInstance().getContext();
        if (context == null) {
            Log.e(TAG, "saveLogoBitmap: device manager not initialised, logo not saved");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    Bitmap bitmap;
                    InputStream in = connection.getInputStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    if (bitmap == null) {
                        Log.e(TAG, "saveLogoBitmap: not a picture: " + url);
                        return;
                    }
                    File file = new File(context.getCacheDir(), LOGO_FILE);
                    OutputStream out = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } finally {
                        out.close();
                    }
                    logoUrl = file.getAbsolutePath();
                } catch (Exception e) {
                    Log.e(TAG, "saveLogoBitmap failed: " + url, e);
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * The picture in the file at path, or null when it cannot be read.
     */
    public static Bitmap getFileImage(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * The picture of a drawable resource, read through the device manager's context.
     */
    public static Bitmap getImage(int res) {
        return BitmapFactory.decodeResource(DeviceManager.getInstance().getContext().getResources(), res);
    }
}
