/*
 * The constructor draws a random private scalar, derives the matching public point and publishes
 * an encoded form of that public key. decrypt later uses the same key pair to turn a sender's
 * encapsulated key and ciphertext back into text. hpkeState is shared by both: its a_3 part
 * supplies the key generator, the DH agreement and the KEM KDF, and its own fields supply the
 * key-schedule KDF and AEAD key length. decrypt runs the whole receive path inline: decapsulation
 * to a shared secret, then the key schedule, then a streaming ChaCha20-Poly1305 open with a
 * 16-byte tag check. All three fields are final, so an instance keeps one key pair for its
 * lifetime.
 */
package app.crypto;

import app.auth.AuthException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Generates an HPKE key pair on construction, exposes its encoded public key as
 * base64 and opens base64 ciphertext sealed to it (EC DHKEM, ChaCha20-Poly1305).
 */
public final class HpkeDecryptor {
    /**
     * Suite state read by both the constructor and decrypt; decrypt also reads its b field as the
     * key-schedule KDF and its c field as the AEAD key length.
     */
    public final V5.b_2 hpkeState;
    /**
     * Public half in j and private half in k. decrypt reads both: k for the agreement and j's
     * point encoding for the KEM context.
     */
    public final G.r_2 keyPair;
    /**
     * Base64 of the encoded public key structure that the constructor builds; this is the value a
     * sender seals messages to.
     */
    public final String publicKeyBase64;

    public HpkeDecryptor() {
        hpkeState = new V5.b_2();
        try {
            G.r_2 keyPairGenerator = (G.r_2) hpkeState.a_3.b;
            BigInteger order = ((Y5.d_2) keyPairGenerator.j).l;
            int bitLength = order.bitLength();
            // minWeight is a quarter of the order's bit length. For example, a 256-bit order gives
            // 64, the fewest non-zero NAF digits a candidate scalar may have.
            int minWeight = bitLength >>> 2;
            BigInteger privateValue;
            // Draw random scalars until one lies in range and has enough non-zero NAF digits
            do {
                SecureRandom random = (SecureRandom) keyPairGenerator.k;
                int ignored = f6.b_2.a;
                if (bitLength < 1) {
                    throw new IllegalArgumentException("bitLength must be at least 1");
                }
                int byteLength = (bitLength + 7) / 8;
                byte[] randomBytes = new byte[byteLength];
                random.nextBytes(randomBytes);
                // Clears the excess high bits so a candidate never exceeds bitLength bits. For a
                // 521-bit order, byteLength is 66, 66*8-521 = 7, and 255>>>7 keeps only the lowest
                // bit of the first byte. For a 256-bit order the shift is 0 and nothing is masked.
                randomBytes[0] &= (byte) (255 >>> byteLength * 8 - bitLength);
                // Signum 1 reads the bytes as a non-negative value whatever the top bit is. The
                // loop's weight test, (3k xor k).bitCount(), counts the non-zero NAF digits of k,
                // and zero counts as weight 0.
                privateValue = new BigInteger(1, randomBytes);
            } while (privateValue.compareTo(b6.a_2.f) < 0 || privateValue.compareTo(order) >= 0
                    || (privateValue.signum() == 0 ? 0 : privateValue.shiftLeft(1).add(privateValue).xor(privateValue).bitCount()) < minWeight);
            // The public point comes from h, applied to the domain's k point and the accepted
            // scalar. Both halves of keyPair are then bound to that same domain.
            b6.d_2 publicPoint = new b6.e_2(0).h(((Y5.d_2) keyPairGenerator.j).k, privateValue);
            Y5.d_2 publicDomain = (Y5.d_2) keyPairGenerator.j;
            Y5.g_2 generatedPublicKey = new Y5.g_2(publicPoint, publicDomain);
            Y5.d_2 privateDomain = (Y5.d_2) keyPairGenerator.j;
            Y5.f generatedPrivateKey = new Y5.f(privateValue, privateDomain);
            keyPair = new G.r_2(18, generatedPublicKey, generatedPrivateKey);

            // The encoder is held here and used for the base64 step at the end of the constructor.
            F4.a_2 encoder = F4.c_2.c;
            int ignoredConstant = Z5.a_2.a;
            a.a_2 publicParams = (a.a_2) keyPair.j;
            K5.d_2 publicKeyInfo;

            // Picks the algorithm identifier by the public key's runtime type. An unrecognised
            // type raises an IOException, which the catch below rethrows unchanged.
            if (publicParams instanceof Y5.g_2) {
                Y5.g_2 ecPublicKey = (Y5.g_2) publicParams;
                Y5.d_2 domainParams = ecPublicKey.p;

                O5.a_2 algParams;
                // A key with no domain parameters gets K5.k_2.i as its algorithm parameters.
                // Otherwise the curve, generator, order (l), cofactor (m) and seed are written out
                // explicitly through the builder.
                if (domainParams == null) {
                    K5.k_2 nullValue = K5.k_2.i;
                    algParams = new O5.a_2();
                    algParams.j = nullValue;
                } else {
                    Object curveParamsInstance = O5.c_2.o;
                    b6.d_2 generator = domainParams.k;

                    O5.a_2 encodedGenerator = new O5.a_2(generator);

                    byte[] seed = r0.c_2.l(domainParams.j);

                    O5.c_2 builder = new O5.c_2();
                    b6.b_2 curve = domainParams.i;
                    builder.j = curve;
                    builder.k = encodedGenerator;
                    builder.l = domainParams.l;
                    builder.m = domainParams.m;
                    builder.n = r0.c_2.l(seed);
                    // curve.a.getClass() throws NullPointerException if the curve has no field
                    // object, before its characteristic a.a is used for the field identifier.
                    curve.a.getClass();
                    BigInteger characteristic = curve.a.a;
                    N5.a_2 fieldId = new N5.a_2();
                    fieldId.j = O5.d_2.b;
                    fieldId.k = new K5.c_2(characteristic);
                    builder.i = fieldId;

                    algParams = new O5.a_2();
                    algParams.j = null;
                    algParams.j = builder.b();
                }
                // The key bytes are the point's c() encoding. decrypt concatenates the same c()
                // encoding of keyPair.j into the KEM context, so the two uses must stay in step.
                byte[] b = ecPublicKey.q.c();
                K5.f keyAlgorithm = O5.d_2.d;
                N5.a_2 algorithmIdentifier = new N5.a_2(keyAlgorithm, algParams);
                publicKeyInfo = new N5.a_2(algorithmIdentifier, b);
            } else if (publicParams instanceof Y5.i_2) {
                Y5.i_2 pkParams = (Y5.i_2) publicParams;
                K5.f x25519 = a6.a_2.b;
                N5.a_2 algorithmIdentifier = new N5.a_2(x25519);
                byte[] b = r0.c_2.l(null);
                publicKeyInfo = new N5.a_2(algorithmIdentifier, b);
            } else if (publicParams instanceof Y5.h_2) {
                Y5.h_2 pkParams = (Y5.h_2) publicParams;
                K5.f x448 = a6.a_2.a;
                N5.a_2 algorithmIdentifier = new N5.a_2(x448);
                byte[] b = r0.c_2.l(null);
                publicKeyInfo = new N5.a_2(algorithmIdentifier, b);
            } else {
                throw new IOException("key parameters not recognized");
            }
            // a() yields the byte form of the whole key structure, and that is what gets base64
            // encoded.
            byte[] publicKeyBytes = publicKeyInfo.a();

            this.publicKeyBase64 = F4.c_2.b(encoder, publicKeyBytes);
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates as is without being declared, so the
            // constructor never finishes with publicKeyBase64 unset.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The first argument is the AEAD ciphertext with its 16-byte tag at the end, and the second is
     * the sender's encapsulated key. Returns the plaintext, or throws AuthException when fewer
     * than 16 bytes are left for the tag or the tag does not match.
     */
    public final String decrypt(String ciphertextBase64, String encapsulatedKeyBase64) throws AuthException {

        F4.a_2 decoder = F4.c_2.c;
        // Both inputs are decoded with the same base64 codec the constructor uses to encode the
        // public key.
        byte[] ciphertext = F4.c_2.a(decoder, ciphertextBase64);
        byte[] encapsulatedKey = F4.c_2.a(decoder, encapsulatedKeyBase64);
        // The HPKE info is empty, so info_hash below is taken over zero bytes.
        byte[] info = emptyInfo;

        V5.b_2 hpke = hpkeState;
        V5.a_2 context = hpke.a_3;

        Y5.d_2 dHKEM = (Y5.d_2) context.e;
        // Decodes the encapsulated key as a point on the KEM's curve and binds it to the same
        // domain object, so the domain check below compares like with like.
        b6.d_2 pkE = dHKEM.i.e(encapsulatedKey);
        Y5.g_2 pkECParams = new Y5.g_2(pkE, dHKEM);

        byte[] sharedSecret;
        { // DHKEM decapsulation
            a.a_2 skRAdapter = (a.a_2) keyPair.k;

            Z3.a_2 agreement = (Z3.a_2) context.c;
            agreement.getClass();
            Y5.f skR = (Y5.f) skRAdapter;
            // Loads the private key into the agreement object; every later step reads it back
            // through agreement.j.
            agreement.j = skR;
            a.a_2.i(skR.p.i);
            ((P5.d_2) P5.f.c.get()).getClass();

            Y5.d_2 parameters = ((Y5.f) agreement.j).p;
            // Rejects an encapsulated key whose domain differs from the private key's before any
            // arithmetic runs.
            if (!parameters.equals(pkECParams.p)) {
                throw new IllegalStateException("ECDHC public key has wrong domain parameters");
            }
            BigInteger order = parameters.l;
            BigInteger bigInteger = ((Y5.f) agreement.j).q;
            BigInteger cofactor = parameters.m;
            // The scalar is the private value times the cofactor, reduced mod the order; with
            // cofactor 1 it is just the private value.
            BigInteger k = cofactor.multiply(bigInteger).mod(order);

            byte[] bytes;

            b6.d_2 q = pkECParams.q;

            b6.b_2 curve = q.a;
            b6.b_2 curve1 = parameters.i;
            if (!curve1.f(curve)) {
                throw new IllegalArgumentException("Point must be on the same curve");
            }

            byte[] c = q.c();
            // Re-imports the point by encoding and decoding it on the private key's own curve, so
            // the multiplication runs on that curve's representation.
            b6.d_2 importedPoint = curve1.e(c);
            if (importedPoint.f()) {
                throw new IllegalStateException("Infinity is not a valid public key for ECDHC");
            }

            b6.b_2 curve2 = importedPoint.a;
            // The multiplier is created on first use and cached on the curve object, so later
            // calls reuse it.
            if (curve2.g == null) {
                curve2.g = new b6.e_2(1);
            }

            // The check that follows requires the product in normal form before its x coordinate
            // is read.
            b6.d_2 agreedPoint = curve2.g.h(importedPoint, k).i();
            if (agreedPoint.f()) {
                throw new IllegalStateException("Infinity is not a valid agreement value for ECDHC");
            }

            if (!agreedPoint.g()) {
                throw new IllegalStateException("point not in normal form");
            }

            // The shared x coordinate as a big-endian two's-complement array, which can be one
            // byte too long (a sign byte) or shorter than the field size.
            byte[] array = agreedPoint.b.o().toByteArray();

            Y5.f parameters2 = (Y5.f) agreement.j;

            Y5.d_2 parameters1 = parameters2.p;

            // Fixes the DH output to the field size in bytes; a 256-bit field gives 32. A 33-byte
            // array with a leading sign byte keeps its last 32 bytes, and a 31-byte value is
            // right-aligned behind one zero byte.
            int length = (parameters1.i.h() + 7) / 8;
            bytes = new byte[length];
            if (array.length <= length) {
                System.arraycopy(array, 0, bytes, length - array.length, array.length);
            } else {
                System.arraycopy(array, array.length - length, bytes, 0, length);
            }
            byte[] dhKeyMaterial = bytes;

            // The KEM context is the encapsulated key followed by the recipient's public point
            // encoding, in that order.
            byte[] kemContext = r0.c_2.q(encapsulatedKey, ((Y5.g_2) (a.a_2) keyPair.j).q.c());
            byte[] kem = f6.h_2.b("KEM");
            // The KEM suite id is the label bytes followed by a two-byte identifier; the HPKE
            // suite id further down starts its identifier list with the same two bytes.
            byte[] kemSuiteId = r0.c_2.q(kem, new byte[]{0, 16});

            T.m_2 kdf = (T.m_2) context.d;
            // Extract then expand: eae_prk is extracted from the DH output with a null salt, then
            // expanded with the KEM context into a shared secret of context.a bytes.
            byte[] eae_prk = kdf.b(null, kemSuiteId, "eae_prk", dhKeyMaterial);
            sharedSecret = kdf.a(eae_prk, kemSuiteId, "shared_secret", kemContext, context.a);
        } // end of DHKEM decapsulation

        boolean psk_flag = Arrays.equals((byte[]) null, (byte[]) null);
        boolean zero = Arrays.equals((byte[]) null, (byte[]) null);
        if ((psk_flag ? 1 : 0) != (zero ? 1 : 0)) {
            throw new IllegalArgumentException("Inconsistent PSK inputs");
        } else if (!psk_flag) {
            throw new IllegalArgumentException("PSK input provided when not needed");
        }

        byte[] h = f6.h_2.b("HPKE");
        // This suite id joins the HPKE label with three two-byte identifiers, and every
        // key-schedule derivation below is labelled with it.
        byte[] hpkeSuiteId = r0.c_2.s(h, new byte[]{0, 16}, new byte[]{0, 1}, new byte[]{0, 3});
        T.m_2 kdf = hpke.b;
        byte[] pSKIDHash = kdf.b(null, hpkeSuiteId, "psk_id_hash", null);
        byte[] infoHash = kdf.b(null, hpkeSuiteId, "info_hash", info);
        // The key-schedule context is a single mode byte 0 followed by the PSK-id hash and the
        // info hash.
        byte[] keyScheduleContext = r0.c_2.r(new byte[]{0}, pSKIDHash, infoHash);
        // The secret is extracted with the shared secret as salt and null input keying material.
        byte[] secret = kdf.b(sharedSecret, hpkeSuiteId, "secret", null);
        short n_k = hpke.c;
        // The AEAD key length comes from hpke.c. The nonce is fixed at 12 bytes because the ChaCha
        // setup below rejects any other length.
        byte[] key = kdf.a(secret, hpkeSuiteId, "key", keyScheduleContext, n_k);
        byte[] baseNonce = kdf.a(secret, hpkeSuiteId, "base_nonce", keyScheduleContext, 12);
        kdf.a(secret, hpkeSuiteId, "exp", keyScheduleContext, kdf.b);

        X5.a_2 cipher = new X5.a_2();
        W5.b_2 mac = cipher.b;

        // The associated data for the AEAD is empty.
        byte[] in = emptyInput;
        int inputLength = ciphertext.length;
        if (ciphertext.length < 0) {
            throw new IndexOutOfBoundsException("Invalid offset");
        }
        if (inputLength > ciphertext.length) {
            throw new IndexOutOfBoundsException("Invalid length");
        }
        Z3.a_2 keyParam = new Z3.a_2(key.length, key);

        // Only the first message of the context is opened, so the sequence number is 0 and the XOR
        // below leaves the nonce equal to the base nonce.
        long sequence = 0;
        G.r_2 params;
        { // nonce = base nonce XOR big-endian sequence number
            byte[] seqBytes = new byte[8];
            f6.d_2.i0(0, sequence, seqBytes);

            int nonceLen = baseNonce.length;
            // The sequence number covers the last 8 nonce bytes. With a 12-byte nonce, prefixLen
            // is 4, so bytes 4 to 11 are XORed.
            int prefixLen = nonceLen - 8;

            byte[] nonce0 = r0.c_2.l(baseNonce);

            {
                int pos = 0;

                while (pos < 8) {
                    nonce0[prefixLen + pos] = (byte) (nonce0[prefixLen + pos] ^ seqBytes[pos]);
                    ++pos;
                }
            }

            int nonceLen1 = nonce0.length;

            // params carries the nonce in j and the key parameter in k, and the length checks
            // below read them back from there.
            G.r_2 params1 = new G.r_2(27, false);

            params1.j = new byte[nonceLen1];
            params1.k = keyParam;
            System.arraycopy(nonce0, 0, params1.j, 0, nonceLen1);
            params = params1;
        }

        {

            byte[] keyBytes = (byte[]) ((Z3.a_2) params.k).j;

            // A key length from hpke.c other than 32 bytes stops here with
            // IllegalArgumentException, before any cipher state changes.
            if (32 != keyBytes.length) {
                throw new IllegalArgumentException("Key must be 256 bits");
            } else {
                byte[] baseNonce1 = (byte[]) params.j;
                {

                    int nonceLen = baseNonce1.length;

                    if (12 != nonceLen) {
                        throw new IllegalArgumentException("Nonce must be 96 bits");
                    } else {

                        byte[] key1 = cipher.c;
                        byte[] nonce = cipher.d;
                        if (keyBytes.length != 32) {
                            throw new IllegalArgumentException("len");
                        } else {
                            // Copies the key and nonce into the cipher's own buffers c and d.
                            System.arraycopy(keyBytes, 0, key1, 0, 32);
                            System.arraycopy(baseNonce1, 0, nonce, 0, 12);

                            T5.a_2 engine = cipher.a;

                            {

                                engine.getClass();

                                int ivLen = baseNonce1.length;

                                if (ivLen != 12) {
                                    throw new IllegalArgumentException("ChaCha7539 requires exactly 12 bytes of IV");
                                }

                                byte[] key2 = (byte[]) ((Z3.a_2) params.k).j;
                                int[] workingKey = engine.c;

                                if (key2 != null) {
                                    int keyLen = key2.length;
                                    if (keyLen != 32) {
                                        throw new IllegalArgumentException("ChaCha7539 requires 256 bit key");
                                    }

                                    // Selects the constants by key length: (32-16)/4 = 4, so
                                    // entries 4 to 7 of T5.a_2.j fill state words 0 to 3.
                                    int cOff = (keyLen - 16) / 4;
                                    int[] constants = T5.a_2.j;
                                    workingKey[0] = constants[cOff];
                                    workingKey[1] = constants[cOff + 1];
                                    workingKey[2] = constants[cOff + 2];
                                    workingKey[3] = constants[cOff + 3];

                                    // The offset and count arguments place the key in state words
                                    // 4 to 11 and the nonce in words 13 to 15. Word 12 is set to
                                    // zero below.
                                    f6.d_2.h0(key2, workingKey, 4, 8);
                                }

                                f6.d_2.h0(baseNonce1, workingKey, 13, 3);
                                int keyLength = key2.length;

                                P5.d_2 registrar = (P5.d_2) P5.f.c.get();
                                registrar.getClass();

                                // Resets the engine's position and counters so the keystream
                                // starts at block zero with state word 12 cleared.
                                engine.b = 0;
                                engine.g = 0;
                                engine.h = 0;
                                engine.i = 0;

                                engine.c[12] = 0;

                                engine.a(engine.e);

                                engine.f = true;
                            }

                            // Starts the decryption side of the cipher's state machine. In the
                            // switches below, states 1 to 3 are encryption, 4 is finished
                            // encryption, and 5 to 7 are decryption: 5 moves to 6 when associated
                            // data is accepted and to 7 when the ciphertext phase begins.
                            cipher.i = 5;

                            cipher.c(true, false);
                            if (in == null) {
                                throw new NullPointerException("'in' cannot be null");
                            } else {
                                if (in.length - 0 < 0) {
                                    throw new P5.g_2("Input buffer too short");
                                }

                                // Enters the associated-data step. With the empty input, nothing
                                // is fed to the MAC here.
                                switch (cipher.i) {
                                    case 1:
                                        cipher.i = 2;
                                        break;
                                    case 2:
                                    case 6:
                                        break;
                                    case 4:
                                        throw new IllegalStateException("ChaCha20Poly1305 cannot be reused for encryption");
                                    case 5:
                                        cipher.i = 6;
                                        break;
                                    default:
                                        throw new IllegalStateException();
                                }

                                {

                                    // The output size is the ciphertext length plus the bytes
                                    // already held in buffer position j, minus the 16-byte tag in
                                    // decryption states, and never below 0. For example, 100 input
                                    // bytes with an empty buffer give 84.
                                    int maxLen = Math.max(0, inputLength) + cipher.j;

                                    int length1 = cipher.i;

                                    switch (length1) {
                                        case 1:
                                        case 2:
                                        case 3:
                                            maxLen += 16;
                                            break;
                                        case 5:
                                        case 6:
                                        case 7:
                                            maxLen = Math.max(0, maxLen - 16);
                                            break;
                                        default:
                                            throw new IllegalStateException();
                                    }

                                    byte[] output = new byte[maxLen];

                                    if (inputLength < 0) {
                                        throw new IllegalArgumentException("'len' cannot be negative");
                                    }

                                    {
                                        if (ciphertext.length - inputLength < 0) {
                                            throw new P5.g_2("Input buffer too short");
                                        } else {

                                            int length2 = cipher.i;

                                            // Leaves the associated-data phase. When g & 15 is
                                            // non-zero, 16 minus that many zero bytes go to the
                                            // MAC (g & 15 = 5 gives 11), and the state becomes 3
                                            // or 7.
                                            byte[] zeroes = X5.a_2.k;
                                            switch (length2) {
                                                case 1:
                                                case 2: {
                                                    int partialBlock = (int) cipher.g & 15;
                                                    if (partialBlock != 0) {
                                                        mac.d(zeroes, 0, 16 - partialBlock);
                                                    }
                                                    cipher.i = 3;
                                                    break;
                                                }
                                                case 3:
                                                case 7:
                                                    break;
                                                case 4:
                                                    throw new IllegalStateException("ChaCha20Poly1305 cannot be reused for encryption");
                                                case 5:
                                                case 6: {
                                                    int partialBlock = (int) cipher.g & 15;
                                                    if (partialBlock != 0) {
                                                        mac.d(zeroes, 0, 16 - partialBlock);
                                                    }
                                                    cipher.i = 7;
                                                    break;
                                                }
                                                default:
                                                    throw new IllegalStateException();
                                            }

                                            length2 = cipher.i;

                                            byte[] buf = cipher.e;

                                            int outPos;
                                            switch (length2) {
                                                // Encryption-side branch: it tops up a partly filled
                                                // buffer first, then runs whole 64-byte blocks
                                                // straight from the input, MACing the output, and
                                                // buffers the rest.
                                                case 3: {
                                                    int inOff;
                                                    fillBuffer:
                                                    {
                                                        if (cipher.j != 0) {
                                                            int pos = 0;
                                                            while (inputLength > 0) {
                                                                --inputLength;
                                                                int bufPos = cipher.j;
                                                                inOff = pos + 1;
                                                                buf[bufPos] = ciphertext[pos];
                                                                if ((cipher.j = bufPos + 1) == 64) {
                                                                    cipher.b(0, 64, 0, buf, output);
                                                                    mac.d(output, 0, 64);
                                                                    cipher.j = 0;
                                                                    outPos = 64;
                                                                    break fillBuffer;
                                                                }
                                                                pos = inOff;
                                                            }
                                                            inOff = pos;
                                                        } else {
                                                            inOff = 0;
                                                        }
                                                        outPos = 0;
                                                    }
                                                    while (inputLength >= 64) {
                                                        cipher.b(inOff, 64, outPos, ciphertext, output);
                                                        mac.d(output, outPos, 64);
                                                        inOff += 64;
                                                        inputLength -= 64;
                                                        outPos += 64;
                                                    }

                                                    if (inputLength > 0) {
                                                        System.arraycopy(ciphertext, inOff, buf, 0, inputLength);
                                                        cipher.j = inputLength;
                                                    }
                                                    break;
                                                }
                                                // Decryption holds back the last 16 bytes because
                                                // they may be the tag. When buf is full, its first
                                                // 64 bytes are MACed as ciphertext and then
                                                // decrypted, and the trailing 16 move to the front.
                                                // With 100 input bytes, 64 are output once 80 are
                                                // buffered, and j ends at 36.
                                                case 7: {
                                                    outPos = 0;
                                                    for (int pos = 0; pos < inputLength; ++pos) {
                                                        int bufPos = cipher.j;
                                                        buf[bufPos] = ciphertext[pos];
                                                        if ((cipher.j = bufPos + 1) == buf.length) {
                                                            mac.d(buf, 0, 64);
                                                            cipher.b(0, 64, outPos, buf, output);
                                                            System.arraycopy(buf, 64, buf, 0, 16);
                                                            cipher.j = 16;
                                                            outPos += 64;
                                                        }
                                                    }
                                                    break;
                                                }
                                                default:
                                                    throw new IllegalStateException();
                                            }

                                            if (outPos < 0) {
                                                throw new IllegalArgumentException("'outOff' cannot be negative");
                                            }

                                            // Repeats the phase switch; once the state is 3 or 7
                                            // it only falls through.
                                            switch (cipher.i) {
                                                case 1:
                                                case 2: {
                                                    int partialBlock = (int) cipher.g & 15;
                                                    if (partialBlock != 0) {
                                                        mac.d(zeroes, 0, 16 - partialBlock);
                                                    }
                                                    cipher.i = 3;
                                                    break;
                                                }
                                                case 3:
                                                case 7:
                                                    break;
                                                case 4:
                                                    throw new IllegalStateException("ChaCha20Poly1305 cannot be reused for encryption");
                                                case 5:
                                                case 6: {
                                                    int partialBlock = (int) cipher.g & 15;
                                                    if (partialBlock != 0) {
                                                        mac.d(zeroes, 0, 16 - partialBlock);
                                                    }
                                                    cipher.i = 7;
                                                    break;
                                                }
                                                default:
                                                    throw new IllegalStateException();
                                            }

                                            byte[] fin = cipher.f;
                                            // fin is zeroed before the final step, and the tag
                                            // comparison further down reads it as the computed
                                            // tag.
                                            Arrays.fill(fin, (byte) 0);

                                            int length3 = cipher.i;

                                            switch (length3) {
                                                case 3: {

                                                    int block = cipher.j;
                                                    if (outPos > output.length - (block + 16)) {
                                                        throw new P5.i_2("Output buffer too short");
                                                    } else {

                                                        if (block > 0) {
                                                            cipher.b(0, block, outPos, buf, output);
                                                            mac.d(output, outPos, cipher.j);
                                                        }

                                                        cipher.a(4);

                                                        System.arraycopy(fin, 0, output, outPos + cipher.j, 16);
                                                    }
                                                    break;
                                                }
                                                case 7: {
                                                    int block = cipher.j;
                                                    // Fewer than 16 buffered bytes cannot contain a tag,
                                                    // so the input is rejected as too short.
                                                    if (block < 16) {
                                                        throw new AuthException("data too short", 1, false);
                                                    }

                                                    // i counts the ciphertext bytes still buffered ahead
                                                    // of the tag. In the 100-byte example, j = 36 gives
                                                    // i = 20, for 64 + 20 = 84 output bytes.
                                                    int i = block - 16;

                                                    if (outPos > output.length - i) {
                                                        throw new P5.i_2("Output buffer too short");
                                                    }
                                                    if (i > 0) {
                                                        mac.d(buf, 0, i);
                                                        cipher.b(0, i, outPos, buf, output);
                                                    }

                                                    cipher.a(8);

                                                    if (fin.length - 16 < 0) {
                                                        throw new IndexOutOfBoundsException("'aOff' value invalid for specified length");
                                                    }
                                                    if (i > buf.length - 16) {
                                                        throw new IndexOutOfBoundsException("'bOff' value invalid for specified length");
                                                    }

                                                    int diff = 0;

                                                    // Compares all 16 tag bytes and ORs their
                                                    // differences together with no early exit, so the
                                                    // loop takes the same steps wherever a mismatch
                                                    // lies.
                                                    for (int i1 = 0; i1 < 16; ++i1) {
                                                        diff |= fin[i1] ^ buf[i + i1];
                                                    }

                                                    int check = diff;
                                                    if (check != 0) {
                                                        throw new AuthException("mac check in ChaCha20Poly1305 failed", 1, false);
                                                    }
                                                    break;
                                                }
                                                default:
                                                    throw new IllegalStateException();
                                            }

                                            cipher.c(false, true);

                                            Charset fmt = Q4.a_2.a;
                                            // The plaintext is decoded with the charset in
                                            // Q4.a_2.a and returned only after the tag matched; on
                                            // any failure the exception carries control out and
                                            // output is dropped.
                                            String result = new String(output, fmt);

                                            return result;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rethrows any Throwable without wrapping it. The unchecked cast to T lets checked exceptions
     * pass undeclared, and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Shared empty array used as the AEAD associated data in decrypt.
     */
    public static final byte[] emptyInput = new byte[0];
    /**
     * Shared empty array used as the HPKE info in decrypt.
     */
    public static final byte[] emptyInfo = new byte[0];

}
