// Stand-in for ksoap2's HttpTransportSE: POSTs a SOAP 1.1 envelope over HttpURLConnection
// (which follows the JVM's proxy settings) and hands the reply to the envelope.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {

	private static final int TIMEOUT_MS = 20000;

	private final String url;

	// When set, call keeps the reply text in responseDump.
	public boolean debug;
	public String responseDump;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		byte[] request = envelope.writeRequest().getBytes("UTF-8");
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conn.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
			conn.setFixedLengthStreamingMode(request.length);
			OutputStream out = conn.getOutputStream();
			try {
				out.write(request);
			} finally {
				out.close();
			}

			int code = conn.getResponseCode();
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			if (in == null) {
				throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
			}
			byte[] reply = readAll(in);
			// When debug is set, this stub keeps only the reply text. ksoap2's Transport also has
			// a requestDump field, which it fills with the request text in debug mode.
			if (debug) {
				responseDump = new String(reply, "UTF-8");
			}
			try {
				envelope.readResponse(reply);
			} catch (XmlPullParserException e) {
				if (code >= 400) {
					throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
				}
				throw e;
			}
		} finally {
			conn.disconnect();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] chunk = new byte[4096];
			for (int n; (n = in.read(chunk)) != -1;) {
				buf.write(chunk, 0, n);
			}
			return buf.toByteArray();
		} finally {
			in.close();
		}
	}
}
