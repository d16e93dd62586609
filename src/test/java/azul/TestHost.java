package azul;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.provider.Settings;

import androidx.room.MultiInstanceInvalidationService;

import azul.storage.sharedpreferences.PreferencesManager;

import backend.AzulBackend;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Host parts that Robolectric lacks, supplied by tests and the start harness: {@link #install(Context)}
 * adds an "AndroidKeyStore" provider (KeyStore + AES KeyGenerator, as androidx.security's MasterKey
 * and Tink need it, on the JDK's own crypto; keys live in memory) and gives the app package a signing
 * certificate (the bytes of {@link #CERT}), which io.nekohasekai.extensions.key() reads, and an ANDROID_ID.
 */
public final class TestHost implements TestEnvironmentLifecyclePlugin {
    /**
     * key() reads these bytes, as the class note says, so changing them changes what it returns in
     * tests.
     */
    public static final String CERT = "azul test signing certificate";

    // Robolectric calls this before it creates the application, whose injection builds the preferences
    @Override
    public void onSetupApplicationState() {
        // each test is a fresh process on Android, but Material's snackbar queue is a static that outlives the
        // test's looper: a snackbar still showing when a test ends would hold back every later one
        try {
            // With the static cleared, the next snackbar makes a fresh manager. If the field is
            // renamed, the test fails instead of leaving the queue stuck.
            java.lang.reflect.Field queue = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            queue.setAccessible(true);
            queue.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Android always has a default handler; without one Crashlytics' handler ends the JVM when a library
        // thread fails on what the host lacks (Firebase Sessions binds a service Robolectric does not run)
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> System.err.println("Uncaught on " + thread.getName() + ": " + e));
        // Runs for every test and again from install(). The check keeps a single provider.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new KeyStoreProvider());
        // The instanceof check stops the selector from being wrapped again on each call.
        if (!(ProxySelector.getDefault() instanceof FixedAddressRefused)) ProxySelector.setDefault(new FixedAddressRefused(ProxySelector.getDefault()));
    }

    // Host parts, the backend stand-in on a free port, and the app's BASE_URL pointed at it
    public static AzulBackend backend(Context context) throws Exception {
        install(context);
        // Port 0 lets the system choose a free port, and url() reports the one it took. The path
        // is relative to the working directory.
        AzulBackend backend = AzulBackend.start(0, Path.of("stubs/backend/backend/azul-backend.json"));
        // A new instance on the application context replaces any earlier one, so getInstance
        // returns the one whose base URL is set next.
        PreferencesManager.setInstance(new PreferencesManager(context.getApplicationContext()));
        PreferencesManager.getInstance(context).setBaseUrl(backend.url());
        return backend;
    }

    public static void install(Context context) {
        new TestHost().onSetupApplicationState();
        // Replaces the package's signatures with one built from the bytes of CERT.
        Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures =
                new Signature[]{new Signature(CERT.getBytes(StandardCharsets.UTF_8))};
        // Set only when absent, so a value the test put earlier is kept.
        if (Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) == null)
            Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a2f5c0de11b94e07");
        // Robolectric runs no bound services: Room's invalidation service answers its binds
        Shadows.shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindService(
                new ComponentName(context, MultiInstanceInvalidationService.class),
                Robolectric.setupService(MultiInstanceInvalidationService.class).onBind(new Intent()));
    }
}

/** Tests never call the code's fixed address: a connection to it is sent to a closed local port instead. */
final class FixedAddressRefused extends ProxySelector {
    private final ProxySelector next;

    FixedAddressRefused(ProxySelector next) { this.next = next; }

    @Override public List<Proxy> select(URI uri) {
        // Every other host goes to the previous selector unchanged.
        if (!"203.0.113.10".equals(uri.getHost())) return next.select(uri);
        System.err.println("Refused, tests never call the fixed address: " + uri);
        // Port 1 on loopback is taken to be closed, so the connection fails at once and never
        // reaches the network.
        return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), 1)));
    }

    /**
     * Ignored, because the refused connection is meant to fail.
     */
    @Override public void connectFailed(URI uri, SocketAddress address, IOException e) { }
}

final class KeyStoreProvider extends Provider {
    /**
     * Static, so every provider instance shares it and it lasts across tests in one JVM. An alias
     * made earlier is still found later.
     */
    static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    KeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests");
        // Registered under the names that KeyStore.getInstance and KeyGenerator.getInstance look
        // up in this provider.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Gen.class.getName());
    }

    public static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        /**
         * The store holds only secret keys, so chain and certificate lookups return null.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        /**
         * The creation date is the time of asking, not the time of storing.
         */
        @Override public Date engineGetCreationDate(String alias) { return KEYS.containsKey(alias) ? new Date() : null; }
        /**
         * The password is ignored, and a second key under the same alias replaces the first.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Store and load do nothing. Keys live only in memory and are gone when the JVM exits.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }

    /** AES key generator taking android's KeyGenParameterSpec (read by reflection: any sandbox's class). */
    public static final class Gen extends KeyGeneratorSpi {
        private String alias;
        private int size = 256;

        /**
         * Init without a spec keeps the alias and size from any earlier init.
         */
        @Override protected void engineInit(SecureRandom random) { }
        @Override protected void engineInit(int keySize, SecureRandom random) { size = keySize; }
        @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            try {
                alias = (String) spec.getClass().getMethod("getKeystoreAlias").invoke(spec);
                int s = (Integer) spec.getClass().getMethod("getKeySize").invoke(spec);
                // A size of 0 or less keeps the current size, 256 by default.
                if (s > 0) size = s;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }

        @Override protected SecretKey engineGenerateKey() {
            try {
                // The provider is named so the lookup cannot land on this provider's own
                // KeyGenerator.AES and recurse.
                KeyGenerator g = KeyGenerator.getInstance("AES", "SunJCE");
                g.init(size);
                SecretKey key = g.generateKey();
                // With no alias, the key is returned but not stored.
                if (alias != null) KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
