/*
 * Adds a danmaku overlay to the player layout, prepares it once in the constructor and keeps it
 * hidden until live detail info says the stream is live. The constructor looks up the overlay,
 * sets up its callback and its parser, and prepares it with the shared context object. When the
 * overlay reports it is prepared, it starts itself even while hidden. For a live stream with the
 * concrete MediaController, the overlay is shown and the controller's danmaku toggle then drives
 * its visibility. The overlay is released after the parent's teardown.
 */
package com.torleren.widget.video;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.torleren.R;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.widget.video.mediaController.MediaController;

import lib.app.view.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import k.a.a.c.f_2;
import k.a.a.d.b.s.d_2;

public class IjkPlayerDanmakuHelpView extends IjkPlayerHelpView {
    public final f_2 mDanmakuView;
    public TextView tvWaitPlay;
    /**
     * One instance per view, passed to prepare() and also returned by getDanmakuContext().
     */
    public final d_2 mDanmakuContext = d_2.q();

    public IjkPlayerDanmakuHelpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkPlayerDanmakuHelpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast throws if the view with id danmaku is not an f_2, and a null result would make
        // initDanmaku fail on its first call to the view.
        mDanmakuView = (f_2) findViewById(R.id.danmaku);
        initDanmaku();
        // Hidden from the start; only setVideoDetailInfo shows it, and only for a live stream.
        mDanmakuView.hide();
        tvWaitPlay = findViewById(R.id.tv_wait_play);
    }

    private void initDanmaku() {
        // 设置最大显示行数
        Boolean b = true;
        Integer i = 1;
        // Key 1 maps to 5 in this map; the map below holds keys 1 and 5, both set to true, and
        // both maps go into the chained configuration.
        Map<Integer, Integer> maxLinesPair = new HashMap<>(1);
        maxLinesPair.put(i, 5);
        // 设置是否禁止重叠
        Map<Integer, Boolean> overlappingEnablePair = new HashMap<>(2);
        overlappingEnablePair.put(i, b);
        overlappingEnablePair.put(5, b);
        // Each chained call returns the context object, so the whole setup is one expression on
        // mDanmakuContext.
        mDanmakuContext.a(2, new float[]{3.0F})
                .d(false)
                .c(1.2f)
                .b(1.2f)
                .b(maxLinesPair)                      // 设置最大显示行数
                .a(overlappingEnablePair)             // 设置是否禁止重叠
                .a(20);
        //初始化解析器
        k.a.a.d.c.a_2 parser = new k.a.a.d.c.a_2() {
            @Override
            public k.a.a.d.b.s.f_2 e() {
                return new k.a.a.d.b.s.f_2();
            }
        };
        // 设置弹幕回调监听
        mDanmakuView.setCallback(new k.a.a.c.c_2.d_2() {

            @Override
            public void updateTimer(k.a.a.d.b.f_2 timer) {

            }

            @Override
            public void drawingFinished() {

            }

            @Override
            public void danmakuShown(k.a.a.d.b.d_2 danmaku) {

            }

            @Override
            public void prepared() {
                mDanmakuView.start();
            }
        });
        // 加载解析器和配置
        mDanmakuView.prepare(parser, mDanmakuContext);
        //是否显示FPS
        mDanmakuView.showFPS(false);
        //开启绘图缓存
        mDanmakuView.enableDanmakuDrawingCache(true);

    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // Moves the overlay down by the top inset so it sits below the system bar area, then lets
        // the parent apply its own inset handling.
        ViewUtils.setTopInset((View) mDanmakuView, insets.top);
        return super.fitSystemWindows(insets);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ijk_video_player_danmaku;
    }

    public f_2 getDanmakuView() {
        return mDanmakuView;
    }

    public d_2 getDanmakuContext() {
        return mDanmakuContext;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The overlay is released only after the parent's onDestroy has run.
        mDanmakuView.release();
    }

    @Override
    public void setVideoDetailInfo(BaseVideoDetailInfo info) {
        super.setVideoDetailInfo(info);
        if (info instanceof LiveDetailInfo) {
            LiveDetailInfo liveDetailInfo = (LiveDetailInfo) info;
            // getAction() must not be null or this throws; only the record action changes the
            // waiting text, and getRecord() equal to 1 chooses the ready message.
            if (liveDetailInfo.getAction().equals("record")) {
                if (liveDetailInfo.getRecord() == 1) {
                    tvWaitPlay.setText(R.string.liveDetail_Record_state_Ready);
                } else {
                    tvWaitPlay.setText(R.string.liveDetail_Record_state_notReady);
                }
            }
            // Non-live info or a controller of another type leaves the overlay as it was, so it
            // stays hidden unless an earlier call showed it.
            if (liveDetailInfo.isLiving() && mMediaController instanceof MediaController) {
                MediaController mediaController = (MediaController) mMediaController;
                if (!mDanmakuView.isShown()) {
                    mDanmakuView.show();
                }
                // The listener is replaced on every call; the isShown checks mean show() or hide()
                // is called only when the overlay is not already in that state.
                mediaController.setShowDanmaku((buttonView, isChecked) -> {
                    if (isChecked && !mDanmakuView.isShown()) {
                        mDanmakuView.show();
                    }
                    if (!isChecked && mDanmakuView.isShown()) {
                        mDanmakuView.hide();
                    }
                });
            }
        }
    }
}
