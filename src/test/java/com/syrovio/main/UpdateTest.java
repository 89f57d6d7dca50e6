package com.syrovio.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.Signature;
import android.database.Cursor;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.othershe.nicedialog.BaseNiceDialog;
import com.syrovio.common_library.service.UpdateService;
import com.syrovio.main.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;

/**
 * The app update: the Mine tab's check and the main screen's check at start find the backend's
 * latest version, UpdateService downloads its APK with progress and hands it to the installer.
 * The APK served is the build's own (target/resources.ap_, the installed app's sourceDir) signed
 * with a test key; the installed app's signature is the host's, set here.
 */
public class UpdateTest extends MainAppTest {

    /**
     * Used for the store and, since PKCS12 keys are made with the store password, for the keys;
     * jarsigner gets only -storepass.
     */
    private static final String PASSWORD = "update-test";
    /**
     * Static, so every test in the run shares one keystore, made lazily in keyStore.
     */
    private static File keys;

    @Before
    public void deviceWithStorageAndPermission() {
        // Registers 262144 (1 << 18) blocks as total, free and available for the data directory.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 18, 1 << 18, 1 << 18);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void mineTabDownloadsNewerVersionAndStartsInstaller() throws Exception {
        storeSignIn(signUpStudent("13900000051", "同学"), "同学");
        MainActivity main = startApp();
        // The installed signature is set after start but before the check is tapped.
        installedSignedBy("app");
        byte[] apk = apkSignedBy("app");
        server.setLatestVersion("2", "1.0.1", "修复了已知问题", apk);

        tap(main.findViewById(R.id.ll_tab_mine));
        tap(main.findViewById(R.id.rl_check_update));
        View offer = dialogWith(main, R.id.tv_buy_success);
        assertEquals("修复了已知问题", text(offer, R.id.tv_buy_success));
        tap(offer.findViewById(R.id.rl_confirm));
        // The default is false, so this passes whether the extra is false or absent.
        assertFalse(runUpdateService().getBooleanExtra("isFromHome", false));
        NumberProgressBar bar = dialogWith(main, R.id.pb_progressbar).findViewById(R.id.pb_progressbar);

        // Waiting for the installer first means the download has finished before the bar is read.
        Intent installer = installerStarted();
        assertEquals(100, bar.getProgress());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The installer's content URI is queried for its display name; the file of that name is
        // read from the app's files directory and compared byte for byte with the served APK.
        try (Cursor file = app().getContentResolver().query(installer.getData(), null, null, null, null)) {
            assertTrue(file.moveToFirst());
            String name = file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            assertEquals("艺术点评V1.0.1.apk", name);
            assertArrayEquals(apk, Files.readAllBytes(new File(app().getFilesDir(), name).toPath()));
        }
    }

    @Test
    public void mineTabSaysUpToDateAndFailsAnApkSignedOtherwise() throws Exception {
        storeSignIn(signUpStudent("13900000052", "同学"), "同学");
        MainActivity main = startApp();
        tap(main.findViewById(R.id.ll_tab_mine));
        tap(main.findViewById(R.id.rl_check_update));
        // No latest version is set on the server yet, so the first check ends in the up-to-date
        // toast.
        waitUntil(() -> "当前已是最新版本".equals(lastToast()));

        installedSignedBy("app");
        // The APK is signed with the other key, so it no longer matches the installed signature.
        server.setLatestVersion("2", "1.0.1", "新版本", apkSignedBy("other"));
        tap(main.findViewById(R.id.rl_check_update));
        tap(dialogWith(main, R.id.rl_confirm).findViewById(R.id.rl_confirm));
        runUpdateService();
        TextView tip = dialogWith(main, R.id.tv_tip).findViewById(R.id.tv_tip);
        // The failure shows both as a toast and as the progress dialog's tip.
        waitUntil(() -> "下载失败!".equals(lastToast()));
        assertEquals("下载失败!", tip.getText().toString());
        assertNull(startedInstaller());
    }

    @Test
    public void mainScreenOffersNewerVersionAtStartWithHomeProgress() throws Exception {
        // The signature and the version are set before the app starts, because this check runs as
        // the main screen opens.
        installedSignedBy("app");
        byte[] apk = apkSignedBy("app");
        server.setLatestVersion("3", "1.1.0", "首页提示的新版本", apk);
        storeSignIn(signUpStudent("13900000053", "同学"), "同学");
        MainActivity main = startApp();

        View offer = dialogWith(main, R.id.tv_buy_success);
        assertEquals("首页提示的新版本", text(offer, R.id.tv_buy_success));
        tap(offer.findViewById(R.id.rl_confirm));
        // The default is false, so true here means the home path set the extra.
        assertTrue(runUpdateService().getBooleanExtra("isFromHome", false));
        NumberProgressBar bar = dialogWith(main, R.id.pb_progressbar).findViewById(R.id.pb_progressbar);
        TextView percent = dialogWith(main, R.id.tv_percent).findViewById(R.id.tv_percent);

        installerStarted();
        assertEquals(100, bar.getProgress());
        // For example 3145728 bytes gives 3145728 / 1048576 = 3.0, so "3.0MB/3.0MB " with its
        // trailing space.
        String size = String.format("%.1fMB", apk.length / (1024.0 * 1024));
        assertEquals(size + "/" + size + " ", percent.getText().toString());
    }

    @Test
    public void startDownloadOfUnsignedApkShowsHomeFailure() throws Exception {
        installedSignedBy("app");
        server.setLatestVersion("2", "1.0.1", "新版本",
                Files.readAllBytes(new File(app().getApplicationInfo().sourceDir).toPath()));
        storeSignIn(signUpStudent("13900000054", "同学"), "同学");
        MainActivity main = startApp();

        // The offer dialog from the start check is confirmed without a tab tap.
        tap(dialogWith(main, R.id.rl_confirm).findViewById(R.id.rl_confirm));
        runUpdateService();
        TextView tip = dialogWith(main, R.id.tv_tip).findViewById(R.id.tv_tip);
        waitUntil(() -> "下载失败!".equals(tip.getText().toString()));
        assertNull(startedInstaller());
    }

    /** The content of the newest dialog on screen that has a view with the given id. */
    private View dialogWith(MainActivity main, int id) {
        // A one-element array, because the lambda cannot assign a local; the loop does not break,
        // so the last match in the fragment list wins.
        View[] found = new View[1];
        waitUntil(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                // A dialog whose view is not created yet is skipped until a later poll.
                if (fragment instanceof BaseNiceDialog && fragment.getView() != null
                        && fragment.getView().findViewById(id) != null) {
                    found[0] = fragment.getView();
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the UpdateService the app started, as the system would; returns its intent. */
    private Intent runUpdateService() {
        Intent intent;
        // Started services are drained in order; any other service's intent ahead of UpdateService
        // is consumed and dropped.
        do {
            intent = shadowOf(app()).getNextStartedService();
        } while (intent != null && !UpdateService.class.getName().equals(intent.getComponent().getClassName()));
        assertTrue("UpdateService started", intent != null);
        // Builds the service with the app's own intent, then creates it and delivers one start
        // command with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, intent).create().startCommand(0, 1);
        return intent;
    }

    /** Waits for the system installer's start (ACTION_VIEW on the downloaded file). */
    private Intent installerStarted() {
        Intent[] found = new Intent[1];
        // The assignment inside the condition keeps the match for the return.
        waitUntil(() -> (found[0] = startedInstaller()) != null);
        return found[0];
    }

    /** The installer's start among the activities started so far, or null. */
    private Intent startedInstaller() {
        // Queued work runs first, then started activities are drained; non-installer intents are
        // consumed, so later calls see only newer starts.
        idle(0);
        for (Intent intent; (intent = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    /** The host's part: the installed app's signature is the certificate of the key alias. */
    private void installedSignedBy(String alias) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore())) {
            // Loads the PKCS12 store with the shared password.
            store.load(in, PASSWORD.toCharArray());
        }
        // Replaces the signatures of the package info held by the shadow package manager with the
        // certificate's encoded bytes.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).signatures =
                new Signature[]{new Signature(store.getCertificate(alias).getEncoded())};
    }

    /** The build's APK of the app (its manifest and resources) signed with the key alias. */
    private byte[] apkSignedBy(String alias) throws Exception {
        // The APK sits beside the keystore and is named by alias; REPLACE_EXISTING lets a second
        // call for the same alias overwrite it.
        File apk = new File(keyStore().getParentFile(), alias + ".apk");
        Files.copy(new File(app().getApplicationInfo().sourceDir).toPath(), apk.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        // jarsigner signs the copy in place with the alias's key.
        jdkTool("jarsigner", "-keystore", keyStore().getPath(), "-storepass", PASSWORD, apk.getPath(), alias);
        return Files.readAllBytes(apk.toPath());
    }

    /** A keystore with two test keys, "app" and "other", made once per run with keytool. */
    private static synchronized File keyStore() throws Exception {
        // Made on first use only; synchronized so that two callers cannot each create a store.
        if (keys == null) {
            File store = new File(Files.createTempDirectory("update-test").toFile(), "keys.p12");
            for (String alias : new String[]{"app", "other"}) {
                // Each alias gets an RSA 2048-bit key pair with a certificate valid for 365 days
                // and named by its alias.
                jdkTool("keytool", "-genkeypair", "-keystore", store.getPath(), "-storetype", "PKCS12",
                        "-storepass", PASSWORD, "-alias", alias, "-keyalg", "RSA", "-keysize", "2048",
                        "-validity", "365", "-dname", "CN=" + alias);
            }
            keys = store;
        }
        return keys;
    }

    private static void jdkTool(String tool, String... args) throws Exception {
        String[] command = new String[args.length + 1];
        // The tool is taken from the running JDK's bin folder, followed by the given arguments.
        command[0] = System.getProperty("java.home") + "/bin/" + tool;
        System.arraycopy(args, 0, command, 1, args.length);
        // Error output is merged into standard output and read fully before waitFor, so one stream
        // carries all messages and a full pipe cannot hold the process.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        // A non-zero exit fails the test with the tool's output.
        if (process.waitFor() != 0) {
            throw new AssertionError(tool + " failed: " + output);
        }
    }
}
