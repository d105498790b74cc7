package qrdecode;

/**
 * Marks a QR code decode result (set as the DecoderResult's other value) whose symbol could only
 * be read mirrored, i.e. with rows and columns swapped.
 */
public final class MirrorInfo {
}
