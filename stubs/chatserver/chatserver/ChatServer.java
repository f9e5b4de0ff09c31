/*
 * Stand-in for the app's server (SAPI at https://chat-server.example:8443/api/2/), for tests and the
 * start command only. HTTPS on 127.0.0.1:8443 with a certificate for chat-server.example, made at
 * start and trusted by this JVM through javax.net.ssl.trustStore. Each request body is decrypted
 * with the app's CryptoUtils and the key of the "aesjni.secure.key" setting and recorded; each path
 * is answered with the JSON registered for it (encrypted as the real server does), else an empty
 * success envelope. The "httpdns.hosts" setting points chat-server.example at 127.0.0.1 (or at the
 * loopback address the "chatserver.ip" setting names, so that two runs on one machine don't meet).
 * Clients that ask the system resolver find it too: at start it writes its address into the hosts
 * file that the JVM's "jdk.net.hosts.file" setting names (surefire's argLine).
 */
package chatserver;

import com.meldatra.tmyl.utils.CryptoUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class ChatServer {
    public static final String HOST = "chat-server.example";
    public static final int PORT = 8443;
    public static final String API_PATH = "/api/2/";
    /** The request key this server and the app share; the app reads it from the setting. */
    public static final String KEY = "0123456789abcdef";
    public static final String EMPTY_SUCCESS = "{\"status\":0,\"msg\":\"\",\"data\":null}";

    /** A request as the app sent it, decrypted. */
    public static class Request {
        public final String path;
        public final String body;
        public final String authorization;

        Request(String path, String body, String authorization) {
            this.path = path;
            this.body = body;
            this.authorization = authorization;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();

    /**
     * One certificate for the JVM, kept in the "chatserver.certificate" setting: the app's clients
     * keep the trust they were built with, also in another sandbox (another graphics mode).
     */
    private static HeldCertificate certificate;

    public ChatServer start() throws Exception {
        synchronized (ChatServer.class) {
            String pem = System.getProperty("chatserver.certificate");
            if (certificate == null && pem != null) {
                certificate = decode(pem);
            } else if (certificate == null) {
                certificate = new HeldCertificate.Builder().addSubjectAlternativeName(HOST).build();
                System.setProperty("chatserver.certificate", certificate.certificatePem() + certificate.privateKeyPkcs8Pem());
                trust(certificate);
            }
        }
        HandshakeCertificates certificates = new HandshakeCertificates.Builder()
                .heldCertificate(certificate)
                .build();
        String ip = System.getProperty("chatserver.ip", "127.0.0.1");
        System.setProperty("httpdns.hosts", HOST + "=" + ip);
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        if (hostsFile != null) {
            Files.write(Paths.get(hostsFile), ("127.0.0.1 localhost\n" + ip + " " + HOST + "\n").getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty("aesjni.secure.key", KEY);
        server.useHttps(certificates.sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName(ip), PORT);
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Answers the path (relative to /api/2/, e.g. "user/v1/login") with this JSON envelope. */
    public void answer(String path, String json) {
        answers.put(path, json);
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request sent to this path, or null. */
    public synchronized Request last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getPath().startsWith(API_PATH) ? request.getPath().substring(API_PATH.length()) : request.getPath();
        String body = request.getBody().readUtf8();
        synchronized (this) {
            requests.add(new Request(path, body.isEmpty() ? body : CryptoUtils.decrypt(body, KEY), request.getHeader("Authorization")));
        }
        String json = answers.containsKey(path) ? answers.get(path) : EMPTY_SUCCESS;
        return new MockResponse().setBody(CryptoUtils.encrypt(json, KEY));
    }

    private static HeldCertificate decode(String pem) throws Exception {
        int split = pem.indexOf("-----BEGIN PRIVATE KEY-----");
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(pem.substring(0, split).getBytes(StandardCharsets.US_ASCII)));
        byte[] key = Base64.getMimeDecoder().decode(pem.substring(split).replaceAll("-----[A-Z ]+-----", ""));
        PrivateKey privateKey = KeyFactory.getInstance(cert.getPublicKey().getAlgorithm()).generatePrivate(new PKCS8EncodedKeySpec(key));
        return new HeldCertificate(new KeyPair(cert.getPublicKey(), privateKey), cert);
    }

    private static void trust(HeldCertificate certificate) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry(HOST, certificate.certificate());
        File file = File.createTempFile("chatserver", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, "changeit".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }
}
