/*
 * Stand-in for the embedded wallet page that the sign-in service serves and the SDK drives through a
 * hidden WebView (it can't be had): it answers the page's message protocol ({"id","event","data"};
 * the reply carries the event and id, or {"error":{code,message}}), keeps real keys in memory
 * (secp256k1 for Ethereum wallets, Ed25519 for Solana ones), links each wallet it makes to its user
 * at the sign-in stand-in, and signs for real; a sent transaction goes to the service's chain node. A user who enrolled a second factor signs only after
 * the app has set an MFA token that the sign-in stand-in issued. WalletPageWebView delivers it the
 * messages. It also reads a signed EVM transaction back (its fields and its signer), for the backend
 * stand-in's checks.
 */
package servers;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.KeccakDigest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.util.encoders.Hex;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WalletPage {
    private static final X9ECParameters SECP256K1 = CustomNamedCurves.getByName("secp256k1");
    private static final ECDomainParameters DOMAIN =
            new ECDomainParameters(SECP256K1.getCurve(), SECP256K1.getG(), SECP256K1.getN(), SECP256K1.getH());
    private final SignInServer service;
    private final SecureRandom random = new SecureRandom();
    /** Address to the private key of each wallet the page made. */
    private final Map<String, BigInteger> ethereumKeys = new ConcurrentHashMap<>();
    private final Map<String, Ed25519PrivateKeyParameters> solanaKeys = new ConcurrentHashMap<>();
    /** Subject to the MFA token the app set for the user. */
    private final Map<String, String> mfaTokens = new ConcurrentHashMap<>();
    /** Subject to the user's root wallet (the first made), and root to its wallets by "chain:index". */
    private final Map<String, String> roots = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> walletsByRoot = new ConcurrentHashMap<>();
    /** The root wallets whose keys this device holds (the page's storage); the maps above are the service's backups. */
    private final Set<String> onDevice = ConcurrentHashMap.newKeySet();
    /** How many wallets were recovered onto the device. */
    public volatile int recoveries;
    /** While true the page answers nothing, as a page that never loaded its script. */
    public volatile boolean silent;

    WalletPage(SignInServer service) {
        this.service = service;
    }

    /** The reply to one posted message, as {request id, reply}, or null for a message it ignores. */
    String[] handle(String message) {
        if (silent) {
            return null;
        }
        try {
            JSONObject request = new JSONObject(message);
            String id = request.getString("id");
            String event = request.getString("event");
            JSONObject data = request.optJSONObject("data");
            JSONObject reply = new JSONObject().put("event", event).put("id", id);
            try {
                JSONObject answer = answer(event.substring(event.indexOf(':') + 1), data);
                return new String[] {id, (answer == null ? reply : reply.put("data", answer)).toString()};
            } catch (PageError e) {
                return new String[] {id, new JSONObject().put("error", new JSONObject().put("code", e.code).put("message", e.getMessage())).toString()};
            }
        } catch (JSONException e) {
            return null;
        }
    }

    private JSONObject answer(String event, JSONObject data) throws JSONException, PageError {
        switch (event) {
            case "iframe:ready":
                return null;
            case "mfa:set-token":
                mfaTokens.put(subject(data.getString("accessToken")), data.getString("mfaToken"));
                return null;
            case "mfa:clear":
                mfaTokens.remove(data.getString("userId"));
                return null;
            case "wallet:create":
                return new JSONObject().put("address", newEthereumWallet(subject(data.getString("user"))));
            case "solana-wallet:create":
                return new JSONObject().put("publicKey", newSolanaWallet(subject(data.getString("user"))));
            case "wallets:add": {
                // Another wallet of the user's root on the chain: the root must be the user's and on this device.
                String subject = subject(data.getString("accessToken"));
                String root = onDevice(data.getString("entropyId")).toLowerCase();
                if (!root.equals(roots.get(subject))) {
                    throw new PageError("wallet_not_found", "The root wallet is not the user's");
                }
                String chain = data.getString("chainType");
                return new JSONObject().put("address", chain.equals("solana") ? newSolanaWallet(subject) : newEthereumWallet(subject));
            }
            case "wallets:connect":
                subject(data.getString("accessToken"));
                return new JSONObject().put("entropyId", onDevice(data.getString("entropyId")));
            case "wallets:recover":
                subject(data.getString("accessToken"));
                String root = data.getString("entropyId").toLowerCase();
                if (!walletsByRoot.containsKey(root)) {
                    throw new PageError("wallet_not_found", "No backup of this wallet");
                }
                onDevice.add(root);
                recoveries++;
                return new JSONObject().put("address", data.getString("entropyId"));
            case "delegated-actions:consent": {
                // The user lets the service's enclave act for the wallets: their keys are the service's from now on.
                String subject = subject(data.getString("accessToken"));
                JSONArray delegated = data.getJSONArray("wallets");
                for (int i = 0; i < delegated.length(); i++) {
                    service.delegate(subject, delegated.getJSONObject(i).getString("address"));
                }
                return new JSONObject().put("success", true);
            }
            case "wallets:rpc":
                return new JSONObject().put("response", sign(data));
            default:
                throw new PageError("unsupported_event", "The page does not serve " + event);
        }
    }

    /** The subject of a live access token; anything else is refused. */
    private String subject(String accessToken) throws PageError {
        String subject = service.verify(accessToken);
        if (subject == null) {
            throw new PageError("invalid_token", "The access token is invalid or expired");
        }
        return subject;
    }

    /** A new device: the page's storage is empty, the service keeps its backups. */
    public void forgetDevice() {
        onDevice.clear();
    }

    private String onDevice(String entropyId) throws PageError {
        if (!onDevice.contains(entropyId.toLowerCase())) {
            throw new PageError("wallet_not_on_device", "The wallet is not on this device");
        }
        return entropyId;
    }

    private String newEthereumWallet(String subject) throws JSONException {
        BigInteger key = new BigInteger(256, random).mod(DOMAIN.getN().subtract(BigInteger.ONE)).add(BigInteger.ONE);
        byte[] point = DOMAIN.getG().multiply(key).normalize().getEncoded(false);
        byte[] hash = keccak(java.util.Arrays.copyOfRange(point, 1, point.length));
        String address = "0x" + Hex.toHexString(java.util.Arrays.copyOfRange(hash, 12, 32));
        ethereumKeys.put(address, key);
        return place(subject, "ethereum", "wallet", address);
    }

    private String newSolanaWallet(String subject) throws JSONException {
        Ed25519PrivateKeyParameters key = new Ed25519PrivateKeyParameters(random);
        String address = base58(key.generatePublicKey().getEncoded());
        solanaKeys.put(address, key);
        return place(subject, "solana", "solana_wallet", address);
    }

    /** Files a new wallet under the user's root (it is the root when it is the user's first) and links it to the user. */
    private String place(String subject, String chain, String type, String address) throws JSONException {
        String root = roots.computeIfAbsent(subject, s -> address.toLowerCase());
        onDevice.add(root);
        Map<String, String> wallets = walletsByRoot.computeIfAbsent(root, r -> new ConcurrentHashMap<>());
        int index = (int) wallets.keySet().stream().filter(k -> k.startsWith(chain + ":")).count();
        wallets.put(chain + ":" + index, address);
        service.linkWallet(subject, type, address, index);
        return address;
    }

    /** A wallet the wallet API makes for the user on the chain ("ethereum" or "solana"); the service holds its key. */
    String newServerWallet(String subject, String chain) throws JSONException {
        return chain.equals("solana") ? newSolanaWallet(subject) : newEthereumWallet(subject);
    }

    /**
     * The wallet API's answer to a signing request for a wallet the service holds: a personal
     * message or a 32-byte hash, signed with the wallet's key; null for any other request.
     */
    JSONObject serverSign(String address, JSONObject request) throws JSONException {
        String type = request.optString("method");
        JSONObject params = request.getJSONObject("params");
        BigInteger key = ethereumKeys.get(address);
        byte[] hash;
        if (key != null && type.equals("personal_sign")) {
            String text = params.getString("message");
            hash = personalHash(params.optString("encoding").equalsIgnoreCase("hex") ? Hex.decode(text) : text.getBytes(StandardCharsets.UTF_8));
        } else if (key != null && type.equals("secp256k1_sign")) {
            hash = Hex.decode(params.getString("hash").substring(2));
        } else {
            return null;
        }
        return new JSONObject().put("method", type).put("data", new JSONObject().put("signature", "0x" + Hex.toHexString(signHash(key, hash))));
    }

    /** Signs the request with the key of the wallet the request names, once the user passed MFA if enrolled. */
    private JSONObject sign(JSONObject data) throws JSONException, PageError {
        String subject = subject(data.getString("accessToken"));
        if (service.mfaEnrolled(subject) && !service.mfaTokenValid(subject, mfaTokens.get(subject))) {
            throw new PageError("mfa_verification_required", "Verify your second factor to use this wallet");
        }
        JSONObject request = data.getJSONObject("request");
        String root = onDevice(data.getString("entropyId")).toLowerCase();
        String wallet = walletsByRoot.getOrDefault(root, Map.of()).get(data.getString("chainType") + ":" + data.getInt("hdWalletIndex"));
        if (wallet == null) {
            throw new PageError("wallet_not_found", "No such wallet under this root");
        }
        if (request.getString("type").equals("solana_sign_message")) {
            Ed25519Signer signer = new Ed25519Signer();
            signer.init(true, solanaKeys.get(wallet));
            byte[] message = Base64.getDecoder().decode(request.getString("message"));
            signer.update(message, 0, message.length);
            return new JSONObject().put("signature", Base64.getEncoder().encodeToString(signer.generateSignature()));
        }
        String method = request.getString("method");
        JSONArray params = request.getJSONArray("params");
        byte[] hash;
        if (method.equals("eth_signTransaction") || method.equals("eth_sendTransaction")) {
            JSONObject transaction = new JSONObject(params.getString(0));
            byte[] raw = signTransaction(ethereumKeys.get(wallet), transaction);
            if (method.equals("eth_sendTransaction")) {
                // Sent: the chain node takes the signed transaction, and the answer is its hash.
                String sent = "0x" + Hex.toHexString(keccak(raw));
                service.chain.put(sent, transaction.put("from", wallet).put("raw", "0x" + Hex.toHexString(raw)));
                return new JSONObject().put("method", method).put("result", sent);
            }
            return new JSONObject().put("method", method).put("result", "0x" + Hex.toHexString(raw));
        } else if (method.equals("personal_sign")) {
            String text = params.getString(0);
            hash = personalHash(text.startsWith("0x") ? Hex.decode(text.substring(2)) : text.getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("eth_sign") || method.equals("secp256k1_sign")) {
            hash = Hex.decode(params.getString(method.equals("eth_sign") ? 1 : 0).substring(2));
        } else {
            throw new PageError("unsupported_method", "The page does not sign " + method);
        }
        return new JSONObject().put("method", method).put("result", "0x" + Hex.toHexString(signHash(ethereumKeys.get(wallet), hash)));
    }

    /** The hash a personal message is signed as: Keccak-256 of the Ethereum signed-message prefix and the message. */
    private static byte[] personalHash(byte[] message) {
        byte[] prefix = ("\u0019Ethereum Signed Message:\n" + message.length).getBytes(StandardCharsets.UTF_8);
        return keccak(org.bouncycastle.util.Arrays.concatenate(prefix, message));
    }

    /** A legacy transaction signed for its chain (EIP-155), RLP-encoded. */
    private static byte[] signTransaction(BigInteger key, JSONObject tx) throws JSONException {
        BigInteger chainId = quantity(tx.getString("chainId"));
        byte[][] fields = {
            rlp(unsigned(quantity(tx.optString("nonce", "0x0")))), rlp(unsigned(quantity(tx.getString("gasPrice")))),
            rlp(unsigned(quantity(tx.getString("gasLimit")))), rlp(Hex.decode(tx.getString("to").substring(2))),
            rlp(unsigned(quantity(tx.optString("value", "0x0")))), rlp(Hex.decode(tx.optString("data", "0x").substring(2))),
        };
        byte[] signature = signHash(key, keccak(rlpList(fields, rlp(unsigned(chainId)), rlp(new byte[0]), rlp(new byte[0]))));
        BigInteger v = chainId.shiftLeft(1).add(BigInteger.valueOf(35 + signature[64] - 27));
        return rlpList(fields, rlp(unsigned(v)), rlp(unsigned(new BigInteger(1, java.util.Arrays.copyOfRange(signature, 0, 32)))),
                rlp(unsigned(new BigInteger(1, java.util.Arrays.copyOfRange(signature, 32, 64)))));
    }

    /**
     * A legacy signed transaction (EIP-155) as its fields, with the address that signed it
     * recovered from its signature: from, chainId, nonce, gasPrice, gas, to, value and data as hex.
     */
    static JSONObject signedTransaction(byte[] raw) throws JSONException {
        java.util.List<byte[]> items = new java.util.ArrayList<>();
        int at = rlpHeader(raw, 0)[0];
        while (at < raw.length) {
            int[] item = rlpHeader(raw, at);
            items.add(java.util.Arrays.copyOfRange(raw, item[0], item[0] + item[1]));
            at = item[0] + item[1];
        }
        if (items.size() != 9) {
            throw new JSONException("Not a legacy transaction");
        }
        BigInteger v = new BigInteger(1, items.get(6));
        BigInteger chainId = v.subtract(BigInteger.valueOf(35)).shiftRight(1);
        byte[] hash = keccak(rlpList(items.subList(0, 6).stream().map(WalletPage::rlp).toArray(byte[][]::new),
                rlp(unsigned(chainId)), rlp(new byte[0]), rlp(new byte[0])));
        // The signer's key: Q = r^-1 (sR - eG), R the curve point at x = r with the parity v gives.
        BigInteger r = new BigInteger(1, items.get(7));
        BigInteger n = DOMAIN.getN();
        byte[] compressed = org.bouncycastle.util.Arrays.concatenate(new byte[] {(byte) (v.testBit(0) ? 0x02 : 0x03)}, unsigned32(r));
        org.bouncycastle.math.ec.ECPoint point = org.bouncycastle.math.ec.ECAlgorithms.sumOfTwoMultiplies(DOMAIN.getG(),
                r.modInverse(n).multiply(new BigInteger(1, hash).negate()).mod(n), DOMAIN.getCurve().decodePoint(compressed),
                r.modInverse(n).multiply(new BigInteger(1, items.get(8))).mod(n)).normalize();
        byte[] key = point.getEncoded(false);
        String[] names = {"nonce", "gasPrice", "gas", "to", "value", "data"};
        JSONObject fields = new JSONObject().put("from", "0x" + Hex.toHexString(java.util.Arrays.copyOfRange(keccak(java.util.Arrays.copyOfRange(key, 1, key.length)), 12, 32)))
                .put("chainId", "0x" + chainId.toString(16));
        for (int i = 0; i < names.length; i++) {
            fields.put(names[i], i == 3 || i == 5 ? "0x" + Hex.toHexString(items.get(i)) : "0x" + new BigInteger(1, items.get(i)).toString(16));
        }
        return fields;
    }

    /** Keccak-256, as the chain hashes a signed transaction. */
    static byte[] keccakOf(byte[] input) {
        return keccak(input);
    }

    /** Where an RLP item's payload starts and how long it is: a list's payload too. */
    private static int[] rlpHeader(byte[] raw, int at) {
        int prefix = raw[at] & 0xff;
        if (prefix < 0x80) {
            return new int[] {at, 1};
        }
        int base = prefix < 0xc0 ? 0x80 : 0xc0;
        if (prefix - base < 56) {
            return new int[] {at + 1, prefix - base};
        }
        int lengthOfLength = prefix - base - 55;
        return new int[] {at + 1 + lengthOfLength, new BigInteger(1, java.util.Arrays.copyOfRange(raw, at + 1, at + 1 + lengthOfLength)).intValue()};
    }

    private static BigInteger quantity(String hex) {
        return new BigInteger(hex.substring(2).isEmpty() ? "0" : hex.substring(2), 16);
    }

    /** The number's big-endian bytes without leading zeros (none for zero). */
    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        int start = 0;
        while (start < bytes.length && bytes[start] == 0) {
            start++;
        }
        return java.util.Arrays.copyOfRange(bytes, start, bytes.length);
    }

    private static byte[] rlp(byte[] bytes) {
        return bytes.length == 1 && (bytes[0] & 0xff) < 0x80 ? bytes : org.bouncycastle.util.Arrays.concatenate(rlpLength(0x80, bytes.length), bytes);
    }

    private static byte[] rlpList(byte[][] head, byte[]... tail) {
        byte[] body = org.bouncycastle.util.Arrays.concatenate(org.bouncycastle.util.Arrays.concatenate(head), org.bouncycastle.util.Arrays.concatenate(tail));
        return org.bouncycastle.util.Arrays.concatenate(rlpLength(0xc0, body.length), body);
    }

    private static byte[] rlpLength(int offset, int length) {
        if (length < 56) {
            return new byte[] {(byte) (offset + length)};
        }
        byte[] size = unsigned(BigInteger.valueOf(length));
        return org.bouncycastle.util.Arrays.concatenate(new byte[] {(byte) (offset + 55 + size.length)}, size);
    }

    /** r, s (low) and v (27 + the recovery id), as Ethereum signatures are laid out. */
    private static byte[] signHash(BigInteger key, byte[] hash) {
        ECDSASigner signer = new ECDSASigner(new HMacDSAKCalculator(new SHA256Digest()));
        signer.init(true, new ECPrivateKeyParameters(key, DOMAIN));
        BigInteger[] rs = signer.generateSignature(hash);
        BigInteger n = DOMAIN.getN();
        BigInteger s = rs[1].compareTo(n.shiftRight(1)) > 0 ? n.subtract(rs[1]) : rs[1];
        ECPoint publicKey = DOMAIN.getG().multiply(key).normalize();
        BigInteger rInverse = rs[0].modInverse(n);
        BigInteger e = new BigInteger(1, hash);
        int recovery = 0;
        for (; recovery < 2; recovery++) {
            ECPoint r = DOMAIN.getCurve().decodePoint(org.bouncycastle.util.Arrays.concatenate(new byte[] {(byte) (2 + recovery)}, unsigned32(rs[0])));
            ECPoint candidate = ECAlgorithms.sumOfTwoMultiplies(DOMAIN.getG(), e.negate().multiply(rInverse).mod(n), r, s.multiply(rInverse).mod(n));
            if (candidate.normalize().equals(publicKey)) {
                break;
            }
        }
        return org.bouncycastle.util.Arrays.concatenate(unsigned32(rs[0]), unsigned32(s), new byte[] {(byte) (27 + recovery)});
    }

    private static byte[] unsigned32(BigInteger value) {
        byte[] bytes = value.toByteArray();
        byte[] out = new byte[32];
        int length = Math.min(bytes.length, 32);
        System.arraycopy(bytes, bytes.length - length, out, 32 - length, length);
        return out;
    }

    private static byte[] keccak(byte[] input) {
        KeccakDigest digest = new KeccakDigest(256);
        digest.update(input, 0, input.length);
        byte[] out = new byte[32];
        digest.doFinal(out, 0);
        return out;
    }

    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    static String base58(byte[] input) {
        StringBuilder out = new StringBuilder();
        for (BigInteger value = new BigInteger(1, input); value.signum() > 0; value = value.divide(BigInteger.valueOf(58))) {
            out.append(BASE58.charAt(value.mod(BigInteger.valueOf(58)).intValue()));
        }
        for (int i = 0; i < input.length && input[i] == 0; i++) {
            out.append('1');
        }
        return out.reverse().toString();
    }

    /** A 32-byte Solana key from its base58 address. */
    static byte[] base58Key(String address) {
        BigInteger value = BigInteger.ZERO;
        for (char c : address.toCharArray()) {
            value = value.multiply(BigInteger.valueOf(58)).add(BigInteger.valueOf(BASE58.indexOf(c)));
        }
        byte[] raw = value.toByteArray();
        byte[] key = new byte[32];
        int length = Math.min(raw.length, 32);
        System.arraycopy(raw, raw.length - length, key, 32 - length, length);
        return key;
    }

    private static final class PageError extends Exception {
        final String code;

        PageError(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
