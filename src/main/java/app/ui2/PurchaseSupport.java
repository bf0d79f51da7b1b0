/*
 * Maps TLS protocol names to TlsProtocol values and prunes cached purchases. cleanUpPurchases
 * first walks the tracked purchases. It drops those whose token was already logged and stores the
 * other tokens, each with a timestamp, in shared preferences. It then logs purchases from the last
 * day that have matching details, and finally clears every tracked purchase.
 */
package app.ui2;

import android.content.SharedPreferences;

import app.billing.PurchaseCache;
import app.billing.PurchaseTracker;
import app.billing.events.PurchaseLogger;
import app.collections.DefaultDispatchers;
import app.net.TlsProtocol;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public abstract class PurchaseSupport {
    public static TlsProtocol parseTlsVersion(String str) {
        char c;
        // The hash code picks a candidate branch and equals confirms it, so a hash collision
        // cannot match the wrong name; 65535 marks no match. A null name throws
        // NullPointerException here.
        switch (str.hashCode()) {
            case -503070503:
                if (str.equals("TLSv1.1")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -503070502:
                if (str.equals("TLSv1.2")) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case -503070501:
                if (str.equals("TLSv1.3")) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 79201641:
                if (str.equals("SSLv3")) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 79923350:
                if (str.equals("TLSv1")) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        // Codes 1 to 5 stand for TLS 1.1, 1.2, 1.3, SSL 3.0 and TLS 1.0; 65535 yields null.
        TlsProtocol version = c != 0 ? c != 1 ? c != 2 ? c != 3 ? c != 4 ? c != 5 ? null : TlsProtocol.TLS_1_0 : TlsProtocol.SSL_3_0 : TlsProtocol.TLS_1_3 : TlsProtocol.TLS_1_2 : TlsProtocol.TLS_1_1 : TlsProtocol.TLS_1_0;
        if (version != null) {
            return version;
        }
        // Matching is exact and case-sensitive, so a name such as tlsv1.2 or TLSv1.0 ends here.
        throw new IllegalArgumentException("Unexpected TLS version: " + str);
    }

    public static void cleanUpPurchases() {
        SharedPreferences sharedPreferences = PurchaseCache.preferences;
        ConcurrentHashMap concurrentHashMap = PurchaseTracker.purchases;
        ConcurrentHashMap concurrentHashMap2 = PurchaseTracker.skuDetails;
        PurchaseCache.load();
        CopyOnWriteArraySet copyOnWriteArraySet = PurchaseCache.purchaseDetails;
        // Seconds since the epoch; each unlogged token is stored as "token;seconds".
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        for (Map.Entry entry : (Set<Map.Entry>) DefaultDispatchers.snapshot(concurrentHashMap).entrySet()) {
            String str = (String) entry.getKey();
            JSONObject jSONObject = (JSONObject) entry.getValue();
            // Entries without a purchaseToken are left alone, and a JSON error on one entry is
            // swallowed so the loop goes on with the rest.
            try {
                if (jSONObject.has("purchaseToken")) {
                    String string = jSONObject.getString("purchaseToken");
                    // A token already in loggedTokens is dropped from the live purchases map
                    // instead of being recorded again.
                    if (PurchaseCache.loggedTokens.containsKey(string)) {
                        concurrentHashMap.remove(str);
                    } else {
                        copyOnWriteArraySet.add(string + ";" + currentTimeMillis);
                    }
                }
            } catch (Exception unused) {
            }
        }
        SharedPreferences sharedPreferences2 = PurchaseCache.preferences;
        // The whole purchaseDetails set is written under PURCHASE_DETAILS_SET; apply commits to
        // memory at once and writes to disk in the background.
        sharedPreferences2.edit().putStringSet("PURCHASE_DETAILS_SET", copyOnWriteArraySet).apply();
        // Works on a copy of the purchases left after the first pass, so the loop does not read
        // the live map.
        HashMap map = new HashMap(concurrentHashMap);
        long currentTimeMillis2 = System.currentTimeMillis() / 1000;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
            String str2 = (String) entry2.getKey();
            JSONObject jSONObject2 = (JSONObject) entry2.getValue();
            JSONObject jSONObject3 = (JSONObject) concurrentHashMap2.get(str2);
            // purchaseTime is in milliseconds and is divided by 1000. Example: now 100000 s and
            // purchaseTime 20000000 ms gives an age of 80000 s, which is within 86400, so the
            // purchase is kept.
            if (jSONObject2 != null && jSONObject2.has("purchaseTime")) {
                try {
                    // Only purchases from the last 24 hours with known details are kept.
                    if (currentTimeMillis2 - (jSONObject2.getLong("purchaseTime") / 1000) <= 86400 && jSONObject3 != null) {
                        // Keys and values are JSON text; identical purchase JSON collapses into a
                        // single entry.
                        linkedHashMap.put(jSONObject2.toString(), jSONObject3.toString());
                    }
                } catch (Exception unused2) {
                }
            }
        }
        for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str3 = (String) entry3.getKey();
            String str4 = (String) entry3.getValue();
            if (str3 != null && str4 != null) {
                PurchaseLogger.logPurchase(str3, str4, false);
            }
        }
        // Clears all tracked purchases, including those skipped for being older than a day or
        // lacking details.
        PurchaseTracker.purchases.clear();
    }
}
