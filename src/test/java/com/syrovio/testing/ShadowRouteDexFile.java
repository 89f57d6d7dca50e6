/*
 * Lets ARouter's route-table scan run on the JVM under Robolectric. The constructors and close do
 * nothing, and loadDex hands back a DexFile built through that empty constructor. entries ignores
 * which file was opened and scans every class-path root holding ROUTES, directories and jars
 * alike, returning class names with dots.
 */
package com.syrovio.testing;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of ARouter's start: on a device ARouter lists the APK's dex to find its route
 * tables; under Robolectric the "dex" is the class path, so this lists the classes under
 * com/alibaba/android/arouter/routes there. The app's own code stays unchanged.
 */
@Implements(DexFile.class)
public class ShadowRouteDexFile extends ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    /**
     * No file is kept, because entries never reads one, so any path is accepted, even one that
     * does not exist.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected void __constructor__(File file) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws java.io.IOException {
        // The output path and flags are ignored.
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() throws java.io.IOException {
        List<String> names = new ArrayList<>();
        // Each class-path root containing the package comes back here, for example a classes
        // directory and a jar, and all their route classes are merged.
        Enumeration<URL> roots = ShadowRouteDexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                // Only direct children are listed. list() gives null for a path that is not a
                // readable directory, which counts as empty.
                String[] files = new File(url.getPath()).list();
                for (String file : files == null ? new String[0] : files) {
                    if (file.endsWith(".class")) {
                        // Bare file names need the package prefix, and 6 is the length of
                        // ".class", so "X.class" becomes "com.alibaba.android.arouter.routes.X".
                        names.add(ROUTES.replace('/', '.') + "." + file.substring(0, file.length() - 6));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (JarEntry entry : Collections.list(jar.entries())) {
                    String name = entry.getName();
                    // Jar entry names are full paths, so nested packages under ROUTES match too.
                    if (name.startsWith(ROUTES + "/") && name.endsWith(".class")) {
                        names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        // Roots with any other protocol are skipped, so the enumeration may be empty.
        return Collections.enumeration(names);
    }

    @Implementation
    protected void close() {
    }
}
