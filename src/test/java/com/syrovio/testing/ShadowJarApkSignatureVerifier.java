package com.syrovio.testing;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningDetails;
import android.content.pm.parsing.result.ParseInput;
import android.content.pm.parsing.result.ParseResult;
import android.util.apk.ApkSignatureVerifier;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of reading an APK's signer (PackageManager.getPackageArchiveInfo with
 * GET_SIGNATURES): a device verifies the APK signature schemes through native file access that the
 * JVM under Robolectric lacks, so here the APK's JAR signature is verified with the JDK instead.
 * Every entry outside META-INF must be signed, unaltered, by the same signer, whose certificate
 * becomes the package's signature; anything else fails as an APK without certificates.
 */
@Implements(value = ApkSignatureVerifier.class, isInAndroidSdk = false, minSdk = 35)
public class ShadowJarApkSignatureVerifier {

    @Implementation
    protected static ParseResult<SigningDetails> verify(ParseInput input, String apkPath, int minSignatureSchemeVersion) {
        // Opening with verify set makes the JDK check each entry against the signature files in
        // META-INF as it is read.
        try (JarFile jar = new JarFile(apkPath, true)) {
            Certificate[] signer = null;
            for (JarEntry entry : Collections.list(jar.entries())) {
                // Directories carry no content, and META-INF holds the signature files themselves,
                // which are not signed entries.
                if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                    continue;
                }
                // An entry's digest is checked, and its certificates set, only once its stream is
                // read to the end; an altered entry throws SecurityException here.
                try (InputStream in = jar.getInputStream(entry)) {
                    in.readAllBytes();
                }
                Certificate[] certificates = entry.getCertificates();
                // Arrays.equals needs the same chains in the same order, so an entry signed by
                // another signer or an extra one also fails.
                if (certificates == null || (signer != null && !Arrays.equals(signer, certificates))) {
                    return noCertificates(input, apkPath + ": " + entry.getName() + " is not signed by the APK's signer");
                }
                signer = certificates;
            }
            // An archive with nothing outside META-INF ends here too.
            if (signer == null) {
                return noCertificates(input, apkPath + " has no signed entries");
            }
            // The first certificate of the signer's chain becomes the package's only signature.
            Signature signature = new Signature(signer[0].getEncoded());
            return input.success(new SigningDetails(new Signature[]{signature}, SigningDetails.SignatureSchemeVersion.JAR));
        } catch (IOException | SecurityException | GeneralSecurityException e) {
            return noCertificates(input, apkPath + ": " + e);
        }
    }

    private static ParseResult<SigningDetails> noCertificates(ParseInput input, String message) {
        return input.error(PackageManager.INSTALL_PARSE_FAILED_NO_CERTIFICATES, message);
    }
}
