/*
 * Shows a QR code for joining the current shop. The code holds JSON with shopid from PrefsManager
 * and password from the Intent extra. ZXing encodes it as a 400 by 400 BitMatrix, which is copied
 * pixel by pixel into a bitmap.
 */
package com.ralnetro.gehuohezi.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralnetro.gehuohezi.R;
import com.ralnetro.gehuohezi.app.ActivityBase;

import java.util.HashMap;

import unnamed.JsonUtil;
import unnamed.PrefsManager;

/**
 * 店铺二维码：扫描后凭店铺号和口令加入店铺
 */
public class ActivityQrCode extends ActivityBase {

    @Override
    protected int getResourcesId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void init() {
        showBackLayout();
    }

    @Override
    protected void initData() {
        setAppTitle(R.string.title_qr_code);
        ((TextView) findViewById(R.id.tv_qr_code_shop)).setText(PrefsManager.getShop());
        HashMap<String, String> code = new HashMap<>();
        code.put("shopid", PrefsManager.getShopId());
        code.put("password", getIntent().getStringExtra("password"));
        try {
            // The bitmap and both loops below use the same 400 size as this request.
            BitMatrix matrix = new QRCodeWriter().encode(JsonUtil.toJson(code), BarcodeFormat.QR_CODE, 400, 400);
            Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.RGB_565);
            for (int y = 0; y < 400; y++) {
                for (int x = 0; x < 400; x++) {
                    // Set modules become black pixels and all others white.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ((ImageView) findViewById(R.id.iv_qr_code)).setImageBitmap(bitmap);
        } catch (WriterException e) {
            // If encoding fails, the screen closes instead of showing an empty image.
            finish();
        }
    }
}
