/*
 * Stand-in for the sign-in service the SDK talks to, which can't be had: a small HTTPS server on
 * 127.0.0.1:8443 (same certificate as BackendServer), its state in memory. It serves the auth API
 * under /api/v1/: passwordless/init and {type}/authenticate (email code), oauth/init,
 * oauth/authorize (the provider's consent page, which redirects back to the app with a code) and
 * oauth/authenticate (the code, checked against the PKCE challenge), sessions (refresh), users/me,
 * sessions/logout, and the second factors: mfa/passwordless_sms/init and /verify (a code "texted"
 * to an enrolled user) and mfa/totp/verify (RFC 6238 over a secret it holds), each answering an
 * MFA token; and the wallet API's wallets/authenticate, which seals the user's P-256 signer key
 * (made on first use and kept) to the app's HPKE public key, and wallets and wallets/{id}/rpc
 * (server wallets it holds the keys of, whose requests the user signer signs), with the NEAR
 * wallets it holds for a user's web account (newNearWallet) and their raw signing (rawSign), which
 * the backend stand-in calls; apps/{id} (the
 * app's settings: wallets are made on the device by the wallet page, or by the wallet API when
 * walletConfig says so); and, through WalletPageWebView, the wallet page
 * (WalletPage). Users get subjects with the prefix the app's journal requires;
 * access tokens are HS256 JWTs with exp, signed with a key made at start. The emailed code is not
 * mailed: lastCode(email) gives it to the tests and the start command.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.hpke.HPKE;
import org.bouncycastle.crypto.util.PublicKeyFactory;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SignInServer {
    public static final int PORT = 8443;
    /** The server started last and not stopped: the backend stand-in checks its tokens with it. */
    static volatile SignInServer running;
    private final HttpsServer server;
    private final SecureRandom random = new SecureRandom();
    private final byte[] key = new byte[32];
    private final String subjectPrefix;
    /** Email to the code sent to it and not used yet. */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Email to the subject of its user. */
    private final Map<String, String> users = new ConcurrentHashMap<>();
    /** Refresh token to {subject, session id}. */
    private final Map<String, String[]> refreshTokens = new ConcurrentHashMap<>();
    /** A rotated refresh token to the session its refresh answered, when, and that session's id. */
    private final Map<String, Object[]> rotated = new ConcurrentHashMap<>();
    /** OAuth state to {code challenge, redirect address} of a flow that oauth/init opened. */
    private final Map<String, String[]> oauthFlows = new ConcurrentHashMap<>();
    /** OAuth code to {state, code challenge, email} of a consent given and not used yet. */
    private final Map<String, String[]> oauthCodes = new ConcurrentHashMap<>();
    /** Subject to its TOTP secret, and to whether it enrolled SMS; subject to the SMS code sent. */
    private final Map<String, byte[]> totpSecrets = new ConcurrentHashMap<>();
    private final Map<String, Boolean> smsEnrolled = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** MFA token to the subject that earned it. */
    private final Map<String, String> mfaTokenOwners = new ConcurrentHashMap<>();
    /** How the app's wallets are made: "OnDevice" by the wallet page, or "UserControlledServerWalletsOnly" by the wallet API. */
    public volatile String walletConfig = "OnDevice";
    /** The chain node's transactions, by hash: what the wallet page sent, with its sender and raw bytes. */
    public final Map<String, JSONObject> chain = new ConcurrentHashMap<>();
    /** The wallet page this service serves. */
    public final WalletPage page = new WalletPage(this);
    /** How many MFA tokens a passed second factor earned. */
    public volatile int mfaTokens;
    /** Subject to the embedded wallets linked to the user, and to the user's signer key pair. */
    private final Map<String, JSONArray> wallets = new ConcurrentHashMap<>();
    private final Map<String, java.security.KeyPair> signerKeys = new ConcurrentHashMap<>();
    /** The id of the app the SDK signs in through, as its requests name it. */
    public volatile String appId;
    /** NEAR wallet id to {subject, Ed25519 key}: wallets the service makes and holds for a user's web account. */
    private final Map<String, Object[]> nearWallets = new ConcurrentHashMap<>();
    /** How many signer keys wallets/authenticate sealed. */
    public volatile int signerKeysSent;
    /** Session ids ended by logout; their access tokens are refused. */
    private final Map<String, Boolean> ended = new ConcurrentHashMap<>();
    /** How long an access token lives. */
    public volatile long tokenSeconds = 3600;
    /** How many sessions calls renewed a session with its refresh token. */
    public volatile int refreshes;
    /** How many sessions/logout calls ended a session. */
    public volatile int logouts;

    private SignInServer(HttpsServer server, String subjectPrefix) {
        this.server = server;
        this.subjectPrefix = subjectPrefix;
        random.nextBytes(key);
    }

    /** The subject prefix the journal job requires, read from its own class file. */
    public static String subjectPrefix() throws java.io.IOException {
        try (InputStream in = app.wallet3.SaveJournalJob.class.getResourceAsStream("SaveJournalJob.class")) {
            Matcher prefix = Pattern.compile("did:[a-z]+:").matcher(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1));
            if (!prefix.find()) {
                throw new IllegalStateException("SaveJournalJob names no subject prefix");
            }
            return prefix.group();
        }
    }

    /** Starts the server. Subjects get the journal's prefix. */
    public static SignInServer start() throws Exception {
        HttpsServer https = BackendServer.https(PORT);
        SignInServer signIn = new SignInServer(https, subjectPrefix());
        https.createContext("/api/v1/", signIn::handle);
        https.start();
        running = signIn;
        return signIn;
    }

    public void stop() {
        running = null;
        server.stop(0);
    }

    /** The code last sent to an email and not used yet, or null. */
    public String lastCode(String email) {
        return codes.get(address(email));
    }

    /** Enrolls the user of the address in SMS codes. */
    public void enrollSms(String email) {
        smsEnrolled.put(users.get(address(email)), true);
    }

    /** Enrolls the user of the address in an authenticator: the secret stays with this server. */
    public void enrollTotp(String email) {
        byte[] secret = new byte[20];
        random.nextBytes(secret);
        totpSecrets.put(users.get(address(email)), secret);
    }

    /** The code the user's authenticator shows now, and the SMS code last sent to the user. */
    public String authenticatorCode(String email) {
        return totp(totpSecrets.get(users.get(address(email))), System.currentTimeMillis() / 30_000);
    }

    public String lastSmsCode(String email) {
        return smsCodes.get(users.get(address(email)));
    }

    /** Links an embedded wallet (type wallet or solana_wallet) that the page made to the user. */
    void linkWallet(String subject, String type, String address, int index) throws JSONException {
        wallets.computeIfAbsent(subject, s -> new JSONArray()).put(new JSONObject().put("type", type)
                .put("id", UUID.randomUUID().toString()).put("address", address).put("wallet_index", index));
    }

    /** The user's linked wallet at the address becomes a server wallet (its key held by the service). */
    void delegate(String subject, String address) throws JSONException {
        JSONArray linked = linkedWallets(subject);
        for (int i = 0; i < linked.length(); i++) {
            if (linked.getJSONObject(i).getString("address").equalsIgnoreCase(address)) {
                linked.getJSONObject(i).put("recovery_method", "tee");
            }
        }
    }

    /** The embedded wallets linked to the user: {type, id, address, wallet_index} each. */
    JSONArray linkedWallets(String subject) {
        return wallets.getOrDefault(subject, new JSONArray());
    }

    boolean mfaEnrolled(String subject) {
        return smsEnrolled.containsKey(subject) || totpSecrets.containsKey(subject);
    }

    boolean mfaTokenValid(String subject, String token) {
        return token != null && subject.equals(mfaTokenOwners.get(token));
    }

    /** The public half of the user's signer key, which wallet-API signatures verify with. */
    public java.security.PublicKey signerKey(String email) {
        return signerKeys.get(users.get(address(email))).getPublic();
    }

    /** RFC 6238: HMAC-SHA1 of the time step, dynamically truncated to six digits. */
    private static String totp(byte[] secret, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            byte[] hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16) | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format("%06d", binary % 1_000_000);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Addresses are matched without surrounding spaces and case, as mail services match them. */
    private static String address(String email) {
        return email.trim().toLowerCase(java.util.Locale.ROOT);
    }

    /** The subject of a valid, unexpired access token from this server, or null. */
    public String verify(String token) {
        String[] parts = token.split("\\.");
        if (parts.length != 3 || !parts[2].equals(sign(parts[0] + "." + parts[1]))) {
            return null;
        }
        try {
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            boolean live = claims.getLong("exp") * 1000 > System.currentTimeMillis();
            return live && !ended.containsKey(claims.getString("sid")) ? claims.getString("sub") : null;
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    private void handle(HttpExchange exchange) throws java.io.IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            String path = exchange.getRequestURI().getPath().substring("/api/v1/".length());
            String method = exchange.getRequestMethod();
            if (exchange.getRequestHeaders().getFirst("app-id") != null) {
                appId = exchange.getRequestHeaders().getFirst("app-id");
            }
            Matcher authenticate = Pattern.compile("([a-z_]+)/authenticate").matcher(path);
            if (method.equals("POST") && path.equals("passwordless/init")) {
                String email = address(body.getString("email"));
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(email, code);
                BackendServer.send(exchange, 200, new JSONObject().put("success", true).toString());
            } else if (method.equals("POST") && authenticate.matches() && authenticate.group(1).equals("passwordless")) {
                String email = address(body.getString("email"));
                if (!body.getString("code").equals(codes.get(email))) {
                    error(exchange, 422, "invalid_credentials", "Invalid email and code combination");
                    return;
                }
                codes.remove(email);
                String subject = users.computeIfAbsent(email, e -> subjectPrefix + UUID.randomUUID().toString().replace("-", ""));
                BackendServer.send(exchange, 200, session(subject, email, UUID.randomUUID().toString()).toString());
            } else if (method.equals("POST") && path.equals("oauth/init")) {
                String state = body.getString("state_code");
                oauthFlows.put(state, new String[] {body.getString("code_challenge"), body.getString("redirect_to")});
                BackendServer.send(exchange, 200, new JSONObject().put("authUrl",
                        "https://localhost:" + PORT + "/api/v1/oauth/authorize?state_code=" + state).toString());
            } else if (method.equals("GET") && path.equals("oauth/authorize")) {
                // The provider's page: the user consents as the address login_hint names (a
                // default one without it) and is sent back to the app with a one-use code.
                Map<String, String> query = BackendServer.query(exchange);
                String state = query.get("state_code");
                String[] flow = state == null ? null : oauthFlows.remove(state);
                if (flow == null) {
                    error(exchange, 404, "not_found", "No such OAuth flow");
                    return;
                }
                String code = UUID.randomUUID().toString();
                oauthCodes.put(code, new String[] {state, flow[0], address(query.getOrDefault("login_hint", "google-user@example.com"))});
                String[] names = redirectParameters();
                exchange.getResponseHeaders().add("Location", flow[1] + "?" + names[0] + "=" + code + "&" + names[1] + "=" + state);
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
            } else if (method.equals("POST") && authenticate.matches() && authenticate.group(1).equals("oauth")) {
                String[] grant = oauthCodes.remove(body.getString("authorization_code"));
                byte[] verifier = body.getString("code_verifier").getBytes(StandardCharsets.US_ASCII);
                if (grant == null || !grant[0].equals(body.getString("state_code"))
                        || !base64(java.security.MessageDigest.getInstance("SHA-256").digest(verifier)).equals(grant[1])) {
                    error(exchange, 422, "invalid_credentials", "Invalid OAuth code");
                    return;
                }
                String subject = users.computeIfAbsent(grant[2], e -> subjectPrefix + UUID.randomUUID().toString().replace("-", ""));
                BackendServer.send(exchange, 200, session(subject, grant[2], UUID.randomUUID().toString()).toString());
            } else if (method.equals("POST") && path.startsWith("mfa/")) {
                String subject = bearer(exchange);
                if (subject == null) {
                    error(exchange, 401, "invalid_token", "Invalid access token");
                    return;
                }
                String code = body.optString("code");
                boolean passed;
                if (path.equals("mfa/passwordless_sms/init") && smsEnrolled.containsKey(subject)) {
                    smsCodes.put(subject, String.format("%06d", random.nextInt(1_000_000)));
                    BackendServer.send(exchange, 200, "{}");
                    return;
                } else if (path.equals("mfa/passwordless_sms/verify")) {
                    passed = !code.isEmpty() && code.equals(smsCodes.get(subject));
                    if (passed) {
                        smsCodes.remove(subject);
                    }
                } else if (path.equals("mfa/totp/verify") && totpSecrets.containsKey(subject)) {
                    long step = System.currentTimeMillis() / 30_000;
                    passed = code.equals(totp(totpSecrets.get(subject), step)) || code.equals(totp(totpSecrets.get(subject), step - 1));
                } else {
                    error(exchange, 400, "mfa_not_enrolled", "This second factor is not enrolled");
                    return;
                }
                if (!passed) {
                    error(exchange, 422, "invalid_code", "Invalid verification code");
                    return;
                }
                mfaTokens++;
                String token = UUID.randomUUID().toString();
                mfaTokenOwners.put(token, subject);
                BackendServer.send(exchange, 200, new JSONObject().put("token", token).toString());
            } else if (method.equals("POST") && path.equals("wallets/authenticate")) {
                String subject = verify(body.getString("user_jwt"));
                if (subject == null) {
                    error(exchange, 401, "invalid_token", "Invalid access token");
                    return;
                }
                java.security.KeyPair signer = signerKeys.computeIfAbsent(subject, s -> newSignerKey());
                byte[] pkcs8 = Base64.getEncoder().encode(signer.getPrivate().getEncoded());
                HPKE hpke = new HPKE(HPKE.mode_base, HPKE.kem_P256_SHA256, HPKE.kdf_HKDF_SHA256, HPKE.aead_CHACHA20_POLY1305);
                byte[][] sealed = hpke.seal(PublicKeyFactory.createKey(Base64.getDecoder().decode(body.getString("recipient_public_key"))),
                        new byte[0], new byte[0], pkcs8, null, null, null);
                signerKeysSent++;
                BackendServer.send(exchange, 200, new JSONObject().put("encrypted_authorization_key", new JSONObject()
                        .put("encryption_type", "HPKE").put("encapsulated_key", Base64.getEncoder().encodeToString(sealed[1]))
                        .put("ciphertext", Base64.getEncoder().encodeToString(sealed[0])))
                        .put("expires_at", System.currentTimeMillis() + tokenSeconds * 1000).toString());
            } else if (method.equals("POST") && (path.equals("wallets") || path.matches("wallets/[^/]+/rpc"))) {
                // The wallet API for server wallets: the user makes them; a wallet's requests are signed by the user's signer key.
                String subject = bearer(exchange);
                if (subject == null || !path.equals("wallets") && !signedByUser(subject, body, exchange.getRequestHeaders().getFirst("authorization-signature"))) {
                    error(exchange, 401, "invalid_authorization_signature", "The request is not signed by the user's signer");
                    return;
                }
                if (path.equals("wallets")) {
                    String address = page.newServerWallet(subject, body.getString("chain_type"));
                    JSONArray all = linkedWallets(subject);
                    JSONObject linked = all.getJSONObject(all.length() - 1);
                    // Its key is the service's: the linked wallet says so by its recovery method.
                    delegate(subject, address);
                    BackendServer.send(exchange, 200, new JSONObject().put("id", linked.getString("id")).put("address", address).toString());
                    return;
                }
                String walletId = path.split("/")[1];
                JSONArray linked = linkedWallets(subject);
                String address = null;
                for (int i = 0; i < linked.length(); i++) {
                    if (linked.getJSONObject(i).getString("id").equals(walletId)) {
                        address = linked.getJSONObject(i).getString("address");
                    }
                }
                JSONObject answer = address == null ? null : page.serverSign(address, body);
                if (answer == null) {
                    error(exchange, 400, "unsupported_request", "No such wallet of the user, or a request it does not sign");
                    return;
                }
                BackendServer.send(exchange, 200, answer.toString());
            } else if (method.equals("POST") && path.matches("apps/[^/]+/rpc")) {
                // The chain node behind the wallet API: it serves no method the app sends yet.
                error(exchange, 400, "unsupported_method", "The method " + body.getString("method") + " is not supported");
            } else if (method.equals("GET") && path.startsWith("apps/")) {
                BackendServer.send(exchange, 200, new JSONObject().put("walletConfig", walletConfig).toString());
            } else if (method.equals("POST") && path.equals("sessions")) {
                String[] owner = refreshTokens.remove(body.optString("refresh_token"));
                Object[] reused = rotated.get(body.optString("refresh_token"));
                if (owner == null && reused != null && (Long) reused[1] > System.currentTimeMillis() - 10_000 && !ended.containsKey((String) reused[2])) {
                    // A refresh token used again within ten seconds of its rotation gets the same new session.
                    BackendServer.send(exchange, 200, (String) reused[0]);
                    return;
                }
                if (owner == null || ended.containsKey(owner[1])) {
                    error(exchange, 401, "invalid_refresh_token", "Invalid refresh token");
                    return;
                }
                refreshes++;
                String answer = session(owner[0], emailOf(owner[0]), owner[1]).toString();
                rotated.put(body.optString("refresh_token"), new Object[] {answer, System.currentTimeMillis(), owner[1]});
                BackendServer.send(exchange, 200, answer);
            } else if (method.equals("GET") && path.equals("users/me")) {
                String subject = bearer(exchange);
                if (subject == null) {
                    error(exchange, 401, "invalid_token", "Invalid access token");
                    return;
                }
                BackendServer.send(exchange, 200, new JSONObject().put("user", user(subject, emailOf(subject)))
                        .put("identity_token", JSONObject.NULL).toString());
            } else if (method.equals("POST") && path.equals("sessions/logout")) {
                String token = header(exchange);
                String subject = token == null ? null : verify(token);
                if (subject == null) {
                    error(exchange, 401, "invalid_token", "Invalid access token");
                    return;
                }
                ended.put(claim(token, "sid"), true);
                logouts++;
                BackendServer.send(exchange, 200, "{}");
            } else {
                error(exchange, 404, "not_found", "No such path");
            }
        } catch (JSONException e) {
            error(exchange, 400, "invalid_data", "Invalid request body");
        } catch (java.security.NoSuchAlgorithmException | InvalidCipherTextException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A NEAR wallet the service makes and holds for the user: {id, address}, its address the hex of its Ed25519 public key. */
    JSONObject newNearWallet(String subject) throws JSONException {
        org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters key = new org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters(random);
        String id = UUID.randomUUID().toString();
        nearWallets.put(id, new Object[] {subject, key});
        return new JSONObject().put("id", id).put("address", org.bouncycastle.util.encoders.Hex.toHexString(key.generatePublicKey().getEncoded()));
    }

    /**
     * The wallet API's raw signing for a NEAR wallet it holds: the request (the JSON raw-sign call
     * the app approved) must name the wallet and this app, be unexpired, and carry the wallet
     * owner's signer signature (base64 DER over its bytes); then its params.hash is signed with
     * the wallet's Ed25519 key (0x hex). Null when refused.
     */
    String rawSign(String walletId, byte[] request, String signature) {
        Object[] wallet = nearWallets.get(walletId);
        try {
            JSONObject call = new JSONObject(new String(request, StandardCharsets.UTF_8));
            JSONObject headers = call.getJSONObject("headers");
            java.security.Signature verifier = java.security.Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(signerKeys.get((String) wallet[0]).getPublic());
            verifier.update(request);
            boolean valid = call.getString("url").equals("https://api.privy.io/v1/wallets/" + walletId + "/raw_sign")
                    && headers.getString("privy-app-id").equals(appId)
                    && Long.parseLong(headers.getString("privy-request-expiry")) > System.currentTimeMillis()
                    && verifier.verify(Base64.getDecoder().decode(signature));
            if (!valid) {
                return null;
            }
            org.bouncycastle.crypto.signers.Ed25519Signer signer = new org.bouncycastle.crypto.signers.Ed25519Signer();
            signer.init(true, (org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters) wallet[1]);
            byte[] hash = org.bouncycastle.util.encoders.Hex.decode(call.getJSONObject("body").getJSONObject("params").getString("hash").substring(2));
            signer.update(hash, 0, hash.length);
            return "0x" + org.bouncycastle.util.encoders.Hex.toHexString(signer.generateSignature());
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether the signature (base64 DER, SHA-256 with ECDSA) is the user signer's over the body's canonical JSON (keys sorted). */
    private boolean signedByUser(String subject, JSONObject body, String signature) {
        java.security.KeyPair signer = signerKeys.get(subject);
        try {
            java.security.Signature verifier = java.security.Signature.getInstance("SHA256withECDSA");
            verifier.initVerify(signer.getPublic());
            verifier.update(canonical(body).getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }

    private static String canonical(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            java.util.List<String> keys = new java.util.ArrayList<>();
            object.keys().forEachRemaining(keys::add);
            java.util.Collections.sort(keys);
            StringBuilder out = new StringBuilder("{");
            for (String key : keys) {
                out.append(out.length() > 1 ? "," : "").append(JSONObject.quote(key)).append(':').append(canonical(object.get(key)));
            }
            return out.append('}').toString();
        }
        if (value instanceof JSONArray) {
            StringBuilder out = new StringBuilder("[");
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                out.append(i > 0 ? "," : "").append(canonical(((JSONArray) value).get(i)));
            }
            return out.append(']').toString();
        }
        return value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
    }

    private static java.security.KeyPair newSignerKey() {
        try {
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("EC");
            generator.initialize(new java.security.spec.ECGenParameterSpec("secp256r1"));
            return generator.generateKeyPair();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code and state parameter names the SDK reads from the redirect, read from its own class file. */
    private static String[] redirectParameters() throws java.io.IOException {
        try (InputStream in = oauth.session.OAuthSessionStore.class.getResourceAsStream("OAuthSessionStore.class")) {
            String text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            Matcher code = Pattern.compile("[a-z]+_oauth_code").matcher(text);
            Matcher state = Pattern.compile("[a-z]+_oauth_state").matcher(text);
            if (!code.find() || !state.find()) {
                throw new IllegalStateException("OAuthSessionStore names no redirect parameters");
            }
            return new String[] {code.group(), state.group()};
        }
    }

    /** A "set" session answer: a new access token and a new refresh token for the session. */
    private JSONObject session(String subject, String email, String sessionId) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        JSONObject claims = new JSONObject().put("sub", subject).put("sid", sessionId).put("iat", now).put("exp", now + tokenSeconds);
        String unsigned = base64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64(claims.toString().getBytes(StandardCharsets.UTF_8));
        byte[] refresh = new byte[24];
        random.nextBytes(refresh);
        String refreshToken = base64(refresh);
        refreshTokens.put(refreshToken, new String[] {subject, sessionId});
        return new JSONObject().put("user", user(subject, email)).put("token", unsigned + "." + sign(unsigned))
                .put("refresh_token", refreshToken).put("session_update_action", "set").put("identity_token", JSONObject.NULL);
    }

    private JSONObject user(String subject, String email) throws JSONException {
        JSONArray accounts = new JSONArray(wallets.getOrDefault(subject, new JSONArray()).toString());
        if (email != null) {
            accounts.put(new JSONObject().put("type", "email").put("address", email)
                    .put("first_verified_at", 0).put("latest_verified_at", 0));
        }
        JSONArray factors = new JSONArray();
        if (smsEnrolled.containsKey(subject)) {
            factors.put(new JSONObject().put("type", "sms"));
        }
        if (totpSecrets.containsKey(subject)) {
            factors.put(new JSONObject().put("type", "totp"));
        }
        return new JSONObject().put("id", subject).put("linked_accounts", accounts).put("mfa_methods", factors);
    }

    private String emailOf(String subject) {
        for (Map.Entry<String, String> entry : users.entrySet()) {
            if (entry.getValue().equals(subject)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private String bearer(HttpExchange exchange) {
        String token = header(exchange);
        return token == null ? null : verify(token);
    }

    private static String header(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        return authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
    }

    private static String claim(String token, String name) throws JSONException {
        return new JSONObject(new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8)).getString(name);
    }

    private String sign(String unsigned) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return base64(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static void error(HttpExchange exchange, int status, String code, String message) throws java.io.IOException {
        try {
            BackendServer.send(exchange, status, new JSONObject().put("code", code).put("message", message).toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
