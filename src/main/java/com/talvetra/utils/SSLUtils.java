/*
 * Builds TLS client objects that trust only the certificates read from a stream.
 * createTrustManager parses the certificates into a fresh empty KeyStore and takes the platform
 * default X509TrustManager over that store. createSocketFactoryAndTrust then wraps that manager in
 * a TLS SSLContext.
 */
package com.talvetra.utils;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SSLUtils {
	
	/**
	 * Returns a two-element array whose index 0 is the SSLSocketFactory and index 1 the
	 * X509TrustManager, so callers must cast by position. The context has no key managers, so no
	 * client certificate is offered, and any GeneralSecurityException is rethrown unchecked.
	 */
	public static Object[] createSocketFactoryAndTrust(InputStream inputStream) {
		SSLSocketFactory factory = null;
		X509TrustManager trustManager = null;
		try {
			trustManager = createTrustManager(inputStream);
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, new TrustManager[]{trustManager}, null);
			factory = sslContext.getSocketFactory();
		} catch (GeneralSecurityException exc) {
			throw new RuntimeException(exc);
		}

		return new Object[]{factory, trustManager};
	}

	public static KeyStore createKeyStore(final char[] PASSWORD) throws GeneralSecurityException {
		KeyStore keystore;
		try {
			keystore = KeyStore.getInstance(KeyStore.getDefaultType());
			// Loading from a null stream creates an empty store; with no stream to read, an
			// IOException is not expected, so it is turned into an AssertionError.
			keystore.load(null, PASSWORD);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		return keystore;
	}

	/**
	 * The stream is read but not closed here, so the caller keeps ownership of it; an empty
	 * certificate set is rejected with IllegalArgumentException.
	 */
	public static X509TrustManager createTrustManager(InputStream inputStream) throws GeneralSecurityException {
		char[] PASSWORD = "password".toCharArray();

		CertificateFactory cf = null;
		Collection<? extends Certificate> certs = null;
		KeyStore store = null;
		cf = CertificateFactory.getInstance("");
		certs = cf.generateCertificates(inputStream);
		if (certs.isEmpty()) {
			throw new IllegalArgumentException("expected non-empty set of trusted certificates");
		}

		store = createKeyStore(PASSWORD);
		int index = 0;
		for (Iterator<? extends Certificate> iter = certs.iterator(); iter.hasNext(); ) {
			Certificate cert = iter.next();
			// Aliases are the running index, so three certificates are stored as "0", "1" and "2".
			String certificateAlias = Integer.toString(index++);
			store.setCertificateEntry(certificateAlias, cert);
		}

		KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagerFactory.init(store, PASSWORD);

		TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());

		trustManagerFactory.init(store);

		TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
		if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
			throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
		}

		return (X509TrustManager) trustManagers[0];
	}

}
