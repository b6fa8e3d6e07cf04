// Stand-in for ksoap2's SoapEnvelope: the SOAP version constant, plus the two hooks
// HttpTransportSE uses to write the request and read the reply.
package org.ksoap2;

import org.xmlpull.v1.XmlPullParserException;

public abstract class SoapEnvelope {

	public static final int VER11 = 110;

	// The request document (SOAP 1.1, UTF-8).
	public abstract String writeRequest();

	// Reads a reply document; throws when it is not a SOAP envelope.
	public abstract void readResponse(byte[] reply) throws XmlPullParserException;
}
