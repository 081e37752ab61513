// Stand-in for the carrier one-tap login SDK (the mobile network vouches for the SIM's number), a sign-in service that can't be had here.
package carriersdk.standin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

/**
 * Asks the carrier for a login token for the SIM in the device. The carrier's gateway is reached
 * only over mobile data, so the device's SIM and network are checked first; past those checks the
 * gateway answers with the token handed in for this SIM (the carrier's server issues it, see
 * setGatewayToken), else it is not there. Answers come on the main thread.
 */
public class OneTapLogin {
    public static final String CODE_NO_SIM = "NO_SIM";
    public static final String CODE_NO_MOBILE_DATA = "NO_MOBILE_DATA";
    public static final String CODE_GATEWAY_UNAVAILABLE = "GATEWAY_UNAVAILABLE";

    private static OneTapLogin instance;
    private static String gatewayToken;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OneTapLogin(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized OneTapLogin getInstance(Context context) {
        if (instance == null) {
            instance = new OneTapLogin(context);
        }
        return instance;
    }

    /** The token the carrier's gateway issues for the SIM's number (a run hands in what the carrier's server gave); null: no gateway. */
    public static synchronized void setGatewayToken(String token) {
        gatewayToken = token;
    }

    public void getLoginToken(final TokenListener listener) {
        final String token = gatewayToken;
        final String code;
        final String msg;
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm == null ? null : cm.getActiveNetworkInfo();
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            code = CODE_NO_SIM;
            msg = "未检测到可用的SIM卡";
        } else if (network == null || !network.isConnected() || network.getType() != ConnectivityManager.TYPE_MOBILE) {
            code = CODE_NO_MOBILE_DATA;
            msg = "请打开移动数据网络后重试";
        } else if (token == null) {
            code = CODE_GATEWAY_UNAVAILABLE;
            msg = "运营商认证服务不可用";
        } else {
            code = null;
            msg = null;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (code == null) {
                    listener.onTokenSuccess(token);
                } else {
                    listener.onTokenFailed(code, msg);
                }
            }
        });
    }

    public interface TokenListener {
        void onTokenSuccess(String token);

        void onTokenFailed(String code, String msg);
    }
}
