/*
 * Launch screen that requires storage and phone-state permissions before starting. It then checks
 * the app version, shows an optional start image and seeds the area table in the background. Once
 * the version check passes or fails, initService starts the push SDK and schedules the common
 * handler 8400 ms later. If a CID arrives through NOTIFY_REC_CID first, recCid replaces that delay
 * so the splash lasts at least TIME_SPLASH plus 200 ms. When the handler fires,
 * onHandlerCommonDelay makes sure a CID is stored and opens the notification screen, home or
 * login, chosen by the login state and the clickNotify and clickAd flags.
 */
package com.ralnetro.gehuohezi.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.ralnetro.commonres.retrofit.model.ResponseAllLove;
import com.ralnetro.commonres.retrofit.model.ResponseInterface;
import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;
import com.ralnetro.gehuohezi.app.RalnetroPushService;
import com.ralnetro.gehuohezi.db.AreaInfoDao;
import com.ralnetro.gehuohezi.db.DBHelperGehuo;
import com.ralnetro.gehuohezi.db.model.AccountInfo;
import com.ralnetro.gehuohezi.db.model.AreaInfo;
import com.ralnetro.gehuohezi.dialog.DialogUpdate;
import com.ralnetro.gehuohezi.retrofit.RetrofitCallbackGehuo;
import com.ralnetro.gehuohezi.utils.AppUtils;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import org.simple.eventbus.Subscriber;

import retrofit2.Call;

import unnamed.AppInfo;
import unnamed.FileUtil;
import unnamed.JsonUtil;
import unnamed.PrefsManager;
import unnamed.QrScanUtils;
import unnamed.ShopApi;
import unnamed.ThreadPool;
import unnamed.ToastUtil;

public class ActivitySplash extends ActivityBase {
    @Bind(R.id.view_splash)
    LinearLayout splashBg;

    /**
     * Minimum splash duration in milliseconds, measured from startTime in recCid.
     */
    public static final int TIME_SPLASH = 2800;

    private DialogUpdate dialogUpdate;

    /**
     * Set when the instance is constructed, so recCid measures elapsed time from creation rather
     * than from init.
     */
    private long startTime = System.currentTimeMillis();

    private int failTimes;

    /**
     * Set from the KEY_CLICK_NOTIFY extra or a type-1 NOTIFY_CLICK event and never reset; it makes
     * a logged-in user land on the notification screen instead of home.
     */
    private boolean clickNotify;
    /**
     * Set only by tapping the custom start image, and passed on to the home screen.
     */
    private boolean clickAd;

    /**
     * 登录
     */
    private void autoLogin() {
        String account = PrefsManager.getLoginName();
        AccountInfo accountInfo = DBHelperGehuo.getAccountInfoDao().load(account);
        if (accountInfo != null) {
            String pwd = accountInfo.getPassword();
            ShopApi.login(
                    account,
                    pwd,
                    new RetrofitCallbackGehuo(false, ActivitySplash.this, false) {
                        public void handleLove(ResponseAllLove responseAllLove) {
                            QrScanUtils.startHome(ActivitySplash.this, clickAd);
                        }

                        @Override
                        public void onFail(int status, String errMsg, Call call) {
                            //登陆失败,说明用户信息有问题，直接转入登陆页面
                            PrefsManager.setLogin(false);
                            ToastUtil.show(getString(R.string.login_fail_tips_text));
                            Logger.e("自动登录失败:" + status);
                            QrScanUtils.startLogin(ActivitySplash.this);
                        }

                        @Override
                        public void onSuccess(ResponseInterface response) {
                            handleLove((ResponseAllLove) response);
                        }
                    }
            );
        }
    }

    private void initService() {
        //启动个推SDK
        sendCommonHandlerDelay(8400);
        Logger.i("-----调用个推SDK启动方法---------");
        PushManager.getInstance().initialize(ActivitySplash.this, RalnetroPushService.class);
    }

    private void loadArea() {
        AreaInfoDao areaInfoDao = DBHelperGehuo.getAreaInfoDao();

        // Three rows or fewer counts as not seeded: those rows are deleted and the full list is
        // reloaded from the bundled asset.
        if (areaInfoDao != null && areaInfoDao.count() <= 3) {
            areaInfoDao.deleteAll();
            //解析json
            String preAreaJson = FileUtil.readAsset(this, "area_20170227.json");

            if (TextUtils.isEmpty(preAreaJson)) {
                Logger.e("读取area数据失败!");
            } else {
                ArrayList<AreaInfo> areaInfoList = JsonUtil.fromJson(preAreaJson, new TypeToken<ArrayList<AreaInfo>>() {
                });
                Logger.i("解析数据成功! 长度为:" + areaInfoList.size());
                // insertInTx writes the whole list in one transaction.
                areaInfoDao.insertInTx(areaInfoList);
                Logger.i("写入数据成功!");
            }
        }
    }

    @Override
    protected int getResourcesId() {
        return R.layout.activity_splash;
    }

    @Override protected void init() {
        dialogUpdate = new DialogUpdate(this);
        // 第一步权限判断
        finishAllActivityExceptThis(this);
        // Without storage permission, request code 5 is sent and init stops here;
        // onRequestPermissionsResult calls init again once it is granted.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ActivitySplash.this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    5);

            ToastUtil.show(R.string.toast_no_permission_storage);
            return;
        }

        // 第二步权限判断
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 8 is handled in the same way, and because the startup work sits in the
            // else branch, nothing more runs until the permission is granted.
            ActivityCompat.requestPermissions(ActivitySplash.this, new String[]{
                            Manifest.permission.READ_PHONE_STATE
                    },
                    8);
            ToastUtil.show(R.string.toast_no_permission_read_state);
        } else {
            ShopApi.checkVersion("", new RetrofitCallbackGehuo(false, ActivitySplash.this, false) {
                public void handleLove(ResponseAllLove responseAllLove) {
                    int version = responseAllLove.getVersion();
                    PrefsManager.setLastVersion(version);
                    String updateUrl = responseAllLove.getUrl_app();
                    PrefsManager.setUpdateUrl(updateUrl);
                    String md5 = responseAllLove.getMd5_app();
                    PrefsManager.setAppMd5(md5);
                    boolean isForce = responseAllLove.isForce();
                    PrefsManager.setForce(isForce);

                    boolean isDownloaded = AppUtils.downloadNewStart(ActivitySplash.this);

                    // A forced update applies only when the server version exceeds the installed
                    // version code, e.g. server 12 and installed 11 with force set. In that branch
                    // initService is not called, so no navigation is scheduled here.
                    if (isForce && version > AppInfo.getVersionCode()) {
                        if (isDownloaded)
                            dialogUpdate.show();
                    } else {
                        initService();
                    }
                }

                @Override
                public void onFail(int status, String errMsg, Call call) {
                    //检查版本失败时照常启动
                    initService();
                }

                @Override
                public void onSuccess(ResponseInterface response) {
                    handleLove((ResponseAllLove) response);
                }
            });
            // Runs right after the version request is sent, on the calling thread, independent of
            // its result.
            loadJpg();

            // Area seeding reads and parses the asset on the thread pool rather than the calling
            // thread.
            ThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    loadArea();
                }
            });
        }
    }

    @Override
    protected void initData() {
        Intent data = getIntent();
        if (data != null) {
            clickNotify = data.getBooleanExtra("KEY_CLICK_NOTIFY", false);
        }
    }

    public void loadJpg() {
        String channelId = PrefsManager.getChannelId();
        // The start image is used only when a channel id is stored and the file exists in internal
        // storage.
        if (!TextUtils.isEmpty(channelId)) {
            File imgFile = new File(getFilesDir(), "start.png");
            if (imgFile.exists()) {
                Drawable backDrawable = Drawable.createFromPath(imgFile.getAbsolutePath());
                // setBackground needs API 16, so on older devices the image and its tap handler
                // are skipped.
                if (backDrawable != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    splashBg.setBackground(backDrawable);
                    splashBg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            clickAd = true;
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            finishAllActivity();
        }
    }

    @Subscriber(tag = "NOTIFY_CLICK")
    void onClickNotify(int type) {
        Logger.i("on click type = " + type);
        // Other types are only logged; once set, the flag stays true.
        if (type == 1)
            clickNotify = true;
    }

    @Override
    protected void onHandlerCommonDelay() {
        // Navigation is skipped if the splash is already closing.
        if (!isFinishing()) {
            if (TextUtils.isEmpty(PrefsManager.getCid()))
                PrefsManager.setCid(String.valueOf(System.currentTimeMillis()));

            if (PrefsManager.isLogin()) {
                if (clickNotify)
                    QrScanUtils.startMainWithNotify(ActivitySplash.this, true);
                else
                    QrScanUtils.startHome(ActivitySplash.this, clickAd);
            } else {
                QrScanUtils.startLogin(this);
            }
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each request asks for one permission, so only the first result is checked; a denial is
        // not requested again and the splash stays on screen.
        if (requestCode == 5 || requestCode == 8) {
            //拒绝后不再重复申请
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                init();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void preInit() {
        initSystemBar(ActivitySplash.this, R.color.transparent);
    }

    @Subscriber(tag = "NOTIFY_REC_CID")
    void recCid(String cid) {
        // Cancels the pending fallback before scheduling. E.g. a CID at 1000 ms gives 2800 − 1000
        // + 200 = 2000 ms more, so navigation happens at about 3000 ms; a CID after 2800 ms waits
        // only 200 ms.
        removeHandler();
        long timeDiff = System.currentTimeMillis() - startTime;
        //需要补充的时间
        if (timeDiff < TIME_SPLASH) {
            timeDiff = TIME_SPLASH - timeDiff + 200;
            sendCommonHandlerDelay(timeDiff);
        } else
            sendCommonHandlerDelay(200);
    }

    @Subscriber(tag = "notifyDownloadProgress")
    void setProgress(String progress) {
        // Download progress text is passed to the update dialog when it exists.
        if (dialogUpdate != null)
            dialogUpdate.setTvProgress(progress);
    }
}
