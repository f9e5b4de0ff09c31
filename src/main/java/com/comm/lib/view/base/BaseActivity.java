/*
 * onCreate runs every screen through one fixed order: CREATE is emitted, a programmatic action bar
 * and content frame are built around the subclass layout, ButterKnife binds, the presenter is
 * created and attached, and then initView, initData and registerEvents run. Each lifecycle
 * callback pushes its ActivityEvent into one BehaviorSubject, so Rx streams bound through
 * bindToLifecycle or bindUntilEvent end at the matching event. onDestroy undoes the setup: it
 * emits DESTROY, sets isDestroyed, hides the dialog, detaches the presenter and unbinds views, and
 * only then calls realOnDestroy.
 */
package com.comm.lib.view.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.comm.lib.mvp.BaseMvpPresenter;
import com.comm.lib.mvp.BasePresenter;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The screens' base: an action bar (navigation, title, right and close buttons) above the layout
 * from getLayoutId, ButterKnife binding, the presenter from createPresenter attached to this
 * screen, the init hooks initView, initData and registerEvents, a loading dialog, launch helpers,
 * and the RxLifecycle events that requests are bound to.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity
        implements LifecycleProvider<ActivityEvent> {

    /**
     * A BehaviorSubject replays its latest event, so a stream bound after onResume still knows the
     * current stage.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    protected P presenter;
    protected TextView title;
    /**
     * Set at the start of onDestroy so later asynchronous callbacks can check it before touching
     * views.
     */
    protected boolean isDestroyed;

    private LinearLayout actionBar;
    private ImageView navigationButton;
    private TextView closeButton;
    private TextView rightButton;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    /**
     * The layout inflated below the action bar; 0 builds the bar and an empty content frame.
     */
    public abstract int getLayoutId();

    /** Makes this screen's presenter; null when it has none. */
    protected P createPresenter() {
        return null;
    }

    /** Sets up the views once the layout is bound. */
    public void initView(Bundle savedInstanceState) {
    }

    /** Loads the screen's data after initView. */
    public void initData() {
    }

    /** Registers listeners and event subscriptions after initData. */
    protected void registerEvents() {
    }

    /** What the back key and the navigation button do; closes the screen unless overridden. */
    public void handleBack() {
        finish();
    }

    /** Runs once when the screen is destroyed, after the presenter is detached. */
    protected void realOnDestroy() {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Emitted after super.onCreate and before any setup, so streams started in the init hooks
        // see CREATE and bindToLifecycle ends them at DESTROY.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // The content must be in place before ButterKnife.bind, which finds views by id in this
        // window.
        setContentView(buildContentView());
        unbinder = ButterKnife.bind(this);
        // Made after binding so it can be attached to a screen whose views exist; only a
        // BaseMvpPresenter is attached, any other presenter is just kept in the field.
        presenter = createPresenter();
        if (presenter instanceof BaseMvpPresenter) {
            ((BaseMvpPresenter<Object, ?>) presenter).attachView(this);
        }
        // The three hooks always run in this order after the presenter is attached, so initData
        // can use both the views and the presenter.
        initView(savedInstanceState);
        initData();
        registerEvents();
    }

    private View buildContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        actionBar = new LinearLayout(this);
        actionBar.setGravity(Gravity.CENTER_VERTICAL);
        // 48dp is the bar height, the height of every bar child and the side of the square
        // navigation button.
        int barHeight = dp(48);
        navigationButton = new ImageView(this);
        navigationButton.setScaleType(ImageView.ScaleType.CENTER);
        navigationButton.setVisibility(View.GONE);
        // Until setNavigationButton replaces it, a click goes to handleBack, the same as the back
        // key.
        navigationButton.setOnClickListener(v -> handleBack());
        actionBar.addView(navigationButton, new LinearLayout.LayoutParams(barHeight, barHeight));
        closeButton = new TextView(this);
        closeButton.setText(android.R.string.cancel);
        closeButton.setGravity(Gravity.CENTER);
        closeButton.setVisibility(View.GONE);
        actionBar.addView(closeButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Zero width with weight 1 lets the title take all the space left between the buttons.
        actionBar.addView(title, new LinearLayout.LayoutParams(0, barHeight, 1));
        rightButton = new TextView(this);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setPadding(dp(12), 0, dp(12), 0);
        rightButton.setVisibility(View.GONE);
        actionBar.addView(rightButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        root.addView(actionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
        FrameLayout content = new FrameLayout(this);
        // A layout id of 0 means a screen without views of its own (it hands straight on).
        if (getLayoutId() != 0) {
            LayoutInflater.from(this).inflate(getLayoutId(), content, true);
        }
        // Zero height with weight 1 gives the content everything below the bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    private int dp(int value) {
        // Converts dp to pixels at the current density, truncated toward zero: 48dp at density 2.0
        // gives 96.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public AppCompatActivity getActivity() {
        return this;
    }

    /**
     * Works from initView onward, because the bar is built before the hooks run.
     */
    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setTitleText(int resId) {
        title.setText(resId);
    }

    public void hideActionBar() {
        actionBar.setVisibility(View.GONE);
    }

    public void setNavigationButton(int iconRes, View.OnClickListener listener) {
        // The button shows only once an icon and listener are given, and the listener replaces the
        // handleBack default.
        navigationButton.setImageResource(iconRes);
        navigationButton.setOnClickListener(listener);
        navigationButton.setVisibility(View.VISIBLE);
    }

    public void setCloseButton(View.OnClickListener listener) {
        closeButton.setOnClickListener(listener);
        closeButton.setVisibility(View.VISIBLE);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        rightButton.setText(text);
        rightButton.setOnClickListener(listener);
        // An empty or null text hides the button again.
        rightButton.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void showLoading(int messageRes) {
        // One dialog per screen, made on first use and then reused; it is not cancelable, so only
        // hideLoading or onDestroy closes it.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(getString(messageRes));
        // On a finishing screen the message is still updated but the dialog is not shown.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Hides the loading dialog and the soft keyboard when the screen is paused. */
    protected void onPauseCleanup() {
        hideLoading();
        View focus = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a view holds focus, because the window token comes from
        // that view.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void launchForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void launchForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(this, cls).putExtras(bundle), requestCode);
    }

    @Override
    public void onBackPressed() {
        // Back goes through handleBack, so overriding it changes both the back key and the
        // navigation button.
        handleBack();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // START and RESUME are emitted after super, once the screen has reached that stage.
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        // PAUSE, STOP and DESTROY are emitted before super, so bound streams end while the screen
        // is still intact.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // Set before any teardown so a callback arriving during it already sees the screen as
        // destroyed.
        isDestroyed = true;
        hideLoading();
        // Detached before views are unbound and before realOnDestroy, so presenter callbacks stop
        // reaching this screen first.
        if (presenter instanceof BaseMvpPresenter) {
            ((BaseMvpPresenter<?, ?>) presenter).detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        realOnDestroy();
        // super.onDestroy runs last, after all the cleanup here and in subclasses.
        super.onDestroy();
    }

    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide keeps callers from pushing their own events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // The end event follows from the latest one: CREATE ends at DESTROY, START at STOP, RESUME
        // at PAUSE, PAUSE at STOP and STOP at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
