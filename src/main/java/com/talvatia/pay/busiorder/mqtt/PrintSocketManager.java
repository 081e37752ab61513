/*
 * Runs a TCP server on port 9100 through Apache MINA, decoding CRLF-terminated GBK text lines and
 * passing each connection's events to PrinthandlerAdapter. getInstance returns one synchronized
 * lazy singleton. open binds the port and close unbinds it.
 */
package com.talvatia.pay.busiorder.mqtt;

import android.util.Log;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;

import org.apache.mina.core.service.IoAcceptor;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.LineDelimiter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

public class PrintSocketManager {
	private static final String TAG = "PrintSocketManager";
	private static final int PORT = 9100;
	private IoAcceptor acceptor = null;
	
	private static PrintSocketManager instance = null;
	
	private PrintSocketManager(){
	}
	
	public synchronized static PrintSocketManager getInstance(){
		if(instance == null){
			instance = new PrintSocketManager();
		}
		return instance;
	}

	public void init(){
	}
	
	/**
	 * Disposes any earlier acceptor before building a new one, so calling open twice rebinds
	 * instead of holding two acceptors; bind failures are only logged.
	 */
	public void open(){
		try {
			if (acceptor != null) {
				acceptor.dispose();
			}
			acceptor = new NioSocketAcceptor();
			// The codec splits incoming bytes into GBK lines on CRLF and writes replies with CRLF
			// endings, so the handler receives one line per message.
			acceptor.getFilterChain().addLast("codec",
					new ProtocolCodecFilter(new TextLineCodecFactory(Charset
							.forName("gbk"), LineDelimiter.WINDOWS.getValue(),
							LineDelimiter.WINDOWS.getValue())));
			// 读写通道10秒内无操作进入空闲状态
			acceptor.getSessionConfig().setReadBufferSize(1024);
			// A session with neither reads nor writes for 10 seconds triggers sessionIdle on the
			// handler.
			acceptor.getSessionConfig()
					.setIdleTime(IdleStatus.BOTH_IDLE, 10);
			acceptor.setHandler(new PrinthandlerAdapter());
			acceptor.bind(new InetSocketAddress(PORT));
			Log.e(TAG, "服务器启动成功... 端口号：" + PORT);
		} catch (Exception e) {
			Log.e(TAG, "服务器启动异常...");
			e.printStackTrace();
		}
	}
	
	/**
	 * Only unbinds; the acceptor object is kept and is disposed by the next open.
	 */
	public void close(){
		if(acceptor == null){
			return;
		}
		
		try {
			acceptor.unbind();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
