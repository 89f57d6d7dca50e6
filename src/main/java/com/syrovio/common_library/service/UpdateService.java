/*
 * Downloads an APK update in the background, checks it, and opens the system installer for it.
 * onStart reads the app name, version, URL and the isFromHome flag from the start intent, prepares
 * a notification object, and runs UpdateThread. Its doInBackground calls downloadUpdateFile, which
 * checks free space (this also picks and recreates the target file), streams the body to disk
 * while posting progress events, and verifies the file's package name and signature. onPostExecute
 * then either launches the installer or posts a failure message, choosing the home or settings
 * event types by isFromHome, and stops the service. appService must be injected in onCreate before
 * the installer Uri is built.
 */
package com.syrovio.common_library.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syrovio.common_library.R;
import com.syrovio.common_library.base.BaseApplication;
import com.syrovio.common_library.inter.AppService;
import com.syrovio.common_library.utils.AppUtil;
import com.syrovio.common_library.utils.EventUtils;
import com.syrovio.common_library.utils.MemoryStatusUtils;
import com.syrovio.common_library.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class UpdateService extends Service {

    /**
     * Result codes returned by downloadUpdateFile and matched in onPostExecute.
     */
    private static final int DOWNLOAD_COMPLETE = 1;
    private static final int DOWNLOAD_NOMEMORY = -1;
    private static final int DOWNLOAD_FAIL = -2;

    /**
     * Filled by ARouter.inject in onCreate; onPostExecute uses it to get the application id when
     * building the installer Uri.
     */
    @Autowired
    AppService appService;

    private String appName = null;
    private String appUrl = null;
    private File updateDir = null;
    /**
     * Set only by createFile, which MemoryAvailable calls, so it stays null until the space check
     * has passed.
     */
    private File updateFile = null;
    private Notification updateNotification = null;
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;
    /**
     * Chooses whether progress and failure events go to the home-screen event types or the
     * settings event types.
     */
    private boolean isFromHome;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the download finishes, because onPostExecute dereferences appService.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A null start intent throws NullPointerException at the first extra read; that lands in
        // the catch, which shows a retry toast instead of starting a download.
        try {
            isFromHome = intent.getBooleanExtra("isFromHome",false);
            appName = intent.getStringExtra("appname");
            appUrl = intent.getStringExtra("appurl");
            versionName = intent.getStringExtra("versionName");
            updateNotification = new Notification();
            updateNotification.icon = R.drawable.ic_launcher;
            // The label is name + 'V' + version; for example, appName Art and versionName 2.1 give
            // 'ArtV2.1'.
            updateNotification.tickerText = "正在下载 "+appName+"V"+versionName;
            updateNotification.when = System.currentTimeMillis();

            updateIntent = new Intent(this, BaseApplication.class);
            updatePendingIntent = PendingIntent.getActivity(this, 0, updateIntent, 0);
            updateNotification.contentIntent = updatePendingIntent;
            updateNotification.contentIntent.cancel();
            updateNotification.contentView = new RemoteViews(getPackageName(), R.layout.common_download_notification);
            updateNotification.contentView.setTextViewText(R.id.download_notice_name_tv, ""+appName+"V"+versionName+" 正在下载");
            updateNotification.contentView.setTextViewText(R.id.download_notice_speed_tv, "0MB (0%)");

            // The download runs on the AsyncTask worker thread, and the result code comes back to
            // onPostExecute on the main thread.
            new UpdateThread().execute();
        } catch (NullPointerException e) {
            e.printStackTrace();
            ToastUtils.showToast("更新版本出错，请重试一次");
        }
    }

    /**
     * getSize uses SIZE_BT as the B/KB bound, SIZE_KB as the KB/MB bound and SIZE_MB as its upper
     * limit.
     */
    private static final float SIZE_BT = 1024L;
    private static final float SIZE_KB = 1024L * 1024;
    private static final float SIZE_MB = 1024L * 1024 * 1024;
    /**
     * Opened in downloadUpdateFile and closed in its finally block.
     */
    private FileOutputStream fos;
    private String versionName;

    //下载更新文件
    private int downloadUpdateFile(String newUrl) {
        // -1 means unknown size; it stays -1 for any non-200 response.
        int totalSize = -1;
        long downloadCount = 0;
        InputStream is = null;
        try {
            URL url = new URL(newUrl);
            Request request = new Request.Builder().url(url).build();
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .connectTimeout(3, TimeUnit.SECONDS)//设置连接超时限制3秒
                    .build();

            //创建Call对象
            Call call = client.newCall(request);
            // This is a blocking network call, which is why the method only runs from
            // doInBackground.
            Response response = call.execute();
            //获取下载文件的size
            totalSize = response.code() == HttpURLConnection.HTTP_OK ? (int)response.body().contentLength() : -1;
            //判断剩余内存是否可以安装
            if (MemoryAvailable(totalSize)) {
                is = response.body().byteStream();
                if(is!=null){
                    // updateFile exists here because MemoryAvailable called createFile;
                    // append=false makes the write start from an empty file.
                    fos = new FileOutputStream(updateFile, false);
                    // Reads in 4096-byte chunks, and each chunk posts one progress event with the
                    // running count, the total and a text such as '1.5KB/2.0MB ' for 1536 of
                    // 2097152 bytes.
                    byte buf[] = new byte[4096];
                    int readSize = 0;

                    do{
                        // read returns -1 at end of stream, which ends the loop.
                        readSize = is.read(buf);
                        if(readSize > 0){
                            fos.write(buf, 0, readSize);
                            downloadCount += readSize;
                            if (isFromHome)
                                EventBus.getDefault().post(new EventUtils.onClickHomeUpdate( downloadCount, totalSize,getMsgSpeed(downloadCount,totalSize)));
                            else
                                EventBus.getDefault().post(new EventUtils.onClickSettingUpdate( downloadCount, totalSize,getMsgSpeed(downloadCount,totalSize)));
                        }

                    }while(readSize > 0);
                    fos.flush();
                    // Success needs the size check and a matching signature. With totalSize -1
                    // from a 200 response that has no Content-Length, the second clause lets the
                    // file through. A non-200 response leaves totalSize -1, so both clauses fail
                    // and the result is DOWNLOAD_FAIL.
                    if ((totalSize >= downloadCount || (totalSize < 0 && response.code() == HttpURLConnection.HTTP_OK))
                            && hasSameSignature(updateFile)) {
                        return DOWNLOAD_COMPLETE;
                    }else {
                        return DOWNLOAD_FAIL;
                    }
                }else{
                    return DOWNLOAD_FAIL;
                }
            } else {
                return DOWNLOAD_NOMEMORY;
            }
        } catch (Exception ex) {
            // Any exception, including a bad URL or a timeout from the 3-second connect limit,
            // maps to DOWNLOAD_FAIL.
            ex.printStackTrace();
            return DOWNLOAD_FAIL;
        }finally{
            // Runs on every return path, so the file is closed before onPostExecute hands it to
            // the installer.
            try{
                if (null != fos) {
                    fos.close();
                }

                if (null != is) {
                    is.close();
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        }
    }

    //校验安装包与当前应用包名及签名一致
    private boolean hasSameSignature(File apk) {
        // Accepts the archive only if the package manager can parse it, its package name equals
        // this app's, and its signature array equals the installed app's element by element; a
        // parse or lookup failure gives false.
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static String getStringFromInputStream(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = is.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        is.close();
        String state = bos.toString();
        bos.close();
        return state;
    }

    //内存是否可用
    private boolean MemoryAvailable( long totalSize){
        //设备内存预留1M
        totalSize += 1 * 1024 * 1024;
        // One MB is added to the size first, so a 20,000,000-byte APK needs more than 21,048,576
        // bytes free. External storage is used when it has more than that; otherwise internal
        // storage is tried, and false means neither fits. With an unknown size of -1, the
        // requirement is just under 1 MB.
        if(MemoryStatusUtils.externalMemoryAvailable()){
            //使用外部存储，判断存储卡内存是否可用
            if (MemoryStatusUtils.getAvailableExternalMemorySize() <= totalSize) {
                // The card is too small, so this falls back to the app's internal files directory.
                if(MemoryStatusUtils.getAvailableInternalMemorySize() > totalSize){
                    createFile(false);
                    return true;
                }else{
                    return false;
                }
            } else {
                createFile(true);
                return true;
            }
        }else{
            //使用内部存储
            if(MemoryStatusUtils.getAvailableInternalMemorySize() > totalSize){
                createFile(false);
                return true;
            }else{
                return false;
            }
        }
    }

    /**
     * Downloads off the main thread, then turns the result code into an installer launch or a
     * failure message.
     */
    class UpdateThread  extends AsyncTask<Void, Void, Integer> {

        @Override
        protected Integer doInBackground(Void... params) {
            return downloadUpdateFile(appUrl);
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            if (result == DOWNLOAD_COMPLETE) {
                Log.d("update", "下载成功");
                //下载完成，告知用户进行安装
                String command = "chmod 644 " + updateFile.getPath();
                try {
                    // Makes the APK world-readable (644) so the installer, which runs as another
                    // user, can read a file in the app's private directory.
                    Runtime.getRuntime().exec(command);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The Uri is built from the downloaded file and the application id supplied by
                // appService.
                Uri uri = AppUtil.getUriForFile(UpdateService.this,updateFile,appService.getApplicationId());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                //授予临时读写权限，否则安装程序无法访问该文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                //注意必须要设置添加
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from a
                // Service, which has no activity task; the APK MIME type makes the system offer
                // the package installer.
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                updatePendingIntent = PendingIntent.getActivity(UpdateService.this, 0, intent, 0);
                updateNotification.contentIntent = updatePendingIntent;
                updateNotification.contentView.setTextViewText(R.id.download_notice_speed_tv, getString(R.string.update_notice_finish));
                updateNotification.contentView.setTextViewText(R.id.download_notice_name_tv, ""+appName+"V"+versionName);
                updateNotification.tickerText = ""+appName+"V"+versionName+"下载完成";
                updateNotification.when = System.currentTimeMillis();
                updateNotification.defaults = Notification.DEFAULT_SOUND;
                updateNotification.flags |= Notification.FLAG_AUTO_CANCEL;
                // The installer is opened directly, and then the service stops itself.
                startActivity(intent);

                stopSelf();
            } else if (result == DOWNLOAD_NOMEMORY) {
                //存储空间不足
                updateNotification.tickerText = ""+appName+"V"+versionName+"下载失败";
                updateNotification.when = System.currentTimeMillis();
                updateNotification.contentView.setTextViewText(R.id.download_notice_speed_tv, getString(R.string.update_notice_nomemory));
                updateNotification.flags |= Notification.FLAG_AUTO_CANCEL;
                updateNotification.defaults = Notification.DEFAULT_SOUND;
                stopSelf();
                // Failure messages go to the screen that started the update, as chosen by
                // isFromHome.
                if (isFromHome)
                    EventBus.getDefault().post(new EventUtils.onHomeShowUpdateMessage("内存不足，下载失败！"));
                else
                    EventBus.getDefault().post(new EventUtils.onShowUpdateMessage("内存不足，下载失败！"));
            } else if (result == DOWNLOAD_FAIL) {
                //下载实施文件失败
                updateNotification.tickerText = ""+appName+"V"+versionName+"下载失败";
                updateNotification.when = System.currentTimeMillis();
                updateNotification.contentView.setTextViewText(R.id.download_notice_speed_tv, getString(R.string.update_notice_error));
                updateNotification.flags |= Notification.FLAG_AUTO_CANCEL;
                updateNotification.defaults = Notification.DEFAULT_SOUND;
                stopSelf();
                if (isFromHome)
                    EventBus.getDefault().post(new EventUtils.onHomeShowUpdateMessage("下载失败!"));
                else
                    EventBus.getDefault().post(new EventUtils.onShowUpdateMessage("下载失败!"));
            }
        }
    }

    /**
     * 已下载过和正在下载的百分比
     */
    public static String getPercentSize(long completeSize, long cachesize){
        // Formats completeSize as a percent of cachesize with one decimal, so 512 of 2048 gives
        // '(25.0%)'; a cachesize of zero skips the division and gives '(0.0%)'.
        DecimalFormat df1 = new DecimalFormat("0.0");//格式化小数
        String resultSize="0.0";
        double per = 0;
        if (cachesize !=0){
            per= completeSize/(double)cachesize*100;
            resultSize= df1.format(per);
        }
        return "("+resultSize+"%)";
    }

    /**
     * 文件容量
     */
    public static String getSize(long fileS) {
        String fileSizeString = "";
        // Values below 1024 print as bytes, so 500 gives '500.0B', while 1536 falls to the next
        // branch as 1536/1024 = 1.5, giving '1.5KB'. Negative sizes and sizes of SIZE_MB or more
        // match no branch and return an empty string, so an unknown total of -1 shows as empty in
        // the progress text.
        if (fileS >= 0 && fileS < SIZE_BT) {
            fileSizeString = (Math.round(fileS * 10) / 10.0) + "B";
        } else if (fileS >= SIZE_BT && fileS < SIZE_KB) {
            fileSizeString = (Math.round((fileS / SIZE_BT) * 10) / 10.0) + "KB";
        } else if (fileS >= SIZE_KB && fileS < SIZE_MB) {
            fileSizeString = (Math.round((fileS / SIZE_KB) * 10) / 10.0) + "MB";
        }
        return fileSizeString;
    }

    /**
     * 返回已下载大小与总大小
     */
    public static String getMsgSpeed(long completeSize, long cachesize) {
        StringBuffer msgSpeedSize = new StringBuffer();
        // Produces 'done/total ' with a trailing space, with each side formatted by getSize.
        msgSpeedSize.append(getSize(completeSize)).append("/").append(getSize(cachesize)).append(" ");
        return msgSpeedSize.toString();
    }

    /**
     * 创建应用更新文件存放目录
     */
    private void createFile(boolean isUseExternal){
        // External storage uses a fixed folder on the storage root; internal storage uses
        // getFilesDir.
        if(isUseExternal){
            //获取SD卡应用程序目录
            updateDir = new File(Environment.getExternalStorageDirectory(), "Com_Art_Comment_Temp");
        }else{
            //使用应用程序存放目录
            updateDir = getFilesDir();
        }
        // 获得该文件
        updateFile = new File(updateDir.getPath(), appName + "V"+versionName + ".apk");
        // Creates the directory tree on first use. The file name is appName + 'V' + versionName +
        // '.apk', for example 'ArtV2.1.apk'.
        if (!updateDir.exists()) {
            updateDir.mkdirs();
        }

        if (!updateFile.exists()) {
            try {
                updateFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // An old file with the same name is deleted and recreated, so a new download never
            // starts on top of an earlier one; creation errors are only logged.
            updateFile.delete();
            try {
                updateFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This is a started-only service, and returning null refuses binding.
        return null;
    }
}
