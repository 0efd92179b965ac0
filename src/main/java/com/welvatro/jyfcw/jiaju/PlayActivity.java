/*
 * Plays one video from a URL in a VideoView with standard media controls. The URL and the title
 * come in as intent extras. When isNull reports no URL, a dialog is shown and playback is never
 * set up.
 */
package com.welvatro.jyfcw.jiaju;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.welvatro.hm_FrameWork.HemaNetTask;
import com.welvatro.hm_FrameWork.result.HemaBaseResult;
import com.welvatro.jyfcw.BaseActivity;
import com.welvatro.jyfcw.R;

/**
 * 视频播放
 */
public class PlayActivity extends BaseActivity {
    VideoView videoView;
    String video_url, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout goes in before super.onCreate, since videoView is used right after that call
        // and findView looks it up in this layout.
        setContentView(R.layout.activity_play);
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title_text)).setText(title);
        if (isNull(video_url)) {
            showTextDialog("暂无视频");
            // Returning here leaves the title shown and the player untouched.
            return;
        }
        // MediaController adds play, pause and seek controls over the video.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(video_url));
        videoView.start();
    }

    @Override
    protected void getExras() {
        video_url = mIntent.getStringExtra("video_url");
        title = mIntent.getStringExtra("title");
    }

    @Override
    protected void findView() {
        videoView = (VideoView) findViewById(R.id.vv_play);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.title_btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * No request is started in this activity, so the network callbacks have nothing to do.
     */
    @Override
    protected void callBeforeDataBack(HemaNetTask netTask) {

    }

    @Override
    protected void callAfterDataBack(HemaNetTask netTask) {

    }

    @Override
    protected void callBackForServerSuccess(HemaNetTask netTask, HemaBaseResult baseResult) {

    }

    @Override
    protected void callBackForGetDataFailed(HemaNetTask netTask, int failedType) {

    }
}
