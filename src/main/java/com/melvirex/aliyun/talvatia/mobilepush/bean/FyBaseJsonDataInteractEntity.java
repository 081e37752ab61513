/*
 * Base for entities that send an object as JSON and parse the HTTP reply back into their own
 * runtime class. write wraps the object's JSON in a multipart part named "req". read gets the body
 * text through getString and tries JSON mapping to getClass(). If that fails, read walks the same
 * text as XML and sets each leaf element on this instance through a matching String setter.
 * getString reads the body only for status 200, using the charset from Content-Type.
 * retrieveInputStream reads either by the declared length or in 1024-byte blocks.
 */
package com.melvirex.aliyun.talvatia.mobilepush.bean;

import android.util.Xml;

import com.talvatia.pay.busiorder.util.ObjectJsonMapper;
import com.melvirex.aliyun.talvatia.mobilepush.network.DataInteract;
import com.melvirex.aliyun.talvatia.mobilepush.utils.FyLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.StringBody;
import org.xmlpull.v1.XmlPullParser;

/**
 * Json数据交互基础实体类
 */
@SuppressWarnings("rawtypes")
public abstract class FyBaseJsonDataInteractEntity extends BaseEntity implements
        DataInteract {

	@Override
	public MultipartEntityBuilder write(Object object) throws UnsupportedEncodingException {
		MultipartEntityBuilder writeEntity = MultipartEntityBuilder.create();
		StringBody body = new StringBody(ObjectJsonMapper.toJson(object)) {

			@Override
			public String getMimeType() {
				return null;
			}

			@Override
			public String getCharset() {
				return null;
			}

			@Override
			public String getTransferEncoding() {
				return null;
			}

			@Override
			public String getFilename() {
				return null;
			}

			@Override
			public String getSubType() {
				return null;
			}

			@Override
			public String getMediaType() {
				return null;
			}

			@Override
			public void writeTo(OutputStream out) throws IOException {
			}

			@Override
			public long getContentLength() {
				return 0;
			}
		};
		// The JSON travels as a single multipart part under the name "req".
		writeEntity.addPart("req",body);

		return writeEntity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public DataInteract read(HttpResponse response) throws Exception {
		DataInteract objectRet = null;
		// This is an empty string when the status is not 200, and the JSON parse below then falls
		// through to the XML path.
		String responseStr = getString(response);
		FyLog.i("Response", "[" + getClass().getSimpleName()
				+ "] read response: " + responseStr);
		try {
			// Mapping to getClass() gives subclasses their own type back, and the result is a new
			// object, not this one.
			objectRet = (DataInteract) ObjectJsonMapper.parseJsonObject(
					responseStr, getClass());
		} catch (Exception e) {
			e.printStackTrace();
			// 应急处理：JSON解析失败时尝试XML解析
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new ByteArrayInputStream(responseStr.getBytes()),
					"UTF-8");
			int eventType = parser.getEventType();
			String key, value;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				if (eventType == XmlPullParser.START_TAG) {
					key = parser.getName();
					eventType = parser.next();
					// If a start tag is followed by something other than text, such as a nested
					// start tag, the loop continues without advancing, so that event is handled as
					// a start tag. For example, with <a><b>x</b></a>, "a" is skipped and "b" is
					// set to "x".
					if (eventType != XmlPullParser.TEXT) {
						// 不是文本则回到循环重新处理当前事件
						continue;
					}
					value = parser.getText();
					value = value.trim();
					setStringField(this, key, value);
				}
				eventType = parser.next();
			}
			// The XML path returns this instance, filled in place, instead of a new object.
			objectRet = this;
		}
		return objectRet;
	}

	public String getString(HttpResponse response)
			throws IllegalStateException, IOException {
		String ret = "";
		int statusCode = response.getStatusLine().getStatusCode();
		Header[] headers = response.getHeaders("Content-Type");
		String charset = "UTF-8";
		for (int i = 0; i < headers.length; i++) {
			if (headers[i] != null) {
				String headerString = headers[i].toString();
				// Takes everything after "charset=" to the end of the header text. For example,
				// "...; charset=GBK" gives "GBK". When several headers match, the last one wins.
				int index = headerString.indexOf("charset=");
				// The index+8 check skips a header that ends right at "charset=", so the charset
				// is never set to an empty name.
				if (index >= 0 && index + 8 < headerString.length()) {
					charset = headers[i].toString().substring(index + 8,
							headerString.length());
				}
			}
		}
		if (statusCode == HttpStatus.SC_OK) {
			HttpEntity entity = response.getEntity();
			ret = retrieveInputStream(charset, entity);
		}
		return ret;
	}

	protected String retrieveInputStream(String charset, HttpEntity entity) {
		// HttpEntity reports a negative length when it is unknown, which sends reading to the
		// block branch below.
		int length = (int) entity.getContentLength();
		try {
			InputStream is = entity.getContent();
			if (length > 0) {
				InputStreamReader isReader = new InputStreamReader(is, charset);
				char[] buffer = new char[length];
				int offset = 0;
				int readCount = 0;
				while ((readCount = isReader.read(buffer, offset, length
						- offset)) > 0) {
					offset += readCount;
				}
				isReader.close();
				return new String(buffer).trim();
			} else {
				// When the length is unknown, the body is collected in 1024-byte blocks until read
				// returns -1, then decoded in one step.
				int blockLength = 1024;
				String content = "";
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[blockLength];
				int result = 0;
				while (result != -1) {
					result = is.read(buffer);
					if (result > 0) {
						baos.write(buffer, 0, result);
					}
				}
				is.close();
				baos.close();
				content = new String(baos.toByteArray(), charset);
				return content.trim();
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return "";
	}

	protected void setStringField(Object obj, String key, String value) {
		try {
			// Builds the setter name from the element name; for example, "serverTm" becomes
			// setServerTm(String). A missing setter, an empty key or a failed call is silently
			// ignored.
			Method method = obj.getClass().getMethod(
					"set" + key.substring(0, 1).toUpperCase()
							+ key.substring(1), String.class);
			method.invoke(obj, value);
		} catch (Exception e) {

		}
	}
}
