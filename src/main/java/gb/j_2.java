package gb;

import java.security.GeneralSecurityException;
import java.security.Provider;

/**
 * Makes a JCA engine of one kind (Cipher, Mac, KeyAgreement, ...) for an algorithm name from the
 * given security provider, or from the default providers when provider is null.
 */
public interface j_2 {
    Object c(String algorithm, Provider provider) throws java.security.NoSuchAlgorithmException, javax.crypto.NoSuchPaddingException;
}
