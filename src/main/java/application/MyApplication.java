/*
 * Holds process-wide state that puts an interstitial ad behind a 30-second countdown. onCreate
 * records the instance, creates the ad and starts the first load and countdown. When the countdown
 * ends, ismTimerHasFinished returns true and the list screen sends its next tap through
 * showInterstitial. Closing the ad opens the details screen with the context and name the caller
 * stored in the public static fields, then restarts the load and the countdown. All of this state
 * is static, so every caller shares one ad and one timer.
 */
package application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import zaldenor.besthelicopters.TankDetails;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyApplication extends Application {

    private static MyApplication sInstance;
    private static InterstitialAd mInterstitialAd;
    private static CountDownTimer mCountDownTimer;
    /**
     * Set to false whenever a countdown starts and set to true only in onFinish.
     */
    private static boolean mTimerHasFinished;
    /**
     * Holds the remaining time, which onTick updates each second; no code here reads it.
     */
    private static long mTimerMilliseconds;
    private static final int timer_interval_interstitial = 30000;
    /**
     * Must be set, together with tankName, before showInterstitial is called, because onAdClosed
     * reads both.
     */
    public static Context context = null;
    public static String tankName;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        setupInterstitialAds();
    }

    public static boolean ismTimerHasFinished() {
        return mTimerHasFinished;
    }

    private void setupInterstitialAds() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(context, TankDetails.class);
                intent.putExtra(TankDetails.TANK_NAME, tankName);
                context.startActivity(intent);
                // Restarting here means the next interstitial is offered only after another full
                // 30-second countdown.
                startTimer();
            }
        });

        startTimer();
    }

    public static void startTimer() {
        // Skips a new request while one is loading or an ad is already waiting, so repeated calls
        // do not stack loads.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
        resumeTimer(timer_interval_interstitial);
    }

    private static void resumeTimer(long milliseconds) {
        mTimerHasFinished = false;
        mTimerMilliseconds = milliseconds;
        createTimer(milliseconds);
        mCountDownTimer.start();
    }

    private static void createTimer(long milliseconds) {
        // Cancelling the old timer keeps a single countdown alive; a stale one could otherwise
        // finish early and set the flag.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Ticks every 1000 ms, so a 30000 ms countdown updates mTimerMilliseconds about 30 times
        // before onFinish runs.
        mCountDownTimer = new CountDownTimer(milliseconds, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTimerMilliseconds = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                mTimerHasFinished = true;
            }

        };
    }

    public static void showInterstitial() {
        // Show the ad if it's ready. Otherwise reload the ad and restart the timer.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // Because startTimer clears the finished flag, the caller's next taps open the details
            // screen directly until the new countdown ends.
            startTimer();
        }
    }

    public static Context getAppContext() {
        // Valid only after onCreate has run and set sInstance.
        return sInstance.getApplicationContext();
    }
}
