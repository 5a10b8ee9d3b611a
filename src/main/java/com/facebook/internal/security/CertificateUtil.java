/*
 * Builds one string identifying the app's signing certificates: each certificate's bytes are
 * hashed with SHA-1, Base64-encoded and joined with ':'. The result depends only on the package's
 * signatures, so the same signed build always gives the same string.
 */
package com.facebook.internal.security;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.jvm.internal.Intrinsics;

public final class CertificateUtil {
    // Returns the Base64 SHA-1 hashes of the app's signing certificates, joined by ':'.
    public static final String getCertificateHash(Context context) {
        // Non-null check on the context argument, done before any work so a bad call fails at
        // entry.
        Intrinsics.checkNotNullParameter(context, "ctx");
        try {
            // GET_SIGNATURES is what asks the package manager to fill in the signatures field of
            // the returned PackageInfo.
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            StringBuilder sb = new StringBuilder();
            // One digest object is reused: digest() resets it after each hash, so one signature's
            // bytes never mix into the next hash.
            MessageDigest instance = MessageDigest.getInstance("SHA1");
            int length = signatures.length;
            for (int i = 0; i < length; i++) {
                instance.update(signatures[i].toByteArray());
                // Base64.DEFAULT ends its output with a newline, so each 20-byte digest appears as
                // 28 characters plus a newline before its ':'.
                sb.append(Base64.encodeToString(instance.digest(), Base64.DEFAULT) + ':');
            }
            if (sb.length() > 0) {
                // Each entry ends with ':', so the last separator is dropped. With no signatures
                // the builder stays empty and the result is "".
                sb.setLength(sb.length() - 1);
            }
            return sb.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            // A missing package or SHA1 algorithm yields the empty string rather than an
            // exception.
            return "";
        }
    }
}
