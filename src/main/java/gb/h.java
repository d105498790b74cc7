package gb;

import java.security.GeneralSecurityException;

/**
 * Makes the JCA engine (cipher, MAC, key factory ...) for an algorithm name, trying the security
 * providers its implementation prefers. Throws when no provider offers the algorithm.
 */
public interface h {
    Object b(String algorithm) throws GeneralSecurityException;
}
