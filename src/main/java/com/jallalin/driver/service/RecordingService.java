/*
 * A started service that records microphone audio to an AMR file in the cache directory while it
 * runs. When it is destroyed, it uploads that file with the order and driver ids. Starting it
 * begins recording and stopping it ends recording and triggers the upload, so the recorder, file
 * and order id are shared between those two callbacks.
 */
package com.jallalin.driver.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.IBinder;

import com.jallalin.driver.base.BaseApp;
import com.jallalin.driver.network.HttpUtils;
import com.jallalin.driver.network.SubscriberRes;
import com.jallalin.driver.utils.ToolsUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Records the trip's audio while running (extra "orderId"); when stopped, uploads the file with the
 * order and driver ids.
 */
public class RecordingService extends Service {
    private MediaRecorder recorder;
    private File file;
    private String orderId;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the first start with an intent records; later starts while a recorder exists keep
        // the current file and order id.
        if (recorder == null && intent != null) {
            orderId = intent.getStringExtra("orderId");
            file = new File(getCacheDir(), "voice_" + orderId + "_" + System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            // MediaRecorder requires this order: source, then format, then encoder and file, then
            // prepare before start.
            try {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                recorder.setOutputFile(file.getAbsolutePath());
                recorder.prepare();
                recorder.start();
                ToolsUtils.print("录音", "开始录音 " + file.getName());
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the recorder is released and cleared, so onDestroy returns early and
                // nothing is uploaded.
                recorder.release();
                recorder = null;
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recorder == null) return;
        try {
            // stop throws a RuntimeException when no usable audio was captured, for example when
            // it is called right after start; the recorder is released either way.
            recorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
        if (!file.isFile() || file.length() == 0) {
            ToolsUtils.print("录音", "没有录音文件");
            return;
        }
        Map<String, RequestBody> map = new HashMap<>();
        map.put("orderId", ToolsUtils.getBody(String.valueOf(orderId)));
        map.put("driverId", ToolsUtils.getBody(String.valueOf(BaseApp.getModel().getDriverId())));
        // The key closes the part name voice and appends a fileName attribute, so the part goes
        // out as a named file.
        map.put("voice\";fileName=\"" + file.getName(), ToolsUtils.getBody(file));
        HttpUtils.upload_voice(new SubscriberRes(null) {
            @Override
            public void onSuccess(Object o) {
                ToolsUtils.print("录音", "录音上传成功");
            }
        }, map);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
