/*
 * Inflates a layout into this compound view, binds its two text views, and plays a one-second
 * scale-and-rock animation on itself as soon as it is constructed. Every constructor runs the same
 * setup. Detaching from the window cancels the timer helper and ends the animator, so the animator
 * does not keep driving a removed view.
 */
package com.meldatra.tmyl.view.widget.dating;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Property;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.comm.helper.TimerHelper;

public class VideoRedPkgView extends RelativeLayout {

    @BindView(R.id.video_redpkg_luckbest)
    TextView videoRedpkgLuckbest ;
    @BindView(R.id.video_redpkg_amount)
    TextView videoRedpkgAmount ;

    private TimerHelper timerHelper=new TimerHelper() ;
    private ObjectAnimator scaleAnimator ;

    public VideoRedPkgView(Context context) {
        super(context);
        initView(context);
    }

    public VideoRedPkgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoRedPkgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context){
        // Inflating with this as the root attaches the layout's children here and returns this
        // view, so the binder finds both text views among them.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_video_redpkg, this));

        // Scale dips to 0.90 and swells to 1.1 while the view rocks by 10 degrees, over 1000 ms.
        // The animator is not set to repeat, so it plays once.
        startAnimation(this,0.90f,1.1f,10f,1000) ;
    }

    /**
     * Puts three keyframed properties in one animator so scale and rotation advance on the same
     * clock. With the 1000 ms call, scale goes from 1 to 0.90 by 250 ms, reaches 1.1 by 500 ms,
     * holds until 750 ms, and returns to 1. Rotation flips between -10 and +10 degrees every 100
     * ms and ends at 0.
     */
    private void startAnimation(View view, float scaleMinus, float scaleAdd, float angle, long duration) {
        // 使用PropertyValuesHolder合并缩放和摆动动画，同时执行
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, scaleMinus),
                Keyframe.ofFloat(.5f, scaleAdd),
                Keyframe.ofFloat(.75f, scaleAdd),
                Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, scaleMinus),
                Keyframe.ofFloat(.5f, scaleAdd),
                Keyframe.ofFloat(.75f, scaleAdd),
                Keyframe.ofFloat(1f, 1f));
        Property<View, Float> property = View.ROTATION;
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe(property,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -angle),
                Keyframe.ofFloat(.2f, angle),
                Keyframe.ofFloat(.3f, -angle),
                Keyframe.ofFloat(.4f, angle),
                Keyframe.ofFloat(.5f, -angle),
                Keyframe.ofFloat(.6f, angle),
                Keyframe.ofFloat(.7f, -angle),
                Keyframe.ofFloat(.8f, angle),
                Keyframe.ofFloat(.9f, -angle),
                Keyframe.ofFloat(1f, 0f));
        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view,pvhScaleX, pvhScaleY, pvhRotation);
        scaleAnimator.setDuration(duration);
        scaleAnimator.start();
    }

    private void cancelAnimator(){
        if (scaleAnimator !=null && scaleAnimator.isRunning()){
            // end() rather than cancel() jumps to the last keyframe, which leaves scale at 1 and
            // rotation at 0 instead of freezing the view mid-wobble.
            scaleAnimator.end();
        }
    }



    @Override
    protected void onDetachedFromWindow() {
        if (timerHelper !=null){
            timerHelper.cancel();
        }
        cancelAnimator();
        super.onDetachedFromWindow();
    }
}
