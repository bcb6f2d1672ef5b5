// Stand-in for the device's key store ("AndroidKeyStore", which Robolectric's host lacks): AES keys kept in memory for the test JVM.
package device

import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * The provider a device registers under the name "AndroidKeyStore": a key store of secret keys
 * and an AES key generator that stores each key it makes under the alias of its
 * KeyGenParameterSpec, as the device's does. The keys work with the JVM's own ciphers.
 */
class DeviceKeyStoreProvider : Provider(NAME, "1.0", "In-memory stand-in for the device key store") {
    init {
        put("KeyStore.$NAME", DeviceKeyStoreSpi::class.java.name)
        put("KeyGenerator.AES", DeviceAesKeyGenerator::class.java.name)
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        internal val keys = ConcurrentHashMap<String, Pair<Key, Date>>()

        /** Registers the provider once per JVM, where none of that name is there. */
        @JvmStatic
        @Synchronized
        fun install() {
            if (Security.getProvider(NAME) == null) Security.addProvider(DeviceKeyStoreProvider())
        }
    }
}

class DeviceKeyStoreSpi : KeyStoreSpi() {
    private val keys get() = DeviceKeyStoreProvider.keys

    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]?.first
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String): Certificate? = null
    override fun engineGetCreationDate(alias: String): Date? = keys[alias]?.second
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
        keys[alias] = key to Date()
    }
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
        throw UnsupportedOperationException("encoded keys are not imported")
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
        throw UnsupportedOperationException("the device key store holds no certificates here")
    override fun engineDeleteEntry(alias: String) {
        keys.remove(alias)
    }
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
    override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
    override fun engineSize(): Int = keys.size
    override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
    override fun engineIsCertificateEntry(alias: String): Boolean = false
    override fun engineGetCertificateAlias(cert: Certificate): String? = null
    override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) =
        throw UnsupportedOperationException("the device key store is not written out")
    override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
}

/** AES keys of the spec's size, stored under the spec's key-store alias (read by name: the spec is Android's). */
class DeviceAesKeyGenerator : KeyGeneratorSpi() {
    private var alias: String? = null
    private var bits = 256
    private var random = SecureRandom()

    override fun engineInit(random: SecureRandom?) {
        if (random != null) this.random = random
    }

    override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
        alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
        val size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
        if (size > 0) bits = size
        engineInit(random)
    }

    override fun engineInit(keysize: Int, random: SecureRandom?) {
        bits = keysize
        engineInit(random)
    }

    override fun engineGenerateKey(): SecretKey {
        val key = SecretKeySpec(ByteArray(bits / 8).also { random.nextBytes(it) }, "AES")
        alias?.let { DeviceKeyStoreProvider.keys[it] = key to Date() }
        return key
    }
}

/** Surefire's run listener: the device key store is there before any test boots the application. */
class DeviceKeyStoreListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        DeviceKeyStoreProvider.install()
    }
}
