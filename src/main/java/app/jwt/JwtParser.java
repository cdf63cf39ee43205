/*
 * Splits a JWT on dots into three parts. The first two are base64url-decoded into maps of their
 * primitive JSON entries, and the third is kept as the signature text. The lazy decoder supplies
 * the JSON parser for decoding. resumeBlockedActions reads that same lazy value as an MFA manager,
 * resumes or fails every action it has queued, and then clears the queue.
 */
package app.jwt;

import app.auth.ProviderSwitch;
import app.wallet3.WalletException;
import auth.JsonBuilder;
import mfa.MfaManager;
import F4.Base64;
import I4.Intrinsics;
import Q4.TextSearch;
import logging.LogLevel;
import logging.Logger;
import f6.LazyKt;
import r5.DecodeOptions;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import r5.JsonParser;
import kotlinx.serialization.json.JsonPrimitive;
import t4.Lazy;
import t4.Result;
import t4.UnitValue;
import u4.Maps;
import x4.BlockedAction;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class JwtParser {
    public final Lazy decoder;

    public JwtParser(final Lazy decoder) {
        this.decoder = decoder;
    }

    public JwtParser() {
        this(LazyKt.lazy(new ProviderSwitch(6)));
    }

    public Map decodeSegment(final String s) {
        // Maps the URL-safe alphabet back to standard base64: '-' becomes '+' and '_' becomes '/'.
        final String replaceChar = StringsKt.replace(StringsKt.replace(s, '-', '+', false), '_', '/', false);
        final int length = s.length();
        // Rounds the length up to a multiple of four. 22 characters give (4 - 2) % 4 + 22 = 24,
        // while 24 characters give 0 + 24 = 24.
        final int paddedLength = (4 - s.length() % 4) % 4 + length;
        if (paddedLength < 0) {
            throw new IllegalArgumentException(JsonBuilder.surround(paddedLength, "Desired length ", " is less than zero."));
        }
        // restore the base64 padding
        CharSequence padded;
        // When the text already has the target length, it is copied unchanged.
        if (paddedLength <= replaceChar.length()) {
            padded = replaceChar.subSequence(0, replaceChar.length());
        }
        else {
            final StringBuilder sb = new StringBuilder(paddedLength);
            sb.append((CharSequence)replaceChar);
            // Appends one '=' for each missing character, for example two for a 22-character
            // segment.
            final int missing = paddedLength - replaceChar.length();
            int count = 1;
            if (1 <= missing) {
                while (true) {
                    sb.append('=');
                    if (count == missing) {
                        break;
                    }
                    count++;
                }
            }
            padded = sb;
        }
        final String s2 = padded.toString();
        // The decoded bytes are read as UTF-8 text and handed to the lazily obtained parser.
        final byte[] decode = Base64.decode(Base64.DEFAULT, s2);
        final String s3 = new String(decode, kotlin.text.Charsets.UTF_8);
        final JsonParser parser = (JsonParser)this.decoder.getValue();
        final JsonElement jsonNode = (JsonElement)parser.decode(s3, DecodeOptions.DEFAULT);
        // Any JSON value that is not an object yields Maps.EMPTY instead of a fresh map.
        if (jsonNode instanceof JsonObject) {
            final Map map = new LinkedHashMap<>();
            for (final Map.Entry entry : (Set<Map.Entry>)((Map)jsonNode).entrySet()) {
                final String key = (String)entry.getKey();
                final JsonElement value = (JsonElement)entry.getValue();
                // Only primitive entries (strings, numbers, booleans) are kept, in source order.
                // Lookups for keys holding an object or array return null.
                if (value instanceof JsonPrimitive) {
                    map.put(key, value);
                }
            }
            return map;
        }
        return Maps.EMPTY;
    }

    public Jwt parse(final String s) {
        Intrinsics.checkNotNullParameter(s, "jwtToken");
        // Any part count other than three throws before anything is decoded.
        final List split = TextSearch.split(s, new String[] { "." });
        if (split.size() != 3) {
            throw new IllegalArgumentException("Invalid JWT format: expected 3 parts");
        }
        // Header is decoded before claims, and no exception from decoding is caught here.
        final Map header = this.decodeSegment((String)split.get(0));
        final Map claims = this.decodeSegment((String)split.get(1));
        // The signature stays as raw text; nothing here decodes or verifies it.
        final String signature = (String)split.get(2);
        return new Jwt(header, claims, signature);
    }

    public void resumeBlockedActions(final WalletException ex) {
        // here the lazy value holds the MFA manager
        final MfaManager manager = (MfaManager)this.decoder.getValue();
        final ArrayList blockedActions = manager.blockedActions;
        // When nothing is queued, the method returns without logging or clearing.
        final boolean empty = blockedActions.isEmpty();
        final Logger logger = manager.logger;
        if (empty) {
            final LogLevel level = LogLevel.NONE;
            final LogLevel secondLevel = LogLevel.NONE;
            final LogLevel thirdLevel = LogLevel.NONE;
            return;
        }
        final int size = blockedActions.size();
        // A null exception means success, so every action resumes with Unit. Otherwise every
        // action resumes with a failure that wraps ex.
        if (ex == null) {
            logger.info("MFA verification completed - resuming " + size + " blocked action(s)");
            for (final BlockedAction action : (ArrayList<BlockedAction>)blockedActions) {
                action.resumeWith(new Result(UnitValue.INSTANCE));
            }
        }
        else {
            logger.info("MFA verification failed or cancelled: " + ex.getMessage() + " - failing " + size + " blocked action(s)");
            for (final BlockedAction action : (ArrayList<BlockedAction>)blockedActions) {
                action.resumeWith(new Result(kotlin.ResultKt.createFailure(ex)));
            }
        }
        // Clearing after the loop keeps a later call from resuming the same actions a second time.
        blockedActions.clear();
    }
}
