/*
 * Stand-in for the app's own backend, which can't be had: a small HTTPS server on 127.0.0.1:443
 * with its own certificate (stubs/servers/tls), its state in memory. The tests and the start
 * command run it. It serves /api/account, /api/account/balances (each
 * wallet credited when it joins, changed as its operations settle), /api/status, /api/live/tokens, /api/live/pools and
 * /api/live/candles (from its price book), /api/account/solana and /api/account/ethereum (SOL/USDC
 * and ETH/USDC spot reviews, and Solana arbitrage cycles, whose transactions the reviewed wallet
 * must sign or send), /api/rwa (issuer products, their venue checks and comparisons),
 * /api/live/quote (SOL to
 * USDC from its price book, and read-only cross-chain quotes between its catalogue's tokens), /api/account/transfers and /api/account/crosschain (payments between
 * the account's own wallets, on one network or as a deposit paid out on another), the conditional
 * orders (/api/account/orders, /api/account/ethereum/orders: targets watched against the price
 * book, a met one's fresh trade review), /api/account/launch (token drafts, a leg a platform),
 * Solana liquidity reviews, /api/account/robinhood/rwa (Robinhood Stock Token trades), /api/assistant, /api/reports, /api/alerts/telegram
 * (connect links whose Start startTelegramChat plays), /api/account/native-near (NEAR wallets the
 * sign-in stand-in holds, NEAR liquidity; NEAR payments approved by the user signer and signed by its
 * wallet API), checks the bearer token
 * and the subject header the client sends, and sets the __Host-solens-session cookie.
 */
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state sits in concurrent maps of one instance, and handle is the single entry point: it
 * routes on the path and sends the {status, JSON body} pair that each feature method returns.
 * Reviews move from prepared to submitted (or awaiting-wallet first on Ethereum) and then to
 * confirmed. The balance changes recorded by expect at prepare time are applied by settle only
 * when a later status look confirms the review.
 */
public final class BackendServer {
    /**
     * Bot name put into the connect link that the telegram connect action returns;
     * startTelegramChat reads only the start parameter of such a link, not its host or path.
     */
    private static final String TELEGRAM_BOT = "AccountAlertsBot";
    private final HttpsServer server;
    /**
     * Supplies the random bytes behind bearer tokens, session cookies, connect codes, chat ids,
     * deposit addresses, launched token addresses and the blockhash field of the Solana
     * transactions built here.
     */
    private final SecureRandom random = new SecureRandom();
    /** Bearer token to the subject it was issued for. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Subject to its account: profile, wallets and watchlist. */
    private final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    /**
     * Status, body and header map for the next request, or null; handle reads it into a local and
     * clears it, so one call to failNext is used up by the next request handle sees.
     */
    private volatile Object[] failNext;
    /** Subject to the Telegram chat its alerts go to; the start code of a connect link to the subject that asked for it. */
    /** The price book: USDC for one SOL, which the SOL/USDC pool lists. */
    public volatile java.math.BigDecimal solPrice = new java.math.BigDecimal("150.25");
    /** The price book's pools: id, network, symbol, name, venue, price, 24h change %, liquidity and volume in USD. */
    private static final Object[][] POOLS = {
        {"sol-usdc-orca", "solana", "SOL/USDC", "Solana / USD Coin", "Orca", "150.25", 2.4, 48_200_000.0, 120_500_000.0},
        {"jup-sol-raydium", "solana", "JUP/SOL", "Jupiter / Solana", "Raydium", "0.0061", -1.3, 6_400_000.0, 9_800_000.0},
        {"jup-sol-orca", "solana", "JUP/SOL", "Jupiter / Solana", "Orca", "0.00622", -0.9, 3_100_000.0, 4_700_000.0},
        {"bonk-sol-meteora", "solana", "BONK/SOL", "Bonk / Solana", "Meteora", "0.00000016", 7.9, 2_100_000.0, 4_300_000.0},
        {"weth-usdc-uniswap", "ethereum", "WETH/USDC", "Wrapped Ether / USD Coin", "Uniswap v3", "3412.5", -0.8, 310_000_000.0, 95_000_000.0},
        {"aapl-eth-robinhood", "robinhood", "AAPL/ETH", "Apple stock token / Ether", "Robinhood CLMM", "0.0672", 0.4, 1_800_000.0, 650_000.0},
        {"3879", "near", "NEAR/USDC", "NEAR / USD Coin", "Ref Finance", "5.2", 1.1, 9_400_000.0, 2_100_000.0},
    };
    /** The issuer products: id, chain, symbol, issuer, name, USD price, underlying ISIN. */
    private static final Object[][] RWA = {
        {"xs-aaplx-sol", "solana", "AAPLx", "xstocks", "Apple tokenized stock", "229.40", "US0378331005"},
        {"xs-tslax-sol", "solana", "TSLAx", "xstocks", "Tesla tokenized stock", "412.10", "US88160R1014"},
        {"rh-aapl-hood", "robinhood", "AAPL", "robinhood", "Apple stock token", "229.35", "US0378331005"},
    };
    /** The bug reports received, in order. */
    public final java.util.List<JSONObject> reports = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Session cookie to the subject it was set for. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Trade id to its review, with the subject and wallet it was prepared for. */
    private final Map<String, JSONObject> trades = new ConcurrentHashMap<>();
    /**
     * Subject to the chat id that startTelegramChat gave it; the status action reports connected
     * while an entry exists, and disconnect removes it.
     */
    private final Map<String, String> telegramChats = new ConcurrentHashMap<>();
    /**
     * Connect code to the subject that asked for it; startTelegramChat removes the code it
     * resolves, so one link connects once.
     */
    private final Map<String, String> telegramCodes = new ConcurrentHashMap<>();
    /** The Cookie header of the latest request, so a caller can see what the client sent back. */
    public volatile String lastCookie;
    /** How many end-session actions ended an account's session. */
    public volatile int endedSessions;

    private BackendServer(HttpsServer server) {
        this.server = server;
    }

    /** Starts the server on 127.0.0.1:443 with the certificate in stubs/servers/tls. */
    public static BackendServer start() throws Exception {
        HttpsServer https = https(443);
        BackendServer backend = new BackendServer(https);
        // The single root context sends every path to handle, which does its own routing and
        // answers unknown paths with 404.
        https.createContext("/", backend::handle);
        // Started only after the context is registered, so the first request already finds a
        // handler.
        https.start();
        return backend;
    }

    /** An HTTPS server on 127.0.0.1 at the port, with the certificate in stubs/servers/tls. */
    static HttpsServer https(int port) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        // The store and its key share one password, which both the keystore load and the key
        // manager init need.
        char[] password = "changeit".toCharArray();
        try (InputStream in = new FileInputStream("stubs/servers/tls/localhost.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        // Null trust managers and a null random take the JDK defaults; the server presents its own
        // key and does not ask clients for certificates.
        tls.init(factory.getKeyManagers(), null, null);
        // A backlog of 0 lets the system choose the queue length.
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        return https;
    }

    public void stop() {
        // A delay of 0 stops at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** Issues a bearer token for a subject and opens its account when it has none. */
    public String issueToken(String subject) {
        // 24 random bytes in unpadded URL-safe Base64 give a 32-character token; authenticate
        // accepts it only together with a subject header naming the same subject.
        String token = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(randomBytes(24));
        tokens.put(token, subject);
        // An existing account is kept, so a second token for the same subject shares its wallets,
        // watchlist and balances.
        accounts.computeIfAbsent(subject, BackendServer::newAccount);
        return token;
    }

    private byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    /** Wallet id to its native balance: credited when the wallet joins an account, changed as its operations settle. */
    private final Map<String, java.math.BigDecimal> balances = new ConcurrentHashMap<>();
    /** Review, leg or launch leg id to the native balance changes its settlement makes, by wallet id. */
    private final Map<String, Map<String, java.math.BigDecimal>> changes = new ConcurrentHashMap<>();

    /** Keeps the changes (wallet id, amount, ...) that the operation makes once it settles. */
    private void expect(String operation, Object... walletsAndAmounts) {
        // Pairs are read two at a time; a wallet named twice has its amounts summed, e.g. (w, -1,
        // w, 0.5) records -0.5 for w.
        Map<String, java.math.BigDecimal> each = new java.util.HashMap<>();
        for (int i = 0; i < walletsAndAmounts.length; i += 2) {
            each.merge((String) walletsAndAmounts[i], (java.math.BigDecimal) walletsAndAmounts[i + 1], java.math.BigDecimal::add);
        }
        // A later expect under the same operation id replaces the earlier changes rather than
        // adding to them; a launch leg prepared a second time relies on this.
        changes.put(operation, each);
    }

    /** Applies the operation's changes to its wallets' balances, once. */
    private void settle(String operation) {
        // Removing before applying turns a repeated settle for the same id into a no-op, so a
        // second status look cannot apply the changes twice.
        Map<String, java.math.BigDecimal> each = changes.remove(operation);
        if (each != null) {
            // A wallet key with no balance yet starts from the change itself, since merge puts the
            // amount when the key is absent.
            each.forEach((wallet, amount) -> balances.merge(wallet, amount, java.math.BigDecimal::add));
        }
    }

    /** Adds a wallet to a subject's account, credited with its chain's opening balance, and returns its id. */
    public String addWallet(String subject, String chain, String address, String name) throws JSONException {
        return addWallet(subject, chain, address, name, UUID.randomUUID().toString());
    }

    private String addWallet(String subject, String chain, String address, String name, String id) throws JSONException {
        JSONObject account = accounts.computeIfAbsent(subject, BackendServer::newAccount);
        // The account object is the lock for its wallets array; ownedWallet, walletAt, balances
        // and the account actions take the same lock.
        synchronized (account) {
            JSONArray wallets = account.getJSONArray("wallets");
            // Opening balances are 1 on the EVM chains and 10 on the others. An EVM wallet also
            // gets an entry keyed id@other-chain, e.g. an ethereum wallet W gets W@robinhood = 1,
            // the key ownedWallet hands out when W is used on the other EVM network.
            balances.put(id, new java.math.BigDecimal(EVM.contains(chain) ? "1" : "10"));
            if (EVM.contains(chain)) {
                // EVM holds two entries, so 1 - index picks the other one.
                balances.put(id + "@" + EVM.get(1 - EVM.indexOf(chain)), java.math.BigDecimal.ONE);
            }
            // Only the first wallet of an empty account becomes primary; each wallet starts
            // unarchived.
            wallets.put(new JSONObject().put("id", id).put("chain", chain).put("address", address)
                    .put("name", name).put("archived", false).put("primary", wallets.length() == 0));
            return id;
        }
    }

    /**
     * Telegram's part of a connect link: the user opened it and pressed Start, so the bot has the
     * user's chat for the account that asked for the link. False for a link this server did not make.
     */
    public boolean startTelegramChat(String link) {
        String code = android.net.Uri.parse(link).getQueryParameter("start");
        // Removing the code makes the link single use: a second call with the same link finds
        // nothing and returns false, as does a link with no start parameter.
        String subject = code == null ? null : telegramCodes.remove(code);
        if (subject != null) {
            // The chat id is a nine-digit number from 100000000 to 999999999, and it replaces any
            // chat the subject already had.
            telegramChats.put(subject, String.valueOf(100_000_000 + random.nextInt(900_000_000)));
        }
        return subject != null;
    }

    /** The next request is answered with this status, body and headers instead of being served. */
    public void failNext(int status, String body, Map<String, String> headers) {
        // Replaces a failure still pending; its headers are added to the response before send.
        failNext = new Object[] {status, body, headers};
    }

    /**
     * A new account starts with a random profile id, display name Trader, a null username and
     * empty wallets and watchlist.
     */
    private static JSONObject newAccount(String subject) {
        try {
            return new JSONObject()
                    .put("profile", new JSONObject().put("id", UUID.randomUUID().toString()).put("displayName", "Trader").put("username", JSONObject.NULL))
                    .put("wallets", new JSONArray())
                    .put("watchlist", new JSONArray());
        } catch (JSONException e) {
            // The fixed keys and values here are not expected to fail; the checked exception is
            // made unchecked so the method can serve as a computeIfAbsent mapping function.
            throw new IllegalStateException(e);
        }
    }

    /**
     * handle records the cookie, answers a pending failNext, then routes on the URI path. An
     * exception thrown while serving, such as an unparsable POST body, a missing required field or
     * a bad number, is answered 500 with a generic error, and the exchange is closed on every
     * path.
     */
    @SuppressWarnings("unchecked")
    private void handle(HttpExchange exchange) {
        try {
            // Recorded before the failure check, so a request answered with a forced failure still
            // shows what it sent back.
            lastCookie = exchange.getRequestHeaders().getFirst("Cookie");
            // Read once into a local so the clear and the use refer to the same triple even if
            // failNext is called meanwhile.
            Object[] failure = failNext;
            if (failure != null) {
                failNext = null;
                for (Map.Entry<String, String> header : ((Map<String, String>) failure[2]).entrySet()) {
                    exchange.getResponseHeaders().add(header.getKey(), header.getValue());
                }
                send(exchange, (Integer) failure[0], (String) failure[1]);
                return;
            }
            String method = exchange.getRequestMethod();
            // Only POST bodies are parsed; any other method leaves body null, which the account
            // paths treat as a read.
            JSONObject body = method.equals("POST")
                    ? new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                    : null;
            // getPath leaves out the query, so a request such as /api/live/pools?network=ethereum
            // still matches its case label.
            String path = exchange.getRequestURI().getPath();
            switch (path) {
                case "/api/status":
                    // checkedAt is the server clock in milliseconds; both services are fixed as
                    // operational.
                    send(exchange, 200, new JSONObject().put("checkedAt", System.currentTimeMillis()).put("services", new JSONArray()
                            .put(service("api", "operational", "Serving requests."))
                            .put(service("quotes", "operational", "Prices from the in-memory table."))).toString());
                    return;
                case "/api/live/tokens":
                    JSONArray tokens = new JSONArray();
                    // TOKENS rows are network, asset id, symbol and decimals; the decimals are not
                    // sent here.
                    for (String[] token : TOKENS) {
                        tokens.put(token(token[0], token[1], token[2]));
                    }
                    send(exchange, 200, new JSONObject().put("tokens", tokens).toString());
                    return;
                case "/api/account": {
                    String subject = authenticate(exchange);
                    if (subject == null) {
                        send(exchange, 401, "{\"error\":\"Sign in to continue.\"}");
                        return;
                    }
                    JSONObject account = accounts.computeIfAbsent(subject, BackendServer::newAccount);
                    // Wallets the sign-in service linked since the last request join before the
                    // action runs, so a rename or primary action can already name them.
                    learnWallets(subject, account);
                    // A GET only reads the account; a POST whose action is unknown, or names a
                    // wallet the account lacks, is refused before any cookie is set.
                    if (body != null && !account(account, body)) {
                        send(exchange, 400, "{\"error\":\"Unsupported account action.\"}");
                        return;
                    }
                    // Ending the session expires its cookie.
                    boolean end = body != null && "end-session".equals(body.optString("action"));
                    if (end) {
                        // Counts end-session requests that passed authentication and the account
                        // action.
                        endedSessions++;
                    }
                    // The cookie is issued after the action has been applied: a new one, or one
                    // with Max-Age 0 when ending the session.
                    renewSession(exchange, subject, end);
                    synchronized (account) {
                        // Written under the account lock so a concurrent action cannot change the
                        // JSON while it is serialised.
                        send(exchange, 200, account.toString());
                    }
                    return;
                }
                case "/api/live/pools": {
                    Map<String, String> query = query(exchange);
                    // Network defaults to solana and the search to the empty string, which every
                    // row contains, so a bare request lists all Solana pools.
                    String network = query.getOrDefault("network", "solana");
                    String search = query.getOrDefault("q", "").toLowerCase(java.util.Locale.ROOT);
                    JSONArray pools = new JSONArray();
                    for (Object[] pool : POOLS) {
                        // The search looks in symbol, name and id together, lower-cased in the
                        // root locale, e.g. q=jup matches both JUP/SOL rows and q=weth the one
                        // ethereum row.
                        boolean matches = ((String) pool[2] + " " + pool[3] + " " + pool[0]).toLowerCase(java.util.Locale.ROOT).contains(search);
                        if (pool[1].equals(network) && matches) {
                            // The SOL/USDC row shows the live solPrice, so a caller that moves
                            // solPrice sees it here; the other rows show their table price.
                            pools.put(new JSONObject().put("id", pool[0]).put("symbol", pool[2]).put("name", pool[3]).put("venue", pool[4])
                                    .put("price", "sol-usdc-orca".equals(pool[0]) ? solPrice.toPlainString() : pool[5]).put("change24h", pool[6]).put("liquidityUsd", pool[7]).put("volume24hUsd", pool[8]));
                        }
                    }
                    send(exchange, 200, new JSONObject().put("pools", pools).toString());
                    return;
                }
                case "/api/live/candles": {
                    Map<String, String> query = query(exchange);
                    Object[] pool = null;
                    for (Object[] candidate : POOLS) {
                        // Pool ids are distinct, so at most one row matches; no match leaves pool
                        // null.
                        if (candidate[0].equals(query.get("pool"))) {
                            pool = candidate;
                        }
                    }
                    // Timeframe defaults to 1h; a value not in TIMEFRAMES gives null and the same
                    // 404 as an unknown pool.
                    Long step = TIMEFRAMES.get(query.getOrDefault("timeframe", "1h"));
                    if (pool == null || step == null) {
                        send(exchange, 404, "{\"error\":\"No such pool or timeframe.\"}");
                        return;
                    }
                    send(exchange, 200, new JSONObject().put("candles", candles(pool, step)).toString());
                    return;
                }
                case "/api/rwa": {
                    // A GET lists the products without their price or ISIN.
                    if (body == null) {
                        JSONArray assets = new JSONArray();
                        for (Object[] asset : RWA) {
                            assets.put(new JSONObject().put("id", asset[0]).put("chain", asset[1]).put("symbol", asset[2]).put("issuer", asset[3]).put("name", asset[4]));
                        }
                        send(exchange, 200, new JSONObject().put("assets", assets).toString());
                        return;
                    }
                    if ("compare".equals(body.optString("action"))) {
                        Object[] left = rwa(body.optString("left"));
                        Object[] right = rwa(body.optString("right"));
                        // left == right catches the same id asked twice, since rwa returns the
                        // table row itself; the ISIN check keeps a comparison within one
                        // underlying, e.g. xs-aaplx-sol against rh-aapl-hood passes, xs-tslax-sol
                        // against rh-aapl-hood is refused.
                        if (left == null || right == null || left == right || !left[6].equals(right[6])) {
                            send(exchange, 400, "{\"error\":\"Compare two listed products of the same underlying ISIN.\"}");
                            return;
                        }
                        send(exchange, 200, compare(left, right).toString());
                        return;
                    }
                    JSONObject input = body.optJSONObject("input");
                    // A missing input object leaves asset null, which the next check refuses.
                    Object[] asset = input == null ? null : rwa(input.optString("assetId"));
                    if (!"venue".equals(body.optString("action")) || asset == null) {
                        send(exchange, 400, "{\"error\":\"Only venue checks and comparisons of listed products are served.\"}");
                        return;
                    }
                    // amount must be present as a decimal string; otherwise getString or the
                    // BigDecimal constructor throws and handle answers 500.
                    send(exchange, 200, venue(asset, new java.math.BigDecimal(input.getString("amount"))).toString());
                    return;
                }
                case "/api/live/quote":
                    // The provider field picks the cross-chain dry quote or the SOL to USDC quote;
                    // any other provider is refused with 400.
                    if ("near-intents".equals(body.optString("provider"))) {
                        Object[] answer = dryQuote(body);
                        send(exchange, (Integer) answer[0], answer[1].toString());
                        return;
                    }
                    if (!"jupiter".equals(body.optString("provider"))) {
                        send(exchange, 400, "{\"error\":\"This provider is not available.\"}");
                        return;
                    }
                    send(exchange, 200, quote(new java.math.BigDecimal(body.getString("amount"))).toString());
                    return;
                case "/api/assistant":
                    // A GET only reports that the assistant is configured; a POST gets the answer
                    // built from its topic, question and market.
                    send(exchange, 200, body == null ? new JSONObject().put("configured", true).toString() : answer(body).toString());
                    return;
                case "/api/reports": {
                    String id = UUID.randomUUID().toString();
                    // The stored report is a copy of the body with the id added, so later changes
                    // to body do not reach reports.
                    reports.add(new JSONObject(body.toString()).put("id", id));
                    send(exchange, 200, new JSONObject().put("id", id).toString());
                    return;
                }
                case "/api/account/solana":
                case "/api/account/ethereum":
                case "/api/account/transfers":
                case "/api/account/crosschain":
                case "/api/account/native-near":
                case "/api/account/native-near-cross":
                case "/api/account/orders":
                case "/api/account/ethereum/orders":
                case "/api/account/launch":
                case "/api/account/orders/solana-reserved":
                case "/api/account/deferred":
                case "/api/account/liquidity/robinhood":
                case "/api/account/robinhood/rwa":
                case "/api/account/balances": {
                    // Each account sub-path needs authentication; the cookie is renewed before the
                    // action runs, so a refused action still answers with a fresh cookie.
                    String subject = authenticate(exchange);
                    if (subject == null) {
                        send(exchange, 401, "{\"error\":\"Sign in to continue.\"}");
                        return;
                    }
                    renewSession(exchange, subject, false);
                    JSONObject account = accounts.computeIfAbsent(subject, BackendServer::newAccount);
                    learnWallets(subject, account);
                    Object[] answer;
                    // Routing is by path suffix; each case label above lands in one branch, and
                    // paths past the trade branches are served by the body-based branches below.
                    if (path.endsWith("balances")) {
                        // The chain comes from the query; without one the empty chain matches no
                        // wallet and the list is empty.
                        answer = balances(account, query(exchange).getOrDefault("chain", ""));
                    } else if (path.endsWith("liquidity/robinhood")) {
                        answer = robinhoodLiquidity(subject, account, body);
                    } else if (path.endsWith("robinhood/rwa")) {
                        answer = robinhoodTrade(subject, account, body);
                    } else if (path.endsWith("reserved") || path.endsWith("deferred")) {
                        // The deferred path is the Ethereum reserved order and
                        // orders/solana-reserved the Solana one.
                        answer = reservedOrder(subject, account, path.endsWith("deferred") ? "ethereum" : "solana", body);
                    } else if (path.endsWith("orders")) {
                        // contains rather than endsWith picks ethereum for
                        // /api/account/ethereum/orders and solana for /api/account/orders.
                        answer = conditionalOrder(subject, account, path.contains("ethereum") ? "ethereum" : "solana", body);
                    } else if (path.endsWith("solana") || path.endsWith("ethereum")) {
                        answer = path.endsWith("solana") ? solanaTrade(subject, account, body) : ethereumTrade(subject, account, body);
                    } else if (body == null) {
                        // Transfers, cross-chain deposits and native NEAR signing are served.
                        answer = new Object[] {200, new JSONObject().put("config", new JSONObject().put("enabled", true))};
                    } else if (path.endsWith("native-near")) {
                        // From here on a body is required. A POST to native-near-cross matches
                        // none of these suffixes and gets the 400 below, while its GET, like the
                        // other three, gets the enabled config above.
                        answer = nativeNear(subject, account, body);
                    } else if (path.endsWith("transfers")) {
                        answer = transfer(subject, account, body);
                    } else if (path.endsWith("crosschain")) {
                        answer = crossChain(subject, account, body);
                    } else if (path.endsWith("launch")) {
                        answer = launch(subject, account, body);
                    } else {
                        answer = new Object[] {400, new JSONObject().put("error", "Unsupported account action.")};
                    }
                    // Each handler returns {Integer status, JSONObject body}, and the body's text
                    // is what is sent.
                    send(exchange, (Integer) answer[0], answer[1].toString());
                    return;
                }
                case "/api/alerts/telegram": {
                    String subject = authenticate(exchange);
                    if (subject == null) {
                        send(exchange, 401, "{\"error\":\"Sign in to continue.\"}");
                        return;
                    }
                    renewSession(exchange, subject, false);
                    // A GET asks for the status; a POST names its action.
                    String action = body == null ? "status" : body.optString("action");
                    if (action.equals("connect")) {
                        // 16 random bytes as 32 lower-case hex digits; the format zero-pads, so
                        // bytes that start with zeros still give 32 characters.
                        String code = String.format("%032x", new java.math.BigInteger(1, randomBytes(16)));
                        telegramCodes.put(code, subject);
                        // The code is stored against the subject before the link is returned, so
                        // startTelegramChat can resolve it as soon as the caller has the link.
                        send(exchange, 200, new JSONObject().put("url", "https://t.me/" + TELEGRAM_BOT + "?start=" + code).toString());
                    } else if (action.equals("disconnect")) {
                        // Disconnect removes only the chat; a status look then reports not
                        // connected.
                        telegramChats.remove(subject);
                        send(exchange, 200, "{}");
                    } else if (action.equals("status")) {
                        String chat = telegramChats.get(subject);
                        // detail is JSON null while no chat is connected.
                        send(exchange, 200, new JSONObject().put("configured", true).put("connected", chat != null)
                                .put("detail", chat == null ? JSONObject.NULL : "Alerts go to Telegram chat " + chat + ".").toString());
                    } else {
                        send(exchange, 400, "{\"error\":\"Unsupported alerts action.\"}");
                    }
                    return;
                }
                default:
                    send(exchange, 404, "{\"error\":\"Not found.\"}");
            }
        } catch (Exception e) {
            try {
                // Any failure while serving ends here with 500; if the response had already been
                // started, send throws again and that is ignored.
                send(exchange, 500, new JSONObject().put("error", "Server error.").toString());
            } catch (Exception ignored) {
                // the exchange is already gone
            }
        } finally {
            // Closing in finally ends the exchange on every path, the early returns included.
            exchange.close();
        }
    }

    /** The embedded wallets the sign-in service links to the user join the account, as the service learns of them. */
    private void learnWallets(String subject, JSONObject account) throws JSONException {
        SignInServer signIn = SignInServer.running;
        JSONArray linked = signIn == null ? new JSONArray() : signIn.linkedWallets(subject);
        for (int i = 0; i < linked.length(); i++) {
            JSONObject wallet = linked.getJSONObject(i);
            // Presence is tested on the wallets array's JSON text by looking for the address in
            // quotes, so an address already present in any field of any wallet, archived ones
            // included, is not added again.
            if (!account.getJSONArray("wallets").toString().contains("\"" + wallet.getString("address") + "\"")) {
                // Linked wallets of type solana_wallet join as solana and every other type as
                // ethereum.
                String chain = wallet.getString("type").equals("solana_wallet") ? "solana" : "ethereum";
                // The name counts the wallets already in the account, e.g. a third wallet is named
                // Wallet 3.
                addWallet(subject, chain, wallet.getString("address"), "Wallet " + (account.getJSONArray("wallets").length() + 1));
            }
        }
    }

    /** Each answer to a signed-in request renews the account's session cookie (or expires it). */
    private void renewSession(HttpExchange exchange, String subject, boolean end) {
        // 32 random bytes as 64 zero-padded hex digits.
        String cookie = String.format("%064x", new java.math.BigInteger(1, randomBytes(32)));
        if (!end) {
            // Each renewal stores a new cookie; earlier cookies of the subject are not removed
            // from sessions.
            sessions.put(cookie, subject);
        }
        // Max-Age 0 tells the client to drop the cookie, and an ending cookie is never stored, so
        // sending it back authenticates nothing.
        exchange.getResponseHeaders().add("Set-Cookie", "__Host-solens-session=" + cookie
                + "; Path=/; Secure; HttpOnly; Max-Age=" + (end ? 0 : 3600));
    }

    /**
     * The subject of a request whose bearer token and subject header agree, or whose session cookie
     * this server set, or null. A token this server did not issue may be an access token of the
     * running sign-in stand-in.
     */
    private String authenticate(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        // When there is no Authorization header and the Cookie header begins with the session
        // name, everything after the name is the lookup key and its result, null if unknown, is
        // final. The key matches only when the session cookie is the whole header; a request with
        // an Authorization header goes to the bearer check instead.
        if (cookie != null && cookie.startsWith("__Host-solens-session=") && exchange.getRequestHeaders().getFirst("Authorization") == null) {
            return sessions.get(cookie.substring("__Host-solens-session=".length()));
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        // The Bearer prefix must match exactly, case and single space included; otherwise bearer
        // is null and so is the subject.
        String bearer = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        SignInServer signIn = SignInServer.running;
        String subject = bearer == null ? null : tokens.containsKey(bearer) ? tokens.get(bearer) : signIn != null ? signIn.verify(bearer) : null;
        // The X-Sanvio-Subject header must equal the token's subject, e.g. a valid token of
        // subject A sent with the header naming subject B gives null.
        return subject != null && subject.equals(exchange.getRequestHeaders().getFirst("X-Sanvio-Subject")) ? subject : null;
    }

    /**
     * One native NEAR action: wallet (a NEAR wallet the sign-in stand-in's wallet API makes and
     * holds for the account, which joins it), prepare-liquidity (a pool deposit or withdrawal of
     * shares, approved like a payment), submit (its approval), and status (whether the service
     * holds the user's approval of a review; a submitted liquidity review is confirmed by the next look).
     */
    private Object[] nativeNear(String subject, JSONObject account, JSONObject body) throws Exception {
        SignInServer signIn = SignInServer.running;
        String action = body.optString("action");
        // The id may name a liquidity review in trades; one of another subject is dropped, so its
        // submit finds nothing and its status falls to the transfer lookup below.
        JSONObject liquidity = trades.get(body.optString("id"));
        if (liquidity != null && !subject.equals(liquidity.optString("subject"))) {
            liquidity = null;
        }
        if (action.equals("prepare-liquidity")) {
            // Only an active wallet listed on near passes; NEAR wallets are not shared across
            // chains as the EVM ones are.
            JSONObject wallet = ownedWallet(account, body.optString("walletId"), "near");
            boolean pool = java.util.Arrays.stream(POOLS).anyMatch(p -> p[0].equals(body.optString("pool")) && p[1].equals("near"));
            boolean add = body.optString("intent").equals("ADD");
            // ADD reads amount and any other intent reads shares; a missing value defaults to 0
            // and is refused, e.g. ADD with amount 2 prepares a 2 NEAR deposit.
            java.math.BigDecimal amount = new java.math.BigDecimal(body.optString(add ? "amount" : "shares", "0"));
            if (wallet == null || !pool || amount.signum() <= 0) {
                return new Object[] {400, new JSONObject().put("error", "Choose an active NEAR wallet of this account, a listed pool and a positive amount.")};
            }
            String id = UUID.randomUUID().toString();
            // The recipient is a pool label rather than an address; for a near wallet, payment
            // builds a raw-sign request with a one-minute expiry instead of a transaction.
            JSONObject review = payment(wallet, "pool " + body.getString("pool"), amount, "liquidity").put("id", id).put("state", "prepared")
                    .put("walletId", wallet.getString("id")).put("kind", "liquidity").put("intent", body.getString("intent")).put("networkFee", "0.0005 NEAR")
                    .put("subject", subject).put("detail", (add ? "Add to" : "Remove from") + " pool #" + body.getString("pool") + " on Ref Finance; approve within a minute.");
            trades.put(id, review);
            // Adding debits the wallet by the amount and removing credits it by the shares,
            // applied when a status look confirms.
            expect(id, wallet.getString("id"), add ? amount.negate() : amount);
            // shown drops subject and taker from the copy it returns; the stored review keeps
            // both.
            return new Object[] {200, new JSONObject().put("review", shown(review, "taker"))};
        }
        if (action.equals("submit") && liquidity != null) {
            String error = submitPayment(liquidity, body);
            return error != null ? new Object[] {409, new JSONObject().put("error", error)} : new Object[] {200, new JSONObject().put("review", shown(liquidity, "taker"))};
        }
        if (action.equals("status") && liquidity != null) {
            // A submitted review is confirmed by the first status look and its balance change
            // applied then; later looks only report.
            if (liquidity.getString("state").equals("submitted")) {
                liquidity.put("state", "confirmed");
                settle(liquidity.getString("id"));
            }
            // authorizationState reads signed once submit has stored a signature.
            return new Object[] {200, new JSONObject().put("authorizationState", liquidity.has("signature") ? "signed" : "none").put("review", shown(liquidity, "taker"))};
        }
        if (action.equals("wallet") && signIn != null) {
            JSONObject wallet = signIn.newNearWallet(subject);
            // The lock is taken here as well as inside addWallet so the wallet count in the name
            // and the add see the same list.
            synchronized (account) {
                addWallet(subject, "near", wallet.getString("address"), "Wallet " + (account.getJSONArray("wallets").length() + 1), wallet.getString("id"));
            }
            return new Object[] {200, new JSONObject().put("wallet", wallet)};
        }
        // The fallback serves status for a NEAR transfer review kept in transfers, and only for
        // its own subject.
        JSONObject review = transfers.get(body.optString("id"));
        if (!action.equals("status") || review == null || !review.getString("subject").equals(subject)) {
            return new Object[] {400, new JSONObject().put("error", "Unknown NEAR action or review.")};
        }
        return new Object[] {200, new JSONObject().put("authorizationState", review.has("signature") ? "signed" : "none")};
    }

    /** The native balances of the account's active wallets on the chain (EVM wallets on either EVM network), in its own token. */
    private Object[] balances(JSONObject account, String chain) throws JSONException {
        JSONArray list = new JSONArray();
        synchronized (account) {
            JSONArray wallets = account.getJSONArray("wallets");
            for (int i = 0; i < wallets.length(); i++) {
                JSONObject wallet = wallets.getJSONObject(i);
                // Asked per listed wallet, so archived wallets are skipped and an EVM wallet
                // listed on the other EVM network is answered under that network's balance key.
                JSONObject owned = ownedWallet(account, wallet.getString("id"), chain);
                if (owned != null) {
                    // A key with no balance shows 0; trailing zeros are stripped, e.g. 9.500000000
                    // shows 9.5 and 10 stays 10.
                    list.put(new JSONObject().put("walletId", wallet.getString("id")).put("address", wallet.getString("address"))
                            .put("amount", balances.getOrDefault(balanceOf(owned), java.math.BigDecimal.ZERO).stripTrailingZeros().toPlainString()));
                }
            }
        }
        return new Object[] {200, new JSONObject().put("chain", chain).put("balances", list)};
    }

    /** Applies one POST action to the account; false when the action or its wallet is unknown. */
    private static boolean account(JSONObject account, JSONObject body) throws JSONException {
        synchronized (account) {
            String action = body.optString("action");
            if (action.equals("profile")) {
                // username is read with opt, so a JSON null is kept as null and a missing field
                // removes the key.
                account.getJSONObject("profile").put("displayName", body.optString("displayName")).put("username", body.opt("username"));
                return true;
            }
            if (action.equals("watchlist")) {
                // The watchlist is replaced as a whole by the given array.
                account.put("watchlist", body.getJSONArray("assets"));
                return true;
            }
            if (action.equals("end-session")) {
                // end-session changes nothing in the account; handle counts it and expires the
                // cookie.
                return true;
            }
            JSONArray wallets = account.getJSONArray("wallets");
            JSONObject wallet = null;
            for (int i = 0; i < wallets.length(); i++) {
                // Wallet actions find the wallet by id among all wallets, archived included; with
                // duplicate ids the last one wins.
                if (wallets.getJSONObject(i).getString("id").equals(body.optString("walletId"))) {
                    wallet = wallets.getJSONObject(i);
                }
            }
            if (wallet == null) {
                return false;
            }
            switch (action) {
                case "rename":
                    wallet.put("name", body.getString("name"));
                    return true;
                case "archive":
                    // archived must be a boolean in the body; unarchiving is the same action with
                    // false.
                    wallet.put("archived", body.getBoolean("archived"));
                    return true;
                case "primary":
                    for (int i = 0; i < wallets.length(); i++) {
                        // The identity comparison makes the chosen wallet the only primary one and
                        // sets every other to false.
                        wallets.getJSONObject(i).put("primary", wallets.getJSONObject(i) == wallet);
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    /** USDC for one ETH, and the router the Ethereum swaps go through. */
    private final java.math.BigDecimal ethPrice = new java.math.BigDecimal("3412.5");
    /**
     * Target of every Ethereum spot transaction built here, by trade prepare and by reserved
     * orders.
     */
    private static final String ROUTER = "0x7a250d5630b4cf539739df2c5dacb4c659f2488d";
    /** The cycles the book sees: intermediate mint, symbol, and the venues to buy and sell it on, with their prices in SOL. */
    private static final Object[][] CYCLES = {
        {"JUPyiwrYJFskUPiHa7hkeR8VUtAeFoSYbKedZNsDvCN", "JUP", "Raydium", new java.math.BigDecimal("0.0061"), "Orca", new java.math.BigDecimal("0.00622")},
    };
    /** Native SOL and USDC, the one spot pair the Solana trade path serves. */
    private static final String[][] SPOT = {{"SOL", "9"}, {"USDC", "6"}};
    /** A program id for the swaps the transactions carry: SHA-256 of its name. */
    private static final byte[] SWAP_PROGRAM = sha256("spot-swap-program");

    /**
     * One Solana trade action: prepare-spot (a review of a SOL/USDC swap at the book price, 0.5%
     * minimum margin, with an unsigned transaction whose fee payer is the wallet), status, and
     * submit (the transaction signed by that wallet, checked with its Ed25519 key). The answer's
     * status and body.
     */
    private Object[] solanaTrade(String subject, JSONObject account, JSONObject body) throws Exception {
        // A GET gives an empty action and id, so it ends at Unknown trade or action.
        String action = body == null ? "" : body.optString("action");
        JSONObject trade = trades.get(body == null ? "" : body.optString("id"));
        // A stored review is used only for the same subject and the same walletId in the body;
        // otherwise trade is null and status or submit are refused.
        if (trade != null && (!subject.equals(trade.getString("subject")) || !trade.getString("walletId").equals(body.optString("walletId")))) {
            trade = null;
        }
        if (action.equals("prepare-spot")) {
            JSONObject wallet = ownedWallet(account, body.optString("walletId"), "solana");
            java.math.BigDecimal amount = new java.math.BigDecimal(body.getString("amount"));
            if (wallet == null || amount.signum() <= 0) {
                return new Object[] {400, new JSONObject().put("error", "Choose an active Solana wallet of this account and a positive amount.")};
            }
            // Any side other than sell is a buy: a sell spends SOL for USDC, a buy spends USDC for
            // SOL.
            boolean sell = body.optString("side").equals("sell");
            String[] input = SPOT[sell ? 0 : 1];
            String[] output = SPOT[sell ? 1 : 0];
            // Sell: 2 SOL × 150.25 = 300.50 USDC. A buy divides to 9 decimals rounding down, e.g.
            // 150.25 USDC / 150.25 = 1.000000000 SOL.
            java.math.BigDecimal out = sell ? amount.multiply(solPrice) : amount.divide(solPrice, 9, java.math.RoundingMode.DOWN);
            // Input base units use the input asset's decimals: 2 SOL gives 2000000000, 150.25 USDC
            // gives 150250000; finer digits are cut.
            String units = amount.movePointRight(Integer.parseInt(input[1])).toBigInteger().toString();
            // The minimum is 99.5% of the output in output base units, cut down: 300.50 × 0.995 =
            // 298.9975 USDC gives 298997500.
            String minimum = out.multiply(new java.math.BigDecimal("0.995")).movePointRight(Integer.parseInt(output[1])).toBigInteger().toString();
            trade = solanaReview(subject, wallet, "spot", units, minimum, "spot " + units + " " + input[0] + " min " + minimum + " " + output[0],
                    "Swap at " + solPrice.toPlainString() + " USDC per SOL; the review expires in two minutes.")
                    .put("spot", new JSONObject().put("inputAsset", input[0]).put("inputDecimals", Integer.parseInt(input[1]))
                            .put("outputAsset", output[0]).put("outputDecimals", Integer.parseInt(output[1])));
            // Only native SOL is tracked: a sell debits the SOL amount and a buy credits the SOL
            // bought; USDC has no balance here.
            expect(trade.getString("id"), wallet.getString("id"), sell ? amount.negate() : out);
        } else if (action.equals("prepare-arbitrage")) {
            JSONObject wallet = ownedWallet(account, body.optString("walletId"), "solana");
            java.math.BigDecimal amount = new java.math.BigDecimal(body.getString("amount"));
            // A cycle is named by its intermediate mint; an unknown mint leaves route null and is
            // refused.
            Object[] route = null;
            for (Object[] candidate : CYCLES) {
                if (candidate[0].equals(body.optString("intermediateMint"))) {
                    route = candidate;
                }
            }
            if (wallet == null || amount.signum() <= 0 || route == null) {
                return new Object[] {400, new JSONObject().put("error", "No cycle route for this wallet, amount and token.")};
            }
            // Bought on one venue and sold on the other, each leg paying a 0.3% fee.
            java.math.BigDecimal back = amount.divide((java.math.BigDecimal) route[3], 18, java.math.RoundingMode.DOWN)
                    .multiply((java.math.BigDecimal) route[5]).multiply(new java.math.BigDecimal("0.994009"));
            // back buys the token at route[3] SOL and sells it at route[5], and 0.994009 = 0.997²
            // takes the two fees: 1 SOL / 0.0061 × 0.00622 × 0.994009 ≈ 1.013563 SOL. floor adds
            // the asked profit, so minimumProfit 0.01 gives 1.01 and passes, while 0.02 gives 1.02
            // and a 409.
            java.math.BigDecimal floor = amount.add(new java.math.BigDecimal(body.getString("minimumProfit")));
            if (back.compareTo(floor) < 0) {
                return new Object[] {409, new JSONObject().put("error", "No cycle through " + route[1] + " returns the minimum profit now.")};
            }
            // Both amounts are lamports, and the encoded minimum is the floor, not the expected
            // return.
            String units = amount.movePointRight(9).toBigInteger().toString();
            String minimum = floor.movePointRight(9).toBigInteger().toString();
            trade = solanaReview(subject, wallet, "atomic-arbitrage", units, minimum, "cycle " + units + " via " + route[1] + " min " + minimum,
                    "Buy " + route[1] + " on " + route[2] + ", sell on " + route[4] + "; about " + back.setScale(6, java.math.RoundingMode.DOWN).toPlainString() + " SOL back.")
                    .put("arbitrage", new JSONObject().put("settlementAsset", "SOL").put("tipLamports", 10_000));
            // Settlement credits the expected gain, back minus amount, about 0.013563 SOL in the
            // example above.
            expect(trade.getString("id"), wallet.getString("id"), back.subtract(amount));
        } else if (action.equals("prepare-liquidity")) {
            JSONObject wallet = ownedWallet(account, body.optString("walletId"), "solana");
            java.math.BigDecimal amount = new java.math.BigDecimal(body.getString("amount"));
            Object[] pool = null;
            for (Object[] candidate : POOLS) {
                if (candidate[0].equals(body.optString("pool")) && candidate[1].equals("solana")) {
                    pool = candidate;
                }
            }
            // A missing slippageBps reads as 0; anything outside 1 to 500 is refused.
            int slippage = body.optInt("slippageBps");
            if (wallet == null || pool == null || amount.signum() <= 0 || slippage < 1 || slippage > 500) {
                return new Object[] {400, new JSONObject().put("error", "Choose an active Solana wallet of this account, a listed pool, a positive amount and 1 to 500 bps.")};
            }
            String units = amount.movePointRight(9).toBigInteger().toString();
            // Any intent other than remove adds.
            String intent = body.optString("intent").equals("remove") ? "remove" : "add";
            // Amount and minimum are both the lamport amount for liquidity.
            trade = solanaReview(subject, wallet, "liquidity", units, units, "liquidity " + intent + " " + units + " " + pool[0] + " slippage " + slippage,
                    (intent.equals("add") ? "Add to " : "Remove from ") + pool[2] + " on " + pool[4] + "; the review expires in two minutes.")
                    .put("networkFee", "0.000005 SOL").put("pool", pool[0]);
            // Adding debits the SOL amount and removing credits it.
            expect(trade.getString("id"), wallet.getString("id"), intent.equals("add") ? amount.negate() : amount);
        } else if (action.equals("history")) {
            JSONArray orders = new JSONArray();
            // History lists only this subject's liquidity reviews, in the map's order, each
            // without subject.
            for (JSONObject each : trades.values()) {
                if (subject.equals(each.optString("subject")) && "liquidity".equals(each.optString("kind"))) {
                    orders.put(shown(each));
                }
            }
            return new Object[] {200, new JSONObject().put("orders", orders)};
        } else if (trade == null || !(action.equals("status") || action.equals("submit"))) {
            return new Object[] {400, new JSONObject().put("error", "Unknown trade or action.")};
        } else if (action.equals("submit")) {
            // Submit needs the prepared state and an unexpired review; expires is two minutes
            // after prepare.
            if (!trade.getString("state").equals("prepared") || trade.getLong("expires") <= System.currentTimeMillis()) {
                return new Object[] {409, new JSONObject().put("error", "This review can no longer be submitted.")};
            }
            // signedTransaction must be Base64; bad input throws and becomes 500.
            byte[] signed = java.util.Base64.getDecoder().decode(body.getString("signedTransaction"));
            if (!signedBy(trade, signed)) {
                return new Object[] {400, new JSONObject().put("error", "The transaction is not signed by the reviewed wallet.")};
            }
            // The stored signature is bytes 1 to 64, the one signature slot, in base58.
            trade.put("state", "submitted").put("signature", WalletPage.base58(java.util.Arrays.copyOfRange(signed, 1, 65)));
        } else if (trade.getString("state").equals("submitted")) {
            // The chain confirms a submitted transaction by the next look.
            trade.put("state", "confirmed");
            // After this the state is no longer submitted, so later looks neither confirm nor
            // settle again.
            settle(trade.getString("id"));
        }
        // The answer is a copy without subject; taker stays in it.
        JSONObject answer = new JSONObject(trade.toString());
        answer.remove("subject");
        return new Object[] {200, answer};
    }

    /**
     * One Ethereum trade action: prepare (a review of a WETH/USDC swap at the book price through
     * the router, 0.5% minimum margin, with the transaction the wallet is to send), status,
     * authorize (the review awaits the wallet) and attach (the hash of the transaction the wallet
     * sent, which the chain node must hold from that wallet, exactly as reviewed). The answer's
     * status and body, the review under "trade".
     */
    private Object[] ethereumTrade(String subject, JSONObject account, JSONObject body) throws Exception {
        String action = body == null ? "" : body.optString("action");
        JSONObject trade = trades.get(body == null ? "" : body.optString("id"));
        // The review is kept only for the same subject.
        if (trade != null && !subject.equals(trade.getString("subject"))) {
            trade = null;
        }
        if (action.equals("history")) {
            // History answers an empty list.
            return new Object[] {200, new JSONObject().put("trades", new JSONArray())};
        }
        if (action.equals("prepare")) {
            JSONObject wallet = ownedWallet(account, body.optString("walletId"), "ethereum");
            java.math.BigDecimal amount = new java.math.BigDecimal(body.getString("amount"));
            // Only kind spot is prepared here.
            if (wallet == null || amount.signum() <= 0 || !"spot".equals(body.optString("kind"))) {
                return new Object[] {400, new JSONObject().put("error", "Choose an active Ethereum wallet of this account, a spot trade and a positive amount.")};
            }
            boolean sell = body.optString("side").equals("sell");
            // A sell spends ETH at 18 decimals for USDC at 6; a buy spends USDC for ETH.
            int inputDecimals = sell ? 18 : 6;
            // Selling 1 ETH gives 3412.5 USDC; a buy divides to 18 decimals rounding down.
            java.math.BigDecimal out = sell ? amount.multiply(ethPrice) : amount.divide(ethPrice, 18, java.math.RoundingMode.DOWN);
            java.math.BigInteger units = amount.movePointRight(inputDecimals).toBigInteger();
            // The minimum is 99.5% in output base units: 3412.5 × 0.995 = 3395.4375 USDC gives
            // 3395437500.
            java.math.BigInteger minimum = out.multiply(new java.math.BigDecimal("0.995")).movePointRight(sell ? 6 : 18).toBigInteger();
            // The nonce counts this address's reviews in trades that already carry a transaction
            // hash, e.g. two attached earlier give nonce 0x2.
            long nonce = trades.values().stream().filter(t -> wallet.optString("address").equals(t.optString("taker")) && t.has("hash")).count();
            String id = UUID.randomUUID().toString();
            // data is a four-byte selector followed by units and minimum as 32-byte hex words;
            // value carries the ETH only when selling.
            JSONObject transaction = new JSONObject().put("from", wallet.getString("address")).put("chainId", "0x1").put("to", ROUTER)
                    .put("data", String.format("0x%08x%064x%064x", sell ? 0x18cbafe5 : 0x7ff36ab5, units, minimum))
                    .put("value", "0x" + (sell ? units : java.math.BigInteger.ZERO).toString(16)).put("gas", "0x30d40")
                    .put("gasPrice", "0x4a817c800").put("nonce", "0x" + Long.toHexString(nonce));
            // The review lives two minutes; subject and taker stay on the stored copy and are
            // removed from the answer.
            trade = new JSONObject().put("id", id).put("state", "prepared").put("expires", System.currentTimeMillis() + 120_000)
                    .put("walletId", wallet.getString("id")).put("chain", "ethereum").put("kind", "spot").put("transaction", transaction)
                    .put("amount", units.toString()).put("inputAsset", sell ? "ETH" : "USDC").put("minimum", minimum.toString())
                    .put("outputAsset", sell ? "USDC" : "ETH").put("feeReserve", "4000000000000000")
                    .put("detail", "Swap at " + ethPrice.toPlainString() + " USDC per ETH through the router; the review expires in two minutes.")
                    .put("subject", subject).put("taker", wallet.getString("address"));
            trades.put(id, trade);
            // balanceOf gives the key for the chain ownedWallet answered on; a sell debits the ETH
            // amount and a buy credits the ETH bought.
            expect(id, balanceOf(wallet), sell ? amount.negate() : out);
        } else if (action.equals("prepare-liquidity")) {
            // A Uniswap v3 position on WETH/USDC: minted in a price range, or an owned position added to, reduced or collected.
            JSONObject wallet = ownedWallet(account, body.optString("walletId"), "ethereum");
            String intent = body.optString("intent");
            // Positions come from the map shared by both EVM networks, filled when a mint is
            // attached here or submitted on the robinhood path.
            JSONObject position = positions.get(body.optString("tokenId"));
            boolean mint = intent.equals("MINT");
            // A mint needs a valid range and deposit; any other intent needs an ethereum position
            // whose owner equals the wallet address, case ignored.
            if (wallet == null || (mint ? !liquidityRange(body) : position == null || !position.getString("chain").equals("ethereum")
                    || !position.getString("owner").equalsIgnoreCase(wallet.getString("address")))) {
                return new Object[] {400, new JSONObject().put("error", mint ? "Mint a position of this account's wallet in a valid price range." : "Choose a position this wallet holds.")};
            }
            // ETH value is sent only for a mint with an eth deposit, in wei, e.g. eth 0.5 gives
            // 500000000000000000.
            java.math.BigInteger value = mint && body.has("eth") ? new java.math.BigDecimal(body.getString("eth")).movePointRight(18).toBigInteger() : java.math.BigInteger.ZERO;
            long nonce = trades.values().stream().filter(t -> wallet.optString("address").equals(t.optString("taker")) && t.has("hash")).count();
            String id = UUID.randomUUID().toString();
            trade = new JSONObject().put("id", id).put("state", "prepared").put("expires", System.currentTimeMillis() + 120_000).put("walletId", wallet.getString("id"))
                    .put("chain", "ethereum").put("kind", "liquidity").put("intent", intent).put("networkFee", "0.004 ETH").put("subject", subject).put("taker", wallet.getString("address"))
                    .put("detail", mint ? "A new position on WETH/USDC; the review expires in two minutes." : "Position #" + body.getString("tokenId") + "; the review expires in two minutes.")
                    .put("transaction", new JSONObject().put("from", wallet.getString("address")).put("chainId", "0x1").put("to", POSITION_MANAGER)
                            .put("data", String.format("0x%08x%064x", intent.hashCode(), new java.math.BigInteger(1, sha256(body.toString()))))
                            .put("value", "0x" + value.toString(16)).put("gas", "0x7a120").put("gasPrice", "0x4a817c800").put("nonce", "0x" + Long.toHexString(nonce)));
            trades.put(id, trade);
            // The debit is the wei value read at scale 18, e.g. 500000000000000000 becomes 0.5
            // ETH; other intents debit 0.
            expect(id, balanceOf(wallet), new java.math.BigDecimal(value.negate(), 18));
        } else if (trade == null || !java.util.List.of("status", "authorize", "attach").contains(action)) {
            return new Object[] {400, new JSONObject().put("error", "Unknown trade or action.")};
        } else if (action.equals("authorize")) {
            // Authorize needs a prepared, unexpired review and only moves it to awaiting-wallet;
            // the wallet then sends the transaction itself.
            if (!trade.getString("state").equals("prepared") || trade.getLong("expires") <= System.currentTimeMillis()) {
                return new Object[] {409, new JSONObject().put("error", "This review can no longer be authorized.")};
            }
            trade.put("state", "awaiting-wallet");
        } else if (action.equals("attach")) {
            boolean same = sameTransaction(SignInServer.running == null ? null : SignInServer.running.chain.get(body.optString("hash")), trade.getJSONObject("transaction"));
            // Attach needs awaiting-wallet, so a review that was never authorized cannot be
            // attached.
            if (!trade.getString("state").equals("awaiting-wallet") || !same) {
                return new Object[] {400, new JSONObject().put("error", "The chain holds no such transaction from the reviewed wallet.")};
            }
            trade.put("state", "submitted").put("hash", body.getString("hash"));
            if ("MINT".equals(trade.optString("intent"))) {
                // The minted position is the wallet's, under the next token id.
                String tokenId = String.valueOf(positions.size() + 1);
                // Token ids are the map's size plus one, so the first mint gets 1; the position's
                // owner is the review's taker.
                positions.put(tokenId, new JSONObject().put("owner", trade.getString("taker")).put("chain", "ethereum"));
                trade.put("tokenId", tokenId);
            }
        } else if (action.equals("status") && trade.getString("state").equals("submitted")) {
            // The chain confirms a sent transaction by the next look.
            trade.put("state", "confirmed");
            // Confirming moves the state past submitted, so settle runs once per review.
            settle(trade.getString("id"));
        }
        JSONObject answer = new JSONObject(trade.toString());
        // subject and taker are server-side fields and stay only on the stored review.
        answer.remove("subject");
        answer.remove("taker");
        return new Object[] {200, new JSONObject().put("trade", answer)};
    }

    /**
     * One Robinhood concentrated-liquidity action: prepare-liquidity (a position on a listed pool
     * minted in a tick range, or an owned one added to, reduced or collected, for the wallet to
     * sign), submit (the signed transaction, which must recover to the wallet and match), status
     * (a submitted one is confirmed by the next look), history. Answers under "review".
     */
    private Object[] robinhoodLiquidity(String subject, JSONObject account, JSONObject body) throws Exception {
        String action = body.optString("action");
        if (action.equals("history")) {
            // History answers an empty list.
            return new Object[] {200, new JSONObject().put("history", new JSONArray())};
        }
        JSONObject review = trades.get(body.optString("id"));
        if (action.equals("prepare-liquidity")) {
            JSONObject wallet = ownedWallet(account, body.optString("walletId"), "robinhood");
            JSONObject position = positions.get(body.optString("tokenId"));
            boolean mint = body.optString("intent").equals("MINT");
            // The pool is named by the body's token field and matched against the robinhood rows
            // of POOLS.
            boolean pool = java.util.Arrays.stream(POOLS).anyMatch(p -> p[0].equals(body.optString("token")) && p[1].equals("robinhood"));
            // A mint needs tickLower below tickUpper, and missing ticks read as 0, so a mint
            // without both is refused; other intents need a robinhood position owned by the
            // wallet.
            if (wallet == null || !pool || (mint ? body.optInt("tickLower") >= body.optInt("tickUpper") : position == null
                    || !position.getString("chain").equals("robinhood") || !position.getString("owner").equalsIgnoreCase(wallet.getString("address")))) {
                return new Object[] {400, new JSONObject().put("error", "Choose an active Robinhood wallet of this account, a listed pool and a tick range or a position it holds.")};
            }
            java.math.BigInteger value = mint && body.has("eth") ? new java.math.BigDecimal(body.getString("eth")).movePointRight(18).toBigInteger() : java.math.BigInteger.ZERO;
            // This transaction's nonce is fixed at 0x0, while the other EVM reviews count it from
            // sent reviews.
            review = new JSONObject().put("id", UUID.randomUUID().toString()).put("state", "prepared").put("expires", System.currentTimeMillis() + 120_000)
                    .put("walletId", wallet.getString("id")).put("kind", "liquidity").put("intent", body.getString("intent")).put("networkFee", "0.0002 ETH")
                    .put("subject", subject).put("taker", wallet.getString("address")).put("detail", "A Robinhood CLMM position; the review expires in two minutes.")
                    .put("transaction", new JSONObject().put("from", wallet.getString("address")).put("chainId", "0x1237").put("to", CLMM_MANAGER)
                            .put("data", String.format("0x%08x%064x", body.getString("intent").hashCode(), new java.math.BigInteger(1, sha256(body.toString()))))
                            .put("value", "0x" + value.toString(16)).put("gas", "0x7a120").put("gasPrice", "0x3b9aca00").put("nonce", "0x0"));
            trades.put(review.getString("id"), review);
            // Same debit rule as the Ethereum mint: the wei value at scale 18, or 0.
            expect(review.getString("id"), balanceOf(wallet), new java.math.BigDecimal(value.negate(), 18));
        } else if (review == null || !subject.equals(review.optString("subject")) || !java.util.List.of("status", "submit").contains(action)) {
            return new Object[] {400, new JSONObject().put("error", "Unknown liquidity review or action.")};
        } else if (action.equals("submit")) {
            // submitSigned needs a prepared review and a signed transaction that matches it from
            // its wallet.
            if (!submitSigned(review, body)) {
                return new Object[] {400, new JSONObject().put("error", "The transaction is not the reviewed one, signed by its wallet.")};
            }
            if (review.getString("intent").equals("MINT")) {
                // On this path the minted position is recorded at submit, before confirmation.
                String tokenId = String.valueOf(positions.size() + 1);
                positions.put(tokenId, new JSONObject().put("owner", review.getString("taker")).put("chain", "robinhood"));
                review.put("tokenId", tokenId);
            }
        } else if (review.getString("state").equals("submitted")) {
            review.put("state", "confirmed");
            settle(review.getString("id"));
        }
        return new Object[] {200, new JSONObject().put("review", shown(review, "taker"))};
    }

    /**
     * Robinhood Stock Token trades: prepare (a spot buy with USDG, or sell, of an issuer product listed
     * on Robinhood, its issuer controls accepted, for the wallet to sign), submit (the signed
     * transaction, which must recover to the wallet and match), status (a submitted one is confirmed
     * by the next look, its network fee then paid from the wallet's Robinhood balance). Answers under "review".
     */
    private Object[] robinhoodTrade(String subject, JSONObject account, JSONObject body) throws Exception {
        String action = body == null ? "" : body.optString("action");
        JSONObject review = trades.get(body == null ? "" : body.optString("id"));
        if (review != null && !subject.equals(review.optString("subject"))) {
            review = null;
        }
        if (action.equals("prepare")) {
            // The trade fields sit under input; a missing input becomes an empty object and fails
            // the checks below.
            JSONObject input = body.optJSONObject("input") == null ? new JSONObject() : body.getJSONObject("input");
            JSONObject wallet = ownedWallet(account, input.optString("walletId"), "robinhood");
            Object[] asset = rwa(input.optString("assetId"));
            java.math.BigDecimal amount = new java.math.BigDecimal(input.optString("amount", "0"));
            // The product must be a robinhood one, issuer controls must be accepted and the kind
            // must be spot.
            if (wallet == null || asset == null || !asset[1].equals("robinhood") || !input.optBoolean("acceptIssuerControls")
                    || !"spot".equals(input.optString("kind")) || amount.signum() <= 0) {
                return new Object[] {400, new JSONObject().put("error", "Choose an active Robinhood wallet of this account, a Robinhood Stock Token with its issuer controls accepted, a spot trade and a positive amount.")};
            }
            // Any side but sell is a buy: a buy spends USDG at 6 decimals for tokens at 18, a sell
            // the reverse.
            boolean buy = !input.optString("side").equals("sell");
            java.math.BigDecimal price = new java.math.BigDecimal((String) asset[5]);
            // At rh-aapl-hood's 229.35, buying with 229.35 USDG gives 1 token: units 229350000 and
            // minimum 995000000000000000.
            java.math.BigDecimal out = buy ? amount.divide(price, 18, java.math.RoundingMode.DOWN) : amount.multiply(price);
            java.math.BigInteger units = amount.movePointRight(buy ? 6 : 18).toBigInteger();
            java.math.BigInteger minimum = out.multiply(new java.math.BigDecimal("0.995")).movePointRight(buy ? 18 : 6).toBigInteger();
            String address = wallet.getString("address");
            // Nonce as for Ethereum trades: this address's reviews in trades that carry a hash.
            long nonce = trades.values().stream().filter(t -> address.equals(t.optString("taker")) && t.has("hash")).count();
            // The token address is the first 20 bytes of SHA-256 of a label and the product id, in
            // hex, so it is the same on every run.
            review = new JSONObject().put("id", UUID.randomUUID().toString()).put("state", "prepared").put("expires", System.currentTimeMillis() + 120_000)
                    .put("walletId", wallet.getString("id")).put("chain", "robinhood").put("feeReserve", "200000000000000").put("subject", subject).put("taker", address)
                    .put("rwaTrade", new JSONObject().put("assetId", asset[0]).put("acceptedIssuerControls", true).put("kind", "spot")
                            .put("cash", new JSONObject().put("symbol", "USDG")).put("amount", units.toString()).put("minimum", minimum.toString())
                            .put("symbol", asset[2]).put("token", "0x" + org.bouncycastle.util.encoders.Hex.toHexString(sha256("stock-token " + asset[0])).substring(0, 40)))
                    .put("detail", "Swap at " + price.toPlainString() + " USDG per " + asset[2] + " through the Stock Token router; the review expires in two minutes.")
                    .put("transaction", new JSONObject().put("from", address).put("chainId", "0x1237").put("to", STOCK_ROUTER)
                            .put("data", String.format("0x%08x%064x%064x", (buy ? "buy" : "sell").hashCode(), units, minimum))
                            .put("value", "0x0").put("gas", "0x30d40").put("gasPrice", "0x3b9aca00").put("nonce", "0x" + Long.toHexString(nonce)));
            trades.put(review.getString("id"), review);
            // The network fee, 200,000 gas at 1 gwei, is paid in the chain's ETH.
            expect(review.getString("id"), balanceOf(wallet), new java.math.BigDecimal("-0.0002"));
        } else if (review == null || !java.util.List.of("status", "submit").contains(action)) {
            return new Object[] {400, new JSONObject().put("error", "Unknown trade or action.")};
        } else if (action.equals("submit")) {
            if (!submitSigned(review, body)) {
                return new Object[] {400, new JSONObject().put("error", "The transaction is not the reviewed one, signed by its wallet.")};
            }
        } else if (review.getString("state").equals("submitted")) {
            review.put("state", "confirmed");
            settle(review.getString("id"));
        }
        return new Object[] {200, new JSONObject().put("review", shown(review, "taker"))};
    }

    /** Takes a prepared Robinhood review's signed transaction, submitted with its hash; false unless it is the reviewed one, signed by its wallet. */
    private static boolean submitSigned(JSONObject review, JSONObject body) throws JSONException {
        // A review that is not prepared, e.g. one already submitted, gives false.
        if (!review.getString("state").equals("prepared")) {
            return false;
        }
        // signed is a 0x-prefixed hex string; the first two characters are dropped before
        // decoding.
        byte[] signed = org.bouncycastle.util.encoders.Hex.decode(body.getString("signed").substring(2));
        // WalletPage.signedTransaction turns the bytes into a transaction object that must match
        // the review field by field.
        if (!sameTransaction(WalletPage.signedTransaction(signed), review.getJSONObject("transaction"))) {
            return false;
        }
        // The hash is WalletPage.keccakOf of the signed bytes as 0x-prefixed hex; once stored it
        // counts toward the taker's next nonce.
        review.put("state", "submitted").put("hash", "0x" + org.bouncycastle.util.encoders.Hex.toHexString(WalletPage.keccakOf(signed)));
        return true;
    }

    /**
     * Like CLMM_MANAGER, the first 40 hex digits of SHA-256 of a fixed label, so the address is
     * the same on every run.
     */
    private static final String STOCK_ROUTER = "0x" + org.bouncycastle.util.encoders.Hex.toHexString(sha256("robinhood-stock-router")).substring(0, 40);

    private static final String CLMM_MANAGER = "0x" + org.bouncycastle.util.encoders.Hex.toHexString(sha256("robinhood-clmm")).substring(0, 40);

    /** The liquidity positions: token id to its owner and chain. */
    private final Map<String, JSONObject> positions = new ConcurrentHashMap<>();
    private static final String POSITION_MANAGER = "0xc36442b4a4522e871399cd717abdd847ab11fe88";

    /** A mint's price range (lower under upper, both positive) and a positive deposit. */
    private static boolean liquidityRange(JSONObject body) {
        try {
            java.math.BigDecimal lower = new java.math.BigDecimal(body.getString("lowerPrice"));
            java.math.BigDecimal upper = new java.math.BigDecimal(body.getString("upperPrice"));
            // usdc and eth default to 0; only their sum must be positive, so one side alone
            // suffices.
            java.math.BigDecimal deposit = new java.math.BigDecimal(body.optString("usdc", "0")).add(new java.math.BigDecimal(body.optString("eth", "0")));
            // Lower must be positive and under upper, and fee one of 500, 3000 or 10000, e.g. 3000
            // to 3500 at fee 3000 with eth 0.5 passes.
            return lower.signum() > 0 && lower.compareTo(upper) < 0 && deposit.signum() > 0 && java.util.List.of(500, 3000, 10000).contains(body.getInt("fee"));
        } catch (JSONException | NumberFormatException e) {
            return false;
        }
    }

    /** Transfer id to its review; cross-chain deposit id to its order; conditional order id to its order; launch draft id to its draft. */
    private final Map<String, JSONObject> transfers = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> crossOrders = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> conditionalOrders = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> launches = new ConcurrentHashMap<>();

    /** The cross-chain desk pays SOL out at its own USD price, 1% under the spot book's: a prefunded cycle earns the difference. */
    private final java.math.BigDecimal deskSolPrice = new java.math.BigDecimal("148.75");

    /** A cross-chain leg: a deposit from the wallet to a fresh address on its chain, paid out to the target at the book price (SOL at the desk's). */
    private JSONObject depositLeg(JSONObject source, JSONObject target, java.math.BigDecimal amount) throws Exception {
        String from = source.getString("chain");
        String to = target.getString("chain");
        // The deposit address takes the source chain's form: 32 random bytes in base58 on solana,
        // 64 hex digits on near, otherwise 0x and 40 hex digits.
        String deposit = from.equals("solana") ? WalletPage.base58(randomBytes(32)) : from.equals("near") ? org.bouncycastle.util.encoders.Hex.toHexString(randomBytes(32))
                : "0x" + org.bouncycastle.util.encoders.Hex.toHexString(randomBytes(20));
        // The output is the amount's USD value over the destination's price, 9 decimals down, with
        // the desk price when paying SOL; 1 SOL to ethereum gives 150.25 / 3412.5 = 0.044029304
        // ETH.
        java.math.BigDecimal expected = amount.multiply(usd(from)).divide(to.equals("solana") ? deskSolPrice : usd(to), 9, java.math.RoundingMode.DOWN);
        String id = UUID.randomUUID().toString();
        // The source is debited and the target credited, each under its own balance key, when the
        // leg settles.
        expect(id, balanceOf(source), amount.negate(), balanceOf(target), expected);
        // minimumOutput is 99% of the expected output cut to 9 decimals: 0.044029304 gives
        // 0.043589010.
        return payment(source, deposit, amount, "deposit").put("id", id).put("state", "prepared")
                .put("from", from).put("to", to).put("sender", source.getString("address"))
                .put("recipient", target.getString("address")).put("walletId", source.getString("id")).put("destinationWalletId", target.getString("id"))
                .put("depositAddress", deposit).put("amount", amount.toPlainString()).put("expectedOutput", expected.toPlainString())
                .put("minimumOutput", expected.multiply(new java.math.BigDecimal("0.99")).setScale(9, java.math.RoundingMode.DOWN).toPlainString())
                .put("feeBudget", "1%").put("detail", "Paid out on " + to + " once the deposit settles.");
    }

    /** USD for one unit of a chain's own token, from the price book. */
    private java.math.BigDecimal usd(String chain) {
        // Chains other than solana and near fall to ethPrice, so both EVM networks price their
        // native token at the ETH book price. solPrice is read on each call, so moving it changes
        // cross-chain outputs and Solana order targets.
        return chain.equals("solana") ? solPrice : chain.equals("near") ? NEAR_PRICE : ethPrice;
    }

    private static final java.math.BigDecimal NEAR_PRICE = new java.math.BigDecimal("5.2");

    /**
     * A payment of the amount from the wallet to the recipient, for the wallet to sign: on Solana an
     * unsigned transaction the wallet pays and signs (slot 0), elsewhere a transaction for the wallet
     * to send. Its sender is kept as "taker", whom the signature or the sent transaction must match.
     */
    private JSONObject payment(JSONObject wallet, String recipient, java.math.BigDecimal amount, String memo) throws Exception {
        String chain = wallet.getString("chain");
        // Reviews default to two minutes; a NEAR payment replaces this with one minute.
        JSONObject review = new JSONObject().put("taker", wallet.getString("address")).put("expires", System.currentTimeMillis() + 120_000);
        if (chain.equals("near")) {
            // Sent by the service once the wallet API signs its hash with the wallet's key: the raw-sign
            // request asking for that, which the user's signer approves within its minute.
            long expiry = System.currentTimeMillis() + 60_000;
            // The random UUID makes each hash unique, even for two identical payments.
            String hash = "0x" + org.bouncycastle.util.encoders.Hex.toHexString(sha256(memo + " " + amount.toPlainString() + " to " + recipient + " " + UUID.randomUUID()));
            // The idempotency key's suffix follows the memo: launch memos get -launch, deposits
            // -cross, and others none.
            String key = "demoapp-native-near" + (memo.startsWith("launch") ? "-launch" : memo.equals("deposit") ? "-cross" : "") + "-" + UUID.randomUUID();
            JSONObject request = new JSONObject().put("version", 1).put("method", "POST")
                    .put("url", "https://api.privy.io/v1/wallets/" + wallet.getString("id") + "/raw_sign")
                    .put("headers", new JSONObject().put("privy-app-id", SignInServer.running == null ? "" : SignInServer.running.appId)
                            .put("privy-idempotency-key", key).put("privy-request-expiry", String.valueOf(expiry)))
                    .put("body", new JSONObject().put("params", new JSONObject().put("hash", hash)));
            return review.put("expires", expiry).put("providerId", wallet.getString("id")).put("hash", hash)
                    .put("authorization", java.util.Base64.getEncoder().encodeToString(request.toString().getBytes(StandardCharsets.UTF_8)));
        }
        if (chain.equals("solana")) {
            // Lamports are the amount times 10^9 cut down, e.g. 0.25 SOL gives 250000000, and go
            // into the instruction text.
            String lamports = amount.movePointRight(9).toBigInteger().toString();
            return review.put("feeReserve", "5000").put("transaction", java.util.Base64.getEncoder()
                    .encodeToString(unsignedTransaction(wallet.getString("address"), memo + " " + lamports + " to " + recipient)));
        }
        long nonce = trades.values().stream().filter(t -> wallet.optString("address").equals(t.optString("taker")) && t.has("hash")).count();
        // Other chains get a plain value transfer with empty data; chainId tells the two EVM
        // networks apart.
        return review.put("feeReserve", "420000000000000").put("transaction", new JSONObject().put("from", wallet.getString("address"))
                .put("chainId", chain.equals("robinhood") ? "0x1237" : "0x1").put("to", recipient).put("data", "0x")
                .put("value", "0x" + amount.movePointRight(18).toBigInteger().toString(16)).put("gas", "0x5208")
                .put("gasPrice", "0x4a817c800").put("nonce", "0x" + Long.toHexString(nonce)));
    }

    /**
     * Marks a prepared payment sent when the body carries its taker's signature (Solana), the
     * user's approval of its NEAR raw-sign request (the wallet API then signs its hash), or the
     * hash of the reviewed transaction the chain holds; else the error.
     */
    private static String submitPayment(JSONObject review, JSONObject body) throws JSONException {
        // State and expiry are checked first for every kind, so a NEAR review is refused after its
        // one minute.
        if (!review.getString("state").equals("prepared") || review.getLong("expires") <= System.currentTimeMillis()) {
            return "This review can no longer be submitted.";
        }
        // The kind is read from the review's shape: an authorization means NEAR, a String
        // transaction Solana, a JSON transaction an EVM network.
        if (review.has("authorization")) {
            SignInServer signIn = SignInServer.running;
            String signed = signIn == null ? null : signIn.rawSign(review.getString("providerId"),
                    java.util.Base64.getDecoder().decode(review.getString("authorization")), body.optString("authorization"));
            if (signed == null) {
                return "The NEAR approval is not the user's signature of the reviewed request.";
            }
            review.put("state", "submitted").put("signature", signed);
            return null;
        }
        if (review.opt("transaction") instanceof String) {
            byte[] signed = java.util.Base64.getDecoder().decode(body.optString("signedTransaction"));
            if (!signedBy(review, signed)) {
                return "The transaction is not signed by the reviewed wallet.";
            }
            review.put("state", "submitted").put("signature", WalletPage.base58(java.util.Arrays.copyOfRange(signed, 1, 65)));
            return null;
        }
        if (!sameTransaction(SignInServer.running == null ? null : SignInServer.running.chain.get(body.optString("hash")), review.getJSONObject("transaction"))) {
            return "The chain holds no such transaction from the reviewed wallet.";
        }
        review.put("state", "submitted").put("hash", body.getString("hash"));
        return null;
    }

    /** Whether a sent or signed EVM transaction is the reviewed one, from its wallet. */
    private static boolean sameTransaction(JSONObject sent, JSONObject reviewed) throws JSONException {
        // from is compared case-insensitively; to, data, value, nonce, gasPrice and chainId must
        // match as exact strings, and gas is not compared. A null sent makes same false before the
        // loop, whose && then never reads sent.
        boolean same = sent != null && sent.optString("from").equalsIgnoreCase(reviewed.getString("from"));
        for (String field : new String[] {"to", "data", "value", "nonce", "gasPrice", "chainId"}) {
            same = same && sent.optString(field).equals(reviewed.getString(field));
        }
        return same;
    }

    /** An answer of the review without what only this server keeps. */
    private static JSONObject shown(JSONObject review, String... kept) throws JSONException {
        // Copying through the text leaves the stored review untouched when fields are removed from
        // the answer.
        JSONObject answer = new JSONObject(review.toString());
        answer.remove("subject");
        for (String name : kept) {
            answer.remove(name);
        }
        return answer;
    }

    /** The account's active wallet with the address, or null. */
    private static JSONObject walletAt(JSONObject account, String address) throws JSONException {
        synchronized (account) {
            JSONArray wallets = account.getJSONArray("wallets");
            for (int i = 0; i < wallets.length(); i++) {
                // The address must match exactly and the wallet must be active; the first such
                // wallet is returned.
                if (wallets.getJSONObject(i).getString("address").equals(address) && !wallets.getJSONObject(i).getBoolean("archived")) {
                    return wallets.getJSONObject(i);
                }
            }
        }
        return null;
    }

    /** One transfer action: prepare (a payment between the account's own wallets on one chain), submit, status, history. */
    private Object[] transfer(String subject, JSONObject account, JSONObject body) throws Exception {
        String action = body.optString("action");
        if (action.equals("history")) {
            // History answers an empty list.
            return new Object[] {200, new JSONObject().put("trades", new JSONArray())};
        }
        JSONObject review = transfers.get(body.optString("id"));
        if (action.equals("prepare")) {
            JSONObject wallet = ownedWallet(account, body.optString("walletId"), body.optString("chain"));
            // The recipient must be the address of one of this account's own wallets, and it is
            // then checked on the same chain, so an ethereum wallet's address is also accepted as
            // a robinhood recipient.
            JSONObject target = walletAt(account, body.optString("recipient"));
            target = target == null ? null : ownedWallet(account, target.getString("id"), body.optString("chain"));
            java.math.BigDecimal amount = new java.math.BigDecimal(body.getString("amount"));
            // Sending to the same wallet is refused.
            if (wallet == null || target == null || target.getString("id").equals(wallet.getString("id")) || amount.signum() <= 0) {
                return new Object[] {400, new JSONObject().put("error", "Send a positive amount between two active wallets of this account on one network.")};
            }
            // The review's amount is the body's string as given; the payment itself uses the
            // parsed value.
            review = payment(wallet, body.getString("recipient"), amount, "transfer").put("id", UUID.randomUUID().toString()).put("state", "prepared")
                    .put("walletId", wallet.getString("id")).put("chain", wallet.getString("chain")).put("sender", wallet.getString("address"))
                    .put("recipient", body.getString("recipient")).put("amount", body.getString("amount")).put("subject", subject)
                    .put("detail", "A payment between your own wallets; the review expires in two minutes.");
            transfers.put(review.getString("id"), review);
            // The sender is debited and the recipient credited the same amount on confirmation,
            // e.g. 2 SOL between two wallets at 10 leaves 8 and 12.
            expect(review.getString("id"), balanceOf(wallet), amount.negate(), balanceOf(target), amount);
        } else if (review == null || !review.getString("subject").equals(subject)) {
            return new Object[] {400, new JSONObject().put("error", "Unknown transfer.")};
        } else if (action.equals("submit")) {
            String error = submitPayment(review, body);
            if (error != null) {
                return new Object[] {409, new JSONObject().put("error", error)};
            }
        } else if (action.equals("status") && review.getString("state").equals("submitted")) {
            review.put("state", "confirmed");
            settle(review.getString("id"));
        } else if (!action.equals("status")) {
            // Any action other than submit or status on a known transfer gets 400; status of a
            // review not yet submitted just answers it.
            return new Object[] {400, new JSONObject().put("error", "No NEAR authorization is held for this transfer.")};
        }
        return new Object[] {200, new JSONObject().put("transfer", shown(review, "taker"))};
    }

    /**
     * One cross-chain deposit action: prepare (one leg: a deposit from the source wallet to a fresh
     * deposit address on its chain, paid out to the destination wallet at the book prices less 1%;
     * a prefunded cycle adds the leg back, and is refused under its minimum profit), submit (a leg's
     * deposit, signed or sent), status (a deposited leg settles by the next look).
     */
    private Object[] crossChain(String subject, JSONObject account, JSONObject body) throws Exception {
        String action = body.optString("action");
        JSONObject order = crossOrders.get(body.optString("id"));
        if (action.equals("prepare")) {
            // Each wallet is looked up on the network the body names for it.
            JSONObject source = ownedWallet(account, body.optString("sourceWalletId"), body.optString("from"));
            JSONObject target = ownedWallet(account, body.optString("destinationWalletId"), body.optString("to"));
            java.math.BigDecimal amount = new java.math.BigDecimal(body.getString("amount"));
            // The networks must differ, the amount must be positive and the addresses sent must be
            // the wallets' own.
            if (source == null || target == null || body.optString("from").equals(body.optString("to")) || amount.signum() <= 0
                    || !source.getString("address").equals(body.optString("sourceWalletAddress")) || !target.getString("address").equals(body.optString("destinationWalletAddress"))) {
                return new Object[] {400, new JSONObject().put("error", "Deposit a positive amount from one of this account's wallets to another on a second network.")};
            }
            JSONObject leg = depositLeg(source, target, amount);
            JSONArray legs = new JSONArray().put(leg);
            if (body.optBoolean("cycle")) {
                // Prefunded: the receiving wallet already holds what the first leg pays it, and sends it back at once.
                JSONObject back = depositLeg(target, source, new java.math.BigDecimal(leg.getString("expectedOutput")));
                // The return leg pays back what the first leg yields: 1 SOL to ethereum yields
                // 0.044029304 ETH, which returns 0.044029304 × 3412.5 / 148.75 = 1.010084032 SOL
                // at the desk price, a profit of 0.010084032 SOL.
                java.math.BigDecimal profit = new java.math.BigDecimal(back.getString("expectedOutput")).subtract(amount);
                // minimumProfit is required for a cycle; a profit under it is refused with 409,
                // e.g. 0.02 against 0.010084032.
                if (profit.compareTo(new java.math.BigDecimal(body.getString("minimumProfit"))) < 0) {
                    return new Object[] {409, new JSONObject().put("error", "No cycle clears the minimum profit now: it would return " + profit.toPlainString() + ".")};
                }
                legs.put(back);
            }
            // reviewUntil is the first leg's expiry; the kind tells a prefunded cycle from a
            // single deposit.
            order = new JSONObject().put("id", UUID.randomUUID().toString()).put("kind", body.optBoolean("cycle") ? "prefunded-cycle" : "deposit").put("state", "prepared")
                    .put("reviewUntil", leg.getLong("expires")).put("legs", legs).put("subject", subject);
            crossOrders.put(order.getString("id"), order);
        } else if (order == null || !order.getString("subject").equals(subject)) {
            return new Object[] {400, new JSONObject().put("error", "Unknown deposit.")};
        } else {
            JSONArray legs = order.getJSONArray("legs");
            for (int i = 0; i < legs.length(); i++) {
                JSONObject leg = legs.getJSONObject(i);
                // Submit acts only on the leg named by legId; its deposit goes through
                // submitPayment.
                if (action.equals("submit") && leg.getString("id").equals(body.optString("legId"))) {
                    String error = submitPayment(leg, body);
                    if (error != null) {
                        return new Object[] {409, new JSONObject().put("error", error)};
                    }
                    // A submitted leg is marked deposited and the order depositing.
                    leg.put("state", "deposited");
                    order.put("state", "depositing");
                } else if (action.equals("status") && leg.getString("state").equals("deposited")) {
                    leg.put("state", "settled");
                    order.put("state", "settled");
                    settle(leg.getString("id"));
                }
            }
        }
        // The answer drops subject from the order and taker from each leg; the stored order keeps
        // them.
        JSONObject answer = shown(order);
        for (int i = 0; i < answer.getJSONArray("legs").length(); i++) {
            answer.getJSONArray("legs").getJSONObject(i).remove("taker");
        }
        return new Object[] {200, new JSONObject().put("order", answer)};
    }

    /**
     * One conditional order action on the chain: the account's orders (GET), create (a limit,
     * bracket or arbitrage target watched against the price book), status (a met target is
     * triggered), prepare (a triggered order's fresh trade review, which names the order).
     */
    private Object[] conditionalOrder(String subject, JSONObject account, String chain, JSONObject body) throws Exception {
        // A GET lists this subject's orders on the path's chain, each without its chain field.
        if (body == null) {
            JSONArray orders = new JSONArray();
            for (JSONObject order : conditionalOrders.values()) {
                if (order.getString("subject").equals(subject) && order.getString("chain").equals(chain)) {
                    orders.put(shown(order, "chain"));
                }
            }
            return new Object[] {200, new JSONObject().put("orders", orders)};
        }
        String action = body.optString("action");
        JSONObject order = conditionalOrders.get(body.optString("id"));
        if (action.equals("create")) {
            JSONObject wallet = ownedWallet(account, body.optString("walletId"), chain);
            JSONObject target = body.getJSONObject("order");
            // The duration must be 5 to 1440 minutes; a missing one reads as 0 and is refused.
            int minutes = body.optInt("minutes");
            if (wallet == null || !java.util.List.of("limit", "bracket", "arbitrage").contains(target.optString("kind")) || minutes < 5 || minutes > 1440) {
                return new Object[] {400, new JSONObject().put("error", "Choose an active wallet of this account on " + chain + ", a target and a duration.")};
            }
            JSONObject rwa = body.optJSONObject("rwa");
            // The order copies every field of the client's target and then writes the server
            // fields over it, so a client-sent id or state is replaced.
            order = new JSONObject(target.toString()).put("id", UUID.randomUUID().toString()).put("walletId", wallet.getString("id"))
                    .put("state", "monitoring").put("expires", System.currentTimeMillis() + minutes * 60_000L).put("subject", subject).put("chain", chain)
                    .put("market", new JSONObject().put("assetId", rwa == null ? null : rwa.opt("assetId")).put("acceptedIssuerControls", rwa != null));
            conditionalOrders.put(order.getString("id"), order);
        } else if (order == null || !order.getString("subject").equals(subject) || !order.getString("chain").equals(chain)) {
            return new Object[] {400, new JSONObject().put("error", "Unknown order.")};
        } else if (action.equals("prepare")) {
            // Prepare needs triggered: a status look must first find the target met.
            if (!order.getString("state").equals("triggered")) {
                return new Object[] {409, new JSONObject().put("error", "The target is not met yet.")};
            }
            boolean cycle = order.getString("kind").equals("arbitrage");
            // The child request reuses the order's wallet, amount and side, which every order must
            // carry; on solana an arbitrage order prepares a cycle and other kinds a spot trade,
            // on ethereum it is always a spot trade.
            JSONObject request = new JSONObject().put("walletId", order.getString("walletId")).put("amount", order.getString("amount"))
                    .put("side", order.getString("side")).put("kind", "spot").put("intermediateMint", order.optString("intermediateMint"))
                    .put("minimumProfit", order.optString("minimumProfit")).put("action", chain.equals("solana") ? (cycle ? "prepare-arbitrage" : "prepare-spot") : "prepare");
            // The child review is made by the same trade methods, so it is checked and stored like
            // a direct prepare, and their refusals are passed on unchanged.
            Object[] prepared = chain.equals("solana") ? solanaTrade(subject, account, request) : ethereumTrade(subject, account, request);
            if ((Integer) prepared[0] != 200) {
                return prepared;
            }
            // The Solana path answers the review itself and the Ethereum path under trade.
            JSONObject review = chain.equals("solana") ? (JSONObject) prepared[1] : ((JSONObject) prepared[1]).getJSONObject("trade");
            // Both the stored review and the answer copy get the order id.
            trades.get(review.getString("id")).put("conditionalOrderId", order.getString("id"));
            order.put("state", "prepared").put("childId", review.getString("id"));
            return new Object[] {200, new JSONObject().put(chain.equals("solana") ? "transaction" : "trade", review.put("conditionalOrderId", order.getString("id")))};
        } else if (order.getString("state").equals("monitoring") && targetMet(order, usd(chain))) {
            order.put("state", "triggered");
        }
        return new Object[] {200, new JSONObject().put("order", shown(order, "chain"))};
    }

    /** Reserved order id to the order, with the branches its wallet signs now. */
    private final Map<String, JSONObject> reservedOrders = new ConcurrentHashMap<>();

    /**
     * One reserved order action on the chain: nonce-review (Solana: a new durable nonce account the
     * wallet creates and is the authority of), prepare (the order's future spot or cycle
     * transactions, one a branch, two for a bracket: on Solana on a confirmed nonce of the wallet,
     * on Ethereum all on the wallet's next nonce), status, and arm (every branch signed by the wallet).
     */
    private Object[] reservedOrder(String subject, JSONObject account, String chain, JSONObject body) throws Exception {
        String action = body.optString("action");
        JSONObject order = reservedOrders.get(body.optString("id"));
        // nonce-review builds a Solana review for a new durable nonce account with a random base58
        // address and the wallet as its authority.
        if (action.equals("nonce-review")) {
            JSONObject wallet = ownedWallet(account, body.optString("walletId"), "solana");
            if (wallet == null || !body.optString("intent").equals("create")) {
                return new Object[] {400, new JSONObject().put("error", "Choose an active Solana wallet of this account to create a nonce.")};
            }
            String address = WalletPage.base58(randomBytes(32));
            // The review goes into trades like any Solana review, so submitting it and a status
            // look through the Solana trade path confirm it; its amounts are 0.
            JSONObject review = solanaReview(subject, wallet, "nonce-account", "0", "0", "nonce create " + address, "A durable nonce account the wallet is the authority of.")
                    .put("nonceAccount", new JSONObject().put("address", address).put("authority", wallet.getString("address")).put("action", "create").put("rentLamports", 1_447_680));
            // The answer hides walletId and subject.
            return new Object[] {200, new JSONObject().put("review", shown(review, "walletId"))};
        }
        if (action.equals("prepare")) {
            JSONObject wallet = ownedWallet(account, body.optString("walletId"), chain);
            // On Solana, prepare needs a confirmed nonce review of this subject whose address
            // equals nonceAddress; Ethereum skips the check.
            boolean nonceConfirmed = chain.equals("ethereum") || trades.values().stream().anyMatch(t -> subject.equals(t.optString("subject")) && t.has("nonceAccount")
                    && t.optString("state").equals("confirmed") && t.optJSONObject("nonceAccount").optString("address").equals(body.optString("nonceAddress")));
            if (wallet == null || !nonceConfirmed || !java.util.List.of("limit", "bracket", "arbitrage").contains(body.optString("kind"))) {
                return new Object[] {400, new JSONObject().put("error", "Choose an active wallet of this account on " + chain + " (on Solana, with its confirmed durable nonce).")};
            }
            java.math.BigDecimal amount = new java.math.BigDecimal(body.getString("amount"));
            boolean cycle = body.getString("kind").equals("arbitrage");
            JSONArray reviews = new JSONArray();
            // A bracket makes two branches, takeProfit then stopLoss; a limit makes one from
            // limitPrice and a cycle one from minimumProfit.
            String[] targets = body.getString("kind").equals("bracket") ? new String[] {"takeProfit", "stopLoss"}
                    : new String[] {cycle ? "minimumProfit" : "limitPrice"};
            // Every Ethereum branch uses the same next nonce, so the branches are alternatives to
            // one another.
            long nonce = trades.values().stream().filter(t -> wallet.optString("address").equals(t.optString("taker")) && t.has("hash")).count();
            for (String target : targets) {
                if (chain.equals("ethereum")) {
                    boolean sell = body.getString("side").equals("sell");
                    // Each branch's minimum uses its own target price: selling 1 ETH with
                    // takeProfit 3500 gives 3500 × 0.995 = 3482.5 USDC, minimum 3482500000.
                    java.math.BigDecimal price = new java.math.BigDecimal(body.getString(target));
                    java.math.BigInteger units = amount.movePointRight(sell ? 18 : 6).toBigInteger();
                    java.math.BigInteger minimum = (sell ? amount.multiply(price) : amount.divide(price, 18, java.math.RoundingMode.DOWN))
                            .multiply(new java.math.BigDecimal("0.995")).movePointRight(sell ? 6 : 18).toBigInteger();
                    reviews.put(new JSONObject().put("kind", "spot").put("minimum", minimum.toString()).put("outputAsset", sell ? "USDC" : "ETH")
                            .put("outputDecimals", sell ? 6 : 18).put("feeReserve", "4000000000000000").put("transaction", new JSONObject()
                                    .put("from", wallet.getString("address")).put("chainId", "0x1").put("to", ROUTER).put("nonce", "0x" + Long.toHexString(nonce))
                                    .put("data", String.format("0x%08x%064x%064x", sell ? 0x18cbafe5 : 0x7ff36ab5, units, minimum))
                                    .put("value", "0x" + (sell ? units : java.math.BigInteger.ZERO).toString(16)).put("gas", "0x30d40").put("gasPrice", "0x4a817c800")));
                    continue;
                }
                // Solana input units have 9 decimals for a cycle or a sell and 6 for a buy.
                String units = amount.movePointRight(cycle || body.getString("side").equals("sell") ? 9 : 6).toBigInteger().toString();
                java.math.BigDecimal price = new java.math.BigDecimal(body.getString(target));
                // A cycle's minimum is amount plus profit in lamports; a sell's is amount × price
                // × 0.995 in USDC units; a buy's amount / price × 0.995 in lamports. Selling 1 SOL
                // with takeProfit 160 and stopLoss 140 gives 159200000 and 139300000.
                String minimum = (cycle ? amount.add(price).movePointRight(9)
                        : body.getString("side").equals("sell") ? amount.multiply(price).multiply(new java.math.BigDecimal("0.995")).movePointRight(6)
                        : amount.divide(price, 9, java.math.RoundingMode.DOWN).multiply(new java.math.BigDecimal("0.995")).movePointRight(9)).toBigInteger().toString();
                // Each branch is an unsigned transaction whose instruction names the target, the
                // units and the nonce address; taker is kept for the arm check.
                reviews.put(new JSONObject().put("kind", cycle ? "atomic-arbitrage" : "spot").put("taker", wallet.getString("address")).put("minimum", minimum)
                        .put("networkFeeLamports", 5000).put("transaction", java.util.Base64.getEncoder().encodeToString(
                                unsignedTransaction(wallet.getString("address"), "reserved " + target + " " + units + " nonce " + body.getString("nonceAddress")))));
            }
            // The stored order copies the request without action and requestId and stays in the
            // review state for two minutes.
            order = new JSONObject(body.toString()).put("id", UUID.randomUUID().toString()).put("state", "review").put("expires", System.currentTimeMillis() + 120_000)
                    .put("detail", "Exact future transactions on your durable nonce; they execute when the target is met.").put("reviews", reviews).put("subject", subject);
            order.remove("action");
            order.remove("requestId");
            reservedOrders.put(order.getString("id"), order);
        } else if (order == null || !order.getString("subject").equals(subject)) {
            return new Object[] {400, new JSONObject().put("error", "Unknown reserved order.")};
        } else if (action.equals("arm")) {
            JSONArray signed = body.getJSONArray("signed");
            JSONArray reviews = order.getJSONArray("reviews");
            // Arm needs the review state, an unexpired order and exactly one signed entry per
            // branch, in branch order.
            boolean valid = order.getString("state").equals("review") && order.getLong("expires") > System.currentTimeMillis() && signed.length() == reviews.length();
            for (int i = 0; valid && i < reviews.length(); i++) {
                JSONObject review = reviews.getJSONObject(i);
                if (chain.equals("solana")) {
                    // A Solana branch is checked with signedBy against the branch's own
                    // transaction and taker.
                    valid = signedBy(review, java.util.Base64.getDecoder().decode(signed.getString(i)));
                    continue;
                }
                // An Ethereum branch is a 0x-prefixed hex signed transaction that must match its
                // branch.
                valid = sameTransaction(WalletPage.signedTransaction(org.bouncycastle.util.encoders.Hex.decode(signed.getString(i).substring(2))), review.getJSONObject("transaction"));
            }
            if (!valid) {
                return new Object[] {400, new JSONObject().put("error", "Every branch must be signed by the reviewed wallet.")};
            }
            order.put("state", "armed");
        }
        return new Object[] {200, new JSONObject().put("order", shown(order))};
    }

    /** Whether the book meets the order's target: a limit buy at or under its price, a limit sell at or over it, a bracket outside its band, a cycle back above its profit. */
    private static boolean targetMet(JSONObject order, java.math.BigDecimal price) throws JSONException {
        switch (order.getString("kind")) {
            case "limit":
                // A limit buy at 150 is met once the price is 150 or less, so it waits at 150.25;
                // a limit sell at 150 is met at 150.25.
                int side = price.compareTo(new java.math.BigDecimal(order.getString("limitPrice")));
                return order.getString("side").equals("buy") ? side <= 0 : side >= 0;
            case "bracket":
                // A bracket is met at or above its take-profit or at or below its stop-loss.
                return price.compareTo(new java.math.BigDecimal(order.getString("takeProfit"))) >= 0
                        || price.compareTo(new java.math.BigDecimal(order.getString("stopLoss"))) <= 0;
            default:
                // An arbitrage target uses the same cycle math as prepare-arbitrage and ignores
                // price; an unknown mint is not met.
                for (Object[] route : CYCLES) {
                    if (route[0].equals(order.optString("intermediateMint"))) {
                        java.math.BigDecimal amount = new java.math.BigDecimal(order.getString("amount"));
                        return amount.divide((java.math.BigDecimal) route[3], 18, java.math.RoundingMode.DOWN).multiply((java.math.BigDecimal) route[5])
                                .multiply(new java.math.BigDecimal("0.994009")).compareTo(amount.add(new java.math.BigDecimal(order.getString("minimumProfit")))) >= 0;
                    }
                }
                return false;
        }
    }

    /**
     * One token launch action: create (a draft with a leg a platform), prepare (the leg's creation
     * and developer buy, for the account's wallet on its network to sign or send), submit, status
     * (a submitted leg is launched, with its token, by the next look).
     */
    private Object[] launch(String subject, JSONObject account, JSONObject body) throws Exception {
        String action = body.optString("action");
        JSONObject draft = launches.get(body.optString("id"));
        if (action.equals("create")) {
            JSONObject input = body.getJSONObject("input");
            JSONArray platforms = input.getJSONArray("platforms");
            // The symbol must be 2 to 10 upper-case letters or digits, e.g. ABC passes and abc is
            // refused.
            if (input.optString("name").isBlank() || !input.optString("symbol").matches("[A-Z0-9]{2,10}") || platforms.length() == 0) {
                return new Object[] {400, new JSONObject().put("error", "Give the token a name, a symbol and at least one platform.")};
            }
            JSONArray legs = new JSONArray();
            for (int i = 0; i < platforms.length(); i++) {
                // Each platform becomes a leg in the draft state, its chain the platform name.
                legs.put(new JSONObject().put("chain", platforms.getString(i)).put("state", "draft"));
            }
            draft = new JSONObject().put("id", UUID.randomUUID().toString()).put("created", System.currentTimeMillis()).put("legs", legs)
                    .put("subject", subject).put("input", input);
            launches.put(draft.getString("id"), draft);
            // The answer hides input and subject.
            return new Object[] {200, new JSONObject().put("draft", shown(draft, "input"))};
        }
        if (draft == null || !draft.getString("subject").equals(subject)) {
            return new Object[] {400, new JSONObject().put("error", "Unknown launch draft.")};
        }
        JSONObject leg = null;
        for (int i = 0; i < draft.getJSONArray("legs").length(); i++) {
            // The leg is found by the body's chain; with duplicate platforms the last one is used.
            if (draft.getJSONArray("legs").getJSONObject(i).getString("chain").equals(body.optString("chain"))) {
                leg = draft.getJSONArray("legs").getJSONObject(i);
            }
        }
        if (action.equals("prepare")) {
            JSONObject wallet = leg == null ? null : ownedWallet(account, body.optString("walletId"), leg.getString("chain"));
            // A leg can be prepared again while draft or prepared; the new review and expectation
            // replace the old ones.
            if (wallet == null || !java.util.List.of("draft", "prepared").contains(leg.getString("state"))) {
                return new Object[] {400, new JSONObject().put("error", "Choose an active wallet of this account on a platform the draft has not launched on.")};
            }
            String chain = leg.getString("chain");
            // The developer buy for the chain comes from input.buys; a chain without one throws
            // and becomes 500.
            String buy = draft.getJSONObject("input").getJSONObject("buys").getString(chain);
            // The factory address comes from SHA-256 of a fixed label: base58 of the whole hash on
            // solana, otherwise its first 40 hex digits.
            String factory = chain.equals("solana") ? WalletPage.base58(sha256("launch-factory")) : "0x" + org.bouncycastle.util.encoders.Hex.toHexString(sha256("launch-factory")).substring(0, 40);
            JSONObject review = payment(wallet, factory, new java.math.BigDecimal(buy), "launch " + draft.getJSONObject("input").getString("symbol") + " buy")
                    .put("draftId", draft.getString("id")).put("chain", chain).put("state", "prepared").put("networkFee", chain.equals("solana") ? "0.02 SOL" : "0.0004 ETH");
            leg.put("state", "prepared").put("review", review);
            // The expectation key is draftId:chain, the same key the status look settles.
            expect(draft.getString("id") + ":" + chain, balanceOf(wallet), new java.math.BigDecimal(buy).negate());
            return new Object[] {200, new JSONObject().put("launch", shown(review, "taker"))};
        }
        if (leg != null && action.equals("submit")) {
            // Submit needs a prepared review; its errors answer 409.
            String error = leg.has("review") ? submitPayment(leg.getJSONObject("review"), body) : "Prepare this platform's launch first.";
            if (error != null) {
                return new Object[] {409, new JSONObject().put("error", error)};
            }
            JSONObject sent = leg.getJSONObject("review");
            // The leg keeps the EVM hash, or on solana and near the signature.
            leg.put("state", "submitted").put("hash", sent.has("hash") ? sent.getString("hash") : sent.getString("signature"));
        } else if (action.equals("status")) {
            // A status look launches every submitted leg at once, settles its buy and gives it a
            // random token address in the chain's form.
            for (int i = 0; i < draft.getJSONArray("legs").length(); i++) {
                JSONObject each = draft.getJSONArray("legs").getJSONObject(i);
                if (each.getString("state").equals("submitted")) {
                    settle(draft.getString("id") + ":" + each.getString("chain"));
                    each.put("state", "launched").put("token", each.getString("chain").equals("solana")
                            ? WalletPage.base58(randomBytes(32)) : "0x" + org.bouncycastle.util.encoders.Hex.toHexString(randomBytes(20)));
                }
            }
        } else {
            return new Object[] {400, new JSONObject().put("error", "Unknown launch action.")};
        }
        JSONObject answer = shown(draft, "input");
        for (int i = 0; i < answer.getJSONArray("legs").length(); i++) {
            // Reviews are removed from the answer's legs; the stored draft keeps them.
            answer.getJSONArray("legs").getJSONObject(i).remove("review");
        }
        return new Object[] {200, new JSONObject().put("draft", answer)};
    }

    /**
     * A new Solana review of the kind for the wallet, kept under its id: the input and encoded
     * minimum in base units, and an unsigned transaction carrying the instruction.
     */
    private JSONObject solanaReview(String subject, JSONObject wallet, String kind, String units, String minimum, String instruction, String detail)
            throws Exception {
        String id = UUID.randomUUID().toString();
        // The fee of 5000 lamports and the two-minute expiry are the same for every kind; the
        // minimum is stored as given.
        JSONObject review = new JSONObject().put("id", id).put("state", "prepared").put("expires", System.currentTimeMillis() + 120_000)
                .put("taker", wallet.getString("address")).put("kind", kind).put("amount", units).put("minimum", minimum)
                .put("networkFeeLamports", 5000)
                .put("transaction", java.util.Base64.getEncoder().encodeToString(unsignedTransaction(wallet.getString("address"), instruction)))
                .put("detail", detail).put("subject", subject).put("walletId", wallet.getString("id"));
        // Stored in trades, where solanaTrade, the nonce check of reserved orders and conditional
        // order prepare find it.
        trades.put(id, review);
        return review;
    }

    /**
     * The account's active wallet with the id on the chain, or null. An Ethereum or Robinhood request
     * takes any ethereum or robinhood wallet: one listed under the other EVM network is answered as a
     * copy on the asked chain, its balance there its own.
     */
    private static JSONObject ownedWallet(JSONObject account, String walletId, String chain) throws JSONException {
        synchronized (account) {
            JSONArray wallets = account.getJSONArray("wallets");
            for (int i = 0; i < wallets.length(); i++) {
                JSONObject candidate = wallets.getJSONObject(i);
                String listed = candidate.getString("chain");
                // An id that matches an archived wallet is skipped.
                if (!candidate.getString("id").equals(walletId) || candidate.getBoolean("archived")) {
                    continue;
                }
                if (listed.equals(chain)) {
                    return candidate;
                }
                if (EVM.contains(listed) && EVM.contains(chain)) {
                    // A wallet listed on one EVM network is answered for the other as a copy with
                    // the chain replaced and a balance key id@chain, e.g. ethereum wallet W asked
                    // on robinhood gives W@robinhood; changes to the copy do not reach the
                    // account.
                    return new JSONObject(candidate.toString()).put("chain", chain).put("balance", walletId + "@" + chain);
                }
            }
        }
        return null;
    }

    /**
     * The order matters: addWallet finds the other network as 1 - index.
     */
    private static final java.util.List<String> EVM = java.util.List.of("ethereum", "robinhood");

    /** The key of the wallet's balance on the chain ownedWallet answered it on. */
    private static String balanceOf(JSONObject wallet) throws JSONException {
        // A wallet answered on its own chain has no balance field and uses its id.
        return wallet.optString("balance", wallet.getString("id"));
    }

    /** A legacy Solana transaction with one empty signature slot: the fee payer (taker) and the swap program, one instruction. */
    private byte[] unsignedTransaction(String taker, String instruction) throws java.io.IOException {
        java.io.ByteArrayOutputStream message = new java.io.ByteArrayOutputStream();
        // Message header: one required signature, no read-only signer, one read-only unsigned
        // account, then a count of two account keys.
        message.write(new byte[] {1, 0, 1, 2});
        // The taker is the first key, so it is the fee payer and the one signer.
        message.write(WalletPage.base58Key(taker));
        message.write(SWAP_PROGRAM);
        // A random 32-byte recent blockhash makes each transaction distinct, even for the same
        // instruction.
        message.write(randomBytes(32));
        byte[] data = instruction.getBytes(StandardCharsets.UTF_8);
        // One instruction: program index 1, one account (index 0, the taker) and the data length
        // in one byte.
        message.write(new byte[] {1, 1, 1, 0, (byte) data.length});
        message.write(data);
        java.io.ByteArrayOutputStream transaction = new java.io.ByteArrayOutputStream();
        // Signature count 1 and 64 zero bytes for the slot the wallet fills.
        transaction.write(1);
        transaction.write(new byte[64]);
        message.writeTo(transaction);
        return transaction.toByteArray();
    }

    /** Whether the signed transaction is the trade's own message with a valid signature of its taker in slot 0. */
    private static boolean signedBy(JSONObject trade, byte[] signed) throws JSONException {
        byte[] unsigned = java.util.Base64.getDecoder().decode(trade.getString("transaction"));
        // The signed bytes must have the same length, one signature and, from byte 65 on, the
        // stored message; only the signature slot may differ.
        if (signed.length != unsigned.length || signed[0] != 1
                || !java.util.Arrays.equals(signed, 65, signed.length, unsigned, 65, unsigned.length)) {
            return false;
        }
        org.bouncycastle.crypto.signers.Ed25519Signer verifier = new org.bouncycastle.crypto.signers.Ed25519Signer();
        // The key is the taker's base58 address decoded by WalletPage.base58Key.
        verifier.init(false, new org.bouncycastle.crypto.params.Ed25519PublicKeyParameters(WalletPage.base58Key(trade.getString("taker"))));
        // The signature covers the message alone, byte 65 to the end.
        verifier.update(signed, 65, signed.length - 65);
        return verifier.verifySignature(java.util.Arrays.copyOfRange(signed, 1, 65));
    }

    private static byte[] sha256(String text) {
        try {
            return java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Timeframe name to candle width in milliseconds.
     */
    private static final Map<String, Long> TIMEFRAMES = Map.of("1m", 60_000L, "5m", 300_000L, "15m", 900_000L,
            "1h", 3_600_000L, "4h", 14_400_000L, "1d", 86_400_000L);

    /** The pool's last 48 candles, a walk that ends at its price (the same walk for the same pool). */
    private static JSONArray candles(Object[] pool, long step) throws JSONException {
        // Seeding with the pool id's hash gives the same walk for the same pool on every request;
        // only the timestamps move.
        java.util.Random walk = new java.util.Random(pool[0].hashCode());
        // The walk ends at the table price, also for the SOL/USDC pool whose listed price follows
        // solPrice.
        double close = Double.parseDouble((String) pool[5]);
        // end is the current time floored to the width, e.g. 7250000 ms at 1h gives 7200000.
        long end = System.currentTimeMillis() / step * step;
        JSONObject[] candles = new JSONObject[48];
        // Candles are built newest first: each open is within 1% of its close and becomes the
        // close of the candle before it, so adjacent candles join.
        for (int i = 47; i >= 0; i--) {
            double open = close * (1 + (walk.nextDouble() - 0.5) * 0.02);
            // High and low reach up to 0.5% beyond the open and close.
            double high = Math.max(open, close) * (1 + walk.nextDouble() * 0.005);
            double low = Math.min(open, close) * (1 - walk.nextDouble() * 0.005);
            // Timestamps step back one width at a time from end; volume is a random share of the
            // day's volume over 24.
            candles[i] = new JSONObject().put("t", end - (47 - i) * step).put("o", open).put("h", high).put("l", low).put("c", close)
                    .put("v", (double) pool[8] / 24 * walk.nextDouble());
            close = open;
        }
        return new JSONArray(java.util.Arrays.asList(candles));
    }

    /** The request's query parameters, decoded (the sign-in stand-in reads its own with this too). */
    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> values = new java.util.HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        // A pair without = maps to an empty string, a repeated key keeps its last value, and no
        // query gives an empty map.
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(java.net.URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? java.net.URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    /**
     * Returns the table row itself, so callers can compare rows by reference; an unknown id gives
     * null.
     */
    private static Object[] rwa(String id) {
        for (Object[] asset : RWA) {
            if (asset[0].equals(id)) {
                return asset;
            }
        }
        return null;
    }

    /** A reference-only comparison of two products of one underlying: each USD bid and ask (10 bps around its price) and the midpoints' gap in basis points. */
    private static JSONObject compare(Object[] left, Object[] right) throws JSONException {
        java.math.BigDecimal leftPrice = new java.math.BigDecimal((String) left[5]);
        java.math.BigDecimal rightPrice = new java.math.BigDecimal((String) right[5]);
        // The gap is left over right in bps, rounded half-even: 229.40 against 229.35 gives 500 /
        // 229.35 ≈ 2.18, so 2.
        long gap = leftPrice.subtract(rightPrice).movePointRight(4).divide(rightPrice, 0, java.math.RoundingMode.HALF_EVEN).longValueExact();
        return new JSONObject().put("executable", false).put("equivalentTokens", false)
                .put("left", reference(left)).put("right", reference(right)).put("referenceGapBps", String.valueOf(gap))
                .put("detail", "Reference prices of " + left[2] + " and " + right[2] + " (ISIN " + left[6] + "). No order was placed.");
    }

    private static JSONObject reference(Object[] asset) throws JSONException {
        java.math.BigDecimal price = new java.math.BigDecimal((String) asset[5]);
        // The bid is 10 bps under, cut to cents, and the ask 10 bps over, rounded up: 229.40 gives
        // 229.17 and 229.63.
        return new JSONObject().put("asset", new JSONObject().put("id", asset[0]).put("symbol", asset[2]))
                .put("bid", price.multiply(new java.math.BigDecimal("0.999")).setScale(2, java.math.RoundingMode.DOWN).toPlainString())
                .put("ask", price.multiply(new java.math.BigDecimal("1.001")).setScale(2, java.math.RoundingMode.UP).toPlainString());
    }

    /** A read-only venue check: the tokens the cash buys at the book price, and the cash a round trip returns. */
    private static JSONObject venue(Object[] asset, java.math.BigDecimal cash) throws JSONException {
        // 1000 cash at 229.40 buys 4.35919790 tokens at 8 decimals: output 435919790, minimum 99%
        // = 431560592, returnMinimum 98% of the cash in 6-decimal units, 980000000.
        java.math.BigDecimal tokens = cash.divide(new java.math.BigDecimal((String) asset[5]), 8, java.math.RoundingMode.DOWN);
        java.math.BigInteger output = tokens.movePointRight(8).toBigIntegerExact();
        // Robinhood products are priced in USDG and the others in USDC.
        String unit = asset[1].equals("robinhood") ? "USDG" : "USDC";
        return new JSONObject().put("executable", false).put("asset", new JSONObject().put("id", asset[0]).put("symbol", asset[2]))
                .put("cash", unit).put("status", "Pools found").put("amount", cash.toPlainString()).put("tokenDecimals", 8)
                .put("quote", new JSONObject().put("output", output.toString())
                        .put("minimum", output.multiply(java.math.BigInteger.valueOf(99)).divide(java.math.BigInteger.valueOf(100)).toString())
                        .put("returnMinimum", cash.multiply(new java.math.BigDecimal("0.98")).movePointRight(6).toBigInteger().toString()))
                .put("pools", new JSONArray().put(new JSONObject().put("cash", unit).put("fee", 30).put("state", "active")))
                .put("at", System.currentTimeMillis()).put("detail", "Read-only venue check. No order was placed.");
    }

    /** A read-only SOL to USDC quote from the price book, less a 0.5% minimum margin. */
    private JSONObject quote(java.math.BigDecimal sol) throws JSONException {
        // toBigIntegerExact throws on more than 9 decimals, which handle answers with 500; 2 SOL
        // gives 2000000000 lamports, 300500000 USDC units and minimum 298997500.
        java.math.BigInteger lamports = sol.movePointRight(9).toBigIntegerExact();
        java.math.BigInteger usdc = sol.multiply(solPrice).movePointRight(6).toBigInteger();
        return new JSONObject().put("mode", "read-only").put("provider", "jupiter")
                .put("input", new JSONObject().put("amount", lamports.toString()).put("decimals", 9)
                        .put("address", "So11111111111111111111111111111111111111112").put("asset", "SOL"))
                .put("output", new JSONObject().put("amount", usdc.toString()).put("decimals", 6)
                        .put("address", "EPjFWdd5AufqSSqeM2qN1xzybapC8G4wEGGkZwyTDt1v").put("asset", "USDC"))
                .put("minimum", usdc.multiply(java.math.BigInteger.valueOf(995)).divide(java.math.BigInteger.valueOf(1000)).toString())
                .put("priceImpactPct", "0").put("observedAt", System.currentTimeMillis());
    }

    /** The token catalogue the cross-chain dry quotes serve: network, asset id, symbol, decimals. */
    private static final String[][] TOKENS = {
        {"solana", "So11111111111111111111111111111111111111112", "SOL", "9"},
        {"solana", "EPjFWdd5AufqSSqeM2qN1xzybapC8G4wEGGkZwyTDt1v", "USDC", "6"},
        {"solana", "JUPyiwrYJFskUPiHa7hkeR8VUtAeFoSYbKedZNsDvCN", "JUP", "6"},
        {"ethereum", "0xc02aaa39b223fe8d0a0e5c4f27ead9083c756cc2", "WETH", "18"},
    };

    private static String[] catalogued(String assetId) {
        for (String[] token : TOKENS) {
            if (token[1].equals(assetId)) {
                return token;
            }
        }
        return null;
    }

    /** A catalogue token's USD price from the price book (JUP at its Raydium price in SOL). */
    private java.math.BigDecimal tokenUsd(String[] token) {
        switch (token[2]) {
            case "SOL": return solPrice;
            // JUP is its 0.0061 SOL table price times solPrice; USDC and any other symbol count as
            // 1.
            case "JUP": return new java.math.BigDecimal("0.0061").multiply(solPrice);
            case "WETH": return ethPrice;
            default: return java.math.BigDecimal.ONE;
        }
    }

    private static boolean isAddressOn(String network, String address) {
        // Solana needs 32 to 44 base58 characters; every other network needs 0x and 40 hex digits.
        return network.equals("solana") ? address.matches("[1-9A-HJ-NP-Za-km-z]{32,44}") : address.matches("0x[0-9a-fA-F]{40}");
    }

    /**
     * A read-only cross-chain quote: the origin's USD price over the destination's, less a 0.3% margin,
     * with a 1% minimum; refused for a pair outside the catalogue, or an address of another network.
     */
    private Object[] dryQuote(JSONObject body) throws JSONException {
        String[] origin = catalogued(body.optString("origin")), destination = catalogued(body.optString("destination"));
        // Refusals are checked in order: both ids catalogued and different (the rows compared by
        // reference), then the recipient on the destination network, then the refund address on
        // the origin's.
        String refusal = origin == null || destination == null || origin == destination ? "Only two different assets of the token catalogue are quoted."
                : !isAddressOn(destination[0], body.optString("recipient")) ? "The destination address is not an address on " + destination[0] + "."
                : !isAddressOn(origin[0], body.optString("refundTo")) ? "The refund address is not an address on " + origin[0] + "." : null;
        if (refusal != null) {
            return new Object[] {400, new JSONObject().put("error", refusal)};
        }
        int inputDecimals = Integer.parseInt(origin[3]), outputDecimals = Integer.parseInt(destination[3]);
        java.math.BigDecimal amount = new java.math.BigDecimal(body.getString("amount"));
        // 1 SOL to USDC: 150.25 × 0.997 = 149.79925 USDC, so output 149799250 and minimum
        // 148301257.
        java.math.BigInteger output = amount.multiply(tokenUsd(origin)).multiply(new java.math.BigDecimal("0.997"))
                .divide(tokenUsd(destination), outputDecimals, java.math.RoundingMode.DOWN).movePointRight(outputDecimals).toBigInteger();
        return new Object[] {200, new JSONObject().put("mode", "read-only").put("provider", "near-intents")
                .put("input", new JSONObject().put("amount", amount.movePointRight(inputDecimals).toBigIntegerExact().toString())
                        .put("decimals", inputDecimals).put("address", origin[1]).put("asset", origin[2]))
                .put("output", new JSONObject().put("amount", output.toString()).put("decimals", outputDecimals)
                        .put("address", destination[1]).put("asset", destination[2]))
                .put("minimum", output.multiply(java.math.BigInteger.valueOf(99)).divide(java.math.BigInteger.valueOf(100)).toString())
                .put("estimatedSeconds", 60).put("observedAt", System.currentTimeMillis())};
    }

    /** The assistant: it answers from the topic, question and market context it is given, naming its sources. */
    private static JSONObject answer(JSONObject body) throws JSONException {
        JSONObject context = body.getJSONObject("context");
        JSONArray messages = body.getJSONArray("messages");
        // The question is the last message's content; missing context, messages or topic throws
        // and becomes 500.
        String question = messages.getJSONObject(messages.length() - 1).getString("content");
        JSONObject market = context.optJSONObject("market");
        String answer = "On " + context.getString("topic") + ": \"" + question + "\". "
                + (market == null ? "No market is selected, so this answer uses no market snapshot."
                : "Market " + market.getString("address") + " on " + market.getString("chain") + " (" + market.getString("period") + ").");
        return new JSONObject().put("answer", answer).put("marketStatus", market == null ? "none" : "available")
                .put("checkedAt", System.currentTimeMillis())
                .put("sources", new JSONArray().put(new JSONObject().put("title", "Terminal guide: " + context.getString("topic"))));
    }

    private static JSONObject service(String name, String state, String detail) throws JSONException {
        return new JSONObject().put("name", name).put("state", state).put("detail", detail);
    }

    private static JSONObject token(String blockchain, String assetId, String symbol) throws JSONException {
        return new JSONObject().put("blockchain", blockchain).put("assetId", assetId).put("symbol", symbol);
    }

    static void send(HttpExchange exchange, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // A length of -1 tells HttpExchange there is no body, which is how an empty string is
        // sent.
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
