/*
 * Collects every text line received on one print connection into a per-session buffer. When the
 * peer closes the connection, the whole buffer is sent to LabelPrintManager as one print job and
 * then discarded. One connection therefore yields one print, and a connection that sent nothing
 * prints nothing. Other session events only log.
 */
package com.talvatia.pay.busiorder.mqtt;

import android.util.Log;

import com.talvatia.pay.labelprint.LabelPrintManager;

import java.util.HashMap;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

public class PrinthandlerAdapter extends IoHandlerAdapter {
    private static final String TAG = "PrinthandlerAdapter";

    /**
     * Keyed by session and guarded by locking on the map itself, since MINA may deliver events for
     * different sessions on different I/O threads.
     */
    private HashMap<IoSession, StringBuffer> labelMap = new HashMap<IoSession, StringBuffer>();

    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        super.messageReceived(session, message);
        String str = message.toString();
        Log.e(TAG, "服务器【" + session.getRemoteAddress().toString() + "】接受消息成功...\n" + str);
        StringBuffer stringBuffer;
        // Lookup and insert share one lock so two lines arriving together for a new session cannot
        // create two buffers.
        synchronized (labelMap) {
            stringBuffer = labelMap.get(session);
            if (stringBuffer == null) {
                stringBuffer = new StringBuffer();
                labelMap.put(session, stringBuffer);
            }
        }

        // Appends a literal backslash followed by n, not a newline character, after each line;
        // lines "A" and "B" become the text A\nB\n with backslashes.
        stringBuffer.append(message).append("\\n");
    }

    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
        super.messageSent(session, message);
        Log.e(TAG, "服务器发送消息成功...");
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
        super.sessionClosed(session);
        Log.e(TAG, "服务器与客户端断开连接...");

        StringBuffer stringBuffer;
        synchronized (labelMap) {
            stringBuffer = labelMap.get(session);
        }
        if (stringBuffer != null) {
            LabelPrintManager.getInstance().printString(stringBuffer.toString());
            synchronized (labelMap) {
                labelMap.remove(session);
            }
        }
    }

    @Override
    public void sessionCreated(IoSession session) throws Exception {
        super.sessionCreated(session);
        Log.e(TAG, "服务器与客户端创建连接...");
    }

    @Override
    public void sessionOpened(IoSession session) throws Exception {
        Log.e(TAG, "服务器与客户端连接打开...");
        super.sessionOpened(session);
    }

    @Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
        super.sessionIdle(session, status);
        Log.e(TAG, "服务器进入空闲状态...");
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        super.exceptionCaught(session, cause);
        Log.e(TAG, "服务器发送异常...");
    }
}
