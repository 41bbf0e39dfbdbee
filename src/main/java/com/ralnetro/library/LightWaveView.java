/*
 * Sends pairing data as light by flashing the whole surface between white and black, one flash per
 * encoded entry. startLightWaveConnect starts LightWaveManager, fills data with LightWaveEncoder
 * output and launches a DrawThread that steps through it. The thread, stopLightWave and the
 * surface callbacks share data, guarded by synchronizing on the list, along with times and
 * LightWaveManager.running. The thread stops once running is false or every entry has been shown,
 * and destroying the surface calls stopLightWave.
 */
package com.ralnetro.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;

import unnamed.LightWaveCallback;
import unnamed.LightWaveEncoder;
import unnamed.LightWaveManager;

public class LightWaveView extends SurfaceView implements SurfaceHolder.Callback {
    private final SurfaceHolder mHolder;//SurfaceView 的 holder
    private DrawThread mDrawThread;
    /**
     * Indexed by times % 2, so entries at even positions show white and entries at odd positions
     * show black.
     */
    private int[] blinkColors = new int[]{Color.WHITE, Color.BLACK};

    public LightWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mHolder = getHolder();
        mHolder.addCallback(this);

    }

    /**
     * 开始配对光波
     */
    public void startLightWaveConnect(String deviceMac, String pilotMac, String password, LightWaveCallback listener) {
        // Nothing is drawn unless the manager reports that it started.
        if (LightWaveManager.start(deviceMac, pilotMac, password, listener)) {
            // The list is refilled before the thread starts, because run() reads data and its size
            // on every pass; it changes only while holding its lock.
            synchronized (data) {
                data.clear();
                data.addAll(LightWaveEncoder.encode(pilotMac, password, 1));
            }
            mDrawThread = new DrawThread();
            mDrawThread.start();
        }
    }
    /**
     * 结束配对光波
     */
    public void stopLightWave() {
        LightWaveManager.stop();
        if (mDrawThread != null) {
            // Interrupting only cuts a sleep short: the exception is caught and the loop carries
            // on, so it ends through running turning false or data emptied by the clear below.
            mDrawThread.interrupt();
        }
        if (data!=null){
            synchronized (data) {
                data.clear();
            }
        }

    }


    private static final int HANDLER_FLASH_FINISH = 0x67;

    private static final int TIME_DISPLAY_ONE = 200;
    private static final int TIME_DISPLAY_ZERO = 50;
    /**
     * One encoded entry per flash; an entry equal to 1 holds its color for TIME_DISPLAY_ONE ms and
     * any other value for TIME_DISPLAY_ZERO ms.
     */
    private ArrayList<Integer> data = new ArrayList<>();
    private int times;

    class DrawThread extends Thread {
        private DrawThread() {
        }

        private void drawFrame(int color) {
            // lockCanvas returns null when the surface is not ready, in which case the frame is
            // skipped and timing still advances.
            Canvas canvas = mHolder.lockCanvas();
            if (canvas != null) {
                canvas.drawColor(color);

                mHolder.unlockCanvasAndPost(canvas);
            }
        }

        @Override
        public void run() {
            times = 0;
            while (LightWaveManager.running && times < data.size()) {
                drawFrame(blinkColors[times % 2]);
                long timeShow = 0;
                synchronized (data) {
                    // The list may have been cleared by stopLightWave since the loop's check.
                    if (times >= data.size()) break;
                    if (data.get(times) == 1)
                        timeShow = TIME_DISPLAY_ONE;
                    else timeShow = TIME_DISPLAY_ZERO;
                }
                try {
                    sleep(timeShow);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                times++;
                // After the last entry there is a 600 ms pause and one extra frame; with 4 entries
                // the colors go white, black, white, black, then white again before the loop
                // exits.
                if (times == data.size() && LightWaveManager.running) {
                    try {
                        sleep(600);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    drawFrame(blinkColors[times % 2]);
                }
            }
            // The surface is always left black when the thread ends.
            drawFrame(Color.BLACK);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Losing the surface stops the manager and the drawing thread, because drawFrame has
        // nothing to draw on.
        stopLightWave();
    }
}
