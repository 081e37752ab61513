/*
 * Static holder and helpers for device, app and screen facts. init fills the screen fields from an
 * Activity, getVersion fills the package name and version, and readPhoneStatus fills IMEI and
 * IMSI. The rest of the app reads these public static fields. The dp, sp and px converters read
 * GCREEN_DENSITY and scaledDensity, so they depend on init having run. hasPermission depends on
 * getVersion having set PACKAGE_NAME. Other helpers show toasts, open the dialer, measure views,
 * resolve content URIs, pick a device id and style the status bar.
 */
package com.talvatia.pay.busiorder.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.talvatia.pay.busiorder.CustomApplicaiton;
import com.talvatia.pay.busiorder.posprint.PosDeviceManager;

public class AppInfoUtils {
    public final static int REQUEST_PERMISSION_READ_PHONE = 9999;
    private static final String TAG = "AppInfoUtils";
    /**
     * Read once from Build when the class loads; DEVICE_VERSION holds a boxed Integer.
     */
    public final static Object DEVICE_NAME = Build.MANUFACTURER;
    public final static Object DEVICE_VERSION = Build.VERSION.SDK_INT;
    public static String IMEI = "";
    public static String IMSI = "";
    public static String PACKAGE_NAME = "";
    public static int VERSION_CODE;
    public static String VERSION_NAME;
    public static String DEVICE_MAC = "";
    private static boolean hasPermission;

    /**
     * Stays -1 until getScreen fills it, as do the other screen fields that start at -1;
     * GCREEN_DENSITY starts at 0.
     */
    public static int heightPs = -1;
    /**
     * 宽度像素
     */
    public static int widthPs = -1;
    /**
     * 屏幕密度
     */
    public static int densityDpi = -1;
    /**
     * 用来对字体大小进行缩放的参数
     */
    public static float scaledDensity = -1;
    /**
     * 屏幕逻辑密度
     */
    public static float GCREEN_DENSITY;
    public static float Xdpi = -1;
    public static float Ydpi = -1;

    /**
     * Fills only the screen metrics; version and phone data need their own calls.
     */
    public static void init( Activity activity ) {
        getScreen(activity);
    }

    /**
     * The lint check is suppressed, so the caller must already hold READ_PHONE_STATE; without it
     * these getters throw SecurityException.
     */
    @SuppressLint("MissingPermission")
    public static void readPhoneStatus( Activity activity ) {
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
         /*
         * 读取手机的状态，需要这个权限	<uses-permission android:name="android.permission.READ_PHONE_STATE" />
		 */
        IMEI = telephonyManager.getDeviceId();
        IMSI = telephonyManager.getSubscriberId();
        Log.e(TAG, "IMEI=" + IMEI);
        Log.e(TAG, "IMSI=" + IMSI);
    }

    public static void callPhone( String phoneNumber ) {
        // ACTION_DIAL fills in the number without placing the call. FLAG_ACTIVITY_NEW_TASK is
        // needed because the intent starts from the application context.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        CustomApplicaiton.applicaiton.startActivity(intent);
    }

    public static void toast( String txt , Context context ) {
        if (txt != null && txt.length() != 0) {
            // Activity contexts are used as given; an Application context is swapped for the app
            // singleton. Null or empty text shows nothing.
            if (!(context instanceof Application)) {
                Toast.makeText(context, txt, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(CustomApplicaiton.applicaiton, txt, Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    public static void toast( String txt ) {
        if (txt != null && txt.length() != 0) {
            Toast.makeText(CustomApplicaiton.applicaiton, txt, Toast.LENGTH_SHORT).show();
        }
    }

    private static void getScreen( Activity activity ) {
        // 向WindowManager查询屏幕获取宽，高
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        heightPs = dm.heightPixels;
        widthPs = dm.widthPixels;
        densityDpi = dm.densityDpi;
        scaledDensity = activity.getResources().getDisplayMetrics().scaledDensity;
        GCREEN_DENSITY = activity.getResources().getDisplayMetrics().density;
        Xdpi = dm.xdpi;
        Ydpi = dm.ydpi;
        Log.i("手机分辨率"
                , "分辨率：" + widthPs + "X" + heightPs + "    " + "屏幕密度：" + densityDpi + "    " + "宽高密度：" + Xdpi + "X"
                        + Ydpi);
    }

    public static String getMacAddress(Context activity) {
        // Returns this constant string whatever the context.
        return "unknow";
    }

    /**
     * PACKAGE_NAME is set before the lookup, so it is filled even if the lookup fails; in that
     * case VERSION_NAME and VERSION_CODE keep their previous values.
     */
    public static void getVersion( Context context ) {

        // 获得包管理器
        PackageManager mPackageManager = context.getPackageManager();
        // 获得包信息
        PACKAGE_NAME = context.getPackageName();
        PackageInfo mPackageInfo;
        try {
            mPackageInfo = mPackageManager.getPackageInfo(context.getPackageName()
                    , 0);
            VERSION_NAME = mPackageInfo.versionName;
            VERSION_CODE = mPackageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 没有找到包名的时候会走此异常
            e.printStackTrace();
        }
    }

    /**
     * dip转换成px
     * <p>
     * dip 密度转像素dip
     */
    public static int dipToPx( int dip ) {
        // Rounds to nearest by adding ±0.5 and then truncating toward zero. With density 2.75, 3
        // dp gives 8.25+0.5=8.75 → 8, and -3 dp gives -8. Before init, the density is 0, so the
        // result is 0.
        return (int) (dip * GCREEN_DENSITY + (dip >= 0 ? 1 : -1) * 0.5f);
    }

    /**
     * SP转换成px
     */
    public static int spToPx( float spValue ) {
        // Adds +0.5 and truncates: with scaledDensity 2, 1.3 sp gives 2.6+0.5=3.1 → 3.
        return (int) (spValue * scaledDensity + 0.5f);
    }

    public static int pxToDip( int pxValue ) {
        // Uses the same signed rounding: with density 2, 5 px gives 2.5+0.5=3.0 → 3. Before init
        // the density is 0, so float division gives Infinity, and the cast turns it into
        // Integer.MAX_VALUE.
        return (int) (pxValue / GCREEN_DENSITY + (pxValue >= 0 ? 1 : -1) * 0.5f);
    }

    public static boolean hasPermission( Context context , String permissionName ) {
        // The check uses PACKAGE_NAME, which stays empty until getVersion runs.
        int permission = context.getPackageManager()
                .checkPermission(permissionName, PACKAGE_NAME);
        boolean ishas;
        ishas = (permission == PackageManager.PERMISSION_GRANTED);
        Log.e("permission", permissionName + " " + ishas);
        return ishas;
    }

    /**
     * 测量View的宽高
     */
    public static void viewMeasure( View view ) {
        // UNSPECIFIED lets the view take its wanted size, which getViewHeight and getViewWidth
        // read when the layout size is not fixed.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
    }

    public static int getViewHeight( View view ) {
        // A non-negative layout height is a fixed size. MATCH_PARENT (-1) and WRAP_CONTENT (-2)
        // fall back to the measured height, which needs an earlier measure pass such as
        // viewMeasure.
        if (view.getLayoutParams().height >= 0) {
            return view.getLayoutParams().height;
        } else {
            return view.getMeasuredHeight();
        }
    }

    public static int getViewWidth( View view ) {
        if (view.getLayoutParams().width >= 0) {
            return view.getLayoutParams().width;
        } else {
            return view.getMeasuredWidth();
        }
    }

    public static String getRealPathFromURI( Context context , Uri contentUri ) {
        String result;
        Cursor cursor = context.getContentResolver()
                .query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // A null cursor means the provider gave no answer, so the raw URI path is returned
        // instead.
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                result = cursor.getString(idx);
            } finally {
                // Closed in finally, so the cursor is released even when reading throws.
                cursor.close();
            }
        }
        return result;
    }


    public static String getDeviceUUID(String workKey) {
        // The hardware serial is used only on devices that PosDeviceManager supports, and only
        // when it is non-empty and not Build.UNKNOWN; every other case returns the fixed string
        // below. workKey is not read.
        if (PosDeviceManager.getInstance().isSupportDevice()) {
            String deviceId = Build.SERIAL;
            if (!TextUtils.isEmpty(deviceId) && !Build.UNKNOWN.equals(deviceId)) {
                return deviceId;
            }

        }
        return "1912BC700824";
    }

    /**
     * 设置透明状态栏
     *
     * @param activity Activity 使其为 WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
     */
    public static void setTranslucentStatus( Activity activity ) {
        // On Lollipop and later, content is laid out under a transparent status bar. KitKat only
        // gets the translucent flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags |= flagTranslucentStatus;
            window.setAttributes(attributes);
        }
    }

    /**
     * Works like setTranslucentStatus but draws a light grey bar. LIGHT_STATUS_BAR for dark icons
     * only takes effect from API 23.
     */
    public static void setTranslucentStatusBlack( Activity activity ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            //画面延伸到状态栏，状态栏使用深色图标
            int option =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#ededed"));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags |= flagTranslucentStatus;
            window.setAttributes(attributes);
        }
    }


    /**
     * 获取view的中心点锚坐标
     */
    public static int[] getAnchorLocation( View view ) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Turns the top-left screen position into the centre: a 100×40 view at (20,300) gives
        // (70,320).
        int x = location[0] + view.getWidth() / 2;
        int y = location[1] + view.getHeight() / 2;
        location[0] = x;
        location[1] = y;
        return location;
    }



}
