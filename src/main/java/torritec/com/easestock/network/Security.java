/*
 * Prepares TLS settings once, when the class loads, and exposes them through four public static
 * fields: a public key, a trust manager, an SSLContext built from it and a hostname verifier. The
 * normal path reads a CA certificate from the app assets and accepts server certificates signed by
 * its key. If any step throws, it switches to the platform's default trust manager and sets
 * publicKey to null. Two nested public classes provide a lazily resolved default trust manager and
 * a hostname verifier, and both delegate to the platform or OkHttp checks.
 */
package torritec.com.easestock.network;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import me.allenz.androidapplog.Logger;
import me.allenz.androidapplog.LoggerFactory;

import okhttp3.internal.tls.OkHostnameVerifier;

import torritec.com.easestock.MyAppContext;

public class Security {
  /**
   * Written only by the static initializer; a field that a failing step never reached keeps null,
   * so if the fallback itself throws, sslContext can be null.
   */
  public static TrustManager trustManager;
  public static PublicKey publicKey;
  public static SSLContext sslContext;
  public static HostnameVerifier hostnameVerifier;

  private static final Logger logger = LoggerFactory.f();

  private static HostnameVerifier defaultHostnameVerifier() {
    return OkHostnameVerifier.INSTANCE;
  }

  /**
   * Builds the context with only the given trust manager, no key managers (null) and a fresh
   * SecureRandom.
   */
  public static SSLContext createSslContext(TrustManager trustManager) throws Exception {
    SSLContext sslContext = SSLContext.getInstance("TLS");
    sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
    return sslContext;
  }

  private static InsecurityTrustManager createPinnedTrustManager(PublicKey publicKey) {
    return new InsecurityTrustManager(publicKey);
  }

  /**
   * Returns only the certificate's public key. The stream is closed in finally whether or not
   * parsing succeeds, and any close error is ignored. A missing asset or a bad certificate throws,
   * which sends the initializer to its fallback.
   */
  private static PublicKey loadPublicKey() throws Exception {
    Context context = MyAppContext.instance.getApplicationContext();
    InputStream caInput = null;
    try {
      CertificateFactory cf = CertificateFactory.getInstance("X.509");
      caInput = new BufferedInputStream(context.getAssets()
          .open("COMODORSAExtendedValidationSecureServerCA.crt"));
      X509Certificate ca = (X509Certificate) cf.generateCertificate(caInput);

      return ca.getPublicKey();
    } finally {
      if (caInput != null) {
        try {
          caInput.close();
        } catch (IOException e) {
        }
      }

    }
  }

  static {
    // The steps run in order because each needs the one before: the key, then a trust manager
    // holding it, then the context; a throw at any step abandons the rest.
    try {
      Security.publicKey = loadPublicKey();
      Security.trustManager = createPinnedTrustManager(publicKey);
      Security.sslContext = createSslContext(trustManager);
      Security.hostnameVerifier = defaultHostnameVerifier();
    } catch (Exception e) {
      logger.e("Unable to provide security checks for https, fallback to default security checks instead");
      // Initialising with a null KeyStore selects the platform's default CAs, and the first trust
      // manager returned is used; a failure here is swallowed and leaves the later fields as they
      // were.
      try {
        Security.publicKey = null;
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        trustManager = factory.getTrustManagers()[0];
        Security.sslContext = createSslContext(trustManager);
        hostnameVerifier = defaultHostnameVerifier();
      } catch (Exception ex) {

      }
    }
  }


  /**
   * Resolves the platform default X509TrustManager on first use and forwards every check to it;
   * the lookup is synchronized and cached after it succeeds.
   */
  @SuppressLint("TrustAllX509TrustManager")
  public static class TrustAllX509TrustManager implements X509TrustManager {
    private X509TrustManager delegate;

    private synchronized X509TrustManager delegate() throws CertificateException {
      if (delegate == null) {
        try {
          TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
          factory.init((KeyStore) null);
          for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
              delegate = (X509TrustManager) tm;
              break;
            }
          }
        } catch (GeneralSecurityException e) {
          throw new CertificateException(e);
        }
        // When the factory yields no X509TrustManager, this throws CertificateException; delegate
        // stays null, so the next call retries the lookup.
        if (delegate == null) {
          throw new CertificateException("No default X509TrustManager available");
        }
      }
      return delegate;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {
      delegate().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {
      delegate().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      // Returns an empty array instead of throwing, because getAcceptedIssuers cannot declare
      // CertificateException.
      try {
        return delegate().getAcceptedIssuers();
      } catch (CertificateException e) {
        return new X509Certificate[0];
      }
    }
  }

  /**
   * Forwards to OkHttp's verifier, which matches the hostname against the names in the
   * certificate.
   */
  public static class AllowAllHostnameVerifier implements HostnameVerifier {
    @Override
    @SuppressLint("BadHostnameVerifier")
    public boolean verify(String hostname, SSLSession sslSession) {
      return defaultHostnameVerifier().verify(hostname, sslSession);
    }
  }

  /**
   * Checks only the first certificate in the chain, against the key given at construction.
   */
  private static class InsecurityTrustManager implements X509TrustManager {
    private PublicKey publicKey;

    public InsecurityTrustManager(PublicKey publicKey) {
      this.publicKey = publicKey;
    }

    @Override
    @SuppressLint("TrustAllX509TrustManager")
    public void checkClientTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {
      // The server certificate must be valid now and signed by the bundled CA key.
      X509Certificate cert = chain[0];
      // checkValidity throws CertificateExpiredException or CertificateNotYetValidException, both
      // CertificateException subtypes that propagate as they are; the signature errors from verify
      // are wrapped so that every failure has that type.
      try {
        cert.checkValidity();
        cert.verify(publicKey);
      } catch (
          NoSuchAlgorithmException e) {
        throw new CertificateException(e);
      } catch (
          InvalidKeyException e) {
        throw new CertificateException(e);
      } catch (
          NoSuchProviderException e) {
        throw new CertificateException(e);
      } catch (
          SignatureException e) {
        throw new CertificateException(e);
      }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
      return new X509Certificate[0];
    }
  }
}
