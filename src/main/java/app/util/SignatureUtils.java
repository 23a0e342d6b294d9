/*
 * Reads the app's own signing certificates from PackageManager and returns their MD5, SHA1 or
 * SHA256 digests as hex strings. getSignatureHashes hashes each signature of the context's package
 * in colon-separated uppercase form. It caches the list per algorithm name in a static map, so a
 * later call with the same name returns that list without reading PackageManager. Failures are
 * logged and show up as an empty list or the text error! rather than as exceptions.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.ss.android.socialbase.downloader.logger.Logger;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

public class SignatureUtils {
    public final static String ALGORITHM_MD5 = "MD5";
    public final static String ALGORITHM_SHA1 = "SHA1";
    public final static String ALGORITHM_SHA256 = "SHA256";

    /**
     * Keyed only by algorithm name and never cleared. The cached list itself is returned, so a
     * caller that changes it changes what later callers see.
     */
    public static HashMap<String, ArrayList<String>> signatureCache = new HashMap<>();

    public static String getSha1Signature(Context context) {
        ArrayList<String> signatures = getSignatureHashes(context, ALGORITHM_SHA1);
        // An empty string when nothing was found, otherwise the first certificate's fingerprint.
        return ((signatures == null) || (signatures.size() == 0)) ? "" : signatures.get(0);
    }

    public static ArrayList<String> getSignatureHashes(Context context, String algorithm) {
        if ((context == null) || (algorithm == null))
            return null;
        String packageName = context.getPackageName();
        if (packageName == null)
            return null;
        if (signatureCache.get(algorithm) != null) {
            return signatureCache.get(algorithm);
        }
        ArrayList<String> result = new ArrayList<String>();
        try {
            Signature[] signatures = getPackageSignatures(context, packageName);
            for (Signature sign : signatures) {
                // An unsupported algorithm name still adds one error! entry for each signature.
                String cert = "error!";
                if (ALGORITHM_MD5.equals(algorithm)) {
                    cert = hashSignatureWithColons(sign, ALGORITHM_MD5);
                } else if (ALGORITHM_SHA1.equals(algorithm)) {
                    cert = hashSignatureWithColons(sign, ALGORITHM_SHA1);
                } else if (ALGORITHM_SHA256.equals(algorithm)) {
                    cert = hashSignatureWithColons(sign, ALGORITHM_SHA256);
                }
                result.add(cert);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        // The list is cached even when a failure left it empty, so a failed lookup is not retried.
        signatureCache.put(algorithm, result);
        return result;
    }

    public static Signature[] getPackageSignatures(Context context, String packageName) {
        Signature[] result = null;
        try {
            PackageManager pm = context.getPackageManager();
            // Any failure here leaves the result null, which the caller's loop then handles
            // through its own catch.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            result = packageInfo.signatures;
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return result;
    }

    public static String hashSignatureWithColons(Signature sign, String algorithm) {
        byte[] certRaw = sign.toByteArray();
        String result = "error!";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            if (messageDigest != null) {
                byte[] digest = messageDigest.digest(certRaw);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    // OR-ing with 0x100 forces three hex digits, so substring(1,3) keeps a
                    // zero-padded pair: byte 0x0A gives 10a, then 0a, then 0A.
                    String s = Integer.toHexString((digest[i] & 0xFF) | 0x100).substring(1, 3);
                    sb.append(s.toUpperCase());
                    sb.append(":");
                }
                // Drops the trailing colon, so AB:CD: becomes AB:CD.
                result = sb.substring(0, sb.length() - 1).toString();
            }

        } catch (Exception ex) {
            Logger.e(ex.toString());
        }
        return result;
    }

    /**
     * Gives the same digest as hashSignatureWithColons, but in lowercase and without separators,
     * such as abcd instead of AB:CD.
     */
    public static String hashSignatureHex(Signature sign, String algorithm) {
        byte[] certRaw = sign.toByteArray();
        String result = "error!";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            if (messageDigest != null) {
                byte[] digest = messageDigest.digest(certRaw);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < digest.length; i++) {
                    String s = Integer.toHexString((digest[i] & 0xFF) | 0x100).substring(1, 3);
                    sb.append(s);
                }
                result = sb.toString();
            }

        } catch (Exception ex) {
            Logger.e(ex.toString());
        }
        return result;
    }
}
